/*
 * Binds the third registration step into the activity. It binds the etRegisterName and
 * etRegisterId inputs and the ivRegisterStep3 image. Three clickable views, the two delete icons
 * and btnRegisterStep2, send debounced clicks to the activity's onClick(View). unbind() nulls the
 * six fields, detaches the three listeners and may run only once.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class Register3Activity_ViewBinding<T extends Register3Activity> implements Unbinder {
  protected T target;

  /**
   * These are held apart from the activity's fields so unbind() can still remove their listeners.
   */
  private View viewIvRegisterDeleteName;
  private View viewIvRegisterDeleteId;
  private View viewBtnRegisterStep2;

  @UiThread
  public Register3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", EditText.class);
    target.etRegisterId = Utils.findRequiredViewAsType(source, R.id.et_register_id, "field 'etRegisterId'", EditText.class);
    // The description names the field and the method, so the exception for a missing view shows
    // what needed it.
    view = Utils.findRequiredView(source, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName' and method 'onClick'");
    target.ivRegisterDeleteName = Utils.castView(view, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName'", ImageView.class);
    viewIvRegisterDeleteName = view;
    // Clicks arriving before the main thread re-enables clicks after the previous one are dropped,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId' and method 'onClick'");
    target.ivRegisterDeleteId = Utils.castView(view, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId'", ImageView.class);
    viewIvRegisterDeleteId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_step2, "field 'btnRegisterStep2' and method 'onClick'");
    target.btnRegisterStep2 = Utils.castView(view, R.id.btn_register_step2, "field 'btnRegisterStep2'", Button.class);
    viewBtnRegisterStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This image is bound for display only: it has no listener, so unbind() just nulls its field.
    target.ivRegisterStep3 = Utils.findRequiredViewAsType(source, R.id.iv_register_step3, "field 'ivRegisterStep3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterName = null;
    target.etRegisterId = null;
    target.ivRegisterDeleteName = null;
    target.ivRegisterDeleteId = null;
    target.btnRegisterStep2 = null;
    target.ivRegisterStep3 = null;

    // Removing the listeners releases the target that each anonymous listener captured.
    viewIvRegisterDeleteName.setOnClickListener(null);
    viewIvRegisterDeleteName = null;
    viewIvRegisterDeleteId.setOnClickListener(null);
    viewIvRegisterDeleteId = null;
    viewBtnRegisterStep2.setOnClickListener(null);
    viewBtnRegisterStep2 = null;

    this.target = null;
  }
}

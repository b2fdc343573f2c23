/*
 * Connects a Register4Activity to its layout: the constructor looks up the success text and the
 * step-3 button under the given root view, stores both in the activity's fields and sends taps on
 * the button to the activity's no-argument onClick. unbind undoes all of this and may run only
 * once; a second call throws IllegalStateException.
 */
package com.norrolio.l4_clean.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class Register4Activity_ViewBinding<T extends Register4Activity> implements Unbinder {
  protected T target;

  private View viewBtnRegisterStep3;

  @UiThread
  public Register4Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvSucceedContent = Utils.findRequiredViewAsType(source, R.id.tv_succeed_content, "field 'tvSucceedContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_step3, "field 'btnRegisterStep3' and method 'onClick'");
    target.btnRegisterStep3 = Utils.castView(view, R.id.btn_register_step3, "field 'btnRegisterStep3'", TextView.class);
    viewBtnRegisterStep3 = view;
    // This listener holds target, so unbind must remove it; the debouncing base lets one tap
    // through and ignores more until its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSucceedContent = null;
    target.btnRegisterStep3 = null;

    viewBtnRegisterStep3.setOnClickListener(null);
    viewBtnRegisterStep3 = null;

    this.target = null;
  }
}

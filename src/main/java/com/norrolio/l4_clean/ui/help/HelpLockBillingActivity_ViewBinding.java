/*
 * Connects a help-screen activity's views and click handling to its layout. The constructor looks
 * up four views by id and puts debounced click listeners on the upload image and the submit
 * button, both routed to the activity's one onClick(View). unbind reverses this by clearing the
 * view fields and the listeners. It can run only once per binding: a second call finds target null
 * and throws.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpLockBillingActivity_ViewBinding<T extends HelpLockBillingActivity> implements Unbinder {
  protected T target;

  private View view2131624120;

  private View view2131624123;

  @UiThread
  public HelpLockBillingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etHelpAddQuestion = Utils.findRequiredViewAsType(source, R.id.et_help_add_question, "field 'etHelpAddQuestion'", EditText.class);
    target.tvHelpLimit = Utils.findRequiredViewAsType(source, R.id.tv_help_limit, "field 'tvHelpLimit'", TextView.class);
    // findRequiredView is used here instead of the typed lookup because this one view both fills a
    // field and receives a listener. The description names both uses, so an error for a missing id
    // mentions each.
    view = Utils.findRequiredView(source, R.id.iv_help_upload, "field 'ivHelpUpload' and method 'onClick'");
    target.ivHelpUpload = Utils.castView(view, R.id.iv_help_upload, "field 'ivHelpUpload'", ImageView.class);
    view2131624120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBikeImei = Utils.findRequiredViewAsType(source, R.id.tv_bike_imei, "field 'tvBikeImei'", TextView.class);
    // The submit button has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_help_use, "method 'onClick'");
    view2131624123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etHelpAddQuestion = null;
    target.tvHelpLimit = null;
    target.ivHelpUpload = null;
    target.tvBikeImei = null;

    // The listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that capture target.
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
    view2131624123.setOnClickListener(null);
    view2131624123 = null;

    this.target = null;
  }
}

/*
 * Binds the join screen's views into the activity and routes their clicks. The constructor looks
 * up three radio controls and three text inputs into the activity's fields. It also binds seven
 * clickable views into fields, plus the layout's text view, which gets a listener but no field.
 * All eight clicks go through debouncing listeners to the activity's single onViewClicked(View).
 * The clickable views are also kept in private fields so that unbind() can detach their listeners
 * after it nulls the activity's fields. The constructor runs first, and unbind() may run once; a
 * second call throws.
 */
package com.norrolio.l4_clean.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class JoinActivity_ViewBinding<T extends JoinActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held here, apart from the activity's fields, so unbind() can still
   * reach it to remove its listener; viewText has no activity field at all.
   */
  private View viewIvRegisterDeleteName;
  private View viewIvRegisterDeleteId;
  private View viewJoinP1;
  private View viewJoinP2;
  private View viewJoinP3;
  private View viewIvJoinCar;
  private View viewBtnRegisterStep2;
  private View viewText;

  @UiThread
  public JoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This local is reused for each clickable lookup: the view is found, cast into the activity's
    // field, remembered here, then given its listener.
    View view;
    target.rbJoinYes = Utils.findRequiredViewAsType(source, R.id.rb_join_yes, "field 'rbJoinYes'", RadioButton.class);
    target.rbJoinNo = Utils.findRequiredViewAsType(source, R.id.rb_join_no, "field 'rbJoinNo'", RadioButton.class);
    target.rgJoin = Utils.findRequiredViewAsType(source, R.id.rg_join, "field 'rgJoin'", RadioGroup.class);
    // The description names both the field and the method, so the exception for a missing view
    // shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName' and method 'onViewClicked'");
    target.ivRegisterDeleteName = Utils.castView(view, R.id.iv_register_delete_name, "field 'ivRegisterDeleteName'", ImageView.class);
    viewIvRegisterDeleteName = view;
    // A DebouncingOnClickListener drops any click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to this one handler, which receives the clicked view to tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId' and method 'onViewClicked'");
    target.ivRegisterDeleteId = Utils.castView(view, R.id.iv_register_delete_id, "field 'ivRegisterDeleteId'", ImageView.class);
    viewIvRegisterDeleteId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterId = Utils.findRequiredViewAsType(source, R.id.et_register_id, "field 'etRegisterId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.join_p1, "field 'joinP1' and method 'onViewClicked'");
    target.joinP1 = Utils.castView(view, R.id.join_p1, "field 'joinP1'", ImageView.class);
    viewJoinP1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_p2, "field 'joinP2' and method 'onViewClicked'");
    target.joinP2 = Utils.castView(view, R.id.join_p2, "field 'joinP2'", ImageView.class);
    viewJoinP2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_p3, "field 'joinP3' and method 'onViewClicked'");
    target.joinP3 = Utils.castView(view, R.id.join_p3, "field 'joinP3'", ImageView.class);
    viewJoinP3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_car, "field 'ivJoinCar' and method 'onViewClicked'");
    target.ivJoinCar = Utils.castView(view, R.id.iv_join_car, "field 'ivJoinCar'", ImageView.class);
    viewIvJoinCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJoinCar = Utils.findRequiredViewAsType(source, R.id.et_join_car, "field 'etJoinCar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_step2, "field 'btnRegisterStep2' and method 'onViewClicked'");
    target.btnRegisterStep2 = Utils.castView(view, R.id.btn_register_step2, "field 'btnRegisterStep2'", Button.class);
    viewBtnRegisterStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so no activity field is set, and unbind() has no
    // field of it to null.
    view = Utils.findRequiredView(source, R.id.text, "method 'onViewClicked'");
    viewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled as the last step, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first, so the activity stops holding views from a layout it
    // no longer uses.
    target.rbJoinYes = null;
    target.rbJoinNo = null;
    target.rgJoin = null;
    target.ivRegisterDeleteName = null;
    target.etRegisterName = null;
    target.ivRegisterDeleteId = null;
    target.etRegisterId = null;
    target.joinP1 = null;
    target.joinP2 = null;
    target.joinP3 = null;
    target.ivJoinCar = null;
    target.etJoinCar = null;
    target.btnRegisterStep2 = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewIvRegisterDeleteName.setOnClickListener(null);
    viewIvRegisterDeleteName = null;
    viewIvRegisterDeleteId.setOnClickListener(null);
    viewIvRegisterDeleteId = null;
    viewJoinP1.setOnClickListener(null);
    viewJoinP1 = null;
    viewJoinP2.setOnClickListener(null);
    viewJoinP2 = null;
    viewJoinP3.setOnClickListener(null);
    viewJoinP3 = null;
    viewIvJoinCar.setOnClickListener(null);
    viewIvJoinCar = null;
    viewBtnRegisterStep2.setOnClickListener(null);
    viewBtnRegisterStep2 = null;
    viewText.setOnClickListener(null);
    viewText = null;

    this.target = null;
  }
}

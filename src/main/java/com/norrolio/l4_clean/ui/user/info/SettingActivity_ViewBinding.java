/*
 * Binds the settings screen. Five rows and one button each get an activity field and a debounced
 * click listener that passes the tapped view to the activity's onClick(View); the cache-size text
 * view is bound as a field only. Each clickable item is looked up once and then cast, so the same
 * object backs both its field and its listener. unbind nulls all seven activity fields, then
 * detaches the six listeners, and finally clears target so a second call throws.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * These six private fields mirror the clickable views only so unbind can reach them after the
   * activity's fields are nulled.
   */
  private View viewRlSettingAbout;
  private View viewRlSettingAddress;
  private View viewRlSettingCleanCache;
  private View viewRlSettingUserPact;
  private View viewRlSettingRechargePact;
  private View viewBtnSetting;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_setting_about, "field 'rlSettingAbout' and method 'onClick'");
    // castView fails with an exception naming the field if the layout holds a view of another type
    // under this id.
    target.rlSettingAbout = Utils.castView(view, R.id.rl_setting_about, "field 'rlSettingAbout'", RelativeLayout.class);
    viewRlSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_address, "field 'rlSettingAddress' and method 'onClick'");
    target.rlSettingAddress = Utils.castView(view, R.id.rl_setting_address, "field 'rlSettingAddress'", RelativeLayout.class);
    viewRlSettingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_clean_cache, "field 'rlSettingCleanCache' and method 'onClick'");
    target.rlSettingCleanCache = Utils.castView(view, R.id.rl_setting_clean_cache, "field 'rlSettingCleanCache'", RelativeLayout.class);
    viewRlSettingCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cache-size text gets no listener, so it has no private copy and unbind only nulls its
    // field.
    target.tvSettingCleanCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_setting_clean_cache_num, "field 'tvSettingCleanCacheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_user_pact, "field 'rlSettingUserPact' and method 'onClick'");
    target.rlSettingUserPact = Utils.castView(view, R.id.rl_setting_user_pact, "field 'rlSettingUserPact'", RelativeLayout.class);
    viewRlSettingUserPact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_recharge_pact, "field 'rlSettingRechargePact' and method 'onClick'");
    target.rlSettingRechargePact = Utils.castView(view, R.id.rl_setting_recharge_pact, "field 'rlSettingRechargePact'", RelativeLayout.class);
    viewRlSettingRechargePact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
    // btnSetting is typed TextView, so the element under this id must be a TextView or a subclass
    // of it.
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", TextView.class);
    viewBtnSetting = view;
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
    // A null target means unbind already ran; the exception turns a second call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSettingAbout = null;
    target.rlSettingAddress = null;
    target.rlSettingCleanCache = null;
    target.tvSettingCleanCacheNum = null;
    target.rlSettingUserPact = null;
    target.rlSettingRechargePact = null;
    target.btnSetting = null;

    // Detaching matters because each listener captures target and would keep the activity
    // reachable through these views.
    viewRlSettingAbout.setOnClickListener(null);
    viewRlSettingAbout = null;
    viewRlSettingAddress.setOnClickListener(null);
    viewRlSettingAddress = null;
    viewRlSettingCleanCache.setOnClickListener(null);
    viewRlSettingCleanCache = null;
    viewRlSettingUserPact.setOnClickListener(null);
    viewRlSettingUserPact = null;
    viewRlSettingRechargePact.setOnClickListener(null);
    viewRlSettingRechargePact = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;

    this.target = null;
  }
}

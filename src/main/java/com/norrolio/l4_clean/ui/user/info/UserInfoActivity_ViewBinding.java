/*
 * Binds the profile screen. The head image and four rows are both activity fields and click
 * targets; four text views and one image are fields only; and the school row is a click target
 * only. Every click reaches the activity's onClick(View) through a debounced listener. unbind
 * nulls the ten fields, detaches the six listeners held in private fields, then clears target, so
 * the binding can be undone only once.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  private View viewIvUserInfoHead;
  private View viewRlUserInfoNickName;
  private View viewRlUserInfoName;
  private View viewRlUserInfoTel;
  private View viewRlUserInfoRealName;
  private View viewRlUserInfoSchool;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the cast view and the clicked view are
    // the same object. The description covers both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_user_info_head, "field 'ivUserInfoHead' and method 'onClick'");
    target.ivUserInfoHead = Utils.castView(view, R.id.iv_user_info_head, "field 'ivUserInfoHead'", ImageView.class);
    viewIvUserInfoHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserInfoNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_nick_name, "field 'tvUserInfoNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_nick_name, "field 'rlUserInfoNickName' and method 'onClick'");
    target.rlUserInfoNickName = Utils.castView(view, R.id.rl_user_info_nick_name, "field 'rlUserInfoNickName'", RelativeLayout.class);
    viewRlUserInfoNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvUserInfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_name, "field 'rlUserInfoName' and method 'onClick'");
    target.rlUserInfoName = Utils.castView(view, R.id.rl_user_info_name, "field 'rlUserInfoName'", RelativeLayout.class);
    viewRlUserInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserInfoTel = Utils.findRequiredViewAsType(source, R.id.tv_user_info_tel, "field 'tvUserInfoTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_tel, "field 'rlUserInfoTel' and method 'onClick'");
    target.rlUserInfoTel = Utils.castView(view, R.id.rl_user_info_tel, "field 'rlUserInfoTel'", RelativeLayout.class);
    viewRlUserInfoTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserInfoRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_real_name, "field 'tvUserInfoRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_real_name, "field 'rlUserInfoRealName' and method 'onClick'");
    target.rlUserInfoRealName = Utils.castView(view, R.id.rl_user_info_real_name, "field 'rlUserInfoRealName'", RelativeLayout.class);
    viewRlUserInfoRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivYiRenZhengBack is a plain ImageView field with no listener.
    target.ivYiRenZhengBack = Utils.findRequiredViewAsType(source, R.id.iv_yirenzheng_back, "field 'ivYiRenZhengBack'", ImageView.class);
    // The school row has no activity field, so it is reachable only through viewRlUserInfoSchool,
    // which unbind uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_user_info_school, "method 'onClick'");
    viewRlUserInfoSchool = view;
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
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserInfoHead = null;
    target.tvUserInfoNickName = null;
    target.rlUserInfoNickName = null;
    target.tvUserInfoName = null;
    target.rlUserInfoName = null;
    target.tvUserInfoTel = null;
    target.rlUserInfoTel = null;
    target.tvUserInfoRealName = null;
    target.rlUserInfoRealName = null;
    target.ivYiRenZhengBack = null;

    // The private references are used because the activity fields above are already null at this
    // point; each listener is detached before its reference is dropped.
    viewIvUserInfoHead.setOnClickListener(null);
    viewIvUserInfoHead = null;
    viewRlUserInfoNickName.setOnClickListener(null);
    viewRlUserInfoNickName = null;
    viewRlUserInfoName.setOnClickListener(null);
    viewRlUserInfoName = null;
    viewRlUserInfoTel.setOnClickListener(null);
    viewRlUserInfoTel = null;
    viewRlUserInfoRealName.setOnClickListener(null);
    viewRlUserInfoRealName = null;
    viewRlUserInfoSchool.setOnClickListener(null);
    viewRlUserInfoSchool = null;

    this.target = null;
  }
}

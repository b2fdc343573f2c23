/*
 * Binds the invite-code text view and wires four share images to one handler, the activity's
 * onClick(View). That handler receives the tapped view and must tell the four apart itself. The
 * images are kept in private fields only for unbind, which detaches the four listeners, nulls the
 * text field and drops the target. Calling unbind twice throws.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class InviteFriendsActivity_ViewBinding<T extends InviteFriendsActivity> implements Unbinder {
  protected T target;

  private View viewIvShareQq;
  private View viewIvShareQqZone;
  private View viewIvShareWechat;
  private View viewIvShareWechatCircle;

  @UiThread
  public InviteFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvUserInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_user_invite_code, "field 'tvUserInviteCode'", TextView.class);
    // No activity field is bound for this id, so the description names only the method; it appears
    // in the exception thrown when the id is absent from the view tree.
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onClick'");
    viewIvShareQq = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq_zone, "method 'onClick'");
    viewIvShareQqZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "method 'onClick'");
    viewIvShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_circle, "method 'onClick'");
    viewIvShareWechatCircle = view;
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

    target.tvUserInviteCode = null;

    // Listeners are removed before the references are nulled, because each anonymous listener
    // holds target and would keep the activity reachable through the view.
    viewIvShareQq.setOnClickListener(null);
    viewIvShareQq = null;
    viewIvShareQqZone.setOnClickListener(null);
    viewIvShareQqZone = null;
    viewIvShareWechat.setOnClickListener(null);
    viewIvShareWechat = null;
    viewIvShareWechatCircle.setOnClickListener(null);
    viewIvShareWechatCircle = null;

    this.target = null;
  }
}

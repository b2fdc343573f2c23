/*
 * Wires five rows of the guide screen to the activity's onClick(View) without storing any of them
 * in the activity, so the handler must tell the rows apart from the view it receives. The private
 * fields exist only for unbind. unbind removes the five listeners and clears target, and it throws
 * if called again.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class UserGuideActivity_ViewBinding<T extends UserGuideActivity> implements Unbinder {
  protected T target;

  private View viewRlUserGuideLock;
  private View viewRlUserGuideTools;
  private View viewRlUserGuideCzsm;
  private View viewRlUserGuideJbwt;
  private View viewRlUserGuideAll;

  @UiThread
  public UserGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No field is bound for these ids, so the description names only the method; it appears in the
    // exception thrown when the id is missing from the view tree.
    view = Utils.findRequiredView(source, R.id.rl_user_guide_lock, "method 'onClick'");
    viewRlUserGuideLock = view;
    // The debouncing listener suppresses rapid repeat clicks, so one double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_guide_tools, "method 'onClick'");
    viewRlUserGuideTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_guide_czsm, "method 'onClick'");
    viewRlUserGuideCzsm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_guide_jbwt, "method 'onClick'");
    viewRlUserGuideJbwt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_guide_all, "method 'onClick'");
    viewRlUserGuideAll = view;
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
    // No activity fields are cleared here because none were set, but the check still allows only a
    // single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener captures target, so removing it stops the row from keeping the activity
    // reachable.
    viewRlUserGuideLock.setOnClickListener(null);
    viewRlUserGuideLock = null;
    viewRlUserGuideTools.setOnClickListener(null);
    viewRlUserGuideTools = null;
    viewRlUserGuideCzsm.setOnClickListener(null);
    viewRlUserGuideCzsm = null;
    viewRlUserGuideJbwt.setOnClickListener(null);
    viewRlUserGuideJbwt = null;
    viewRlUserGuideAll.setOnClickListener(null);
    viewRlUserGuideAll = null;

    this.target = null;
  }
}

/*
 * Wires a ScanUnlockActivity to its layout: the flashlight icon is stored in the activity, and
 * four views (the flashlight container, the toolbar back arrow, the toolbar help text and the
 * manual-entry container) each forward taps to the same onClick(View). The activity must therefore
 * tell the taps apart by the view's id. unbind clears the field, removes all four listeners and
 * throws on a repeat call.
 */
package com.norrolio.l4_clean.ui.unlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class ScanUnlockActivity_ViewBinding<T extends ScanUnlockActivity> implements Unbinder {
  protected T target;

  private View viewLlScanUnlockFlashlight;
  private View viewDiyToolbarIvBack;
  private View viewDiyToolbarTvHelp;
  private View viewLlScanUnlockManual;

  @UiThread
  public ScanUnlockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivScanUnlockFlashlight = Utils.findRequiredViewAsType(source, R.id.iv_scan_unlock_flashlight, "field 'ivScanUnlockFlashlight'", ImageView.class);
    // The same local variable is reused for each lookup; the per-view private fields keep each
    // view reachable so its listener can be removed later. A missing id makes findRequiredView
    // throw IllegalStateException, stopping the binding part way.
    view = Utils.findRequiredView(source, R.id.ll_scan_unlock_flashlight, "method 'onClick'");
    viewLlScanUnlockFlashlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diy_toolbar_iv_back, "method 'onClick'");
    viewDiyToolbarIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diy_toolbar_tv_help, "method 'onClick'");
    viewDiyToolbarTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_unlock_manual, "method 'onClick'");
    viewLlScanUnlockManual = view;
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

    // Listeners are removed, not only references dropped, because each anonymous listener holds
    // target and would keep the activity reachable from the views.
    target.ivScanUnlockFlashlight = null;

    viewLlScanUnlockFlashlight.setOnClickListener(null);
    viewLlScanUnlockFlashlight = null;
    viewDiyToolbarIvBack.setOnClickListener(null);
    viewDiyToolbarIvBack = null;
    viewDiyToolbarTvHelp.setOnClickListener(null);
    viewDiyToolbarTvHelp = null;
    viewLlScanUnlockManual.setOnClickListener(null);
    viewLlScanUnlockManual = null;

    this.target = null;
  }
}

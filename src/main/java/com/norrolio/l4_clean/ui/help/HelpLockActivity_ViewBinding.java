/*
 * Connects HelpLockActivity's annotated fields and click method to its layout. The constructor
 * looks up each required view in source and assigns it to the matching field on target. The two
 * clickable views get debouncing listeners that forward to target.onClick. unbind clears every
 * field and detaches the listeners, and it may run only once.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpLockActivity_ViewBinding<T extends HelpLockActivity> implements Unbinder {
  protected T target;

  /**
   * These two views are kept only so that unbind can detach their listeners.
   */
  private View llHelpScanQRView;

  private View btnHelpView;

  @UiThread
  public HelpLockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_help_scan_QR, "field 'llHelpScanQR' and method 'onClick'");
    target.llHelpScanQR = Utils.castView(view, R.id.ll_help_scan_QR, "field 'llHelpScanQR'", LinearLayout.class);
    llHelpScanQRView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start two
    // scans or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHelpAddQuestion = Utils.findRequiredViewAsType(source, R.id.et_help_add_question, "field 'etHelpAddQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_help_use, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = Utils.castView(view, R.id.btn_help_use, "field 'btnHelp'", TextView.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHelpLimit = Utils.findRequiredViewAsType(source, R.id.tv_help_limit, "field 'tvHelpLimit'", TextView.class);
    target.tvHelpImeiCode = Utils.findRequiredViewAsType(source, R.id.tv_help_imei_code, "field 'tvHelpImeiCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHelpTitle = null;
    target.llHelpScanQR = null;
    target.etHelpAddQuestion = null;
    target.btnHelp = null;
    target.tvHelpLimit = null;
    target.tvHelpImeiCode = null;

    // Detaching the listeners stops the old views from reaching the activity after unbinding.
    llHelpScanQRView.setOnClickListener(null);
    llHelpScanQRView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;

    this.target = null;
  }
}

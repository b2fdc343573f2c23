/*
 * Binds an activity's view fields to views found under a given root view, and later releases them.
 * The constructor looks up each required id, casts the view to the expected widget type and stores
 * it in the matching target field. Three of those views also get a debouncing click listener that
 * forwards to target.onClick, and they are kept in private fields. unbind reverses all of this and
 * clears the target, so it can succeed only once per constructor call.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * The type parameter lets this binding serve HelpToolActivity or any subclass while keeping the
 * target's fields typed.
 */
public class HelpToolActivity_ViewBinding<T extends HelpToolActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener. That listener captures target, so leaving
   * it attached would keep the activity reachable from the view.
   */
  private View view2131624120;

  private View view2131624123;

  private View view2131624434;

  @UiThread
  public HelpToolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    // Fetched first as a plain View so the same reference can be cast into the field and also kept
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.iv_help_upload, "field 'ivHelpUpload' and method 'onClick'");
    target.ivHelpUpload = Utils.castView(view, R.id.iv_help_upload, "field 'ivHelpUpload'", ImageView.class);
    view2131624120 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHelpAddQuestion = Utils.findRequiredViewAsType(source, R.id.et_help_add_question, "field 'etHelpAddQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_help_use, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = Utils.castView(view, R.id.btn_help_use, "field 'btnHelp'", TextView.class);
    view2131624123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_scan_QR, "field 'llHelpScanQR' and method 'onClick'");
    target.llHelpScanQR = Utils.castView(view, R.id.ll_help_scan_QR, "field 'llHelpScanQR'", LinearLayout.class);
    view2131624434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHelpLimit = Utils.findRequiredViewAsType(source, R.id.tv_help_limit, "field 'tvHelpLimit'", TextView.class);
    target.tvHelpImeiCode = Utils.findRequiredViewAsType(source, R.id.tv_help_imei_code, "field 'tvHelpImeiCode'", TextView.class);
    // The twelve check boxes are bound without listeners, so any reaction to them must come from
    // the target itself.
    target.cbHelpTool1 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_1, "field 'cbHelpTool1'", CheckBox.class);
    target.cbHelpTool2 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_2, "field 'cbHelpTool2'", CheckBox.class);
    target.cbHelpTool3 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_3, "field 'cbHelpTool3'", CheckBox.class);
    target.cbHelpTool4 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_4, "field 'cbHelpTool4'", CheckBox.class);
    target.cbHelpTool5 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_5, "field 'cbHelpTool5'", CheckBox.class);
    target.cbHelpTool6 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_6, "field 'cbHelpTool6'", CheckBox.class);
    target.cbHelpTool7 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_7, "field 'cbHelpTool7'", CheckBox.class);
    target.cbHelpTool8 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_8, "field 'cbHelpTool8'", CheckBox.class);
    target.cbHelpTool9 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_9, "field 'cbHelpTool9'", CheckBox.class);
    target.cbHelpTool10 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_10, "field 'cbHelpTool10'", CheckBox.class);
    target.cbHelpTool11 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_11, "field 'cbHelpTool11'", CheckBox.class);
    target.cbHelpTool12 = Utils.findRequiredViewAsType(source, R.id.cb_help_tool_12, "field 'cbHelpTool12'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying to a local and checking for null makes a second unbind fail with
    // IllegalStateException instead of a NullPointerException on the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHelpTitle = null;
    target.ivHelpUpload = null;
    target.etHelpAddQuestion = null;
    target.btnHelp = null;
    target.llHelpScanQR = null;
    target.tvHelpLimit = null;
    target.tvHelpImeiCode = null;
    target.cbHelpTool1 = null;
    target.cbHelpTool2 = null;
    target.cbHelpTool3 = null;
    target.cbHelpTool4 = null;
    target.cbHelpTool5 = null;
    target.cbHelpTool6 = null;
    target.cbHelpTool7 = null;
    target.cbHelpTool8 = null;
    target.cbHelpTool9 = null;
    target.cbHelpTool10 = null;
    target.cbHelpTool11 = null;
    target.cbHelpTool12 = null;

    // Each listener is removed before its view reference is dropped. After this, neither those
    // views nor this binding hold the target.
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
    view2131624123.setOnClickListener(null);
    view2131624123 = null;
    view2131624434.setOnClickListener(null);
    view2131624434 = null;

    // Cleared last, because the null check at the top of unbind relies on it to detect a repeated
    // call.
    this.target = null;
  }
}

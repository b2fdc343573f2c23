/*
 * Fills HelpDialog's number text and its four help rows from the dialog's view. A click on any of
 * the five views goes to the dialog's one onClick(View), with the clicked view passed along so the
 * handler can tell them apart. unbind reverses this: it nulls the dialog's fields, removes each
 * listener, and then drops the target.
 */
package com.norrolio.l4_clean.support.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpDialog_ViewBinding<T extends HelpDialog> implements Unbinder {
  protected T target;

  /**
   * Private copies of the five clickable views, needed because unbind nulls the dialog's fields
   * before it removes the listeners.
   */
  private View viewTvHelpNumber;
  private View viewLlDialogHelpLock;
  private View viewLlDialogHelpTools;
  private View viewLlDialogHelpWarning;
  private View viewLlDialogHelpSpeech;

  @UiThread
  public HelpDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not of the field's type, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_help_number, "field 'tvHelpNumber' and method 'onClick'");
    target.tvHelpNumber = Utils.castView(view, R.id.tv_help_number, "field 'tvHelpNumber'", TextView.class);
    viewTvHelpNumber = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_help_lock, "field 'llDialogHelpLock' and method 'onClick'");
    target.llDialogHelpLock = Utils.castView(view, R.id.ll_dialog_help_lock, "field 'llDialogHelpLock'", LinearLayout.class);
    viewLlDialogHelpLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_help_tools, "field 'llDialogHelpTools' and method 'onClick'");
    target.llDialogHelpTools = Utils.castView(view, R.id.ll_dialog_help_tools, "field 'llDialogHelpTools'", LinearLayout.class);
    viewLlDialogHelpTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_help_warning, "field 'llDialogHelpWarning' and method 'onClick'");
    target.llDialogHelpWarning = Utils.castView(view, R.id.ll_dialog_help_warning, "field 'llDialogHelpWarning'", LinearLayout.class);
    viewLlDialogHelpWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_help_speech, "field 'llDialogHelpSpeech' and method 'onClick'");
    target.llDialogHelpSpeech = Utils.castView(view, R.id.ll_dialog_help_speech, "field 'llDialogHelpSpeech'", LinearLayout.class);
    viewLlDialogHelpSpeech = view;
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
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These fields are nulled here, so the dialog must not use them after unbind.
    target.tvHelpNumber = null;
    target.llDialogHelpLock = null;
    target.llDialogHelpTools = null;
    target.llDialogHelpWarning = null;
    target.llDialogHelpSpeech = null;

    // Each anonymous listener holds the dialog, so removing them lets the views drop that
    // reference.
    viewTvHelpNumber.setOnClickListener(null);
    viewTvHelpNumber = null;
    viewLlDialogHelpLock.setOnClickListener(null);
    viewLlDialogHelpLock = null;
    viewLlDialogHelpTools.setOnClickListener(null);
    viewLlDialogHelpTools = null;
    viewLlDialogHelpWarning.setOnClickListener(null);
    viewLlDialogHelpWarning = null;
    viewLlDialogHelpSpeech.setOnClickListener(null);
    viewLlDialogHelpSpeech = null;

    this.target = null;
  }
}

/*
 * Binds the activity's wvHelp field to the layout's WebView at construction; unbind() releases the
 * field and the target, and a second unbind() throws.
 */
package com.norrolio.l4_clean.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class HelpOtherWebActivity_ViewBinding<T extends HelpOtherWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpOtherWebActivity_ViewBinding(T target, View source) {
    this.target = target;
    // The description string goes into the exception ButterKnife raises if the view is missing or
    // is not a WebView.
    target.wvHelp = Utils.findRequiredViewAsType(source, R.id.wv_help, "field 'wvHelp'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvHelp = null;

    this.target = null;
  }
}

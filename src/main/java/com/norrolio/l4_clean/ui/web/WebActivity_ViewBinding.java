/*
 * Binds WebActivity's toolbar, web view and version text from the layout by id. Each view is
 * required and type-checked, so a layout lacking any of them fails when bound. unbind sets all
 * three fields and the target back to null. Calling unbind again finds the target null and throws.
 */
package com.norrolio.l4_clean.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind knows which activity's fields to clear.
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvWebVersion = Utils.findRequiredViewAsType(source, R.id.tv_web_version, "field 'tvWebVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.webView = null;
    target.tvWebVersion = null;

    this.target = null;
  }
}

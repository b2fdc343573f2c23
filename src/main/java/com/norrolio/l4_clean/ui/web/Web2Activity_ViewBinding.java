/*
 * Puts the layout's WebView with id webView into Web2Activity.webView, failing at bind time if the
 * view is absent or not a WebView. unbind nulls that field and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.norrolio.l4_clean.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class Web2Activity_ViewBinding<T extends Web2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Web2Activity_ViewBinding(T target, View source) {
    this.target = target;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}

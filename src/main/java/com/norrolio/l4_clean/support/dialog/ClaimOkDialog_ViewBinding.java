/*
 * Butter Knife binding for ClaimOkDialog that wires a debounced click on iv_claim_ok to
 * target.onViewClicked. The constructor binds and unbind releases the listener; both must run on
 * the UI thread.
 */
package com.norrolio.l4_clean.support.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class ClaimOkDialog_ViewBinding<T extends ClaimOkDialog> implements Unbinder {
  protected T target;

  private View view2131624414;

  @UiThread
  public ClaimOkDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_claim_ok, "method 'onViewClicked'");
    view2131624414 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once, because target is nulled at the end; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131624414.setOnClickListener(null);
    view2131624414 = null;

    this.target = null;
  }
}

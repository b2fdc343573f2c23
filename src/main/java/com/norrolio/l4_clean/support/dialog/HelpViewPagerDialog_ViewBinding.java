/*
 * Butter Knife binding for HelpViewPagerDialog that assigns vpHelp, pageIndicator and
 * ivDialogHelpViewPage on the target. It also wires a debounced click on the image to
 * target.onClick. unbind nulls those fields and the listener, then drops the target so that a
 * second unbind throws.
 */
package com.norrolio.l4_clean.support.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HelpViewPagerDialog_ViewBinding<T extends HelpViewPagerDialog> implements Unbinder {
  protected T target;

  private View view2131624424;

  @UiThread
  public HelpViewPagerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpHelp = Utils.findRequiredViewAsType(source, R.id.vp_help, "field 'vpHelp'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    // The view is found once and then cast, so the same instance becomes both the typed field and
    // the click source. The description string appears in the exception if the id is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_dialog_help_view_page, "field 'ivDialogHelpViewPage' and method 'onClick'");
    target.ivDialogHelpViewPage = Utils.castView(view, R.id.iv_dialog_help_view_page, "field 'ivDialogHelpViewPage'", ImageView.class);
    view2131624424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpHelp = null;
    target.pageIndicator = null;
    target.ivDialogHelpViewPage = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // closure over the target.
    view2131624424.setOnClickListener(null);
    view2131624424 = null;

    this.target = null;
  }
}

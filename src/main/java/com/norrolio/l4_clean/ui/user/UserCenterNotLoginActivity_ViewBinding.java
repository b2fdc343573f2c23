/*
 * Connects UserCenterNotLoginActivity's annotated fields to views found in the given source view
 * and routes taps on the back icon to its onClick. The constructor looks up each required view by
 * id, casting where the field type needs it, and keeps the clicked view so unbind can remove its
 * listener. unbind clears the fields and that listener, and a second call throws
 * IllegalStateException.
 */
package com.norrolio.l4_clean.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * UserCenterNotLoginActivity Binding.
 */
public class UserCenterNotLoginActivity_ViewBinding<T extends UserCenterNotLoginActivity> implements Unbinder {
   protected T target;

   private View view2131624316;

   @UiThread
   public UserCenterNotLoginActivity_ViewBinding(final T target, View source) {
      this.target = target;

      View view;
      target.rvUserCenter = Utils.findRequiredViewAsType(source, R.id.rv_user_center, "field 'rvUserCenter'", RecyclerView.class);
      target.diyToolbarBg = Utils.findRequiredView(source, R.id.diy_toolbar_bg, "field 'diyToolbarBg'");
      view = Utils.findRequiredView(source, R.id.diy_toolbar_iv, "field 'diyToolbarIv' and method 'onClick'");
      target.diyToolbarIv = Utils.castView(view, R.id.diy_toolbar_iv, "field 'diyToolbarIv'", ImageView.class);
      // The clicked view is kept in view2131624316 so that unbind can detach its listener later.
      view2131624316 = view;
      // ButterKnife's debouncing listener drops rapid repeat taps before they reach onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick();
         }
      });
   }

   @Override
   @CallSuper public void unbind() {
      T target = this.target;
      // A null target means the bindings are already cleared, so unbind works once per binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvUserCenter = null;
      target.diyToolbarBg = null;
      target.diyToolbarIv = null;

      view2131624316.setOnClickListener(null);
      view2131624316 = null;


      this.target = null;
   }
}

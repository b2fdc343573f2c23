/*
 * Connects a MainActivity instance to the views of its layout and sends their clicks back to it.
 * The constructor looks up each view by id in the source view and stores it in a field of the
 * target. For fifteen of those views it also installs a debounced click listener that calls
 * target.onClick with the clicked view. unbind reverses this work: it clears the target's view
 * fields, detaches every listener, and drops the target reference, which also marks the binding as
 * spent. The constructor runs once on the UI thread, after which unbind may run once; a second
 * unbind throws.
 */
package com.norrolio.l4_clean.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

/**
 * The type parameter lets any subclass of MainActivity be bound by this code, because only the
 * view fields and onClick that are reachable through MainActivity are touched.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove that
   * listener later; for the seven views bound only to onClick, such as ll_my_car_detail, this
   * field is the only reference held.
   */
  private View view2131689598;

  private View view2131689610;

  private View view2131689613;

  private View view2131689602;

  private View view2131689606;

  private View view2131689608;

  private View view2131689615;

  private View view2131689623;

  private View view2131689626;

  private View view2131689624;

  private View view2131689618;

  private View view2131689619;

  private View view2131689616;

  private View view2131689617;

  private View view2131689614;

  /**
   * Touches views and sets listeners, so it must run on the UI thread. If any id is missing from
   * source, or any view has the wrong class, a lookup throws partway through, and the fields
   * assigned before it stay set on target.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description only feeds the error message that is thrown when the required view is
    // absent or has a different type.
    target.mLlBicycleInfo = Utils.findRequiredViewAsType(source, R.id.ll_bicycle_info, "field 'mLlBicycleInfo'", LinearLayout.class);
    // Reused for every view that needs both a field and a listener, so each one is copied into its
    // own listener field before the next lookup overwrites it.
    View view;
    // Looked up first as a plain View, because the same object serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.rl_main_help, "field 'tvMainHelp' and method 'onClick'");
    // Bound as a RelativeLayout, so the layout element with this id must be a RelativeLayout or a
    // subclass, or castView throws.
    target.tvMainHelp = Utils.castView(view, R.id.rl_main_help, "field 'tvMainHelp'", RelativeLayout.class);
    view2131689598 = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread. That state is shared, so a fast double tap, even across two of
    // these views, yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onClick, so MainActivity has to
        // tell the sources apart, for example by clickedView.getId().
        target.onClick(clickedView);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step because no
    // listener needs the untyped View.
    target.tvMainUseTime = Utils.findRequiredViewAsType(source, R.id.tv_main_use_time, "field 'tvMainUseTime'", TextView.class);
    target.tvMainUseDistance = Utils.findRequiredViewAsType(source, R.id.tv_main_use_distance, "field 'tvMainUseDistance'", TextView.class);
    target.tvMainUseFire = Utils.findRequiredViewAsType(source, R.id.tv_main_use_fire, "field 'tvMainUseFire'", TextView.class);
    target.tvMainUseImei = Utils.findRequiredViewAsType(source, R.id.tv_main_use_imei, "field 'tvMainUseImei'", TextView.class);
    target.llMainUse = Utils.findRequiredViewAsType(source, R.id.ll_main_use, "field 'llMainUse'", LinearLayout.class);
    target.txtBicycleAddress = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_address, "field 'txtBicycleAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_bike, "field 'rlMyBike' and method 'onClick'");
    target.rlMyBike = Utils.castView(view, R.id.ll_my_bike, "field 'rlMyBike'", RelativeLayout.class);
    view2131689610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMainBikeMoney = Utils.findRequiredViewAsType(source, R.id.tv_main_bike_money, "field 'tvMainBikeMoney'", TextView.class);
    target.tvMainBikeDistance = Utils.findRequiredViewAsType(source, R.id.tv_main_bike_distance, "field 'tvMainBikeDistance'", TextView.class);
    target.tvMainBikeTime = Utils.findRequiredViewAsType(source, R.id.tv_main_bike_time, "field 'tvMainBikeTime'", TextView.class);
    target.tvMainBikeReserve = Utils.findRequiredViewAsType(source, R.id.tv_main_bike_reserve, "field 'tvMainBikeReserve'", TextView.class);
    target.tvMainReservePoi = Utils.findRequiredViewAsType(source, R.id.tv_main_reserve_poi, "field 'tvMainReservePoi'", TextView.class);
    target.llMainReserve = Utils.findRequiredViewAsType(source, R.id.ll_main_reserve, "field 'llMainReserve'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_main_bike_reserve, "field 'btnMainBikeReserve' and method 'onClick'");
    target.btnMainBikeReserve = Utils.castView(view, R.id.btn_main_bike_reserve, "field 'btnMainBikeReserve'", Button.class);
    view2131689613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMainReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_main_reserve_time, "field 'tvMainReserveTime'", TextView.class);
    target.tvMainReserveImei = Utils.findRequiredViewAsType(source, R.id.tv_main_reserve_imei, "field 'tvMainReserveImei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_scan, "field 'btnScan' and method 'onClick'");
    // Like tvMainHelp, this clickable target is a RelativeLayout container rather than a Button,
    // so the whole area receives the click.
    target.btnScan = Utils.castView(view, R.id.rl_main_scan, "field 'btnScan'", RelativeLayout.class);
    view2131689602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_location, "field 'rlMyLocation' and method 'onClick'");
    target.rlMyLocation = Utils.castView(view, R.id.rl_my_location, "field 'rlMyLocation'", RelativeLayout.class);
    view2131689606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_help, "field 'rlMyHelp' and method 'onClick'");
    target.rlMyHelp = Utils.castView(view, R.id.rl_my_help, "field 'rlMyHelp'", RelativeLayout.class);
    view2131689608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMainUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_main_use_money, "field 'tvMainUseMoney'", TextView.class);
    // Bound as a TextView, like the text fields around it; if the layout had an ImageView at this
    // id, the type check would throw.
    target.ivMainMyCar = Utils.findRequiredViewAsType(source, R.id.iv_main_my_car, "field 'ivMainMyCar'", TextView.class);
    target.llMyBikeInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_bicycle_info, "field 'llMyBikeInfo'", LinearLayout.class);
    target.txtBicycleAddressMy = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_address_my, "field 'txtBicycleAddressMy'", TextView.class);
    target.tvMainBikeMyDis = Utils.findRequiredViewAsType(source, R.id.tv_main_bike_my_dis, "field 'tvMainBikeMyDis'", TextView.class);
    target.tvMainBikeMyNum = Utils.findRequiredViewAsType(source, R.id.tv_main_bike_my_num, "field 'tvMainBikeMyNum'", TextView.class);
    target.tvMainBikeMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_main_bike_my_money, "field 'tvMainBikeMyMoney'", TextView.class);
    // A TextView that also acts as a click target, so it gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_main_bike_my_lock, "field 'tvMainBikeMyLock' and method 'onClick'");
    target.tvMainBikeMyLock = Utils.castView(view, R.id.tv_main_bike_my_lock, "field 'tvMainBikeMyLock'", TextView.class);
    view2131689615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivNewMessageDot = Utils.findRequiredViewAsType(source, R.id.iv_new_message_dot, "field 'ivNewMessageDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_lock_billing, "field 'tvlockbilling' and method 'onClick'");
    target.tvlockbilling = Utils.castView(view, R.id.tv_lock_billing, "field 'tvlockbilling'", TextView.class);
    view2131689623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on the views have no field on target and are only wired to onClick, so the
    // listener fields are what let unbind reach them again.
    view = Utils.findRequiredView(source, R.id.ll_my_car_detail, "method 'onClick'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_info_cancle_my, "method 'onClick'");
    view2131689624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_reserve_cancle, "method 'onClick'");
    view2131689618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_info_cancle, "method 'onClick'");
    view2131689619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_toolbar_left, "method 'onClick'");
    view2131689616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_toolbar_right, "method 'onClick'");
    view2131689617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last of the fifteen listeners; any new clickable view needs a matching listener field
    // here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.iv_main_toolbar_message, "method 'onClick'");
    view2131689614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call fails here with a clear message, instead of with a NullPointerException on
    // the listener fields, which are also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the view hierarchy be released even if the activity object remains
    // reachable; exactly the fields that the constructor assigned are cleared.
    target.mLlBicycleInfo = null;
    target.tvMainHelp = null;
    target.tvMainUseTime = null;
    target.tvMainUseDistance = null;
    target.tvMainUseFire = null;
    target.tvMainUseImei = null;
    target.llMainUse = null;
    target.txtBicycleAddress = null;
    target.rlMyBike = null;
    target.tvMainBikeMoney = null;
    target.tvMainBikeDistance = null;
    target.tvMainBikeTime = null;
    target.tvMainBikeReserve = null;
    target.tvMainReservePoi = null;
    target.llMainReserve = null;
    target.btnMainBikeReserve = null;
    target.tvMainReserveTime = null;
    target.tvMainReserveImei = null;
    target.btnScan = null;
    target.rlMyLocation = null;
    target.rlMyHelp = null;
    target.tvMainUseMoney = null;
    target.ivMainMyCar = null;
    target.llMyBikeInfo = null;
    target.txtBicycleAddressMy = null;
    target.tvMainBikeMyDis = null;
    target.tvMainBikeMyNum = null;
    target.tvMainBikeMyMoney = null;
    target.tvMainBikeMyLock = null;
    target.ivNewMessageDot = null;
    target.tvlockbilling = null;

    // The anonymous listeners capture target, so each one is detached. Otherwise a view that
    // outlives this call would keep the activity reachable and could still call its onClick after
    // unbinding.
    view2131689598.setOnClickListener(null);
    view2131689598 = null;
    view2131689610.setOnClickListener(null);
    view2131689610 = null;
    view2131689613.setOnClickListener(null);
    view2131689613 = null;
    view2131689602.setOnClickListener(null);
    view2131689602 = null;
    view2131689606.setOnClickListener(null);
    view2131689606 = null;
    view2131689608.setOnClickListener(null);
    view2131689608 = null;
    view2131689615.setOnClickListener(null);
    view2131689615 = null;
    view2131689623.setOnClickListener(null);
    view2131689623 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689624.setOnClickListener(null);
    view2131689624 = null;
    view2131689618.setOnClickListener(null);
    view2131689618 = null;
    view2131689619.setOnClickListener(null);
    view2131689619 = null;
    view2131689616.setOnClickListener(null);
    view2131689616 = null;
    view2131689617.setOnClickListener(null);
    view2131689617 = null;
    view2131689614.setOnClickListener(null);
    view2131689614 = null;

    // Cleared last, so that the guard at the top rejects any later call to unbind.
    this.target = null;
  }
}

/*
 * Puts the four views of a hosting-choice row into the holder's fields and clears them on unbind.
 * Each lookup throws if its id is missing or the view has another type. unbind nulls the fields
 * and then the target, so calling it twice throws IllegalStateException.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class MyCarHostAdapter$ItemViewHolder_ViewBinding<T extends MyCarHostAdapter.ItemViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public MyCarHostAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The holder's constructor attaches its click handler to rlMyClaim right after this
        // binding, so this view must be found here.
        target.tvMyClaimImei = Utils.findRequiredViewAsType(source, R.id.tv_my_claim_imei, "field 'tvMyClaimImei'", TextView.class);
        target.cbMyHostChoose = Utils.findRequiredViewAsType(source, R.id.cb_my_host_choose, "field 'cbMyHostChoose'", CheckBox.class);
        target.tvMyHostStatus = Utils.findRequiredViewAsType(source, R.id.tv_my_host_status, "field 'tvMyHostStatus'", TextView.class);
        target.rlMyClaim = Utils.findRequiredViewAsType(source, R.id.rl_my_claim, "field 'rlMyClaim'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A target of null means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMyClaimImei = null;
        target.cbMyHostChoose = null;
        target.tvMyHostStatus = null;
        target.rlMyClaim = null;

        this.target = null;
    }
}

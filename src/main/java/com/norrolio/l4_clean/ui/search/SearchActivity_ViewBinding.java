/*
 * Connects the search screen's layout to the fields of a SearchActivity. The constructor looks up
 * each required view in source, casts it to the field's type and stores it on target. Four of
 * those views also get a click listener that forwards to target.onClick, and they are kept in
 * private fields so unbind can detach those listeners later. unbind clears every bound field,
 * removes the four listeners and drops target, so it can run only once after construction; a
 * second call throws.
 */
package com.norrolio.l4_clean.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.arad.widget.LinearLayoutForListView;
import com.norrolio.l4_clean.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;
    /**
     * Keeps the search bar view so unbind can remove its click listener; the next three fields do
     * the same for the other clickable views.
     */
    private View view2131624516;
    private View view2131624361;
    private View view2131624365;
    private View view2131624253;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in source, so a layout missing any of these
        // views fails at bind time, not later through a null field; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_search_bar, "field 'tvSearchBar' and method 'onClick'");
        target.tvSearchBar = Utils.castView(view, R.id.tv_search_bar, "field 'tvSearchBar'", TextView.class);
        view2131624516 = view;
        // DebouncingOnClickListener ignores further clicks until a message posted to the view
        // enables it again, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, so the activity must tell them apart
                // by the view passed in.
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.etSearchBar = Utils.findRequiredViewAsType(source, R.id.et_search_bar, "field 'etSearchBar'", EditText.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.searchHead = Utils.findRequiredViewAsType(source, R.id.search_head, "field 'searchHead'", LinearLayout.class);
        target.tvSearchMyPosition = Utils.findRequiredViewAsType(source, R.id.tv_search_my_position, "field 'tvSearchMyPosition'", TextView.class);
        target.ivUsuallyAddressStar1 = Utils.findRequiredViewAsType(source, R.id.iv_usually_address_star1, "field 'ivUsuallyAddressStar1'", ImageView.class);
        target.tvUsuallyAddressTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_usually_address_title1, "field 'tvUsuallyAddressTitle1'", TextView.class);
        target.tvUsuallyAddressContent1 = Utils.findRequiredViewAsType(source, R.id.tv_usually_address_content1, "field 'tvUsuallyAddressContent1'", TextView.class);
        target.ivUsuallyAddressStar2 = Utils.findRequiredViewAsType(source, R.id.iv_usually_address_star2, "field 'ivUsuallyAddressStar2'", ImageView.class);
        target.tvUsuallyAddressTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_usually_address_title2, "field 'tvUsuallyAddressTitle2'", TextView.class);
        target.tvUsuallyAddressContent2 = Utils.findRequiredViewAsType(source, R.id.tv_usually_address_content2, "field 'tvUsuallyAddressContent2'", TextView.class);
        // Each usual-address row is both a bound field and a click target, so the view is found
        // once, cast for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.rl_usually_address1, "field 'rlUsuallyAddress1' and method 'onClick'");
        target.rlUsuallyAddress1 = Utils.castView(view, R.id.rl_usually_address1, "field 'rlUsuallyAddress1'", RelativeLayout.class);
        view2131624361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_usually_address2, "field 'rlUsuallyAddress2' and method 'onClick'");
        target.rlUsuallyAddress2 = Utils.castView(view, R.id.rl_usually_address2, "field 'rlUsuallyAddress2'", RelativeLayout.class);
        view2131624365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field's type is the custom LinearLayoutForListView, so the layout must declare that
        // class at this id or the cast fails.
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayoutForListView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_history_clear, "field 'tvSearchHistoryClear' and method 'onClick'");
        target.tvSearchHistoryClear = Utils.castView(view, R.id.tv_search_history_clear, "field 'tvSearchHistoryClear'", TextView.class);
        view2131624253 = view;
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
        // Bindings can be cleared only once; this.target is nulled at the end, so a second call
        // stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding the view tree after unbinding.
        target.tvSearchBar = null;
        target.etSearchBar = null;
        target.rvSearch = null;
        target.searchHead = null;
        target.tvSearchMyPosition = null;
        target.ivUsuallyAddressStar1 = null;
        target.tvUsuallyAddressTitle1 = null;
        target.tvUsuallyAddressContent1 = null;
        target.ivUsuallyAddressStar2 = null;
        target.tvUsuallyAddressTitle2 = null;
        target.tvUsuallyAddressContent2 = null;
        target.rlUsuallyAddress1 = null;
        target.rlUsuallyAddress2 = null;
        target.llSearchHistory = null;
        target.tvSearchHistoryClear = null;

        // Each listener captures target, so the listeners are removed before the view references
        // are dropped; otherwise the views would still reach the activity.
        view2131624516.setOnClickListener(null);
        view2131624516 = null;
        view2131624361.setOnClickListener(null);
        view2131624361 = null;
        view2131624365.setOnClickListener(null);
        view2131624365 = null;
        view2131624253.setOnClickListener(null);
        view2131624253 = null;

        this.target = null;
    }
}

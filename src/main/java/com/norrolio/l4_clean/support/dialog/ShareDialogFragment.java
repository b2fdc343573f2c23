/*
 * Shows the share targets as the children of one layout and reports which child was tapped, by
 * index, to the host activity.
 */
package com.norrolio.l4_clean.support.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norrolio.l4_clean.R;

/**
 * 分享平台选择：微信、QQ、朋友圈、QQ空间，点击的位置交给宿主Activity
 */
public class ShareDialogFragment extends DialogFragment {

    public interface Listener {
        void onItemClicked(int position);
    }

    /**
     * Each call adds a new instance under the tag "shareDialog".
     */
    public static void show(FragmentManager fm) {
        new ShareDialogFragment().show(fm, "shareDialog");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dialog_share, container, false);
        for (int i = 0; i < view.getChildCount(); i++) {
            // position is the child's index in the layout, e.g. the third child reports 2, so
            // reordering the layout changes what the host receives.
            final int position = i;
            view.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback. The host activity must
                    // implement Listener, or the cast throws ClassCastException.
                    dismiss();
                    ((Listener) getActivity()).onItemClicked(position);
                }
            });
        }
        return view;
    }
}

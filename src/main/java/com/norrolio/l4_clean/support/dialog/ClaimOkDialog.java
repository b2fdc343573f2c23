/*
 * Shows the claim-success message as a dialog without a title; tapping its image dismisses it.
 */
package com.norrolio.l4_clean.support.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.l4_clean.R;

/**
 * Tells the user the claim went through; the image closes it.
 */
public class ClaimOkDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is created, because the window feature must come before the
        // dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_claim_ok, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * ButterKnife.bind wires this method to the image with this id, so the id here must match the
     * one in the layout.
     */
    @OnClick(R.id.iv_claim_ok)
    public void onViewClicked() {
        dismiss();
    }
}

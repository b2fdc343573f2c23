package com.norrolio.l4_clean.support.dialog;

import android.support.v4.app.DialogFragment;

/**
 * 理赔 dialog. Only MainActivity.showClaimDialog shows it, and nothing calls that.
 */
public class ClaimDialog extends DialogFragment {
}

// Stand-in for the maker's Arad library: a two-button alert dialog shown as a DialogFragment.
package com.norrolio.arad.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

public class UIUtils {

    public static void showAlertDialog(FragmentManager fm, String title, String message,
                                       String positiveText, String negativeText,
                                       DialogInterface.OnClickListener onPositive,
                                       DialogInterface.OnClickListener onNegative) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.title = title;
        dialog.message = message;
        dialog.positiveText = positiveText;
        dialog.negativeText = negativeText;
        dialog.onPositive = onPositive;
        dialog.onNegative = onNegative;
        dialog.show(fm, "alertDialog");
    }

    public static class AlertDialogFragment extends DialogFragment {
        String title;
        String message;
        String positiveText;
        String negativeText;
        DialogInterface.OnClickListener onPositive;
        DialogInterface.OnClickListener onNegative;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, onPositive)
                    .setNegativeButton(negativeText, onNegative)
                    .create();
        }
    }
}

// Stand-in for the maker's Arad library: toast helpers.
package com.norrolio.arad.utils;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {
    private static Toast singleToast;

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_LONG).show();
    }

    public static synchronized void showSingleLongToast(Context context, String text) {
        if (singleToast != null) {
            singleToast.cancel();
        }
        Context appContext = context.getApplicationContext();
        singleToast = Toast.makeText(appContext != null ? appContext : context,
                text == null ? "" : text, Toast.LENGTH_LONG);
        singleToast.show();
    }
}

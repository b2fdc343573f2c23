package com.norrolio.l4_clean.util;

import android.text.TextUtils;

import com.norrolio.arad.Arad;

/**
 * Logged in while a login token is stored; logout stores an empty or null one.
 */
public class LoginUtil {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(Arad.preferences.getString(Constants.USER_TOKEN));
    }
}

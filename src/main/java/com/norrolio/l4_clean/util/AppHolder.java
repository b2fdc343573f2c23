package com.norrolio.l4_clean.util;

import com.norrolio.l4_clean.model.bean.User;

/**
 * Holds the signed-in user for the whole app. The user is never null: logged out, it is empty.
 */
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public User user = new User();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void setUser(User user) {
        this.user = user == null ? new User() : user;
    }

    public void reset() {
        user = new User();
    }
}

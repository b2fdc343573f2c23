// Stand-in for the maker's Arad library: a key/value store over the SharedPreferences "arad_prefs".
package com.norrolio.arad;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences("arad_prefs", Context.MODE_PRIVATE);
    }

    public synchronized Preferences putString(String key, String value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(key, value);
        return this;
    }

    public synchronized void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}

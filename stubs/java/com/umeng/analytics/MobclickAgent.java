// Stand-in for Umeng analytics: counts resumed sessions per screen locally; nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> sessions = new HashMap<>();

    public static synchronized void onResume(Context context) {
        String name = context.getClass().getName();
        Integer count = sessions.get(name);
        sessions.put(name, count == null ? 1 : count + 1);
        Log.d("MobclickAgent", "resume " + name + " #" + sessions.get(name));
    }

    /**
     * Only logs; Umeng's onPause stops the timing begun in onResume.
     */
    public static void onPause(Context context) {
        Log.d("MobclickAgent", "pause " + context.getClass().getName());
    }
}

// Stand-in for the maker's Arad library: the static facade to the app, preferences, event bus and database.
package com.norrolio.arad;

import org.greenrobot.eventbus.EventBus;

public class Arad {
    public static AradApplication app;
    public static Preferences preferences;
    public static EventBus bus;
    public static Db db;
}

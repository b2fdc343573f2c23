// Stand-in for the maker's Arad library: the base Application that sets up the Arad facade.
package com.norrolio.arad;

import android.app.Application;

import com.litesuits.orm.LiteOrm;

import org.greenrobot.eventbus.EventBus;

public abstract class AradApplication extends Application {
    public DeviceInfo deviceInfo;
    private AradApplicationConfig config;
    private boolean crashHandlerDisabled;

    @Override
    public void onCreate() {
        super.onCreate();
        Arad.app = this;
        config = appConfig();
        Arad.preferences = new Preferences(this);
        Arad.bus = new EventBus();
        Arad.db = new Db(LiteOrm.newSingleInstance(this, "arad.db"));
        deviceInfo = new DeviceInfo(this);
    }

    protected void disableCrashHandler() {
        crashHandlerDisabled = true;
    }

    protected abstract AradApplicationConfig appConfig();
}

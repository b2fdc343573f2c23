/*
 * Sets up app-wide services at startup: push messaging, sharing, and crash reporting. MultiDex is
 * installed in attachBaseContext, which runs before onCreate. Crash uploads are allowed only from
 * the main process, found by comparing the process name read from /proc with the package name.
 */
package com.norrolio.l4_clean;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.norrolio.arad.AradApplication;
import com.norrolio.arad.AradApplicationConfig;
import com.norrolio.l2_shareutil.ShareConfig;
import com.norrolio.l2_shareutil.ShareManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class L4Application extends AradApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs right after the base onCreate and before any of the push, share or crash setup
        // below.
        disableCrashHandler();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        ShareConfig config = ShareConfig.instance()
                .qqId("YOUR_QQ_APP_ID")
                .wxId("YOUR_WX_APP_ID")
                .wxSecret("YOUR_WX_APP_SECRET")
                .debug(false);

        ShareManager.init(config);

        //仅在主进程上报崩溃信息
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());

        // True only when the process name equals the package name, so every other process of the
        // app gets false and does not upload.
        strategy.setUploadProcess(processName.equals(getApplicationContext().getPackageName()));

        // The third argument ties the crash reporter's debug mode to the build type.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG, strategy);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes kept in secondary dex files can load once
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    protected AradApplicationConfig appConfig() {
        // Hands the base application a default config with nothing changed.
        return new AradApplicationConfig();
    }

    /**
     * 方法描述：getProcessName方法, 根据Pid得到进程真正的名字
     *
     * @param pid 进程的Pid
     * @return 返回进程的名字
     * @Exception 返回null时为异常
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The kernel stores the command line with NUL separators and no newline, so readLine
            // returns all of it; trim then strips the trailing NULs, because trim removes every
            // leading and trailing char at or below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

}

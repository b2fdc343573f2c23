/*
 * Shows a long "network unavailable" toast when a connectivity-change broadcast arrives, but only
 * if this app's main process is in the foreground and NetworkAvailableUtil reports no usable
 * network. onReceive first filters on the action, then calls isAppForeground, then checks the
 * network. isAppForeground scans ActivityManager's running-process list for a process named
 * exactly like the package with foreground importance.
 */
package com.norrolio.l4_clean.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.norrolio.l4_clean.util.NetworkAvailableUtil;

import java.util.List;

/**
 * @class describe 网络广播接收者
 */
public class NetWorkStatusReceiver extends BroadcastReceiver{


    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action fall through and do nothing.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
            if (isAppForeground(context) && !NetworkAvailableUtil.isNetworkAvailable(context)){
                Toast.makeText(context,"当前网络不可用",Toast.LENGTH_LONG).show();
            }
        }
    }

    public static boolean isAppForeground(Context context){
        boolean isForeground =false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        if (appProcessInfoList!=null){
            for (ActivityManager.RunningAppProcessInfo info : appProcessInfoList){
                // Only the process whose name equals the package name matches, so a secondary
                // process such as "package:remote" is never counted; a null process list yields
                // false.
                if (info.processName.equals(context.getPackageName())
                        &&info.importance== ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    isForeground =true;
                    break;
                }
            }
        }
        return isForeground;
    }
}

// Stand-in for RxPermissions (RxJava 1 line): answers each permission from the activity's
// permission state and asks the system for those not yet granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                missing.add(name);
            }
            answers.add(new Permission(name, granted,
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name)));
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), 0);
        }
        // Emits each permission's state from before the request, at once; RxPermissions instead
        // waits for the user's answers and emits those.
        return Observable.from(answers);
    }
}

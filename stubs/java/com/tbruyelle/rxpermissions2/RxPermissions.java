/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2), which no served registry has.
 * Only the members the app calls. Each permission is answered with what the host (Android, or
 * Robolectric's shadow application) grants to this app.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** One result: true only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String p : permissions) all &= isGranted(p);
        return Observable.just(all);
    }

    /** One result per permission, in the given order. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> list = new ArrayList<>();
        for (String p : permissions) list.add(new Permission(p, isGranted(p)));
        return Observable.fromIterable(list);
    }
}

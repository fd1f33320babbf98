/*
 * Keeps one process-wide stack of open activities behind a lazily created singleton. Screens push
 * themselves with addActivity and drop themselves with removeActivity, and the finish methods take
 * activities off the top. exitApp finishes them all and then may kill the process.
 */
package com.share.kouxiaoer.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 打开中的页面栈：页面创建时加入、销毁时移除，用于结束页面与退出应用
 */
public class AppManager {
    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Returns the live stack, not a copy, and getActivities returns the same object, so a caller's
     * changes affect every finish method.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public Stack<Activity> getActivities() {
        return activityStack;
    }

    /**
     * 最后加入的页面，栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing the activity before finishing it makes each pass of finishAllActivity
            // shrink the stack, even for an activity already finishing, so the loop always ends.
            activityStack.remove(activity);
            // isFinishing skips a second finish call on an activity already closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishCurrentActivity() {
        // currentActivity gives null on an empty stack, and finishActivity ignores null, so
        // nothing happens then.
        finishActivity(currentActivity());
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void onBackPressed() {
        finishCurrentActivity();
    }

    /**
     * 结束所有页面；isBackground 为 false 时同时结束进程，为 true 时进程留在后台（推送、IM 照常）
     */
    public void exitApp(Context context, Boolean isBackground) {
        finishAllActivity();
        // Boolean.TRUE.equals treats null as false, so a null isBackground also kills the process.
        if (!Boolean.TRUE.equals(isBackground)) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}

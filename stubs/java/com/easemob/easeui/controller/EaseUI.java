// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat UI's controller, which keeps the chat screens in the foreground.
package com.easemob.easeui.controller;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private final List<Activity> activities = new ArrayList<>();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return instance;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }
}

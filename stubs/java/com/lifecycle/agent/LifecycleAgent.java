// Stand-in for the analytics hook com.lifecycle.agent.LifecycleAgent (no published artifact):
// it accepts the activity start/resume reports and records nothing.
package com.lifecycle.agent;

import android.app.Activity;

public class LifecycleAgent {
    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
    }
}

// Stand-in for the analytics hook com.stats.client.PageStats (no published artifact):
// it accepts the page start/resume reports and records nothing.
package com.stats.client;

import android.app.Activity;

public class PageStats {
    public static void onResume(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }
}

/*
 * Holds the application context in a static field set by init; getApplicationContext returns null
 * until init has run.
 */
package com.share.kouxiaoer.util;

import android.content.Context;

/**
 * 全局的 Application Context，由 Application 启动时 init
 */
public class ApplicationUtil {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return context;
    }
}

/*
 * Holds one application Context, set once by init at startup, for code reached through
 * getInstance.
 */
package com.share.kouxiaoer;

import android.content.Context;

/**
 * 图片加载：应用启动时记下应用的context
 */
public class ImageLoaderHelper {
    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public Context context;

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept rather than the one passed in, so an activity handed to
        // init is not held.
        this.context = context.getApplicationContext();
    }
}

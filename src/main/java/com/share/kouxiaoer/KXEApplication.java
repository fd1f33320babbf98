/*
 * Sets up the app at start: it installs default header and footer builders for SmartRefreshLayout,
 * starts the Tencent IM SDK with its message listener, then tracks how many activities are
 * started. When the last started activity stops, IM is switched to background and a background
 * message listener is added. When an activity starts again from zero, IM returns to foreground and
 * that listener is removed. All three user-id getters return the same stored id.
 */
package com.share.kouxiaoer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.util.tencent_im.TencentUtils;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMManager;

import app.messaging.BackgroundCallback;
import app.messaging.ForegroundCallback;
import app.messaging.ImBackgroundMessageListener;
import app.messaging.RefreshFooterCreator;
import app.messaging.RefreshHeaderCreator;
import app.messaging.TencentImMessageListener;

/**
 * 文件描述：Application（清单中声明的应用类）
 */
public class KXEApplication extends BaseApplication {

    /**
     * 腾讯云IM的sdk应用id
     */
    public static final int TENCENT_IM_SDK_APP_ID = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        getAppManager();
        // Set before any screen exists, so every SmartRefreshLayout built later gets these
        // defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator(this));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator(this));
        TencentUtils.initIM(this, TENCENT_IM_SDK_APP_ID);
        TencentUtils.addIMEventListener(new TencentImMessageListener(this));
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }

    public String getCurrentUserId() {
        return getStoredUserId();
    }

    public String getUserIdString() {
        return getStoredUserId();
    }

    public String getLoginUserId() {
        return getStoredUserId();
    }

    public static String getTag(KXEApplication application) {
        return application.TAG;
    }

    /**
     * 前后台切换：进入后台时腾讯im转后台并以通知栏展示新消息，回到前台时恢复
     */
    public static class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final KXEApplication application;
        /**
         * Activities started and not yet stopped; 0 means none is visible.
         */
        public int startedCount;
        /**
         * Non-null only while the app is in background.
         */
        public ImBackgroundMessageListener backgroundListener;

        public AppLifecycleCallbacks(KXEApplication application) {
            this.application = application;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count is tested before it rises, so only the 0 to 1 start switches. Going from A
            // to B, B starts before A stops, so the count runs 1, 2, 1 and nothing switches.
            if (startedCount++ == 0) {
                TIMManager.getInstance().doForeground(new ForegroundCallback(this));
                if (backgroundListener != null) {
                    // Cleared so foreground-return drops the background handling and the next
                    // background trip adds a fresh listener.
                    TencentUtils.removeIMEventListener(backgroundListener);
                    backgroundListener = null;
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count is tested after it falls, so only the stop that reaches 0 sends IM to
            // background.
            if (--startedCount == 0) {
                TIMManager.getInstance().doBackground(new TIMBackgroundParam(), new BackgroundCallback(this));
                backgroundListener = new ImBackgroundMessageListener(this);
                TencentUtils.addIMEventListener(backgroundListener);
            }
        }

        /**
         * The remaining callbacks do not affect foreground state.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

/*
 * Runnable that logs the user out through the application object, skipped when the hosting
 * WebActivity is already finishing.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

public class ExitLoginRunnable implements Runnable {
    public final WebActivity.JsBridge owner;

    public ExitLoginRunnable(WebActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            owner.activity.getApp().exitLogin(owner.activity);
        }
    }
}

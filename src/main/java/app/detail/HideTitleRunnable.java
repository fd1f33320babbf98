/*
 * Runnable that hides the WebActivity toolbar and its title bar line unless the activity is
 * finishing; ShowTitleRunnable reverses both.
 */
package app.detail;

import android.view.View;

import com.share.kouxiaoer.ui.web.WebActivity;

public class HideTitleRunnable implements Runnable {
    public final WebActivity.JsBridge owner;

    public HideTitleRunnable(WebActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            // GONE rather than INVISIBLE, so the toolbar gives up its layout space.
            owner.activity.toolbar.setVisibility(View.GONE);
            owner.activity.setTitleBarLine(false);
        }
    }
}

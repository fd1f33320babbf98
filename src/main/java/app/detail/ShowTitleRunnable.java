/*
 * Runnable that sets the page title and shows the toolbar and title bar line unless the activity
 * is finishing, reversing HideTitleRunnable.
 */
package app.detail;

import android.view.View;

import com.share.kouxiaoer.ui.web.WebActivity;

public class ShowTitleRunnable implements Runnable {
    public final WebActivity.JsBridge owner;
    public final Object title;

    public ShowTitleRunnable(WebActivity.JsBridge owner, Object title) {
        this.owner = owner;
        this.title = title;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            // String.valueOf makes a null title the text "null".
            WebActivity.setTitleFor(owner.activity, String.valueOf(title));
            owner.activity.toolbar.setVisibility(View.VISIBLE);
            owner.activity.setTitleBarLine(true);
        }
    }
}

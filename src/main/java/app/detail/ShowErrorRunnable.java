/*
 * Runnable that shows a message from the page as an error, skipped if the activity is finishing;
 * String.valueOf turns a null message into "null".
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

public class ShowErrorRunnable implements Runnable {
    public final WebActivity.JsBridge owner;
    public final Object message;

    public ShowErrorRunnable(WebActivity.JsBridge owner, Object message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            owner.activity.showErrorMsg(String.valueOf(message));
        }
    }
}

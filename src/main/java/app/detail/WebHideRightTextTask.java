/*
 * A Runnable that hides the right-hand text of the web activity's title bar, unless the activity
 * is finishing.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

public class WebHideRightTextTask implements Runnable {

    public final WebActivity.JsBridge jsBridge;

    public WebHideRightTextTask(WebActivity.JsBridge jsBridge) {
        super();
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        if (jsBridge.outer.isFinishing()) {
            return;
        }
        jsBridge.outer.getTitleBar().setRightTextVisibility(false);
    }
}

package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

public class WebHideRightTextTask implements Runnable {

    public final WebActivity.JsBridge activity;

    public WebHideRightTextTask(WebActivity.JsBridge activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing once the activity is finishing; otherwise hides the title bar's right-hand
        // text.
        if (activity.outer.isFinishing()) {
            return;
        }
        activity.outer.getTitleBar().setRightTextVisibility(false);
    }
}

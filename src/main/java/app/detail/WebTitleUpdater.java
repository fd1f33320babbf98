package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.TitleBarLayout;

/**
 * Runnable that puts the given value into the title bar's right-hand text and then makes that text
 * visible.
 */
public class WebTitleUpdater implements Runnable {

    public final WebActivity.JsBridge activity;
    public final Object value;

    public WebTitleUpdater(WebActivity.JsBridge activity, Object value) {
        super();
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        // Does nothing once the activity is finishing, so a closing screen's views are left alone.
        if (activity.outer.isFinishing()) {
            return;
        }
        TitleBarLayout titleBar = activity.outer.getTitleBar();
        // A null value becomes an empty string, not the text "null".
        titleBar.setRightText(value == null ? "" : String.valueOf(value));
        activity.outer.getTitleBar().setRightTextVisibility(true);
    }
}

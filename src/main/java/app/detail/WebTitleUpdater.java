/*
 * A Runnable that sets the web activity's title bar right-hand text from a value and makes it
 * visible, unless the activity is finishing.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.TitleBarLayout;

public class WebTitleUpdater implements Runnable {

    public final WebActivity.JsBridge jsBridge;
    public final Object value;

    public WebTitleUpdater(WebActivity.JsBridge jsBridge, Object value) {
        super();
        this.jsBridge = jsBridge;
        this.value = value;
    }

    @Override
    public void run() {
        if (jsBridge.outer.isFinishing()) {
            return;
        }
        TitleBarLayout titleBar = jsBridge.outer.getTitleBar();
        // A null value becomes empty text, and any other value is converted with String.valueOf.
        // For example, 5 becomes "5".
        titleBar.setRightText(value == null ? "" : String.valueOf(value));
        jsBridge.outer.getTitleBar().setRightTextVisibility(true);
    }
}

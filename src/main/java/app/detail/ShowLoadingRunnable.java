/*
 * Runnable that shows the loading dialog with the page's message, or with empty text for a null or
 * null-like message.
 */
package app.detail;

import com.share.kouxiaoer.ui.web.WebActivity;

import app.util.TextFormatUtils;

public class ShowLoadingRunnable implements Runnable {
    public final WebActivity.JsBridge owner;
    public final Object message;

    public ShowLoadingRunnable(WebActivity.JsBridge owner, Object message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // For example, "Null" lowercases to "null" and the replace strips it to empty, so "" is
        // shown; "Loading" is shown as given.
        owner.activity.showLoadingDialog(null == message || TextFormatUtils.isEmptyString(String.valueOf(message).toLowerCase().replace("null", "")) ? "" : String.valueOf(message));
    }
}

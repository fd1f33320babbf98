/*
 * Answers the login prompt shown by LoginPromptTask. No completes the page's pending login
 * callback with a user-cancel error. Yes opens the login screen for a result that the web activity
 * handles.
 */
package app.detail;

import android.os.Bundle;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.web.WebActivity;

public class LoginConfirmCallback implements ConfirmCancelListener {

    public final LoginPromptTask parent;

    public LoginConfirmCallback(LoginPromptTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClickNo() {
        if (WebActivity.getLoginCallback(parent.jsBridge.outer) != null) {
            // The pending callback is called only if one exists, and gets an error built with code
            // -2 and a user-cancel message.
            WebActivity.getLoginCallback(parent.jsBridge.outer).complete(WebActivity.buildErrorFor(parent.jsBridge.outer, -2, "用户取消"));
        }
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isToMain", false);
        // The web activity's result handling must match request code 1, and the bundle passes
        // isToMain as false to the login screen.
        ActivityNavigator.startActivityForResult(parent.jsBridge.outer, LoginActivity.class, 1, bundle);
    }
}

/*
 * Handles a yes/no prompt: yes opens the login screen with isToMain set to false in the extras
 * bundle, and no does nothing.
 */
package app.helper;

import android.content.Context;
import android.os.Bundle;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

public final class LoginRedirectListener implements ConfirmCancelListener {
    public final Context context;

    public LoginRedirectListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClickYes() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isToMain",false);
        // The stored context starts the activity, so it must be able to launch one.
        ActivityNavigator.startActivity(context, LoginActivity.class,bundle);
    }

    @Override
    public void onClickNo() {

    }
}

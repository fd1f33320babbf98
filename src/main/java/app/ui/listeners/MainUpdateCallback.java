/*
 * Button handling for the update prompt on the main screen. Confirming opens the update screen
 * through ActivityNavigator. Declining does nothing and leaves the user where they are.
 */
package app.ui.listeners;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

import com.share.kouxiaoer.ui.MainActivity;

public class MainUpdateCallback implements ConfirmCancelListener {
    public final MainActivity activity;

    public MainUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ActivityNavigator.goToUpdate(activity);
    }

    @Override
    public void onClickNo() {

    }

}

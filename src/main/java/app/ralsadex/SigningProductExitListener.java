/*
 * When the user confirms the exit dialog on the signing screen, closes the activity through its
 * static closeActivity helper.
 */
package app.ralsadex;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;

/**
 * 退出确认
 */
public class SigningProductExitListener implements ConfirmListener {
    public final SigningProductActivity activity;

    public SigningProductExitListener(SigningProductActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClickYes() {
        SigningProductActivity.closeActivity(activity);
    }
}

/*
 * Answers a confirm dialog by calling the activity's static toggleAutoRenewFromStatic helper with
 * the activity this listener was built for.
 */
package app.ralsadex;

import app.dialog.ConfirmListener;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;

public class SigningProductCancelListener implements ConfirmListener {
    public final SigningProductActivity activity;
    public SigningProductCancelListener(SigningProductActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClickYes() {
        SigningProductActivity.toggleAutoRenewFromStatic(activity);
    }
}

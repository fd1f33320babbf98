/*
 * Handles the answer to a confirm/cancel dialog. Yes asks the activity's presenter to cancel
 * auto-renewal for the activity's bank card id; no does nothing.
 */
package app.ralsadex;

import app.dialog.ConfirmCancelListener;
import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity;

/**
 * 解约确认
 */
public class AutoRenewConfirmListener implements ConfirmCancelListener {
    public final AutoRenewActivity activity;
    public AutoRenewConfirmListener(AutoRenewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClickYes() {
        // The activity also serves as the Context for the request.
        activity.getPresenter().cancelAutoRenew(activity,
                AutoRenewActivity.getBankCardId(activity));
    }

    @Override
    public void onClickNo() {

    }
}

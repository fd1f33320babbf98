/*
 * Answers the second, bank card unbinding dialog that ServiceDetailUnbindListener opens. Yes
 * cancels the service forcibly through the presenter, passing true for both flags; No does
 * nothing.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;

import app.dialog.ConfirmCancelListener;

public class UnbindBankCardConfirmListener implements ConfirmCancelListener {
    public final ServiceDetailUnbindListener parent;

    public UnbindBankCardConfirmListener(ServiceDetailUnbindListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClickYes() {
        // The activity and service id are read from the parent listener when yes is pressed.
        parent.activity.getPresenter().cancelServiceForced(parent.activity, ServiceDetailActivity.getServiceId(parent.activity), true, true);
    }

    @Override
    public void onClickNo() {

    }
}

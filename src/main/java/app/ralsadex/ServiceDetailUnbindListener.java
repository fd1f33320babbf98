/*
 * Answers the yes/no dialog for cancelling a service. On yes, the bank card checkbox decides the
 * next step. If it is checked, a second dialog must be confirmed through
 * UnbindBankCardConfirmListener. If not, the service is cancelled at once.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;

import app.dialog.ConfirmCancelListener;
import app.helper.DialogUtils;

public class ServiceDetailUnbindListener implements ConfirmCancelListener {
    public final ServiceDetailActivity activity;

    public ServiceDetailUnbindListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // The checkbox is read when yes is pressed, not when the dialog is opened.
        if (activity.cbox_bind_bank_card.isChecked()) {
            DialogUtils.showYesNoDialog(activity, "确定要解绑银行卡吗？",
                    "解绑银行卡后，本账号绑定的所有就诊卡签约服务均同时终止。如需继续服务，请重新绑定银行卡并重新签约服务。",
                    "考虑一下", "解绑", new UnbindBankCardConfirmListener(this));
        } else {
            // Cancels by the activity's service id with false, without the second dialog.
            activity.getPresenter().cancelService(activity, ServiceDetailActivity.getServiceId(activity), false);
        }
    }

    @Override
    public void onClickNo() {

    }
}

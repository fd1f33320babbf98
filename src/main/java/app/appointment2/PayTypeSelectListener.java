/*
 * Starts payment for the order once the user confirms a pay type in ChoosePayTypeDialog. It marks
 * the payment as in progress and records the type name on the activity. It then calls the
 * presenter's WeChat, Alipay or family payment by that name. Any other name starts nothing.
 */
package app.appointment2;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class PayTypeSelectListener implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final TipGuahaoDetailActivity activity;

    public PayTypeSelectListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payTypeItem) {
        // This is set first, so that PayDialogDismissListener does not report result -2 when the
        // dialog closes.
        TipGuahaoDetailActivity.setPayInProgress(activity, true);
        TipGuahaoDetailActivity.setSelectedPayType(activity, payTypeItem.getTypeName());

        switch (TipGuahaoDetailActivity.getSelectedPayType(activity)) {
            case "wxPay":
                activity.getPresenter().payByWeChat(activity,
                        TipGuahaoDetailActivity.getOrderNo(activity));
                break;
            case "aliPay":
                activity.getPresenter().payByAli(activity,
                        TipGuahaoDetailActivity.getOrderNo(activity));
                break;
            case "familyPay":
                // Family payment also needs the chosen item's id, along with the order number.
                activity.getPresenter().payByFamily(activity,
                        TipGuahaoDetailActivity.getOrderNo(activity), payTypeItem.getItemId());
                break;
            default:
                break;
        }
    }
}

/*
 * Confirm callback of the pay-type dialog that starts payment through the activity's presenter,
 * reading the pay id from the activity at the moment of confirmation.
 */
package app.physiotherapy;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

/**
 * 点击支付方式界面的确定后执行的操作
 */

public class PayTypeSelectListener
        implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final PhysiotherapyActionPayActivity activity;

    public PayTypeSelectListener(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // Type 1 pays with WeChat and type 2 with Alipay, both for the activity's pay id. Any
        // other type is ignored.
        switch (payType.getType()) {
            // Each case fetches the presenter and the pay id afresh, so a pay id that changed
            // after the dialog opened is the one used.
            case 1:
                activity.getPresenter()
                        .payWithWechat(activity, PhysiotherapyActionPayActivity.getPayId(activity));
                break;

            case 2:
                activity.getPresenter()
                        .payWithAlipay(activity, PhysiotherapyActionPayActivity.getPayId(activity));
                break;
        }
    }
}

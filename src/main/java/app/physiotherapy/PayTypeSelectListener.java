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
        // Type 1 queries the payment status and type 2 cancels the payment, both for the
        // activity's pay id. Any other type is ignored.
        switch (payType.getType()) {
            case 1:
                activity.getPresenter()
                        .queryPayStatus(activity, PhysiotherapyActionPayActivity.getPayId(activity));
                break;

            case 2:
                activity.getPresenter()
                        .cancelPayment(activity, PhysiotherapyActionPayActivity.getPayId(activity));
                break;
        }
    }
}

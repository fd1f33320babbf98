package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class YanghuPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {
    public final OrderDetailYanghuActivity activity;

    public YanghuPayTypeListener(OrderDetailYanghuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        // Type 1 fetches the refund status and type 2 calls cancelOrder. Any other type does
        // nothing, and unlike the liliao listener no paying flag is set.
        switch (payType.getType()) {
            case 1:
                activity.getPresenter().fetchRefundStatus(activity, OrderDetailYanghuActivity.getOrderNo(activity));
                break;
            case 2:
                activity.getPresenter().cancelOrder(activity, OrderDetailYanghuActivity.getOrderNo(activity));
                break;
        }
    }
}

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
        // Type 1 pays with WeChat and type 2 with Alipay. Any other type does
        // nothing, and unlike the liliao listener no paying flag is set.
        switch (payType.getType()) {
            case 1:
                activity.getPresenter().payWithWechat(activity, OrderDetailYanghuActivity.getOrderNo(activity));
                break;
            case 2:
                activity.getPresenter().payWithAlipay(activity, OrderDetailYanghuActivity.getOrderNo(activity));
                break;
        }
    }
}

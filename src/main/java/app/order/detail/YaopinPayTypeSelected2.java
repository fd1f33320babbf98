/*
 * Builds the list of orders to pay from the activity's order number, adding the logistics order
 * number when it applies. It then starts payWithWechat for type 1 or payWithAlipay for type 2, and
 * any other type does nothing.
 */
package app.order.detail;

import app.util.TextFormatUtils;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

/**
 * 合并支付（处方和寄送）
 */
public class YaopinPayTypeSelected2 implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final OrderDetailYaopinActivity activity;

    public YaopinPayTypeSelected2(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        String orders = OrderDetailYaopinActivity.orderNoOf(activity);
        // The logistics number is appended only while the express fee is pending and that number
        // is non-empty. For example, "1001" and "2002" become "1001,2002"; otherwise orders stays
        // "1001".
        if (OrderDetailYaopinActivity.isExpressFeePendingOf(activity)
                && !TextFormatUtils.isEmpty(OrderDetailYaopinActivity.logisticsOrderNoOf(activity))) {
            orders += "," + OrderDetailYaopinActivity.logisticsOrderNoOf(activity);
        }
        switch (payType.getType()) {
            case 1:
                activity.getPresenter().payWithWechat(activity, orders);
                break;
            case 2:
                activity.getPresenter().payWithAlipay(activity, orders);
                break;
        }
    }
}

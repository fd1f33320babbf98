/*
 * Starts a payment for the activity's order number, chosen by the pay type name picked in
 * ChoosePayTypeDialog.
 */
package app.order.detail;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class TaocanPayTypeListener implements ChoosePayTypeDialog.PayTypeConfirmListener {

    public final OrderDetailTaocanActivity activity;

    public TaocanPayTypeListener(OrderDetailTaocanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PayType payType) {
        int idx = -1;
        String name = payType.getTypeName();
        // A string switch in two steps: the hash narrows, equals confirms, and the name becomes an
        // index, so "wxPay" gives 0 and "aliPay" gives 1.
        switch (name.hashCode()) {
            case -1414991318: if (name.equals("aliPay")) idx = 1; break;
            case 113553927: if (name.equals("wxPay")) idx = 0; break;
        }
        // Any other name keeps the index at -1, and no payment starts.
        switch (idx) {
            case 0:
                activity.getPresenter().payWithWechat(activity, OrderDetailTaocanActivity.getOrderNo(activity));
                break;
            case 1:
                activity.getPresenter().payWithAlipay(activity, OrderDetailTaocanActivity.getOrderNo(activity));
                break;
        }
    }
}

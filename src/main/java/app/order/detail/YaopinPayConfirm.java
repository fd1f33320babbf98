/*
 * On confirmation, opens the pay-type dialog with the activity's logistic fee and the selected
 * items. It passes a YaopinPayTypeSelected that reaches the activity back through this object.
 * Declining does nothing.
 */
package app.order.detail;

import app.dialog.ConfirmCancelListener;
import app.helper.DialogUtils;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

import java.util.List;

/**
 * 支付确认（处方）
 */
public class YaopinPayConfirm implements ConfirmCancelListener {

    public final OrderDetailYaopinActivity activity;
    public final List selectedItems;

    public YaopinPayConfirm(OrderDetailYaopinActivity activity, List selectedItems) {
        this.activity = activity;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onClickYes() {
        DialogUtils.showChoosePayTypeDialog(activity, OrderDetailYaopinActivity.logisticFeeOf(activity), selectedItems, new YaopinPayTypeSelected(this));
    }

    @Override
    public void onClickNo() {

    }
}

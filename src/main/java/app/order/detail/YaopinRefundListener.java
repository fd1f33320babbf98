/*
 * Confirm-or-cancel listener for sending medicine to a delivery address. Yes either opens address
 * selection or sends the request with the chosen address, and no does nothing.
 */
package app.order.detail;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;

public class YaopinRefundListener implements ConfirmCancelListener {
    public final OrderDetailYaopinActivity activity;

    public YaopinRefundListener(OrderDetailYaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // A missing address, or one whose id is "0", leads to address selection instead of
        // sending. For example, id "0" requests the address list, while id "15" sends the request
        // with "15".
        if (OrderDetailYaopinActivity.deliveryAddressOf(activity) != null) {
            if (OrderDetailYaopinActivity.deliveryAddressOf(activity).getId().equals("0")) {
                activity.getPresenter().requestAddressList(activity, true);
            } else {
                // The recipe number, patient number and address id all come from the activity, and
                // the last argument is the fixed value 2.
                activity.getPresenter().requestSongyao(activity, OrderDetailYaopinActivity.recipeNoOf(activity), OrderDetailYaopinActivity.patientNoOf(activity), OrderDetailYaopinActivity.deliveryAddressOf(activity).getId(), 2);
            }
        } else {
            activity.getPresenter().requestAddressList(activity, true);
        }

    }

    @Override
    public void onClickNo() {

    }
}

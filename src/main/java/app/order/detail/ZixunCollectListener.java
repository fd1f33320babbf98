/*
 * Yes loads the condition page types under the fuzhen id, but only when the activity's
 * paySuccessToNext equals "toCollect".
 */
package app.order.detail;

import app.dialog.ConfirmListener;
import app.util.ObjectUtils;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunCollectListener implements ConfirmListener {

    public final OrderDetailZixunActivity activity;

    public ZixunCollectListener(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        String paySuccessToNext = OrderDetailZixunActivity.getPaySuccessToNext(activity);
        // For any other paySuccessToNext value the Yes click does nothing, and no request is sent.
        if (ObjectUtils.isEqual(paySuccessToNext, "toCollect")) {
            ConsultOrderPresenter presenter = activity.getPresenter();
            presenter.loadConditionPageTypes(activity, OrderDetailZixunActivity.getFuzhenId(activity));
        }
    }
}

/*
 * A Runnable that queries the zixun payment result by order number through the activity's
 * presenter.
 */
package app.order.detail;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

public class ZixunPresenterTask implements Runnable {

    public final OrderDetailZixunActivity activity;

    public ZixunPresenterTask(OrderDetailZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipping a finishing activity keeps a delayed run from sending a query for a screen that
        // is already closing.
        if (!activity.isFinishing()) {
            ConsultOrderPresenter presenter = activity.getPresenter();
            presenter.queryPayResult(activity, OrderDetailZixunActivity.getOrderNo(activity));
        }
    }
}

/*
 * Presenter for two registration-order actions, cancelling and refunding. Each one shows the
 * view's loading dialog, builds a request that carries the order id and a server method code, and
 * subscribes it with its own callback. All six static getters return the same mView as Object, so
 * the callbacks can reach the view and cast it to RefundView.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ApplyRefundParam;
import com.share.kouxiaoer.entity.req.CancelOrderParam;

public class RegistrationPresenter extends BasePresenter<RefundView> implements PlaceholderContract {

    public static Object getApplyRefundFailView(RegistrationPresenter presenter) {
        return presenter.mView;
    }

    public static Object getApplyRefundFinishView(RegistrationPresenter presenter) {
        return presenter.mView;
    }

    public static Object getApplyRefundSuccessView(RegistrationPresenter presenter) {
        return presenter.mView;
    }

    public static Object getCancelOrderFailView(RegistrationPresenter presenter) {
        return presenter.mView;
    }

    public static Object getCancelOrderFinishView(RegistrationPresenter presenter) {
        return presenter.mView;
    }

    public static Object getCancelOrderSuccessView(RegistrationPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Does nothing while no view is attached. Otherwise CancelOrderCallback later closes the
     * dialog in its onFinish.
     */
    public void cancelOrder(Context context, String orderId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            CancelOrderParam param = new CancelOrderParam();
            param.setCode("app.cancelRegistration");
            param.setId(orderId);

            addSubscription(getApiService(context).cancelGuaHaoOrder(param), new CancelOrderCallback(this));
        }
    }

    /**
     * Same flow as cancelOrder, but with the refund method code; ApplyRefundCallback reports
     * success through onApplyRefundSuccess.
     */
    public void applyRefund(Context context, String orderId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            ApplyRefundParam param = new ApplyRefundParam();
            param.setCode("app.registrationRefund");
            param.setId(orderId);

            addSubscription(getApiService(context).applyRefund(param), new ApplyRefundCallback(this));
        }
    }
}

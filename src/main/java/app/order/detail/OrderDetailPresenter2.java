/*
 * Presenter for the Guahao order detail screen. attachView creates six sub-presenters and attaches
 * each one to the same view. Most public methods then forward to one of them behind a null check,
 * so a call made before attachView does nothing. requestRefundDeduction and loadOrderDetail send
 * their own requests; each shows the loading dialog and hands the reply to a callback that holds
 * this presenter. detachView detaches this presenter and every sub-presenter that exists, and the
 * static getters let the callbacks reach the view.
 */
package app.order.detail;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.OrderDetailParam;
import com.share.kouxiaoer.entity.req.RefundDeductionFeeGuahaoParam;

import app.account.AdPresenter;
import app.account.AppointmentPresenter;
import app.account.ClausePresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;
import app.account.RegistrationPresenter;

public class OrderDetailPresenter2 extends BasePresenter<GuahaoOrderView> implements OrderViewMarker {

    /**
     * These sub-presenters stay null until attachView runs, and each is attached to the same view
     * as this presenter.
     */
    public PayTypePresenter payTypePresenter;
    public RefundPresenter refundPresenter;
    public ClausePresenter clausePresenter;
    public RegistrationPresenter registrationPresenter;
    public AppointmentPresenter appointmentPresenter;
    public AdPresenter qrPresenter;

    @Override
    public void attachView(IBaseView view) {
        // The base attach runs first, then each sub-presenter is created fresh, so a second
        // attachView replaces all six instances with new ones.
        super.attachView(view);
        payTypePresenter = new PayTypePresenter();
        payTypePresenter.attachView(view);
        refundPresenter = new RefundPresenter();
        refundPresenter.attachView(view);
        clausePresenter = new ClausePresenter();
        clausePresenter.attachView(view);
        registrationPresenter = new RegistrationPresenter();
        registrationPresenter.attachView(view);
        appointmentPresenter = new AppointmentPresenter();
        appointmentPresenter.attachView(view);
        qrPresenter = new AdPresenter();
        qrPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        // The null checks cover a detach that comes before any attach, while the fields are still
        // null.
        super.detachView();
        if (payTypePresenter != null) {
            payTypePresenter.detachView();
        }
        if (refundPresenter != null) {
            refundPresenter.detachView();
        }
        if (clausePresenter != null) {
            clausePresenter.detachView();
        }
        if (registrationPresenter != null) {
            registrationPresenter.detachView();
        }
        if (appointmentPresenter != null) {
            appointmentPresenter.detachView();
        }
        if (qrPresenter != null) {
            qrPresenter.detachView();
        }
    }

    public void requestRefundDeduction(Context context, String id) {
        // With no view attached the request is skipped entirely, so no loading dialog is opened.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            RefundDeductionFeeGuahaoParam param = new RefundDeductionFeeGuahaoParam();
            param.setCode("app.computeRegistrationRefundAmount");
            param.setId(id);
            // GuahaoRefundCallback shows the fee on status "0", and its onFinish dismisses the
            // dialog opened above.
            addSubscription(getApiService(context).refundDeductionFee(param),
                    new GuahaoRefundCallback(this));
        }
    }

    public void applyRefund(Context context, String orderNo) {
        if (registrationPresenter != null) {
            registrationPresenter.applyRefund(context, orderNo);
        }
    }

    public void cancelOrder(Context context, String orderNo) {
        if (registrationPresenter != null) {
            registrationPresenter.cancelOrder(context, orderNo);
        }
    }

    /**
     * The WeChat payment is forwarded to the refund sub-presenter, not to the pay type one.
     */
    public void payWithWechat(Context context, String orderNo) {
        if (refundPresenter != null) {
            refundPresenter.payWithWechat(context, orderNo);
        }
    }

    public void payWithAlipay(Context context, String orderNo) {
        if (payTypePresenter != null) {
            refundPresenter.payWithAlipay(context, orderNo);
        }
    }

    public void loadOrderDetail(Context context, String orderNo) {
        // This uses the same guard as requestRefundDeduction, and the reply goes to
        // GuahaoOrderCallback with this presenter.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            OrderDetailParam param = new OrderDetailParam();
            param.setCode("app.getRegistrationDetail");
            param.setOrderNo(orderNo);
            addSubscription(getApiService(context).getOrderDetail(param),
                    new GuahaoOrderCallback(this));
        }
    }

    /**
     * Pay types are loaded through the pay type sub-presenter.
     */
    public void loadPayTypes(Context context) {
        if (payTypePresenter != null) {
            payTypePresenter.loadPayTypes(context);
        }
    }

    public void queryPayVersion(Context context, String orderNo, String version) {
        if (payTypePresenter != null) {
            payTypePresenter.queryPayVersion(context, orderNo, version);
        }
    }

    public void queryPayResult(Context context, String orderNo) {
        if (payTypePresenter != null) {
            refundPresenter.queryPayResult(context, orderNo);
        }
    }

    public void loadFamilyPayType(Context context, String orderNo, boolean confirmed) {
        // The family package pay type is asked for only when the caller passes confirmed as true.
        if (appointmentPresenter != null && confirmed) {
            appointmentPresenter.loadFamilyPayType(context, orderNo);
        }
    }

    /**
     * The clause key is always "back_no", whoever the caller is.
     */
    public void loadClause(Context context) {
        if (clausePresenter != null) {
            clausePresenter.loadClause(context, "back_no");
        }
    }

    /**
     * Forwards to checkRefund on the AdPresenter held in qrPresenter.
     */
    public void showPayType(Context context, String orderNo) {
        if (qrPresenter != null) {
            qrPresenter.checkRefund(context, orderNo);
        }
    }

    /**
     * All six static getters return the same mView, and each caller casts it to the view type it
     * needs; GuahaoRefundCallback, for example, casts it to GuahaoOrderView.
     */
    public static Object getOrderView(OrderDetailPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getPayView(OrderDetailPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getFamilyView(OrderDetailPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getFailureView(OrderDetailPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getFinishView(OrderDetailPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getDeductionView(OrderDetailPresenter2 presenter) {
        return presenter.mView;
    }
}

/*
 * Drives the discounted registration tip screen. It loads the recommended registration for a
 * patient, turns a registration into an order, and forwards the pay, clause and cancel steps to
 * five helper presenters. attachView creates the helpers and attaches each one to the same view,
 * so their results arrive on that view. detachView detaches them again. Each forwarding method
 * does nothing while its helper is null, as it is before the first attachView. The static
 * accessors return the attached view as an Object.
 */
package app.appointment2;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.TipGuahaoAddToOrderParam;
import com.share.kouxiaoer.entity.req.TipGuahaoDetailParam;

import app.account.AppointmentPresenter;
import app.account.ClausePresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;
import app.account.RegistrationPresenter;

/**
 * Discounted registration tip: its detail and order number, and paying or cancelling it through
 * five helper presenters that share this presenter's view.
 */
public class TipGuahaoDetailPresenter extends BasePresenter<TipGuahaoView> implements AppointmentMarker {

    /**
     * All five helpers are set together in attachView, so they are either all null or all present.
     */
    public PayTypePresenter payTypePresenter;
    public RefundPresenter payPresenter;
    public ClausePresenter clausePresenter;
    public RegistrationPresenter cancelPresenter;
    public AppointmentPresenter familyPayPresenter;

    /**
     * Each accessor returns the same mView as an Object, to be cast by the caller.
     */
    public static Object getSuccessView(TipGuahaoDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getFailureView(TipGuahaoDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getFinishView(TipGuahaoDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getStatusView(TipGuahaoDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getStatusFinishView(TipGuahaoDetailPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        // The helpers are attached after this presenter, with the same view; a new set is created
        // on every attachView.
        super.attachView(view);
        payTypePresenter = new PayTypePresenter();
        payTypePresenter.attachView(view);
        payPresenter = new RefundPresenter();
        payPresenter.attachView(view);
        clausePresenter = new ClausePresenter();
        clausePresenter.attachView(view);
        cancelPresenter = new RegistrationPresenter();
        cancelPresenter.attachView(view);
        familyPayPresenter = new AppointmentPresenter();
        familyPayPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        // Only payTypePresenter is checked for null; because attachView sets all five together,
        // that one check covers the rest.
        super.detachView();
        if (payTypePresenter != null) {
            payTypePresenter.detachView();
            payPresenter.detachView();
            clausePresenter.detachView();
            cancelPresenter.detachView();
            familyPayPresenter.detachView();
        }
    }

    /** The recommended (discounted) registration of the patient. */
    public void loadTipGuahao(Context context, String patientNo) {
        // The dialog opens only when the request is actually sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            TipGuahaoDetailParam param = new TipGuahaoDetailParam();
            param.setCode("app.getRegistrationDetail");
            param.setPatientNo(patientNo);
            // The recommend flag is sent as the string "true".
            param.setRecommend(String.valueOf(true));
            // TipGuahaoCallback, built with this presenter, receives the reply.
            addSubscription(getApiService(context).getTipGuahaoDetail(param), new TipGuahaoCallback(this));
        }
    }

    /** Makes the registration an order; its number comes back in showStatus. */
    public void queryOrderNo(Context context, String registrationId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            TipGuahaoAddToOrderParam param = new TipGuahaoAddToOrderParam();
            param.setCode("app.addRegistrationOrder");
            param.setRegistrationId(registrationId);
            // TipGuahaoStatusCallback, built with this presenter, receives the reply.
            addSubscription(getApiService(context).addToOrder(param), new TipGuahaoStatusCallback(this));
        }
    }

    public void requestPay(Context context) {
        if (payTypePresenter != null) {
            // The pay types come back on the shared view, where the user picks WeChat, Alipay or a
            // family package.
            payTypePresenter.loadPayTypes(context);
        }
    }

    /** With familyPay true, also asks whether a family package can pay the order. */
    public void loadPayOrder(Context context, String orderNo, boolean familyPay) {
        // With familyPay false, nothing is requested here.
        if (familyPayPresenter != null && familyPay) {
            familyPayPresenter.loadFamilyPayType(context, orderNo);
        }
    }

    public void payByWeChat(Context context, String orderNo) {
        if (payPresenter != null) {
            payPresenter.payWithWechat(context, orderNo);
        }
    }

    public void payByAli(Context context, String orderNo) {
        if (payPresenter != null) {
            payPresenter.payWithAlipay(context, orderNo);
        }
    }

    public void payByFamily(Context context, String orderNo, String itemId) {
        if (payTypePresenter != null) {
            // Paying with a family package goes through the pay type helper's queryPayVersion,
            // passing the package's itemId with the order number.
            payTypePresenter.queryPayVersion(context, orderNo, itemId);
        }
    }

    public void refreshOrder(Context context, String orderNo) {
        if (payPresenter != null) {
            // Queries whether the order is paid; PayResultCallback reports the answer on the
            // shared view.
            payPresenter.queryPayResult(context, orderNo);
        }
    }

    /** The registration rules ("back_no"), which the user agrees to before paying. */
    public void loadClause(Context context) {
        if (clausePresenter != null) {
            clausePresenter.loadClause(context, "back_no");
        }
    }

    public void cancelAppointment(Context context, String id) {
        if (cancelPresenter != null) {
            // Cancelling goes to the RegistrationPresenter helper, which receives the id
            // unchanged.
            cancelPresenter.cancelOrder(context, id);
        }
    }
}

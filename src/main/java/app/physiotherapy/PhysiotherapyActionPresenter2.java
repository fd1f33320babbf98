/*
 * Presenter for the physiotherapy action pay screen. It loads action details and submits action
 * orders itself. It also composes three helper presenters, for patient cards, pay types and
 * refunds or payment, which are attached and detached together with its own view. Each request
 * method shows the loading dialog, then subscribes ActionDetailCallback or SubmitOrderCallback.
 * Those callbacks reach the view through the static getters here and close the dialog when done.
 * The helper presenters exist only after attachView, so the forwarding methods do nothing before
 * it.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionDetailParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionSubmitOrderParam;

import app.account.PatientCardPresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;

public class PhysiotherapyActionPresenter2 extends BasePresenter<PhysiotherapyActionPayView> implements PhysiotherapyActionMarker {

    /**
     * Built anew in every attachView and bound to the same view as this presenter; detached in
     * detachView.
     */
    public PatientCardPresenter patientCardPresenter;

    public PayTypePresenter payTypePresenter;

    public RefundPresenter refundPresenter;

    // Accessors for the attached view, used by the request callbacks.
    public static Object getDetailView(PhysiotherapyActionPresenter2 presenter) {
        // Every getter returns the same mView field; the callbacks cast the result to
        // PhysiotherapyActionPayView before using it.
        return presenter.mView;
    }

    public static Object getDetailFinishView(PhysiotherapyActionPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getDetailSuccessView(PhysiotherapyActionPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getSubmitFailureView(PhysiotherapyActionPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getSubmitFinishView(PhysiotherapyActionPresenter2 presenter) {
        return presenter.mView;
    }

    public static Object getSubmitSuccessView(PhysiotherapyActionPresenter2 presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        // super.attachView runs first, so this presenter's view is set before the helpers are
        // created.
        super.attachView(view);
        // Each helper gets the same view, so its results are shown on this screen too.
        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(view);
        payTypePresenter = new PayTypePresenter();
        payTypePresenter.attachView(view);
        refundPresenter = new RefundPresenter();
        refundPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a detachView that comes before any attachView, when no helper has
        // been created.
        if (patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }
        if (payTypePresenter != null) {
            payTypePresenter.detachView();
        }
        if (refundPresenter != null) {
            refundPresenter.detachView();
        }
    }

    /**
     * Forwarding methods check for a helper first, so calls made before attachView are silently
     * dropped.
     */
    public void loadAllPatients(Context ctx) {
        if (patientCardPresenter != null) {
            patientCardPresenter.loadAllPatients(ctx);
        }
    }

    public void loadPayTypes(Context ctx) {
        if (payTypePresenter != null) {
            payTypePresenter.loadPayTypes(ctx);
        }
    }

    public void queryPayResult(Context ctx, String outTradeNo) {
        if (payTypePresenter != null) {
            refundPresenter.queryPayResult(ctx, outTradeNo);
        }
    }

    public void payWithWechat(Context ctx, String outTradeNo) {
        if (refundPresenter != null) {
            refundPresenter.payWithWechat(ctx, outTradeNo);
        }
    }

    public void payWithAlipay(Context ctx, String outTradeNo) {
        if (payTypePresenter != null) {
            refundPresenter.payWithAlipay(ctx, outTradeNo);
        }
    }

    public void loadActionDetail(Context ctx, String type, String id) {
        // No view attached means no dialog and no request.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            PhysiotherapyActionDetailParam param = new PhysiotherapyActionDetailParam();
            // Fixed request code sent with the call; type and id pick which action to fetch.
            param.setCode("app.getLlPromotion");
            param.setType(type);
            param.setId(id);
            // The callback parses the reply, shows contents or an error, and closes the loading
            // dialog shown above.
            addSubscription(getApiService(ctx).getActionDetail(param), new ActionDetailCallback(this));
        }
    }

    public void submitActionOrder(Context ctx, String patientId, String recipeId,
                           String number, String money, String usePayId,
                           String recipeNo, String orderNo, String doctorId,
                           String time, String serviceId, String moneyType) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            // Arguments fill fields by position, not by name. recipeId fills packageId, number
            // fills totalMoney, usePayId fills createUserId, recipeNo fills trackUserId and
            // orderNo fills payUserId. doctorId fills nextOnlineTime, time fills nextVisitTime,
            // serviceId fills ticketId and moneyType fills typeId. Callers must keep this order.
            PhysiotherapyActionSubmitOrderParam param = new PhysiotherapyActionSubmitOrderParam();
            param.setCode("erp.addOrder");
            param.setPatientId(patientId);
            param.setPackageId(recipeId);
            param.setTotalMoney(number);
            param.setMoney(money);
            param.setCreateUserId(usePayId);
            param.setTrackUserId(recipeNo);
            param.setPayUserId(orderNo);
            param.setNextOnlineTime(doctorId);
            param.setNextVisitTime(time);
            param.setTicketId(serviceId);
            param.setTypeId(moneyType);
            // SubmitOrderCallback shows the returned order or an error, then closes the loading
            // dialog.
            addSubscription(getApiService(ctx).submitOrderAction(param), new SubmitOrderCallback(this));
        }
    }
}

/*
 * Presenter for the physiotherapy order detail screen. It sends three requests of its own: order
 * detail, cancellation and refund. For each one it shows the loading dialog, fills a param with an
 * API code string and subscribes a callback from this package. It hands pay-type, refund-payment,
 * deduction and ad work to four helper presenters created in attachView. The static accessors let
 * those callbacks reach the protected mView. The delegating methods do nothing until attachView
 * has run, because the helpers are null before then.
 */
package app.order.detail;

import android.content.Context;

import app.account.AdPresenter;
import app.account.AppointmentPresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ApplyLiliaoRefundParam;
import com.share.kouxiaoer.entity.req.CancelLiliaoOrderParam;
import com.share.kouxiaoer.entity.req.LiliaoTaocanAdParam;
import com.share.kouxiaoer.entity.req.OrderDetailParam;

public class LiliaoOrderPresenter extends BasePresenter<LiliaoDetailView> implements OrderMarker {
    /**
     * The four helpers are null until attachView creates them, and attachView binds each one to
     * the same view as this presenter.
     */
    public PayTypePresenter liliaoPresenter;
    public RefundPresenter refundPresenter;
    public AppointmentPresenter deductionPresenter;
    public AdPresenter adPresenter;

    // Give the callbacks of this package access to the protected view.
    public static Object currentView(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Every accessor here returns the same mView and differs only in name. Each callback picks one
     * for its success, failure or finish path.
     */
    public static Object boundView(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForDetail(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForRefund(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object attachedView(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAd(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForDeduction(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForCancelRefund(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAdLoad(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForRefundResult(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAdResult(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForCancelResult(LiliaoOrderPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        // The base class attaches this presenter's own view first. Then each helper gets a new
        // instance bound to that view, so a second attach replaces the helpers rather than reusing
        // them.
        super.attachView(iBaseView);
        liliaoPresenter = new PayTypePresenter();
        liliaoPresenter.attachView(iBaseView);
        refundPresenter = new RefundPresenter();
        refundPresenter.attachView(iBaseView);
        deductionPresenter = new AppointmentPresenter();
        deductionPresenter.attachView(iBaseView);
        adPresenter = new AdPresenter();
        adPresenter.attachView(iBaseView);
    }

    @Override
    public void detachView() {
        // This presenter detaches first, then each helper in turn. The null checks let detach run
        // even when attachView never did.
        super.detachView();
        if (liliaoPresenter != null) {
            liliaoPresenter.detachView();
        }
        if (refundPresenter != null) {
            refundPresenter.detachView();
        }
        if (deductionPresenter != null) {
            deductionPresenter.detachView();
        }
        if (adPresenter != null) {
            adPresenter.detachView();
        }
    }

    public void queryDeduction(Context context, String orderNum, boolean doRefresh) {
        // Both conditions must hold. With doRefresh false the call sends nothing; for example,
        // queryDeduction(ctx, "A1", false) does no work.
        if (deductionPresenter != null && doRefresh) {
            deductionPresenter.loadFamilyPayType(context, orderNum);
        }
    }

    public void cancelLiliaoOrder(Context context, String numb) {
        // Without an attached view nothing is sent, so the loading dialog is never opened with no
        // view left to dismiss it.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CancelLiliaoOrderParam param = new CancelLiliaoOrderParam();
            // The code string selects the server operation, and the order number given to this
            // method is sent as RecipelNo.
            param.setCode("app.delTnOrder");
            param.setRecipelNo(numb);
            // addSubscription ties the request to this presenter. LiliaoCancelCallback then
            // handles the reply and dismisses the dialog.
            addSubscription(getApiService(context).cancelLiliaoOrder(param), new LiliaoCancelCallback(this));
        }
    }

    public void loadAd(Context context, String orderNum) {
        if (adPresenter != null) {
            adPresenter.checkRefund(context, orderNum);
        }
    }

    public void queryRefund(Context context, String orderNum) {
        if (refundPresenter != null) {
            refundPresenter.payWithAlipay(context, orderNum);
        }
    }

    public void cancelRefundPresenter(Context context, String liliaoOrderNum) {
        if (liliaoPresenter != null) {
            refundPresenter.payWithWechat(context, liliaoOrderNum);
        }
    }

    public void loadLiliaoAd(Context context, String patientNum) {
        if (isViewAttached()) {
            // An empty patient number, as TextFormatUtils.isEmpty judges it, returns before the
            // loading dialog opens, so no dialog is left showing.
            if (TextFormatUtils.isEmpty(patientNum)) {
                return;
            }
            mView.showLoadingDialog();
            LiliaoTaocanAdParam param = new LiliaoTaocanAdParam();
            param.setCode("app.orderDetailPageAD");
            param.setPatientNo(patientNum);
            // LiliaoTaocanAdCallback receives the reply, shows the package ad on status "0", and
            // dismisses the dialog.
            addSubscription(getApiService(context).getLiliaoTaocanAd(param), new LiliaoTaocanAdCallback(this));
        }
    }

    public void loadPhysioDetail(Context context, String recipelNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            OrderDetailParam param = new OrderDetailParam();
            // The detail lookup uses its own code string, with the recipe number sent as OrderNo.
            param.setCode("app.getPhysiotherapyByOrderNo");
            param.setOrderNo(recipelNo);
            // LiliaoCallback handles the detail reply for this request.
            addSubscription(getApiService(context).getOrderDetail(param), new LiliaoCallback(this));
        }
    }

    public void checkRefund(Context context, String recipeNo) {
        if (liliaoPresenter != null) {
            refundPresenter.queryPayResult(context, recipeNo);
        }
    }

    public void queryLiliao(Context context, String tnOrderNo, String state) {
        if (liliaoPresenter != null) {
            // The order number and state are passed unchanged to the pay-type helper.
            liliaoPresenter.queryPayVersion(context, tnOrderNo, state);
        }
    }

    public void fetchLiliaoList(Context context) {
        if (liliaoPresenter != null) {
            // This call loads the available pay types through the pay-type helper.
            liliaoPresenter.loadPayTypes(context);
        }
    }

    public void applyLiliaoRefund(Context context, String recipeNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ApplyLiliaoRefundParam param = new ApplyLiliaoRefundParam();
            // The refund request carries its own code string, with the recipe number sent as
            // OrderNo. LiliaoRefundCallback reports the result.
            param.setCode("app.physiotherapyRefund");
            param.setOrderNo(recipeNo);
            addSubscription(getApiService(context).applyRefund(param), new LiliaoRefundCallback(this));
        }
    }
}

/*
 * Presenter for the child-care order detail screen. It sends two requests itself: the order detail
 * and the refund application. Each one opens the loading dialog, fills a param with an API code
 * string and subscribes a callback. It passes pay types, payment, pay-result and clause work on to
 * three helper presenters built in attachView and bound to the same view. The static accessors let
 * this package's callbacks read the protected mView. The delegating methods do nothing until
 * attachView has run, because the helpers stay null before then.
 */
package app.order.detail;

import android.content.Context;

import app.account.ClausePresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ApplyYanghuRefundParam;
import com.share.kouxiaoer.entity.req.OrderDetailParam;

public class YanghuOrderPresenter extends BasePresenter<YanghuDetailView> implements ListenerMarker {
    /**
     * The three helpers are null until attachView runs, and detachView releases each one.
     */
    public PayTypePresenter payTypePresenter;
    public RefundPresenter refundPresenter;
    public ClausePresenter clausePresenter;

    // Give the callbacks of this package access to the protected view.
    public static Object currentView(YanghuOrderPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Each accessor returns the same mView under a different name.
     */
    public static Object boundView(YanghuOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object attachedView(YanghuOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object targetView(YanghuOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object hostView(YanghuOrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object ownerView(YanghuOrderPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        // This presenter's view is attached first. Then each helper is created fresh and bound to
        // the same view, so attaching again replaces the earlier helpers.
        super.attachView(iBaseView);
        payTypePresenter = new PayTypePresenter();
        payTypePresenter.attachView(iBaseView);
        refundPresenter = new RefundPresenter();
        refundPresenter.attachView(iBaseView);
        clausePresenter = new ClausePresenter();
        clausePresenter.attachView(iBaseView);
    }

    @Override
    public void detachView() {
        // This presenter detaches first, then each helper that exists. The null checks let detach
        // run even without an earlier attach.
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
    }

    public void loadPayTypes(Context context) {
        if (payTypePresenter != null) {
            // Loads the available pay types through the pay-type helper.
            payTypePresenter.loadPayTypes(context);
        }
    }

    public void payWithWechat(Context ctx, String yhorderNo) {
        if (refundPresenter != null) {
            // The order number goes to the refund helper's WeChat payment call unchanged.
            refundPresenter.payWithWechat(ctx, yhorderNo);
        }
    }

    public void payWithAlipay(Context context, String yhOrderNo) {
        if (payTypePresenter != null) {
            refundPresenter.payWithAlipay(context, yhOrderNo);
        }
    }

    public void loadClause(Context ctx, String key) {
        if (clausePresenter != null) {
            // The key selects which clause the clause helper loads.
            clausePresenter.loadClause(ctx, key);
        }
    }

    public void loadOrderDetail(Context ctx, String yhOrdNo) {
        // Without an attached view nothing is sent, so the dialog is only opened when a view can
        // dismiss it.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            OrderDetailParam param = new OrderDetailParam();
            // This code string selects the child-care order lookup, and the order number is sent
            // as OrderNo.
            param.setCode("app.getTzglOrdersByOrderNo");
            param.setOrderNo(yhOrdNo);
            // YanghuCallback handles the reply to this detail request.
            addSubscription(getApiService(ctx).getOrderDetail(param), new YanghuCallback(this));
        }
    }

    public void queryPayResult(Context context, String yhorderNo) {
        if (payTypePresenter != null) {
            refundPresenter.queryPayResult(context, yhorderNo);
        }
    }

    public void applyRefund(Context ctx, String yhOrdNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ApplyYanghuRefundParam param = new ApplyYanghuRefundParam();
            // The refund uses its own code string with the same order number field.
            param.setCode("app.childCareOrderRefund");
            param.setOrderNo(yhOrdNo);
            // YanghuStatusCallback reports the outcome of this refund request.
            addSubscription(getApiService(ctx).applyRefund(param), new YanghuStatusCallback(this));
        }
    }
}

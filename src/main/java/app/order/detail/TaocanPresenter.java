/*
 * Drives the package order detail screen. attachView builds pay-type, refund and clause helpers on
 * the shared view, and detachView detaches them. The payment and clause methods forward to those
 * helpers and do nothing before attachView. loadPackageByOrderNo sends its own request and lets
 * TaocanCallback deliver the package or an error through getView.
 */
package app.order.detail;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.OrderDetailParam;

import app.account.ClausePresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;

public class TaocanPresenter extends BasePresenter<TaocanView> implements TaocanPresenterContract {

    /**
     * These fields are null until attachView, which creates new instances on every attach;
     * detachView does not clear them.
     */
    public PayTypePresenter payTypePresenter;
    public RefundPresenter refundPresenter;
    public ClausePresenter clausePresenter;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);

        this.payTypePresenter = new PayTypePresenter();
        this.payTypePresenter.attachView(view);

        this.refundPresenter = new RefundPresenter();
        this.refundPresenter.attachView(view);

        this.clausePresenter = new ClausePresenter();
        this.clausePresenter.attachView(view);
    }

    @Override
    public void detachView() {
        // The null checks allow a detach with no earlier attach.
        super.detachView();

        if (this.payTypePresenter != null) {
            this.payTypePresenter.detachView();
        }

        if (this.refundPresenter != null) {
            this.refundPresenter.detachView();
        }

        if (this.clausePresenter != null) {
            this.clausePresenter.detachView();
        }
    }

    public void loadPayTypes(Context context) {
        if (null != this.payTypePresenter) {
            this.payTypePresenter.loadPayTypes(context);
        }
    }

    public void payWithWechat(Context context, String recordId) {
        // The guard tests payTypePresenter but refundPresenter is called; attachView sets both
        // together.
        if (null != this.payTypePresenter) {
            this.refundPresenter.payWithWechat(context, recordId);
        }
    }

    /**
     * Does nothing until attachView has created clausePresenter.
     */
    public void loadClause(Context context, String key) {
        if (null != this.clausePresenter) {
            this.clausePresenter.loadClause(context, key);
        }
    }

    public void queryPayResult(Context context, String recordId) {
        // Same guard pairing as payWithWechat.
        if (null != this.payTypePresenter) {
            this.refundPresenter.queryPayResult(context, recordId);
        }
    }

    public void payWithAlipay(Context context, String recordId) {
        if (null != this.refundPresenter) {
            this.refundPresenter.payWithAlipay(context, recordId);
        }
    }

    public void loadPackageByOrderNo(Context context, String orderNo) {
        // The call is dropped when no view is attached. Otherwise it queries the package by order
        // number, and TaocanCallback's onFinish closes the dialog opened here.
        if (isViewAttached()) {
            this.mView.showLoadingDialog();
            OrderDetailParam postParam = new OrderDetailParam();
            postParam.setCode("app.getPackageByOrderNo");
            postParam.setOrderNo(orderNo);
            addSubscription(getApiService(context).getOrderDetail(postParam), new TaocanCallback(this));
        }
    }

    // 供回调访问当前视图
    public TaocanView getView() { return mView; }
}

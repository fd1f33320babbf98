/*
 * Opens a loading dialog, sends a pay or query request for one order number, and hands the reply
 * to a separate callback object. The callback is built with this presenter and reports to its
 * view. The WeChat order goes to PayOrderCallback, the Alipay order to PayOrderDetailPresenter,
 * and the pay result query to PayResultCallback. Each request goes out only while a view is
 * attached. The static accessors give other classes the attached view as an Object, which they
 * cast.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.CreateAlipayOrderParam;
import com.share.kouxiaoer.entity.req.CreateWXPayOrderParam;
import com.share.kouxiaoer.entity.req.PayResultParam;
import com.share.kouxiaoer.retrofit.HttpConfig;

/**
 * Pays an order: signs a WeChat or Alipay pay order for an order number, and queries the order's
 * pay result afterwards. The order screens hold one and share their view with it.
 */
public class RefundPresenter extends BasePresenter<PayOrderView> implements PayOrderContract {

    /**
     * Each accessor returns the same mView; callers cast it to the view type they need.
     */
    public static Object viewForRefresh(RefundPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForPolling(RefundPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFailure(RefundPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(RefundPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Requests a signed WeChat pay order for orderNo.
     */
    public void payWithWechat(Context context, String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CreateWXPayOrderParam param = new CreateWXPayOrderParam();
            param.setCode(HttpConfig.CREATE_WXPAY_ORDER);
            param.setOrderNo(orderNo);
            // PayOrderCallback, built with this presenter, receives the reply.
            addSubscription(getApiService(context).createWXPayOrderInfo(param), new PayOrderCallback(this));
        }
    }

    public void payWithAlipay(Context context, String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CreateAlipayOrderParam param = new CreateAlipayOrderParam();
            param.setCode(HttpConfig.CREATE_ALIPAY_ORDER);
            param.setOrderNo(orderNo);
            // PayOrderDetailPresenter reports the Alipay order or the failure to this presenter's
            // view and closes the dialog.
            addSubscription(getApiService(context).createAlipayOrderInfo(param), new PayOrderDetailPresenter(this));
        }
    }

    /**
     * Asks the server whether the order has been paid, for example after returning from a pay app.
     */
    public void queryPayResult(Context context, String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            PayResultParam param = new PayResultParam();
            param.setCode(HttpConfig.QUERY_ORDER_PAY_RESULT);
            param.setOrderNo(orderNo);
            // PayResultCallback hands the result, or the error, to the view and closes the dialog.
            addSubscription(getApiService(context).queryOrderPayResult(param), new PayResultCallback(this));
        }
    }
}

/*
 * Presenter for OrderDetailWuliuView that fetches an order's detail and hands the result to
 * WuliuDetailCallback. attachView creates a PayTypePresenter and a RefundPresenter and attaches
 * both to the same view. detachView detaches all three. loadOrderDetail sends a request only while
 * a view is attached.
 */
package app.order.detail;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.OrderDetailParam;

import app.account.PayTypePresenter;
import app.account.RefundPresenter;

/**
 * 物流页面逻辑处理类
 */
public class WuliuPresenter extends BasePresenter<OrderDetailWuliuView> implements OrderWuliuMarker {

    public PayTypePresenter wuliuModel;
    public RefundPresenter orderModel;

    /**
     * The three getters all return mView; they give WuliuDetailCallback access to the view.
     */
    public static OrderDetailWuliuView getLoadingView(WuliuPresenter presenter) {
        return presenter.mView;
    }

    public static OrderDetailWuliuView getErrorView(WuliuPresenter presenter) {
        return presenter.mView;
    }

    public static OrderDetailWuliuView getWuliuView(WuliuPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        wuliuModel = new PayTypePresenter();
        wuliuModel.attachView(view);
        orderModel = new RefundPresenter();
        orderModel.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover detachView being called before attachView has created the helpers.
        if (wuliuModel != null) {
            wuliuModel.detachView();
        }
        if (orderModel != null) {
            orderModel.detachView();
        }
    }

    /**
     * 获取订单详情
     */
    public void loadOrderDetail(Context context, final String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            OrderDetailParam param = new OrderDetailParam();
            // The request is identified by the code app.getOrderDetail plus the order number.
            param.setCode("app.getOrderDetail");
            param.setOrderNo(orderNo);
            addSubscription(getApiService(context).getOrderDetail(
                    param), new WuliuDetailCallback(WuliuPresenter.this));
        }
    }
}

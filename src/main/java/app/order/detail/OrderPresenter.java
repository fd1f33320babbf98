/*
 * Drives the merged order list screen through a MergePayView. loadOrderList and
 * queryMergePayResult send their own requests through addSubscription. The payment calls forward
 * to helpers, passing the order numbers joined into one comma-separated string. The static
 * accessors let callbacks such as OrderContentCallback reach mView.
 */
package app.order.detail;

import android.content.Context;
import android.text.TextUtils;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.MergePayResultParam;
import com.share.kouxiaoer.entity.req.OrderListParam;

import java.util.List;

import app.account.PayTypePresenter;
import app.account.RefundPresenter;
import app.account.RegistrationPresenter;

/**
 * Presenter for the merged order list. Pay type and merge pay requests go to helper
 * presenters that share this view.
 */
public class OrderPresenter extends BasePresenter<MergePayView>
        implements RefundEventMarker {
    /**
     * These helpers stay null until attachView, so the methods guarded by the null checks do
     * nothing before then.
     */
    public PayTypePresenter payTypePresenter;
    public RefundPresenter refundPresenter;
    public RegistrationPresenter registrationPresenter;

    @Override
    public void attachView(IBaseView mView) {
        // The base attach runs first. Three new helpers are then created on every attach, and each
        // is attached to this same view.
        super.attachView(mView);
        payTypePresenter = new PayTypePresenter();
        payTypePresenter.attachView(mView);
        refundPresenter = new RefundPresenter();
        refundPresenter.attachView(mView);
        registrationPresenter = new RegistrationPresenter();
        registrationPresenter.attachView(mView);
    }

    @Override
    public void detachView() {
        // Only helpers that exist are detached, which covers a detach without an earlier attach.
        super.detachView();
        if (payTypePresenter != null) {
            payTypePresenter.detachView();
        }
        if (refundPresenter != null) {
            refundPresenter.detachView();
        }
        if (registrationPresenter != null) {
            registrationPresenter.detachView();
        }
    }

    public void loadPayInfo(Context context) {
        if (payTypePresenter != null) {
            payTypePresenter.loadPayTypes(context);
        }
    }

    /**
     * Joins the order numbers with commas: for example, ["A1", "B2"] becomes "A1,B2", and an empty
     * list becomes "". That single string is passed to the refund helper.
     */
    public void payWithWechat(Context context, List<String> orderNos) {
        if (payTypePresenter != null) {
            refundPresenter.payWithWechat(context, TextUtils.join(",", orderNos));
        }
    }

    /**
     * Sends the list of order numbers with its method code, and MergePayCallback handles the
     * reply. Unlike loadOrderDetail in the lab presenter, no loading dialog is shown here.
     */
    public void queryMergePayResult(Context context, List<String> orderNos) {
        if (isViewAttached()) {
            MergePayResultParam param = new MergePayResultParam();
            param.setCode("app.getPayRetByOrderNos");
            param.setOrderNos(orderNos);
            addSubscription(getApiService(context).queryOrderMergePayResult(param),
                    new MergePayCallback(this));
        }
    }

    public void payWithAlipay(Context context, List<String> orderNos) {
        if (refundPresenter != null) {
            refundPresenter.payWithAlipay(context, TextUtils.join(",", orderNos));
        }
    }

    /**
     * current and size go into the request unchanged, alongside a fixed type list, status "0" and
     * referer. The application context must be a KXEApplication because it is cast before use; the
     * null check after the cast only decides whether the user id is added.
     */
    public void loadOrderList(Context context, int current, int size) {
        if (isViewAttached()) {
            OrderListParam param = new OrderListParam();
            param.setCode("app.pageOrderV2");
            param.setTypeList("2,3,4,7,8,10,11,12");
            param.setCurrent(current);
            param.setSize(size);
            param.setStatus("0");
            param.setReferer("android");
            BaseApplication kxeApplication = (KXEApplication) context.getApplicationContext();
            if (kxeApplication != null) {
                param.setUserId(kxeApplication.getStoredUserId());
            }
            addSubscription(getApiService(context).getOrderList(param),
                    new OrderContentCallback(this));
        }
    }

    /**
     * Typed getter for the attached view. The static accessors below return the same field as
     * Object, for callbacks to cast.
     */
    public MergePayView getView() {
        return mView;
    }

    public static Object getPayView(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object getMergeView(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object getWuliuView(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object getLoadFailureView(OrderPresenter presenter) {
        return presenter.mView;
    }

    public static Object getLoadSuccessView(OrderPresenter presenter) {
        return presenter.mView;
    }
}

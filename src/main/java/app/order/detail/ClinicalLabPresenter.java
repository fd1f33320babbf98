/*
 * Presenter for the clinical lab order screen, bound to a JianchaView. On attach it creates a
 * PayTypePresenter and a RefundPresenter and attaches both to the same view, and several public
 * calls forward to one of them. loadOrderDetail and applyRefund send their own requests instead:
 * each shows a loading dialog first and hands the response to a callback class. createBitmap
 * builds the code image on an io thread and delivers it on the main thread. The static accessors
 * expose mView to those callbacks.
 */
package app.order.detail;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ApplyRefundParam;
import com.share.kouxiaoer.entity.req.OrderDetailParam;

import app.account.PayTypePresenter;
import app.account.RefundPresenter;

public class ClinicalLabPresenter extends BasePresenter<JianchaView>
        implements PackageEventMarker {
    /**
     * Stays null until the first attachView, so the methods that check these helpers do nothing if
     * called before then.
     */
    public PayTypePresenter clinicalLabHelper;
    public RefundPresenter refundHelper;

    @Override
    public void attachView(IBaseView view) {
        // The base attach runs first so this presenter holds the view before the helpers exist.
        // Each helper is then attached to the same view object, and new helpers are created on
        // every attach.
        super.attachView(view);
        clinicalLabHelper = new PayTypePresenter();
        clinicalLabHelper.attachView(view);
        refundHelper = new RefundPresenter();
        refundHelper.attachView(view);
    }

    @Override
    public void detachView() {
        // Only helpers that exist are detached, so a detach without an earlier attach does not
        // fail on null.
        super.detachView();
        if (clinicalLabHelper != null) {
            clinicalLabHelper.detachView();
        }
        if (refundHelper != null) {
            refundHelper.detachView();
        }
    }

    public void loadClinicalInfo(Context context) {
        if (clinicalLabHelper != null) {
            clinicalLabHelper.loadPayTypes(context);
        }
    }

    public void queryWuliuInfo(Context context, String refundNo) {
        if (refundHelper != null) {
            refundHelper.payWithWechat(context, refundNo);
        }
    }

    /**
     * Maybe.create runs BitmapLoader.subscribe on the io scheduler and delivers its single bitmap
     * or error to BitmapCallback on the main thread, where the view may be touched. Each call
     * starts its own independent build.
     */
    public void createBitmap(Context context, String path) {
        Maybe.create(new BitmapLoader(this, path, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BitmapCallback(this));
    }

    public void queryLab(Context context, String orderNo) {
        if (clinicalLabHelper != null) {
            refundHelper.payWithAlipay(context, orderNo);
        }
    }

    /**
     * Does nothing unless a view is attached. The request carries the method code and the order
     * number, and addSubscription hands the reply to JianchaCallback.
     */
    public void loadOrderDetail(Context context, String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            OrderDetailParam param = new OrderDetailParam();
            param.setCode("app.getClinicalLabByOrderNo");
            param.setOrderNo(orderNo);
            addSubscription(getApiService(context).getOrderDetail(param),
                    new JianchaCallback(this));
        }
    }

    public void queryLabInfo(Context context, String refundNo) {
        if (clinicalLabHelper != null) {
            refundHelper.queryPayResult(context, refundNo);
        }
    }

    /**
     * Follows the same pattern as loadOrderDetail, with the refund method code and the refund
     * number set as the id. RefundCallback2 reports the result, and its onFinish dismisses the
     * dialog shown here.
     */
    public void applyRefund(Context context, String refundNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ApplyRefundParam param = new ApplyRefundParam();
            param.setCode("app.clinicalLabRefund");
            param.setId(refundNo);
            addSubscription(getApiService(context).applyJianchaRefund(param),
                    new RefundCallback2(this));
        }
    }

    /**
     * Each static accessor returns the presenter's mView as it is at call time, typed as Object,
     * and callers cast it to JianchaView. A callback that arrives late therefore sees whichever
     * view is attached then, and BitmapCallback checks it for null before the cast.
     */
    public static Object getRefundView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getRefundFailureView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getRefundSuccessView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getLabView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getLabLoadingView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getLabSuccessView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getBitmapView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getBitmapSuccessView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getBitmapErrorCheckView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }

    public static Object getBitmapErrorView(ClinicalLabPresenter presenter) {
        return presenter.mView;
    }
}

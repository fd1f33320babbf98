/*
 * Presenter for the order detail screen. It sends detail, boil, self-take, delivery, address and
 * refund requests through the base presenter's API service, and each result comes back to a
 * callback object that holds this presenter. Each request first checks that a view is attached and
 * shows a loading dialog, then subscribes. The callbacks reach the view through the static
 * accessors and dismiss the dialog in onFinish. attachView also creates three sub-presenters that
 * share the same view. Pay-type, payment and clause calls are forwarded to them, so those calls do
 * nothing until attachView has run.
 */
package app.order.detail;

import android.content.Context;

import app.account.ClausePresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AddressManagementParam;
import com.share.kouxiaoer.entity.req.ApplyKuaidiRefundParam;
import com.share.kouxiaoer.entity.req.ChooseJianyaoParam;
import com.share.kouxiaoer.entity.req.ChooseSelfTakeParam;
import com.share.kouxiaoer.entity.req.ChooseSongyaoParam;
import com.share.kouxiaoer.entity.req.OrderDetailParam;

public class OrderDetailPresenter extends BasePresenter<OrderWuliuView> implements OrderWuliuMarker {
    /**
     * These three are null until attachView, and every forwarding method checks one of them before
     * use. The field names don't match the presenter types they hold, so go by the types.
     */
    public PayTypePresenter logisticsModel;
    public RefundPresenter selfTakeModel;
    public ClausePresenter songyaoModel;

    // Accessors used by the request callbacks to reach the attached view
    public static OrderWuliuView getDetailFailureView(OrderDetailPresenter presenter) {
        // Every accessor in this class returns the same mView field. The name only tells which
        // callback step uses it.
        return presenter.mView;
    }

    public static OrderWuliuView getDetailFinishView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getSongyaoFinishView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getYaopinView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getAddressFailureView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getAddressFinishView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getAddressView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getRefundFailureView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getRefundFinishView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getRefundView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getDetailView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getJianyaoFailureView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getJianyaoFinishView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getJianyaoView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getSelfTakeFailureView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getSelfTakeFinishView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getSelfTakeView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    public static OrderWuliuView getSongyaoFailureView(OrderDetailPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        // The base view is attached first. Each sub-presenter then gets the same view, so their
        // loading and error calls land on this screen too.
        super.attachView(iBaseView);
        logisticsModel = new PayTypePresenter();
        logisticsModel.attachView(iBaseView);
        selfTakeModel = new RefundPresenter();
        selfTakeModel.attachView(iBaseView);
        songyaoModel = new ClausePresenter();
        songyaoModel.attachView(iBaseView);
    }

    @Override
    public void detachView() {
        // The null checks cover a detachView that runs before attachView, when the sub-presenters
        // were never created.
        super.detachView();
        if (logisticsModel != null) {
            logisticsModel.detachView();
        }
        if (selfTakeModel != null) {
            selfTakeModel.detachView();
        }
        if (songyaoModel != null) {
            songyaoModel.detachView();
        }
    }

    /**
     * If attachView has not yet created the model, the call is dropped without any error.
     */
    public void loadPayTypes(Context context) {
        if (logisticsModel != null) {
            logisticsModel.loadPayTypes(context);
        }
    }

    public void payWithWechat(Context context, String payType) {
        if (selfTakeModel != null) {
            selfTakeModel.payWithWechat(context, payType);
        }
    }

    public void payWithAlipay(Context context, String payType) {
        if (logisticsModel != null) {
            selfTakeModel.payWithAlipay(context, payType);
        }
    }

    public void loadClause(Context context, String payType) {
        if (songyaoModel != null) {
            songyaoModel.loadClause(context, payType);
        }
    }

    /**
     * Loads the order by number with code "app.getDrugRecipelByOrderNo". The reply goes to
     * WuliuOrYaopinCallback. When no view is attached, nothing is sent and no dialog is shown.
     */
    public void fetchOrderDetail(Context mContext, String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            OrderDetailParam param = new OrderDetailParam();
            param.setCode("app.getDrugRecipelByOrderNo");
            param.setOrderNo(orderNo);
            addSubscription(getApiService(mContext).getOrderDetail(param),
                    new WuliuOrYaopinCallback(this));
        }
    }

    public void refreshOrderDetail(Context context, String orderNo) {
        if (logisticsModel != null) {
            selfTakeModel.queryPayResult(context, orderNo);
        }
    }

    /**
     * The cancel flag goes both into the request body and into JianyaoCallback. Example:
     * requestJianyao(ctx, "A1", true) sends recipelNo "A1" with cancel true, and the callback is
     * built with true, so its handling can match the request.
     */
    public void requestJianyao(Context context, String orderNo, boolean cancel) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ChooseJianyaoParam param = new ChooseJianyaoParam();
            param.setCode("app.boilDrug");
            param.setRecipelNo(orderNo);
            param.setCancel(cancel);
            addSubscription(getApiService(context).chooseJianyao(param),
                    new JianyaoCallback(this, cancel));
        }
    }

    /**
     * isSelfTake is sent unchanged as the orgTake string under code "app.updateSelfTake". The
     * order number serves as the recipel number.
     */
    public void requestSelfTake(Context context, String orderNo, String isSelfTake) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ChooseSelfTakeParam param = new ChooseSelfTakeParam();
            param.setCode("app.updateSelfTake");
            param.setRecipelNo(orderNo);
            param.setOrgTake(isSelfTake);
            addSubscription(getApiService(context).chooseSelfTake(param),
                    new YaopinCallback(this));
        }
    }

    /**
     * Builds the "app.addLogisticsOrder" request. The address id and songyaoType become the
     * delivery address and logistics type, and uid is sent as the patient number. SongyaoCallback
     * shows the returned order detail.
     */
    public void requestSongyao(Context context, String orderNo, String uid, String addressId, int songyaoType) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ChooseSongyaoParam param = new ChooseSongyaoParam();
            param.setCode("app.addLogisticsOrder");
            param.setRecipelNo(orderNo);
            param.setAddrId(addressId);
            param.setLogisticsType(songyaoType);
            param.setPatientNo(uid);
            addSubscription(getApiService(context).chooseSongyao(param),
                    new SongyaoCallback(this));
        }
    }

    /**
     * Asks only for the default address of the stored user, since getDefault is true. The cancel
     * flag does not go into the request; AddressCallback carries it back to showAddress.
     */
    public void requestAddressList(Context context, boolean cancel) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            AddressManagementParam param = new AddressManagementParam();
            param.setCode("app.getUserAddr");
            param.setGetDefault(true);
            KXEApplication application = (KXEApplication) context.getApplicationContext();
            // If the application context is null, the request goes out without a user id.
            if (application != null) {
                param.setUserId(application.getStoredUserId());
            }
            addSubscription(getApiService(context).getAddressList(param),
                    new AddressCallback(this, cancel));
        }
    }

    /**
     * The order number is sent as the id of the "app.logisticsRefund" request. RefundCallback
     * handles the reply.
     */
    public void applyKuaidiRefund(Context context, String orderNo) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ApplyKuaidiRefundParam param = new ApplyKuaidiRefundParam();
            param.setCode("app.logisticsRefund");
            param.setId(orderNo);
            addSubscription(getApiService(context).applyRefund(param),
                    new RefundCallback(this));
        }
    }

    // Accessors for the request callbacks: each returns the attached view.
    public static OrderWuliuView getWuliuView(OrderDetailPresenter presenter) { return presenter.mView; }
    public static OrderWuliuView getErrorView(OrderDetailPresenter presenter) { return presenter.mView; }
    public static OrderWuliuView getJianyaoErrorView(OrderDetailPresenter presenter) { return presenter.mView; }
    public static OrderWuliuView getJianyaoLoadingView(OrderDetailPresenter presenter) { return presenter.mView; }
    public static OrderWuliuView getLoadingView(OrderDetailPresenter presenter) { return presenter.mView; }
    public static OrderWuliuView getYaopinErrorView(OrderDetailPresenter presenter) { return presenter.mView; }
    public static OrderWuliuView getYaopinLoadingView(OrderDetailPresenter presenter) { return presenter.mView; }
}

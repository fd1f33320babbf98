/*
 * Drives the consult order detail screen. attachView creates four helper presenters on the same
 * view, and detachView detaches them. Seven methods hand the call to one helper and do nothing
 * before attachView. cancelOrder, loadConditionPageTypes, loadOrderDetail and applyRefund run only
 * while a view is attached: each shows the loading dialog, posts a request with a fixed code
 * string, and passes the reply to a callback that reaches the view through getView.
 */
package app.order.detail;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.ApplyFuzhenRefundParam;
import com.share.kouxiaoer.entity.req.CancelFuzhenOrderParam;
import com.share.kouxiaoer.entity.req.ConditionCollectPageTypeListParam;
import com.share.kouxiaoer.entity.req.OrderDetailParam;

import app.account.AdPresenter;
import app.account.AppointmentPresenter;
import app.account.PayTypePresenter;
import app.account.RefundPresenter;

public class ConsultOrderPresenter extends BasePresenter<OrderDetailView> implements OrderActionMarker {

  /**
   * Each helper is null until attachView, and every attachView replaces it with a new instance.
   * detachView detaches the helpers but keeps the references.
   */
  public PayTypePresenter payTypePresenter;
  public RefundPresenter refundPresenter;
  public AppointmentPresenter appointmentPresenter;
  public AdPresenter conditionRepo;

  /**
   * The base attach runs first, then each helper gets the same view, so helper callbacks report to
   * this screen.
   */
  @Override
  public void attachView(IBaseView view) {
    super.attachView(view);

    this.payTypePresenter = new PayTypePresenter();
    this.payTypePresenter.attachView(view);

    this.refundPresenter = new RefundPresenter();
    this.refundPresenter.attachView(view);

    this.appointmentPresenter = new AppointmentPresenter();
    this.appointmentPresenter.attachView(view);

    this.conditionRepo = new AdPresenter();
    this.conditionRepo.attachView(view);
  }

  @Override
  public void detachView() {
    // The null checks let detachView run even if attachView never did.
    super.detachView();
    if (this.payTypePresenter != null) {
      this.payTypePresenter.detachView();
    }
    if (this.refundPresenter != null) {
      this.refundPresenter.detachView();
    }
    if (this.appointmentPresenter != null) {
      this.appointmentPresenter.detachView();
    }
    if (this.conditionRepo != null) {
      this.conditionRepo.detachView();
    }
  }

  /**
   * Loads only when hint is true and attachView has already created appointmentPresenter.
   */
  public void refundIfVisible(Context context, String recordId, boolean hint) {
    if (null != this.appointmentPresenter && hint) {
      AppointmentPresenter appointmentPresenter = this.appointmentPresenter;
      appointmentPresenter.loadFamilyPayType(context, recordId);
    }
  }

  public void cancelOrder(Context context, String recordId) {
    // Without an attached view the call is dropped: no dialog appears and no request is sent.
    if (isViewAttached()) {
      this.mView.showLoadingDialog();
      CancelFuzhenOrderParam postParam = new CancelFuzhenOrderParam();
      // The code string selects the server action and the record id names the order;
      // MergeStatusCallback handles the reply.
      postParam.setCode("app.delRecord");
      postParam.setRecordId(recordId);
      addSubscription(getApiService(context).cancelFuzhenOrder(postParam), new MergeStatusCallback(this));
    }
  }

  public void queryCondition(Context context, String consultId) {
    // Reading the field once keeps the null check and the call on the same reference.
    AdPresenter conditionRepo = this.conditionRepo;
    if (conditionRepo != null) {
      conditionRepo.checkRefund(context, consultId);
    }
  }

  public void payWithAlipay(Context context, String recordId) {
    RefundPresenter refundPresenter = this.refundPresenter;
    if (refundPresenter != null) {
      refundPresenter.payWithAlipay(context, recordId);
    }
  }

  public void payWithWechat(Context context, String recordId) {
    // The guard tests payTypePresenter while refundPresenter does the work. attachView assigns
    // both in one call, so after it has run both are set.
    if (null != this.payTypePresenter) {
      RefundPresenter refundPresenter = this.refundPresenter;
      refundPresenter.payWithWechat(context, recordId);
    }
  }

  public void loadConditionPageTypes(Context context, String consultId) {
    if (isViewAttached()) {
      this.mView.showLoadingDialog();
      ConditionCollectPageTypeListParam postParam = new ConditionCollectPageTypeListParam();
      // ConditionPageTypeCallback shows the returned page types or the error, then dismisses the
      // dialog opened above.
      postParam.setCode("app.listConsultTemplPage");
      postParam.setConsultId(consultId);
      addSubscription(getApiService(context).getConditionConllectPageTypeList(postParam), new ConditionPageTypeCallback(this));
    }
  }

  public void loadOrderDetail(Context context, String orderNo) {
    if (isViewAttached()) {
      this.mView.showLoadingDialog();
      OrderDetailParam postParam = new OrderDetailParam();
      // Looks the record up by order number; FuzhenStatusCallback receives the reply.
      postParam.setCode("app.queryRecordByOrderNo");
      postParam.setOrderNo(orderNo);
      addSubscription(getApiService(context).getOrderDetail(postParam), new FuzhenStatusCallback(this));
    }
  }

  public void queryPayResult(Context context, String recordId) {
    // Same guard pairing as payWithWechat: payTypePresenter is tested, refundPresenter runs the
    // query.
    if (null != this.payTypePresenter) {
      RefundPresenter refundPresenter = this.refundPresenter;
      refundPresenter.queryPayResult(context, recordId);
    }
  }

  /**
   * Does nothing until attachView has created payTypePresenter, which also holds for loadPayTypes.
   */
  public void queryPayVersion(Context context, String orderNo, String payCode) {
    PayTypePresenter payTypePresenter = this.payTypePresenter;
    if (payTypePresenter != null) {
      payTypePresenter.queryPayVersion(context, orderNo, payCode);
    }
  }

  public void loadPayTypes(Context context) {
    PayTypePresenter payTypePresenter = this.payTypePresenter;
    if (payTypePresenter != null) {
      payTypePresenter.loadPayTypes(context);
    }
  }

  public void applyRefund(Context context, String recordId) {
    if (isViewAttached()) {
      this.mView.showLoadingDialog();
      ApplyFuzhenRefundParam postParam = new ApplyFuzhenRefundParam();
      postParam.setCode("app.consultRefund");
      // The record id goes into the param's id field; TaocanStatusCallback handles the refund
      // reply.
      postParam.setId(recordId);
      addSubscription(getApiService(context).applyRefund(postParam), new TaocanStatusCallback(this));
    }
  }

    // 供回调访问当前视图
    public OrderDetailView getView() { return mView; }
}

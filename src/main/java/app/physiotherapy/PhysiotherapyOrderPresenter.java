/*
 * Runs the requests behind the physiotherapy order screens and forwards some work to two helper
 * presenters. Each of its own request methods checks that a view is attached, shows the loading
 * dialog, builds a request parameter with an operation code and subscribes a callback, which later
 * reads the view through the static accessors here. attachView creates a fresh PayTypePresenter
 * and RefundPresenter bound to the same view, and detachView detaches them, so the delegating
 * methods reach a helper only after the first attachView. The accessors all return mView as
 * Object, and callers cast it to the view type they expect.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AlreadyBuyPhysiotherapyNumberParam;
import com.share.kouxiaoer.entity.req.AppointmentPhysiotherapistParam;
import com.share.kouxiaoer.entity.req.NextActionParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionSubmitOrderParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyProjectParam;
import com.share.kouxiaoer.entity.req.SubmitPhysiotherapyProjectOrderParam;

import java.util.List;

import app.account.PayTypePresenter;
import app.account.RefundPresenter;

public class PhysiotherapyOrderPresenter extends BasePresenter<PhysiotherapyActionView>
    implements PhysiotherapyActionMarker2 {

  /**
   * Helper built in attachView; loadPackages forwards to it. It is null until the first
   * attachView.
   */
  public PayTypePresenter actionPresenter;
  /**
   * Helper built in attachView; the payment, result and refund delegations below call it. It is
   * null until the first attachView.
   */
  public RefundPresenter physiotherapistPresenter;

  // Expose the attached view to the request callbacks
  public static Object getRemainingCountFailureView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getRemainingCountFinishView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getRemainingCountSuccessView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getActionsFailureView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getActionsFinishView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getActionsSuccessView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getAppointmentFailureView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  /**
   * getSuccessView, getFailureView and getFinishView are the accessors ProjectPriceCallback casts
   * to PhysiotherapyActionView.
   */
  public static Object getFailureView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getFinishView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getSuccessView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getAppointmentFinishView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getAppointmentSuccessView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getActionOrderFailureView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getActionOrderFinishView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getActionOrderSuccessView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getProjectOrderFailureView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getProjectOrderFinishView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public static Object getProjectOrderSuccessView(PhysiotherapyOrderPresenter presenter) {
    return presenter.mView;
  }

  public void loadProjects(Context context, String callId) {
    // Nothing is sent while no view is attached; the same guard opens each request method below.
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final PhysiotherapyProjectParam param = new PhysiotherapyProjectParam();
      // The given id is the only field set besides the operation code.
      param.setId(callId);
      param.setCode("erp.getPackages");
      // ProjectPriceCallback turns the first returned package into a price summary for
      // showActionContent.
      addSubscription(getApiService(context).getProject(param), new ProjectPriceCallback(this));
    }
  }

  @Override public void attachView(IBaseView view) {
    // The base attach runs first, so mView is set before the helpers attach to the same view.
    super.attachView(view);
    // Each attach builds new helpers, replacing any from an earlier attach.
    actionPresenter = new PayTypePresenter();
    actionPresenter.attachView(view);

    physiotherapistPresenter = new RefundPresenter();
    physiotherapistPresenter.attachView(view);
  }

  @Override public void detachView() {
    // Helpers are detached after the base view; the null checks cover a detachView that comes
    // before any attachView.
    super.detachView();
    if (null != actionPresenter) {
      actionPresenter.detachView();
    }
    if (null != physiotherapistPresenter) {
      physiotherapistPresenter.detachView();
    }
  }

  public void loadPackages(Context context) {
    // Skipped before the first attachView, while the helper is still null.
    if (null != actionPresenter) {
      actionPresenter.loadPayTypes(context);
    }
  }

  public void loadTnDoctors(Context context, String id) {
    // Guarded by the same null check as loadPackages; both helpers are created together in
    // attachView, so before the first attach neither is set.
    if (null != actionPresenter) {
      physiotherapistPresenter.payWithWechat(context, id);
    }
  }

  public void checkPhysiotherapist(Context context, String orgId) {
    if (null != actionPresenter) {
      physiotherapistPresenter.payWithAlipay(context, orgId);
    }
  }

  public void loadRefunds(Context context, String doctorId) {
    if (null != physiotherapistPresenter) {
      physiotherapistPresenter.queryPayResult(context, doctorId);
    }
  }

  public void fetchRemainingCount(Context context, String org, String date, String item,
      boolean isFollowUp, String patientNo) {
    if (isViewAttached()) {
      // The loading dialog is shown before the parameter is built, so it is up before the request
      // is subscribed.
      mView.showLoadingDialog();
      final AlreadyBuyPhysiotherapyNumberParam param = new AlreadyBuyPhysiotherapyNumberParam();
      param.setDate(date);
      // The isFollowUp flag is sent as the getDefault field.
      param.setGetDefault(isFollowUp);
      param.setItem(item);
      param.setOrg(org);
      param.setPatientNo(patientNo);
      param.setCode("app.getSurplusCount");
      // Sent through appointmentPhysiotherapist with an AlreadyBuyPhysiotherapyNumberParam;
      // AlreadyBuyListCallback handles the reply.
      addSubscription(getApiService(context).appointmentPhysiotherapist(param),
          new AlreadyBuyListCallback(this));
    }
  }

  public void fetchActions(Context context, String type, String org, String date, String item) {
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final NextActionParam param = new NextActionParam();
      // Same operation code as PhysiotherapyActionPresenter3's action list, here narrowed by org,
      // date and item as well as type.
      param.setCode("app.getLlPromotion");
      param.setType(type);
      param.setOrg(org);
      param.setDate(date);
      param.setItem(item);
      // PhysiotherapyActionCallback handles the reply, reading the view through this class's
      // accessors.
      addSubscription(getApiService(context).getActionList(param),
          new PhysiotherapyActionCallback(this));
    }
  }

  public void appointPhysiotherapist(Context context, String orgId, String recipelNo, String packageType,
      String id, String content, List<String> ids) {
    if (isViewAttached()) {
      // Uses the labelled loading dialog, as the appointment submit in PhysiotherapistPresenter
      // does.
      mView.showLoadingDialog("预约中...");
      final AppointmentPhysiotherapistParam param = new AppointmentPhysiotherapistParam();
      param.setId(orgId);
      // Same operation code as PhysiotherapistPresenter.submitAppointment, with package, illness
      // text and prediagnosis answer ids added.
      param.setCode("app.tnJoinRecipel");
      param.setPackageId(packageType);
      param.setRecipelNo(recipelNo);
      param.setOrgId(id);
      param.setPresentIllness(content);
      param.setPrediagnosisAnswerIds(ids);
      addSubscription(getApiService(context).appointmentPhysiotherapist(param),
          new SubmitCallback(this));
    }
  }

  public void submitActionOrder(Context context, String actionIds, String recipelType, String count,
      String surplus, String day, String followDate, String physiotherapistId, String permitId,
      String switchDate, String typeId, String refundId) {
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final PhysiotherapyActionSubmitOrderParam param = new PhysiotherapyActionSubmitOrderParam();
      // Order submit coded "erp.addOrder"; every field is a string taken as given, with no parsing
      // or checks here.
      param.setCode("erp.addOrder");
      param.setPatientId(actionIds);
      param.setPackageId(recipelType);
      param.setTotalMoney(count);
      param.setMoney(surplus);
      param.setCreateUserId(day);
      param.setTrackUserId(followDate);
      param.setPayUserId(physiotherapistId);
      param.setNextOnlineTime(permitId);
      param.setNextVisitTime(switchDate);
      param.setTicketId(typeId);
      param.setTypeId(refundId);
      addSubscription(getApiService(context).submitOrderAction(param),
          new PhysiotherapyActionSubmitOrderCallback(this));
    }
  }

  public void submitProjectOrder(Context context, String actionId, String patientId, String recipelType,
      String id, String content, String id1, List<String> ids) {
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final SubmitPhysiotherapyProjectOrderParam param = new SubmitPhysiotherapyProjectOrderParam();
      param.setId(actionId);
      param.setPatientId(patientId);
      param.setFyCode(recipelType);
      param.setCount(content);
      param.setSymptomId(id);
      param.setPresentIllness(id1);
      param.setPrediagnosisAnswerIds(ids);
      // Project order request coded "app.addTnOrderV2", carrying the same illness text and
      // prediagnosis answer id fields as the appointment request.
      param.setCode("app.addTnOrderV2");
      addSubscription(getApiService(context).submitPhysiotherapyProjectOrder(param),
          new ProjectOrderCallback(this));
    }
  }

    // Accessors for the request callbacks: each returns the attached view.
    public static Object getActionView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getAppointmentView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    /**
     * These return the same mView as the accessors above and differ only by name.
     */
    public static Object getBuyView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getCheckView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getCreateView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getNumberView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getOrderView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getPatientView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getPayView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getPriceView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getProjectView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getSubmitView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getSurplusView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getTicketView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
    public static Object getTrackView(PhysiotherapyOrderPresenter presenter) { return presenter.mView; }
}

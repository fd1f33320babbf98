/*
 * Drives the choose-physiotherapist screen with three requests: the physiotherapist list, a check
 * of one physiotherapist, and the appointment submit. Each request method acts only while a view
 * is attached, shows the loading dialog, fills a request parameter including its operation code,
 * and subscribes the matching callback via addSubscription. The callbacks reach the view through
 * the static accessors here, each returning mView as Object for the caller to cast.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AlreadyBuyTaocanActionToAppointmentPhysiotherapistParam;
import com.share.kouxiaoer.entity.req.CheckedPhysiotherapistParam;
import com.share.kouxiaoer.entity.req.PhysiotherapistListParam;

public class PhysiotherapistPresenter extends BasePresenter<ChoosePhysiotherapistView>
    implements PhysiotherapistMarker {

  // Expose the attached view to the request callbacks
  public static Object getListFailureView(PhysiotherapistPresenter presenter) {
    // The list callback uses this trio of accessors; the check and join trios below serve
    // CheckedPhysiotherapistCallback and AppointmentSubmitCallback.
    return presenter.mView;
  }

  public static Object getListFinishView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public static Object getListSuccessView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public static Object getCheckFailureView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public static Object getCheckFinishView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public static Object getCheckSuccessView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public static Object getJoinFailureView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public static Object getJoinFinishView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public static Object getJoinSuccessView(PhysiotherapistPresenter presenter) {
    return presenter.mView;
  }

  public void loadPhysiotherapistList(Context context, String packageId, String doctorId,
      String orgId, String patientId, String recipelNo, String yuyueTime, String type) {
    // Without an attached view the call is a no-op: no dialog and no request.
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final PhysiotherapistListParam param = new PhysiotherapistListParam();
      param.setFyCode(packageId);
      param.setFyType(doctorId);
      param.setOrgId(orgId);
      param.setPatientId(patientId);
      param.setRecipelNo(recipelNo);
      param.setYuyueId(yuyueTime);
      param.setYuyueTime(type);
      // Operation code naming the server action for this list query.
      param.setCode("app.getYuyueDoctorsV2");
      // The callback holds this presenter and reads mView when the reply arrives, not at
      // subscription time.
      addSubscription(getApiService(context).getPhysiotherapistList(param),
          new PhysiotherapistListCallback(this));
    }
  }

  public void submitAppointment(Context context, String id, String recipelNo, String orgId) {
    if (isViewAttached()) {
      // The submit shows a loading dialog with its own text, unlike the other two requests.
      mView.showLoadingDialog("预约中...");
      final AlreadyBuyTaocanActionToAppointmentPhysiotherapistParam param =
          new AlreadyBuyTaocanActionToAppointmentPhysiotherapistParam();
      param.setOrgId(orgId);
      param.setRecipelNo(recipelNo);
      param.setId(id);
      param.setCode("app.tnJoinRecipel");
      // The reply is handled by AppointmentSubmitCallback, whose success path shows the view's
      // no-data state.
      addSubscription(getApiService(context).appointmentPhysiotherapist(param),
          new AppointmentSubmitCallback(this));
    }
  }

  public void checkPhysiotherapistTn(Context context, int position, String czy, String fyCode,
      String fyType, String orgId, String patientId, String recipelNo, String yuyueId,
      String yuyueTime) {
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final CheckedPhysiotherapistParam param = new CheckedPhysiotherapistParam();
      param.setFyCode(fyCode);
      param.setFyType(fyType);
      param.setOrgId(orgId);
      param.setCzy(czy);
      param.setYuyueId(yuyueId);
      param.setPatientId(patientId);
      param.setRecipelNo(recipelNo);
      param.setYuyueTime(yuyueTime);
      param.setCode("app.switchTnDoctor");
      // The position goes only to the callback, not the request, and comes back with the checked
      // result.
      addSubscription(getApiService(context).checkedPhysiotherapist(param),
          new CheckedPhysiotherapistCallback(this, position));
    }
  }
}

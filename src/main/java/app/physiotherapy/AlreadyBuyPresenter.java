/*
 * Presenter that sends one request and hands its reply to AlreadyBuyListPresenterCallback. The
 * three static accessors all return the same mView. That is how the callback's success, failure
 * and finish paths reach one attached view.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.AlreadyBuyPhysiotherapyNumberParam;

public class AlreadyBuyPresenter extends BasePresenter<AlreadyBuyNumberView> implements AppointmentView {
  public static Object getSurplusView(final AlreadyBuyPresenter presenter) {
    return presenter.mView;
  }

  public static Object getListView(final AlreadyBuyPresenter presenter) {
    return presenter.mView;
  }

  public static Object getDetailView(final AlreadyBuyPresenter presenter) {
    return presenter.mView;
  }

  public void fetchSurplusCount(final Context context, final java.lang.String org, final java.lang.String date, final java.lang.String item, final boolean getDefault, final java.lang.String patientNo) {
    // With no view attached nothing is sent, so no loading dialog appears and no callback runs.
    if (this.isViewAttached()) {
      this.mView.showLoadingDialog();
      final AlreadyBuyPhysiotherapyNumberParam param;
      param = new AlreadyBuyPhysiotherapyNumberParam();
      param.setDate(date);
      param.setGetDefault(getDefault);
      param.setItem(item);
      param.setOrg(org);
      param.setPatientNo(patientNo);
      // The code string travels inside the param; the call itself always goes to
      // appointmentPhysiotherapist on the API service.
      param.setCode("app.getSurplusCount");
      this.addSubscription(this.getApiService(context).appointmentPhysiotherapist(param), new AlreadyBuyListPresenterCallback(this));
    }
  }
}

/*
 * Loads one action list for PhysiotherapyActionView2. While a view is attached, loadActionList
 * shows the loading dialog and subscribes a request coded "app.getLlPromotion" with the given
 * type. PhysiotherapyActionCallback2 handles the reply via the three static view accessors.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionParam;

public class PhysiotherapyActionPresenter3 extends BasePresenter<PhysiotherapyActionView2>
    implements AppointmentDetailPresenter {

  // Expose the attached view to the request callbacks
  public static Object getFailureView(PhysiotherapyActionPresenter3 presenter) {
    return presenter.mView;
  }

  public static Object getFinishView(PhysiotherapyActionPresenter3 presenter) {
    return presenter.mView;
  }

  public static Object getSuccessView(PhysiotherapyActionPresenter3 presenter) {
    return presenter.mView;
  }

  public void loadActionList(Context context, String type) {
    // A detached presenter sends nothing and shows no dialog.
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final PhysiotherapyActionParam param = new PhysiotherapyActionParam();
      param.setCode("app.getLlPromotion");
      param.setType(type);
      addSubscription(getApiService(context).getActionList(param),
          new PhysiotherapyActionCallback2(this));
    }
  }
}

/*
 * Loads the self-help question template for SelfHelpYuzhenView. While a view is attached,
 * loadSelfHelpQuestions shows the loading dialog and subscribes a request coded
 * "app.getPhyTherapyTempl" for the given template id. SelfHelpQuestionListCallback later reads the
 * view through the three static accessors.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.SelfHelpYuzhenQuestionListParam;

public class SelfHelpQuestionPresenter extends BasePresenter<SelfHelpYuzhenView>
    implements PhysiotherapyMarker {

  // Expose the attached view to the request callbacks
  public static Object getFailureView(SelfHelpQuestionPresenter presenter) {
    return presenter.mView;
  }

  public static Object getFinishView(SelfHelpQuestionPresenter presenter) {
    return presenter.mView;
  }

  public static Object getSuccessView(SelfHelpQuestionPresenter presenter) {
    return presenter.mView;
  }

  public void loadSelfHelpQuestions(Context context, String id) {
    // With no attached view the call sends nothing.
    if (isViewAttached()) {
      mView.showLoadingDialog();
      final SelfHelpYuzhenQuestionListParam param = new SelfHelpYuzhenQuestionListParam();
      param.setCode("app.getPhyTherapyTempl");
      param.setTemplId(id);
      addSubscription(getApiService(context).getSelfHelpYuzhenQuestionList(param),
          new SelfHelpQuestionListCallback(this));
    }
  }
}

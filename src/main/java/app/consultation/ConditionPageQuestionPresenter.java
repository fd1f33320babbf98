/*
 * Presenter that requests the questions of one condition-collection page, identified by a consult
 * id and a template id. loadConditionQuestions shows the loading dialog and subscribes
 * ConditionPageQuestionCallback, which reads the view back through viewOf.
 */
package app.consultation;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ConditionCollectPageQuestionListParam;

public class ConditionPageQuestionPresenter extends BasePresenter<ConditionPageView> implements ConsultationDetailContract {

    // the callback class lives outside this presenter and cannot read the protected view itself
    public static ConditionPageView viewOf(ConditionPageQuestionPresenter presenter) {
        return presenter.mView;
    }

    public void loadConditionQuestions(Context context, String consultId, String templId) {
        // With no view attached, the call does nothing and no request is sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();

            ConditionCollectPageQuestionListParam param = new ConditionCollectPageQuestionListParam();
            // The fixed code string selects the server operation for this request.
            param.setCode("app.getConsultTemplPageSubset");
            param.setConsultId(consultId);
            param.setTemplId(templId);
            addSubscription(getApiService(context).getConditionConllectPageQuestionList(param),
                    new ConditionPageQuestionCallback( this));
        }
    }
}

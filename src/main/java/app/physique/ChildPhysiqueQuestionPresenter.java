/*
 * Presenter for the questionnaire screen. loadQuestionList and submitAnswers each show the loading
 * dialog, build a request param with its action code and patient data, and subscribe the API call
 * with a callback that holds this presenter. The callbacks reach the view only through the static
 * accessors, and each of these returns BasePresenter's mView. Both requests run only while a view
 * is attached; otherwise the call does nothing.
 */
package app.physique;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ChildBodyConstitutionQuestionAnswerParam;
import com.share.kouxiaoer.entity.req.ChildBodyConstitutionQuestionListParam;

import java.util.Map;

public class ChildPhysiqueQuestionPresenter extends BasePresenter<ChildPhysiqueQuestionView> implements ChildPhysiqueQuestionContract {

    // Accessors that give the callbacks the attached view
    public static Object viewForListFailure(ChildPhysiqueQuestionPresenter presenter) {
        // Each accessor reads mView when the callback calls it, not when the request starts, so it
        // returns whatever view is attached at that moment.
        return presenter.mView;
    }

    public static Object viewForListFinish(ChildPhysiqueQuestionPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForListSuccess(ChildPhysiqueQuestionPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAnswerFailure(ChildPhysiqueQuestionPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAnswerFinish(ChildPhysiqueQuestionPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForAnswerSuccess(ChildPhysiqueQuestionPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void loadQuestionList(Context context, String userId) {
        // Checking attachment first stops the dialog and the request from starting when there is
        // no view to report to.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ChildBodyConstitutionQuestionListParam param = new ChildBodyConstitutionQuestionListParam();
            // The code string names the server action, and it differs for each request this
            // presenter sends.
            param.setCode("health.question.getList");
            param.setPatientId(userId);
            // Each request gets its own new callback, so the list reply and the answer reply are
            // handled separately.
            addSubscription(getApiService(context).getQuestionList(param), new ChildPhysiqueQuestionListCallback(this));
        }
    }

    @Override
    public void submitAnswers(Context context, String userId, String userName, Map<String, Integer> map) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ChildBodyConstitutionQuestionAnswerParam param = new ChildBodyConstitutionQuestionAnswerParam();
            param.setCode("health.record.add");
            param.setPatientId(userId);
            param.setPatientName(userName);
            // Answers are sent as a map from string keys to integer values, exactly as the caller
            // built it.
            param.setList(map);
            // Replies go to ChildPhysiqueAnswerCallback, which shows the returned results or the
            // failure on the view.
            addSubscription(getApiService(context).submitChildBodyConstitutionQuestionAnswer(param), new ChildPhysiqueAnswerCallback(this));
        }
    }
}

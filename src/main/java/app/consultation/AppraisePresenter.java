/*
 * Sends a score and comment for a consultation record, and hands the reply to an AppraiseCallback
 * built with the same recordId. submitAppraise does nothing unless a view is attached. It shows
 * the loading dialog before subscribing, and the callback's onFinish dismisses it.
 */
package app.consultation;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ConditionAppraiseParam;

public class AppraisePresenter extends BasePresenter<AppraiseView> implements AppraiseContract {
    // Give the callbacks access to the attached view
    public static Object viewForError(AppraisePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(AppraisePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSuccess(AppraisePresenter presenter) {
        return presenter.mView;
    }

    public void submitAppraise(Context context, final String recordId, float score, String comment) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            ConditionAppraiseParam param = new ConditionAppraiseParam();
            param.setCode("app.consultEvaluationResult");
            param.setRecordId(recordId);
            param.setEvaluationScore(score);
            param.setEvaluationSuggest(comment);
            addSubscription(getApiService(context).submitAppraise(param), new AppraiseCallback(this, recordId));
        }
    }
}

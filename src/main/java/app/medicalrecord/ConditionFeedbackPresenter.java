/*
 * Drives the condition-feedback screen. Each request first checks that a view is attached, shows
 * its loading dialog, builds a parameter object carrying an action code, and subscribes it with a
 * callback. That callback reports back through the static accessors, which return mView as Object
 * for the callback to cast. Attaching or detaching the view is mirrored on an inner
 * OssTokenPresenter, which requestOssToken forwards to.
 */
package app.medicalrecord;

import app.account.OssTokenPresenter;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AddConditionFeedbackParam;
import com.share.kouxiaoer.entity.req.ConditionFeedbackListParam;

import app.util.TextFormatUtils;

public class ConditionFeedbackPresenter extends BasePresenter<ConditionFeedbackView> implements ConditionFeedbackContract {

    public OssTokenPresenter ossTokenPresenter;

    // Accessors letting the request callbacks reach the attached view
    public static Object getAddFailureView(ConditionFeedbackPresenter presenter) {
        return presenter.mView;
    }

    public static Object getAddFinishView(ConditionFeedbackPresenter presenter) {
        return presenter.mView;
    }

    public static Object getAddSuccessView(ConditionFeedbackPresenter presenter) {
        return presenter.mView;
    }

    public static Object getListFailureView(ConditionFeedbackPresenter presenter) {
        return presenter.mView;
    }

    public static Object getListFinishView(ConditionFeedbackPresenter presenter) {
        return presenter.mView;
    }

    public static Object getListSuccessView(ConditionFeedbackPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView baseView) {
        super.attachView(baseView);
        // Each attach creates a fresh token presenter bound to the same view, replacing any
        // earlier one.
        ossTokenPresenter = new OssTokenPresenter();
        ossTokenPresenter.attachView(baseView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // A detach before any attach leaves the token presenter null, hence the check.
        if (ossTokenPresenter != null) {
            ossTokenPresenter.detachView();
        }
    }

    public void requestOssToken(Context context) {
        // Before the first attachView the token presenter is null, so the token request is skipped.
        if (ossTokenPresenter != null) {
            ossTokenPresenter.requestOssToken(context);
        }
    }

    public void addFeedback(Context context, String patientNo, String cid, String text, String resourceId) {
        // With no attached view the call does nothing, so no dialog is opened and no request is
        // sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();

            AddConditionFeedbackParam param = new AddConditionFeedbackParam();
            param.setCode("app.saveFeedback");
            param.setmBah(patientNo);
            param.setXh(cid);
            param.setFknr(text);
            // tp is set only when resourceId is non-empty; the cast selects the CharSequence
            // overload of isEmpty.
            if (!TextFormatUtils.isEmpty((CharSequence) resourceId)) {
                param.setTp(resourceId);
            }

            // AddFeedbackCallback dismisses the dialog shown above in its onFinish.
            addSubscription(getApiService(context).addConditionFeedback(param), new AddFeedbackCallback(this));
        }
    }

    public void loadFeedbackList(Context context, String patientNo, String cid) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            ConditionFeedbackListParam param = new ConditionFeedbackListParam();
            param.setCode("app.listFeedback");
            param.setPatientNo(patientNo);
            param.setXh(cid);

            // FeedbackListCallback passes a successful list to showFeedbackList and closes the
            // same dialog.
            addSubscription(getApiService(context).getConditionFeedbackList(param), new FeedbackListCallback(this));
        }
    }
}

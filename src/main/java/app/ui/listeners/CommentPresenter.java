/*
 * Presenter for the comment screen. It builds the request parameters for loading and submitting
 * comments, sends them through the API service, and gives each request its own callback object. It
 * also owns a PatientCardPresenter, attached to the same view, for listing patients. The static
 * getters give those callbacks access to the protected view field. They read mView at the moment a
 * reply arrives, not when the request was made.
 */
package app.ui.listeners;

import android.content.Context;

import app.account.PatientCardPresenter;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.CommentListParam;
import com.share.kouxiaoer.entity.req.CommentParam;

public class CommentPresenter extends BasePresenter<CommentView> implements CommentContract {
    public PatientCardPresenter patientCardPresenter;

    /**
     * All five accessors return the same mView and differ only in which callback calls them.
     */
    public static Object getListFailureView(CommentPresenter presenter) {
        return presenter.mView;
    }

    public static Object getListSuccessView(CommentPresenter presenter) {
        return presenter.mView;
    }

    public static Object getSubmitSuccessView(CommentPresenter presenter) {
        return presenter.mView;
    }

    public static Object getSubmitFailureView(CommentPresenter presenter) {
        return presenter.mView;
    }

    public static Object getSubmitFinishView(CommentPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // Each attach creates a fresh child presenter bound to the same view.
        patientCardPresenter = new PatientCardPresenter();
        patientCardPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (patientCardPresenter != null) {
            patientCardPresenter.detachView();
        }
    }

    public void loadAllPatients(Context context) {
        // Does nothing until attachView has created the patient card presenter.
        if (patientCardPresenter != null) {
            patientCardPresenter.loadAllPatients(context);
        }
    }

    public void loadCommentList(Context context, String id, int pageIndex, int pageSize) {
        // Nothing is requested while no view is attached, since no one would be there to show the
        // result.
        if (isViewAttached()) {
            CommentListParam param = new CommentListParam();
            param.setCode("app.pageAdCommentV2");
            // The page index is sent as given: CommentRefreshListener resets it to 1 on refresh
            // and increments it on load more.
            param.setCurrent(pageIndex);
            param.setSize(pageSize);
            param.setAdId(id);
            KXEApplication app = (KXEApplication) context.getApplicationContext();
            // The user id is added only for a logged-in user; otherwise the list is requested
            // without one.
            if (app != null && app.isLogin()) {
                param.setUserId(app.getStoredUserId());
            }
            addSubscription(getApiService(context).getCommentList(param), new CommentListCallback(this));
        }
    }

    public void submitComment(Context context, String id, String patientNo, String patientName, String comment) {
        if (isViewAttached()) {
            // The loading dialog opened here is closed by CommentSubmitCallback.onFinish.
            mView.showLoadingDialog();
            CommentParam param = new CommentParam();
            param.setCode("app.saveAdCommentV2");
            param.setAdId(id);
            param.setPatientNo(patientNo);
            param.setPatientName(patientName);
            param.setContent(comment);
            KXEApplication app = (KXEApplication) context.getApplicationContext();
            // Unlike the list request, the stored user id is set here without a login check.
            if (app != null) {
                param.setUserId(app.getStoredUserId());
            }
            addSubscription(getApiService(context).submitComment(param), new CommentSubmitCallback(this));
        }
    }
}

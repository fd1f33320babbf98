/*
 * Presenter for the ad detail page. It sends the comment list, comment submit and favourite
 * requests, each guarded by isViewAttached and handed to a callback object that holds this
 * presenter. Those callbacks reach the view through the static viewFor accessors. A second
 * presenter for hospital cards is created on every attachView, bound to the same view, and
 * released in detachView, so the two presenters share one view's lifetime.
 */
package app.detail;

import android.content.Context;

import app.account.PatientCardPresenter;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AdFavoriteParam;
import com.share.kouxiaoer.entity.req.CommentListParam;
import com.share.kouxiaoer.entity.req.CommentParam;
import com.share.kouxiaoer.retrofit.HttpConfig;

/**
 * Presenter of the ad detail page: the ad's comments (paged list, sending one), its favourite
 * state, and the user's hospital cards (through a PatientCardPresenter on the same view).
 */
public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * This is null until attachView runs, and it is replaced with a fresh instance on each attach.
     */
    public PatientCardPresenter cardPresenter;

    // The callbacks reach the attached view through these accessors.
    public static CommentView viewForCommentSuccess(CommentPresenter presenter) { return presenter.mView; }
    public static CommentView viewForCommentFailure(CommentPresenter presenter) { return presenter.mView; }
    public static CommentView viewForCommentFinish(CommentPresenter presenter) { return presenter.mView; }
    public static CommentView viewForContentSuccess(CommentPresenter presenter) { return presenter.mView; }
    public static CommentView viewForContentFailure(CommentPresenter presenter) { return presenter.mView; }
    public static CommentView viewForLikeSuccess(CommentPresenter presenter) { return presenter.mView; }
    public static CommentView viewForLikeFailure(CommentPresenter presenter) { return presenter.mView; }
    public static CommentView viewForLikeFinish(CommentPresenter presenter) { return presenter.mView; }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // The card presenter is attached to the very view given to this presenter, so its results
        // land on the same screen.
        cardPresenter = new PatientCardPresenter();
        cardPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // attachView is the only place this field is set, so a detach without an earlier attach
        // finds it null.
        if (cardPresenter != null) {
            cardPresenter.detachView();
        }
    }

    public void loadHospitalCards(Context context) {
        // Before attachView the field is null and no cards are requested.
        if (cardPresenter != null) {
            cardPresenter.loadAllPatients(context);
        }
    }

    public void loadComments(Context context, String adId, int pageIndex, int pageSize) {
        if (isViewAttached()) {
            CommentListParam param = new CommentListParam();
            param.setCode(HttpConfig.COMMENT_LIST);
            param.setAdId(adId);
            param.setCurrent(pageIndex);
            param.setSize(pageSize);
            KXEApplication app = (KXEApplication) context.getApplicationContext();
            // An anonymous user gets the comment list without a user id; only a logged-in user's
            // stored id is sent.
            if (app.isLogin()) {
                param.setUserId(app.getStoredUserId());
            }
            addSubscription(getApiService(context).getCommentList(param), new CommentContentCallback(this));
        }
    }

    public void sendComment(Context context, String adId, String patientNo, String patientName, String content) {
        if (isViewAttached()) {
            // The loading dialog opens before the request, and this method does not close it.
            mView.showLoadingDialog();
            CommentParam param = new CommentParam();
            param.setCode(HttpConfig.SUBMIT_COMMENT);
            param.setAdId(adId);
            param.setPatientNo(patientNo);
            param.setPatientName(patientName);
            param.setContent(content);
            // Unlike loadComments, the stored user id is sent here with no login check.
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            addSubscription(getApiService(context).submitComment(param), new CommentCallback(this));
        }
    }

    public void toggleFavorite(Context context, String adId, boolean favorite) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            AdFavoriteParam param = new AdFavoriteParam();
            param.setCode(HttpConfig.AD_FAVORITE);
            param.setAdId(adId);
            param.setUserId(((KXEApplication) context.getApplicationContext()).getStoredUserId());
            param.setFavorite(favorite);
            // The requested favourite state goes to the callback as well, so it knows which state
            // the reply refers to.
            addSubscription(getApiService(context).adFavorite(param), new CommentLikeCallback(this, favorite));
        }
    }
}

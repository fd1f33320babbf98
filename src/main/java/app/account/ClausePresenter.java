/*
 * Requests the agreement text for a given key. The loading dialog is shown and the request is sent
 * only while a view is attached. The request is a ClauseParam carrying the key and the operation
 * code. The static accessors let ClauseCallback reach mView when the reply arrives.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ClauseParam;

public class ClausePresenter extends BasePresenter<ClauseView> implements PlaceholderContract {

    // The request callback reaches the attached view through these accessors.
    public static Object viewForClause(ClausePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForClauseError(ClausePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForClauseFinish(ClausePresenter presenter) {
        return presenter.mView;
    }

    public void loadClause(Context context, String key) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ClauseParam apiParam = new ClauseParam();
            apiParam.setKey(key);
            apiParam.setCode("app.getUserAgreement");
            // The key goes both into the request and into the callback, so the reply is delivered
            // to the view under the same key.
            addSubscription(getApiService(context).getClauseInfo(apiParam), new ClauseCallback(this, key));
        }
    }
}

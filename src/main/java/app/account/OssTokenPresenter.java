/*
 * Presenter that shows a loading dialog and subscribes an OSS STS token request with an
 * OssTokenCallback. Each of the four static getters returns the same attached view typed as
 * Object, for that callback to cast.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.OssstsTokenParam;

public class OssTokenPresenter extends BasePresenter<OssTokenView> implements OssTokenContract {

    public static Object getOssTokenDismissView(OssTokenPresenter presenter) {
        return presenter.mView;
    }

    public static Object getOssTokenSuccessView(OssTokenPresenter presenter) {
        return presenter.mView;
    }

    public static Object getOssTokenFailView(OssTokenPresenter presenter) {
        return presenter.mView;
    }

    public static Object getOssTokenFinishView(OssTokenPresenter presenter) {
        return presenter.mView;
    }

    public void requestOssToken(Context context) {
        // With no view attached the method returns with no dialog, no request and no later
        // callback.
        if (isViewAttached()) {
            mView.showLoadingDialog();

            OssstsTokenParam param = new OssstsTokenParam();
            param.setCode("app.getOssSTSToken");

            addSubscription(getApiService(context).getOssstsToken(param), new OssTokenCallback(this));
        }
    }
}

/*
 * Combines three helper presenters for the profile screen (account info, third-party binding and
 * storage tokens) with its own head-picture update request. Attaching creates each helper and
 * attaches the same view to it, and detaching detaches them all. The forwarding methods do nothing
 * until attach has run. Head updates go to the API with the stored user id and are answered
 * through a callback that also carries the new head value.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.HeadPicParam;

import app.account.AccountInfoPresenter;
import app.account.BindThreePresenter;
import app.account.OssTokenPresenter;

public class ProfilePresenter extends BasePresenter<ProfileView> implements ProfileContract {

    public AccountInfoPresenter infoPresenter;
    public BindThreePresenter bindThreePresenter;
    public OssTokenPresenter ossTokenPresenter;

    @Override
    public void attachView(IBaseView iBaseView) {
        super.attachView(iBaseView);
        // New helpers are created on every attach, so a second attach replaces the earlier ones.
        bindThreePresenter = new BindThreePresenter();
        bindThreePresenter.attachView(iBaseView);
        infoPresenter = new AccountInfoPresenter();
        infoPresenter.attachView(iBaseView);
        ossTokenPresenter = new OssTokenPresenter();
        ossTokenPresenter.attachView(iBaseView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a detach that happens without any earlier attach.
        if (infoPresenter != null) {
            infoPresenter.detachView();
        }
        if (bindThreePresenter != null) {
            bindThreePresenter.detachView();
        }
        if (ossTokenPresenter != null) {
            ossTokenPresenter.detachView();
        }
    }

    public void requestOssToken(Context context) {
        if (ossTokenPresenter != null) {
            ossTokenPresenter.requestOssToken(context);
        }
    }

    public void loadInfo(Context context) {
        if (infoPresenter != null) {
            infoPresenter.loadAccountInfo(context);
        }
    }

    public void refreshInfo(Context context) {
        if (infoPresenter != null) {
            // Differs from loadInfo only in calling the refresh variant with the argument 1.
            infoPresenter.refreshAccountInfo(context, 1);
        }
    }

    public void bindThreeLogin(Context context, String openid, String unionid, String nickname) {
        if (bindThreePresenter != null) {
            bindThreePresenter.bindThreeLogin(context, openid, unionid, nickname);
        }
    }

    public void modifyHeadPic(Context context, String head) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            HeadPicParam headPicParam = new HeadPicParam();
            headPicParam.setCode("app.updateUserInfo");
            headPicParam.setHead(head);
            BaseApplication application = (KXEApplication) context.getApplicationContext();
            if (application != null) {
                headPicParam.setUserId(application.getStoredUserId());
            }
            // The head value is handed to the callback so that, on success, the view is told which
            // picture was saved.
            addSubscription(getApiService(context).modifyHeadPic(headPicParam), new ProfileUpdateCallback(this, head));
        }
	}

    public ProfileView getView() {
        return mView;
    }
}

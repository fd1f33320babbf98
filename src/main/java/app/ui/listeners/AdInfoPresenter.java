package app.ui.listeners;

import android.content.Context;

import app.account.VersionPresenter;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

/**
 * Passes ad loading to a VersionPresenter that is attached to the same view.
 */
public class AdInfoPresenter extends BasePresenter<AdInfoView> implements AdInfoContract {
    public VersionPresenter repository;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // A new delegate is created on each attach and shares this presenter's view.
        repository = new VersionPresenter();
        repository.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (repository != null) {
            repository.detachView();
        }
    }

    public void loadAdInfo(Context context, String clientId) {
        // Does nothing until attachView has created the delegate.
        if (repository != null) {
            repository.checkVersion2(context, clientId);
        }
    }
}

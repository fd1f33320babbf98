/*
 * Lifecycle calls are mirrored onto a child presenter. attachView creates and attaches it, and
 * detachView detaches it after the base class. checkAppVersion only has an effect between those
 * two calls.
 */
package app.ui.listeners;

import android.content.Context;

import app.account.VersionPresenter;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

/**
 * Passes the app version check to a VersionPresenter that is attached to the same view.
 */
public class AdInfoPresenter extends BasePresenter<AdInfoView> implements AdInfoContract {
    public VersionPresenter versionPresenter;

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // A new child is built on every attach, so a second attach replaces the earlier instance.
        versionPresenter = new VersionPresenter();
        versionPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Guards a detach that arrives before any attach has created the child.
        if (versionPresenter != null) {
            versionPresenter.detachView();
        }
    }

    public void checkAppVersion(Context context, String version) {
        // Before the first attach the field is null and the check is skipped without a result.
        if (versionPresenter != null) {
            versionPresenter.checkVersion(context, version);
        }
    }
}

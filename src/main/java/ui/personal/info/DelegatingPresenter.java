package ui.personal.info;

import android.content.Context;

import app.account.VersionPresenter;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

public class DelegatingPresenter extends BasePresenter<DelegatingView> implements DeductionRecordView {

    public VersionPresenter versionPresenter;

    /**
     * Runs the version presenter's version check; nothing happens until attachView has run.
     */
    public void checkVersion(Context context, String version) {
        if (versionPresenter != null) {
            versionPresenter.checkVersionWithLoading(context, version, true);
        }
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // Each attach creates a new version presenter bound to the same view, so its results reach
        // this presenter's view.
        versionPresenter = new VersionPresenter();
        versionPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (versionPresenter != null) {
            versionPresenter.detachView();
        }
    }

}

package ui.personal.info;

import android.content.Context;

import app.account.VersionPresenter;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

public class DelegatingPresenter extends BasePresenter<DelegatingView> implements DeductionRecordView {

    public VersionPresenter innerPresenter;

    /**
     * Runs the inner presenter's version check; nothing happens until attachView has run.
     */
    public void sendCode(Context context, String userId) {
        if (innerPresenter != null) {
            innerPresenter.checkVersionWithLoading(context, userId, true);
        }
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // Each attach creates a new inner presenter bound to the same view, so its results reach
        // this presenter's view.
        innerPresenter = new VersionPresenter();
        innerPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (innerPresenter != null) {
            innerPresenter.detachView();
        }
    }

}

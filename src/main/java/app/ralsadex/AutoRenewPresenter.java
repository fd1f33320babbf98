/*
 * Presenter for the auto-renewal screen. It sends the cancel-auto-renew request and hands clause
 * loading to an inner ClausePresenter that shares the same view. The inner presenter is created on
 * each attachView and detached together with this one, so loadClause does nothing before the first
 * attach. Results of the cancel request come back through CancelAutoRenewCallback, which reaches
 * the view through view().
 */
package app.ralsadex;

import android.content.Context;

import app.account.ClausePresenter;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.CancelAutoRenewParam;

/**
 * 自动续约页面
 */
public class AutoRenewPresenter extends BasePresenter<AutoRenewView> implements AutoRenewContract {
    public ClausePresenter clausePresenter;

    // 供回调访问当前视图
    AutoRenewView view() {
        return mView;
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        super.attachView(iBaseView);
        clausePresenter = new ClausePresenter();
        clausePresenter.attachView(iBaseView);

    }

    @Override
    public void detachView() {
        super.detachView();
        if (clausePresenter != null) {
            clausePresenter.detachView();
        }
    }

    public void cancelAutoRenew(Context context, String bankCardId) {
        // While the view is detached, no loading dialog opens and no request is sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CancelAutoRenewParam param = new CancelAutoRenewParam();
            param.setCode("app.cancelBankCardBind");
            param.setBankCardId(bankCardId);
            // The callback holds this presenter so it can reach the view when the response
            // arrives.
            addSubscription(getApiService(context).cancelAutoRenew(param), new CancelAutoRenewCallback(this));
        }
    }

    public void loadClause(Context context, String clauseId) {
        if (clausePresenter != null) {
            clausePresenter.loadClause(context, clauseId);
        }
    }

}

/*
 * Presenter for a signed service's page: it loads the service detail, loads clause text through an
 * inner ClausePresenter, and sends plain or forced cancel requests. The request methods return at
 * once when no view is attached; otherwise they show the loading dialog and register the call with
 * a callback. Those callbacks reach the view back through this presenter. The clause presenter is
 * created in attachView and detached in detachView, so loadClause does nothing before the first
 * attach.
 */
package app.ralsadex;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.req.AlreadySigningDetailParam;
import com.share.kouxiaoer.entity.req.CancelService2Param;
import com.share.kouxiaoer.entity.req.CancelServiceParam;

import app.account.ClausePresenter;

public class CancelServicePresenter extends BasePresenter<SigningProjectView> implements CancelServiceContract {

    /**
     * A new instance is made on every attachView, sharing this presenter's view. It is null until
     * then.
     */
    public ClausePresenter clausePresenter;

    // 供回调访问当前视图
    public SigningProjectView getView() {
        return mView;
    }

    @Override
    public void attachView(IBaseView baseView) {
        super.attachView(baseView);

        clausePresenter = new ClausePresenter();
        clausePresenter.attachView(baseView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // This guard covers a detach that comes without an earlier attach, when the field is still
        // null.
        if (null != clausePresenter) {
            clausePresenter.detachView();
        }
    }

    public void loadSigningDetail(Context context, String recordId) {
        if (isViewAttached()) {
            mView.showLoadingDialog();

            AlreadySigningDetailParam param = new AlreadySigningDetailParam();
            param.setCode("app.getMonthlyService");
            param.setRecordId(recordId);

            // ProjectQueryCallback receives this presenter and reads the view through it when the
            // detail reply arrives.
            addSubscription(getApiService(context).alreadySigningDetail(param), new ProjectQueryCallback(this));
        }
    }

    public void loadClause(Context context, String serviceId) {
        if (null != clausePresenter) {
            clausePresenter.loadClause(context, serviceId);
        }
    }

    public void cancelService(Context context, String recordId, boolean delCard) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CancelServiceParam param = new CancelServiceParam();
            param.setCode("app.cancelMonthlyService");
            param.setRecordId(recordId);
            param.setDelCard(delCard);

            // The record id and flag also go to the callback, because its "102" branch returns
            // them to the view.
            addSubscription(getApiService(context).cancelService(param), new CancelServiceCallback(this, recordId, delCard));
        }
    }

    /**
     * Same request code as cancelService, plus the forced flag. The reply is handled without the
     * "102" branch.
     */
    public void cancelServiceForced(Context context, String recordId, boolean delCard, boolean isForced) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            CancelService2Param param = new CancelService2Param();
            param.setCode("app.cancelMonthlyService");
            param.setRecordId(recordId);
            param.setDelCard(delCard);
            param.setForced(isForced);

            // This reply goes to CancelService2Callback, which needs neither the record id nor the
            // delete-card flag.
            addSubscription(getApiService(context).cancelService(param), new CancelService2Callback(this));
        }
    }

    // Accessors for the request callbacks: each returns the attached view.
    public static SigningProjectView failureView(CancelServicePresenter presenter) { return presenter.mView; }
    public static SigningProjectView loadingView(CancelServicePresenter presenter) { return presenter.mView; }
    public static SigningProjectView projectView(CancelServicePresenter presenter) { return presenter.mView; }
}

package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads pay types and forwards pay version queries to a PayVersionPresenter sharing the same view.
 */
public class PayTypePresenter extends BasePresenter<PayTypeView> implements PayTypeContract {

    public PayVersionPresenter delegate;

    // The pay type consumer reaches the attached view through these accessors.
    public static Object viewForPayTypes(PayTypePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForPayTypeError(PayTypePresenter presenter) {
        return presenter.mView;
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // Each attach builds a fresh delegate bound to the same view.
        delegate = new PayVersionPresenter();
        delegate.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (delegate != null) {
            delegate.detachView();
        }
    }

    public void queryPayVersion(Context context, String orderNo, String payCode) {
        // Before the first attach there is no delegate and the query is dropped.
        if (delegate != null) {
            delegate.queryPayVersion(context, orderNo, payCode);
        }
    }

    public void loadPayTypes(Context context) {
        if (isViewAttached()) {
            // The asset is read on a background scheduler and the list delivered on the main
            // thread.
            Flowable.create(new PayTypeSource(this, context), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PayTypeConsumer(this));
        }
    }
}

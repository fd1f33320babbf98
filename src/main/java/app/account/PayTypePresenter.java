/*
 * Loads pay types by reading an asset on the io scheduler and delivering the list on the main
 * thread through PayTypeConsumer. Only one load is tracked at a time. Starting a new one cancels
 * the previous subscription, and detachView cancels the current one. The presenter also owns a
 * PayVersionPresenter delegate that shares its view. The delegate is created on each attach and
 * detached with this presenter. queryPayVersion forwards to the delegate.
 */
package app.account;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

import io.reactivex.BackpressureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class PayTypePresenter extends BasePresenter<PayTypeView> implements PayTypeContract {

    /**
     * Remains null until attachView runs, so queryPayVersion does nothing on a presenter that has
     * never been attached.
     */
    public PayVersionPresenter delegate;

    /**
     * Holds the subscription of the latest loadPayTypes call, so it can be cancelled on a new load
     * or on detach.
     */
    private Subscription payTypesSubscription;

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
        // A new delegate is built on every attach, attached to the same view, so both presenters
        // report to one screen.
        delegate = new PayVersionPresenter();
        delegate.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling stops a pending asset read from delivering after detach, and clearing the
        // field avoids cancelling it a second time later.
        if (payTypesSubscription != null) {
            payTypesSubscription.cancel();
            payTypesSubscription = null;
        }
        if (delegate != null) {
            delegate.detachView();
        }
    }

    public void queryPayVersion(Context context, String orderNo, String payCode) {
        if (delegate != null) {
            delegate.payWithFamilyPackage(context, orderNo, payCode);
        }
    }

    public void loadPayTypes(Context context) {
        if (isViewAttached()) {
            // The source emits a single list, so the BUFFER strategy never has more than that one
            // item to hold.
            Flowable.create(new PayTypeSource(this, context), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            // A second load cancels the first, so only the newest result can reach
                            // the view.
                            if (payTypesSubscription != null) {
                                payTypesSubscription.cancel();
                            }
                            payTypesSubscription = subscription;
                        }
                    })
                    .subscribe(new PayTypeConsumer(this));
        }
    }
}

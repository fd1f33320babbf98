/*
 * Holds the attached view and a set of RxJava subscriptions for one screen. attachView stores the
 * view cast to V and fetches the shared RetrofitClient, which the getApiService overloads use, so
 * those must be called after attachView. addSubscription runs a request on the IO scheduler,
 * delivers results on the Android main thread and tracks the observer so detachView can dispose
 * it.
 */
package com.share.kouxiaoer.common;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.share.kouxiaoer.retrofit.ApiService;
import com.share.kouxiaoer.retrofit.RetrofitClient;

/**
 * Presenter基类
 */
public abstract class BasePresenter<V> {

    public String TAG = getClass().getSimpleName();
    public V mView;
    public CompositeDisposable mCompositeDisposable;
    public RetrofitClient retrofitClient;

    /**
     * 绑定View
     */
    public void attachView(IBaseView view) {
        // Unchecked cast: nothing fails here, but a view that does not implement V throws
        // ClassCastException later where mView is used as V.
        this.mView = (V) view;
        retrofitClient = RetrofitClient.getInstance();
    }

    /**
     * 解除绑定View
     */
    public void detachView() {
        mView = null;
        // Disposing after clearing mView stops pending callbacks; the composite is disposed but
        // kept, so RxJava disposes any observer added to it afterwards at once.
        onUnSubscribe();
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void addSubscription(Observable apiObservable, DisposableObserver subscriber) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The observer is registered before subscribing, so a detach during the request still
        // disposes it.
        mCompositeDisposable.add(subscriber);
        apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void onUnSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    public ApiService getApiService() {
        return retrofitClient.getApi();
    }

    public ApiService getApiService(Context context) {
        return retrofitClient.getApi(context);
    }

    public ApiService getApiService(Context context, String baseUrl) {
        return retrofitClient.getApi(context, baseUrl);
    }

    public ApiService getApiService(Context context, String baseUrl, long timeout) {
        return retrofitClient.getApi(context, baseUrl, timeout);
    }

}

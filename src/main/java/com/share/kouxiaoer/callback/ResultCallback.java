package com.share.kouxiaoer.callback;

import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

/**
 * Observer of one backend call that hands the screen the Resp envelope: onSuccess with the
 * reply, onFailure (or onError) with the code and message of a refused or failed call, then
 * onFinish.
 */
public abstract class ResultCallback<T> extends RxCallback<Response<Resp<T>>> {

    @Override
    public void onSuccess(Response<Resp<T>> response) {
        onSuccess(response.body());
    }

    public abstract void onSuccess(Resp<T> resp);

    @Override
    public void onFailure(String code, String msg) {
        onError(code, msg);
    }

    public void onError(String code, String msg) {
    }

    @Override
    public void onFinish() {
    }
}

/*
 * Turns an RxJava observer into three abstract hooks that subclasses implement: onSuccess,
 * onFailure and onFinish. onNext checks each emitted value. A retrofit Response or a Resp counts
 * as a success only when its code equals "0"; otherwise its code and message go to onFailure. An
 * unsuccessful HTTP Response is wrapped and sent through onError. onError maps known exception
 * types to a fixed code and user message, calls onFailure and then onFinish. onComplete calls
 * onFinish. onProgressing is an empty hook that upload bodies call while sending.
 */
package com.share.kouxiaoer.retrofit;

import retrofit2.Response;

import com.share.kouxiaoer.entity.resp.Resp;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import app.util.LogUtils;
import app.util.ObjectUtils;

import org.json.JSONException;

import retrofit2.HttpException;

import io.reactivex.observers.DisposableObserver;

public abstract class RxCallback<M> extends DisposableObserver<M> {
    public final String TAG = "OkHttp";

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable ex) {
        String e = ex.getMessage();
        // This default code and the throwable's own message are reported for anything not matched
        // below.
        String code = "10000010";// 未知错误类型
        if (ex != null) {
            LogUtils.log(TAG, ex.getMessage() + "");
            // 网络问题
            if (ex instanceof UnknownHostException) {
                code = "10000001"; // 连接服务器失败
                e = "亲，请检查网络是否开启！";
            } else if (ex instanceof SocketTimeoutException) {
                code = "10000004"; // 网络超时
                e = "网络超时,请稍后再试！";
            } else if (ex instanceof ConnectException) {
                code = "10000003"; // 连接服务器失败
                e = "连接服务器超时，请稍后再试！";
            } else if (ex instanceof HttpException) {// HTTP错误
                HttpException httpException = (HttpException) ex;
                // Only 504, 502 and 404 are remapped. Any other status keeps the default code and
                // the exception's own message.
                int c = httpException.code();
                LogUtils.log(getClass().getName(), "code=" + c);
                if (c == 504) {
                    code = "10000002";
                    e = "连接服务器超时，请稍后再试！"; // 服务器错误
                }
                if (c == 502 || c == 404) {
                    code = "10000003";
                    e = "连接服务器异常，请稍后再试！"; // 服务器错误
                }
            } else if (ex instanceof ParseException || ex instanceof JSONException || ex instanceof JSONException) {// 解析错误
                code = "10000005"; // 数据异常
                e = "数据异常，请稍后再试！"; // 数据异常
            }
        }
        // 请求失败监听
        onFailure(code, e);
        // onFinish runs after onFailure, so subclasses handle the failure before any final
        // cleanup.
        onFinish();
    }

    @Override
    public void onNext(M t) {
        // A null value reports the data-error code through onFailure and does not call onFinish.
        if (t!=null) {
            if (t instanceof Response) {
                Response response = (Response) t;
                if (response.isSuccessful()) {// 请求成功
                    // The body is cast to Resp, so a successful Response must carry a Resp body.
                    // When its code is "0", onSuccess receives the whole Response, not just the
                    // body.
                    Resp resp = (Resp) response.body();
                    if (resp != null) {
                        if (ObjectUtils.isEqual(resp.getCode(), "0")) {
                            onSuccess(t);
                        } else {
                            onFailure(resp.getCode(), resp.getMsg());
                        }
                    } else {
                        // A successful response with no body reports its HTTP status as the code,
                        // for example "200" with the status message.
                        onFailure(String.valueOf(response.code()), response.message());
                    }
                } else {// 表示请求失败
                    // A failed Response is wrapped and sent through onError, so it is mapped
                    // like a transport error and also triggers onFinish.
                    HttpException ex = new HttpException(response);
                    onError(ex);
                }
            } else if (t instanceof Resp) {
                // A bare Resp is checked the same way as a Response body: code "0" means success.
                Resp resp = (Resp) t;
                if (resp != null) {
                    if (ObjectUtils.isEqual(resp.getCode(), "0")) {
                        onSuccess(t);
                    } else {
                        onFailure(resp.getCode(), resp.getMsg());
                    }
                } else {
                    onFailure("10000005", "数据异常，请稍后再试！");
                }
            } else {
                // Any other value type reaches onSuccess with no code check.
                onSuccess(t);
            }
        }else {
            onFailure("10000005", "数据异常，请稍后再试！");
        }
    }

    public abstract void onSuccess(M t);

    public abstract void onFailure(String code, String e);

    public abstract void onFinish();

    /**
     * Does nothing by default. RxFileRequestBody calls it on every write with the part number,
     * part count, total length and bytes sent so far.
     */
    public void onProgressing(int totalNumber, int totalMaxNumber, long contentLength, long byte_count) {

    }

}

/*
 * Turns Retrofit's two callbacks into the app's own. onResponse sends a 2xx body down the
 * onSuccess chain unless it is a Resp whose code differs from CODE_SUCCESS. onFailure(Call,
 * Throwable) maps network and HTTP errors to a local code and a user-facing message. The success
 * chain runs from the status-and-headers overload down to onSuccess(data), so a subclass can
 * override whichever level it needs. onFinish follows a success and a transport or HTTP failure,
 * but not a Resp business error.
 */
package com.share.kouxiaoer.retrofit;


import com.share.kouxiaoer.entity.resp.Resp;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import app.util.LogUtils;
import app.util.ObjectUtils;

import okhttp3.Headers;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 返回回调
 *
 * @param <M> 请求返回的Bean
 */

public abstract class RetrofitCallback<M> implements Callback<M> {

    public final String TAG = "OkHttp";

    public abstract void onFailure(String code, String error);

    public void onSuccess(Headers headers, M data){
        onSuccess(data);
    }

    /**
     * onResponse calls this richest overload first; by default it drops the status and passes the
     * call down to onSuccess(headers, data).
     */
    public void onSuccess(int code, Headers headers, M data){
        onSuccess(headers, data);
    }

    public abstract void onSuccess(M data);

    public abstract void onFinish();

    /**
     * FileRequestBody calls this after each chunk written to the network; by default it does
     * nothing.
     */
    public void onProgressing(int number, int maxNumber, long contentLength, long byteCount){}

    @Override
    public void onFailure(Call<M> call, Throwable t) {
        // These defaults stay in place when the throwable matches none of the types below:
        // CODE_ERR_LOCAL_10 with the throwable's own message.
        String code = HttpConfig.CODE_ERR_LOCAL_10;

        String message = t.getMessage();

        if (t != null) {
            t.printStackTrace();
            if (t instanceof UnknownHostException) {
                code = HttpConfig.CODE_ERR_LOCAL_1;
                message = " 亲，请检查网络是否开启！";
            } else if (t instanceof SocketTimeoutException) {
                code = HttpConfig.CODE_ERR_LOCAL_4;
                message = "网络超时,请稍后再试！";
            } else if (t instanceof HttpException) { // 服务器异常
                int httpCode = ((HttpException) t).code();
                LogUtils.d(RetrofitCallback.class.getName(), "code=" + httpCode);
                // A status other than 504, 502 or 404, for example 500, leaves the default code
                // and message unchanged.
                if (httpCode == 504) {
                    code = HttpConfig.CODE_ERR_LOCAL_2;
                    message = "连接服务器超时，请稍后再试！";
                }
                if (httpCode == 502 || httpCode == 404) {
                    code = HttpConfig.CODE_ERR_LOCAL_3;
                    message = "连接服务器异常，请稍后再试！";
                }
            } else if (t instanceof ParseException || t instanceof JSONException || t instanceof JSONException) {
                code = HttpConfig.CODE_ERR_LOCAL_5;
                message = "数据异常，请稍后再试！";
            }

        }
        onFailure(code, message);

        onFinish();
    }

    @Override
    public void onResponse(Call<M> call, Response<M> response) {
        if (response.isSuccessful()) { // 200=<code<300成功情况
            // A body that is not a Resp, including a null body, counts as success. For a Resp with
            // code "103", onFailure("103", msg) runs and the method returns before reaching
            // onFinish.
            if (response.body() instanceof Resp && !(ObjectUtils.equals(((Resp) response.body()).getCode(), HttpConfig.CODE_SUCCESS))) {
                // 业务错误时只回调onFailure，不回调onFinish
                onFailure(((Resp) response.body()).getCode(), ((Resp) response.body()).getMsg());
                return;
            }
            onSuccess(response.code(), response.headers(), response.body());
        } else { // 返回失败
            // Wrapping the response in HttpException reuses the status mapping, so a 502 becomes
            // CODE_ERR_LOCAL_3. That path already calls onFinish, and the return prevents a second
            // call.
            onFailure(call, new HttpException(response));
            return;
        }
        onFinish();
    }

}

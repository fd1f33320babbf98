/*
 * Builds Retrofit ApiService instances behind a lazily created singleton. Every getApi overload
 * ends in the three-argument form, which creates a new OkHttpClient and Retrofit on each call.
 * When omitted, the base URL defaults to AgreementUrls.BASE_URL and the timeout to TIMEOUT. The
 * result is stored in mApiService, so the latest call wins. Device and token headers are added
 * only when a Context is passed, and the logging interceptor is always added after them, so logged
 * requests include those headers.
 */
package com.share.kouxiaoer.retrofit;

import app.config.AgreementUrls;


import android.content.Context;
import android.support.annotation.NonNull;

import com.share.kouxiaoer.KXEApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util.DeviceInfo;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit实例
 */
public class RetrofitClient {

    /**
     * The value is in milliseconds and is applied alike to the connect, read and write timeouts.
     */
    public static final long TIMEOUT = 15 * 1000;

    /**
     * This field is overwritten on every getApi call, whatever URL or timeout was used.
     */
    public ApiService mApiService;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile RetrofitClient mRetrofitClient;

    /**
     * 获取请求头的拦截器
     *
     * @param context 上下文
     * @return 拦截器
     */
    private Interceptor getHeaderInterceptor(final Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // addHeader appends rather than replaces, so any header of the same name already
                // on the request stays next to these.
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Content-Type", "application/json;charset=UTF-8");
                builder.addHeader("Platform", "android");
                builder.addHeader("System-Version", DeviceInfo.getSystemVersion());
                builder.addHeader("System-Type", DeviceInfo.getManufacturer() + "/" + DeviceInfo.getModel());
                builder.addHeader("UUID", DeviceInfo.getUuid(context));
                builder.addHeader("App-Version", "5.6.7");
                // The token header needs both a Context and its application context; a getApi call
                // without a Context never installs this interceptor at all.
                if(context != null && ((KXEApplication)context.getApplicationContext()) != null){
                    builder.addHeader("X-Auth-Token", "YOUR_AUTH_TOKEN");
                }
                return chain.proceed(builder.build());
            }
        };
    }

    public static RetrofitClient getInstance() {
        if (mRetrofitClient == null) {
            synchronized (RetrofitClient.class) {
                if (mRetrofitClient == null) {
                    mRetrofitClient = new RetrofitClient();
                }
            }
        }
        return mRetrofitClient;
    }

    public ApiService getApi() {
        // Passing a null context means requests from this service carry no device or token
        // headers.
        return getApi(null, AgreementUrls.BASE_URL);
    }

    /**
     * 获取Retrofit实例
     *
     * @param context 上下文
     * @return 接口服务
     */
    public ApiService getApi(Context context) {
        return getApi(context, AgreementUrls.BASE_URL);
    }

    /**
     * 获取Retrofit实例
     *
     * @param context  上下文
     * @param hostPort 基础地址
     * @return 接口服务
     */
    public ApiService getApi(Context context, String hostPort) {
        return getApi(context, hostPort, TIMEOUT);
    }

    /**
     * 获取Retrofit实例
     *
     * @param context  上下文
     * @param hostPort 基础地址
     * @param timeOut  超时
     * @return 接口服务
     */
    public ApiService getApi(Context context, String hostPort, long timeOut) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // With connection retries on, OkHttp may write a request body more than once, and
        // FileRequestBody then wraps each new sink it receives.
        builder.retryOnConnectionFailure(true);
        if(context != null) {
            builder.addInterceptor(getHeaderInterceptor(context));
        }
        builder.addInterceptor(getInterceptor());
        // 超时时间
        builder.connectTimeout(timeOut, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeOut, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeOut, TimeUnit.MILLISECONDS);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(builder.build());
        // Retrofit rejects a base URL whose path does not end in '/', so a bad hostPort throws
        // here, before any request is made.
        retrofitBuilder.baseUrl(hostPort);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        mApiService = retrofitBuilder.build().create(ApiService.class);
        return mApiService;
    }

    /**
     * 实例化拦截器
     *
     * @return 日志拦截器
     */
    private Interceptor getInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every call; NONE turns logging off entirely.
        if (AgreementUrls.isDebug()) { // 是否是debug模式，debug模式消息全部传输
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else { // 非debug模式，不需要打印日志
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return loggingInterceptor;
    }
}

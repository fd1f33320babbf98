/*
 * Stand-in for the unserved HTTP helper library the older screens use (HttpClient2), handing on
 * to OkHttp: get / request / sendRequest send the parameters as a GET query, post as a form;
 * the JSON reply is parsed with Gson into the class the call names and handed to the callback
 * on the main thread.
 */
package com.net.http.client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls to get, request and sendRequest all build the same GET, adding the encoded parameters
 * after "?", or after "&" when the URL already has a query; post sends them as a form. send calls
 * onHttpStarted on the caller's thread right away. It then posts to the main looper either the
 * Gson-parsed reply or a failure, and a non-2xx status counts as a failure. The two-argument get
 * hands back raw text instead.
 */
public class HttpClient2 {

    private static final HttpClient2 instance = new HttpClient2();

    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private boolean printLog;
    private boolean enabled = true;

    public static HttpClient2 getInstance() {
        return instance;
    }

    /** A disabled client sends nothing and reports each call as failed. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Logs each request's URL when on. */
    public void setPrintLog(boolean printLog) {
        this.printLog = printLog;
    }

    public void get(String url, RequestParams2 params, HttpCallback2 callback, Class<?> type) {
        send(query(url, params), callback, type);
    }

    public void request(String url, RequestParams2 params, HttpCallback2 callback, Class<?> type) {
        send(query(url, params), callback, type);
    }

    public void sendRequest(String url, RequestParams2 params, HttpCallback2 callback, Class<?> type) {
        send(query(url, params), callback, type);
    }

    public void post(String url, RequestParams2 params, HttpCallback2 callback, Class<?> type) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callback, type);
    }

    public void get(String url, final HttpCallback<String> callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onFailure(e, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                final String body = response.body().string();
                main.post(() -> callback.onSuccess(status, body));
            }
        });
    }

    private static Request query(String url, RequestParams2 params) {
        String q = params == null ? "" : params.toString();
        return new Request.Builder().url(q.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + q).build();
    }

    private void send(Request request, final HttpCallback2 callback, final Class<?> type) {
        if (printLog) {
            Log.d("HttpClient2", request.method() + " " + request.url());
        }
        callback.onHttpStarted();
        if (!enabled) {
            main.post(() -> callback.onHttpFailure(new IOException("client disabled")));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onHttpFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final Object result = gson.fromJson(response.body().string(), type);
                    main.post(() -> callback.onHttpSuccess(result));
                } catch (final Exception e) {
                    main.post(() -> callback.onHttpFailure(e));
                }
            }
        });
    }
}

package com.share.kouxiaoer.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpEntity;

/**
 * The older screens' HTTP calls, on one shared loopj client. Requests are tagged with their
 * context so they can be cancelled together.
 */
public class RequestUtils {

    public static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(15 * 1000);
    }

    public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.get(context, url, params, handler);
    }

    /** Posts a JSON body (a StringEntity); a null entity posts an empty body. */
    public static void postJson(Context context, String url, HttpEntity entity, AsyncHttpResponseHandler handler) {
        client.post(context, url, entity, "application/json", handler);
    }

    /** A form post over plain http. */
    public static void postNoHttps(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(context, url, params, handler);
    }
}

/*
 * Fetches a named hint or notice from the server by GET and parses the JSON reply into a
 * HintEntity with Gson. The result is passed to the given callback on success. Network errors and
 * replies that fail to parse both end in onFailure.
 */
package com.share.kouxiaoer.util;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;

/**
 * 按名称（如 "BackNumberReadme"）向服务端取提示与须知文字
 */
public class HintLoader {

    public interface HintCallback<T> {
        void onSuccess(T t);

        void onFailure();
    }

    private final Context context;

    public HintLoader(Context context) {
        this.context = context;
    }

    public void load(String name, final HintCallback<HintEntity> callback) {
        RequestParams params = new RequestParams();
        params.put("Name", name);
        RequestUtils.get(context, ApiUrls.getUrl(ApiUrls.HINT_PATH), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HintEntity entity;
                try {
                    // Gson signals malformed JSON with a RuntimeException, which is turned into
                    // onFailure here.
                    entity = JsonUtil.fromJson(response, HintEntity.class);
                } catch (RuntimeException e) {
                    callback.onFailure();
                    return;
                }
                // Called outside the try, so an exception thrown by the callback itself is not
                // reported as a parse failure.
                callback.onSuccess(entity);
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable error) {
                callback.onFailure();
            }
        });
    }

    public void loadHint(String name, HintCallback<HintEntity> callback) {
        load(name, callback);
    }
}

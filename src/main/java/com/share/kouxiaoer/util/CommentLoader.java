/*
 * Wraps three server calls for an item's comments: the paged list, collecting, and posting a
 * comment. Every call goes through get. It turns the response into a Result, toasts the server's
 * message when state is not 1, and passes the handler the Result only on success, or null
 * otherwise. load reports a null result as onFailure followed by onFinish(false). collect and
 * submitComment call nothing on failure. loadComments and sendComment only forward to load and
 * submitComment.
 */
package com.share.kouxiaoer.util;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.CommentBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;

import java.util.ArrayList;

/**
 * 资讯的评论列表、发表评论与收藏。服务端应答为 {"state":1,"msg":"","rows":[...]}，state 为 1 时成功。
 * 回调按需重写其中的方法。
 */
public class CommentLoader {
    /**
     * Sent as PageSize and also used to judge whether a page was full.
     */
    public static final int PAGE_SIZE = 10;

    public abstract static class LoadCallback {
        public void onStart() {
        }

        public void onFinish(boolean success) {
        }

        /**
         * onLoaded and onSuccess receive the same list, never null, one after the other.
         */
        public void onLoaded(ArrayList<CommentBean> comments) {
        }

        public void onSuccess(ArrayList<CommentBean> comments) {
        }

        public void onFailure() {
        }

        /** hasMore：这一页已满，可能还有下一页 */
        public void onHasMore(boolean hasMore) {
        }
    }

    public abstract static class CollectCallback {
        public void onCollected() {
        }

        public void onSuccess() {
        }
    }

    public abstract static class SubmitCallback {
        public void onSubmitted() {
        }
    }

    public abstract static class SendCallback {
        public void onSuccess() {
        }
    }

    /**
     * Field names match the response's state, msg and rows keys.
     */
    static class Result {
        int state;
        String msg;
        ArrayList<CommentBean> rows;
    }

    private final Context context;

    public CommentLoader(Context context) {
        this.context = context;
    }

    private interface ResultHandler {
        void onResult(Result result);
    }

    private void get(String path, RequestParams params, final ResultHandler handler) {
        RequestUtils.get(context, ApiUrls.getUrl(path), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                Result result;
                try {
                    // A response that cannot be parsed becomes null and is treated as a failure,
                    // with no toast.
                    result = JsonUtil.fromJson(response, Result.class);
                } catch (RuntimeException e) {
                    result = null;
                }
                // For example, state 0 with a msg shows that msg as a toast, and the handler then
                // gets null.
                if (result != null && result.state != 1) {
                    ToastUtil.show(context, result.msg);
                }
                handler.onResult(result != null && result.state == 1 ? result : null);
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable error) {
                // Transport failures also reach the handler as null, with no toast.
                handler.onResult(null);
            }
        });
    }

    public void load(String sourceId, int pageIndex, final LoadCallback callback) {
        // onStart runs before the request is sent; the other callbacks come later from the HTTP
        // handler.
        callback.onStart();
        RequestParams params = new RequestParams();
        params.put("SourceID", sourceId);
        params.put("PageIndex", String.valueOf(pageIndex));
        params.put("PageSize", String.valueOf(PAGE_SIZE));
        get(UrlConstants.URL_COMMENT_LIST, params, new ResultHandler() {
            @Override
            public void onResult(Result result) {
                if (result == null) {
                    callback.onFailure();
                    callback.onFinish(false);
                    return;
                }
                // A response without rows is treated as an empty page, so onHasMore reports false.
                ArrayList<CommentBean> rows = result.rows == null ? new ArrayList<CommentBean>() : result.rows;
                callback.onLoaded(rows);
                callback.onSuccess(rows);
                // A full page means more may follow: 10 rows gives true and 9 gives false. A last
                // page of exactly 10 rows therefore leads to one extra load that comes back empty.
                callback.onHasMore(rows.size() >= PAGE_SIZE);
                callback.onFinish(true);
            }
        });
    }

    public void loadComments(String sourceId, int pageIndex, LoadCallback callback) {
        load(sourceId, pageIndex, callback);
    }

    public void collect(String sourceId, String patientId, final CollectCallback callback) {
        RequestParams params = new RequestParams();
        params.put("SourceID", sourceId);
        params.put("PatientID", patientId);
        get(UrlConstants.URL_COLLECT, params, new ResultHandler() {
            @Override
            public void onResult(Result result) {
                // On failure nothing is called, so the caller gets no signal of the error.
                if (result != null) {
                    callback.onCollected();
                    callback.onSuccess();
                }
            }
        });
    }

    public void submitComment(String sourceId, String content, String cardId, String patientId, String patientName,
                              final SubmitCallback callback) {
        RequestParams params = new RequestParams();
        params.put("SourceID", sourceId);
        params.put("CommentInfo", content);
        params.put("CardID", cardId);
        params.put("PatientID", patientId);
        params.put("PatientName", patientName);
        get(UrlConstants.URL_COMMENT, params, new ResultHandler() {
            @Override
            public void onResult(Result result) {
                if (result != null) {
                    callback.onSubmitted();
                }
            }
        });
    }

    public void sendComment(String sourceId, String content, String cardId, String patientId, String patientName,
                            final SendCallback callback) {
        // Adapts SubmitCallback to SendCallback: success is passed on as onSuccess, and a failure
        // produces no call.
        submitComment(sourceId, content, cardId, patientId, patientName, new SubmitCallback() {
            @Override
            public void onSubmitted() {
                callback.onSuccess();
            }
        });
    }
}

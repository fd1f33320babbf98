/*
 * Handles the response to a comment request. The body's data field holds a JSON string, which is
 * parsed into a RespData of Comment. Status "0" passes the comment to the view, and any other
 * status goes through onFailure with the server's status and message. If the data is empty or the
 * parse returns null, no view method is called from onSuccess. The view is fetched from the
 * presenter through its static accessors.
 */
package app.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Comment;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;

import retrofit2.Response;

public class CommentCallback extends RxCallback<Response<Resp<String>>> {

    public final CommentPresenter presenter;

    public CommentCallback(CommentPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            // CommentType carries the full generic type, so fastjson builds RespData<Comment>
            // rather than a raw map.
            RespData<Comment> data = JSON.parseObject(resp.getData(), new CommentType(this));
            if (data != null) {
                // The status is compared as a string. For example, "0" shows the comment, while
                // "1" calls showError("1", msg).
                switch (data.getStatus()) {
                    case "0":
                        CommentPresenter.viewForCommentSuccess(presenter).showComment(data.getData());
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        CommentPresenter.viewForCommentFailure(presenter).showError(code, message);
    }

    /**
     * Hides the loading dialog after a comment request finishes.
     */
    @Override
    public void onFinish() {
        CommentPresenter.viewForCommentFinish(presenter).dismissLoadingDialog();
    }
}

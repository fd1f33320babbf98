/*
 * Handles the response to a comment content request. The JSON string in the body's data is parsed
 * into RespData of CommentContent. Status "0" passes the content to the view's showCommentContent,
 * and any other status goes to showFailure with the server's code and message. If the data is
 * empty or the parse returns null, no view call is made.
 */
package app.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.CommentContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;

import retrofit2.Response;

public class CommentContentCallback extends RxCallback<Response<Resp<String>>> {

    public final CommentPresenter presenter;

    public CommentContentCallback(CommentPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            // CommentContentType supplies the generic target, so fastjson returns a typed
            // RespData<CommentContent>.
            RespData<CommentContent> data = JSON.parseObject(resp.getData(), new CommentContentType(this));
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        CommentPresenter.viewForContentSuccess(presenter).showCommentContent(data.getData());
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
        CommentPresenter.viewForContentFailure(presenter).showFailure(code, message);
    }

    /**
     * Unlike the comment and like callbacks, this leaves any loading dialog untouched when the
     * request ends.
     */
    @Override
    public void onFinish() {

    }
}

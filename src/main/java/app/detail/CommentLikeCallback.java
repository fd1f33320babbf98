/*
 * Handles the response to a like request. If the parsed status is "0", it tells the view the like
 * state this callback was built with. Any other status goes to showError, and when the request
 * finishes the loading dialog is hidden.
 */
package app.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Comment;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;

import retrofit2.Response;

public class CommentLikeCallback extends RxCallback<Response<Resp<String>>> {

    public final CommentPresenter presenter;
    /**
     * This is the like state the request set; it is echoed to the view only on status "0".
     */
    public final boolean isLiked;

    public CommentLikeCallback(CommentPresenter presenter, boolean isLiked) {
        super();
        this.presenter = presenter;
        this.isLiked = isLiked;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            // The parsed Comment data is not read. Only the status and message decide what the
            // view gets.
            RespData<Comment> data = JSON.parseObject(resp.getData(), new CommentListType(this));
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        CommentPresenter.viewForLikeSuccess(presenter).setLiked(isLiked);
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
        CommentPresenter.viewForLikeFailure(presenter).showError(code, message);
    }

    @Override
    public void onFinish() {
        CommentPresenter.viewForLikeFinish(presenter).dismissLoadingDialog();
    }
}

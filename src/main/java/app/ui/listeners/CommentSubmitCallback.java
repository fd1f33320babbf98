/*
 * Handles the reply to a comment submit. The data string is parsed as JSON into RespData<Comment>,
 * and on inner status "0" the saved comment is shown. Other statuses go to the submit error
 * display. Whatever the outcome, onFinish closes the loading dialog.
 */
package app.ui.listeners;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Comment;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class CommentSubmitCallback extends RxCallback<Response<Resp<String>>> {
    public final CommentPresenter presenter;

    public CommentSubmitCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> resp = apiResponse.body();
        // An empty data string returns at once, with neither the comment nor an error shown.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        String json = resp.getData();
        RespData<Comment> respData = JSON.parseObject(json, new CommentType(this));
        // A null parse result is also dropped without telling the view.
        if (respData == null) {
            return;
        }
        String status = respData.getStatus();
        // Any status other than "0" is routed to onFailure, so a rejected submit surfaces through
        // showSubmitError with the server's message.
        switch (status) {
            case "0":
                ((CommentView) CommentPresenter.getSubmitSuccessView(presenter)).showComment(respData.getData());
                break;
            default:
                onFailure(respData.getStatus(), respData.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((CommentView) CommentPresenter.getSubmitFailureView(presenter)).showSubmitError(status, msg);
    }

    /**
     * Closes the loading dialog that submitComment opens before sending.
     */
    @Override
    public void onFinish() {
        ((CommentView) CommentPresenter.getSubmitFinishView(presenter)).dismissLoadingDialog();
    }
}

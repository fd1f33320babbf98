/*
 * Handles the comment list reply. The body's data is itself a JSON string, so it is parsed a
 * second time into RespData<CommentContent>. The inner status then decides between showing the
 * content and reporting a list error on the presenter's view.
 */
package app.ui.listeners;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.CommentContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class CommentListCallback extends RxCallback<Response<Resp<String>>> {
    public final CommentPresenter presenter;

    public CommentListCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> resp = apiResponse.body();
        // An empty data string ends the call quietly, with neither content nor an error shown.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        String json = resp.getData();
        RespData<CommentContent> respData = JSON.parseObject(json, new CommentContentType(this));
        // A null parse result is likewise dropped without any message to the view.
        if (respData == null) {
            return;
        }
        String status = respData.getStatus();
        // Only status "0" counts as success; any other value goes through onFailure with the inner
        // status and message.
        switch (status) {
            case "0":
                ((CommentView) CommentPresenter.getListSuccessView(presenter)).showCommentContent(respData.getData());
                break;
            default:
                onFailure(respData.getStatus(), respData.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((CommentView) CommentPresenter.getListFailureView(presenter)).showListError(status, msg);
    }

    /**
     * Nothing needs closing here, because loadCommentList opens no loading dialog.
     */
    @Override
    public void onFinish() {

    }
}

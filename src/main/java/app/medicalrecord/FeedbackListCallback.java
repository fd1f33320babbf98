/*
 * Handles the reply to loadFeedbackList. The body's data string is parsed through
 * FeedbackListTypeRef into a RespData holding a list of ConditionFeedback. Status "0" hands the
 * list to the view's showFeedbackList, other statuses go through onFailure to showError, and
 * onFinish closes the presenter's loading dialog.
 */
package app.medicalrecord;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ConditionFeedback;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class FeedbackListCallback extends RxCallback<Response<Resp<String>>> {

    public final ConditionFeedbackPresenter presenter;

    public FeedbackListCallback(ConditionFeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> model) {
        // Empty data or a null parse result shows neither a list nor an error.
        if (!TextFormatUtils.isEmptyString(model.body().getData())) {
            RespData<List<ConditionFeedback>> result = JSON.parseObject(model.body().getData(), new FeedbackListTypeRef(FeedbackListCallback.this));
            if (result != null) {
                // "0" is the success status
                switch (result.getStatus()) {
                    case "0":
                        ((ConditionFeedbackView) ConditionFeedbackPresenter.getListSuccessView(presenter)).showFeedbackList(result.getData());
                        break;

                    default:
                        onFailure(result.getStatus(), result.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Uses showError, unlike AddFeedbackCallback's showUploadError, although both callbacks talk
     * to the same ConditionFeedbackView.
     */
    @Override
    public void onFailure(String status, String msg) {
        ((ConditionFeedbackView) ConditionFeedbackPresenter.getListFailureView(presenter)).showError(status, msg);
    }

    @Override
    public void onFinish() {
        ((ConditionFeedbackView) ConditionFeedbackPresenter.getListFinishView(presenter)).dismissLoadingDialog();
    }
}

/*
 * Handles the reply to the save-feedback request from ConditionFeedbackPresenter. The body's data
 * string is parsed as JSON into a RespData. A "0" status tells the view to show its empty state,
 * and any other status goes through onFailure to the view's upload error. onFinish closes the
 * loading dialog the presenter opened.
 */
package app.medicalrecord;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class AddFeedbackCallback extends RxCallback<Response<Resp<String>>> {

    public final ConditionFeedbackPresenter presenter;

    public AddFeedbackCallback(ConditionFeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> model) {
        Resp<String> resp = model.body();
        // Empty data or a null parse result ends here without telling the view anything.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData result = JSON.parseObject(resp.getData(), new AddFeedbackTypeRef(this));
            if (result != null) {
                // "0" is the success status
                switch (result.getStatus()) {
                    case "0":
                        ((ConditionFeedbackView) ConditionFeedbackPresenter.getAddSuccessView(presenter)).showEmpty();
                        break;

                    default:
                        onFailure(result.getStatus(), result.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((ConditionFeedbackView) ConditionFeedbackPresenter.getAddFailureView(presenter)).showUploadError(status, msg);
    }

    @Override
    public void onFinish() {
        ((ConditionFeedbackView) ConditionFeedbackPresenter.getAddFinishView(presenter)).dismissLoadingDialog();
    }
}

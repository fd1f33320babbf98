/*
 * Handles the reply to MedicalRecordScorePresenter.loadAssessment. The data string is parsed with
 * AssessmentTypeRef into a RespData holding a MedicalRecordAlreadyScore. A "0" status passes that
 * score to the view's onScoreLoaded, other statuses reach showError through onFailure, and
 * onFinish dismisses the loading dialog.
 */
package app.medicalrecord;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordAlreadyScore;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class AssessmentCallback extends RxCallback<Response<Resp<String>>> {

    public final MedicalRecordScorePresenter presenter;

    public AssessmentCallback(MedicalRecordScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> model) {
        Resp<String> resp = model.body();
        // When data is empty or parses to null, neither a score nor an error reaches the view.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<MedicalRecordAlreadyScore> result = JSON.parseObject(resp.getData(), new AssessmentTypeRef(AssessmentCallback.this));
            if (result != null) {
                // "0" is the success status
                switch (result.getStatus()) {
                    case "0":
                        ((MedicalRecordScoreView) MedicalRecordScorePresenter.getAssessmentSuccessView(presenter)).onScoreLoaded(result.getData());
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
        ((MedicalRecordScoreView) MedicalRecordScorePresenter.getAssessmentFailureView(presenter)).showError(status, msg);
    }

    /**
     * Closes the dialog that loadAssessment opened before subscribing the request.
     */
    @Override
    public void onFinish() {
        ((MedicalRecordScoreView) MedicalRecordScorePresenter.getAssessmentFinishView(presenter)).dismissLoadingDialog();
    }
}

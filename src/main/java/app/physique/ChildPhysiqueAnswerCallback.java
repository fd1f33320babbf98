/*
 * Handles the server reply to a submitted questionnaire. The body's data string is parsed by
 * fastjson into a RespData holding a list of ConstitutionTestResult. Status "0" passes that list
 * to the view's showTestResults, and any other status is sent through onFailure to the view's
 * showFailure. The view is fetched through the presenter's static accessors each time, and
 * onFinish dismisses the loading dialog that submitAnswers showed.
 */
package app.physique;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.ArrayList;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ChildPhysiqueAnswerCallback extends RxCallback<Response<Resp<String>>> {

    public final ChildPhysiqueQuestionPresenter presenter;

    public ChildPhysiqueAnswerCallback(ChildPhysiqueQuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> result) {
        Resp<String> response = result.body();
        // An empty data string skips parsing, so the view gets neither results nor a failure
        // message.
        if (!TextFormatUtils.isEmptyString(response.getData())) {
            String json = response.getData();
            // The TypeReference subclass keeps the generic list type, so fastjson builds
            // ConstitutionTestResult elements rather than untyped maps.
            RespData<ArrayList<ConstitutionTestResult>> data = JSON.parseObject(json, new ChildPhysiqueResultTypeReference(this));
            if (data != null) {
                // Statuses are compared as strings; for example status "1" with msg "busy" becomes
                // onFailure("1", "busy").
                switch (data.getStatus()) {
                    case "0":
                        ((ChildPhysiqueQuestionView) ChildPhysiqueQuestionPresenter.viewForAnswerSuccess(presenter)).showTestResults(data.getData());
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                }

            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((ChildPhysiqueQuestionView) ChildPhysiqueQuestionPresenter.viewForAnswerFailure(presenter)).showFailure(status, msg);
    }

    @Override
    public void onFinish() {
        ((ChildPhysiqueQuestionView) ChildPhysiqueQuestionPresenter.viewForAnswerFinish(presenter)).dismissLoadingDialog();
    }
}

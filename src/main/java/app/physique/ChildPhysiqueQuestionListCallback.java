/*
 * Handles the server reply to a question-list request. The body's data string is parsed into a
 * RespData holding a list of ChildBodyConstitutionQuestion. Status "0" passes the list to the
 * view's showQuestions, and any other status goes through onFailure to showFailure. The view is
 * fetched from the presenter's accessors on each call, and onFinish dismisses the loading dialog
 * started by loadQuestionList.
 */
package app.physique;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ChildBodyConstitutionQuestion;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ChildPhysiqueQuestionListCallback extends RxCallback<Response<Resp<String>>> {

    public final ChildPhysiqueQuestionPresenter presenter;

    public ChildPhysiqueQuestionListCallback(ChildPhysiqueQuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> result) {
        Resp<String> response = result.body();
        // Empty data means nothing is parsed and neither showQuestions nor showFailure is called
        // for this reply.
        if (!TextFormatUtils.isEmptyString(response.getData())) {
            String json = response.getData();
            // Passing the TypeReference subclass keeps the element type, so the list holds
            // ChildBodyConstitutionQuestion objects instead of JSON maps.
            RespData<List<ChildBodyConstitutionQuestion>> data = JSON.parseObject(json, new ChildPhysiqueQuestionListTypeReference(this));
            if (data != null) {
                // For example status "2" with msg "none" is forwarded as onFailure("2", "none")
                // and reaches the view's showFailure.
                switch (data.getStatus()) {
                    case "0":
                        ((ChildPhysiqueQuestionView) ChildPhysiqueQuestionPresenter.viewForListSuccess(presenter)).showQuestions(data.getData());
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                }

            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((ChildPhysiqueQuestionView) ChildPhysiqueQuestionPresenter.viewForListFailure(presenter)).showFailure(status, msg);
    }

    @Override
    public void onFinish() {
        ((ChildPhysiqueQuestionView) ChildPhysiqueQuestionPresenter.viewForListFinish(presenter)).dismissLoadingDialog();
    }
}

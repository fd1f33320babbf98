/*
 * Handles the reply to SelfHelpAnswerPresenter's answer request. It parses the body's JSON data
 * into RespData and routes the outcome to the presenter's view. The view is fetched through one of
 * three static accessors and cast to ConsultationOrderView.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

/**
 * Handles the reply to a submitted self-help answer: status "0" shows the created record, any
 * other status the server's message.
 */
public class SelfHelpAnswerCallback extends RxCallback<Response<Resp<String>>> {
    /**
     * The presenter is kept only so that its static accessors can return the view at the moment a
     * reply arrives.
     */
    public final SelfHelpAnswerPresenter presenter;

    public SelfHelpAnswerCallback(SelfHelpAnswerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        String json = response.body().getData();
        // An empty data string ends onSuccess without touching the view.
        if (TextFormatUtils.isEmptyString(json)) {
            return;
        }
        RespData<AddConsultationRecord2> data = JSON.parseObject(json, new TypeReference<RespData<AddConsultationRecord2>>() {
        });
        if (data != null) {
            if ("0".equals(data.getStatus())) {
                ((ConsultationOrderView) SelfHelpAnswerPresenter.getViewForSuccess(presenter)).showOrderCreated(data.getData());
            } else {
                // A status other than "0", for example "1", is passed to this class's onFailure,
                // so it ends in showFailure exactly like a failed request does.
                onFailure(data.getStatus(), data.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String code, String error) {
        ((ConsultationOrderView) SelfHelpAnswerPresenter.getViewForFail(presenter)).showFailure(code, error);
    }

    /**
     * Closes the loading dialog through the accessor used for this case, once the reply handling
     * has finished.
     */
    @Override
    public void onFinish() {
        ((ConsultationOrderView) SelfHelpAnswerPresenter.getViewForError(presenter)).dismissLoadingDialog();
    }
}

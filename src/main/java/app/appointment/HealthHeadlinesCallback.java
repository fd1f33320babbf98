/*
 * Handles the health-headlines response for HomePresenter. The JSON string in the Resp data is
 * parsed into RespData<HealthHeadlinesContent> through HealthHeadlinesTypeReference. Status "0"
 * passes the content to the view's showHealthHeadlines, and any other status goes through
 * onFailure to showStatusMessage with the code and message. onFinish does nothing, so no loading
 * dialog is dismissed here.
 */
package app.appointment;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class HealthHeadlinesCallback extends RxCallback<Response<Resp<String>>> {
    public final HomePresenter presenter;

    public HealthHeadlinesCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> respApiResponse) {
        Resp<String> body = respApiResponse.body();
        // An empty data string or a null parse result returns without calling the view, so no
        // failure message is shown for those cases either.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String json = body.getData();
            RespData<HealthHeadlinesContent> responseData = JSON.parseObject(json, new HealthHeadlinesTypeReference(this));
            if (responseData != null) {
                String status = responseData.getStatus();
                switch (status) {
                    case "0":
                        ((HomeView) HomePresenter.getViewForHealthSuccess(presenter)).showHealthHeadlines(responseData.getData());
                        break;

                    default:
                        onFailure(responseData.getStatus(), responseData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String resultCode, String error) {
        ((HomeView) HomePresenter.getViewForHealthFailure(presenter)).showStatusMessage(resultCode, error);
    }

    @Override
    public void onFinish() {
        // do nothing
    }

}

/*
 * Handles the score submission response. The data string is parsed into RespData<String>; status
 * "0" tells the view the score was submitted, and other statuses are shown as errors through
 * onFailure.
 */
package app.medicalrecord;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class ScoreCallback extends RxCallback<Response<Resp<String>>> {
    public final ScorePresenter presenter;
    public ScoreCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or a null parse result, ends handling with nothing shown.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<String> data = JSON.parseObject(resp.getData(), new ScoreTypeReference(this));
            if (data != null) {
                String status = data.getStatus();
                switch (status) {
                    case "0":
                        ((ScoreView) ScorePresenter.viewForSuccess(presenter)).showSubmitted();
                        break;
                    // Any status other than "0" is passed on with the server's message.
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((ScoreView) ScorePresenter.viewForFailure(presenter)).showError(status, msg);
    }

    /**
     * Closes the loading dialog opened by submitScore.
     */
    @Override
    public void onFinish() {
        ((ScoreView) ScorePresenter.viewForFinish(presenter)).dismissLoadingDialog();
    }
}

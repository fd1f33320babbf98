/*
 * Handles the reply to a check for remote consultations that are not complete, requested through
 * ConsultationPresenter. The data string is parsed with fastjson through RemoteCheckResultType
 * into a RespData<CheckRemoteConsultationNotComplete>. Status "0" passes the parsed result to
 * showRemoteNotCompleteCheck. Other statuses go through onFailure to showCancelResult. onFinish
 * dismisses the loading dialog through the same presenter accessors.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class RemoteCheckCallback extends RxCallback<Response<Resp<String>>> {
    public final ConsultationPresenter presenter;

    public RemoteCheckCallback(ConsultationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> resp) {
        Resp<String> body = resp.body();
        // An empty data string skips parsing, and no view method is called from onSuccess.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String dataStr = body.getData();
            RespData<CheckRemoteConsultationNotComplete> result = JSON.parseObject(dataStr, new RemoteCheckResultType(this));
            if (result != null) {
                String status = result.getStatus();
                // "0" is the success status
                switch (status) {
                    case "0":
                        ConsultationRecordView view = ConsultationPresenter.viewForRemoteCheck(presenter);
                        view.showRemoteNotCompleteCheck(result.getData());
                        break;
                    default:
                        // Routing non-"0" statuses into onFailure shows the server's code and
                        // message through the same view method as other failures.
                        onFailure(result.getStatus(), result.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(final String code, final String message) {
        ConsultationRecordView view = ConsultationPresenter.viewForRemoteCheckError(presenter);
        view.showCancelResult(code, message);
    }

    @Override
    public void onFinish() {
        ConsultationRecordView view = ConsultationPresenter.viewForRemoteCheckFinish(presenter);
        view.dismissLoadingDialog();
    }
}

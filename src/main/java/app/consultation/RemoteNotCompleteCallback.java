/*
 * Handles the server reply to a check for unfinished remote consultations. The data string is
 * parsed into a status plus a check result, and status "0" passes the result to the presenter's
 * remote check view. Other statuses go through onFailure to show a load error. onFinish dismisses
 * the loading dialog.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class RemoteNotCompleteCallback extends RxCallback<Response<Resp<String>>> {
    public final ConsultationListPresenter presenter;

    public RemoteNotCompleteCallback(ConsultationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> respBody = response.body();
        if (TextFormatUtils.isEmptyString(respBody.getData())) {
            return;
        }

        // An empty data string, or a parse result of null, ends handling without any view call.
        RespData<CheckRemoteConsultationNotComplete> respRemote = JSON.parseObject(respBody.getData(), new RemoteNotCompleteTypeRef(RemoteNotCompleteCallback.this));
        if (respRemote == null) {
            return;
        }

        switch (respRemote.getStatus()) {
            case "0":
                // Views here come straight from the presenter accessors, with no OrNull lookup
                // before the call.
                ConsultationView remoteCheckView = ConsultationListPresenter.getRemoteCheckView(presenter);
                remoteCheckView.showUnfinishedCheck(respRemote.getData()) ;
                break;
            default:
                onFailure(respRemote.getStatus(), respRemote.getMsg());
                break;
        }

    }

    @Override
    public void onFailure(String status, String message) {
        ConsultationView failureView = ConsultationListPresenter.getRemoteFailureView(presenter);
        failureView.showLoadError(status, message);

    }

    @Override
    public void onFinish() {
        ConsultationView loadingView = ConsultationListPresenter.getRemoteLoadingView(presenter);
        loadingView.dismissLoadingDialog();
    }
}

/*
 * Handles the server reply for the online consultation list. The data string is parsed into a
 * status plus a list of consultations. Status "0" shows the list, other statuses are passed to
 * onFailure to show an error, and onFinish dismisses the loading dialog. Each view step first asks
 * the presenter for a view through its OrNull accessor and does nothing when that returns null. It
 * then fetches the view again through the plain accessor to make the call.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultation;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ConsultationListCallback extends RxCallback<Response<Resp<String>>> {

    public final ConsultationListPresenter presenter;

    public ConsultationListCallback(ConsultationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> result = response.body();
        // An empty data string, or a parse result of null, returns before any view call.
        if (TextFormatUtils.isEmptyString(result.getData())) {
            return;
        }
        RespData<List<OnlineConsultation>> consultationList = JSON.parseObject(result.getData(), new OnlineConsultationTypeRef(ConsultationListCallback.this));
        if (consultationList == null) {
            return;
        }
        switch (consultationList.getStatus()) {
            case "0":
                ConsultationView listView = ConsultationListPresenter.getListViewOrNull(presenter);
                if (listView != null) {
                    // Reached only when the OrNull lookup found a view. The list handed over can
                    // still be null if the parsed data field was absent.
                    ConsultationView callView = ConsultationListPresenter.getListView(presenter);
                    callView.showOnlineConsultations(consultationList.getData());
                }
                break;
            default:
                // Non-zero statuses reuse the failure path, so server errors and reported failures
                // show the same error display.
                onFailure(consultationList.getStatus(), consultationList.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String status, String message) {

        ConsultationView failure = ConsultationListPresenter.getListFailureViewOrNull(presenter);
        if (failure != null) {
            ConsultationView errorView = ConsultationListPresenter.getListFailureView(presenter);
            errorView.showError(status, message);
        }
    }

    @Override
    public void onFinish() {
        // No dialog is dismissed when the presenter reports no loading view.
        ConsultationView loading = ConsultationListPresenter.getListLoadingViewOrNull(presenter);
        if (loading != null) {
            ConsultationView loadingView = ConsultationListPresenter.getListLoadingView(presenter);
            loadingView.dismissLoadingDialog();
        }
    }
}

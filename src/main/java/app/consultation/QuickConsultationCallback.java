/*
 * Handles the reply to a quick-consultation submission from
 * QuickConsultationPresenter.submitConsultation. The data string is parsed with fastjson through
 * QuickConsultationResultType into a RespData<AddConsultationRecord2>. Status "0" passes the
 * parsed data to onQuickConsultationSuccess. Any other status goes through onFailure to
 * showQuickConsultationError. The view is fetched through the presenter's static accessors and
 * cast to QuickConsultationView, and onFinish dismisses the loading dialog that submitConsultation
 * showed.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class QuickConsultationCallback extends RxCallback<Response<Resp<String>>> {
    public final QuickConsultationPresenter presenter;

    public QuickConsultationCallback(QuickConsultationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> resp) {
        Resp<String> body = resp.body();
        // When the data string is empty by isEmptyString, neither success nor error is reported
        // from onSuccess.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            String dataStr = body.getData();
            RespData<AddConsultationRecord2> resultData = JSON.parseObject(dataStr, new QuickConsultationResultType(this));
            if (resultData != null) {
                String status = resultData.getStatus();
                // "0" is the success status
                switch (status) {
                    case "0":
                        QuickConsultationView view = (QuickConsultationView) QuickConsultationPresenter.viewForSuccess(presenter);
                        view.onQuickConsultationSuccess(resultData.getData());
                        break;
                    default:
                        // Sending non-"0" statuses through onFailure shows server-reported errors
                        // the same way as other failures.
                        onFailure(resultData.getStatus(), resultData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(final String code, final String message) {
        QuickConsultationView view = (QuickConsultationView) QuickConsultationPresenter.viewForError(presenter);
        view.showQuickConsultationError(code, message);
    }

    @Override
    public void onFinish() {
        QuickConsultationView view = (QuickConsultationView) QuickConsultationPresenter.viewForFinish(presenter);
        view.dismissLoadingDialog();
    }
}

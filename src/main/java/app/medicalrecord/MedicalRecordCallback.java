/*
 * Handles the medical record detail response. The body's data string is parsed as JSON into
 * RespData<MedicalRecord>. Status "0" shows the record, and any other status goes through
 * onFailure to show an error. The view is reached through the presenter's static accessors and
 * cast to MedicalRecordView.
 */
package app.medicalrecord;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecord;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class MedicalRecordCallback extends RxCallback<Response<Resp<String>>> {
    public final MedicalRecordPresenter presenter;
    public MedicalRecordCallback(MedicalRecordPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string ends handling with nothing shown.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            // The TypeReference subclass keeps the generic RespData<MedicalRecord> type that
            // fastjson needs.
            RespData<MedicalRecord> data = JSON.parseObject(resp.getData(), new MedicalRecordTypeReference(this));
            // A null parse result is also dropped without touching the view.
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        ((MedicalRecordView) MedicalRecordPresenter.viewForSuccess(presenter)).showMedicalRecord(data.getData());
                        break;
                    // Any other status, for example "1", is reported with the server's message as
                    // a failure.
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((MedicalRecordView) MedicalRecordPresenter.viewForFailure(presenter)).showError(status, msg);
    }

    /**
     * Closes the loading dialog that loadMedicalRecord opened.
     */
    @Override
    public void onFinish() {
        ((MedicalRecordView) MedicalRecordPresenter.viewForFinish(presenter)).dismissLoadingDialog();
    }
}

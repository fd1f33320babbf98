/*
 * Handles the response of the add-consultation request that ConsultationOrderPresenter starts, and
 * reports to that presenter's view through viewOf. The body's data field holds a JSON string,
 * which is parsed into RespData<AddConsultationRecord2>. Status "0" shows the new record, any
 * other status goes through onFailure, and onFinish closes the loading dialog.
 */
package app.consultation;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;

import retrofit2.Response;

public class AddConsultationCallback extends RxCallback<Response<Resp<String>>>{
    public final ConsultationOrderPresenter presenter;

    public AddConsultationCallback(ConsultationOrderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string skips parsing, so the view is shown neither a success nor a
        // failure.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            RespData<AddConsultationRecord2> data = JSON
                    .parseObject(json, new AddRecordTypeRef(this));
            // A null parse result is dropped silently.
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        ConsultationOrderPresenter.viewOf(presenter).showAddRecordSuccess(data.getData());
                        break;
                    // Non-zero statuses reuse onFailure, so server errors and request failures
                    // both reach showFailure; for example, status "1" arrives with its msg.
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String error) {
        ConsultationOrderPresenter.viewOf(presenter).showFailure(code, error);
    }

    @Override
    public void onFinish() {
        // Closes the dialog opened in addConsultationOrder.
        ConsultationOrderPresenter.viewOf(presenter).dismissLoadingDialog();
    }
}

/*
 * Receives the deduction record reply, whose data field is a JSON string holding
 * RespData<List<DeductionRecord>>. That string is parsed through DeductionRecordListTypeRef, and
 * the list, an error, or the end of loading is handed to the view the presenter holds. The
 * presenter's accessors return Object, so each call casts to DeductionRecordView.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class DeductionRecordCallback extends RxCallback<Response<Resp<String>>> {
    public final DeductionRecordPresenter presenter;

    public DeductionRecordCallback(DeductionRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> respResp = apiResponse.body();
        // An empty data string or a null parse result shows neither records nor an error. Only a
        // non-"0" status reaches showFailure.
        if (!TextFormatUtils.isEmptyString(respResp.getData())) {
            RespData<List<DeductionRecord>> respData = JSON.parseObject(respResp.getData(), new DeductionRecordListTypeRef(this));

            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((DeductionRecordView) DeductionRecordPresenter.getViewOnSuccess(presenter)).showDeductionRecords(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((DeductionRecordView) DeductionRecordPresenter.getViewOnFailure(presenter)).showFailure(status, msg);
    }

    /**
     * Closes the loading dialog that DeductionRecordPresenter.loadDeductionRecords opened.
     */
    @Override
    public void onFinish() {
        ((DeductionRecordView) DeductionRecordPresenter.getViewOnFinish(presenter)).dismissLoadingDialog();
    }
}

/*
 * Turns the reply to the package use record request into view calls. The data string is parsed
 * into a RespData holding a list of records. Status "0" shows that list, and any other status goes
 * through onFailure to the view's onError. onFinish dismisses the loading dialog that loadRecords
 * opened.
 */
package app.order.detail;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class FamilyPackageRecordCallback extends RxCallback<Response<Resp<String>>> {

    public final FamilyPackagePresenter presenter;

    public FamilyPackageRecordCallback(FamilyPackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string ends the call here, with no view update.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        RespData respData = JSON.parseObject(
                resp.getData(), new FamilyPackageRecordTypeRef(this));
        if (respData == null) {
            return;
        }
        String status = respData.getStatus();
        boolean success = false;
        // The hash test only narrows and equals decides, so only the exact status "0" counts as
        // success; "00" or "1" both fail.
        if (status.hashCode() == 48 && status.equals("0")) {
            success = true;
        }
        if (!success) {
            onFailure(respData.getStatus(), respData.getMsg());
            return;
        }
        ((FamilyRecordView) FamilyPackagePresenter.getSuccessView(presenter))
                .showFamilyRecords((List) respData.getData());
    }

    @Override
    public void onFailure(String code, String message) {
        ((FamilyRecordView) FamilyPackagePresenter.getFailureView(presenter)).onError(code, message);
    }

    @Override
    public void onFinish() {
        ((FamilyRecordView) FamilyPackagePresenter.getFinishView(presenter)).dismissLoadingDialog();
    }
}

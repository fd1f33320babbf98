/*
 * Handles the physiotherapy advice response from
 * PhysiotherapyActionPresenter.loadPhysiotherapyAdvice: the body's data string is parsed with
 * fastjson, status "0" passes the advice list to showAdvices, and any other status goes to
 * showError through onFailure; onFinish dismisses the loading dialog.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;

import retrofit2.Response;

import java.util.List;

public class PhysiotherapyAdviceCallback extends RxCallback<Response<Resp<String>>> {
    public final PhysiotherapyActionPresenter presenter;

    public PhysiotherapyAdviceCallback(PhysiotherapyActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string, or a null parse result, skips every view call here.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String data = resp.getData();
            // The named TypeReference subclass keeps the full generic type
            // RespData<List<PhysiotherapyAdvice>>, so fastjson builds typed list items rather than
            // plain JSON objects.
            TypeReference<RespData<List<PhysiotherapyAdvice>>> type =
                    new PhysiotherapyAdviceTypeReference(this);
            RespData<List<PhysiotherapyAdvice>> respData = JSON.parseObject(data, type);
            if (respData != null) {
                String status = respData.getStatus();
                switch (status) {
                    // Example: status "0" with a null data field passes null to showAdvices;
                    // status "1" with msg "m" calls showError("1", "m").
                    case "0":
                        ((PhysiotherapyAdviceView) PhysiotherapyActionPresenter.getViewAdviceSuccess(presenter)).showAdvices(respData.getData());
                        break;

                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        ((PhysiotherapyAdviceView) PhysiotherapyActionPresenter.getViewAdviceFinish(presenter)).dismissLoadingDialog();
    }

    @Override
    public void onFailure(String code, String msg) {
        ((PhysiotherapyAdviceView) PhysiotherapyActionPresenter.getViewAdviceFailure(presenter)).showError(code, msg);
    }
}

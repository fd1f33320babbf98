/*
 * Handles the reply to the basic-info submission. The body's data string is parsed as a RespData
 * of String, but only its status and message are used. Status "0" calls the view's
 * onSubmitSuccess, and any other status is routed through onFailure to showFailure. onFinish
 * dismisses the loading dialog, and each view access goes through the presenter's accessors.
 */
package app.physique;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ChildPhysiqueTableSubmitCallback extends RxCallback<Response<Resp<String>>> {

    public final ChildPhysiqueTablePresenter presenter;

    public ChildPhysiqueTableSubmitCallback(ChildPhysiqueTablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> result) {
        Resp<String> response = result.body();
        // An empty data string skips parsing, so neither success nor failure is reported for this
        // reply.
        if (!TextFormatUtils.isEmptyString(response.getData())) {
            String json = response.getData();
            RespData<String> data = JSON.parseObject(json, new ChildPhysiqueTableSubmitTypeReference(this));
            if (data != null) {
                // Example: status "3" with msg "exists" becomes onFailure("3", "exists") and
                // reaches the view's showFailure.
                switch (data.getStatus()) {
                    case "0":
                        ((ChildPhysiqueTableView) ChildPhysiqueTablePresenter.viewForSuccess(presenter)).onSubmitSuccess();
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                }

            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((ChildPhysiqueTableView) ChildPhysiqueTablePresenter.viewForFailure(presenter)).showFailure(status, msg);
    }

    @Override
    public void onFinish() {
        ((ChildPhysiqueTableView) ChildPhysiqueTablePresenter.viewForFinish(presenter)).dismissLoadingDialog();
    }
}

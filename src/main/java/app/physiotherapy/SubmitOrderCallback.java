/*
 * Handles the server reply to PhysiotherapyActionPresenter2.submitActionOrder. The body's data
 * string is parsed through SubmitOrderType into a status, a message and a
 * PhysiotherapyActionSubmitOrder. Status "0" passes the order to the attached view; any other
 * status goes through onFailure to show an error. onFinish closes the loading dialog that
 * submitActionOrder opened.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class SubmitOrderCallback extends RxCallback<Response<Resp<String>>> {

    public final PhysiotherapyActionPresenter2 presenter;

    public SubmitOrderCallback(PhysiotherapyActionPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> data = response.body();
        // An empty data string, or a null parse result, leads to neither an order nor an error
        // being shown here.
        if (!TextFormatUtils.isEmptyString(data.getData())) {
            // The TypeReference subclass keeps the generic order type available to fastjson at run
            // time.
            RespData<PhysiotherapyActionSubmitOrder> result = JSON.parseObject(
                    data.getData(),
                    new SubmitOrderType(this)
            );
            if (result != null) {
                switch (result.getStatus()) {
                    case "0":
                        ((PhysiotherapyActionPayView) PhysiotherapyActionPresenter2.getSubmitSuccessView(presenter))
                                .showSubmitOrder(result.getData());
                        break;

                    default:
                        // The server's status and message are reused as the error code and text,
                        // so status "2" is shown as code "2".
                        onFailure(result.getStatus(), result.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        ((PhysiotherapyActionPayView) PhysiotherapyActionPresenter2.getSubmitFailureView(presenter)).showError(code, message);
    }

    @Override
    public void onFinish() {
        ((PhysiotherapyActionPayView) PhysiotherapyActionPresenter2.getSubmitFinishView(presenter)).dismissLoadingDialog();
    }
}

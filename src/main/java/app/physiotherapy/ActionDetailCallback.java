/*
 * Handles the server reply to the action-detail request sent by
 * PhysiotherapyActionPresenter2.loadActionDetail. The reply body carries its payload as a JSON
 * string. That string is parsed through ActionContentListType into a status, a message and a list
 * of contents. Status "0" hands the list to the attached view; any other status goes through
 * onFailure to show an error. onFinish closes the loading dialog that loadActionDetail opened.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ActionDetailCallback extends RxCallback<Response<Resp<String>>> {

    public final PhysiotherapyActionPresenter2 presenter;

    public ActionDetailCallback(PhysiotherapyActionPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> data = response.body();
        // When the data string is empty, or parsing yields null, this method shows neither
        // contents nor an error.
        if (!TextFormatUtils.isEmptyString(data.getData())) {
            // A TypeReference subclass is needed because the list element type would otherwise be
            // erased at run time.
            RespData<List<PhysiotherapyActionContent>> result = JSON.parseObject(
                    data.getData(),
                    new ActionContentListType(this)
            );
            if (result != null) {
                switch (result.getStatus()) {
                    case "0":
                        ((PhysiotherapyActionPayView) PhysiotherapyActionPresenter2.getDetailSuccessView(presenter))
                                .showContents(result.getData());
                        break;

                    default:
                        // The server's status and message become the error code and text, so
                        // status "1" with its msg is shown as code "1".
                        onFailure(result.getStatus(), result.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        ((PhysiotherapyActionPayView) PhysiotherapyActionPresenter2.getDetailView(presenter)).showError(code, message);
    }

    @Override
    public void onFinish() {
        ((PhysiotherapyActionPayView) PhysiotherapyActionPresenter2.getDetailFinishView(presenter)).dismissLoadingDialog();
    }
}

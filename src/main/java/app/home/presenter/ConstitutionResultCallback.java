/*
 * Handles the constitution-result response, whose data is a JSON string parsed into a RespData of
 * a result list. Status "0" passes the list to the presenter's view, and any other status is
 * reported through onFailure with the response's status and msg. onFinish dismisses the loading
 * dialog that the presenter showed.
 */
package app.home.presenter;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class ConstitutionResultCallback extends RxCallback<Response<Resp<String>>> {

    public final ConstitutionPresenter presenter;

    public ConstitutionResultCallback(ConstitutionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> res) {
        Resp<String> body = res.body();
        // An empty data string, or a null parse result, ends without showing results or reporting
        // an error; only onFinish then touches the view.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            RespData<List<ConstitutionTestResult>> listRespData = JSON.parseObject(body.getData(), new ConstitutionListTypeRef(this));
            if (listRespData != null) {
                String status = listRespData.getStatus();
                switch (status) {
                    case "0":
                        presenter.getView().showConstitutionResults(listRespData.getData());
                        break;
                    default:
                        // The server's status and message become the code and msg that the view's
                        // onRequestError receives.
                        onFailure(listRespData.getStatus(), listRespData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.getView().onRequestError(code, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoadingDialog();
    }
}

/*
 * Handles the reply to the signed-patients request that
 * SigningAndBankCardPresenter.loadSigningList starts. onSuccess takes the JSON string from the
 * body's data, parses it with fastjson into an envelope of status, message and patient list, and
 * passes the list to the view when the status is "0". Any other status goes through onFailure,
 * which shows an error only when showErrorOnFailure is set. onFinish dismisses the loading dialog
 * that loadSigningList opened. The view is reached through the presenter's static accessors.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatient;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

import java.util.List;

public class AlreadySigningCallback extends RxCallback<Response<Resp<String>>> {

    public final SigningAndBankCardPresenter presenter;
    /**
     * When false, failures stay silent; the same flag is also handed to showSigningPatients along
     * with the list.
     */
    public final boolean showErrorOnFailure;

    public AlreadySigningCallback(SigningAndBankCardPresenter presenter , boolean showErrorOnFailure) {
        this.presenter = presenter;
        this.showErrorOnFailure = showErrorOnFailure;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string skips parsing, so onSuccess calls no view method.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            // The TypeReference subclass keeps the generic type, so fastjson builds
            // AlreadySigningPatient elements rather than untyped maps.
            RespData<List<AlreadySigningPatient>> data = JSON.parseObject(json, new AlreadySigningPatientListType(this));
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        ((SigningAndBankCardView) SigningAndBankCardPresenter.viewForSigningSuccess(presenter)).showSigningPatients(data.getData(),showErrorOnFailure);
                        break;
                    default:
                        // A server-side status such as "1" is reported with the server's own code
                        // and message, under the same flag check as a transport failure.
                        onFailure(data.getStatus(), data.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        if (showErrorOnFailure)
            ((SigningAndBankCardView) SigningAndBankCardPresenter.viewForSigningFailure(presenter)).showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        ((SigningAndBankCardView) SigningAndBankCardPresenter.viewForSigningFinish(presenter)).dismissLoadingDialog();
    }
}

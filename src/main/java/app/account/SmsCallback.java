/*
 * Handles the reply to an SMS code request. The data string is parsed into a RespData<SendSms>
 * using SmsType. Status "0" passes the SendSms to showSms. Other statuses go through onFailure to
 * showSmsError. The loading dialog is dismissed in onFinish.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class SmsCallback extends RxCallback<Response<Resp<String>>> {

    public final SmsPresenter presenter;

    public SmsCallback(SmsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        // An empty data string, or a null parse, reports neither a sent code nor an error.
        if (!TextFormatUtils.isEmptyString(response.body().getData())) {
            RespData<SendSms> respData = JSON.parseObject(response.body()
                    .getData(), new SmsType(this));
            if (respData != null) {
                // Only "0" counts as success; any other status is passed to onFailure with the
                // server's own status and message.
                switch (respData.getStatus()) {
                    case "0":
                        ((SmsView) SmsPresenter.viewForSmsError(presenter)).showSms(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((SmsView) SmsPresenter.viewForSms(presenter)).showSmsError(status, msg);
    }

    @Override
    public void onFinish() {
        ((SmsView) SmsPresenter.viewForSmsFinish(presenter)).dismissLoadingDialog();
    }
}

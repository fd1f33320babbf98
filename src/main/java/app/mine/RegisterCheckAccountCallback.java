/*
 * Handles the account-exists check started by RegisterPresenter.checkPhoneExists. It parses the
 * data string as a RespData of SendSms; on status "0" it asks the presenter to send an SMS code to
 * the same phone, using the context kept from the request. Every other outcome closes the loading
 * dialog, and a non-zero status also shows the server message.
 */
package app.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class RegisterCheckAccountCallback extends RxCallback<Response<Resp<String>>> {

    public final Context context;
    public final RegisterPresenter presenter;
    public final String phone;

    public RegisterCheckAccountCallback(RegisterPresenter presenter, Context context, String phone) {
        this.presenter = presenter;
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        //数据不为空才做解析操作
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<SendSms> respData = JSON.parseObject(resp.getData(), new SendSmsTypeReference(this));
            if (null != respData) {
                String status = respData.getStatus();
                // On "0" the loading dialog is left open, since onFinish closes nothing; the other
                // branches each close it themselves.
                switch (status) {
                    case "0":
                        //没有被注册过并且没有从注册及其数据库中获取到数据，就发送验证码
                        presenter.sendSmsCode(context, phone);
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            } else {
                ((RegisterView) RegisterPresenter.getViewForCheckEmpty(presenter)).dismissLoadingDialog();
            }
        } else {
            ((RegisterView) RegisterPresenter.getViewForCheckResponse(presenter)).dismissLoadingDialog();
        }
    }

    /**
     * The status is not shown; only msg reaches showErrorMsg.
     */
    @Override
    public void onFailure(String status, String msg) {
        ((RegisterView) RegisterPresenter.getViewForCheckFailure(presenter)).dismissLoadingDialog();
        ((RegisterView) RegisterPresenter.getViewForCheckError(presenter)).showErrorMsg(msg);
    }


    @Override
    public void onFinish() {
    }
}

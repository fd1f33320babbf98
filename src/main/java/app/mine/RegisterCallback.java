/*
 * Handles the registration response: the data string is parsed as a RespData of Register, status
 * "0" passes the result to the view's showRegister, and any other status goes through onFailure to
 * showError with status and message.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.Register;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class RegisterCallback extends RxCallback<Response<Resp<String>>> {

    public final RegisterPresenter presenter;

    public RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        //数据不为空才做解析操作
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<Register> respData = JSON.parseObject(resp.getData(), new RegisterTypeReference(this));
            if (null == respData) {
                return;
            }

            String status = respData.getStatus();
            // Success means the exact string "0"; e.g. status "2" with a message reaches showError
            // as ("2", message).
            switch (status) {
                //成功
                case "0":
                    ((RegisterView) RegisterPresenter.getViewForRegisterSuccess(presenter)).showRegister(respData.getData());
                    break;
                default:
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((RegisterView) RegisterPresenter.getViewForRegisterFailure(presenter)).showError(status, msg);
    }

    /**
     * Closes the loading dialog that register opened.
     */
    @Override
    public void onFinish() {
        ((RegisterView) RegisterPresenter.getViewForRegisterFinish(presenter)).dismissLoadingDialog();
    }
}

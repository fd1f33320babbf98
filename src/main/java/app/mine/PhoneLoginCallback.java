/*
 * Handles the phone login response: the body's data string is parsed as a RespData of UserInfo,
 * status "0" shows the user info, and any other status goes through onFailure to the view's login
 * error display; onFinish closes the loading dialog.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class PhoneLoginCallback extends RxCallback<Response<Resp<String>>> {

    public final PhoneLoginPresenter presenter;

    public PhoneLoginCallback(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        //数据不为空才做解析操作
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            RespData<UserInfo> respData = JSON.parseObject(resp.getData(), new UserInfoTypeReference(this));
            if (null == respData) {
                return;
            }

            String status = respData.getStatus();
            // Only the exact string "0" counts as success; e.g. status "1" with its message is
            // routed to showLoginError as ("1", message).
            switch (status) {
                case "0":
                    ((PhoneLoginView) PhoneLoginPresenter.getViewForLoginError(presenter)).showUserInfo(respData.getData());
                    break;
                default:
                    onFailure(respData.getStatus(), respData.getMsg());
                    break;
            }
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        ((PhoneLoginView) PhoneLoginPresenter.getViewForLogin(presenter)).showLoginError(status, msg);
    }

    @Override
    public void onFinish() {
        ((PhoneLoginView) PhoneLoginPresenter.getViewForLoginFinish(presenter)).dismissLoadingDialog();
    }
}

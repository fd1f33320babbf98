/*
 * Handles the WeChat fast-login reply. The body's data string is parsed into a RespData of
 * UserInfo, and its status picks one of three outcomes for the view, reached through
 * WeChatPresenter's static getters. Status "0" passes the user info to onLoginSuccess, status "20"
 * calls onNeedRegister, and any other status goes through onFailure to onLoginFailed.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;
import app.util.TextFormatUtils;

public class WeChatLoginCallback extends RxCallback<Response<Resp<String>>> {
    public final WeChatPresenter presenter;

    public WeChatLoginCallback(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String data = resp.getData();
            RespData<UserInfo> respData = JSON.parseObject(data, new WeChatLoginType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((WeChatLoginView) WeChatPresenter.getWeChatLoginSuccessView(presenter)).onLoginSuccess(respData.getData());
                        break;
                    // Status "20" is not treated as a failure: the view gets onNeedRegister with
                    // no user data and no error message.
                    case "20":
                        ((WeChatLoginView) WeChatPresenter.getWeChatNeedRegisterView(presenter)).onNeedRegister();
                        break;
                    default://失败
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        ((WeChatLoginView) WeChatPresenter.getWeChatLoginFailView(presenter)).onLoginFailed(code, errorMsg);
    }

    /**
     * Closes the dialog that loginWeChat opened; this is the only dismiss call in the class.
     */
    @Override
    public void onFinish() {
        ((WeChatLoginView) WeChatPresenter.getWeChatLoginFinishView(presenter)).dismissLoadingDialog();
    }
}

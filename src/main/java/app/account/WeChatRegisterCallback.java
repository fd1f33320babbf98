/*
 * Handles the WeChat registration reply. The body's data string is parsed into a RespData of
 * UserInfo. Status "0" passes the user info to onRegisterSuccess, and any other status is routed
 * through onFailure to onRegisterFailed. The view is reached through WeChatPresenter's register
 * getters and cast to WeChatLoginView.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;
import app.util.TextFormatUtils;

public class WeChatRegisterCallback extends RxCallback<Response<Resp<String>>> {
    public final WeChatPresenter presenter;

    public WeChatRegisterCallback(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string or a null parse result makes no view call in this method.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String data = resp.getData();
            RespData<UserInfo> respData = JSON.parseObject(data, new WeChatRegisterType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((WeChatLoginView) WeChatPresenter.getWeChatRegisterSuccessView(presenter)).onRegisterSuccess(respData.getData());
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
        ((WeChatLoginView) WeChatPresenter.getWeChatRegisterFailView(presenter)).onRegisterFailed(code, errorMsg);
    }

    /**
     * Closes the dialog that registerWeChat showed before subscribing.
     */
    @Override
    public void onFinish() {
        ((WeChatLoginView) WeChatPresenter.getWeChatRegisterFinishView(presenter)).dismissLoadingDialog();
    }
}

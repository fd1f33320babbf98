/*
 * Handles the reply to the OSS STS token request. It closes the loading dialog as soon as a reply
 * reaches onSuccess, then parses the body's data string into a RespData of OssstsToken. On status
 * "0" the token goes to the view, and any other status goes through onFailure.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;
import app.util.TextFormatUtils;

public class OssTokenCallback extends RxCallback<Response<Resp<String>>> {
    public final OssTokenPresenter presenter;

    public OssTokenCallback(OssTokenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        ((OssTokenView) OssTokenPresenter.getOssTokenDismissView(presenter)).dismissLoadingDialog();
        // The dialog is already closed at this point, so an empty data string or a null parse
        // result leaves no spinner and also makes no view callback.
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {

            String data = resp.getData();
            RespData<OssstsToken> respData = JSON.parseObject(data, new OssTokenType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        ((OssTokenView) OssTokenPresenter.getOssTokenSuccessView(presenter)).onOssTokenLoaded(respData.getData());
                        break;
                    default://失败
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Dismisses the dialog here because onFinish is empty. On the status-failure path this is a
     * second dismiss call after the one at the top of onSuccess.
     */
    @Override
    public void onFailure(String code, String errorMsg) {
        ((OssTokenView) OssTokenPresenter.getOssTokenFailView(presenter)).onOssTokenFailed(code, errorMsg);
        ((OssTokenView) OssTokenPresenter.getOssTokenFinishView(presenter)).dismissLoadingDialog();
    }

    /**
     * Empty; dialog closing happens in onSuccess and onFailure.
     */
    @Override
    public void onFinish() {
    }
}

/*
 * Handles the reply to a nickname update sent by NickNamePresenter.updateNickName by decoding the
 * JSON string in the data field and reporting the outcome to the presenter's NickNameView. Status
 * "0" reports success with the requested name; any other status goes through onFailure to
 * showFailure. onFinish closes the loading dialog that updateNickName opened.
 */
package ui.personal.info;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class NickNameCallback extends RxCallback<Response<Resp<String>>> {

    public final NickNamePresenter presenter;
    /**
     * This is the name sent in the request, so the view is told the exact value that was
     * submitted.
     */
    public final String nickName;

    public NickNameCallback(NickNamePresenter presenter, String nickName) {
        this.presenter = presenter;
        this.nickName = nickName;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // Empty or missing data ends the method with no view call.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String str = resp.getData();
            // The data is decoded as RespData<String>; a null result also ends without a view
            // call.
            RespData<String> info = JSON.parseObject(str, new NickNameTypeReference(this));
            if (info != null) {
                switch (info.getStatus()) {
                    case "0":
                        ((NickNameView) NickNamePresenter.viewForSuccess(presenter)).onNickNameUpdated(nickName);
                        break;
                    // Example: status "1" with msg "taken" calls onFailure("1", "taken") and shows
                    // that pair.
                    default:
                        onFailure(info.getStatus(), info.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((NickNameView) NickNamePresenter.viewForFailure(presenter)).showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        ((NickNameView) NickNamePresenter.viewForFinish(presenter)).dismissLoadingDialog();
    }
}

/*
 * Handles the reply to a bound bank card request. The body's data field is itself a JSON string,
 * which is parsed into RespData<AlreadyBindBankCard> through BoundBankCardTypeRef; on status "0"
 * the card goes to the presenter's view.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class BoundBankCardCallback extends RxCallback<Response<Resp<String>>> {
    public final SigningProductPresenter presenter;

    public BoundBankCardCallback(SigningProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> respResp = apiResponse.body();
        // A missing or empty data string ends handling here, and nothing reaches the view.
        if (!TextFormatUtils.isEmptyString(respResp.getData())) {
            RespData<AlreadyBindBankCard> respData = JSON.parseObject(respResp.getData(), new BoundBankCardTypeRef(this));
            if (respData != null) {
                // The status is a string. "0" is the only success value; any other status goes to
                // onFailure, whose body is empty, so the view shows nothing for it.
                switch (respData.getStatus()) {
                    case "0":
                        SigningProductPresenter.getViewForBoundCard(presenter).showBoundBankCard(respData.getData());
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
        // nothing to do
    }

    @Override
    public void onFinish() {
        // nothing to do
    }
}

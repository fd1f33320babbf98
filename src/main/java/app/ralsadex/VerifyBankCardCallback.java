package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.VerifyBankCard;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

/**
 * 校验银行卡成功回调
 */
public class VerifyBankCardCallback extends RxCallback<Response<Resp<String>>> {

    /**
     * Handles the card verification reply. Status "0" updates the view with the parsed card; any
     * other status clears it and shows the server's message.
     */
    public final SigningProductPresenter2 presenter;

    public VerifyBankCardCallback(SigningProductPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        final Resp<String> resp = response.body();

        // Empty data, or a parse that yields null, leaves the view unchanged.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            final String json = resp.getData();
            RespData<VerifyBankCard> jsonObject = JSON.parseObject(json, new VerifyBankCardTypeRef(this));

            if (null != jsonObject) {
                switch (jsonObject.getStatus()) {
                    case "0":// 成功
                        presenter.getView().showVerifiedCard(jsonObject.getData());
                        break;
                    default:
                        // Any status other than "0" is passed to onFailure with the server's code
                        // and message.
                        onFailure(jsonObject.getStatus(), jsonObject.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        // A refused card is no verified card: the view drops the last one and shows the message.
        presenter.getView().showVerifiedCard(null);
        presenter.getView().showError(code, message);
    }

    @Override
    public void onFinish() {
    }
}

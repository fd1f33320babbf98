/*
 * Handles the reply listing the user's bound bank card. The body's data string is parsed into an
 * envelope holding AlreadyBindBankCard. On status "0" the content goes to the view. Other statuses
 * go to onFailure, which shows the error only when showErrorOnFailure is set.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class BankCardCallback extends RxCallback<Response<Resp<String>>>{

    public final SigningAndBankCardPresenter presenter;
    public final boolean showErrorOnFailure;

    public BankCardCallback(SigningAndBankCardPresenter presenter , boolean showErrorOnFailure) {
        this.presenter = presenter;
        this.showErrorOnFailure = showErrorOnFailure;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        // An empty data string skips parsing, so the view receives nothing from this reply.
        if(!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            // The TypeReference subclass gives fastjson the envelope's generic type.
            RespData<AlreadyBindBankCard> data = JSON.parseObject(json ,new BankCardTypeReference(this));
            if (data != null) {
                switch (data.getStatus()) {
                    case "0":
                        ((SigningAndBankCardView) SigningAndBankCardPresenter.viewForBankCardSuccess(presenter)).showBankCard(data.getData());
                        break;
                    default:
                        onFailure(data.getStatus(), data.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // When false, both transport and status failures are silent.
        if(showErrorOnFailure)
            ((SigningAndBankCardView) SigningAndBankCardPresenter.viewForBankCardFailure(presenter)).showFailure(code, msg);
    }

    /**
     * Empty: loadBankCards opens no loading dialog, unlike loadSigningList, so there is nothing to
     * dismiss.
     */
    @Override
    public void onFinish() {

    }
}

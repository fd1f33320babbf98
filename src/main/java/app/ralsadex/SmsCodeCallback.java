/*
 * Handles the send-SMS-code response. The data string is parsed into RespData<SmsCodeBankCard>.
 * Status "0" closes the view's dialog, "100" hands the returned card data to showSmsCodeCard, and
 * any other status shows the server message. Empty data or a null parse ends with nothing shown,
 * and onFinish closes the loading dialog that sendSmsCode opened.
 */
package app.ralsadex;

import app.util.TextFormatUtils;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.retrofit.RxCallback;

/**
 * 发送验证码
 */
public class SmsCodeCallback extends RxCallback<Response<Resp<String>>> {
    public  final  SigningProductPresenter2 presenter;

    public SmsCodeCallback(SigningProductPresenter2 presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringResp) {
        Resp<String>  resp=stringResp.body();
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        RespData<SmsCodeBankCard>  data= JSON.parseObject(resp.getData(), new SmsCodeBankCardTypeRef(this));
        if (data==null) {
            return;
        }
        // For example, status "100" shows the returned card, and status "5" goes to showError with
        // code "5" and the server msg.
        switch (data.getStatus()) {
            case "0":
                presenter.view().dismissDialog();
                break;
            case "100":
                presenter.view().showSmsCodeCard(data.getData());
                break;
            default:
                onFailure(data.getStatus(), data.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.view().showError(code, msg);
    }

    @Override
    public void onFinish() {
        presenter.view().dismissLoadingDialog();
    }
}

/*
 * Handles the sign-service response. The data string is parsed into RespData<String>, and its
 * status picks the view action. Status "101" parses the inner data as a SigningProductOrderNo and
 * passes its order number to showResult(true, ...); "103" hides loading and reports failure; "0"
 * closes the loading dialog and the signing dialog; any other status goes to onFailure. onFinish
 * does nothing, so the loading dialog is closed inside these branches instead.
 */
package app.ralsadex;

import app.util.TextFormatUtils;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SigningProductOrderNo;
import com.share.kouxiaoer.retrofit.RxCallback;

/**
 * 签约服务
 */
public class SigningProductCallback extends RxCallback<Response<Resp<String>>> {

    public  final  SigningProductPresenter2 presenter;

    public SigningProductCallback(SigningProductPresenter2 presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringResp) {
        Resp<String> resp=stringResp.body();
        // Empty data or a null parse closes the loading dialog here, because onFinish does not.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            presenter.view().dismissLoadingDialog();
            return;
        }
        // Parsed with the RespData<String> token built for this callback.
        RespData<String> data=com.alibaba.fastjson.JSON.parseObject(resp.getData(), new SmsCodeTypeRef(this));
        if (data==null) {
            presenter.view().dismissLoadingDialog();
            return;
        }
        switch (data.getStatus()) {
            case "101":
                presenter.view().showLoading();
                // The nested data is itself a JSON string and is parsed a second time into the
                // order-number object. Empty data or a null result only closes the loading dialog.
                if (!TextFormatUtils.isEmpty(data.getData())){
                    SigningProductOrderNo orderNo=JSON.parseObject(data.getData(), SigningProductOrderNo.class);
                    if (orderNo!=null){
                        presenter.view().showResult(true,orderNo.getOrderNo());
                    }else {
                        presenter.view().dismissLoadingDialog();
                    }
                }else {
                    presenter.view().dismissLoadingDialog();
                }
                break;
            case "103":
                presenter.view().hideLoading();
                // onFailure also closes the loading dialog and shows the error, so 103 ends with
                // the message on screen.
                onFailure(data.getStatus(), data.getMsg());
                break;
            case "0":
                presenter.view().dismissLoadingDialog();
                presenter.view().showLoading();
                presenter.view().dismissDialog();
                break;
            default:
                // For example, status "7" reaches showError("7", msg) after the loading dialog
                // closes.
                onFailure(data.getStatus(), data.getMsg());
                break;
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.view().dismissLoadingDialog();
        presenter.view().showError(code, msg);
    }

    @Override
    public void onFinish() {

    }
}

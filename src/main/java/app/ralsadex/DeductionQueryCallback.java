/*
 * Handles the deduction query response for a SigningProductPresenter. The body's data string is
 * parsed into a status envelope holding a DeductionRecord, success or an error is shown through
 * the presenter's deduction views, and onFinish dismisses the loading dialog.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class DeductionQueryCallback extends RxCallback<Response<Resp<String>>> {

    public final SigningProductPresenter presenter;

    public DeductionQueryCallback(SigningProductPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<Resp<String>> stringApiResponse) {
        Resp<String> resp = stringApiResponse.body();
        // Empty data or a failed parse ends quietly, with no view update.
        if (TextFormatUtils.isEmptyString(resp.getData())) {
            return;
        }
        RespData<DeductionRecord> respData = JSON.parseObject(resp.getData(), new DeductionRecordTypeReference(this));
        if (respData == null) {
            return;
        }

        switch (respData.getStatus()) {
            case "0":
                if (null != respData.getData()) {
                    // Example: status "0" with state 2 calls onFailure("0", errMsg), using the
                    // record's message rather than the envelope's; a null record shows nothing.
                    if (respData.getData().getState() == 1) {
                        SigningProductPresenter.deductionSuccessView(presenter).showSigningSuccess();
                    } else {
                        onFailure(respData.getStatus(), respData.getData().getErrMsg());
                    }
                }
                break;
            default:
                // Any status other than "0" reports the envelope's own message.
                onFailure(respData.getStatus(), respData.getMsg());
                break;
        }
    }


    @Override
    public void onFailure(String errorCode, String errorMsg) {
        SigningProductPresenter.deductionErrorView(presenter).showError(errorCode, errorMsg);
    }

    @Override
    public void onFinish() {
        SigningProductPresenter.deductionLoadingView(presenter).dismissLoadingDialog();
    }
}

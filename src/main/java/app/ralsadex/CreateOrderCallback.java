/*
 * Handles the response of a signing order request for a SigningProductPresenter. The body's data
 * string is parsed with fastjson into a status envelope, and each status picks which presenter
 * views to update. onFinish does nothing, so each branch closes the loading dialog itself, except
 * status 101 with a parsed order number.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SigningProductOrderNo;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import app.util.TextFormatUtils;

public class CreateOrderCallback extends RxCallback<Response<Resp<String>>> {

    public final SigningProductPresenter presenter;

    public CreateOrderCallback(SigningProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> stringApiResponse) {
        Resp resp = stringApiResponse.body();
        // The Resp is raw here, so its data is cast to String before the emptiness check.
        if (TextFormatUtils.isEmptyString((String) resp.getData())) {
            SigningProductPresenter.emptyResponseView(presenter).dismissLoadingDialog();
            return;
        }
        RespData<String> respData = JSON.parseObject((String) resp.getData(), new OrderNoTypeRef(this));
        if (respData == null) {
            SigningProductPresenter.nullResponseView(presenter).dismissLoadingDialog();
            return;
        }
        // Example: status "103" shows the empty view and then falls into default, so
        // onFailure("103", msg) also dismisses the dialog, shows unbind success and shows the
        // error.
        switch (respData.getStatus()) {
            case "101":
                SigningProductPresenter.unbindView(presenter).showUnbindSuccess();
                if (!TextFormatUtils.isEmpty(respData.getData())) {
                    // The inner data is a second JSON string that holds the order number.
                    SigningProductOrderNo signingProductOrderNo = JSON.parseObject(respData.getData(), SigningProductOrderNo.class);
                    if (signingProductOrderNo != null) {
                        SigningProductPresenter.orderNoView(presenter).showOrderNo(signingProductOrderNo.getOrderNo());
                    } else {
                        SigningProductPresenter.orderNoFailView(presenter).dismissLoadingDialog();
                    }
                } else {
                    SigningProductPresenter.emptyDataView(presenter).dismissLoadingDialog();
                }
                break;
            case "0":

                SigningProductPresenter.successLoadingView(presenter).dismissLoadingDialog();
                SigningProductPresenter.unbindSuccessView(presenter).showUnbindSuccess();
                SigningProductPresenter.signingSuccessView(presenter).showSigningSuccess();
                break;
            case "103":
                SigningProductPresenter.emptyView(presenter).showEmptyView();
                // falls through to report the status as a failure
            default:
                onFailure(respData.getStatus(), respData.getMsg());
                break;
        }

    }


    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // Runs for any status other than "0" and "101", including "103" after its empty view has
        // been shown.
        SigningProductPresenter.failureLoadingView(presenter).dismissLoadingDialog();
        SigningProductPresenter.failureUnbindView(presenter).showUnbindSuccess();
        SigningProductPresenter.errorView(presenter).showError(errorCode, errorMsg);
    }

    @Override
    public void onFinish() {

    }
}

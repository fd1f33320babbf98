/*
 * Handles the product detail reply. The data string is parsed through ProductDetailTypeRef into
 * RespData<ProductDetail>; status "0" shows the detail and any other status shows an error.
 * onFinish is empty, so the loading dialog is closed inside onSuccess and onFailure.
 */
package app.ralsadex;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class ProductDetailCallback extends RxCallback<Response<Resp<String>>> {
    public final SigningProductPresenter presenter;

    public ProductDetailCallback(SigningProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> apiResponse) {
        Resp<String> respResp = apiResponse.body();
        if (!TextFormatUtils.isEmptyString(respResp.getData())) {
            RespData<ProductDetail> respData = JSON.parseObject(respResp.getData(), new ProductDetailTypeRef(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        // The success path leaves the loading dialog open here; every other path
                        // in this class dismisses it.
                        SigningProductPresenter.getViewForProductDetail(presenter).showProductDetail(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            } else {
                // A null parse result closes the dialog without an error message.
                SigningProductPresenter.getViewForProductDismiss(presenter).dismissLoadingDialog();
            }
        } else {
            // An empty data string also only closes the dialog.
            SigningProductPresenter.getViewForProductEmpty(presenter).dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        // The error is shown before the dialog is dismissed, on both the server-status path and
        // any direct failure.
        SigningProductPresenter.getViewForProductError(presenter).showError(status, msg);
        SigningProductPresenter.getViewForProductFailure(presenter).dismissLoadingDialog();
    }

    @Override
    public void onFinish() {

    }
}

/*
 * Handles the product-detail response, whose data is a JSON string parsed into
 * RespData<ProductDetail>. Status "0" shows the product on the presenter's view, and any other
 * status goes through onFailure. Every path dismisses the loading dialog itself, which is why
 * onFinish is left empty.
 */
package app.home.presenter;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class ProductDetailCallback extends RxCallback<Response<Resp<String>>> {

    public final ProductDetailPresenter presenter;

    public ProductDetailCallback(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> res) {
        Resp<String> body = res.body();
        // An empty data string or a null parse result only dismisses the dialog, with no error
        // shown.
        if (!TextFormatUtils.isEmptyString(body.getData())) {
            RespData<ProductDetail> productDetailRespData = JSON.parseObject(body.getData(), new ProductDetailTypeRef(this));
            if (productDetailRespData != null) {
                String status = productDetailRespData.getStatus();
                switch (status) {
                    case "0":
                        presenter.getView().showProductDetail(productDetailRespData.getData());
                        break;
                    default:
                        // onFailure both reports the error and dismisses the dialog, so this
                        // branch needs no separate dismissal.
                        onFailure(productDetailRespData.getStatus(), productDetailRespData.getMsg());
                        break;
                }
            } else {
                presenter.getView().dismissLoadingDialog();
            }
        } else {
            presenter.getView().dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // The error is shown before the dialog is dismissed.
        presenter.getView().onRequestError(code, msg);
        presenter.getView().dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
    }
}

/*
 * Presenter that requests the product detail with the code app.getProduct and the type yh, and
 * hands the response to ProductDetailCallback.
 */
package app.home.presenter;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.ProductDetailParam;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView> implements ProductDetailContract {


    //产品详细信息
    public void loadProductDetail(Context context) {
        // With no attached view, no dialog is shown and no request is sent.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            ProductDetailParam param = new ProductDetailParam();
            param.setCode("app.getProduct");
            param.setType("yh");
            addSubscription(getApiService(context).productDetail(param), new ProductDetailCallback(this));
        }
    }

    // 供回调访问当前视图
    public ProductDetailView getView() { return mView; }
}

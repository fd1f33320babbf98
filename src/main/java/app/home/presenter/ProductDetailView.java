/*
 * Product detail screen view, receiving the parsed detail or an error status and message.
 */
package app.home.presenter;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;

public interface ProductDetailView extends IBaseView {
   //加载产品详细信息成功
   void showProductDetail(ProductDetail productDetail);
   //请求错误
   void onRequestError(String status, String msg);
}

/*
 * Fastjson TypeReference that keeps the generic type RespData<ProductDetail> at runtime, so
 * ProductDetailCallback can parse its JSON string into it.
 */
package app.home.presenter;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;

public class ProductDetailTypeRef extends TypeReference<RespData<ProductDetail>> {
   public final ProductDetailCallback callback;

   public ProductDetailTypeRef(ProductDetailCallback callback) {
      this.callback = callback;
   }
}

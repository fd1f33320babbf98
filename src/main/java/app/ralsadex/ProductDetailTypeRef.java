/*
 * Subclasses fastjson's TypeReference so parsing yields RespData<ProductDetail> with a typed
 * ProductDetail inside.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ProductDetail;

public class ProductDetailTypeRef extends TypeReference<RespData<ProductDetail>> {
    public final ProductDetailCallback callback;

    public ProductDetailTypeRef(ProductDetailCallback callback) {
        this.callback = callback;
    }
}

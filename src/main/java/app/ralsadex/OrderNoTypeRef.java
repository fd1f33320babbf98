/*
 * Lets fastjson parse into RespData<String> with its generic type kept. It holds a
 * CreateOrderCallback.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class OrderNoTypeRef extends TypeReference<RespData<String>> {
    public final CreateOrderCallback callback;

    public OrderNoTypeRef(CreateOrderCallback callback) {
        this.callback = callback;
    }
}

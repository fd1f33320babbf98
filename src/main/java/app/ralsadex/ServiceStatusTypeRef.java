/*
 * Lets fastjson parse the order status reply into RespData<String> with its generic type kept. It
 * holds an OrderStatusCallback.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class ServiceStatusTypeRef extends TypeReference<RespData<String>> {
    public final OrderStatusCallback callback;

    public ServiceStatusTypeRef(OrderStatusCallback callback) {
        this.callback = callback;
    }
}

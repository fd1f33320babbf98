/*
 * Subclassing fastjson's TypeReference fixes RespData<String> as the target type when
 * AddAddressCallback decodes a reply.
 */
package ui.personal.info;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class AddAddressTypeReference extends TypeReference<RespData<String>> {

    public final AddAddressCallback callback;

    public AddAddressTypeReference(AddAddressCallback callback) {
        this.callback = callback;
    }
}

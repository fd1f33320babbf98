/*
 * Subclassing fastjson's TypeReference pins RespData<String> as the decode target for
 * ModifyAddressCallback's reply string.
 */
package ui.personal.info;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class ModifyAddressTypeReference extends TypeReference<RespData<String>> {

    public final ModifyAddressCallback callback;

    public ModifyAddressTypeReference(ModifyAddressCallback callback) {
        this.callback = callback;
    }
}

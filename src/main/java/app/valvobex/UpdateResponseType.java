/*
 * Subclassing fastjson's TypeReference keeps the generic type RespData<String> at runtime, so
 * JSON.parseObject can build that parameterized type.
 */
package app.valvobex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class UpdateResponseType extends TypeReference<RespData<String>> {
    public final UpdateValvoBexCallback callback;

    public UpdateResponseType(UpdateValvoBexCallback callback) {
        this.callback = callback;
    }
}

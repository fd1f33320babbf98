/*
 * Subclasses fastjson's TypeReference so that JSON parsing keeps the full generic type
 * RespData<Register> despite type erasure.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.Register;

public class RegisterTypeReference extends TypeReference<RespData<Register>> {
    public final RegisterCallback callback;

    public RegisterTypeReference(RegisterCallback callback) {
        this.callback = callback;
    }
}

/*
 * Fastjson type token that keeps the generic type RespData<SendSms> for parsing; it holds the
 * RegisterCheckAccountCallback that creates it.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

public class SendSmsTypeReference extends TypeReference<RespData<SendSms>> {

    public final RegisterCheckAccountCallback registerCallback;

    public SendSmsTypeReference(RegisterCheckAccountCallback registerCallback) {
        this.registerCallback = registerCallback;
    }
}

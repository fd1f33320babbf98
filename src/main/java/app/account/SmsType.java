/*
 * Fastjson type token that fixes RespData<SendSms> for SmsCallback's parse; the stored callback is
 * not read here.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

public class SmsType extends TypeReference<RespData<SendSms>> {

    public final SmsCallback callback;

    public SmsType(SmsCallback callback) {
        this.callback = callback;
    }
}

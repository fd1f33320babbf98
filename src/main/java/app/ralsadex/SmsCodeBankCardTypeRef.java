/*
 * fastjson type token that captures RespData<SmsCodeBankCard> for parsing the SMS code reply. It
 * keeps the SmsCodeCallback that creates it.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;

public class SmsCodeBankCardTypeRef extends TypeReference<RespData<SmsCodeBankCard>> {
    public final SmsCodeCallback callback;

    public SmsCodeBankCardTypeRef(SmsCodeCallback callback) {
        this.callback = callback;
    }
}

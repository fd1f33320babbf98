/*
 * fastjson type token that captures RespData<VerifyBankCard> for parsing the card verification
 * reply. It holds the VerifyBankCardCallback that creates it.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.VerifyBankCard;

public class VerifyBankCardTypeRef extends TypeReference<RespData<VerifyBankCard>> {
    public final VerifyBankCardCallback callback;

    public VerifyBankCardTypeRef(VerifyBankCardCallback callback) {
        this.callback = callback;
    }
}

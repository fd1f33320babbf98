/*
 * Carries RespData<AlreadyBindBankCard> as a fastjson TypeReference for BankCardCallback's parse;
 * the callback field is only stored.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;

public class BankCardTypeReference extends TypeReference<RespData<AlreadyBindBankCard>> {

    public final BankCardCallback callback;

    public BankCardTypeReference(BankCardCallback callback) {
        this.callback = callback;
    }
}

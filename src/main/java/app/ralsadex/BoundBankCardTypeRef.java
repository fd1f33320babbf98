/*
 * Subclasses fastjson's TypeReference so JSON.parseObject reads the full generic type
 * RespData<AlreadyBindBankCard>, nested card type included.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AlreadyBindBankCard;

public class BoundBankCardTypeRef extends TypeReference<RespData<AlreadyBindBankCard>> {
    public final BoundBankCardCallback callback;

    public BoundBankCardTypeRef(BoundBankCardCallback callback) {
        this.callback = callback;
    }
}

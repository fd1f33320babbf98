/*
 * Fastjson type token for RespData<TipGuahao>, so TipGuahaoCallback gets a typed TipGuahao from
 * the reply. It also holds that callback.
 */
package app.appointment2;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;

public class TipGuahaoTypeReference
        extends TypeReference<RespData<TipGuahao>> {

    public final TipGuahaoCallback callback;

    public TipGuahaoTypeReference(TipGuahaoCallback callback) {
        this.callback = callback;
    }
}

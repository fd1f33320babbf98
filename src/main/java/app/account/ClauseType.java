/*
 * Fastjson type token that fixes RespData<Clause> as the parse target for the agreement reply; the
 * stored callback is not read here.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.Clause;

public class ClauseType extends TypeReference<RespData<Clause>> {

    public final ClauseCallback callback;

    public ClauseType(ClauseCallback callback) {
        this.callback = callback;
    }
}

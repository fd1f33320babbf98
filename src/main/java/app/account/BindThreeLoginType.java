/*
 * Fastjson type token that fixes RespData<String> as the parse target for the bind reply; the
 * stored callback is not read here.
 */
package app.account;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class BindThreeLoginType extends TypeReference<RespData<String>> {

    public final BindThreeLoginCallback callback;

    public BindThreeLoginType(BindThreeLoginCallback callback) {
        this.callback = callback;
    }

}

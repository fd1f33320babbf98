/*
 * Fastjson type token that keeps the full generic type RespData<String>, so AppraiseCallback's
 * parseObject call builds that type.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class AppraiseResultType extends TypeReference<RespData<String>> {
    public final AppraiseCallback callback;

    public AppraiseResultType(AppraiseCallback callback) {
        this.callback = callback;
    }
}

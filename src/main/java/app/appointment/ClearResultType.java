/*
 * Fastjson type token that gives the parser the full generic type of a string-data response
 * wrapper.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class ClearResultType extends TypeReference<RespData<String>> {

    public final ClearResultCallback callback;

    public ClearResultType(ClearResultCallback callback) {
        this.callback = callback;
    }
}

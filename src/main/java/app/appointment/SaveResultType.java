/*
 * Fastjson type token that tells the parser the data in the response wrapper is a string.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class SaveResultType extends TypeReference<RespData<String>> {
    public final SaveResultCallback callback;

    public SaveResultType(SaveResultCallback callback) {
        this.callback = callback;
    }
}

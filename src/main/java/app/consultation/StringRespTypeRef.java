/*
 * Fastjson type token for a RespData carrying a String. It stores the given
 * ConsultationStringHandler in a public field.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class StringRespTypeRef extends TypeReference<RespData<String>> {

    public final ConsultationStringHandler callback;

    public StringRespTypeRef(ConsultationStringHandler callback) {
        this.callback = callback;
    }
}

/*
 * Fastjson type token for a RespData holding one ConsultationRecord. Subclassing TypeReference
 * keeps the generic argument readable at runtime, and the constructor stores the given handler in
 * a public field.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;

public class ConsultationRecordCallbackTypeRef extends TypeReference<RespData<ConsultationRecord>> {

    public final ConsultationRecordHandler callback;

    public ConsultationRecordCallbackTypeRef(ConsultationRecordHandler callback) {
        this.callback = callback;
    }
}

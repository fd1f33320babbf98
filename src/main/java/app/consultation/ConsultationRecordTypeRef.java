/*
 * Fastjson type token for a RespData holding one ConsultationRecord, built by
 * ConsultationRecordCallback. The subclass fixes the generic argument for parsing and keeps the
 * creating callback in a public field.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;

public class ConsultationRecordTypeRef extends TypeReference<RespData<ConsultationRecord>> {

    public final ConsultationRecordCallback callback;

    public ConsultationRecordTypeRef(ConsultationRecordCallback callback) {
        this.callback = callback;
    }
}

/*
 * Fastjson type token for a RespData<ConsultationRecord>, so ConsultationRecordCallback2 gets a
 * typed record whose payid and score it can read.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;

public class ConsultationRecordType extends TypeReference<RespData<ConsultationRecord>> {
    public final ConsultationRecordCallback2 callback;

    public ConsultationRecordType(ConsultationRecordCallback2 callback) {
        this.callback = callback;
    }
}

/*
 * Fastjson type token for a RespData holding a List of ConsultationRecord. It lets each list
 * element be built as a ConsultationRecord before the status loop reads its fields.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;

import java.util.List;

public class ConsultationRecordListType extends TypeReference<RespData<List<ConsultationRecord>>> {
    public final ConsultationRecordListCallback callback;

    public ConsultationRecordListType(ConsultationRecordListCallback callback) {
        this.callback = callback;
    }
}

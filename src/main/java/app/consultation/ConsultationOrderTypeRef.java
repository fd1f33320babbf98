/*
 * Fastjson type token for RespData<AddConsultationRecord2>, used by ConsultationOrderCallback so
 * parseObject keeps the nested payload type. It stores that callback as owner.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;

public class ConsultationOrderTypeRef extends TypeReference<RespData<AddConsultationRecord2>> {
    public final ConsultationOrderCallback owner;

    public ConsultationOrderTypeRef(ConsultationOrderCallback consultationOrderCallback) {
        owner = consultationOrderCallback;
    }
}

/*
 * Fastjson type token for a RespData<AddConsultationRecord2>, so QuickConsultationCallback hands
 * the view a typed record and not a raw map.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;

public class QuickConsultationResultType extends TypeReference<RespData<AddConsultationRecord2>> {
    public final QuickConsultationCallback callback;

    public QuickConsultationResultType(QuickConsultationCallback callback) {
        this.callback = callback;
    }
}

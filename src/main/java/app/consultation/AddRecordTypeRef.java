/*
 * Fastjson type token for RespData<AddConsultationRecord2>. Subclassing TypeReference keeps the
 * nested generic type, so parseObject can build the payload; it also stores the callback that
 * created it.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;

public class AddRecordTypeRef extends TypeReference<RespData<AddConsultationRecord2>>{
    public final AddConsultationCallback owner;

    public AddRecordTypeRef(AddConsultationCallback owner) {
        super();
        this.owner = owner;
    }
}

/*
 * Captures the generic type RespData<MedicalRecord> for fastjson. The owner field holds the
 * MedicalRecordCallback that passes itself in.
 */
package app.medicalrecord;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecord;

public class MedicalRecordTypeReference extends TypeReference<RespData<MedicalRecord>> {
    public final MedicalRecordCallback owner;
    public MedicalRecordTypeReference(MedicalRecordCallback owner) {
        this.owner = owner;
    }
}

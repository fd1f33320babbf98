/*
 * Subclassing fastjson's TypeReference keeps the full type RespData<MedicalRecordAlreadyScore>
 * available at runtime for AssessmentCallback's parseObject call.
 */
package app.medicalrecord;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordAlreadyScore;

public class AssessmentTypeRef extends TypeReference<RespData<MedicalRecordAlreadyScore>> {

    public final AssessmentCallback outter;

    public AssessmentTypeRef(AssessmentCallback outter) {
        this.outter = outter;
    }

}

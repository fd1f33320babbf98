/*
 * fastjson TypeReference that captures the type RespData<List<AuthenticationBPatientInfo>>, so
 * PatientListCallback's parse produces typed list elements.
 */
package app.valvobex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AuthenticationBPatientInfo;

import java.util.List;

public class PatientListTypeReference extends TypeReference<RespData<List<AuthenticationBPatientInfo>>> {
    public final PatientListCallback callback;

    public PatientListTypeReference(PatientListCallback callback) {
        this.callback = callback;
    }
}

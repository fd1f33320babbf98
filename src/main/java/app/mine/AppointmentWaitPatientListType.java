/*
 * Carries the generic type RespData<List<AppointmentWaitPatient>> as a fastjson TypeReference for
 * AppointmentWaitCallback's parse; the callback field is only stored.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentWaitPatient;

import java.util.List;

public class AppointmentWaitPatientListType extends TypeReference<RespData<List<AppointmentWaitPatient>>>{

    public final AppointmentWaitCallback callback;

    public AppointmentWaitPatientListType(AppointmentWaitCallback callback) {
        this.callback = callback;
    }
}

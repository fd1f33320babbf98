/*
 * fastjson type token that keeps the full generic type RespData<List<AppointmentDoctor>>. This
 * lets DoctorListCallback parse the data into typed doctors rather than untyped JSON objects.
 */
package app.appointment2;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.appointment.AppointmentDoctor;

import java.util.List;

public class DoctorListTypeReference extends TypeReference<RespData<List<AppointmentDoctor>>> {
    public final DoctorListCallback callback;

    public DoctorListTypeReference(DoctorListCallback callback) {
        super();
        this.callback = callback;
    }
}

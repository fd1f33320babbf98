/*
 * Subclasses TypeReference with concrete type arguments, so fastjson can recover the full type of
 * a response that wraps a list of date schedulings. The callback passed in is kept in a field that
 * nothing here reads.
 */
package app.appointment2;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateScheduling_V2;

import java.util.List;

/***
 * 预约信息的数据类型
 */
public class DateSchedulingTypeRef extends TypeReference<RespData<List<HospitalAppointmentDateScheduling_V2>>> {
    public final AppointmentDateCallback callback;

    public DateSchedulingTypeRef(AppointmentDateCallback callback) {
        super();
        this.callback = callback;
    }
}

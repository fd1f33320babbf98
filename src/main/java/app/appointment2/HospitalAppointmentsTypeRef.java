/*
 * Subclasses TypeReference with concrete type arguments, so fastjson can parse JSON into a
 * response wrapping a list of hospital appointments. The callback that creates it is stored but
 * not read here.
 */
package app.appointment2;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointment;

import java.util.List;

/***
 * 查询预约信息的TypeReference
 */
public class HospitalAppointmentsTypeRef extends TypeReference<RespData<List<HospitalAppointment>>> {
    public final HospitalAppointmentsCallback callback;

    public HospitalAppointmentsTypeRef(HospitalAppointmentsCallback callback) {
        super();
        this.callback = callback;
    }
}

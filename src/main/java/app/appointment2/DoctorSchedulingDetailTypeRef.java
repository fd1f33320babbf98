package app.appointment2;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetail;

/***
 * 医生排班详情的TypeReference
 */
public class DoctorSchedulingDetailTypeRef extends TypeReference<RespData<DoctorSchedulingDetail>> {
    /**
     * Holds the callback only; fastjson reads the target type from this subclass's generic
     * superclass.
     */
    public final DoctorSchedulingDetailCallback callback;

    public DoctorSchedulingDetailTypeRef(DoctorSchedulingDetailCallback callback) {
        super();
        this.callback = callback;
    }
}

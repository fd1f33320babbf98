package app.appointment2;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetail;

/**
 * 医生排班信息交互类
 */
public interface DoctorSchedulingDetailView extends IBaseView {
    void showDoctorSchedulingDetail(DoctorSchedulingDetail detail);
    /**
     * Receives the code and message on failure, including any response status other than "0".
     */
    void showServerTimeError(String statusCode, String statusMsg);
}

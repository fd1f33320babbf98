/*
 * Declares what the hospital appointment screen shows: the appointment list when the status is
 * "0", or a status code and message otherwise.
 */
package app.appointment2;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointment;

import java.util.List;

/**
 * 展示预约信息
 */
public interface HospitalAppointmentView extends IBaseView {
    void showServerTimeError(String statusCode, String statusMsg);
    void showHospitalAppointments(List<HospitalAppointment> list);
}

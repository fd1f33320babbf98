/*
 * Declares what a date-scheduling screen must be able to show: the list of schedulings, or an
 * error as a status code and message.
 */
package app.appointment2;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateScheduling_V2;

import java.util.List;

/**
 * 显示日期排班列表
 */
public interface DateSchedulingView extends IBaseView {
    void showServerTimeError(String statusCode, String statusMsg);
    void showDateSchedulings(List<HospitalAppointmentDateScheduling_V2> schedulings);
}

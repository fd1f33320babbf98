/*
 * View contract that the hospital presenter drives: a distance-sorted hospital list on success, or
 * a server code and message on failure.
 */
package app.appointment2;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.List;

public interface AppointmentHospitalView extends IBaseView {

    void showHospitals(List<Hospital> hospitalList);

    void showHospitalError(String code, String msg);
}

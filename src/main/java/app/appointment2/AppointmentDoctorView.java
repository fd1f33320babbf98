/*
 * View contract for the doctor list. DoctorListCallback calls showDoctors on status "0" and
 * showDoctorsError otherwise.
 */
package app.appointment2;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.appointment.AppointmentDoctor;

import java.util.List;

public interface AppointmentDoctorView extends IBaseView {
    void showDoctorsError(String errorCode, String errorMessage);

    void showDoctors(List<AppointmentDoctor> doctors);
}

/*
 * View contract for the waiting-appointment screen, driven by AppointmentWaitCallback and
 * AppointmentAlreadyCallback.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentWaitPatient;

import java.util.List;

public interface AppointmentWaitView extends IBaseView{
    void showFailure(String code, String msg);

    /**
     * Receives true only when the server returned a non-empty appointment list.
     */
    void showAlreadyAppointmentState(boolean isAlreadyAppointment);

    void hideRefresh();

    void showAppointmentWaitList(List<AppointmentWaitPatient> data);
}

package mvp;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentAlreadyContent;

/**
 * The booked physiotherapy appointments: a page of the list, a cancelled one, or why not.
 */
public interface AppointmentAlreadyView extends IBaseView {
    void onAppointmentsLoaded(MyAppointmentAlreadyContent content);

    void onListLoadError(String code, String message);

    void onCancelSuccess();

    void onLoadError(String code, String message);
}

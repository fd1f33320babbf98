package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentTab;

import java.util.List;

/**
 * Receives the tabs of the my-appointments screen, read from the bundled asset file.
 */
public interface AppointmentTabView extends IBaseView {
    void showAppointmentTabs(List<MyAppointmentTab> tabs);
}

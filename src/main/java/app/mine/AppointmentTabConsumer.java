/*
 * Receives the appointment tabs parsed by AppointmentTabLoader on the main thread and passes them
 * to the presenter's view.
 */
package app.mine;

import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentTab;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AppointmentTabConsumer implements Consumer<List<MyAppointmentTab>> {

    public final AppointmentTabPresenter presenter;

    public AppointmentTabConsumer(AppointmentTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<MyAppointmentTab> appointmentTabs) {
        // When the view is null the tabs are dropped, so a read that finishes after the view is
        // gone changes nothing.
        if (AppointmentTabPresenter.viewToCheck(presenter) != null) {
            ((AppointmentTabView) AppointmentTabPresenter.viewToUpdate(presenter)).showAppointmentTabs(appointmentTabs);
        }
    }
}

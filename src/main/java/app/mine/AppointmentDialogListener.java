/*
 * Confirm/cancel dialog handler: confirming posts an AppEvent named "show_already_appointment" on
 * the app's event bus, and cancelling does nothing.
 */
package app.mine;

import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.ui.main.my.MyAppointmentWaitFragment;

import app.dialog.ConfirmCancelListener;
import app.event.EventBusHelper;

public class AppointmentDialogListener implements ConfirmCancelListener {

    public final MyAppointmentWaitFragment fragment;

    public AppointmentDialogListener(MyAppointmentWaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        // The event goes to whatever bus subscribers match it; the stored fragment is not touched
        // here.
        EventBusHelper.getInstance().post(new AppEvent("show_already_appointment"));
    }

    @Override
    public void onClickNo() {

    }
}

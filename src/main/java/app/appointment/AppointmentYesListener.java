/*
 * Confirm-dialog listener whose yes action asks AppointmentFragment_V2 to remove the tip at the
 * fragment's currently selected position.
 */
package app.appointment;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

import app.dialog.ConfirmListener;

public class AppointmentYesListener implements ConfirmListener {
    public final AppointmentFragment_V2 fragment;

    public AppointmentYesListener(AppointmentFragment_V2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickYes() {
        AppointmentFragment_V2.removeSelectedTip(fragment);
    }
}

/*
 * Holds the list position chosen when the dialog was built, and on confirm sends that row's id to
 * the presenter's cancel request.
 */
package mvp;

import com.share.kouxiaoer.ui.main.my.MyAppointmentAlreadyFragment;
import com.share.kouxiaoer.util.DialogUtils;

/**
 * Confirming the dialog cancels the booked appointment at that list position; declining keeps it.
 */
public class AppointmentDateView implements DialogUtils.DialogCallback2 {
    public final MyAppointmentAlreadyFragment fragment;
    public final int position;

    public AppointmentDateView(MyAppointmentAlreadyFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The row is looked up at confirm time, so the list must still hold that position then.
        fragment.getPresenter().cancelAppointment(fragment.getContext(), fragment.appointments.get(position).getId());
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Runs when the user confirms the appointment dialog on PhysiotherapyPayActivity. The activity's
 * from-type decides whether to open the appointment list or post an event before the activity is
 * closed.
 */
package app.physiotherapy;

import android.os.Bundle;

import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentActivity;

import app.dialog.ConfirmListener;
import app.event.EventBusHelper;
import app.util.ActivityNavigator;

public class PhysiotherapyPayAppointmentConfirm implements ConfirmListener {
    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayAppointmentConfirm(PhysiotherapyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // From-type 2 opens MyAppointmentActivity with isAlreadyAppointment true. From-type 1
        // posts an appointment_success AppEvent. Any other value skips both.
        if (PhysiotherapyPayActivity.getFromType(activity) == 2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAlreadyAppointment", true);
            ActivityNavigator.navigate(activity, MyAppointmentActivity.class, bundle);
        } else if (PhysiotherapyPayActivity.getFromType(activity) == 1) {
            EventBusHelper.getInstance().post(new AppEvent("appointment_success"));
        }
        // The activity is closed in every case, after the branch above.
        PhysiotherapyPayActivity.closeActivityOnFailure(activity);
    }
}

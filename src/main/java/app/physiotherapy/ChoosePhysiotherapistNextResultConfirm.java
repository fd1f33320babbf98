/*
 * Runs when the user confirms a result dialog on ChoosePhysiotherapistNextActivity. The screen's
 * from-type decides what happens before the activity is dismissed.
 */
package app.physiotherapy;

import android.os.Bundle;

import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentActivity;

import app.dialog.ConfirmListener;
import app.event.EventBusHelper;
import app.util.ActivityNavigator;

public class ChoosePhysiotherapistNextResultConfirm implements ConfirmListener {
    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextResultConfirm(ChoosePhysiotherapistNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        // From-type 2 opens MyAppointmentActivity with isAlreadyAppointment set to true. From-type
        // 1 posts an appointment_success AppEvent. Other values do neither.
        if (ChoosePhysiotherapistNextActivity.getFromType(activity) == 2) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAlreadyAppointment", true);
            ActivityNavigator.navigate(activity, MyAppointmentActivity.class, bundle);
        } else if (ChoosePhysiotherapistNextActivity.getFromType(activity) == 1) {
            EventBusHelper.getInstance().post(new AppEvent("appointment_success"));
        }
        // Dismissal runs in every case, after any navigation or event post.
        ChoosePhysiotherapistNextActivity.dismissActivity(activity);
    }
}

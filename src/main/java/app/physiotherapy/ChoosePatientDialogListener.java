/*
 * Answers the confirm/cancel dialog on the patient chooser: yes opens the appointment list flagged
 * as already booked and closes the chooser, and no does nothing.
 */
package app.physiotherapy;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentActivity;

import app.dialog.ConfirmCancelListener;
import app.util.ActivityNavigator;

public class ChoosePatientDialogListener implements ConfirmCancelListener {
  public final ChoosePatientActivity activity;

  public ChoosePatientDialogListener(ChoosePatientActivity activity) {
    this.activity = activity;
  }

  @Override public void onClickYes() {
    Bundle bundle = new Bundle();
    // The true flag is the only extra the appointment screen receives.
    bundle.putBoolean("isAlreadyAppointment", true);
    ActivityNavigator.startActivity(activity, MyAppointmentActivity.class, bundle);
    ChoosePatientActivity.closeActivity(activity);
  }

  @Override public void onClickNo() {
  }
}

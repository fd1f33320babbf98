/*
 * Writes the date and time picked in DateTimePeriodDialog into the activity's start date-time text
 * view; cancelling leaves the text as it was.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.AppointmentStartDatetimeActivity;
import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class AppointmentDateTimeSelectedListener implements DateTimePeriodDialog.DateTimePeriodListener {
  public final AppointmentStartDatetimeActivity activity;

  public AppointmentDateTimeSelectedListener(final AppointmentStartDatetimeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(final String year, final String month, final String day, final String hour, final String minute) {
    // No padding is added: the parts are joined as received into year-month-day hour:minute, so
    // hour "9" and minute "5" show as "9:5".
    this.activity.tv_start_date_time.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
  }

  @Override
  public void onCancel() {
  }
}

/*
 * Date-time period listener for the test screen that shows the confirmed start date and time as a
 * toast on the held activity. Its cancel callback has an empty body.
 */
package app.testui;

import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

public class DatePeriodListenerA implements DateTimePeriodDialog.DateTimePeriodListener {
    public final TestActivity activity;

    public DatePeriodListenerA(TestActivity activity) {
        this.activity = activity;
    }

    @Override // com.share.kouxiaoer.view.dialog.DateTimePeriodDialog.DateTimePeriodListener
    public void onConfirm(String startYear, String startMonth, String startDay, String startHour, String startMinute) {
        // Joins the five parts in the order year-month-day hour:minute and adds no zero padding or
        // checks of its own, so the toast shows the strings exactly as the dialog passes them.
        this.activity.showToast(startYear + "-" + startMonth + "-" + startDay + " " + startHour + ":" + startMinute);
    }

    @Override // com.share.kouxiaoer.view.dialog.DateTimePeriodDialog.DateTimePeriodListener
    public void onCancel() {
    }
}

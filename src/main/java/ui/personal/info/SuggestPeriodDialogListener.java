/*
 * Passes the start and end hour and minute strings chosen in a PeriodDialog to
 * MyWantSuggestActivity.applyPeriod; cancelling the dialog does nothing.
 */
package ui.personal.info;

import com.share.kouxiaoer.ui.main.my.personal_info.MyWantSuggestActivity;
import com.share.kouxiaoer.view.dialog.PeriodDialog;

public class SuggestPeriodDialogListener implements PeriodDialog.PeriodSelectListener {

    public final MyWantSuggestActivity activity;

    public SuggestPeriodDialogListener(MyWantSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPeriodSelected(String startHour, String startMinute, String endHour, String endMinute) {
        MyWantSuggestActivity.applyPeriod(activity, startHour, startMinute, endHour, endMinute);
    }

    @Override
    public void onCancel() {

    }

}

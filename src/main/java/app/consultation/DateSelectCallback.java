/*
 * Date picker callback for the consultation record screen. The isEndDate flag is fixed at
 * construction and decides whether a picked date becomes the range end or the range start.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment;

import picker.DatePickerDialog;

public class DateSelectCallback implements DatePickerDialog.DateSelectCallbackListener {
    public final boolean isEndDate;
    public final ConsultationRecordFragment fragment;

    public DateSelectCallback(ConsultationRecordFragment fragment, boolean isEndDate) {
        this.fragment = fragment;
        this.isEndDate = isEndDate;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {
        // Both branches store the parts joined unchanged as "y-m-d", show that text, then store
        // each part as an integer. Any zero padding comes only from the picker strings. A
        // non-numeric part makes Integer.valueOf throw after the text has already been set.
        if (isEndDate) {
            ConsultationRecordFragment.setEndDate(fragment, year + "-" + month + "-" + day);
            fragment.tv_end_date.setText(ConsultationRecordFragment.getEndDate(fragment));
            ConsultationRecordFragment.setEndYear(fragment, Integer.valueOf(year));
            ConsultationRecordFragment.setEndMonth(fragment, Integer.valueOf(month));
            ConsultationRecordFragment.setEndDay(fragment, Integer.valueOf(day));
        } else {
            ConsultationRecordFragment.setStartDate(fragment, year + "-" + month + "-" + day);
            fragment.tv_start_date.setText(ConsultationRecordFragment.getStartDate(fragment));
            ConsultationRecordFragment.setStartYear(fragment, Integer.valueOf(year));
            ConsultationRecordFragment.setStartMonth(fragment, Integer.valueOf(month));
            ConsultationRecordFragment.setStartDay(fragment, Integer.valueOf(day));
        }
    }
}

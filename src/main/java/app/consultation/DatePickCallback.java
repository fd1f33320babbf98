/*
 * Receives a date picked in a dialog and stores it on the record fragment as either the end or the
 * start of a range. The parts are joined with hyphens into a string, which is shown in the
 * matching text view. The same parts are then parsed into separate year, month and day integers on
 * the fragment.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;

import picker.DatePickerDialog;

public class DatePickCallback implements DatePickerDialog.DateSelectCallbackListener {
    public final ConsultationRecordFragment_Appbar fragment;
    public final boolean isEndDate;

    public DatePickCallback(ConsultationRecordFragment_Appbar fragment, boolean isEndDate) {
        this.fragment = fragment;
        this.isEndDate = isEndDate;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {

        if (isEndDate) {
            // Parts are joined exactly as the picker gives them, with no padding, so month "3" and
            // day "7" end the string in "-3-7".
            ConsultationRecordFragment_Appbar.setEndDate(fragment, year + "-" + month + "-" + day);
            fragment.tv_end_date.setText(ConsultationRecordFragment_Appbar.getEndDate(fragment));

            // Integer.valueOf drops leading zeros, so "07" is stored as 7. A non-numeric part
            // throws NumberFormatException after the text view has already been updated.
            ConsultationRecordFragment_Appbar.setEndYear(fragment, Integer.valueOf(year));
            ConsultationRecordFragment_Appbar.setEndMonth(fragment, Integer.valueOf(month));
            ConsultationRecordFragment_Appbar.setEndDay(fragment, Integer.valueOf(day));

        } else {
            ConsultationRecordFragment_Appbar.setStartDate(fragment, year + "-" + month + "-" + day);
            fragment.tv_start_date.setText(ConsultationRecordFragment_Appbar.getStartDate(fragment));

            ConsultationRecordFragment_Appbar.setStartYear(fragment, Integer.valueOf(year));
            ConsultationRecordFragment_Appbar.setStartMonth(fragment, Integer.valueOf(month));
            ConsultationRecordFragment_Appbar.setStartDay(fragment, Integer.valueOf(day));
        }

    }
}

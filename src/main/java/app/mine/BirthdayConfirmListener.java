package app.mine;

import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;

import picker.DatePickerDialog;

/**
 * Confirmation of the birthday picker; with the day shown the full date replaces the year and
 * month.
 */
public class BirthdayConfirmListener implements DatePickerDialog.OnConfirmListener {
    public final PersonalInfoActivity activity;
    public final DatePickerDialog datePicker;

    public BirthdayConfirmListener(PersonalInfoActivity activity, DatePickerDialog datePicker) {
        this.activity = activity;
        this.datePicker = datePicker;
    }

    @Override
    public void onConfirm(int year, int month, int day) {
        if (datePicker.showDay) {
            activity.tv_birthday.setText(String.format("%d-%02d-%02d", year, month, day));
        }
    }
}

package app.mine;

import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;

import picker.DatePickerDialog;

/**
 * Shows the picked birthday (year and month) on the personal info screen.
 */
public class BirthdayPickListener implements DatePickerDialog.OnDateSetListener {
    public final PersonalInfoActivity activity;

    public BirthdayPickListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        activity.tv_birthday.setText(String.format("%d-%02d", year, month));
    }
}

/*
 * Receives a date from the picker, shows it on the creation screen as year-month-day, and stores
 * the three parts as integers on the activity. It then shows or hides the guardian rows depending
 * on the activity's isAdult check.
 */
package app.valvobex;

import android.view.View;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;

import picker.DatePickerDialog;

public class BirthdayPickListener implements DatePickerDialog.DateSelectCallbackListener {
	public final CreateValvoBexActivity activity;

	public BirthdayPickListener(CreateValvoBexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String year, String month, String day) {
		// The parts are joined with hyphens exactly as the picker supplies them; for example,
		// "2010", "03" and "05" give "2010-03-05".
		String birthday = year + "-" + month + "-" + day;
		activity.tv_birthday.setText(birthday);
		// Integer.valueOf throws NumberFormatException for a non-numeric part, and by then the
		// text has already been set.
		CreateValvoBexActivity.setBirthYear(activity, Integer.valueOf(year));
		CreateValvoBexActivity.setBirthMonth(activity, Integer.valueOf(month));
		CreateValvoBexActivity.setBirthDay(activity, Integer.valueOf(day));
		// 无需监护人时隐藏监护人信息
		if (CreateValvoBexActivity.isAdult(activity,birthday)) {
			// Both guardian rows and their divider lines are toggled together, so all four views
			// always share one visibility.
			activity.layout_guardian_name_and_relationship.setVisibility(View.GONE);
			activity.layout_guardian_name_and_relationship_line.setVisibility(View.GONE);
			activity.layout_guardian_id_card_no.setVisibility(View.GONE);
			activity.layout_guardian_id_card_no_line.setVisibility(View.GONE);
		}else{
			activity.layout_guardian_name_and_relationship.setVisibility(View.VISIBLE);
			activity.layout_guardian_name_and_relationship_line.setVisibility(View.VISIBLE);
			activity.layout_guardian_id_card_no.setVisibility(View.VISIBLE);
			activity.layout_guardian_id_card_no_line.setVisibility(View.VISIBLE);
		}
	}
}

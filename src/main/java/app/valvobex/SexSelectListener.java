/*
 * Handles the two buttons of a sex-choice dialog: each writes the button's type text into tv_sex,
 * the first button stores code 1 and the second stores code 2.
 */
package app.valvobex;

import android.view.View;

import app.helper.DialogUtils;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;

public class SexSelectListener implements DialogUtils.ActionListener {
	public final CreateValvoBexActivity activity;

	public SexSelectListener(CreateValvoBexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFirstButtonClick(View v, String type) {
		activity.tv_sex.setText(type);
		// The activity keeps the number, not the displayed text, as the chosen value.
		CreateValvoBexActivity.setSex(activity, 1);
	}

	@Override
	public void onSecondButtonClick(View v, String type) {
		activity.tv_sex.setText(type);
		CreateValvoBexActivity.setSex(activity, 2);
	}
}

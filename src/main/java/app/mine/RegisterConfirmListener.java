/*
 * Confirm-dialog listener for the register screen: choosing yes finishes the activity, and no
 * other answer is handled here.
 */
package app.mine;

import com.share.kouxiaoer.ui.main.my.RegisterActivity;

import app.dialog.ConfirmListener;

public class RegisterConfirmListener implements ConfirmListener {

	public final RegisterActivity activity;

	public RegisterConfirmListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickYes() {
		activity.finishActivity();
	}
}

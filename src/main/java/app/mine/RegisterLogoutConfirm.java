/*
 * Confirm-dialog listener for the register screen whose yes answer calls the activity's
 * toggleAgreement; nothing else is handled.
 */
package app.mine;

import com.share.kouxiaoer.ui.main.my.RegisterActivity;

import app.dialog.ConfirmListener;

public class RegisterLogoutConfirm implements ConfirmListener {

	public final RegisterActivity activity;

	public RegisterLogoutConfirm(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickYes() {
		activity.toggleAgreement();
	}
}

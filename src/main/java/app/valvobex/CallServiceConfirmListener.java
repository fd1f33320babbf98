/*
 * Handles yes in the bind-card screen's confirm dialog by passing that activity to the static
 * closeActivity.
 */
package app.valvobex;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;

/**
 * 确认对话框中点击确定后的回调
 */
public class CallServiceConfirmListener implements ConfirmListener {
	public final BindCardAuthenticationActivity activity;

	public CallServiceConfirmListener(BindCardAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickYes() {
		BindCardAuthenticationActivity.closeActivity(activity);
	}
}

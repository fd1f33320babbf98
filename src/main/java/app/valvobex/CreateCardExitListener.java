/*
 * Handles yes in a confirm dialog on the creation screen by passing that activity to the static
 * exitActivity.
 */
package app.valvobex;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;

public class CreateCardExitListener implements ConfirmListener {
	public final CreateValvoBexActivity activity;

	public CreateCardExitListener(CreateValvoBexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickYes() {
		CreateValvoBexActivity.exitActivity(activity);
	}
}

/*
 * Handles yes in a confirm dialog on the creation screen by passing that activity to the static
 * cancelCreate.
 */
package app.valvobex;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;

public class CreateCardCancelListener implements ConfirmListener {
	public final CreateValvoBexActivity activity;

	public CreateCardCancelListener(CreateValvoBexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickYes() {
		CreateValvoBexActivity.cancelCreate(activity);
	}
}

/*
 * Confirm-dialog handler whose yes choice closes the UpdateValvoBexActivity through its static
 * closeActivity helper; the listener holds no other state.
 */
package app.valvobex;

import app.dialog.ConfirmListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity;

public class UpdateValvoBexConfirmListener implements ConfirmListener {
    public final UpdateValvoBexActivity activity;

    public UpdateValvoBexConfirmListener(UpdateValvoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        UpdateValvoBexActivity.closeActivity(activity);
    }
}

/*
 * Keeps the list position chosen when the delete dialog opened. Yes looks up the address at that
 * position and asks the activity's presenter to remove it by id; no does nothing.
 */
package ui.personal.info;

import app.dialog.ConfirmCancelListener;

import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;

/**
 * Confirming the delete dialog deletes the address at the long-pressed position.
 */
public class RemoveAddressListener implements ConfirmCancelListener {
    public final AddressManagementActivity activity;
    public final int position;

    public RemoveAddressListener(AddressManagementActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClickYes() {
        // The position is resolved only when the user answers, so the addresses list must still
        // hold the same entry at that index.
        activity.getPresenter().removeAddress(activity, activity.addresses.get(position).getId());
    }

    @Override
    public void onClickNo() {
    }
}

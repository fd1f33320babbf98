/*
 * On a yes answer in a confirm dialog, passes the add-address activity given at construction to
 * AddAddressActivity.close.
 */
package ui.personal.info;

import com.share.kouxiaoer.ui.main.my.personal_info.AddAddressActivity;

import app.dialog.ConfirmListener;

public class AddAddressConfirmListener implements ConfirmListener {

    public final AddAddressActivity activity;

    public AddAddressConfirmListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        AddAddressActivity.close(activity);
    }
}

/*
 * Listens for SwitchButton changes on behalf of an AddAddressActivity; onSwitchChanged takes no
 * action for either state, so toggling does nothing here.
 */
package ui.personal.info;

import com.share.kouxiaoer.ui.main.my.personal_info.AddAddressActivity;
import com.share.kouxiaoer.view.SwitchButton;

public class AddAddressSwitchListener implements SwitchButton.OnSwitchChangedListener {

    public final AddAddressActivity activity;

    public AddAddressSwitchListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton button, boolean checked) {
    }
}

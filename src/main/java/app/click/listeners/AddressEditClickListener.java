/*
 * Opens AddAddressActivity in edit mode for one address row: a tap packs that row's item into a
 * Bundle with isModify set to true, then starts the activity for a result with request code 2.
 */
package app.click.listeners;

import android.os.Bundle;
import android.view.View;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.my.AddressManagementAdapter;
import com.share.kouxiaoer.ui.main.my.personal_info.AddAddressActivity;

/**
 * 说明:添加修改地址
 */

public class AddressEditClickListener implements View.OnClickListener {
    /**
     * Row index fixed at construction, so a row rebound to another index needs a new listener.
     */
    public final int position;
    public final AddressManagementAdapter adapter;

    public AddressEditClickListener(AddressManagementAdapter managementAdapter, int i) {
        this.adapter = managementAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        Bundle b = new Bundle();
        b.putBoolean("isModify", true);
        b.putParcelable("data", adapter.getItem(position));
        ActivityNavigator.startActivityForResult(adapter.getContext(), AddAddressActivity.class, 2, b);
    }
}

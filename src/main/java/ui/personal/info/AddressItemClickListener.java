/*
 * Lets the activity handle taps on address rows by forwarding the parent, row view, position and
 * row id unchanged to its onItemClick.
 */
package ui.personal.info;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity_ViewBinding;

/**
 * Passes a tap on an address row to the activity's onItemClick.
 */
public class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final AddressManagementActivity_ViewBinding binding;
    public final AddressManagementActivity activity;

    public AddressItemClickListener(AddressManagementActivity_ViewBinding binding, AddressManagementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts rows of the adapter view, including any header views the list has, while
        // id is the adapter's row id.
        activity.onItemClick(parent, view, position, id);
    }
}

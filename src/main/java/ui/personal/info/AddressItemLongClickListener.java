/*
 * Lets the activity handle long presses on address rows by forwarding every argument to its
 * onItemLongClick and returning its answer.
 */
package ui.personal.info;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity_ViewBinding;

/**
 * Passes a long press on an address row to the activity's onItemLongClick.
 */
public class AddressItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final AddressManagementActivity_ViewBinding binding;
    public final AddressManagementActivity activity;

    public AddressItemLongClickListener(AddressManagementActivity_ViewBinding binding, AddressManagementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The list reads that answer: true marks the long press as handled, so the tap is not also
        // delivered as a normal item click.
        return activity.onItemLongClick(parent, view, position, id);
    }
}

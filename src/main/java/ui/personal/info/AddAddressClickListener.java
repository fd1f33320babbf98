/*
 * Forwards debounced taps on an add-address screen view to AddAddressActivity.onClick, so a rapid
 * double tap reaches the activity only once.
 */
package ui.personal.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.personal_info.AddAddressActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddAddressActivity_ViewBinding;

public class AddAddressClickListener extends DebouncingOnClickListener {
    public final AddAddressActivity activity;
    public final AddAddressActivity_ViewBinding binding;

    public AddAddressClickListener(AddAddressActivity_ViewBinding binding, AddAddressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is handed over as is, so the activity can tell which control was pressed.
     */
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}

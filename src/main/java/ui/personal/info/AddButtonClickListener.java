/*
 * Forwards a click on the address screen's add button to the activity's onClick. ButterKnife's
 * DebouncingOnClickListener calls doClick only while its shared enabled flag is set, and it
 * re-enables that flag by posting to the main thread. A fast double tap therefore reaches onClick
 * once.
 */
package ui.personal.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity_ViewBinding;

/**
 * Debounced click on the add button, passed to the activity's onClick.
 */
public class AddButtonClickListener extends DebouncingOnClickListener {
    public final AddressManagementActivity_ViewBinding binding;
    public final AddressManagementActivity activity;

    public AddButtonClickListener(AddressManagementActivity_ViewBinding binding, AddressManagementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

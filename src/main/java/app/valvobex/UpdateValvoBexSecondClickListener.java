/*
 * Same behaviour as UpdateValvoBexClickListener: each debounced click is forwarded with its view
 * to UpdateValvoBexActivity.onClick. Only the first tap of a quick burst reaches doClick.
 */
package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity_ViewBinding;

public class UpdateValvoBexSecondClickListener extends DebouncingOnClickListener {
    public final UpdateValvoBexActivity_ViewBinding binding;
    public final UpdateValvoBexActivity activity;

    public UpdateValvoBexSecondClickListener(UpdateValvoBexActivity_ViewBinding binding, UpdateValvoBexActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

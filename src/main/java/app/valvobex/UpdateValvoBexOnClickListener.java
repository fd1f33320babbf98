/*
 * Behaves like UpdateValvoBexClickListener: each debounced click is passed with its view to
 * UpdateValvoBexActivity.onClick. ButterKnife's DebouncingOnClickListener lets only the first tap
 * of a quick burst reach doClick.
 */
package app.valvobex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity_ViewBinding;

public class UpdateValvoBexOnClickListener extends DebouncingOnClickListener {
    public final UpdateValvoBexActivity_ViewBinding activityViewBinding;
    public final UpdateValvoBexActivity activity;

    public UpdateValvoBexOnClickListener(UpdateValvoBexActivity_ViewBinding activityViewBinding, UpdateValvoBexActivity activity) {
        this.activityViewBinding = activityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

/*
 * A second debounced listener for AdActivity. Taps that follow too closely after an earlier one
 * are suppressed by the base class. Every other tap reaches AdActivity.onClick with the tapped
 * view.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.AdActivity;
import com.share.kouxiaoer.ui.AdActivity_ViewBinding;

public class AdActivityTapListener extends DebouncingOnClickListener {
    public final AdActivity_ViewBinding binding;
    public final AdActivity activity;

    public AdActivityTapListener(AdActivity_ViewBinding binding, AdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

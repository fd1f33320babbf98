/*
 * Debounced click listener for the animated guide screen. Every click that is not suppressed as a
 * quick repeat is passed with its view to GuideGifActivity.onClick.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.GuideGifActivity;
import com.share.kouxiaoer.ui.GuideGifActivity_ViewBinding;

public class GuideGifClickListener extends DebouncingOnClickListener {
    public final GuideGifActivity_ViewBinding binding;
    public final GuideGifActivity activity;

    public GuideGifClickListener(GuideGifActivity_ViewBinding binding, GuideGifActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

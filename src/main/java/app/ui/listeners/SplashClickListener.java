/*
 * Debounced click listener for the splash screen. Clicks that are not suppressed as quick repeats
 * go to SplashActivity.onClick, which tells the views apart.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.SplashActivity;
import com.share.kouxiaoer.ui.SplashActivity_ViewBinding;

public class SplashClickListener extends DebouncingOnClickListener {
    public final SplashActivity_ViewBinding binding;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

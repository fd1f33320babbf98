/*
 * Debounced click listener from the generated view binding. Each accepted click goes to the
 * activity's onClick.
 */
package app.home.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.HealthHeadlinesActivity;
import com.share.kouxiaoer.ui.main.home.HealthHeadlinesActivity_ViewBinding;

/**
 * Debounced click handler; the view goes to HealthHeadlinesActivity.onClick.
 */
public class OpenPopupClickListener extends DebouncingOnClickListener {
    public final HealthHeadlinesActivity_ViewBinding binding;
    public final HealthHeadlinesActivity activity;

    public OpenPopupClickListener(HealthHeadlinesActivity_ViewBinding binding, HealthHeadlinesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat clicks are dropped by the base class before doClick runs.
        activity.onClick(view);
    }
}

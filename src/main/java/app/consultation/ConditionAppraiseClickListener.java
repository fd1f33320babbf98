/*
 * Submit click handler for the condition appraise activity. DebouncingOnClickListener drops quick
 * repeat taps, so a double tap gives a single doClick call, which then reaches the activity.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionAppraiseActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionAppraiseActivity_ViewBinding;

/**
 * Debounced click on the submit button, passed to the activity's onClick.
 */
public class ConditionAppraiseClickListener extends DebouncingOnClickListener {
    public final ConditionAppraiseActivity_ViewBinding binding;
    public final ConditionAppraiseActivity activity;

    public ConditionAppraiseClickListener(ConditionAppraiseActivity_ViewBinding binding, ConditionAppraiseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view goes unchanged to the activity's onClick.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

/*
 * Click handler for views bound on the condition summary screen. The Butter Knife debouncing base
 * class drops repeat clicks that arrive too quickly, and doClick then passes the clicked view
 * straight to the activity's single onClick method.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionSummaryActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionSummaryActivity_ViewBinding;

public class ConditionSummaryClickListener extends DebouncingOnClickListener {

    public final ConditionSummaryActivity_ViewBinding binding;
    public final ConditionSummaryActivity activity;

    public ConditionSummaryClickListener(ConditionSummaryActivity_ViewBinding binding, ConditionSummaryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

/*
 * Click listener that forwards the clicked view to ConditionReplenishActivity.onClick.
 * ButterKnife's DebouncingOnClickListener base drops rapid repeat clicks before calling doClick.
 * The view binding is kept in a field alongside the activity.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionReplenishActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionReplenishActivity_ViewBinding;

public class ConditionReplenishClickListener extends DebouncingOnClickListener {
    public final ConditionReplenishActivity_ViewBinding binding;
    public final ConditionReplenishActivity activity;

    public ConditionReplenishClickListener(ConditionReplenishActivity_ViewBinding binding, ConditionReplenishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick( view);
    }
}

/*
 * Links the generated view binding to the quick consultation screen; the debouncing base class
 * calls doClick only for clicks it lets through.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.QuickConditionDescActivity;
import com.share.kouxiaoer.ui.main.home.consultation.QuickConditionDescActivity_ViewBinding;

/**
 * Forwards debounced clicks on the next button to the activity's {@code onClick}.
 */
public class NextClickListener extends DebouncingOnClickListener {
    public final QuickConditionDescActivity_ViewBinding binding;
    public final QuickConditionDescActivity activity;

    public NextClickListener(QuickConditionDescActivity_ViewBinding binding, QuickConditionDescActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed on unchanged, so the activity's onClick sees which view was
        // pressed.
        activity.onClick(view);
    }
}

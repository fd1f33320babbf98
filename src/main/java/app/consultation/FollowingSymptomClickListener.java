/*
 * Click listener that passes each debounced click on to FollowingSymptomActivity.onClick. The
 * DebouncingOnClickListener base filters quick repeats before calling doClick, and the binding is
 * only held in a field.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.FollowingSymptomActivity;
import com.share.kouxiaoer.ui.main.home.consultation.FollowingSymptomActivity_ViewBinding;

public class FollowingSymptomClickListener extends DebouncingOnClickListener {
    public final FollowingSymptomActivity_ViewBinding binding;
    public final FollowingSymptomActivity activity;

    public FollowingSymptomClickListener(FollowingSymptomActivity_ViewBinding binding, FollowingSymptomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick( view);
    }
}

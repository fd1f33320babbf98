/*
 * Butter Knife debounced click listener that hands taps on a bound view to
 * PhysiotherapyPayActivity.onClick.
 */
package app.physiotherapy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity_ViewBinding;

public class PhysiotherapyPayClickListener extends DebouncingOnClickListener {
    public final PhysiotherapyPayActivity_ViewBinding binding;

    public final PhysiotherapyPayActivity activity;

    public PhysiotherapyPayClickListener(PhysiotherapyPayActivity_ViewBinding binding, PhysiotherapyPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Forwarding the view lets one onClick distinguish several bound controls.
        activity.onClick(view);
    }
}

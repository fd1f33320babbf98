package app.home.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.PhysiotherapyActivity;
import com.share.kouxiaoer.ui.main.home.PhysiotherapyActivity_ViewBinding;

/**
 * Passes clicks from the generated view binding to the activity's onClick; the debouncing base
 * class drops repeat clicks.
 */
public class ActionClickListener extends DebouncingOnClickListener {
    public final PhysiotherapyActivity_ViewBinding binding;
    public final PhysiotherapyActivity activity;

    public ActionClickListener(PhysiotherapyActivity_ViewBinding binding, PhysiotherapyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

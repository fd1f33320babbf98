/*
 * Debounced ButterKnife click listener for the pay page: doClick forwards the clicked view to the
 * activity's onClick, so that one method must tell the bound views apart by the view it receives.
 */
package app.physiotherapy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity_ViewBinding;

public class PhysiotherapyActionPayClickListener extends DebouncingOnClickListener {

    public final PhysiotherapyActionPayActivity_ViewBinding binding;
    public final PhysiotherapyActionPayActivity activity;

    public PhysiotherapyActionPayClickListener(PhysiotherapyActionPayActivity_ViewBinding binding, PhysiotherapyActionPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

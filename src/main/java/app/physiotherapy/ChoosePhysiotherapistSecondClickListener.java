/*
 * Debounced ButterKnife click listener with the same behavior as
 * ChoosePhysiotherapistFirstClickListener: doClick hands the view to the activity's onClick, so
 * that one method serves every bound view and must tell them apart by the view.
 */
package app.physiotherapy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistActivity_ViewBinding;

public class ChoosePhysiotherapistSecondClickListener extends DebouncingOnClickListener {
    public final ChoosePhysiotherapistActivity activity;
    public final ChoosePhysiotherapistActivity_ViewBinding binding;

    public ChoosePhysiotherapistSecondClickListener(ChoosePhysiotherapistActivity_ViewBinding binding, ChoosePhysiotherapistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

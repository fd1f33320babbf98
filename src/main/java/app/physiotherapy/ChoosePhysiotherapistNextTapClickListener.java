/*
 * Sends debounced clicks from a bound view to ChoosePhysiotherapistNextActivity.onClick.
 * DebouncingOnClickListener drops a second tap until it re-enables on the main thread.
 */
package app.physiotherapy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity_ViewBinding;

public class ChoosePhysiotherapistNextTapClickListener extends DebouncingOnClickListener {
    public final ChoosePhysiotherapistNextActivity_ViewBinding binding;

    public final ChoosePhysiotherapistNextActivity activity;

    public ChoosePhysiotherapistNextTapClickListener(ChoosePhysiotherapistNextActivity_ViewBinding binding, ChoosePhysiotherapistNextActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets the shared onClick tell which bound view was tapped.
        activity.onClick(view);
    }
}

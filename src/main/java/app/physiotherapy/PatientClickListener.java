package app.physiotherapy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity_ViewBinding;

/**
 * Passes clicks from the generated view binding to the activity's onClick; the debouncing base
 * class drops repeat clicks.
 */
public class PatientClickListener extends DebouncingOnClickListener {
    public final ChoosePatientActivity_ViewBinding binding;
    public final ChoosePatientActivity activity;

    public PatientClickListener(ChoosePatientActivity_ViewBinding binding, ChoosePatientActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

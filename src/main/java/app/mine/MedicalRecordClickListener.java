/*
 * Debounced click listener for the medical record screen: ButterKnife's DebouncingOnClickListener
 * filters rapid repeat clicks, then doClick passes the clicked view to
 * MedicalRecordActivity.onClick, keeping the view binding given at construction.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.MedicalRecordActivity;
import com.share.kouxiaoer.ui.main.my.MedicalRecordActivity_ViewBinding;

public class MedicalRecordClickListener extends DebouncingOnClickListener {

    public final MedicalRecordActivity_ViewBinding binding;
    public final MedicalRecordActivity activity;

    public MedicalRecordClickListener(MedicalRecordActivity_ViewBinding binding, MedicalRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

/*
 * Debounced click listener for the medical record score screen. It forwards each accepted click to
 * the activity's onClick with the tapped view.
 */
package app.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordScoreActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordScoreActivity_ViewBinding;

public class MedicalRecordScoreClickListener extends DebouncingOnClickListener
{
    public final MedicalRecordScoreActivity_ViewBinding binding;
    public final MedicalRecordScoreActivity activity;

    public MedicalRecordScoreClickListener(MedicalRecordScoreActivity_ViewBinding binding, MedicalRecordScoreActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // Reached only after the debouncing base class accepts the click.
        this.activity.onClick(view);
    }
}

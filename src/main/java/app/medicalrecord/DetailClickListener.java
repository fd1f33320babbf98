/*
 * Butter Knife click listener that hands each click its DebouncingOnClickListener base lets
 * through on to the activity's onClick, keeping the view binding in binding.
 */
package app.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordDetailActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordDetailActivity_ViewBinding;

public class DetailClickListener extends DebouncingOnClickListener {
    public final MedicalRecordDetailActivity_ViewBinding binding;
    public final MedicalRecordDetailActivity activity;

    public DetailClickListener(MedicalRecordDetailActivity_ViewBinding binding, MedicalRecordDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

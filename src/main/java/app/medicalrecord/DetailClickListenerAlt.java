/*
 * Same forwarding as DetailClickListener: each click passed by the DebouncingOnClickListener base
 * goes to the activity's onClick, with the view binding kept alongside in binding.
 */
package app.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordDetailActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordDetailActivity_ViewBinding;

public class DetailClickListenerAlt extends DebouncingOnClickListener {
    public final MedicalRecordDetailActivity_ViewBinding binding;
    public final MedicalRecordDetailActivity activity;

    public DetailClickListenerAlt(MedicalRecordDetailActivity_ViewBinding binding, MedicalRecordDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

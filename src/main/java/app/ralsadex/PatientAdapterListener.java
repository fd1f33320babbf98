/*
 * Applies patient list events to the signing screen. A checkbox change writes the checked flag
 * into the activity's patient list and redraws it; the add-card action opens the bind reminder
 * dialog with argument 2.
 */
package app.ralsadex;

import app.helper.DialogUtils;
import com.share.kouxiaoer.adapter.home.SigningProductPatientAdapter;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;

/**
 * 患者监听
 */
public class PatientAdapterListener implements SigningProductPatientAdapter.PatientActionListener {
    public final SigningProductActivity activity;

    public PatientAdapterListener(SigningProductActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCheckChanged(int position, boolean isChecked) {
        // Other patients are left untouched, so several can be checked at once, unlike the single
        // hospital choice.
        activity.patients.get(position).setLocalChecked(isChecked);
        activity.patientAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddCardClick() {
        DialogUtils.showBindRemindDialog2(activity, 2);
    }

    @Override
    public void onPatientClick(int i) {

    }
}

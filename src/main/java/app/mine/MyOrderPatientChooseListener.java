/*
 * Spreads a patient picked in the floating dialog to every order fragment's arguments, then posts
 * a PatientEvent tagged order_choose_patient_to_refresh carrying the same id on the event bus.
 */
package app.mine;

import android.os.Bundle;

import com.share.kouxiaoer.entity.event.PatientEvent;
import com.share.kouxiaoer.ui.main.my.MyOrderActivity;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import app.event.EventBusHelper;

public class MyOrderPatientChooseListener implements FloatChoosePatientDialog.PatientSelectListener {

    public final MyOrderActivity activity;

    public MyOrderPatientChooseListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientSelected(String patientId, String patientName) {
        //把选中的就诊人id传给各fragment的参数
        for (int i = 0; i < this.activity.mFragments.size(); i++) {
            // Empty slots are skipped; each present fragment gets the id written under the key
            // patientNos in its existing arguments.
            if (this.activity.mFragments.valueAt(i) != null) {
                Bundle arg = this.activity.mFragments.valueAt(i).getArguments();
                arg.putString("patientNos", patientId);
                this.activity.mFragments.valueAt(i).setArguments(arg);
            }
        }

        // Posted after the arguments are updated, so a fragment reacting to the event already
        // holds the new id in its arguments.
        PatientEvent event = new PatientEvent("order_choose_patient_to_refresh");
        event.setPatientNos(patientId);
        EventBusHelper.getInstance().post(event);
    }
}

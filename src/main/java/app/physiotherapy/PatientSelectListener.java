/*
 * ChoosePatientDialog callback that submits the order for the chosen patient card, passing the
 * card's getYlzh value to the pay activity's callSubmitOrder.
 */
package app.physiotherapy;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

/**
 * 点击选择患者后执行的操作
 */

public class PatientSelectListener
        implements ChoosePatientDialog.OnPatientChosenListener {

    public final PhysiotherapyActionPayActivity activity;

    public PatientSelectListener(PhysiotherapyActionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatientChosen(ValvoBex card) {
        // Choosing a patient triggers order submission straight away, with no further confirmation
        // step here.
        PhysiotherapyActionPayActivity.callSubmitOrder(activity, card.getYlzh());
    }
}

/*
 * Connects the signing screen's SMS code dialog to the activity's presenter. Requesting a code
 * starts the monthly-service signing call; confirming sends the request again with the order
 * number and the typed code; closing clears the activity's dialog reference. Both requests read
 * the hospital, patients, product, bank card and childcare order id from the activity at the
 * moment of the tap, so changes made in between are picked up.
 */
package app.ralsadex;

import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;

/**
 * 签约弹窗
 */
public class SigningSmsDialogListener implements SigningProjectSmsCodeDialog.SmsCodeListener {
    public final SigningProductActivity activity;
    public SigningSmsDialogListener(SigningProductActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRequestCode() {
        // With no hospital selected (index -1) the request is skipped, because the hospital id
        // comes from the selected entry; for example, selected index 3 sends the id of
        // hospitals[3].
        if (SigningProductActivity.getSelectedHospitalIndex(activity)!=-1) {
            activity.getPresenter().signMonthlyService(activity,
                    SigningProductActivity.getHospitals(activity).get(SigningProductActivity.getSelectedHospitalIndex
                            (activity)).getId(),
                    SigningProductActivity.getSelectedPatientNos(activity),
                    SigningProductActivity.getProductId(activity),
                    SigningProductActivity.getBankCardId(activity),
                    SigningProductActivity.getChildcareOrderId(activity));
        }
    }

    @Override
    public void onConfirm(String smsCode) {
        if (SigningProductActivity.getSelectedHospitalIndex(activity)!=-1) {
            // The order number is read from the activity, so it must already be stored there when
            // the user confirms; the typed code goes alongside it.
            activity.getPresenter().signMonthlyServiceWithValidation(activity,
                    SigningProductActivity.getHospitals(activity).get(SigningProductActivity.getSelectedHospitalIndex
                            (activity)).getId(),
                    SigningProductActivity.getSelectedPatientNos(activity),
                    SigningProductActivity.getProductId(activity),
                    SigningProductActivity.getBankCardId(activity),
                    SigningProductActivity.getOrderNo(activity),
                    smsCode, SigningProductActivity.getChildcareOrderId(activity));
        }
    }

    @Override
    public void onClose() {
        // Called when the dialog closes; the activity keeps no reference to it afterwards.
        SigningProductActivity.setSmsCodeDialog(activity,null);
    }
}

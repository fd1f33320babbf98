/*
 * Connects the SMS code dialog to the signing page. A code request resends the SMS-code call with
 * the form values read from the activity, confirming signs the product with the entered code, and
 * closing clears the activity's dialog reference. The card given at construction supplies the bank
 * card id and order number for the signing call.
 */
package app.ralsadex;

import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;

public class SmsCodeDialogListener implements SigningProjectSmsCodeDialog.SmsCodeListener {
    public final SigningBankCardActivity activity;
    public final SmsCodeBankCard card;

    public SmsCodeDialogListener(SigningBankCardActivity activity, SmsCodeBankCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onRequestCode() {
        // The values are read when the user asks for a code, so edits made after the dialog opened
        // go into the new request.
        activity.getPresenter().sendSmsCode(activity, SigningBankCardActivity.getOrgId(activity),
                SigningBankCardActivity.getPatientNos(activity), SigningBankCardActivity.getServiceId(activity),
                SigningBankCardActivity.getBankCardNo(activity), SigningBankCardActivity.getHolderName(activity),
                SigningBankCardActivity.getPayType(activity), SigningBankCardActivity.getIdCard(activity),
                SigningBankCardActivity.getPhone(activity), SigningBankCardActivity.getChildcareOrderId(activity));
    }

    @Override
    public void onClose() {
        // The cast fixes the parameter type of the null argument for the setter.
        SigningBankCardActivity.setSmsCodeDialog(activity, (SigningProjectSmsCodeDialog) null);
    }

    @Override
    public void onConfirm(String code) {
        // Uses the card's bank card id and order number, not the typed card number, so the signing
        // refers to the card the code was sent for.
        activity.getPresenter().signProduct(activity, SigningBankCardActivity.getOrgId(activity),
                SigningBankCardActivity.getPatientNos(activity), SigningBankCardActivity.getServiceId(activity),
                card.getBankCardId(), card.getOrderNo(), code, SigningBankCardActivity.getChildcareOrderId(activity));
    }
}

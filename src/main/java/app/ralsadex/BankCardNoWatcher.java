/*
 * On each edit of the card-number field, refreshes the next button. When the space-free digits
 * differ from the number the activity last stored, it stores them and then either asks the
 * presenter to verify the card or clears the verified card.
 */
package app.ralsadex;

import android.text.Editable;
import android.text.TextWatcher;

import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;

import app.util.TextFormatUtils;

/**
 * 银行卡号监听器
 */
public class BankCardNoWatcher implements TextWatcher {
    public final SigningBankCardActivity activity;

    public BankCardNoWatcher(SigningBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        SigningBankCardActivity.refreshNextButton(activity);

        final String lastCardNo = SigningBankCardActivity.getLastCardNo(activity);
        // Spaces are removed, so "6222 0200 1234 5678" becomes 16 characters and reaches the
        // verify branch.
        final String no = activity.et_bank_card_no.getText().toString().trim().replaceAll(" ", "");

        // Unchanged digits skip both the verify request and the clearing, for example after a
        // reformat that only moves spaces.
        if (TextFormatUtils.isEmpty(lastCardNo) || !lastCardNo.equals(no)) {
            SigningBankCardActivity.setLastCardNo(activity, activity.et_bank_card_no.getText().toString().trim().replaceAll(" ", ""));
            // 卡号不少于16位时才去校验
            if (!TextFormatUtils.isEmpty(SigningBankCardActivity.getLastCardNo(activity))
                    && SigningBankCardActivity.getLastCardNo(activity).length() >= 16) {
                activity.getPresenter().verifyBankCard(activity, SigningBankCardActivity.getLastCardNo(activity));
            } else {
                activity.showVerifiedCard(null);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

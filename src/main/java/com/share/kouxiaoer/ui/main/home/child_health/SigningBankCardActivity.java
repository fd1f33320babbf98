/*
 * Collects a bank card number, holder name, ID number and phone for signing a childcare product.
 * Once the card is known to be a validated debit card, it asks the presenter to send an SMS code.
 * Order details come from the launching Intent in initData, and each text watcher attached in
 * initEvent is handed this activity. The static accessors at the end expose its fields to those
 * helper classes. The presenter answers through the view callbacks: showVerifiedCard sets the
 * flags that onClick checks, showSmsCodeCard opens the code dialog, and showResult schedules a
 * delayed query after signing.
 */
package com.share.kouxiaoer.ui.main.home.child_health;

import android.support.v4.content.res.ResourcesCompat;

import app.ralsadex.BankCardNoWatcher;
import app.ralsadex.BankCardStateWatcher;
import app.ralsadex.BankCardAmountWatcher;
import app.ralsadex.BankCardPhoneWatcher;
import app.ralsadex.SmsCodeDialogListener;
import app.ralsadex.BankCardQueryRunnable;
import app.ralsadex.ConditionalConfirmListener;
import app.ralsadex.BackConfirmListener;
import app.ralsadex.SigningBankCardView;
import app.ralsadex.SigningProductPresenter2;

import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.entity.resp.main.home.VerifyBankCard;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;

import java.util.ArrayList;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.EditTextUtils;

public class SigningBankCardActivity extends BaseActivity<SigningProductPresenter2> implements SigningBankCardView {
    /**
     * Latest card-check result from showVerifiedCard; showSmsCodeCard builds nothing while this is
     * null.
     */
    public VerifyBankCard verifyBankCard;
    public String productName;
    public String childcareOrderId;
    /**
     * Written only by showResult and read from outside through isSigningSuccess.
     */
    public boolean signingSuccess;
    /**
     * Touched only through getLastCardNo and setLastCardNo; no method of this class uses it
     * otherwise.
     */
    public String lastCardNo;
    public String price;
    public String phone;
    public String orgId;
    public ArrayList<String> patientNos;
    public String serviceId;
    /**
     * bankCardNo, holderName, idCard and phone are refilled on every checkInput run, so after a
     * failed check the fields past the empty one keep their older values.
     */
    public String bankCardNo;
    public String holderName;
    public String idCard;
    /**
     * Set to "01" in initData and passed unchanged to sendSmsCode.
     */
    public String payType;

    @BindView(R.id.et_bank_card_no)
    public EditText et_bank_card_no;

    @BindView(R.id.tv_bank_type_name)
    public TextView tv_bank_type_name;

    @BindView(R.id.et_name)
    public EditText et_name;

    @BindView(R.id.et_id_card)
    public EditText et_id_card;

    @BindView(R.id.et_phone)
    public EditText et_phone;

    @BindView(R.id.btn_next)
    public Button btn_next;

    /**
     * Both flags are reset and set only in showVerifiedCard, and onClick requests an SMS code only
     * when both are true.
     */
    public boolean isDebitCard = false;
    public boolean isValidated = false;

    /**
     * Created lazily by showSmsCodeCard and reused while non-null; hideLoading clears it, so the
     * next showSmsCodeCard builds a new dialog with a listener for the new SmsCodeBankCard.
     */
    public SigningProjectSmsCodeDialog smsCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signingbankcard;
    }

    @Override
    public Class<SigningProductPresenter2> initPresenter() {
        return SigningProductPresenter2.class;
    }

    @Override
    public void initData() {
        childcareOrderId = getIntent().getStringExtra("childcareOrderId");
        productName = getIntent().getStringExtra("productName");
        price = getIntent().getStringExtra("price");

        orgId = getIntent().getStringExtra("orgId");
        patientNos = getIntent().getStringArrayListExtra("patientNos");
        serviceId = getIntent().getStringExtra("serviceId");
        payType = "01";

        getTitleBar().setTitle(R.string.title_bank_card);

        // checkInput removes every space from this field, so spaces present only for display never
        // reach the presenter.
        EditTextUtils.addSpacingTextWatcher(et_bank_card_no);
    }

    @Override
    public void initEvent() {
        et_bank_card_no.addTextChangedListener(new BankCardNoWatcher(this));
        et_name.addTextChangedListener(new BankCardStateWatcher(this));
        et_id_card.addTextChangedListener(new BankCardAmountWatcher(this));
        et_phone.addTextChangedListener(new BankCardPhoneWatcher(this));
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        // Temporarily disables the tapped view so quick repeated taps don't send several SMS
        // requests.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_next:
                // Checks run in a fixed order: all fields non-empty, then validated, then debit.
                // For example, a validated card of type "CC" gets the debit-card toast and no SMS
                // request.
                if (checkInput(true)) {
                    if (isValidated) {
                        if (isDebitCard) {
                            getPresenter().sendSmsCode(this, orgId, patientNos, serviceId, bankCardNo, holderName, payType, idCard, phone, childcareOrderId);
                        } else {
                            showToast("请输入银行储蓄卡");
                        }
                    } else {
                        showToast("请输入有效的银行储蓄卡");
                    }
                }
                break;
        }
    }

    // Reads the input fields; with showHint set, the first empty one is reported and focused.
    public final boolean checkInput(boolean showHint) {
        // Removes inner spaces as well as trimming, e.g. "6222 0212 3456" becomes "622202123456".
        bankCardNo = et_bank_card_no.getText().toString().trim().replaceAll(" ", "");
        if (TextFormatUtils.isEmpty(bankCardNo)) {
            if (showHint) {
                showToast(getString(R.string.input_bank_card));
                et_bank_card_no.requestFocus();
            }
            return false;
        }
        holderName = et_name.getText().toString().trim();
        if (TextFormatUtils.isEmpty(holderName)) {
            if (showHint) {
                showToast(getString(R.string.input_holder_name));
                et_name.requestFocus();
            }
            return false;
        }
        idCard = et_id_card.getText().toString().trim();
        if (TextFormatUtils.isEmpty(idCard)) {
            if (showHint) {
                showToast(getString(R.string.input_id_card));
                et_id_card.requestFocus();
            }
            return false;
        }
        phone = et_phone.getText().toString().trim();
        if (TextFormatUtils.isEmpty(phone)) {
            if (showHint) {
                showToast(getResources().getString(R.string.input_cjphone));
                et_phone.requestFocus();
            }
            return false;
        }

        return true;
    }

    /**
     * Runs the quiet form of checkInput, so keeping the button state current never produces toasts
     * or moves focus.
     */
    public final void updateNextButton() {
        if (checkInput(false)) {
            btn_next.setEnabled(true);
            btn_next.setBackgroundResource(R.drawable.bg_btn);
        } else {
            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.bg_btn_gray);
        }
    }


    @Override
    public void hideLoading() {
        // Only drops the reference and does not dismiss the dialog.
        smsCodeDialog = null;
    }

    /**
     * Signals success: the launching intent gets isSigningSuccess=true as RESULT_OK, and the
     * success dialog's confirm goes through BackConfirmListener.
     */
    @Override
    public void dismissDialog() {
        Intent intent = getIntent();
        intent.putExtra("isSigningSuccess", true);
        setResult(RESULT_OK, intent);

        DialogUtils.showYesDialog(this, R.mipmap.icon_success, "签约成功!", new BackConfirmListener(this));
    }

    @Override
    public void showVerifiedCard(VerifyBankCard verifyBankCard) {
        // Resetting first means a null result or an empty card type leaves both flags false, which
        // blocks the SMS step in onClick.
        isDebitCard = false;
        isValidated = false;
        this.verifyBankCard = verifyBankCard;
        String bankType = "";
        if (verifyBankCard != null) {
            // Copies the value only when it is true; together with the reset above, this equals
            // copying it outright.
            if (verifyBankCard.getValidated()) {
                isValidated = verifyBankCard.getValidated();
            }
            if (!TextFormatUtils.isEmpty(verifyBankCard.getCardType())) {
                // "DC" (储蓄卡, debit card) is the only type that lets onClick proceed; "CC" shows
                // the credit-card label, and any other non-empty type shows just the bank name.
                if ("DC".equals(verifyBankCard.getCardType())) {
                    isDebitCard = true;
                    bankType = "储蓄卡";
                } else if ("CC".equals(verifyBankCard.getCardType())) {
                    bankType = "信用卡";
                }
                tv_bank_type_name.setText(verifyBankCard.getBankName() + bankType);

            } else {
                tv_bank_type_name.setText("");
            }
        } else {
            tv_bank_type_name.setText("");
        }
    }

    @Override
    public void showSmsCodeCard(final SmsCodeBankCard smsCodeCard) {
        // Shows nothing unless both the SMS response and an earlier card-check result exist.
        if (smsCodeCard != null && verifyBankCard != null) {

            if (smsCodeDialog == null) {
                smsCodeDialog = new SigningProjectSmsCodeDialog(this, R.style.CalendarDialog);
                // The listener is bound to the SmsCodeBankCard current when the dialog is created;
                // a reused dialog keeps that first one.
                smsCodeDialog.setListener(new SmsCodeDialogListener(this, smsCodeCard));
            }
            smsCodeDialog.show();

            final String[] cardNo = {verifyBankCard.getCardNo()};

            // Only the last four digits of the card number are shown
            String cardNoStr;
            if (!TextFormatUtils.isEmpty(verifyBankCard.getCardNo()) && verifyBankCard.getCardNo().length() >= 4) {
                cardNoStr = verifyBankCard.getCardNo().substring(verifyBankCard.getCardNo().length() - 4);
            } else {
                // Numbers shorter than four characters are shown whole, e.g. "123", while
                // "6222021234" shows "1234".
                cardNoStr = cardNo[0];
            }
            // Passes the product name, a price line reading "¥<price>/每月" with part of it scaled
            // to 0.56, and a bank line where the last digits are bold and colored differently from
            // the bank name and parentheses.
            smsCodeDialog.showInfo(productName, SpanText.create(this, "¥" + price)
                            .append("/每月")
                            .setRelativeSize(0.56f)
                            .build(),
                    SpanText.create(this, verifyBankCard.getBankName() + "（尾号")
                            .setForegroundColor(ResourcesCompat.getColor(this.getResources(), 2131099739, null))
                            .append(cardNoStr)
                            .setForegroundColor(ResourcesCompat.getColor(this.getResources(), 2131099733, null))
                            .bold()
                            .append("）")
                            .setForegroundColor(ResourcesCompat.getColor(this.getResources(), 2131099739, null))
                            .build());
        }
    }


    @Override
    public void showLoading() {
        // Re-shows the existing code dialog and does nothing before showSmsCodeCard has created
        // one.
        if (smsCodeDialog != null) {
            smsCodeDialog.show();
        }
    }

    @Override
    public void showResult(boolean isSigningSuccess, String orderId) {
        this.signingSuccess = isSigningSuccess;

        // Sets RESULT_OK with no extras, then runs BankCardQueryRunnable with the order id after
        // 5000 ms on this thread's looper.
        setResult(RESULT_OK);
        new Handler().postDelayed(new BankCardQueryRunnable(this, orderId), 5000L);
    }

    @Override
    public void showError(String msgCode, String msgInfo) {
        // Only the message text is shown; msgCode is ignored.
        showErrorMsg(msgInfo, new ConditionalConfirmListener(this));
    }

    // Accessors for the split-out classes (app.ralsadex).
    public static void closeSigningPage(SigningBankCardActivity a) { a.finishActivity(); }
    /**
     * closeSigningPage and closeSigningPageOnBack both just call finishActivity.
     */
    public static void closeSigningPageOnBack(SigningBankCardActivity a) { a.finishActivity(); }
    public static void refreshNextButton(SigningBankCardActivity a) { a.updateNextButton(); }
    public static boolean isSigningSuccess(SigningBankCardActivity a) { return a.signingSuccess; }
    public static String getLastCardNo(SigningBankCardActivity a) { return a.lastCardNo; }
    public static void setLastCardNo(SigningBankCardActivity a, String v) { a.lastCardNo = v; }
    /**
     * Lets other classes replace or clear the dialog, which decides whether showLoading and
     * showSmsCodeCard reuse it.
     */
    public static void setSmsCodeDialog(SigningBankCardActivity a, SigningProjectSmsCodeDialog dialog) { a.smsCodeDialog = dialog; }
    public static String getOrgId(SigningBankCardActivity a) { return a.orgId; }
    public static ArrayList<String> getPatientNos(SigningBankCardActivity a) { return a.patientNos; }
    public static String getServiceId(SigningBankCardActivity a) { return a.serviceId; }
    public static String getBankCardNo(SigningBankCardActivity a) { return a.bankCardNo; }
    public static String getHolderName(SigningBankCardActivity a) { return a.holderName; }
    public static String getPayType(SigningBankCardActivity a) { return a.payType; }
    public static String getIdCard(SigningBankCardActivity a) { return a.idCard; }
    public static String getPhone(SigningBankCardActivity a) { return a.phone; }
    public static String getChildcareOrderId(SigningBankCardActivity a) { return a.childcareOrderId; }
}

/*
 * View contract for the bank-card signing page. Callers push SMS-code card, verified card, error
 * and result states through it, and switch its loading indicator and dialog.
 */
package app.ralsadex;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.SmsCodeBankCard;
import com.share.kouxiaoer.entity.resp.main.home.VerifyBankCard;

public interface SigningBankCardView extends IBaseView {
    void showSmsCodeCard(SmsCodeBankCard card);

    void showVerifiedCard(VerifyBankCard card);

    void showError(String error, String msg);

    void showResult(boolean status, String msg);

    void hideLoading();

    void showLoading();

    void dismissDialog();
}

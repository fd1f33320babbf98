package app.account;

import com.share.kouxiaoer.common.IBaseView;

/**
 * Answers the check before refunding an order paid with a family package (AdPresenter): a plain
 * refund confirmation, a message to confirm, or why it failed.
 */
public interface ErrorDialogCallback extends IBaseView {
    void confirmRefund();

    void onRefundConfirm(String code, String msg);

    void onCheckError(String code, String msg);
}

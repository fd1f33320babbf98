/*
 * View contract for refund and cancel-order results, with one failure callback shared by both.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;

public interface RefundView extends IBaseView {

    void onApplyRefundSuccess();

    void onRequestFailed(String code, String errorMsg);

    void onCancelOrderSuccess();
}

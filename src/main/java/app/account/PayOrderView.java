/*
 * View contract for showing pay orders, pay results, and several kinds of payment error.
 */
package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

public interface PayOrderView extends IBaseView {

    void showPayOrder(boolean showLoading, PayOrder order);

    void showPayFailure(String status, String message);

    void showPayStatusError(String status, String message);

    void showOrderError(String status, String message);

    void showPayResult(OrderPayResult result);

    /**
     * PayOrderCallback passes true here for status "0" and false for status "10000", each time
     * with the parsed order.
     */
    void showPayOrderRefresh(boolean refresh, PayOrder order);

}

/*
 * View contract for the OrderDetailWuliu screen: one method shows the loaded detail, and the other
 * shows an error code with its message.
 */
package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliu;

public interface OrderDetailWuliuView extends IBaseView {
    void showOrderDetailWuliu(OrderDetailWuliu data);

    void showErrorMessage(String code, String message);
}

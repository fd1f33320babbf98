/*
 * View contract for the screens that use OrderWuliuView. It receives an Address or a ChooseJianyao
 * together with a fromZhongyi flag, an OrderDetailWuliuOrYaopin for the order, Yaopin or Wuliu
 * detail, an error code with its message, and a call to hide loading.
 */
package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.entity.resp.main.my.ChooseJianyao;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailWuliuOrYaopin;

public interface OrderWuliuView extends IBaseView {
    void showAddress(Address data, boolean fromZhongyi);

    void showChooseJianyao(ChooseJianyao data, boolean fromZhongyi);

    void showOrderDetail(OrderDetailWuliuOrYaopin data);

    void showErrorMessage(String code, String message);

    void showYaopinDetail(OrderDetailWuliuOrYaopin data);

    void showWuliuDetail(OrderDetailWuliuOrYaopin data);

    void hideLoading();
}

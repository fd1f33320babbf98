package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailTaocan;

/**
 * TaocanCallback calls showTaocan on status "0" and showError with the status and message
 * otherwise.
 */
public interface TaocanView extends IBaseView {

    void showTaocan(OrderDetailTaocan data);

    void showError(String code, String msg);

}

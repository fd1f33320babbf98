package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderContent;

/**
 * View contract of one order tab page: a loaded page of orders, or the failure.
 */
public interface MyOrderContentView extends IBaseView {

    void onOrdersLoaded(OrderContent orderContent);

    void onLoadFailed(String errorCode, String msg);
}

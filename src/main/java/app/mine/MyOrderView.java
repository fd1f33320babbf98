package app.mine;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.MyOrderTab;

import java.util.List;

/**
 * View contract of the order screen: it receives the order tabs.
 */
public interface MyOrderView extends IBaseView {

    void showOrderTabs(List<MyOrderTab> tabList);
}

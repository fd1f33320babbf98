package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailYanghu;

/**
 * View side the yanghu callbacks drive: showDetail and onDone on status "0", showError on any
 * other status.
 */
public interface YanghuDetailView extends IBaseView {
	void showDetail(OrderDetailYanghu orderDetailYanghu);

	void showError(String code, String msg);

	void onDone();
}

package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.LiliaoTaocanAd;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailLiliao;

/**
 * LiliaoCallback sends status "0" to showDetail and any other status to showError. Its onFinish
 * dismisses the loading dialog.
 */
public interface LiliaoDetailView extends IBaseView {

	/**
	 * Show a failure message
	 * @param errorNo error number
	 * @param errorMsg error Message
	 */
	void showFailure(String errorNo, String errorMsg);

	void showError(String code, String msg);

	void onRefreshed();

	void onDone();

	void showDetail(OrderDetailLiliao orderDetailLiliao);

	void showTaocan(LiliaoTaocanAd taocanAd);
}

package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.OrderContent;
import com.share.kouxiaoer.entity.resp.main.my.OrderMergePayResult;

/**
 * The view contract for merge pay. MergePayCallback calls showMergePayResult on status "0", and on
 * any failure it calls showPendingStatus with the code and a fixed notice.
 */
public interface MergePayView extends IBaseView {

  void showOrderContent(OrderContent data);

  void showMergePayResult(OrderMergePayResult data);

  void showError(String code, String msg);

  void showPendingStatus(String title, String desc);
}

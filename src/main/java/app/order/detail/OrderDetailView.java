/*
 * View contract that the status callbacks reach through the presenter's getView(). It adds detail,
 * error, condition-type, refund-success and operation-success callbacks to IBaseView.
 */
package app.order.detail;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailFuzhen;

import java.util.List;

public interface OrderDetailView extends IBaseView {
    void showFuzhenDetail(OrderDetailFuzhen orderDetail);

    void showError(String code, String message);

    void showConditionTypes(List<ConditionConllectPageType> conditionConllectPageTypeList);

    void onRefundSuccess();

    void onOperateSuccess();

}

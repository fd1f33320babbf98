/*
 * View contract for the pay page, adding to IBaseView the calls that show contents, errors and a
 * submitted order.
 */
package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;

import java.util.List;

/**
 * 预约支付页面业务内容的接口
 */

public interface PhysiotherapyActionPayView extends IBaseView {
    /**
     * 显示理疗项目的内容
     *
     * @param contentList 理疗项目的内容列表
     */
    void showContents(List<PhysiotherapyActionContent> contentList);

    /**
     * Takes the result code first and the message second.
     */
    void showError(String resultCode, String msg);

    void showSubmitOrder(PhysiotherapyActionSubmitOrder order);
}

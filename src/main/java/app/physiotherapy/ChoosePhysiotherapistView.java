package app.physiotherapy;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.home.CheckedPhysiotherapist;
import com.share.kouxiaoer.entity.resp.main.home.ChoosePhysiotherapist;

/**
 * 选择理疗师界面的业务功能接口
 */

public interface ChoosePhysiotherapistView extends IBaseView {
    /**
     * 没有数据的回调
     */
    void showNoData();

    /**
     * 显示选择的理疗师
     */
    void showCheckedPhysiotherapist(CheckedPhysiotherapist checked, int weekday);

    /**
     * 显示可选择的理疗师
     */
    void showPhysiotherapists(ChoosePhysiotherapist physiotherapist);

    /**
     * 显示服务器返回时的错误
     *
     * @param serverCode 错误码
     * @param message    错误信息
     */
    void showError(String serverCode, String message);
}

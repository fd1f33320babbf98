package app.physique;

import com.share.kouxiaoer.common.IBaseView;

/**
 * View contract for the basic info form. The presenter calls these once the submission returns.
 */
public interface ChildPhysiqueTableView extends IBaseView {
    /**
     * 提交基础信息成功
     */
    void onSubmitSuccess();

    /**
     * 提交基础信息失败
     *
     * @param status
     * @param msg
     */
    void showFailure(String status, String msg);
}

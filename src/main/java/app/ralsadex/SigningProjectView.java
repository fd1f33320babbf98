package app.ralsadex;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatientProject;

/**
 * ProjectQueryCallback calls showProject for status "0" and showFailure for any other status.
 */
public interface SigningProjectView extends IBaseView {

    /**
     * 展示项目
     *
     * @param project 项目
     */
    void showProject(AlreadySigningPatientProject project);

    /**
     * 失败状态
     *
     * @param code 失败码
     * @param msg  失败信息
     */
    void showFailure(String code, String msg);

    /**
     * 切换服务状态
     *
     * @param code        状态码
     * @param isKeepServe 是否保持服务
     */
    void showToggleState(String code, boolean isKeepServe);

    /**
     * 没有签约项目
     */
    void showEmptyState();

}

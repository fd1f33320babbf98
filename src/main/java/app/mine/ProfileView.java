/*
 * Profile screen callbacks for a saved head picture or a failed update.
 */
package app.mine;

import com.share.kouxiaoer.common.IBaseView;

public interface ProfileView extends IBaseView {

    void onHeadUpdated(String head);
    void onHeadUpdateFailed(String errorCode, String errorMsg);
}

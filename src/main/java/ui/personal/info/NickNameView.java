/*
 * Callbacks a nickname screen implements to receive NickNamePresenter results.
 */
package ui.personal.info;

import com.share.kouxiaoer.common.IBaseView;

public interface NickNameView extends IBaseView {

    void onNickNameUpdated(String nickName);

    void showFailure(String errorCode, String msg);

}

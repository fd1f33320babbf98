/*
 * Sends a nickname update for an attached NickNameView and shows its loading dialog first.
 * NickNameCallback later reads mView through the static methods, so the result goes to whatever
 * view is attached when the reply arrives.
 */
package ui.personal.info;

import android.content.Context;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.NickNameParam;

public class NickNamePresenter extends BasePresenter<NickNameView> implements NickNameContract {

    // Accessors that let the request callback reach the attached view.
    public static Object viewForFailure(NickNamePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(NickNamePresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForSuccess(NickNamePresenter presenter) {
        return presenter.mView;
    }

    public void updateNickName(Context context, String nickName) {
        // With no view attached, nothing is sent and no dialog appears.
        if (isViewAttached()) {
            mView.showLoadingDialog();
            NickNameParam param = new NickNameParam();
            param.setCode("app.updateUserInfo");
            param.setNickname(nickName);
            // The application context must be a KXEApplication or the cast throws; if
            // getApplicationContext returns null, the user id is left unset.
            BaseApplication application = (KXEApplication) context.getApplicationContext();
            if (application != null) {
                param.setUserId(application.getStoredUserId());
            }
            // The callback carries the requested nickname, so success can report the value that
            // was actually sent.
            addSubscription(getApiService(context).modifyNickName(param), new NickNameCallback(this, nickName));
        }
    }

}

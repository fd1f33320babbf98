/*
 * ShareSDK PlatformActionListener for third-party authorization on the personal-info screen. On
 * success it takes openid, unionid and nickname from the result map and asks the activity's
 * presenter to bind them. On error it shows the throwable's message as a toast. Cancel does
 * nothing.
 */
package app.mine;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;

import java.util.HashMap;

public class ThirdPartyLoginListener implements PlatformActionListener {
    public final PersonalInfoActivity activity;

    public ThirdPartyLoginListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * A missing key makes its toString throw; the catch prints the trace, tells the user the login
     * failed, and no bind request is sent.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        try {
            Object openId = res.get("openid");
            Object unionId = res.get("unionid");
            Object nickname = res.get("nickname");
            // The arguments go in the order openId, unionId, nickname.
            activity.getPresenter().bindThreeLogin(activity, openId.toString(), unionId.toString(), nickname.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // The toast has its own try, so an exception while showing it is printed and does not
            // leave onComplete.
            try {
                activity.showToast("授权失败");
            } catch (Exception toastError) {
                toastError.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        try {
            // Wrapped so a failing toast only prints its trace instead of propagating into the
            // SDK's callback.
            activity.showToast(throwable.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {

    }
}

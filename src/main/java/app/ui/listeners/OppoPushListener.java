/*
 * Receives the OPPO push registration result for the main activity and logs it under the
 * activity's tag.
 */
package app.ui.listeners;

import com.heytap.mcssdk.callback.PushAdapter;
import com.share.kouxiaoer.receiver.thirdpush.ThirdPushTokenMgr;
import com.share.kouxiaoer.ui.MainActivity;

import app.util.LogUtils;

/**
 * OPPO push registration from the main screen: a registered id is handed to the token manager.
 */
public class OppoPushListener extends PushAdapter {
    public final MainActivity activity;

    public OppoPushListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegister(int responseCode, String registerId) {
        // Code 0 is success; the id is stored in the token manager before setPushTokenToTIM is
        // called. On failure the registerId argument is logged as the message.
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            LogUtils.i(activity.TAG, "oppo push register success registerId: " + registerId);
        } else {
            LogUtils.i(activity.TAG, "oppo push register fail code = " + responseCode + ", msg = " + registerId);
        }
    }
}

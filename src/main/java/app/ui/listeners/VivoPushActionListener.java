/*
 * Receives the result of turning on the push client. State 0 reads the registration id, logs it,
 * stores it in ThirdPushTokenMgr, and then sends the stored token on through setPushTokenToTIM.
 * Any other state is only logged.
 */
package app.ui.listeners;

import com.share.kouxiaoer.receiver.thirdpush.ThirdPushTokenMgr;
import com.share.kouxiaoer.ui.MainActivity;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import app.util.LogUtils;

public class VivoPushActionListener implements IPushActionListener {
    public final MainActivity activity;

    public VivoPushActionListener(MainActivity activity) {
        this.activity = activity;
    }

    // 开启 vivo push
    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            String regid = PushClient.getInstance(activity.getApplicationContext()).getRegId();
            LogUtils.i(activity.TAG, "vivo push open vivo push success regId = " + regid);
            // The order matters: setPushTokenToTIM takes no argument, so the id has to be stored
            // in the manager first.
            ThirdPushTokenMgr.getInstance().setThirdPushToken(regid);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        } else {
            LogUtils.i(activity.TAG, "vivo push open vivo push fail state = " + state);
        }
    }
}

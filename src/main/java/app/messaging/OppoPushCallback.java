/*
 * Receives the OPPO push registration result and logs it at debug level.
 */
package app.messaging;

import com.heytap.mcssdk.callback.PushAdapter;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.receiver.thirdpush.ThirdPushTokenMgr;

import app.util.LogUtils;

public class OppoPushCallback extends PushAdapter {
    public final KXEApplication application;

    public OppoPushCallback(KXEApplication application) {
        this.application = application;
    }

    @Override
    public void onRegister(int errorCode, String registerId) {
        // Zero means success: the registerId is stored in the shared token manager before the
        // manager is asked to hand it to Tencent IM. On any other code the second argument is
        // logged as the error text.
        if (errorCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            LogUtils.debug(KXEApplication.getTag(this.application), "OPPO PUSH 注册成功registerId:" + registerId);
        } else {
            LogUtils.debug(KXEApplication.getTag(this.application), "OPPO PUSH 注册失败code=" + errorCode + ",msg=" + registerId);
        }
    }
}

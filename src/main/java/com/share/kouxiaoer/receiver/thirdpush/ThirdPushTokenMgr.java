/*
 * Keeps the vendor push token in one shared instance and hands it to the Tencent IM manager as the
 * offline push token. setThirdPushToken must be called before setPushTokenToTIM, which does
 * nothing until a non-empty token is stored. The upload's outcome is only logged.
 */
package com.share.kouxiaoer.receiver.thirdpush;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

import app.util.LogUtils;

/**
 * 厂商推送token：保存各厂商推送注册得到的token，并上报给腾讯im用于离线推送
 */
public class ThirdPushTokenMgr {
    public static final String TAG = "ThirdPushTokenMgr";

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    /**
     * Public and unsynchronized; whatever was stored last is what the next upload sends.
     */
    public String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    /**
     * 没有token时不上报
     */
    public void setPushTokenToTIM() {
        if (thirdPushToken == null || thirdPushToken.isEmpty()) {
            LogUtils.i(TAG, "setPushTokenToTIM: no token");
            return;
        }
        // Both callbacks only log, so a failed upload is not retried here.
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(0, thirdPushToken), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "setOfflinePushToken err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setOfflinePushToken success");
            }
        });
    }
}

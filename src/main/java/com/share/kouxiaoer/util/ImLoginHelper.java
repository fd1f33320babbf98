/*
 * Logs an online-consultation chat account in and out through the chat SDK's EMChatManager
 * singleton. Login results are forwarded to an optional callback, and failures are also logged
 * with the patient number.
 */
package com.share.kouxiaoer.util;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import app.util.LogUtils;

/**
 * 就诊卡的在线咨询账号登录、退出聊天服务器
 */
public class ImLoginHelper {

    public interface LoginCallback {
        void onSuccess();

        void onError(int error, String message);
    }

    /**
     * callback 可为 null
     */
    public static void login(Context context, final String patientNo, String user, String password,
                             final LoginCallback callback) {
        EMChatManager.getInstance().login(user, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                // patientNo is used only in this log line, to tell which card's login failed.
                LogUtils.e("ImLoginHelper", "login " + patientNo + " failed: " + code + " " + message);
                if (callback != null) callback.onError(code, message);
            }

            // Progress updates from the SDK are ignored.
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public static void logout() {
        EMChatManager.getInstance().logout();
    }
}

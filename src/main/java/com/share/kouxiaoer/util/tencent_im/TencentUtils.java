/*
 * Wraps the Tencent IM SDK behind static methods. initIM configures the SDK and registers its
 * connection, user-status, refresh, group and message callbacks, and each of these passes the
 * event to every listener in the shared sIMEventListeners list. login, autoLogin and logout
 * forward to TIMManager and report results through an optional TencentIMCallBack, passing TAG as
 * the error source and null on success. loginCount and isLoginTencentIM are shared static state
 * that login and the no-argument logout change.
 */
package com.share.kouxiaoer.util.tencent_im;

import app.config.AgreementUrls;

import android.content.Context;
import android.net.Uri;

import com.share.kouxiaoer.util.tencent_im.event.MessageRevokedManager;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMCallBack;
import com.share.kouxiaoer.util.tencent_im.event.TencentIMEventListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMLogListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.friendship.TIMFriendPendencyInfo;
import com.tencent.imsdk.friendship.TIMFriendshipListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.FileHelper;
import app.util.LogUtils;
import app.util.TextFormatUtils;

/**
 * 腾讯im集成
 */
public class TencentUtils {

    /**
     * 日志TAG
     */
    public static final String TAG = "TencentUtils";

    /**
     * Set only by initIM, so getAppContext returns null until initIM has run.
     */
    public static Context sAppContext;

    /**
     * Listeners are kept in insertion order, and every forwarded SDK event reaches them in that
     * order.
     */
    public static List<TencentIMEventListener> sIMEventListeners = new ArrayList<>();

    /**
     * 添加IM回调
     */
    public static void addIMEventListener(TencentIMEventListener listener) {
        // Null and duplicate listeners are ignored, so one listener gets each event once.
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    /**
     * 腾讯IM 自动登录账号
     *
     * @param userId 账号
     */
    public static void autoLogin(final String userId) {
        // Same as the two-argument form with no callback, so the outcome is only logged.
        autoLogin(userId, null);
    }

    /**
     * 应用程序 context
     */
    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * 初始化腾讯云im
     *
     * @param context 应用程序context
     * @param sdkAppId 腾讯云申请sdk应用id
     */
    public static void initIM(Context context, int sdkAppId) {

        sAppContext = context;

        // The log directory under the app directory is created if missing before its path is given
        // to the SDK.
        String path = FileHelper.resolveDir(AgreementUrls.APP_DIR + File.separator + "log" + File.separator);
        if (!FileHelper.exists(path)) {
            FileHelper.createDir(path);
        }

        // SDK console logging follows the debug flag, at level 3, with files written to the
        // directory above.
        TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                .enableLogPrint(AgreementUrls.isDebug())
                .setLogLevel(3)
                .setLogPath(path);
        // The listener body is empty, so SDK log lines are not passed on anywhere.
        config.setLogListener(new TIMLogListener() {
            @Override
            public void log(int level, String tag, String msg) {
            }
        });
        TIMManager.getInstance().init(context, config);

        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        // One-to-one and group notifications use the same packaged sound resource URI.
        settings.setC2cMsgRemindSound(Uri.parse("android.resource://com.share.kouxiaoer/2131689472"));
        settings.setGroupMsgRemindSound(Uri.parse("android.resource://com.share.kouxiaoer/2131689472"));
        TIMManager.getInstance().setOfflinePushSettings(settings);

        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setReadReceiptEnabled(true);
        userConfig.setMessageReceiptListener(new TIMMessageReceiptListener() {
            @Override
            public void onRecvReceipt(List<TIMMessageReceipt> list) {
                //已读回执
            }
        });
        // Kick-off and signature-expiry events go to each listener with no try/catch. An exception
        // from one listener leaves this callback and the later listeners miss the event.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {//用户状态回调
            @Override
            public void onForceOffline() {
                //被T下线回调
                LogUtils.i(TAG, "Tencent IM 被踢下线时回调-onForceOffline");

                for (TencentIMEventListener listener : sIMEventListeners) {
                    listener.onForceOffline();
                }
            }

            @Override
            public void onUserSigExpired() {
                //用户票据过期回调
                LogUtils.i(TAG, "Tencent IM 用户票据过期-onUserSigExpired");

                for (TencentIMEventListener listener : sIMEventListeners) {
                    listener.onUserSigExpired();
                }
            }
        });
        userConfig.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                //连接建立
                LogUtils.i(TAG, "Tencent IM 连接建立");

                // An exception from any listener ends the loop, so later listeners miss this
                // event; it is only printed, not rethrown. The other forwarded events below follow
                // the same pattern.
                try {
                    if (sIMEventListeners != null) {
                        for (TencentIMEventListener listener : sIMEventListeners) {
                            listener.onConnected();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onDisconnected(int code, String desc) {
                //连接断开
                LogUtils.i(TAG, "Tencent IM 连接断开-onDisconnected, code " + code + "|desc " + desc);

                try {
                    if (sIMEventListeners != null) {
                        for (TencentIMEventListener listener : sIMEventListeners) {
                            listener.onDisconnected(code, desc);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onWifiNeedAuth(String name) {
                //wifi需要认证
                LogUtils.i(TAG, " Tencent IM WIFI需要验证, wifi 名称-onWifiNeedAuth： "+name);

                try {
                    if (sIMEventListeners != null) {
                        for (TencentIMEventListener listener : sIMEventListeners) {
                            listener.onWifiNeedAuth(name);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                //所有会话发生刷新
            }

            // Only partial refreshes are forwarded, and onRefresh above is ignored. The list is
            // passed on as received; when it is null the log shows 0.
            @Override
            public void onRefreshConversation(List<TIMConversation> list) {
                //部分会话刷新
                LogUtils.i(TAG, " Tencent IM 部分会话刷新（包括多终端已读上报同-onRefreshConversation:  "+(list!=null?list.size():0));
                try {
                    if (sIMEventListeners != null) {
                        for (TencentIMEventListener listener : sIMEventListeners) {
                            listener.onRefreshConversation(list);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        userConfig.setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
                //群tips事件通知
                LogUtils.i(TAG, " Tencent IM 群Tips事件通知回调 onGroupTipsEvent, groupid: "+timGroupTipsElem.getGroupId()+"|type: "+timGroupTipsElem.getTipsType());
                try {
                    if (sIMEventListeners != null) {
                        for (TencentIMEventListener listener : sIMEventListeners) {
                            listener.onGroupTipsEvent(timGroupTipsElem);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Friendship changes are only logged as counts and never reach sIMEventListeners.
        userConfig.setFriendshipListener(new TIMFriendshipListener() {
            @Override
            public void onAddFriends(List<String> users) {
                //增加好友通知
                LogUtils.i(TAG, "Tencent IM onAddFriends: "+users.size());
            }

            @Override
            public void onDelFriends(List<String> users) {
                //删除好友通知
                LogUtils.i(TAG, "Tencent IM onDelFriends: "+users.size());
            }

            @Override
            public void onFriendProfileUpdate(List<TIMSNSChangeInfo> changeInfos) {
                //资料更新
                LogUtils.i(TAG, "Tencent IM onFriendProfileUpdate: "+changeInfos.size());
            }

            @Override
            public void onAddFriendReqs(List<TIMFriendPendencyInfo> reqs) {
                //好友请求通知
                LogUtils.i(TAG, "Tencent IM onAddFriendReqs: "+reqs.size());
            }
        });

        // Registered on the manager itself rather than on userConfig, and each batch of new
        // messages is handed to every listener.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                LogUtils.i(TAG, "Tencent IM 收到新消息回调-onNewMessages: " + list);

                try {
                    if (sIMEventListeners != null) {
                        for (TencentIMEventListener listener : sIMEventListeners) {
                            listener.onNewMessages(list);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Returns false whatever the listeners did.
                return false;
            }
        });

        // 1. 禁用本地消息存储
        userConfig.disableStorage();

        // 2. 开启已读回执
        userConfig.enableReadReceipt(true);

        // 3. 设置消息撤回监听
        userConfig.setMessageRevokedListener(MessageRevokedManager.getInstance());

        // 4. 应用用户配置
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    /**
     * 是否登录腾讯im
     *
     * @return 如果已经成功调用登录接口返回true,否则false
     */
    public static boolean isIsLoginTencentIM() {
        // True only after the latest login call succeeded. login clears it when it starts, and the
        // no-argument logout clears it too.
        return isLoginTencentIM;
    }

    /**
     * 登录一个账号, 失败时自动重试
     *
     * @param userId 帐号
     * @param userSig 用户签名
     */
    public static void login(final String userId, final String userSig) {
        // With no callback, a failure triggers the silent retry in the three-argument login.
        login(userId, userSig, null);
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Both values are reset before the SDK logout is sent, whether or not that logout later
        // succeeds, so the next login counts its attempts from zero.
        loginCount = 0;
        isLoginTencentIM = false;
        logout(null);
    }

    /**
     * 删除im回调, 传入null时清空所有回调
     */
    public static void removeIMEventListener(TencentIMEventListener listener) {
        // Passing null clears every listener, not just one.
        if (listener == null) {
            sIMEventListeners.clear();
        } else {
            sIMEventListeners.remove(listener);
        }
    }

    /**
     * 腾讯IM 自动登录账号
     *
     * @param userId 账号
     * @param callBack 自动登录回调
     */
    public static void autoLogin(final String userId, final TencentIMCallBack callBack) {

        // An empty userId returns without calling the SDK or the callback, so the caller gets no
        // error callback in that case.
        if (TextFormatUtils.isEmpty(userId)) {
            LogUtils.e(TAG, "Tencent IM 自动登录-失败！userid：null");
            return;
        }

        // autoLogin leaves isLoginTencentIM and loginCount unchanged; only login updates them.
        TIMManager.getInstance().autoLogin(userId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "Tencent IM 自动登录-失败！错误码code：" + code + ",错误描述desc:" + desc);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "Tencent IM 自动登录-成功");
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * 统计tencent im登录次数
     */
    public static int loginCount = 0;

    /**
     * 是否已经登录tencent im
     */
    public static boolean isLoginTencentIM = false;

    /**
     * 腾讯im登录账号 ,未设置回调时登录失败会自动重试, 最多尝试3次
     *
     * @param userId 帐号
     * @param userSig 用户签名
     * @param callBack 登录返回回调,如果不为null,则登录失败会触发该回调, 以及不会重试
     */
    public static void login(final String userId, final String userSig, final TencentIMCallBack callBack) {
        // Counted on every call, including retries and calls that return early below, and reset
        // only by logout(). For example, the first call makes it 1, a retry 2, another retry 3;
        // then 3 < 3 fails, so there are at most three attempts. A later login without a logout
        // starts at 4 and gets no retry.
        loginCount++;
        isLoginTencentIM = false;

        // An empty id or signature only logs and returns: the callback is not called and the flag
        // stays false.
        if (TextFormatUtils.isEmpty(userId)) {
            LogUtils.e(TAG, "Tencent IM 登录-失败！userid：null");
            return;
        }
        if (TextFormatUtils.isEmpty(userSig)) {
            LogUtils.e(TAG, "Tencent IM 登录-失败！usersig：null");
            return;
        }

        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "Tencent IM 登录-失败！错误码code：" + code + ",错误描述desc:" + desc);

                // With a callback, the error is handed back and there is no retry. Without one,
                // login runs again with the same credentials while loginCount is below 3.
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                } else {
                    //未设置回调时自动重试, 最多登录3次
                    if (loginCount < 3) {
                        LogUtils.e(TAG, "Tencent IM 重新静默登录！" + loginCount);
                        // Goes through the two-argument overload, so the retry also has no
                        // callback and stays under the same limit.
                        login(userId, userSig);
                    }
                }
            }

            @Override
            public void onSuccess() {
                // Set before the callback is notified, so isIsLoginTencentIM already returns true
                // inside onSuccess.
                isLoginTencentIM = true;

                LogUtils.d(TAG, "Tencent IM 登录-成功");

                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * 腾讯im退出登录
     *
     * @param callBack 退出登录回调
     */
    public static void logout(final TencentIMCallBack callBack) {
        // Unlike logout(), this overload leaves loginCount and isLoginTencentIM unchanged.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "Tencent IM 退出登录-失败！错误码code：" + code + ",错误描述desc:" + desc);

                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "Tencent IM 退出登录-成功");

                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }
}

// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): the IM client; login, conversations and message listeners, all in this process.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushSettings offlinePushSettings;
    private Context context;
    private String loginUser;
    private String lastUser;
    private TIMOfflinePushToken offlinePushToken;
    private boolean background;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The config is ignored and 0 is always returned; the real SDK sets itself up from it.
     */
    public int init(Context context, TIMSdkConfig config) {
        this.context = context;
        return 0;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Any non-empty identifier and userSig succeed here without the server check the real SDK
     * makes; the callback runs later on the main looper.
     */
    public void login(final String identifier, String userSig, final TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(70013, "invalid identifier or userSig");
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                loggedIn(identifier);
                callback.onSuccess();
            }
        });
    }

    /** Succeeds only for the user that logged in last in this process. */
    public void autoLogin(final String identifier, final TIMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (identifier != null && identifier.equals(lastUser)) {
                    loggedIn(identifier);
                    callback.onSuccess();
                } else {
                    callback.onError(6208, "no saved login for " + identifier);
                }
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        loginUser = null;
        conversations.clear();
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Keeps the vendor push token; offline pushes need a logged-in user. */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        if (loginUser != null) {
            offlinePushToken = token;
        }
        answer(callback);
    }

    public void doForeground(TIMCallBack callback) {
        background = false;
        answer(callback);
    }

    /**
     * The unread count in param is ignored in this stub, which only flips a flag and answers the
     * callback; the SDK reports it to its server.
     */
    public void doBackground(TIMBackgroundParam param, TIMCallBack callback) {
        background = true;
        answer(callback);
    }

    private void answer(final TIMCallBack callback) {
        final boolean loggedIn = loginUser != null;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (loggedIn) {
                    callback.onSuccess();
                } else {
                    callback.onError(6014, "not logged in");
                }
            }
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    private void loggedIn(String identifier) {
        loginUser = identifier;
        lastUser = identifier;
        if (userConfig.connectionListener != null) {
            userConfig.connectionListener.onConnected();
        }
    }

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

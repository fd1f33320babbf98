/*
 * Base for receiving SDK notifications such as forced logout, signature expiry, conversation
 * refreshes, new messages, connection changes and group tips. Each hook has an empty body, so a
 * subclass overrides only the events it cares about and ignores the rest.
 */
package com.share.kouxiaoer.util.tencent_im.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

//=================== 处理 SDK 通知 ===================
public abstract class TencentIMEventListener {

    public static final String TAG = "TencentIMEventListener";

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onRefreshConversation(List<TIMConversation> conversations) {
    }

    public void onNewMessages(List<TIMMessage> msg) {
    }

    public void onConnected() {

    }

    public void onWifiNeedAuth(String name) {
    }

    public void onDisconnected(int code, String msg) {

    }

    public void onGroupTipsEvent(TIMGroupTipsElem elem) {

    }
}

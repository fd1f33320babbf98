// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a conversation; a sent message is kept and reported to its callback (the message listeners hear
// others' messages, never the sender's own).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        msg.sender = manager.getLoginUser();
        msg.self = true;
        msg.conversation = this;
        msg.seq = messages.size() + 1;
        messages.add(msg);
        manager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(msg);
            }
        });
    }

    public void setReadMessage(TIMMessage msg, final TIMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public List<TIMMessage> getMessages() {
        return messages;
    }
}

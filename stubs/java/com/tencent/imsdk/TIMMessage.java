// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a message; its sender, conversation and sequence are set when it is sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Sender, self flag, conversation and seq stay unset until TIMConversation.sendMessage fills them;
 * timestamp is the local clock, in seconds, at construction.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMMessageOfflinePushSettings offlinePushSettings;
    String sender;
    boolean self;
    TIMConversation conversation;
    long seq;
    long timestamp = System.currentTimeMillis() / 1000;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public long getSeq() {
        return seq;
    }

    public long timestamp() {
        return timestamp;
    }
}

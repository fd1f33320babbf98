/*
 * Keeps one shared list of revoke handlers on the single instance and passes each revoked-message
 * locator from the IM SDK to every handler, in the order they were added.
 */
package com.share.kouxiaoer.util.tencent_im.event;

import com.tencent.imsdk.TIMMessageRevokedListener;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息撤回通知: hands each revoked message from the IM SDK to the registered handlers.
 */
public class MessageRevokedManager implements TIMMessageRevokedListener {

    private static final MessageRevokedManager instance = new MessageRevokedManager();

    private final List<MessageRevokeHandler> handlers = new ArrayList<>();

    public static MessageRevokedManager getInstance() {
        return instance;
    }

    public void addHandler(MessageRevokeHandler handler) {
        // contains() compares with equals, so the same handler is added only once.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(MessageRevokeHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        // Iterating over a copy lets a handler remove itself during dispatch without a
        // ConcurrentModificationException.
        for (MessageRevokeHandler handler : new ArrayList<>(handlers)) {
            handler.handleInvoke(locator);
        }
    }

    public interface MessageRevokeHandler {
        void handleInvoke(TIMMessageLocator locator);
    }
}

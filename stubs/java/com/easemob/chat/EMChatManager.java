// Stand-in for the Easemob IM SDK 2.x (com.easemob, not served by any registry; IM is a host service not rebuilt here): the chat client, all in this process:
// login keeps the user; a sent message is kept in its conversation and handed to the registered
// event listeners; an imported message is only kept.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(-1, "invalid user or password");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout() {
        currentUser = null;
        conversations.clear();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        return true;
    }

    public void loadAllConversations() {
    }

    public EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public void clearConversation(String username) {
        getConversation(username).clear();
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void ackMessageRead(String username, String msgId) throws com.easemob.exceptions.EaseMobException {
        getConversation(username).markRead(msgId);
    }

    public void sendMessage(EMMessage message) {
        sendMessage(message, null);
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) {
                callback.onError(-1, "not logged in");
            }
            return;
        }
        message.setFrom(currentUser);
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.SUCCESS;
        getConversation(message.peer()).addMessage(message);
        if (callback != null) {
            callback.onSuccess();
        }
        notify(EMNotifierEvent.Event.EventNewMessage, message);
    }

    /** Keeps a message in its conversation without sending it. */
    public void importMessage(EMMessage message, boolean unread) {
        message.unread = unread;
        getConversation(message.peer()).addMessage(message);
    }

    public void registerEventListener(EMEventListener listener) {
        eventListeners.put(listener, null);
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    private void notify(EMNotifierEvent.Event event, Object data) {
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : new ArrayList<>(eventListeners.entrySet())) {
            if (entry.getValue() == null || entry.getValue().contains(event)) {
                entry.getKey().onEvent(new EMNotifierEvent(event, data));
            }
        }
    }
}

// Stand-in for the Easemob IM SDK 2.x (com.easemob, not served by any registry; IM is a host service not rebuilt here): the chat client, all in this process:
// login keeps the user; a sent message is kept in its conversation and handed to the registered
// event listeners; an imported message is only kept. As the IM server would deliver them, the
// messages the backend stand-in holds for the user (GET <kouxiaoer.server>/im/inbox?user=..: a
// doctor's text with its attributes, e.g. ConsultID, Status, isConsult, fromName) are received at
// login, when conversations are listed and when a listener registers: each once, into the
// sender's conversation, unread, and handed to the listeners.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private String currentUser;
    /** Ids of the server's messages already received. */
    private final Set<String> received = new HashSet<>();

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
        receive();
    }

    public void logout() {
        currentUser = null;
        conversations.clear();
        received.clear();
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
        receive();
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
        receive();
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
        receive();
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

    /** Receives the messages the server holds for the user that are not received yet (none when it can't be reached). */
    private void receive() {
        if (currentUser == null) {
            return;
        }
        JSONArray held;
        try {
            URL url = new URL(System.getProperty("kouxiaoer.server", "http://127.0.0.1:8080") + "/im/inbox?user="
                    + URLEncoder.encode(currentUser, "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            held = new JSONObject(out.toString("UTF-8")).getJSONArray("data");
        } catch (Exception e) {
            return;
        }
        for (int i = 0; i < held.length(); i++) {
            JSONObject row = held.optJSONObject(i);
            if (row == null || !received.add(row.optString("id"))) {
                continue;
            }
            EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.RECEIVE);
            message.addBody(new TextMessageBody(row.optString("contents")));
            message.setFrom(row.optString("fromimid"));
            message.setTo(currentUser);
            message.status = EMMessage.Status.SUCCESS;
            JSONObject ext = row.optJSONObject("ext");
            for (Iterator<String> keys = ext == null ? null : ext.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                message.setAttribute(key, ext.optString(key));
            }
            importMessage(message, true);
            notify(EMNotifierEvent.Event.EventNewMessage, message);
        }
    }
}

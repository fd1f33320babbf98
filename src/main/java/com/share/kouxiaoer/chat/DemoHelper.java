package com.share.kouxiaoer.chat;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import app.helper.NotificationHelper;

/**
 * The older screens' IM helper: started with the chat user the consultation screens sign in with,
 * it tells of new chat messages in a notification.
 */
public class DemoHelper {

    private static final DemoHelper instance = new DemoHelper();
    private final Notifier notifier = new Notifier();
    private Context context;

    public static DemoHelper getInstance() {
        return instance;
    }

    public void init(Context context, String user) {
        this.context = context.getApplicationContext();
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public class Notifier {
        /** A notification with the sender and, for a text, the text. */
        public void onNewMsg(EMMessage message) {
            if (context == null) {
                return;
            }
            CharSequence text = message.getBody() instanceof TextMessageBody
                    ? ((TextMessageBody) message.getBody()).getMessage() : "您有一条新消息";
            NotificationHelper.showNotification(context, "consult_chat", "咨询消息", message.getFrom(), text);
        }
    }
}

/*
 * Chat menu action that hands the chosen Chat to ChatActivity's static retrySendChat for the
 * stored activity. The action code is ignored, and data must be a Chat.
 */
package app.consultation;

import app.widget.ChatMenuListener;

import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatForwardListener implements ChatMenuListener {

    public final ChatActivity activity;

    public ChatForwardListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuAction(int action, Object data) {
        Chat chat = (Chat) data;
        ChatActivity.retrySendChat(activity, chat);
    }
}

package app.consultation;

import app.widget.ChatMenuListener;

import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

/**
 * Resends a chat by resetting its local status and putting it back into the list.
 */
public class ChatResendListener implements ChatMenuListener {
    public final ChatActivity activity;

    public ChatResendListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuAction(int action, Object data) {
        // data must be a Chat, or the cast throws.
        Chat chat = (Chat)data;
        // The status is changed before replaceOrAddMsg so the list shows the new state.
        chat.setLocalMsgStatus(274);
        activity.replaceOrAddMsg(chat);
    }
}

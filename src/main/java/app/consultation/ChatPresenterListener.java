/*
 * Chat menu action that asks the activity's presenter to resend the given Chat, passing the
 * activity along. Unlike ChatForwardListener, it goes through getPresenter() rather than a static
 * ChatActivity method, and data must be a Chat.
 */
package app.consultation;

import app.widget.ChatMenuListener;

import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatPresenterListener implements ChatMenuListener {

    public final ChatActivity activity;

    public ChatPresenterListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuAction(int action, Object data) {
        Chat chat = (Chat) data;
        activity.getPresenter().retrySendChat(activity, chat);
    }
}

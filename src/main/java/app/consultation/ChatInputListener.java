/*
 * Bridges the chat input menu to the chat screen. While muted, a text send only shows the mute
 * toast; otherwise the text is sent as type 1. Scroll requests post a jump to the bottom.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.view.ChatInputMenu;

/**
 * 功能：聊天输入回调监听器。
 * 说明：文本发送，滚动到底部。
 */
public class ChatInputListener implements ChatInputMenu.OnChatInputMenuListener {

    public final ChatActivity activity;

    public ChatInputListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendText(String content) {
        if (activity.muted) {
            activity.showToast(activity.muteMessage);
            return;
        }
        activity.sendMessageByType(1, content);
    }

    @Override
    public void onScrollEnd() {
        // Nothing is posted for a null or empty list, since there is no bottom row to reach.
        if (ChatActivity.getChatList(activity) != null && ChatActivity.getChatList(activity).size() > 0) {
            activity.lv_content.post(new ChatScrollToBottom(this));
        }
    }
}

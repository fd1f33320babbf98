/*
 * Runnable that selects the last row of the chat list, for example index 9 when the list holds 10
 * chats. It reaches the activity through the ChatInputListener holder.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatScrollToBottom implements Runnable {

    public final ChatInputListener holder;

    public ChatScrollToBottom(ChatInputListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.lv_content.setSelection(ChatActivity.getChatList(holder.activity).size() - 1);
    }

}

/*
 * Chat menu action that copies a chat message's text to the clipboard, using the chat screen as
 * context. The action code is ignored, and data must be a Chat or the cast throws
 * ClassCastException.
 */
package app.consultation;

import app.util.ClipboardUtil;
import app.widget.ChatMenuListener;

import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatCopyListener implements ChatMenuListener {
    public final ChatActivity activity;

    public ChatCopyListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuAction(int action, Object data) {
        Chat chat = (Chat)data;
        ClipboardUtil.copyText(activity, chat.getContents());
    }
}

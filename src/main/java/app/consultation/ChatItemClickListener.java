/*
 * Bridges a tap in the chat popup menu to the matching menu item's listener. One instance is built
 * per chat row and holds that row's position and Chat. On a tap it looks up the tapped entry in
 * the activity's menuItems by itemPosition, then passes on the stored row position and Chat.
 */
package app.consultation;

import android.view.View;

import app.widget.ChatMenuItem;
import app.widget.ChatMenuView;

import com.share.kouxiaoer.entity.resp.main.home.Chat;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatItemClickListener implements ChatMenuView.ItemListener {

    public final ChatActivity chatActivity;
    public final int position;
    public final Chat chat;

    public ChatItemClickListener(ChatActivity chatActivity, int position, Chat chat) {
        this.chatActivity = chatActivity;
        this.position = position;
        this.chat = chat;
    }

    @Override
    public void onItemClick(View view, int position0, int itemPosition) {
        // The position0 argument is ignored; the row position captured at construction is what
        // reaches onMenuAction.
        ChatMenuItem menuItem = chatActivity.menuItems.get(itemPosition);
        // Items without a listener do nothing when tapped.
        if (menuItem.getListener() != null) {
            menuItem.getListener().onMenuAction(position, chat);
        }
    }

    @Override
    public boolean onItemLongClick(View v, View view, int position) {
        // Long clicks return true without taking any action.
        return true;
    }
}

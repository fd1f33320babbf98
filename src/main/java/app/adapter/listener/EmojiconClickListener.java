/*
 * Routes a tap on an emoji grid cell: a cell whose emoji text equals the marker string
 * "em_delete_delete_expression" triggers onDeleteClick, and every other cell triggers onItemClick
 * with its position.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChatEmojiconAdapter;

public class EmojiconClickListener implements View.OnClickListener {
    private final ChatEmojiconAdapter adapter;
    private final int position;

    public EmojiconClickListener(ChatEmojiconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        com.share.kouxiaoer.adapter.home.ChatEmojiconAdapter.OnEmojiconActionListener listener = ChatEmojiconAdapter.getListener(adapter);
        if (listener != null) {
            // The item is looked up only when a listener exists; an item with null emoji text is
            // handled by onItemClick.
            String text = adapter.getItem(position).getEmojiText();
            if (text != null && text.equals("em_delete_delete_expression")) {
                listener.onDeleteClick();
            } else {
                listener.onItemClick(position);
            }
        }
    }
}

/*
 * Routes a long press on a chat item to the ChatAdapter's listener as onItemLongClick, passing the
 * pressed view and the position fixed at construction.
 */
package app.adapter.listener;

import android.view.View;

import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatItemLongClickListener implements View.OnLongClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatItemLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (ChatAdapter.getListener(adapter) != null) {
            ChatAdapter.getListener(adapter).onItemLongClick(v, position);
        }
        // Returns true even when no listener is set, so the long press always counts as consumed
        // and no ordinary click follows it.
        return true;
    }
}

/*
 * Routes a long press on a chat row to the ChatAdapter's listener as onItemLongClick with the
 * pressed view and stored position. Unlike ChatItemLongClickListener, it first passes the view to
 * ViewClickGuard.disableTemporarily.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatLongClickListener implements View.OnLongClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (ChatAdapter.getListener(adapter) != null) {
            ChatAdapter.getListener(adapter).onItemLongClick(v, position);
        }
        // Consumed whether or not a listener exists, so the press never falls through to a click.
        return true;
    }
}

/*
 * Sends a long press on a chat row to ChatAdapter's OnItemActionListener as onItemLongClick(view,
 * position), with the position captured when the listener was built.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatLongClickListener2 implements View.OnLongClickListener {

    private final ChatAdapter adapter;
    private final int position;

    public ChatLongClickListener2(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        ChatAdapter.OnItemActionListener listener = ChatAdapter.getListener(adapter);
        if (listener != null) {
            listener.onItemLongClick(v, position);
        }
        // The press counts as handled whether or not a listener exists, which stops Android from
        // also firing the row's click.
        return true;
    }
}

/*
 * Reports a long press on a chat row to the ChatAdapter's OnItemActionListener as onItemLongClick,
 * passing both the pressed view and the row position stored at construction.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatItemLongClickListener2 implements View.OnLongClickListener {

    private final ChatAdapter adapter;
    private final int position;

    public ChatItemLongClickListener2(ChatAdapter adapter, int position) {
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
        // Returning true consumes the long press even with no listener, so Android does not follow
        // it with an ordinary click.
        return true;
    }
}

/*
 * Relays a tap on a chat row to the ChatAdapter's OnItemActionListener as onPhotoClick with the
 * stored position; ViewClickGuard receives the view first, even when no listener is set.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatClickListener implements View.OnClickListener {

    private final ChatAdapter adapter;
    private final int position;

    public ChatClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // This is null when the adapter has no listener at tap time; the tap is then dropped.
        com.share.kouxiaoer.adapter.home.ChatAdapter.OnItemActionListener listener = ChatAdapter.getListener(adapter);
        if (listener != null) {
            listener.onPhotoClick(position);
        }
    }
}

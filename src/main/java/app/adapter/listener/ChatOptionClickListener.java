/*
 * Sends a tap to the ChatAdapter's OnItemActionListener as onResendClick for the row position
 * fixed at construction; the handler receives only the index, not the view.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatOptionClickListener implements View.OnClickListener {

    private final ChatAdapter adapter;
    private final int position;

    public ChatOptionClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is looked up at tap time; if none is registered, nothing beyond the
        // ViewClickGuard call happens.
        ChatAdapter.OnItemActionListener listener = ChatAdapter.getListener(adapter);
        if (listener != null) {
            listener.onResendClick(position);
        }
    }
}

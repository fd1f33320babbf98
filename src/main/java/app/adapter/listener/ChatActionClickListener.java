/*
 * Turns a tap on a chat row into an onPhotoClick call on the ChatAdapter's OnItemActionListener,
 * passing the row position fixed when this listener was created.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatActionClickListener implements View.OnClickListener {

    private final ChatAdapter adapter;
    private final int position;

    public ChatActionClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is read from the adapter on each tap, so one set after binding is still
        // used; with none set, the tap goes nowhere.
        ChatAdapter.OnItemActionListener listener = ChatAdapter.getListener(adapter);
        if (listener != null) {
            listener.onPhotoClick(position);
        }
    }
}

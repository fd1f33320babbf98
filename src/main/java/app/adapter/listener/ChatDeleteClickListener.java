/*
 * Forwards a click on a chat row's delete control to the listener registered on the ChatAdapter,
 * as onConfirmClick with the row position captured when this listener was built.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatDeleteClickListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatDeleteClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view goes to ViewClickGuard before dispatch, and this happens even when no listener
        // is registered.
        ViewClickGuard.disableTemporarily(v);
        if (ChatAdapter.getListener(adapter) != null) {
            ChatAdapter.getListener(adapter).onConfirmClick(position);
        }
    }
}

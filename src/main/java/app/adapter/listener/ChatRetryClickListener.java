/*
 * Turns a click on a chat row's retry control into onResendClick on the ChatAdapter's listener,
 * after handing the view to ViewClickGuard.disableTemporarily.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;

import com.share.kouxiaoer.adapter.home.ChatAdapter;

public class ChatRetryClickListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    /**
     * Reported exactly as captured, so the listener has to be rebuilt whenever the view is bound
     * to another row.
     */
    public final int position;

    public ChatRetryClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (ChatAdapter.getListener(adapter) != null) {
            ChatAdapter.getListener(adapter).onResendClick(position);
        }
    }
}

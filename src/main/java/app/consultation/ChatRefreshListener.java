/*
 * Swipe-to-refresh listener for the chat screen. Each pull calls ChatActivity.requestHistory for
 * the stored activity.
 */
package app.consultation;

import android.support.v4.widget.SwipeRefreshLayout;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatActivity activity;

    public ChatRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ChatActivity.requestHistory(activity);
    }
}

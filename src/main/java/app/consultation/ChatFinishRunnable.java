/*
 * UI-thread step posted when a chat countdown completes. It makes the chat status visible unless
 * the activity is already finishing.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class ChatFinishRunnable implements Runnable {

    public final ChatCompletionListener listener;

    public ChatFinishRunnable(ChatCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.activity.isFinishing()) {
            ChatActivity.setStatusVisible(listener.activity, true);
        }
    }
}

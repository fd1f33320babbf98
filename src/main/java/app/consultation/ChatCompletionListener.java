/*
 * Countdown listener for a chat screen. Ticks are ignored. On completion it clears the screen's
 * countdown flag, then posts a step to the UI thread that shows the status view.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

import app.helper.Countdown;

public class ChatCompletionListener implements Countdown.CountdownListener {

    public final ChatActivity activity;

    public ChatCompletionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(String timeString) {
    }

    @Override
    public void onComplete() {
        ChatActivity.setCountdownActive(activity, false);
        activity.runOnUiThread(new ChatFinishRunnable(this));
    }
}

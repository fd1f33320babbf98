/*
 * Sends every touch event on a bound chat screen view to ChatActivity.onTouch and returns that
 * result.
 */
package app.consultation;

import android.view.MotionEvent;
import android.view.View;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity_ViewBinding;

public class ChatActivityTouchListenerAlt implements View.OnTouchListener {
    public final ChatActivity_ViewBinding binding;
    public final ChatActivity activity;

    public ChatActivityTouchListenerAlt(ChatActivity_ViewBinding target, ChatActivity source) {
        this.binding = target;
        this.activity = source;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event as consumed, so the view's own onTouchEvent is skipped.
        // Returning false lets the view handle it.
        return activity.onTouch(view, motionEvent);
    }
}

/*
 * Touch listener for a view bound on the chat screen. It forwards every touch event to the chat
 * activity's own onTouch and returns that result unchanged, so the activity alone decides whether
 * the event is consumed.
 */
package app.consultation;

import android.view.MotionEvent;
import android.view.View;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity_ViewBinding;

public class ChatTouchListener implements View.OnTouchListener {
    public final ChatActivity_ViewBinding binding;
    public final ChatActivity activity;

    public ChatTouchListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.onTouch(view, motionEvent);
    }
}

/*
 * Sends each click on a bound chat screen view to ChatActivity.onClick, together with the clicked
 * view. Rapid repeat clicks are filtered by Butter Knife's DebouncingOnClickListener before
 * doClick is called.
 */
package app.consultation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity_ViewBinding;

public class ChatActivityClickListener extends DebouncingOnClickListener {

    public final ChatActivity_ViewBinding binding;
    public final ChatActivity activity;

    public ChatActivityClickListener(ChatActivity_ViewBinding target, ChatActivity source) {
        this.binding = target;
        this.activity = source;
    }

    @Override
    public void doClick(View view) {
        // The activity decides what to do by looking at the view it is given.
        activity.onClick(view);
    }
}

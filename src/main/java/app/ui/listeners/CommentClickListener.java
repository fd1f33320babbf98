/*
 * Debounced click listener for the comment screen. Each accepted click goes to
 * CommentActivity.onClick, which decides what to do by the view passed in.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.CommentActivity;
import com.share.kouxiaoer.ui.CommentActivity_ViewBinding;

public class CommentClickListener extends DebouncingOnClickListener {
    public final CommentActivity_ViewBinding binding;
    public final CommentActivity activity;

    public CommentClickListener(CommentActivity_ViewBinding binding, CommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

package app.consultation;

import app.widget.ChatMenuView;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

/**
 * Runnable that dismisses the chat menu. The activity field is not used in run.
 */
public class PresenterDetachTask implements Runnable {
    public final ChatActivity activity;
    public final ChatMenuView presenter;

    public PresenterDetachTask(ChatActivity activity, ChatMenuView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Lets the task be posted even when no menu was created.
        if (presenter != null) {
            presenter.dismiss();
        }
    }
}

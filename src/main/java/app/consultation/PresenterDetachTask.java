/*
 * Runnable that dismisses the given chat menu view when run. A null menu makes it do nothing, and
 * the stored activity is not touched.
 */
package app.consultation;

import app.widget.ChatMenuView;

import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;

public class PresenterDetachTask implements Runnable {
    public final ChatActivity activity;
    public final ChatMenuView menuView;

    public PresenterDetachTask(ChatActivity activity, ChatMenuView menuView) {
        this.activity = activity;
        this.menuView = menuView;
    }

    @Override
    public void run() {
        if (menuView != null) {
            menuView.dismiss();
        }
    }
}

/*
 * Runnable whose single step is GuideGifActivity.showNextButton on the held activity, letting that
 * call be scheduled as a task.
 */
package app.ui.listeners;

import com.share.kouxiaoer.ui.GuideGifActivity;

public class GuideGifNavigationTask implements Runnable {
    public final GuideGifActivity activity;

    public GuideGifNavigationTask(GuideGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GuideGifActivity.showNextButton(activity);
    }
}

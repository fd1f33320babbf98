/*
 * Scrolls the activity's root scroll view back to the top-left (0, 0). As a Runnable, it can be
 * posted to run later.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity;

public class ScrollToTopRunnable implements Runnable {
  public final ConditionCollectActivity activity;

  public ScrollToTopRunnable(ConditionCollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.scrollView_root.scrollTo(0, 0);
  }
}

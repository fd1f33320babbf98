package app.detail;

import android.view.View;

import com.share.kouxiaoer.ui.web.WebActivity;

public class WebProgressHideTask implements Runnable {

    public final WebActivity.ChromeClient activity;

    public WebProgressHideTask(WebActivity.ChromeClient activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing.
        if (activity.outer.isFinishing()) {
            return;
        }
        // Only a visible bar is hidden and reset to 0, so the next load starts from an empty bar.
        if (activity.outer.progressbar.getVisibility() == View.VISIBLE) {
            activity.outer.progressbar.setVisibility(View.GONE);
            activity.outer.progressbar.setProgress(0);
        }
    }
}

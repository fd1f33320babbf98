package app.ui.listeners;

import com.peldevex.lib_common.view.CountDownProgressView;
import com.share.kouxiaoer.ui.AdActivity;

/**
 * Ad screen countdown: when the ring is full the main screen opens.
 */
public class AdProgressListener implements CountDownProgressView.OnProgressListener {
    public final AdActivity activity;

    public AdProgressListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        if (progress >= 100) {
            AdActivity.navigateToMain(activity);
        }
    }
}

/*
 * Runnable that hides the web page progress bar of FollowingSymptomActivity. It acts only while
 * the activity is not finishing and the bar is visible, and it resets progress to 0 so a later
 * display starts empty.
 */
package app.consultation;

import android.view.View;

import com.share.kouxiaoer.ui.main.home.consultation.FollowingSymptomActivity;

public class ProgressHider implements Runnable {
    public final FollowingSymptomActivity.CustomWebChromeClient holder;

    public ProgressHider(FollowingSymptomActivity.CustomWebChromeClient holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!holder.activity.isFinishing()
                && holder.activity.progressbar.getVisibility() == View.VISIBLE) {
            holder.activity.progressbar.setVisibility(View.GONE);
            holder.activity.progressbar.setProgress(0);
        }
    }
}

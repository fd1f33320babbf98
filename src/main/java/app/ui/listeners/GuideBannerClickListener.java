/*
 * Handles taps on the guide banner. Only a tap on the last image, at index imageIds.size() - 1,
 * opens the main screen and closes the guide.
 */
package app.ui.listeners;

import android.view.View;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

import com.share.kouxiaoer.ui.GuideActivity;
import com.share.kouxiaoer.ui.MainActivity;
import com.stx.xhb.xbanner.XBanner;

public class GuideBannerClickListener implements XBanner.OnItemClickListener {
    public final GuideActivity activity;

    public GuideBannerClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        ViewClickGuard.disableTemporarily(view);
        ViewClickGuard.disableTemporarily(view);
        // With four guide images only position 3 qualifies, so taps on positions 0 to 2 do
        // nothing.
        if (position == activity.imageIds.size() - 1) {
            //用户浏览到末图后点击跳转首页，
            ActivityNavigator.startActivity(activity, MainActivity.class);
            //并关闭引导页。
            GuideActivity.finishGuide(activity);
        }
    }
}

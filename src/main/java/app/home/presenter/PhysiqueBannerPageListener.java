/*
 * Reacts only to page selection, passing the new page index to the physique test activity.
 */
package app.home.presenter;

import android.support.v4.view.ViewPager;

import com.share.kouxiaoer.ui.main.home.PhysiqueTestActivity;

/**
 * Shows the scores of the test result on the banner page that becomes selected.
 */
public class PhysiqueBannerPageListener implements ViewPager.OnPageChangeListener {
    public final PhysiqueTestActivity activity;

    public PhysiqueBannerPageListener(PhysiqueTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The scroll and scroll-state callbacks are left empty. Only a settled page selection
        // updates the screen.
        PhysiqueTestActivity.showPosition(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Tells the result activity which banner page was selected so it can show that result's scores;
 * the scroll callbacks are required by the interface and do nothing.
 */
package app.physique;

import android.support.v4.view.ViewPager;

import com.share.kouxiaoer.ui.main.home.physique_test.PhysiqueResultActivity;

/**
 * Shows the scores of the result on the banner page that becomes selected.
 */
public class PhysiqueResultPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhysiqueResultActivity activity;

    public PhysiqueResultPageChangeListener(PhysiqueResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is passed on unchanged.
        activity.showConstitutionAt(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Keeps the title bar showing the current page as a one-based counter over the total number of
 * image URLs; scroll callbacks are ignored.
 */
package app.appointment;

import android.support.v4.view.ViewPager;

import com.share.kouxiaoer.ui.main.ShowPreviewImageActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener{
    public final ShowPreviewImageActivity activity;

    public PreviewPageChangeListener(ShowPreviewImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
    }

    @Override
    public void onPageSelected(int position){
        // position + 1 is added as integers before the string concatenation, so position 0 with 5
        // URLs gives "1/5".
        activity.getTitleBar().setTitle(position + 1 + "/" + ShowPreviewImageActivity.getImageUrls(activity).size());
    }

    @Override
    public void onPageScrollStateChanged(int state){
    }
}

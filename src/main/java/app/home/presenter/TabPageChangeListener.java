package app.home.presenter;

import android.support.v4.view.ViewPager;

import com.share.kouxiaoer.ui.main.home.HealthHeadlinesActivity;

/**
 * Keeps the checked category in the popup on the page the pager shows.
 */
public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final HealthHeadlinesActivity activity;

    public TabPageChangeListener(HealthHeadlinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        HealthHeadlinesActivity.selectTab(activity, position);
        if (activity.tabAdapter != null) activity.tabAdapter.notifyDataSetChanged();
    }
}

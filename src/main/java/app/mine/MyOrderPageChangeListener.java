package app.mine;

import android.support.v4.view.ViewPager;

import com.share.kouxiaoer.ui.main.my.MyOrderActivity;

/**
 * Marks the tab of the page scrolled to as checked, so the popup tab grid shows it.
 */
public class MyOrderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MyOrderActivity activity;

    public MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MyOrderActivity.selectTabOf(activity, position);
        if (activity.popupAdapter != null) {
            activity.popupAdapter.notifyDataSetChanged();
        }
    }
}

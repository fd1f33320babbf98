package app.ui.listeners;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.share.kouxiaoer.ui.MainActivity;

/**
 * Bottom tab of the main screen: a selected tab switches the page.
 */
public class TabSelectListener implements OnTabSelectListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        MainActivity.selectTab(activity, position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}

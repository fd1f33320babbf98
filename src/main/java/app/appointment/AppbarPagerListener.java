package app.appointment;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;

import app.tab.TabListener;

public class AppbarPagerListener implements TabListener {
    public final AppointmentFragment_V2_Appbar appbar;

    public AppbarPagerListener(AppointmentFragment_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onTabSelected(int position) {
        // Selecting a tab moves the view pager to the page with the same index.
        appbar.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(int position) {
        // do nothing
    }
}

/*
 * Links a tab bar on the appbar appointment screen to its ViewPager: selecting tab n sets the
 * pager's current item to n, so tab and page indexes must line up; reselecting a tab does nothing.
 */
package app.appointment;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class AppbarPagerListener implements OnTabSelectListener {
    public final AppointmentFragment_V2_Appbar appbar;

    public AppbarPagerListener(AppointmentFragment_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onTabSelect(int position) {
        appbar.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
        // do nothing
    }
}

package app.appointment;

import android.support.v4.view.ViewPager;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;

/**
 * Keeps the segment tab bar on the page the pager shows.
 */
public class AppbarPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AppointmentFragment_V2_Appbar appbar;

    public AppbarPageChangeListener(AppointmentFragment_V2_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onPageSelected(int position) {
        appbar.tab_layout.setCurrentTab(position);
    }
}

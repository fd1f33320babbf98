package app.appointment;

import android.support.v4.view.ViewPager;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

/**
 * Keeps the segment tab bar on the page the pager shows.
 */
public class AppointmentPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AppointmentFragment_V2 fragment;

    public AppointmentPageChangeListener(AppointmentFragment_V2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tab_layout.setCurrentTab(position);
    }
}

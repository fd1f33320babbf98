package app.appointment;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

import app.tab.TabListener;

public class AppointmentPageListener implements TabListener {

    public final AppointmentFragment_V2 fragment;

    public AppointmentPageListener(AppointmentFragment_V2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    /**
     * The tab index is used as the page index, so tabs and pages must share order and count.
     */
    @Override
    public void onTabSelected(int position) {
        fragment.viewPager.setCurrentItem(position);
    }
}

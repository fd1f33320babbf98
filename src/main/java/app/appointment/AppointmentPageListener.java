/*
 * Keeps the fragment's view pager in step with its tab strip: selecting a tab moves the pager to
 * the same index, and reselecting a tab does nothing.
 */
package app.appointment;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class AppointmentPageListener implements OnTabSelectListener {

    public final AppointmentFragment_V2 fragment;

    public AppointmentPageListener(AppointmentFragment_V2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        fragment.viewPager.setCurrentItem(position);
    }
}

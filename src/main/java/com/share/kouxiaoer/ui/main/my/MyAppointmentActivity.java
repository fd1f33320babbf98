/*
 * Builds a tabbed pager of appointment fragments from the tab list the presenter loads, choosing
 * the booked-list or waiting-list fragment for each tab by isAlready. The activity registers with
 * the event bus in initData and unregisters in onDestroy. In between, the event handler switches
 * the pager to the booked tab. tabs stays null until showAppointmentTabs runs, and the handler
 * ignores events until then.
 */
package com.share.kouxiaoer.ui.main.my;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.common.FragmentPagerAdapter;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentTab;

import java.util.List;

import app.mine.AppointmentTabPresenter;
import app.mine.AppointmentTabView;
import app.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My appointments: the physiotherapy projects still to book and the appointments already booked,
 * one tab each (tabs from my_appointment_status.json). "isAlreadyAppointment" opens the booked tab,
 * as does the waiting tab's 查看预约 (the "show_already_appointment" event).
 */
public class MyAppointmentActivity extends BaseActivity<AppointmentTabPresenter> implements AppointmentTabView {

    public ViewPager viewpager;
    public TabLayout tab_layout;
    public List<MyAppointmentTab> tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    public Class<AppointmentTabPresenter> initPresenter() {
        return AppointmentTabPresenter.class;
    }

    @Override
    public void initData() {
        // Views are looked up here rather than by a binding class, before the tab request starts,
        // so they exist by the time showAppointmentTabs uses them.
        viewpager = findViewById(R.id.viewpager);
        tab_layout = findViewById(R.id.tab_layout);
        getTitleBar().setTitle("我的预约");
        EventBusHelper.getDefault().register(this);
        getPresenter().loadAppointmentTabs(this);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, pairing with the register call in initData.
        EventBusHelper.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        if ("show_already_appointment".equals(event.getEventType()) && tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                // There is no break, so if several tabs are marked booked, the last one ends up
                // selected.
                if (tabs.get(i).isAlready()) viewpager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void showAppointmentTabs(List<MyAppointmentTab> tabs) {
        if (tabs == null) {
            return;
        }
        this.tabs = tabs;
        String[] titles = new String[tabs.size()];
        SparseArray<Fragment> fragments = new SparseArray<>();
        int selected = 0;
        for (int i = 0; i < tabs.size(); i++) {
            titles[i] = tabs.get(i).getTitle();
            fragments.put(i, tabs.get(i).isAlready() ? MyAppointmentAlreadyFragment.newInstance() : MyAppointmentWaitFragment.newInstance());
            // The extra defaults to false, so without it the first tab, index 0, stays selected.
            // With several booked tabs, the last one wins here too.
            if (tabs.get(i).isAlready() && getIntent().getBooleanExtra("isAlreadyAppointment", false)) {
                selected = i;
            }
        }
        viewpager.setAdapter(new FragmentPagerAdapter(this, titles, fragments));
        // The limit equals the tab count, so every tab's fragment is kept once created; with two
        // tabs, both stay alive.
        viewpager.setOffscreenPageLimit(tabs.size());
        tab_layout.setupWithViewPager(viewpager, true);
        viewpager.setCurrentItem(selected);
    }
}

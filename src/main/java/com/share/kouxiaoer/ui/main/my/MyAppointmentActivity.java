package com.share.kouxiaoer.ui.main.my;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.common.FragmentPagerAdapter;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentTab;

import java.util.List;

import app.mine.AppointmentTabPresenter;
import app.mine.AppointmentTabView;

/**
 * My appointments: the physiotherapy projects still to book and the appointments already booked,
 * one tab each (tabs from my_appointment_status.json). "isAlreadyAppointment" opens the booked tab.
 */
public class MyAppointmentActivity extends BaseActivity<AppointmentTabPresenter> implements AppointmentTabView {

    public ViewPager viewpager;
    public TabLayout tab_layout;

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
        viewpager = findViewById(R.id.viewpager);
        tab_layout = findViewById(R.id.tab_layout);
        getTitleBar().setTitle("我的预约");
        getPresenter().loadAppointmentTabs(this);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void showAppointmentTabs(List<MyAppointmentTab> tabs) {
        if (tabs == null) {
            return;
        }
        String[] titles = new String[tabs.size()];
        SparseArray<Fragment> fragments = new SparseArray<>();
        int selected = 0;
        for (int i = 0; i < tabs.size(); i++) {
            titles[i] = tabs.get(i).getTitle();
            fragments.put(i, tabs.get(i).isAlready() ? MyAppointmentAlreadyFragment.newInstance() : MyAppointmentWaitFragment.newInstance());
            if (tabs.get(i).isAlready() && getIntent().getBooleanExtra("isAlreadyAppointment", false)) {
                selected = i;
            }
        }
        viewpager.setAdapter(new FragmentPagerAdapter(this, titles, fragments));
        viewpager.setOffscreenPageLimit(tabs.size());
        tab_layout.setupWithViewPager(viewpager, true);
        viewpager.setCurrentItem(selected);
    }
}

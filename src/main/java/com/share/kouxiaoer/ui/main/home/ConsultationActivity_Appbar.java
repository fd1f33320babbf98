/*
 * Same consultation tab screen as ConsultationActivity, but its layout includes an AppBarLayout
 * and its pages are the _Appbar fragment variants. After the login check, initData registers with
 * EventBus, requests the tab list from ConsultationPresenter and posts an AppBarScrollRunnable to
 * the app bar. showTabs then builds the fragments, pager, tabs and starting tab. updateRedDotBadge
 * marks the second tab from the app's pending-consultation count, both after tabs load and on
 * RedDotEvent messages.
 */
package com.share.kouxiaoer.ui.main.home;

import android.support.v4.content.ContextCompat;

import app.home.presenter.AppBarScrollRunnable;
import app.home.presenter.ConsultationPresenter;
import app.home.presenter.ConsultationTabView;

import android.util.SparseArray;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.peldevex.lib_common.view.badgeview.QBadgeView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.common.FragmentPagerAdapter;
import com.share.kouxiaoer.entity.event.RedDotEvent;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationTab;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.TextFormatUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class ConsultationActivity_Appbar extends BaseActivity<ConsultationPresenter> implements ConsultationTabView {
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;

    /**
     * Built on the first badge update that finds a second tab and bound to that tab's view. Later
     * updates only set its number.
     */
    public QBadgeView redDotBadge;

    @Override
    public Class<ConsultationPresenter> initPresenter() {
        return ConsultationPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public boolean isKeyboardEnable() {
        return false;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    public List<String> tabTitles;
    /**
     * Maps tab position 0 or 1 to its fragment; reset to null in onDestroy.
     */
    public SparseArray<Fragment> mFragments;

    @Override
    public void initData() {
        // Without a login, the login screen opens in a new task and this activity finishes.
        if (!getApp().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isToMain", false);
            ActivityNavigator.navigateToNewTask(this, LoginActivity.class, bundle);
            finishActivity();
            return;
        }

        // Skipped with the rest of setup when no user is logged in, so onDestroy tests
        // isRegistered before unregistering.
        EventBusHelper.getInstance().register(this);
        setTitleBarLine(false);
        getTitleBar().setTitle("");
        getPresenter().loadConsultationTabs(this);

        // Posting queues the runnable on the UI thread's message queue, so it runs after initData
        // returns instead of inline. It is posted only on the logged-in path.
        appBarLayout.post(new AppBarScrollRunnable(this));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && RESULT_OK == resultCode) {
            // A successful result for request code 1 requests the tab list again, and showTabs
            // replaces the adapter and fragments.
            getPresenter().loadConsultationTabs(this);
        }
    }

    /**
     * Runs on the main thread so the badge view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            // Only this event type triggers a badge refresh; every other type falls through the
            // switch unchanged.
            case "red_dot_update_home_consultation":
                updateRedDotBadge();
                break;
        }
    }

    public final void updateRedDotBadge() {
        // Without a second tab there is nothing to mark, as before showTabs or when only one title
        // matched.
        if (tab_layout != null && tab_layout.getTabAt(1) != null) {
            // Reduces the count to a flag: 3 pending gives -1, none gives 0, so the badge never
            // shows the actual number.
            int redDotCount = getApp().pushConsultationRedDotCount() > 0 ? -1 : 0;
            if (redDotBadge == null) {
                redDotBadge = new QBadgeView(this);
                redDotBadge.setBadgeGravity(Gravity.TOP | Gravity.END)
                        .bindTarget(tab_layout.getTabAt(1).view)
                        .setShowShadow(false)
                        .setGravityOffset(5f, 10f, true)
                        .setBadgePadding(3f, true)
                        .setBadgeBackgroundColor(ContextCompat.getColor(this, 2131099751));
            }
            redDotBadge.setBadgeNumber(redDotCount);
        }
    }

    @Override
    public void onDestroy() {
        // The fragment map is emptied and released before the EventBus registration is dropped.
        if (mFragments != null) {
            mFragments.clear();
            mFragments = null;
        }

        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }

        super.onDestroy();
    }

    /**
     * -1 means no tab has been chosen yet; showTabs sets 0 or 1 once at least one fragment exists.
     */
    public int selectedTabIndex = -1;

    @Override
    public void showTabs(List<ConsultationTab> result) {
        if (result != null) {
            tabTitles = new ArrayList<>();
            mFragments = new SparseArray<>();

            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    // Titles are matched by exact text, and unmatched ones are skipped. The first
                    // title uses key 0 and title index 0, and the second key 1, whatever their
                    // order in result.
                    if (result.get(i).getTitle().equals("在线咨询")) {
                        tabTitles.add(0, result.get(i).getTitle());

                        OnlineConsultationFragmentV2_Appbar onlineConsultationFragment = OnlineConsultationFragmentV2_Appbar.newInstance();
                        mFragments.put(0, onlineConsultationFragment);

                    } else if (result.get(i).getTitle().equals("咨询记录")) {
                        tabTitles.add(result.get(i).getTitle());
                        ConsultationRecordFragment_Appbar consultationRecordFragment = ConsultationRecordFragment_Appbar.newInstance();
                        mFragments.put(1, consultationRecordFragment);
                    }
                }
                viewpager.setAdapter(new FragmentPagerAdapter(this, tabTitles, mFragments));
                // Keeps as many offscreen pages as fragments, so with two tabs neither page is
                // destroyed when the other is shown.
                viewpager.setOffscreenPageLimit(mFragments.size());
                tab_layout.setupWithViewPager(viewpager, true);
                if (mFragments.size() > 0) {
                    selectedTabIndex = 0;

                    String strRecordId = getIntent().getStringExtra("recordId");
                    // The record tab is chosen only when a "recordId" extra is non-empty and both
                    // fragments exist; with one fragment the index stays 0.
                    if (TextFormatUtils.isEmpty(strRecordId) == false && mFragments.size() > 1) {
                        selectedTabIndex = 1;
                    }
                    viewpager.setCurrentItem(selectedTabIndex);
                }
            }
            // Runs for any non-null result, even an empty one, so the strip becomes visible and
            // the badge is checked.
            tab_layout.setVisibility(View.VISIBLE);
            updateRedDotBadge();
        }
    }
}

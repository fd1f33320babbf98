/*
 * Hosts the home screen: a ViewPager of fragments under a row of four radio-button tabs inside a
 * horizontal scroll view, kept in step both ways. Checking a tab selects its page, enlarges that
 * tab's text, toggles the search icon and scrolls the tab strip. Swiping to a page checks the
 * matching tab, which runs the same path. Each resume requests appointment reminders for the
 * current user and shows them in a dialog, and a local broadcast can send the pager back to its
 * first page. PageTracker is told about resume, pause and background state, and the static
 * instance field exposes the live activity.
 */
package com.share.kouxiaoer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.bean.BespeakBean;
import com.share.kouxiaoer.dialog.BespeakDialog;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.ui.fragment.DoctorRecommandFragment;
import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.fragment.HomePagerAdapter;
import com.share.kouxiaoer.util.PageTracker;
import com.share.kouxiaoer.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 activity
 */
public class HomeActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    private RadioGroup tabGroup;
    private ImageView searchImage;
    private ViewPager viewPager;
    private HorizontalScrollView tabScroll;
    /**
     * Assigned in onCreate and cleared in onDestroy, so it refers to the most recently created
     * HomeActivity while that one is alive.
     */
    public static HomeActivity instance;
    private RadioButton tabButton1, tabButton2, tabButton3, tabButton4;
    private HomePagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private BroadcastReceiver tabClickReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_home_new);
        initViews();
        // Registered here and unregistered in onDestroy, so it listens for the activity's whole
        // life, not only while it is visible.
        registerTabReceiver();
        PageTracker.setInBackground(false);
    }

    /**
     * 加载预约提醒
     */
    private void loadBespeak() {
        Log.i("MyApplication", "check........");
        ShareApplication ma = (ShareApplication) getApplication();

        if (ma != null) {
            // The user id comes from the application object; the callback's data is cast to a
            // BespeakBean list without a check.
            HttpUtil.getHttpBespeakBean(HomeActivity.this, ma.getUserId(this), new HttpUtilBack() {
                @Override
                public void httpBack(boolean requestStatus, Object data, String msg) {
                    onBespeakBack(requestStatus, (List<BespeakBean>) data, msg);
                }

                public void onBespeakBack(boolean requestStatus, List<BespeakBean> bespeakBeans, String msg) {
                    final List<BespeakBean> datas = bespeakBeans;
                    if (requestStatus && bespeakBeans != null) {
                        // The dialog and the static list are touched only inside runOnUiThread, so
                        // they stay on the main thread whichever thread runs the callback.
                        HomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty list still replaces MainActivity.bespeakList but shows no
                                // dialog. On failure or a null list the previous value is kept.
                                MainActivity.bespeakList = datas;
                                if (datas != null && datas.size() > 0) {
                                    BespeakDialog bd = new BespeakDialog(HomeActivity.this, datas, 0);
                                    bd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    bd.show();
                                }
                            }
                        });
                    } else {
                        Log.i("MyApplication", "getHttpBespeakBean fail:" + msg);
                    }
                }
            });
        }
    }

    /**
     * 注册切换底部 tab的广播
     */
    private void registerTabReceiver() {
        tabClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any "actionTabHomeClick" broadcast sent through LocalBroadcastManager jumps to
                // page 0; the intent's extras are not read.
                viewPager.setCurrentItem(0);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tabClickReceiver, new IntentFilter("actionTabHomeClick"));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        tabButton1 = (RadioButton) findViewById(R.id.rbtn1);
        tabButton2 = (RadioButton) findViewById(R.id.rbtn2);
        tabButton3 = (RadioButton) findViewById(R.id.rbtn3);
        tabButton4 = (RadioButton) findViewById(R.id.rbtn4);

        // Each tab gets a quarter of the display width, so the four tabs span the screen; for
        // example, 1080 px gives 270 px per tab.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        tabButton1.setWidth(widthPixels / 4);
        tabButton2.setWidth(widthPixels / 4);
        tabButton3.setWidth(widthPixels / 4);
        tabButton4.setWidth(widthPixels / 4);

        searchImage = (ImageView) findViewById(R.id.title_right_img);
        searchImage.setVisibility(View.VISIBLE);
        searchImage.setImageResource(R.drawable.tab_search);
        tabGroup = (RadioGroup) findViewById(R.id.rgroup);
        viewPager = (ViewPager) findViewById(R.id.content_pagers);
        tabScroll = (HorizontalScrollView) findViewById(R.id.scroll_home);
        setupPager();

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int scroll = 0;
                switch (checkedId) {
                    case R.id.rbtn1:
                        viewPager.setCurrentItem(0);
                        searchImage.setVisibility(View.VISIBLE);
                        // The checked tab's text is 22 and the others' 17; each case sets all four
                        // so the earlier choice is undone.
                        tabButton1.setTextSize(22);
                        tabButton2.setTextSize(17);
                        tabButton3.setTextSize(17);
                        tabButton4.setTextSize(17);
                        break;
                    case R.id.rbtn2:
                        viewPager.setCurrentItem(1);
                        searchImage.setVisibility(View.GONE);
                        tabButton2.setTextSize(22);
                        tabButton1.setTextSize(17);
                        tabButton3.setTextSize(17);
                        tabButton4.setTextSize(17);
                        break;
                    case R.id.rbtn3:
                        viewPager.setCurrentItem(2);
                        searchImage.setVisibility(View.VISIBLE);
                        tabButton3.setTextSize(22);
                        tabButton2.setTextSize(17);
                        tabButton1.setTextSize(17);
                        tabButton4.setTextSize(17);
                        break;
                    case R.id.rbtn4:
                        viewPager.setCurrentItem(3);
                        searchImage.setVisibility(View.VISIBLE);
                        tabButton4.setTextSize(22);
                        tabButton2.setTextSize(17);
                        tabButton3.setTextSize(17);
                        tabButton1.setTextSize(17);
                        break;
                    default:
                        break;
                }

                // Moves the checked tab's left edge to the middle of the screen: its left minus
                // the current scroll is its on-screen x, from which half the screen width is
                // taken. For example, with screen 1080, left 810 and scrollX 0, it scrolls 810 -
                // 540 = 270 px right; a negative result scrolls left.
                int scrollx = tabScroll.getScrollX();
                RadioButton btn = (RadioButton) HomeActivity.this.findViewById(checkedId);
                int dvalue = btn.getLeft() - scrollx;
                scroll = dvalue - ScreenUtil.getScreenWidth(HomeActivity.this) / 2;
                tabScroll.smoothScrollBy(scroll, 0);
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                in.setClass(HomeActivity.this, TitleSearchActivity.class);
                startActivity(in);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen with pending reminders shows the
        // dialog again.
        loadBespeak();
        PageTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);
    }

    @Override
    protected void onStop() {
        // The background flag is set before super.onStop and cleared again only in onCreate.
        PageTracker.setInBackground(true);
        super.onStop();
    }

    /**
     * 加载适配器
     */
    private void setupPager() {
        // Page 0 is HomeFragment and page 1 is DoctorRecommandFragment, matching tabs rbtn1 and
        // rbtn2.
        fragments.add(new HomeFragment());
        fragments.add(new DoctorRecommandFragment());
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // setCurrentItem here does not pass through the tab listener, so the first tab's larger
        // text is set directly.
        tabButton1.setTextSize(22);

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 页面选中时的回调
     */
    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case 0:
                // tabGroup.check fires the checked-change listener, so swipes restyle the tabs and
                // scroll the strip just as taps do.
                tabGroup.check(R.id.rbtn1);
                break;
            case 1:
                tabGroup.check(R.id.rbtn2);
                break;
            case 2:
                tabGroup.check(R.id.rbtn3);
                break;
            case 3:
                tabGroup.check(R.id.rbtn4);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so an older activity's destroy does not wipe a
        // newer instance.
        if (instance == this) {
            instance = null;
        }
        if (tabClickReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tabClickReceiver);
        }
    }

    /**
     * Exposes the pager so callers can read or change the current page.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

}

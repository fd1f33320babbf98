/*
 * Opens MainActivity with the first-open flag cleared and tests the HomeFragment at index 0 of its
 * fragments. A drag on the refresh layout must reload the banners from the server and end the
 * refresh. Tapping each banner, or the today-recommend area, must start a screen carrying that
 * ad's id. Scrolling slowly past the title bar must leave the status bar fully coloured. The pull
 * test adds an ad to the server's "ads" array, and tearDown removes it so the other tests see only
 * the seeded ads.
 */
package com.share.kouxiaoer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.ui.MainActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The home page: a pull reloads its banners from the server, a banner or 今日推荐 tap opens that ad. */
@RunWith(RobolectricTestRunner.class)
public class HomeRefreshBannerTest {
    HomeFragment home;
    /**
     * Set only by the pull test; null means tearDown has nothing to remove.
     */
    JsonObject addedAd;

    @Before
    public void setUp() throws Exception {
        BackendServer.shared();
        StartApp.enableClicks();
        ((KXEApplication) RuntimeEnvironment.getApplication()).setFirstOpenApp(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        StartApp.settle();
        home = (HomeFragment) activity.mFragments.get(0);
    }

    @After
    public void tearDown() {
        if (addedAd != null) BackendServer.shared().store.array("ads").remove(addedAd);
    }

    /**
     * One long drag in small steps, so the layout sees a continuous pull: down at y 10, then 25
     * moves from 40 to 1000 in steps of 40, then up at 1000.
     */
    static void pull(SmartRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    @Test
    public void pullReloadsTheBannersFromTheServer() throws Exception {
        int before = home.banners.size();
        // A deep copy of the first ad with new ids 99, so the server returns it as a separate
        // banner.
        addedAd = BackendServer.shared().store.array("ads").get(0).getAsJsonObject().deepCopy();
        addedAd.addProperty("id", "99");
        addedAd.addProperty("adId", "99");
        BackendServer.shared().store.array("ads").add(addedAd);

        pull(home.refresh_layout);
        StartApp.settle();

        assertEquals(before + 1, home.banners.size());
        // Back in RefreshState.None means the refresh finished, not merely started.
        assertEquals(RefreshState.None, home.refresh_layout.getState());
    }

    @Test
    public void bannerTapOpensTheTappedAd() throws Exception {
        ViewPager pager = home.xbanner.getViewPager();
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            StartApp.enableClicks();
            pager.getChildAt(i).performClick();
            Intent next = StartApp.started();
            assertNotNull(next);
            // Ids are collected in a set, so a pager that shows the same ad in more than one child
            // still matches the banner set.
            opened.add(next.getStringExtra("id"));
        }
        Set<String> banners = new HashSet<>();
        for (AdInfo ad : home.banners) banners.add(ad.getAdId());
        // More than one distinct banner is needed, or tapping the wrong one could not be told
        // apart.
        assertTrue(banners.size() > 1);
        assertEquals(banners, opened);
    }

    @Test
    public void todayRecommendTapOpensItsAd() throws Exception {
        StartApp.enableClicks();
        // The region holding the recommendation's title and text.
        ((android.view.View) home.tv_today_recommend_title.getParent()).performClick();
        Intent next = StartApp.started();
        // The started screen must carry the same ad id that the fragment holds as its today
        // recommendation.
        assertEquals(home.todayRecommendAd.getAdId(), next.getStringExtra("id"));
    }

    @Test
    public void slowScrollPastTheTitleBarFadesItFullyIn() throws Exception {
        // Scrolled a few pixels at a time to twice the title bar height, as a slow finger does.
        for (int y = 4; y <= home.titleBarHeight * 2; y += 4) {
            home.scrollView_root.scrollTo(0, y);
        }
        assertEquals(home.titleBarHeight * 2, home.scrollView_root.getScrollY());
        // c_f4f4f4 as the status bar colour means the fade reached its end.
        assertEquals(home.getResources().getColor(R.color.c_f4f4f4), home.getActivity().getWindow().getStatusBarColor());
    }
}

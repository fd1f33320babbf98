/*
 * Checks where the app's start leads under Robolectric. SplashActivity goes to GuideActivity or
 * MainActivity depending on KXEApplication's first-open flag. The guide's last page goes on to
 * MainActivity, the main tabs show a single page after the activity is recreated, and the home
 * menu is filled from the server. Each step builds the next activity from the Intent
 * StartApp.started() returns, because Robolectric does not launch it.
 */
package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.entity.resp.Menu;
import com.share.kouxiaoer.ui.main.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The start: splash to the guide on first open, to the main tabs later, home filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    KXEApplication app;

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept; these tests reach it only through the screens.
        BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstOpenReachesGuideThenMain() throws Exception {
        // No flag is set here, so the splash screen sees a first open and is expected to go to the
        // guide.
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.settle();
        Intent guide = StartApp.started();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // Opening the guide is what clears the first-open flag.
        assertFalse(app.isFirstOpenApp());
        ViewPager pager = activity.xbanner_guide.getViewPager();
        // Jumps to the last page without animation; idling lets the pager lay that page out before
        // it is clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Every child is clicked because a ViewPager's child order need not match page order; the
        // assertion then needs MainActivity to be the latest start.
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
        assertEquals(MainActivity.class.getName(), StartApp.started().getComponent().getClassName());
    }

    @Test
    public void theMainTabsShowOnePageAfterTheScreenIsRecreated() throws Exception {
        app.setFirstOpenApp(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.settle();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, StartApp.started()).setup().visible();
        StartApp.settle();
        // Tab 1 is chosen before recreating, so the restored state differs from the default tab 0.
        controller.get().layout_tab.getChildAt(1).performClick();
        StartApp.settle();
        controller.recreate();
        StartApp.settle();
        MainActivity activity = controller.get();
        // A single-element list fails if pages from both before and after the recreate are
        // visible.
        assertEquals(Arrays.asList(activity.mFragments.get(1).getView()), shownPages(activity));
        activity.layout_tab.getChildAt(0).performClick();
        StartApp.settle();
        assertEquals(Arrays.asList(activity.mFragments.get(0).getView()), shownPages(activity));
    }

    /**
     * Collects the container's visible children in child order; the tests compare the result with
     * a one-page list.
     */
    static List<View> shownPages(MainActivity activity) {
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < activity.flayout_container.getChildCount(); i++) {
            View page = activity.flayout_container.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) shown.add(page);
        }
        return shown;
    }

    @Test
    public void laterOpenWithoutAdReachesMainWithHomeFromServer() throws Exception {
        app.setFirstOpenApp(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartApp.settle();
        Intent main = StartApp.started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().visible().get();
        StartApp.settle();
        HomeFragment home = (HomeFragment) activity.mFragments.get(0);
        // The first menu entry's name comes from the server's home data.
        assertEquals("预约挂号", ((Menu) home.gv_menu.getAdapter().getItem(0)).getName());
    }
}

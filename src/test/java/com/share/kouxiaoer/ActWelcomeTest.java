package com.share.kouxiaoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.share.kouxiaoer.ui.GuideActivity;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The old welcome screen runs under the app's one Application and routes by the old flags. */
@RunWith(RobolectricTestRunner.class)
public class ActWelcomeTest {

    private String next(ShareApplication app) {
        // "update" skips the update check; the fade and both delays take about 2.2 s.
        Robolectric.buildActivity(ActWelcome.class, new Intent(app, ActWelcome.class).putExtra("update", "0")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void welcomeRoutesByFirstOpenAndSharedLoginState() throws Exception {
        KXEApplication app = (KXEApplication) RuntimeEnvironment.getApplication();
        assertEquals(GuideActivity.class.getName(), next(app));
        assertFalse(app.isFirstOpenApp(app));
        assertEquals(LoginActivity.class.getName(), next(app));
        // The login on LoginActivity is the one the older screens read.
        StartApp.login("13900000143");
        assertEquals(MainActivity.class.getName(), next(app));
    }

    @Test
    public void backOnTheWelcomeScreenOpensNoNextScreen() throws Exception {
        KXEApplication app = (KXEApplication) RuntimeEnvironment.getApplication();
        ActivityController<ActWelcome> welcome = Robolectric.buildActivity(ActWelcome.class,
                new Intent(app, ActWelcome.class).putExtra("update", "0")).setup();
        // After the fade the route waits its last second; the user leaves with back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(app).getNextStartedActivity());
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(app.isFirstOpenApp(app));
    }
}

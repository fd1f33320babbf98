/*
 * Robolectric tests for ActivityNavigator's link routing. Each test calls one of its open methods
 * on a bare activity, then reads back the next intent that activity started: the target class and
 * extras, a file's content URI, or that nothing started. One test also registers a subscriber on
 * the app's EventBus to catch the event a link posts. Each open method's boolean is checked as
 * well: true when a screen opened, false for a link it does not handle.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import app.event.EventBusHelper;

import com.share.kouxiaoer.entity.event.AppEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Links from the server's menus and ads: kouxiaoer:// opens the native screen, http a web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityNavigatorTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    private Intent next() {
        // Robolectric records started intents in order and each call consumes one, so a later call
        // returns the following intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appLinkOpensTheNamedScreen() {
        assertTrue(ActivityNavigator.openUrl(activity, "com.share.kouxiaoer", "kouxiaoer://my_order"));
        assertEquals("com.share.kouxiaoer.ui.main.my.MyOrderActivity", next().getComponent().getClassName());

        assertTrue(ActivityNavigator.openUri(activity, "com.share.kouxiaoer", "kouxiaoer://hospital_card"));
        assertEquals("com.share.kouxiaoer.ui.main.my.ValvoBexActivity", next().getComponent().getClassName());

        // A query parameter on the link arrives as a string extra of the same name: recordId=7
        // gives "7".
        assertTrue(ActivityNavigator.openNativePage(activity, "kouxiaoer://consultation?recordId=7"));
        Intent consultation = next();
        assertEquals("com.share.kouxiaoer.ui.main.home.ConsultationActivity", consultation.getComponent().getClassName());
        assertEquals("7", consultation.getStringExtra("recordId"));
    }

    /** Registered the way MainActivity registers, through EventBusHelper.getInstance(). */
    public static class MainScreenSubscriber {
        /**
         * Event types in arrival order; the test compares it with a one-element list.
         */
        final List<String> received = new ArrayList<>();

        /**
         * With ThreadMode.MAIN and a post from the main thread, as in this test, EventBus calls
         * the method at once, so the list is filled before unregister runs.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(AppEvent event) {
            received.add(event.getEventType());
        }
    }

    @Test
    public void appointmentLinkOpensTheMainScreenOnItsTab() {
        MainScreenSubscriber main = new MainScreenSubscriber();
        // Registered only around the call so the subscriber does not stay on the shared bus; the
        // finally block unregisters it even if the call throws.
        EventBusHelper.getInstance().register(main);
        try {
            assertTrue(ActivityNavigator.openNativePage(activity, "kouxiaoer://appointment_guahao"));
        } finally {
            EventBusHelper.getInstance().unregister(main);
        }
        Intent intent = next();
        assertEquals("com.share.kouxiaoer.ui.MainActivity", intent.getComponent().getClassName());
        // The -1 default tells a missing extra apart from one set to 1; the same link must both
        // open MainActivity on position 1 and be posted once as the event type.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(Collections.singletonList("kouxiaoer://appointment_guahao"), main.received);
    }

    @Test
    public void httpLinkOpensTheWebPage() {
        assertTrue(ActivityNavigator.openUrl(activity, "https://clinic-app.example/news?id=3"));
        Intent intent = next();
        assertEquals("com.share.kouxiaoer.ui.web.WebActivity", intent.getComponent().getClassName());
        assertEquals("https://clinic-app.example/news?id=3", intent.getStringExtra("url"));
        // The extra is read with default false, so true proves it was set.
        assertTrue(intent.getBooleanExtra("isShowClose", false));
    }

    @Test
    public void localFileOpensThroughTheAppsFileProvider() {
        // The file sits under external storage; the expected URI shows the provider's external
        // root standing in for that directory.
        String path = new File(Environment.getExternalStorageDirectory(), "Download/report.pdf").getAbsolutePath();
        assertTrue(ActivityNavigator.openFile(activity, path));
        Intent intent = next();
        assertEquals("content://com.share.kouxiaoer.fileprovider/external/Download/report.pdf", intent.getDataString());
        // Without the read grant, the app receiving the content URI could not open it.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void unknownAppLinkOpensNothing() {
        // openNativePage returns false both for an unknown kouxiaoer page and for an http link,
        // and the null next intent shows neither started anything.
        assertFalse(ActivityNavigator.openNativePage(activity, "kouxiaoer://no_such_page"));
        assertFalse(ActivityNavigator.openNativePage(activity, "https://clinic-app.example/"));
        assertNull(next());
    }
}

/*
 * Launching MainActivity under Robolectric must leave a location on the BaseApplication. The first
 * test registers a last known GPS fix on the shadow LocationManager and expects the same latitude
 * and longitude back from app.getLocation(). The second registers no fix and expects null. Each
 * test takes the activity through its whole startup lifecycle and then drains the main looper, so
 * posted callbacks run before anything is read.
 */
package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.entity.resp.main.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen asks for the location when it resumes and keeps what its listener gets. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLocationTest {
    @Test
    public void locationListenerGetsTheSetLocation() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location set = new Location(LocationManager.GPS_PROVIDER);
        set.setLatitude(30.2741);
        set.setLongitude(120.1551);
        // The fix is registered before the activity is built, so it is already there when the
        // activity asks for a location during startup.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, set);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs whatever is queued on the main looper, so a listener callback that was posted
        // rather than called directly has stored its result before getLocation() is read.
        shadowOf(Looper.getMainLooper()).idle();

        LocationInfo info = app.getLocation();
        // A 1e-9 tolerance covers only double rounding, so the coordinates set above must come
        // back essentially unchanged.
        assertEquals(30.2741, info.getLatitude(), 1e-9);
        assertEquals(120.1551, info.getLongitude(), 1e-9);
    }

    @Test
    public void noLocationKeepsNone() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // No last known location was set on the shadow in this test, so nothing may reach the
        // application's stored location.
        assertNull(app.getLocation());
    }
}

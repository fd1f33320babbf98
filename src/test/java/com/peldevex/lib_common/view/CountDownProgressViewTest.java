/*
 * Robolectric tests that run a CountDownProgressView in COUNT mode on the main looper, advancing
 * virtual time in steps and reading the progress values its listener collected. A 3-second
 * countdown must stay below 100 at 2.9 s, reach 100 by 3.1 s and report nothing after that;
 * stopping it at 1 s must keep it short of 100.
 */
package com.peldevex.lib_common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The splash/ad countdown reports its end once the set time has passed, and not after stop(). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownProgressViewTest {

    /**
     * JUnit creates a new test instance per method, so each test starts with an empty list.
     */
    private final List<Integer> progress = new ArrayList<>();

    private CountDownProgressView start(int seconds) {
        CountDownProgressView view = new CountDownProgressView(RuntimeEnvironment.getApplication());
        view.setCountDownTime(seconds);
        view.setProgressType(CountDownProgressView.ProgressType.COUNT);
        view.setProgressListener(new CountDownProgressView.OnProgressListener() {
            @Override
            public void onProgress(int p) {
                progress.add(p);
            }
        });
        view.start();
        return view;
    }

    @Test
    public void countdownReportsItsEndAfterTheSetTime() {
        start(3);
        // 2900 ms is just short of the 3 s set, so the last value must still be under 100; the
        // next 200 ms carries it past the end.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertTrue(progress.get(progress.size() - 1) < 100);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        int calls = progress.size();
        // Five more seconds with no new calls shows the view stops reporting once it has reached
        // 100.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(calls, progress.size());
    }

    @Test
    public void stoppedCountdownNeverEnds() {
        CountDownProgressView view = start(3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five seconds is well past the 3 s set, so any step still queued after stop would have
        // carried the value to 100.
        assertTrue(progress.get(progress.size() - 1) < 100);
    }
}

/*
 * Drives the medical guide screen with Robolectric for an account made and logged in before each
 * test. One test reads the queue texts for that patient, then follows the clock button through a
 * confirm dialog into the date-set screen, and hands its result back by hand. The other opens a
 * patient number with no queue entry and expects a toast. The two screens are built as separate
 * activities, so receiveResult has to link them.
 */
package com.share.kouxiaoer.ui.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.DateSetActivity;
import com.share.kouxiaoer.ui.MedicalGuideActivity;
import com.share.kouxiaoer.ui.OldAccountTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


/** The medical guide: the patient's waiting number, then a reminder set in minutes counts down. */
@RunWith(RobolectricTestRunner.class)
public class MedicalGuideJobTest {

    @Before
    public void logIn() throws Exception {
        StartApp.enableClicks();
        // P0001 is the patient number the first test passes as patientno. The second test's P0142
        // is a different one.
        OldAccountTest.account("13900000141", "pw141", "P0001", "小明");
        StartApp.login("13900000141");
    }

    @Test
    public void showsTheWaitingNumberAndCountsDownTheReminderSet() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        MedicalGuideActivity guide = Robolectric.buildActivity(MedicalGuideActivity.class,
                new Intent(app, MedicalGuideActivity.class).putExtra("patientno", "P0001")).setup().visible().get();
        StartApp.settle();
        assertEquals("您的号码A012，前面还有1人", ((TextView) guide.findViewById(R.id.tv_visit1)).getText().toString());
        assertEquals("在儿科三诊室候诊", ((TextView) guide.findViewById(R.id.tv_visit)).getText().toString());

        guide.findViewById(R.id.img_clock).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work pending on the main looper after the dialog button, before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the intent is kept. receiveResult later finds the request code by this same intent
        // object.
        Intent started = shadowOf(guide).getNextStartedActivityForResult().intent;
        DateSetActivity dateSet = Robolectric.buildActivity(DateSetActivity.class, started).setup().visible().get();
        ((EditText) dateSet.findViewById(R.id.edt_minute)).setText("5");
        dateSet.findViewById(R.id.btn_ok).performClick();
        // Pressing OK with a minute value must both set RESULT_OK and finish the date-set screen.
        assertEquals(Activity.RESULT_OK, shadowOf(dateSet).getResultCode());
        assertTrue(dateSet.isFinishing());

        // The result intent the date-set screen set is passed back as if it had returned. This
        // works only because started is the exact intent from the request.
        shadowOf(guide).receiveResult(started, Activity.RESULT_OK, shadowOf(dateSet).getResultIntent());
        StartApp.settle();
        String clock = ((TextView) guide.findViewById(R.id.tv_visit2)).getText().toString();
        // Only the prefix is checked, because the seconds shown depend on how much time has
        // passed. The check expects the 5-minute reminder to read as 4: something after settling.
        assertTrue(clock, clock.startsWith("闹钟设置\n4:"));
    }

    @Test
    public void aPatientNotQueuedTodayIsToldSo() throws Exception {
        Robolectric.buildActivity(MedicalGuideActivity.class, new Intent().putExtra("patientno", "P0142")).setup().visible();
        StartApp.settle();
        // Only the toast is checked for this patient; no view texts are read.
        assertEquals("今天没有您的候诊信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

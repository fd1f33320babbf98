/*
 * Drives the Appbar consultation activity under Robolectric for a logged-in user with a bound
 * card. The test first creates a consultation by calling the server's doConsultV4 handler
 * directly, then opens the activity with that record's id in the Intent. It then checks the tab
 * count, the first tab's title, which page the pager starts on, and the lists held by the two
 * fragments in the activity's mFragments.
 */
package com.share.kouxiaoer.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.home.consultation.ConsultationRecordFragment_Appbar;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;
import com.share.kouxiaoer.ui.main.my.NewUserCardsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The Appbar consultation screen of a user who logged in and bound a card: both tabs from
 * the server's menu, the records of the user's patients with their time to the second.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultationActivityAppbarTest {

    @Test
    public void opensWithTheOnlineAndTheRecordsTab() throws Exception {
        BackendServer server = BackendServer.shared();
        KXEApplication app = (KXEApplication) RuntimeEnvironment.getApplication();
        StartApp.enableClicks();
        StartApp.login("13800003031");
        // The consultation below names the patient number passed to bind here, P2002, so the
        // online tab has this patient's name to show.
        NewUserCardsTest.bind("小红", "P2002", "13700002002");
        JsonObject consult = new JsonObject();
        consult.addProperty("patientNo", "P2002");
        consult.addProperty("doctorID", "d1");
        // The handler's response is cast to a JsonObject, and its id is used twice: the activity
        // gets it as recordId, and the records tab must list it first.
        String id = ((JsonObject) server.handler("app.doConsultV4").handle(consult)).get("id").getAsString();

        ConsultationActivity_Appbar activity = Robolectric.buildActivity(ConsultationActivity_Appbar.class,
                new Intent(app, ConsultationActivity_Appbar.class).putExtra("recordId", id)).setup().visible().get();
        // Settle runs after setup and before the assertions, which read the tabs and the lists the
        // fragments filled.
        StartApp.settle();
        assertEquals(2, activity.tab_layout.getTabCount());
        assertEquals("在线咨询", activity.tab_layout.getTabAt(0).getText().toString());
        assertEquals(1, activity.viewpager.getCurrentItem()); // a record id opens the records tab
        OnlineConsultationFragmentV2_Appbar online = (OnlineConsultationFragmentV2_Appbar) activity.mFragments.get(0);
        assertEquals("小红", online.consultationList.get(0).getPatientName());
        ConsultationRecordFragment_Appbar records = (ConsultationRecordFragment_Appbar) activity.mFragments.get(1);
        assertEquals(id, records.consultationRecords.get(0).getId());
        // The pattern accepts only a four-digit year and two-digit month, day, hour, minute and
        // second; a time shown only to the minute, without the final seconds, does not match.
        assertTrue(records.consultationRecords.get(0).getCreateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}

package com.share.kouxiaoer.ui.main.home.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.home.ConsultationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The consultation records of the user's patients, and appraising a finished one, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationRecordJobsTest {
    KXEApplication app;
    BackendServer server;
    JsonObject record;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-cfixc2");
        server.store.users.put("u-cfixc2", user);
        JsonArray cards = new JsonArray();
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P-cf1");
        card.addProperty("xm", "小青");
        cards.add(card);
        server.store.cards.put("u-cfixc2", cards);
        app.setUserId("u-cfixc2");
        app.setLogin(true);
        JsonObject consult = new JsonObject();
        consult.addProperty("patientNo", "P-cf1");
        consult.addProperty("doctorID", "d1");
        consult.addProperty("type", 2);
        String id = ((JsonObject) server.handler("app.doConsultV4").handle(consult)).get("id").getAsString();
        JsonObject query = new JsonObject();
        query.addProperty("recordId", id);
        record = (JsonObject) server.handler("app.queryRecordById").handle(query);
        record.addProperty("status", backend.ConsultArea.FINISHED);
    }

    @Test
    public void recordsTabListsTheConsultationsOfTheUsersPatients() throws Exception {
        ConsultationActivity activity = Robolectric.buildActivity(ConsultationActivity.class,
                new Intent(app, ConsultationActivity.class).putExtra("recordId", record.get("id").getAsString()))
                .setup().visible().get();
        StartApp.settle();
        ConsultationRecordFragment fragment = (ConsultationRecordFragment) activity.mFragments.get(1);
        assertEquals(1, fragment.records.size());
        assertEquals(record.get("id").getAsString(), fragment.records.get(0).getId());
    }

    @Test
    public void appraiseStoresTheScoreAndComment() throws Exception {
        ConditionAppraiseActivity activity = Robolectric.buildActivity(ConditionAppraiseActivity.class,
                new Intent(app, ConditionAppraiseActivity.class).putExtra("recordId", record.get("id").getAsString()))
                .setup().visible().get();
        StartApp.settle();
        activity.btn_submit.performClick(); // no rating yet: nothing is sent
        StartApp.settle();
        assertTrue(!record.has("evaluationScore"));
        activity.rating_bar.setRating(4);
        activity.et_content.setText("很耐心");
        StartApp.enableClicks();
        activity.btn_submit.performClick();
        StartApp.settle();
        assertEquals(4f, record.get("evaluationScore").getAsFloat(), 0.01f);
        assertEquals("很耐心", record.get("evaluationSuggest").getAsString());
    }
}

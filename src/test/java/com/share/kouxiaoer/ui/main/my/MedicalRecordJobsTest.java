package com.share.kouxiaoer.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordAlreadyScoreActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordDetailActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.MedicalRecordScoreActivity;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Visit records (J55), condition feedback on a visit (J56) and rating a visit (J57), against the
 * backend stand-in's seeded visits.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalRecordJobsTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-mr");
        server.store.users.put("u-mr", user);
        JsonArray cards = new JsonArray();
        for (String[] p : new String[][]{{"P2001", "小明"}, {"P2002", "小红"}}) {
            JsonObject card = new JsonObject();
            card.addProperty("ylzh", p[0]);
            card.addProperty("xm", p[1]);
            cards.add(card);
        }
        server.store.cards.put("u-mr", cards);
        app.setUserId("u-mr");
        app.setLogin(true);
    }

    private static Intent visit(Class<?> screen, String patientNo, String xh) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("patientNo", patientNo)
                .putExtra("doctorNo", "D01").putExtra("xh", xh);
    }

    @Test
    public void pickedPatientsVisitsAreListedByDayAndOneOpens() throws Exception {
        MedicalRecordActivity activity = Robolectric.buildActivity(MedicalRecordActivity.class).setup().visible().get();
        StartApp.settle();
        assertEquals(3, activity.records.size()); // both patients' visits on three days

        activity.iv_float_patient.performClick();
        StartApp.settle();
        FloatChoosePatientDialog dialog = (FloatChoosePatientDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.float_choose_patient_dialog_004a).performClick(); // the first card: 小明
        StartApp.settle();
        assertEquals("P2001", activity.patientNo);
        assertEquals(2, activity.records.size());
        assertEquals("2026-11-20", activity.records.get(0).getDate());
        assertEquals(2, activity.records.get(0).getMedicalRecordList().size());

        View day = activity.adapter.getView(0, null, activity.lv_content);
        ListView visits = (ListView) day.findViewById(R.id.lv_content);
        visits.getAdapter().getView(0, null, visits).performClick();
        Intent opened = StartApp.started();
        assertEquals(MedicalRecordDetailActivity.class.getName(), opened.getComponent().getClassName());
        MedicalRecordDetailActivity detail = Robolectric.buildActivity(MedicalRecordDetailActivity.class, opened).setup().visible().get();
        StartApp.settle();
        assertEquals("血常规正常", detail.tv_diagnose_content.getText().toString());
        assertEquals("小明", detail.tv_patient.getText().toString());
    }

    @Test
    public void feedbackSavedIsListedOnTheVisit() throws Exception {
        ConditionFeedbackActivity activity = Robolectric.buildActivity(ConditionFeedbackActivity.class,
                visit(ConditionFeedbackActivity.class, "P2002", "V2002-1")).setup().visible().get();
        StartApp.settle();
        assertEquals(0, activity.feedbackList.size());
        activity.et_input.setText("不再疼了+能吃饭");
        activity.iv_send.performClick();
        StartApp.settle();
        assertEquals("", activity.et_input.getText().toString());
        JsonObject withPhotos = new JsonObject(); // as the app sends it after uploading two photos
        withPhotos.addProperty("mBah", "P2002");
        withPhotos.addProperty("xh", "V2002-1");
        withPhotos.addProperty("fknr", "照片");
        withPhotos.addProperty("tp", server.url() + "/ntfs/a.png," + server.url() + "/ntfs/b.png");
        server.handler("app.saveFeedback").handle(withPhotos);

        ConditionFeedbackActivity again = Robolectric.buildActivity(ConditionFeedbackActivity.class,
                visit(ConditionFeedbackActivity.class, "P2002", "V2002-1")).setup().visible().get();
        StartApp.settle();
        assertEquals(2, again.feedbackList.size());
        assertEquals("不再疼了%2B能吃饭", again.feedbackList.get(0).getFknr());
        View row = again.feedbackAdapter.getView(1, null, again.lv_content);
        assertEquals(2, ((GridView) row.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    @Test
    public void submittedScoreIsShownOnTheVisit() throws Exception {
        MedicalRecordScoreActivity score = Robolectric.buildActivity(MedicalRecordScoreActivity.class,
                visit(MedicalRecordScoreActivity.class, "P2001", "V2001-1")).setup().visible().get();
        score.rating_bar.setRating(4);
        score.et_content.setText("很耐心");
        score.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();

        MedicalRecordDetailActivity detail = Robolectric.buildActivity(MedicalRecordDetailActivity.class,
                visit(MedicalRecordDetailActivity.class, "P2001", "V2001-1")).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        detail.btn_score.performClick();
        Intent opened = StartApp.started();
        assertEquals(MedicalRecordAlreadyScoreActivity.class.getName(), opened.getComponent().getClassName());
        MedicalRecordAlreadyScoreActivity shown = Robolectric.buildActivity(MedicalRecordAlreadyScoreActivity.class, opened)
                .setup().visible().get();
        StartApp.settle();
        assertEquals(4f, shown.rating_bar.getRating(), 0.01f);
        assertEquals("很耐心", shown.tv_content.getText().toString());
        assertTrue(detail.btn_score.getVisibility() == View.VISIBLE);
    }
}

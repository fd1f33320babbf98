/*
 * Tests the visit records screens for a new user who binds two patients the hospital data already
 * holds. The visit helper builds the intent every visit screen receives, with a patient number, a
 * fixed doctor number and a visit number. The tests cover grouping visits by day and filtering to
 * one patient through the floating chooser. They also cover a feedback note with a picked photo
 * that appears again when the screen reopens, and a rating that the visit detail then opens in
 * read-only form.
 */
package com.share.kouxiaoer.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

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

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Visit records, condition feedback on a visit with a photo and rating a visit,
 * of the patients a new user bound: the hospital's seeded patients and their visits.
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
        // A new user binds two patients of the hospital's records who have visits.
        StartApp.login("13800003021");
        NewUserCardsTest.bind("小明", "P2001", "13700002001");
        NewUserCardsTest.bind("小红", "P2002", "13700002002");
    }

    /**
     * The same class is used for the intent's component and, by the caller, for the activity
     * built, so screen must match the activity passed to buildActivity.
     */
    private static Intent visit(Class<?> screen, String patientNo, String xh) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("patientNo", patientNo)
                .putExtra("doctorNo", "D01").putExtra("xh", xh);
    }

    @Test
    public void pickedPatientsVisitsAreListedByDayAndOneOpens() throws Exception {
        MedicalRecordActivity activity = Robolectric.buildActivity(MedicalRecordActivity.class).setup().visible().get();
        StartApp.settle();
        assertEquals(3, activity.records.size()); // both patients' visits on three days

        // The floating icon opens the patient chooser as a dialog.
        activity.iv_float_patient.performClick();
        StartApp.settle();
        FloatChoosePatientDialog dialog = (FloatChoosePatientDialog) ShadowDialog.getLatestDialog();
        View card = dialog.gv_patient.getAdapter().getView(0, null, dialog.gv_patient);
        // Tapping the first card selects the first bound patient; confirming then filters the list
        // to that patient's visits.
        card.findViewById(R.id.float_choose_patient_dialog$_dialog_order_choose_patient_adapter$_view_holder_view_binding_0262).performClick(); // the first card: 小明
        dialog.findViewById(R.id.float_choose_patient_dialog_004a).performClick(); // 确定
        StartApp.settle();
        assertEquals("P2001", activity.patientNo);
        // After filtering, two days remain, and the first of them holds two visits of the picked
        // patient.
        assertEquals(2, activity.records.size());
        assertEquals("2026-11-20", activity.records.get(0).getDate());
        assertEquals(2, activity.records.get(0).getMedicalRecordList().size());

        View day = activity.adapter.getView(0, null, activity.lv_content);
        // Each day row holds its own ListView of visits, also with id lv_content, and the first
        // visit row is clicked.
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
    public void confirmWithoutAPickKeepsBothPatientsVisits() throws Exception {
        MedicalRecordActivity activity = Robolectric.buildActivity(MedicalRecordActivity.class).setup().visible().get();
        StartApp.settle();
        activity.iv_float_patient.performClick();
        StartApp.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.float_choose_patient_dialog_004a).performClick(); // 确定, no card tapped
        StartApp.settle();
        // Confirming with no card picked leaves the list unfiltered, at the same three days as the
        // first load.
        assertEquals(3, activity.records.size());
    }

    @Test
    public void feedbackSavedIsListedOnTheVisit() throws Exception {
        ConditionFeedbackActivity activity = Robolectric.buildActivity(ConditionFeedbackActivity.class,
                visit(ConditionFeedbackActivity.class, "P2002", "V2002-1")).setup().visible().get();
        StartApp.settle();
        // The visit starts with no feedback, so the later check can take the last entry as the one
        // sent here.
        assertEquals(0, activity.feedbackList.size());
        activity.et_input.setText("咳嗽好多了+晚上睡得香");
        StartApp.enableClicks();
        activity.iv_photo.performClick();
        // Tapping the photo icon starts a picker intent, and the result below is delivered for
        // that intent.
        Intent pick = StartApp.started();
        File photo = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 PNG is written to the cache directory, so the screen gets a readable
            // file from the returned Uri.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picker's result to the activity as a successful pick of that file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StartApp.enableClicks();
        activity.iv_send.performClick();
        StartApp.settle();
        // The input is cleared once the feedback is sent.
        assertEquals("", activity.et_input.getText().toString());

        ConditionFeedbackActivity again = Robolectric.buildActivity(ConditionFeedbackActivity.class,
                visit(ConditionFeedbackActivity.class, "P2002", "V2002-1")).setup().visible().get();
        StartApp.settle();
        // The text, with its '+', comes back unchanged as the last entry's content when the screen
        // is opened again.
        assertEquals("咳嗽好多了+晚上睡得香", again.feedbackList.get(again.feedbackList.size() - 1).getFknr());
        View row = again.feedbackAdapter.getView(again.feedbackList.size() - 1, null, again.lv_content);
        // The reopened row's photo grid has one item, the picture sent with the note.
        assertEquals(1, ((GridView) row.findViewById(R.id.gv_photo)).getAdapter().getCount());
    }

    @Test
    public void submittedScoreIsShownOnTheVisit() throws Exception {
        MedicalRecordScoreActivity score = Robolectric.buildActivity(MedicalRecordScoreActivity.class,
                visit(MedicalRecordScoreActivity.class, "P2001", "V2001-1")).setup().visible().get();
        score.rating_bar.setRating(4);
        score.et_content.setText("很耐心");
        // Submits the four-star rating and comment for visit V2001-1 before the detail screen is
        // opened.
        score.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();

        MedicalRecordDetailActivity detail = Robolectric.buildActivity(MedicalRecordDetailActivity.class,
                visit(MedicalRecordDetailActivity.class, "P2001", "V2001-1")).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        // For a visit that already has a score, the score button opens the read-only score screen
        // instead of the rating form.
        detail.btn_score.performClick();
        Intent opened = StartApp.started();
        assertEquals(MedicalRecordAlreadyScoreActivity.class.getName(), opened.getComponent().getClassName());
        MedicalRecordAlreadyScoreActivity shown = Robolectric.buildActivity(MedicalRecordAlreadyScoreActivity.class, opened)
                .setup().visible().get();
        StartApp.settle();
        assertEquals(4f, shown.rating_bar.getRating(), 0.01f);
        assertEquals("很耐心", shown.tv_content.getText().toString());
        // The score button stays visible after the visit is scored, and it now leads to the
        // read-only view.
        assertTrue(detail.btn_score.getVisibility() == View.VISIBLE);
    }
}

/*
 * Tests the child physique test against the in-process BackendServer for a user with one patient
 * card. The first test answers the four-question questionnaire and submits it. It checks that the
 * result screen is started with the top-scoring physique. It then opens the saved record from the
 * record list and reads its scores. The second test walks the measurements form and shows that
 * validation toasts block submission, including a childbirth type tapped off again.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionAdapter2;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.ui.main.home.PhysiqueTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

/** Physique test: the questionnaire is scored and stored, then found again in the record list. */
@RunWith(RobolectricTestRunner.class)
public class PhysiqueTestJobsTest {
    KXEApplication app;

    @Before
    public void setUp() throws Exception {
        BackendServer server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-p09");
        server.store.users.put("u-p09", user);
        JsonArray cards = new JsonArray();
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P9009");
        card.addProperty("xm", "小兰");
        // "xb" is stored as the string "2" on the card, alongside the patient number and name the
        // tests pass as extras.
        card.addProperty("xb", "2");
        cards.add(card);
        server.store.cards.put("u-p09", cards);
        StartApp.loginAs("u-p09");
    }

    @Test
    public void answeredQuestionnaireGivesTheTopScoredPhysiqueAndARecord() throws Exception {
        Intent intent = new Intent(app, ChildPhysiqueTableQuestionActivity.class)
                .putExtra("patientNo", "P9009").putExtra("patientName", "小兰");
        ChildPhysiqueTableQuestionActivity questions = Robolectric.buildActivity(ChildPhysiqueTableQuestionActivity.class, intent)
                .setup().visible().get();
        StartApp.settle();
        // The questionnaire loads four questions from the server for this patient.
        assertEquals(4, questions.allQuestions.size());
        // Options run from "never" (index 0) to "always" (index 4); the second question scores highest.
        for (int option : new int[]{0, 4, 1, 2}) {
            // Each answer goes through the adapter's option listener, one per value in the array
            // and each followed by a settle, so the second answer takes option 4, the highest.
            ChildBodyConstitutionQuestionAdapter2.getOptionSelectListener(questions.questionAdapter).onOptionSelected(0, option);
            StartApp.settle();
        }
        // The title bar's right text submits the answers; a null view is enough to trigger it.
        questions.onRightTxtClick(null);
        StartApp.settle();
        Intent shown = StartApp.started();
        assertEquals(PhysiqueResultActivity.class.getName(), shown.getComponent().getClassName());
        // The result screen receives its results as a parcelable list under "data", and the first
        // entry names the physique.
        ArrayList<ConstitutionTestResult> results = shown.getParcelableArrayListExtra("data");
        assertEquals("积热质", results.get(0).getPatient().getResult());

        PhysiqueTestRecordActivity records = Robolectric.buildActivity(PhysiqueTestRecordActivity.class,
                new Intent(app, PhysiqueTestRecordActivity.class)).setup().visible().get();
        StartApp.settle();
        // Only one record exists for this user, the one the submit just saved.
        assertEquals(1, records.records.size());
        records.lv_content.performItemClick(null, 0, 0);
        Intent opened = StartApp.started();
        PhysiqueResultActivity result = Robolectric.buildActivity(PhysiqueResultActivity.class, opened).setup().visible().get();
        StartApp.settle();
        assertEquals(1, result.results.size());
        assertEquals("小兰", result.results.get(0).getPatient().getPatientName());
        // Index 1 of the reopened result's types carries a score of 5, the value checked for the
        // question answered with option 4.
        assertEquals(5, result.constitutionTypes.get(1).getScore());
    }

    @Test
    public void childbirthTypeUnselectedAfterAFailedSubmitIsAskedForAgain() throws Exception {
        PhysiqueTestActivity home = Robolectric.buildActivity(PhysiqueTestActivity.class,
                new Intent(app, PhysiqueTestActivity.class)).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        home.btn_to_test.performClick();
        ChildPhysiqueTableActivity form = Robolectric.buildActivity(ChildPhysiqueTableActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        // The first childbirth-type tag and the first gestational-age tag are selected, while the
        // height and weight fields stay empty.
        form.tag_flowlayout_childbirth_type.getChildAt(0).performClick();
        form.tag_flowlayout_gestational_age.getChildAt(0).performClick();
        StartApp.enableClicks();
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting with both tags set but no measurements stops at the first empty field, the
        // birth height.
        assertEquals("请输入出生身长", toast());

        form.tag_flowlayout_childbirth_type.getChildAt(0).performClick(); // tapped again: unselected
        form.et_birth_height.setText("50");
        form.et_current_height.setText("105");
        form.et_birth_weight.setText("3.2");
        form.et_current_weight.setText("17");
        StartApp.enableClicks();
        form.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        // With every measurement filled but the childbirth tag cleared, validation now stops at
        // the childbirth type.
        assertEquals("请选择生产方式", toast());
        // No intent was started, so a failed validation opens no next screen.
        assertNull(StartApp.started());
    }

    static String toast() {
        // Reads the text of the first TextView inside the latest toast's view.
        return StartApp.find(ShadowToast.getLatestToast().getView(), android.widget.TextView.class).getText().toString();
    }
}

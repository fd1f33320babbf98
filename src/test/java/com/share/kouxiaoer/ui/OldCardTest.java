package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.model.MedicalRecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The older visit records, their feedback and evaluation against the stand-in (issue 19). */
@RunWith(RobolectricTestRunner.class)
public class OldCardTest {
    Store store;

    @Before
    public void setUp() throws Exception {
        store = BackendServer.shared().store;
        StartApp.enableClicks();
    }

    /** The patient's visits on ActMedicalRecord; the one tapped, as it is handed on. */
    private MedicalRecordBean openVisit(int row) throws Exception {
        ActMedicalRecord records = Robolectric.buildActivity(ActMedicalRecord.class,
                new Intent().putExtra("patientno", "P1001")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) records.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(null, row, row);
        Intent details = StartApp.started();
        assertEquals(MySeeDoctorDetails.class.getName(), details.getComponent().getClassName());
        return (MedicalRecordBean) details.getSerializableExtra("KeyRecordbean");
    }

    @Test
    public void visitRecordsListAndOpenOne() throws Exception {
        MedicalRecordBean visit = openVisit(1);
        MySeeDoctorDetails details = Robolectric.buildActivity(MySeeDoctorDetails.class,
                new Intent().putExtra("KeyRecordbean", visit)).setup().visible().get();
        assertEquals("诊断：急性支气管炎", ((TextView) details.findViewById(R.id.diagnose)).getText().toString());
        assertEquals("就诊时间：2026.11.20", ((TextView) details.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void feedbackPostedIsListed() throws Exception {
        MedicalRecordBean visit = openVisit(2);
        ActFeedBack feedback = Robolectric.buildActivity(ActFeedBack.class,
                new Intent().putExtra("bean", visit)).setup().visible().get();
        StartApp.settle();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("服药后不再咳嗽");
        feedback.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) feedback.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        JsonObject stored = store.array("feedbacks").get(0).getAsJsonObject();
        assertEquals("V2", BackendServer.str(stored, "xh"));
        assertEquals("服药后不再咳嗽", BackendServer.str(stored, "fknr"));
    }

    @Test
    public void evaluationRatingIsStoredOnce() throws Exception {
        MedicalRecordBean visit = openVisit(1);
        ActEvalute evaluate = Robolectric.buildActivity(ActEvalute.class,
                new Intent().putExtra("bean", visit)).setup().visible().get();
        StartApp.settle();
        evaluate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.rat_service)).setRating(4);
        evaluate.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        assertTrue(evaluate.isFinishing());
        JsonObject stored = store.array("evaluations").get(0).getAsJsonObject();
        assertEquals("V1", BackendServer.str(stored, "xh"));
        assertEquals("4.0", BackendServer.str(stored, "pj_fwtd"));
    }
}

package com.share.kouxiaoer.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.home.physiotherapy.AppointmentStartDatetimeActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChooseSymptomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Physiotherapy (P05): the package/hospital home screen and the symptom chooser, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhysiotherapyJobsTest {
    KXEApplication app;

    @Before
    public void setUp() throws Exception {
        BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void homeLoadsPackagesThenHospitalsAndBooksAtTheTappedHospital() throws Exception {
        PhysiotherapyActivity activity = Robolectric.buildActivity(PhysiotherapyActivity.class,
                new Intent(app, PhysiotherapyActivity.class)).setup().visible().get();
        StartApp.settle();
        // No ad for this entrance: the banner hides, and the chain goes on to packages and hospitals.
        assertEquals(View.GONE, activity.layout_banner.getVisibility());
        assertEquals(2, activity.actionList.size());
        assertEquals("小儿推拿10次卡", activity.actionList.get(0).getName());
        assertEquals(View.VISIBLE, activity.layout_action.getVisibility());
        assertEquals(2, activity.hospitalList.size());

        activity.lv_hospital.performItemClick(null, 1, 1);
        Intent started = StartApp.started();
        assertEquals(AppointmentStartDatetimeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.hospitalList.get(1).getId(), started.getStringExtra("orgId"));
        assertEquals(2, started.getIntExtra("fromType", 0));
    }

    @Test
    public void symptomChooserShowsTheCheckedTypesSymptomsAndBooksOne() throws Exception {
        ChooseSymptomActivity activity = Robolectric.buildActivity(ChooseSymptomActivity.class,
                new Intent(app, ChooseSymptomActivity.class)).setup().visible().get();
        StartApp.settle();
        assertEquals(2, activity.symptomTypes.size());
        assertTrue(activity.symptomTypes.get(0).isChecked());
        assertEquals(2, activity.symptoms.size());
        assertEquals("咳嗽", activity.symptoms.get(0).getName());

        // Checking the second type unchecks the first and loads the second type's symptoms.
        activity.typeAdapter.getView(1, null, activity.gv_type).performClick();
        StartApp.settle();
        assertTrue(!activity.symptomTypes.get(0).isChecked() && activity.symptomTypes.get(1).isChecked());
        assertEquals(1, activity.symptoms.size());
        assertEquals("积食", activity.symptoms.get(0).getName());

        LinearLayout row = (LinearLayout) activity.contentAdapter.getView(0, null, activity.lv_content);
        row.getChildAt(1).performClick();
        Intent started = StartApp.started();
        assertEquals(ChoosePatientActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("103", started.getStringExtra("symptomId"));
        assertEquals("TN01", started.getStringExtra("fyCode"));
    }
}

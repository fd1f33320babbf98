/*
 * Drives the physiotherapy screens under Robolectric. Each next activity is built from the Intent
 * the previous screen started, and the tests check both what the screens show and what the
 * server's store holds afterwards. The tests reach the server through BackendServer.shared() and
 * edit its store directly: they add waiting projects, advice and cards, and read booked sessions
 * and orders. A booked session a test leaves there can be seen by a later test, so the last test
 * removes its own. Two helpers are reused by the booking tests: user logs a phone in and binds one
 * card, and hospitalAndTime walks the hospital, start time and physiotherapist screens.
 */
package com.share.kouxiaoer.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.StartApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.ui.main.home.physiotherapy.AlreadyBuyPhysiotherapyNumberActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.AppointmentStartDatetimeActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.BuyPhysiotherapyActionActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePatientActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistNextActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChooseSymptomActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyActionPayActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.PhysiotherapyPayActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentAlreadyFragment;
import com.share.kouxiaoer.ui.main.my.MyAppointmentWaitFragment;
import com.share.kouxiaoer.ui.main.my.MyFamilyPackageActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.view.dialog.ChooseAdviceDialog;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;
import com.share.kouxiaoer.ui.main.home.physiotherapy.SelfHelpYuzhenActivity;
import com.share.kouxiaoer.view.dialog.YesDialog;
import com.share.kouxiaoer.view.dialog.YesNoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.OrderDetailArea;

/** Physiotherapy: the package/hospital home screen, the symptom chooser, booking and buying a package, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhysiotherapyJobsTest {
    /**
     * Used to build the Intents. user also reads getStoredUserId from it to key the cards it
     * binds, so it must be set before any test calls user.
     */
    KXEApplication app;

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept here; user and the tests fetch it again through shared()
        // when they need its store.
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
        // Two packages and two hospitals come from the server's data; checking the first package's
        // name also pins the list order.
        assertEquals(2, activity.actionList.size());
        assertEquals("小儿推拿10次卡", activity.actionList.get(0).getName());
        assertEquals(View.VISIBLE, activity.layout_action.getVisibility());
        assertEquals(2, activity.hospitalList.size());

        // Position 1 and id 1 tap the second hospital. The assertion on orgId compares against
        // hospitalList.get(1), so the position and the list index must agree.
        activity.lv_hospital.performItemClick(null, 1, 1);
        Intent started = StartApp.started();
        assertEquals(AppointmentStartDatetimeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.hospitalList.get(1).getId(), started.getStringExtra("orgId"));
        // getIntExtra defaults to 0 here, so a missing fromType extra fails this check instead of
        // passing it.
        assertEquals(2, started.getIntExtra("fromType", 0));
    }

    @Test
    public void symptomChooserShowsTheCheckedTypesSymptomsAndBooksOne() throws Exception {
        ChooseSymptomActivity activity = Robolectric.buildActivity(ChooseSymptomActivity.class,
                new Intent(app, ChooseSymptomActivity.class)).setup().visible().get();
        StartApp.settle();
        // Two symptom types load with the first one checked, and the symptom list shows that
        // type's two entries.
        assertEquals(2, activity.symptomTypes.size());
        assertTrue(activity.symptomTypes.get(0).isChecked());
        assertEquals(2, activity.symptoms.size());
        assertEquals("咳嗽", activity.symptoms.get(0).getName());

        // Checking the second type unchecks the first and loads the second type's symptoms.
        activity.typeAdapter.getView(1, null, activity.gv_type).performClick();
        StartApp.settle();
        // After the click exactly one type is checked: the first is cleared and the second is set.
        assertTrue(!activity.symptomTypes.get(0).isChecked() && activity.symptomTypes.get(1).isChecked());
        assertEquals(1, activity.symptoms.size());
        assertEquals("积食", activity.symptoms.get(0).getName());

        // getView builds a fresh row for position 0 with no recycled view. Its child at index 1 is
        // clicked, and the started Intent is read straight away with no settle in between.
        LinearLayout row = (LinearLayout) activity.contentAdapter.getView(0, null, activity.lv_content);
        row.getChildAt(1).performClick();
        Intent started = StartApp.started();
        assertEquals(ChoosePatientActivity.class.getName(), started.getComponent().getClassName());
        // The Intent carries the symptom id and its project code. The booking tests below build
        // these same extras by hand to start at the patient screen.
        assertEquals("103", started.getStringExtra("symptomId"));
        assertEquals("TN01", started.getStringExtra("fyCode"));
    }

    /** A user logged in on the login screen with the stand-in's SMS code, with one hospital card bound earlier. */
    BackendServer user(String phone, String patientNo, String name) throws Exception {
        BackendServer server = BackendServer.shared();
        // Logs in through the UI: the SMS code is requested first, and the code is typed in only
        // after settle.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        login.et_phone.setText(phone);
        login.timer_btn_get_sms_code.performClick();
        StartApp.settle();
        // The code is read from the server's smsCodes map under the same phone, after the settle
        // that follows the code request.
        login.et_sms_code.setText(server.store.smsCodes.get(phone));
        StartApp.enableClicks();
        login.findViewById(com.share.kouxiaoer.R.id.btn_login).performClick();
        StartApp.settle();
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", patientNo);
        card.addProperty("xm", name);
        card.addProperty("xb", "1");
        card.addProperty("csrq", "2021-03-01");
        JsonArray cards = new JsonArray();
        cards.add(card);
        // Cards are stored under the id the login saved in the application, so this step must run
        // after the login above. One card is stored, with patientNo as ylzh and the name as xm.
        server.store.cards.put(app.getStoredUserId(), cards);
        return server;
    }

    @Test
    public void packageBoughtForAPatientIsAnUnpaidOrderThatOncePaidIsAFamilyPackage() throws Exception {
        // A separate phone per test gives each booking its own account and patient number in the
        // shared store.
        BackendServer server = user("13800000032", "P-ph2", "小宁");
        // The home screen's 购买套餐 lists the packages; a tap opens the chosen one to buy.
        PhysiotherapyActivity home = Robolectric.buildActivity(PhysiotherapyActivity.class, new Intent(app, PhysiotherapyActivity.class)).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        // imgBtn_order starts the package list. Each following screen is built from
        // StartApp.started(), the Intent the previous screen launched.
        home.findViewById(com.share.kouxiaoer.R.id.imgBtn_order).performClick();
        BuyPhysiotherapyActionActivity list = Robolectric.buildActivity(BuyPhysiotherapyActionActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertEquals("小儿推拿10次卡", list.actions.get(0).getName());
        // Position 0 is the first package, the ten-session card named just above.
        list.lv_content.performItemClick(null, 0, 0);
        PhysiotherapyActionPayActivity buy = Robolectric.buildActivity(PhysiotherapyActionPayActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        // The price is shown with the currency sign and two decimals.
        assertEquals("¥800.00", buy.tv_current_price.getText().toString());
        StartApp.enableClicks();
        buy.btn_submit_order.performClick();
        StartApp.settle();
        // Submitting the order opens a patient chooser dialog. Its row 0 is the one card user
        // stored, and it is picked before confirming.
        ChoosePatientDialog patients = (ChoosePatientDialog) ShadowDialog.getLatestDialog();
        patients.listView.performItemClick(patients.listView.getChildAt(0), 0, 0);
        StartApp.enableClicks();
        patients.findViewById(com.share.kouxiaoer.R.id.btn_confirm).performClick();
        StartApp.settle();
        StartApp.enableClicks();
        ((ChoosePayTypeDialog) ShadowDialog.getLatestDialog()).btn_confirm.performClick();
        StartApp.settle();

        // The buy screen's payId is the order number, so the stored order is found by orderNo in
        // the orders collection.
        JsonObject order = server.store.find("orders", "orderNo", buy.payId);
        assertEquals(OrderDetailArea.UNPAID, order.get("orderStatus").getAsInt());
        assertEquals("P-ph2", order.get("patientNo").getAsString());
        // The order list opens its detail by order number.
        OrderDetailTaocanActivity detail = Robolectric.buildActivity(OrderDetailTaocanActivity.class, new Intent(app, OrderDetailTaocanActivity.class)
                .putExtra("orderNo", buy.payId).putExtra("patientName", "小宁")).setup().visible().get();
        StartApp.settle();
        // texts gathers the screen's text under the decor view into shown. The same string is the
        // failure message, so a mismatch prints the whole screen. The item line must end with a
        // newline right after x10.
        StringBuilder shown = new StringBuilder();
        StartApp.texts(detail.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("小儿推拿10次卡") && shown.toString().contains("未支付")
                && shown.toString().contains("小儿推拿 x10\n"));

        // addProperty edits the object find returned. The test relies on that being the stored
        // order, so the family package screen opened next reads it as paid.
        order.addProperty("orderStatus", OrderDetailArea.PAID); // the test pays it
        MyFamilyPackageActivity family = Robolectric.buildActivity(MyFamilyPackageActivity.class, new Intent(app, MyFamilyPackageActivity.class)).setup().visible().get();
        StartApp.settle();
        // Once paid, the package becomes ten sessions of its item with none completed yet.
        assertEquals("小儿推拿", family.packages.get(0).getItemName());
        assertEquals(10, family.packages.get(0).getCount());
        assertEquals(0, family.packages.get(0).getCompleteCount());
    }

    @Test
    public void bookedThroughHospitalTimeAndPhysiotherapistMakesAnUnpaidOrder() throws Exception {
        BackendServer server = user("13800000033", "P-ph1", "小安");

        // The symptom chooser's Intent: the symptom, its project and the entrance.
        ChoosePatientActivity patients = Robolectric.buildActivity(ChoosePatientActivity.class, new Intent(app, ChoosePatientActivity.class)
                .putExtra("symptomId", "103").putExtra("fyCode", "TN01").putExtra("projectName", "积食").putExtra("fromType", 2))
                .setup().visible().get();
        StartApp.settle();
        // Picks the first patient, the card user bound. btn_ok then starts the hospital chooser,
        // which hospitalAndTime builds from StartApp.started().
        patients.lv_patient.performItemClick(null, 0, 0);
        StartApp.enableClicks();
        patients.findViewById(com.share.kouxiaoer.R.id.btn_ok).performClick();
        StartApp.settle();

        // Returns the physiotherapist list after the first hospital and the first offered start
        // time; the first physiotherapist in it is checked by name.
        ChoosePhysiotherapistActivity therapists = hospitalAndTime();
        assertEquals("赵治疗师", therapists.physiotherapists.get(0).getCzyName());
        StartApp.enableClicks();
        // The more link is clicked before position 1 is tapped, and after settle the second
        // physiotherapist must read as checked.
        therapists.tv_more_technician.performClick();
        therapists.lv_content.performItemClick(null, 1, 1);
        StartApp.settle();
        assertTrue(therapists.physiotherapists.get(1).isChecked());
        StartApp.enableClicks();
        therapists.btn_start.performClick();

        // btn_start opens the self-help questions. Question 0 gets option 0, and that is the only
        // answer given before next.
        SelfHelpYuzhenActivity questions = Robolectric.buildActivity(SelfHelpYuzhenActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertEquals("积食几天了", questions.questions.get(0).getTitle());
        questions.onAnswerSelect(0, 0);
        StartApp.enableClicks();
        questions.btn_next.performClick();
        StartApp.settle();

        StartApp.enableClicks();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).btnYes.performClick(); // submit the answers
        // Confirming the yes/no dialog starts the confirm screen, which lists the project with its
        // discounted price.
        ChoosePhysiotherapistNextActivity confirm = Robolectric.buildActivity(ChoosePhysiotherapistNextActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertEquals("小儿推拿", confirm.actionContents.get(0).getName());
        assertEquals("72.00", confirm.actionContents.get(0).getMoney()); // 80 at 0.9
        StartApp.enableClicks();
        confirm.btn_confirm.performClick();
        StartApp.settle();
        // Confirming starts the pay activity without paying, so the order checked below is still
        // unpaid.
        Intent pay = StartApp.started();
        assertEquals(PhysiotherapyPayActivity.class.getName(), pay.getComponent().getClassName());

        // The session is booked with the physiotherapist switched to, on an unpaid order.
        JsonObject session = null;
        // Scans all booked sessions and keeps the last one whose patientNo matches. If none
        // matches, session stays null and the next assertion throws a NullPointerException.
        for (JsonElement e : server.store.seed.getAsJsonObject("appointment").getAsJsonArray("booked")) {
            if ("P-ph1".equals(e.getAsJsonObject().get("patientNo").getAsString())) session = e.getAsJsonObject();
        }
        // The session names the physiotherapist picked at position 1, not the first one on the
        // list.
        assertEquals("钱治疗师", session.get("czyName").getAsString());
        // The session's recipeNo is the order number, which links the booking to its order.
        JsonObject order = server.store.find("orders", "orderNo", session.get("recipeNo").getAsString());
        assertEquals(OrderDetailArea.UNPAID, order.get("orderStatus").getAsInt());
        // The stored amount is the same discounted price the confirm screen showed.
        assertEquals("72.00", order.get("orderAmount").getAsString());
    }

    /** Taps 立即预约 (or reads the row) of the waiting tab's first patient's project at this row. */
    /** The first hospital the booking's Intent lists, its first start time (the hospital's hours), then the physiotherapists. */
    static ChoosePhysiotherapistActivity hospitalAndTime() throws Exception {
        // Built from the Intent the caller's last screen started, so callers must trigger that
        // start first.
        ChooseHospitalActivity hospitals = Robolectric.buildActivity(ChooseHospitalActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        // Position 0 picks the first hospital. The time screen is checked right after setup, with
        // no settle before the hour fields are read.
        hospitals.lv_hospital.performItemClick(null, 0, 0);
        AppointmentStartDatetimeActivity time = Robolectric.buildActivity(AppointmentStartDatetimeActivity.class, StartApp.started()).setup().visible().get();
        assertEquals("08", time.startHour); // the hospital's hours, 08:30-17:30
        assertEquals("30", time.endMinute);
        StartApp.enableClicks();
        // Opens the date-time picker, which is confirmed next without any change, so the first
        // start time it offers is kept.
        time.tv_start_date_time.performClick();
        StartApp.settle();
        StartApp.enableClicks();
        ShadowDialog.getLatestDialog().findViewById(2131296399).performClick(); // the picker's confirm
        StartApp.enableClicks();
        // tv_next starts the physiotherapist screen; it is settled before being returned to the
        // caller.
        time.findViewById(com.share.kouxiaoer.R.id.tv_next).performClick();
        ChoosePhysiotherapistActivity therapists = Robolectric.buildActivity(ChoosePhysiotherapistActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        return therapists;
    }

    /**
     * Builds the first group row of the waiting tab, finds its nested project list and returns the
     * appointment label of the project at the given position. Callers read the label's text or
     * click it. Every call builds new views with no recycled view.
     */
    static android.widget.TextView waitingRow(MyAppointmentWaitFragment wait, int project) {
        View group = wait.adapter.getView(0, null, wait.lv_content);
        android.widget.ListView projects = group.findViewById(com.share.kouxiaoer.R.id.lv_project);
        return projects.getAdapter().getView(project, null, projects).findViewById(com.share.kouxiaoer.R.id.tv_appointment);
    }

    @Test
    public void waitingSessionBookedWithTheAdviceEndsOnItsSuccessDialogAndViewAppointmentShowsIt() throws Exception {
        BackendServer server = user("13800000034", "P-ph3", "小乐");
        // The clinic's records of the patient: the prescribed sessions still to book (the seed's two kinds) and an advice.
        JsonObject appointment = server.store.seed.getAsJsonObject("appointment");
        // The loop reads indices 0 and 1 while appending at the end, so it copies the two original
        // seed rows. deepCopy leaves those rows unchanged. The copies get this patient's number
        // and the prescription numbers CF-ph3-0 and CF-ph3-1.
        for (int i = 0; i < 2; i++) {
            JsonObject waiting = appointment.getAsJsonArray("waitProjects").get(i).getAsJsonObject().deepCopy();
            waiting.addProperty("patientNo", "P-ph3");
            waiting.addProperty("cfh", "CF-ph3-" + i);
            appointment.getAsJsonArray("waitProjects").add(waiting);
        }
        // The advice row for this patient carries the project's name and its code TN01, the same
        // code the symptom chooser sends. The advice dialog below shows it as its first row.
        JsonObject advice = new JsonObject();
        advice.addProperty("patientId", "P-ph3");
        advice.addProperty("sfmc", "小儿推拿");
        advice.addProperty("fybm", "TN01");
        server.store.array("physioAdvice").add(advice);

        // 我的预约, as the booking screens open it.
        MyAppointmentActivity mine = Robolectric.buildActivity(MyAppointmentActivity.class, new Intent(app, MyAppointmentActivity.class)).setup().visible().get();
        StartApp.settle();
        MyAppointmentWaitFragment wait = null;
        MyAppointmentAlreadyFragment already = null;
        // The two fragments are found by type among the support fragment manager's fragments, not
        // by their position.
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAppointmentWaitFragment) wait = (MyAppointmentWaitFragment) f;
            if (f instanceof MyAppointmentAlreadyFragment) already = (MyAppointmentAlreadyFragment) f;
        }
        assertEquals("不可预约", waitingRow(wait, 1).getText().toString()); // the one used at the clinic only
        StartApp.enableClicks();
        // Tapping the label of the first copied project starts the symptom chooser.
        waitingRow(wait, 0).performClick();
        StartApp.settle();
        ChooseSymptomActivity symptoms = Robolectric.buildActivity(ChooseSymptomActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        ((LinearLayout) symptoms.contentAdapter.getView(0, null, symptoms.lv_content)).getChildAt(1).performClick(); // 咳嗽, at the price
        ChoosePatientActivity patients = Robolectric.buildActivity(ChoosePatientActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        patients.findViewById(com.share.kouxiaoer.R.id.btn_ok).performClick();
        StartApp.settle();
        // After btn_ok the advice dialog is the latest dialog. Its row 0 is the advice added
        // above, and confirming it leads on to the hospital chooser.
        ChooseAdviceDialog advices = (ChooseAdviceDialog) ShadowDialog.getLatestDialog();
        advices.listView.performItemClick(advices.listView.getChildAt(0), 0, 0);
        StartApp.enableClicks();
        advices.findViewById(com.share.kouxiaoer.R.id.btn_confirm).performClick();
        ChoosePhysiotherapistActivity therapists = hospitalAndTime();
        // With an advice chosen, the start button reads 确认预约, and clicking it ends on the success
        // dialog, without the question and confirm screens of the other booking tests.
        assertEquals("确认预约", therapists.btn_start.getText().toString());
        StartApp.enableClicks();
        therapists.btn_start.performClick();
        StartApp.settle();

        YesDialog done = (YesDialog) ShadowDialog.getLatestDialog();
        assertEquals("预约成功！", done.tv_title.getText().toString());
        StartApp.enableClicks();
        done.btnYes_2.performClick();
        // The dialog's second yes button leaves the physiotherapist screen finishing.
        assertTrue(therapists.isFinishing());

        // Booking it once more: the patient has an appointment now; 查看预约 shows the booked tab with it.
        StartApp.enableClicks();
        // The same label is tapped again. The yes/no dialog that opens then switches the pager to
        // index 1, the booked tab.
        waitingRow(wait, 0).performClick();
        StartApp.settle();
        StartApp.enableClicks();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).btnYes.performClick();
        StartApp.settle();
        assertEquals(1, mine.viewpager.getCurrentItem());
        // The newest booked entry, last in the list, carries the prescription number of the first
        // copied project.
        assertEquals("CF-ph3-0", already.appointments.get(already.appointments.size() - 1).getRecipeNo());
    }

    @Test
    public void cardBoundFromTheAddRowOfAUserWithoutCardsShowsOnReturn() throws Exception {
        // This account gets no bound card, so the patient list's first row is the add-card row.
        StartApp.login("13800000036");
        ChoosePatientActivity patients = Robolectric.buildActivity(ChoosePatientActivity.class, new Intent(app, ChoosePatientActivity.class)
                .putExtra("symptomId", "103").putExtra("fyCode", "TN01").putExtra("projectName", "积食").putExtra("fromType", 2))
                .setup().visible().get();
        StartApp.settle();
        assertTrue(patients.patients.get(0).isShowAddCard());
        patients.lv_patient.performItemClick(null, 0, 0);
        StartApp.enableClicks();
        ((com.share.kouxiaoer.view.dialog.BindRemindDialog) ShadowDialog.getLatestDialog()).btn_have_card_bind.performClick();
        // The bind screen's Intent is kept so that receiveResult below can answer exactly that
        // request.
        Intent open = StartApp.started();
        // The card bound on the bind screen (NewUserCardsTest drives that screen), which answers OK.
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P-ph5");
        card.addProperty("xm", "小吉");
        card.addProperty("xb", "2");
        card.addProperty("csrq", "2020-06-01");
        JsonArray cards = new JsonArray();
        cards.add(card);
        // The card is stored under the user's id before the result is delivered, so the list shown
        // after RESULT_OK can include it.
        BackendServer.shared().store.cards.put(app.getStoredUserId(), cards);
        // Delivers RESULT_OK for the kept Intent to the patient screen as the bind screen's
        // answer. After settle, the list's first row is the new card.
        org.robolectric.Shadows.shadowOf(patients).receiveResult(open, android.app.Activity.RESULT_OK, null);
        StartApp.settle();
        assertEquals("小吉", patients.patients.get(0).getXm());
    }

    @Test
    public void packagePickedUnderMoreIsShownSelectedAndBooksTheSession() throws Exception {
        BackendServer server = user("13800000037", "P-ph6", "小禾");
        JsonObject appointment = server.store.seed.getAsJsonObject("appointment");
        for (int i = 0; i < 2; i++) { // two bought packages of the project, sessions left
            // Both copies come from row 0, so the patient has two packages of the same project,
            // numbered CF-ph6-0 and CF-ph6-1.
            JsonObject bought = appointment.getAsJsonArray("waitProjects").get(0).getAsJsonObject().deepCopy();
            bought.addProperty("patientNo", "P-ph6");
            bought.addProperty("cfh", "CF-ph6-" + i);
            appointment.getAsJsonArray("waitProjects").add(bought);
        }
        ChoosePatientActivity patients = Robolectric.buildActivity(ChoosePatientActivity.class, new Intent(app, ChoosePatientActivity.class)
                .putExtra("symptomId", "103").putExtra("fyCode", "TN01").putExtra("projectName", "积食").putExtra("fromType", 2))
                .setup().visible().get();
        StartApp.settle();
        patients.lv_patient.performItemClick(null, 0, 0);
        StartApp.enableClicks();
        patients.findViewById(com.share.kouxiaoer.R.id.btn_ok).performClick();
        StartApp.settle();
        ChoosePhysiotherapistActivity therapists = hospitalAndTime();
        StartApp.enableClicks();
        therapists.btn_start.performClick();
        SelfHelpYuzhenActivity questions = Robolectric.buildActivity(SelfHelpYuzhenActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        questions.onAnswerSelect(0, 0);
        StartApp.enableClicks();
        questions.btn_next.performClick();
        StartApp.settle();
        StartApp.enableClicks();
        ((YesNoDialog) ShadowDialog.getLatestDialog()).btnYes.performClick();
        ChoosePhysiotherapistNextActivity confirm = Robolectric.buildActivity(ChoosePhysiotherapistNextActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        // The confirm screen preselects the first bought package, whose number is at
        // selectedNumberPos.
        assertEquals("CF-ph6-0", confirm.alreadyBuyNumbers.get(confirm.selectedNumberPos).getCfh());
        confirm.lv_action.performItemClick(null, 0, 0); // buying instead: no package selected

        // 更多 lists both packages; the user taps the second one and comes back with it.
        StartApp.enableClicks();
        confirm.findViewById(com.share.kouxiaoer.R.id.tv_more).performClick();
        Intent more = StartApp.started();
        // The picker is built from the Intent that tv_more started. Its chosen row comes back
        // through getResultIntent, and receiveResult hands that Intent to the confirm screen.
        AlreadyBuyPhysiotherapyNumberActivity picker = Robolectric.buildActivity(AlreadyBuyPhysiotherapyNumberActivity.class, more).setup().visible().get();
        StartApp.settle();
        picker.lv_content.performItemClick(null, 1, 1);
        org.robolectric.Shadows.shadowOf(confirm).receiveResult(more, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        assertEquals(0, confirm.selectedNumberPos); // it takes the shown entry's place, selected
        assertEquals("CF-ph6-1", confirm.alreadyBuyNumbers.get(0).getCfh());
        assertTrue(confirm.alreadyBuyNumbers.get(0).isLocalEnable());
        // With a package in use, the confirm button reads 确定使用 instead of a buy action.
        assertEquals("确定使用", confirm.btn_confirm.getText().toString());
        StartApp.enableClicks();
        confirm.btn_confirm.performClick();
        StartApp.settle();
        JsonObject session = null;
        for (JsonElement e : appointment.getAsJsonArray("booked")) {
            if ("P-ph6".equals(e.getAsJsonObject().get("patientNo").getAsString())) session = e.getAsJsonObject();
        }
        // The booked session uses the package picked in the picker, not the one preselected at
        // first.
        assertEquals("CF-ph6-1", session.get("recipeNo").getAsString());
        appointment.getAsJsonArray("booked").remove(session); // frees the slot for the other cases
    }
}

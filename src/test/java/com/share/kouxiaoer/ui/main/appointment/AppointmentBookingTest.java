/*
 * Books registrations through the hospital, doctor and discounted-tip screens and checks the
 * orders the server records. It also covers cancelling from my appointments and a logged-out
 * attempt that books nothing. setUp stores user u-p03 with two hospital cards and logs in as that
 * user. Helpers find a view by its visible text, tap it and settle. choosePatient confirms the
 * first patient in the chooser, and order looks an order up by number in the server's "orders".
 */
package com.share.kouxiaoer.ui.main.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.my.MyAppointmentActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentAlreadyFragment;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Booking a registration at a hospital or with a doctor against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentBookingTest {
    KXEApplication app;
    /**
     * Set in setUp; tests read its store to compare orders before and after a booking.
     */
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        // A signed-in user with one hospital card.
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-p03");
        user.addProperty("phone", "13900000003");
        // The user record goes under its id, matching the id given to loginAs below.
        server.store.users.put("u-p03", user);
        JsonArray cards = new JsonArray();
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P9003");
        card.addProperty("xm", "小红");
        card.addProperty("xb", "2");
        card.addProperty("csrq", "2020-01-01");
        cards.add(card);
        // The second card copies the first, so it shares sex and birth date and differs only in
        // ylzh and xm.
        JsonObject second = card.deepCopy();
        second.addProperty("ylzh", "P0001");
        second.addProperty("xm", "小明");
        cards.add(second);
        server.store.cards.put("u-p03", cards);
        // Logging in comes after the store is filled, so the cards exist when the screens ask for
        // them.
        StartApp.loginAs("u-p03");
    }

    @Test
    public void bookAtHospitalCreatesOrderAndTakesANumber() throws Exception {
        Intent intent = new Intent(app, HospitalAppointmentActivity_V2_Appbar.class)
                .putExtra("hospitalNo", "org1").putExtra("orgName", "示例儿童医院");
        HospitalAppointmentActivity_V2_Appbar activity = Robolectric.buildActivity(HospitalAppointmentActivity_V2_Appbar.class, intent)
                .setup().visible().get();
        StartApp.settle();
        assertEquals(14, activity.dates.size());
        assertTrue(texts(activity).contains("王医生"));
        // The first doctor's first number source on the first date; the same value is compared
        // after booking.
        int left = activity.schedulings.get(0).getData().get(0).getNumSources().get(0).getRemainQuantity();

        click(activity, "预约"); // opens the doctor's numbers
        click(activity, "预约"); // books one
        choosePatient();
        Intent order = StartApp.started();
        assertEquals(OrderDetailGuahaoActivity.class.getName(), order.getComponent().getClassName());
        JsonObject booked = order(order.getStringExtra("orderNo"));
        assertEquals("P9003", booked.get("patientNo").getAsString());
        // The booking is for the first date shown, and typeId "2" is the type these hospital
        // bookings carry.
        assertEquals(activity.dates.get(0).getDate(), booked.get("registrationTime").getAsString());
        assertEquals("2", booked.get("typeId").getAsString());

        // the booked number is gone from the hospital's schedule
        HospitalAppointmentActivity_V2_Appbar again = Robolectric.buildActivity(HospitalAppointmentActivity_V2_Appbar.class, intent)
                .setup().visible().get();
        StartApp.settle();
        assertEquals(left - 1, again.schedulings.get(0).getData().get(0).getNumSources().get(0).getRemainQuantity());
    }

    @Test
    public void loggedOutUserIsAskedToLogInAndNothingIsBooked() throws Exception {
        // Overrides the login from setUp for this test only.
        app.setLogin(false);
        int orders = server.store.array("orders").size();
        Intent intent = new Intent(app, HospitalAppointmentActivity_V2_Appbar.class).putExtra("hospitalNo", "org2").putExtra("orgName", "示例中医门诊部");
        HospitalAppointmentActivity_V2_Appbar activity = Robolectric.buildActivity(HospitalAppointmentActivity_V2_Appbar.class, intent)
                .setup().visible().get();
        StartApp.settle();
        click(activity, "预约");
        click(activity, "预约");
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("登录"));
        // The order count is unchanged, so the attempt never reached the server's order list.
        assertEquals(orders, server.store.array("orders").size());
    }

    /**
     * Collects every text in the dialog's view tree, for checks such as the login prompt.
     */
    static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        StartApp.texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    @Test
    public void bookWithDoctorFromSchedule() throws Exception {
        Intent intent = new Intent(app, DoctorSchedulingDetailActivity_V2.class).putExtra("doctorNo", "d2");
        DoctorSchedulingDetailActivity_V2 activity = Robolectric.buildActivity(DoctorSchedulingDetailActivity_V2.class, intent)
                .setup().visible().get();
        StartApp.settle();
        assertEquals("李医生", activity.tv_doctor_name.getText().toString());
        assertEquals(14, activity.dateList.size());

        // A single tap here, unlike the hospital screen's two, starts the booking.
        click(activity, "预约");
        choosePatient();
        Intent order = StartApp.started();
        assertEquals(OrderDetailGuahaoActivity.class.getName(), order.getComponent().getClassName());
        JsonObject booked = order(order.getStringExtra("orderNo"));
        assertEquals("d2", booked.get("doctorNo").getAsString());
        assertEquals("P9003", booked.get("patientNo").getAsString());
    }

    @Test
    public void discountedTipMakesAnUnpaidOrderThatCanBePaidFor() throws Exception {
        Intent intent = new Intent(app, TipGuahaoDetailActivity.class).putExtra("patientNo", "P0001");
        TipGuahaoDetailActivity activity = Robolectric.buildActivity(TipGuahaoDetailActivity.class, intent).setup().visible().get();
        StartApp.settle();
        assertEquals("王医生", activity.tv_doctor.getText().toString());
        // The screen shows ¥20.00 while the order records 30.00, and status 0 marks it unpaid.
        assertEquals("¥20.00", activity.tv_present_price.getText().toString());
        JsonObject order = order(activity.orderNo);
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals("30.00", order.get("orderAmount").getAsString());

        // agree to the registration rules, then pay
        Spanned clause = (Spanned) activity.tv_clause.getText();
        // The span is invoked directly, because performClick on the TextView does not reach its
        // clickable spans.
        clause.getSpans(0, clause.length(), ClickableSpan.class)[0].onClick(activity.tv_clause);
        StartApp.settle();
        click(ShadowDialog.getLatestDialog(), "我已阅读并同意");
        StartApp.enableClicks();
        activity.btn_pay.performClick();
        StartApp.settle();
        // The latest dialog after tapping pay must be the pay-type chooser, or this cast fails.
        ChoosePayTypeDialog payTypes = (ChoosePayTypeDialog) ShadowDialog.getLatestDialog();
        StartApp.enableClicks();
        payTypes.btn_confirm.performClick();
        StartApp.settle();
        // the pay stand-in answers unpaid: the order stays open
        assertEquals(0, order(activity.orderNo).get("orderStatus").getAsInt());
    }

    @Test
    public void myAppointmentsShowsTheBookedOneAndCancelsIt() throws Exception {
        Intent intent = new Intent(app, MyAppointmentActivity.class).putExtra("isAlreadyAppointment", true);
        MyAppointmentActivity activity = Robolectric.buildActivity(
                MyAppointmentActivity.class, intent).setup().visible().get();
        StartApp.settle();
        // The "isAlreadyAppointment" extra opens the pager on page 1.
        assertEquals(1, activity.viewpager.getCurrentItem());
        MyAppointmentAlreadyFragment already = null;
        // The fragment is found by type; if none is there, already stays null and the next
        // assertion throws a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAppointmentAlreadyFragment) already = (MyAppointmentAlreadyFragment) f;
        }
        assertEquals(1, already.appointments.size());
        assertEquals("小儿推拿", already.appointments.get(0).getFyName());

        StartApp.enableClicks();
        // The first row's cancel button opens a confirm dialog, and its positive button does the
        // cancel.
        already.lv_content.getChildAt(0).findViewById(R.id.btn_cancel_appointment).performClick();
        StartApp.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals(0, already.appointments.size());
        // Cancelling empties the seed's appointment "booked" array on the server as well as the
        // list on screen.
        assertEquals(0, ((JsonArray) server.store.seed.getAsJsonObject("appointment").get("booked")).size());
    }

    /**
     * Same as the activity click below, but it searches the dialog's own window.
     */
    static void click(Dialog dialog, String text) throws Exception {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in dialog", view);
        StartApp.enableClicks();
        view.performClick();
        StartApp.settle();
    }

    /**
     * Settles first so the chooser is shown, keeps the last ChoosePatientDialog among the shown
     * dialogs, picks row 0 (expected to be P9003) and confirms.
     */
    void choosePatient() throws Exception {
        StartApp.settle();
        ChoosePatientDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ChoosePatientDialog) dialog = (ChoosePatientDialog) d;
        assertNotNull(dialog);
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0);
        StartApp.enableClicks();
        dialog.findViewById(R.id.btn_confirm).performClick();
        StartApp.settle();
    }

    /**
     * Linear search of the server's orders; an unknown number fails the test with that number in
     * the message.
     */
    JsonObject order(String orderNo) {
        for (JsonElement e : server.store.array("orders")) {
            if (orderNo.equals(e.getAsJsonObject().get("orderNo").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderNo);
    }

    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        StartApp.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Taps the first shown, enabled view with this text. */
    static void click(Activity activity, String text) throws Exception {
        // The failure message lists all texts on the screen, so a missing or disabled button can
        // be spotted.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no enabled '" + text + "' in\n" + texts(activity), view);
        StartApp.enableClicks();
        view.performClick();
        StartApp.settle();
    }

    /**
     * Depth first in child order, returning the first match; a hidden view skips its whole
     * subtree, and contentEquals compares against styled text as well as plain.
     */
    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && view.isEnabled() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.view.ValvoBexDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The older booking screens (issue 15) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldBookingTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-i15");
        user.addProperty("phone", "13900000015");
        server.store.users.put("u-i15", user);
        JsonArray cards = new JsonArray();
        for (String[] p : new String[][]{{"P1501", "小安"}, {"P1502", "小乐"}, {"P1503", "小宁"}}) {
            JsonObject card = new JsonObject();
            card.addProperty("ylzh", p[0]);
            card.addProperty("xm", p[1]);
            cards.add(card);
        }
        server.store.cards.put("u-i15", cards);
        app.setUserId("u-i15");
        app.setLogin(true);
    }

    @Test
    public void recommendedDoctorsByTypeOpenTheirDetail() throws Exception {
        Activity types = Robolectric.buildActivity(ActDoctorRecommandType.class).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(types).contains("咳嗽哮喘"));
        ListView list = types.findViewById(R.id.listview);
        list.performItemClick(null, 1, 0); // below the list's header
        Intent byType = StartApp.started();
        assertEquals(ActDoctorRecommand.class.getName(), byType.getComponent().getClassName());

        Activity doctors = Robolectric.buildActivity(ActDoctorRecommand.class, byType).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(doctors).contains("王医生"));
        ((ListView) doctors.findViewById(R.id.listview)).performItemClick(null, 1, 0);
        Intent detail = StartApp.started();
        assertEquals(ActAppoinmentDetailNew.class.getName(), detail.getComponent().getClassName());
        assertEquals("d1", ((AppointmentBean) detail.getSerializableExtra("bean")).getYsbm());

        // by department
        ((android.widget.RadioButton) types.findViewById(R.id.rbtn2)).setChecked(true);
        StartApp.settle();
        assertTrue(texts(types).contains("中医儿科"));
        ((ListView) types.findViewById(R.id.listview)).performItemClick(null, 2, 0);
        Activity byDepartment = Robolectric.buildActivity(ActDoctorRecommand.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(byDepartment).contains("李医生"));
        assertEquals(1, ((ActDoctorRecommand) byDepartment).beanList.size());
    }

    @Test
    public void doctorStatesListEveryDoctorAndOpenTheirVisits() throws Exception {
        ActDoctorStates states = Robolectric.buildActivity(ActDoctorStates.class).setup().visible().get();
        StartApp.settle();
        assertEquals(server.store.array("doctors").size(), states.beanList.size());
        assertTrue(texts(states).contains("姓名：王医生"));
        ListView list = states.findViewById(R.id.listview);
        list.getChildAt(1).findViewById(R.id.img_more).performClick();
        StartApp.settle();
        assertEquals(14 * 2, states.beanList.get(0).getStateData().size()); // two half-days over 14 days
    }

    @Test
    public void bookWithDoctorStoresTheRegistration() throws Exception {
        ActAppoinmentDetailNew detail = detail("d2");
        int left = visitsLeft(detail);
        book(detail, "P1501");
        Intent order = StartApp.started();
        assertEquals(BespeakOrderActivity.class.getName(), order.getComponent().getClassName());
        JsonObject booked = order(order.getStringExtra("orderNo"));
        assertEquals("d2", booked.get("doctorNo").getAsString());
        assertEquals("P1501", booked.get("patientNo").getAsString());
        assertEquals(left - 1, visitsLeft(detail("d2")));

        // the booked order opens to be paid
        Activity pay = Robolectric.buildActivity(BespeakOrderActivity.class, order).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(pay).contains("李医生"));

        // cancelling it there gives the number back
        pay.findViewById(R.id.cancel_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals(-3, booked.get("orderStatus").getAsInt());
        assertTrue(pay.isFinishing());
        assertEquals(left, visitsLeft(detail("d2")));
    }

    @Test
    public void doctorScoresAndEvaluations() throws Exception {
        ActAppoinmentDetailNew detail = detail("d1");
        assertEquals(4.5f, ((android.widget.RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        assertEquals(4f, ((android.widget.RatingBar) detail.findViewById(R.id.ratingBar_result)).getRating(), 0.01f);
        detail.findViewById(R.id.rela_result).performClick();
        chooseCard("P1501");
        Intent evaluations = StartApp.started();
        assertEquals(EvaluateListActivity.class.getName(), evaluations.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(EvaluateListActivity.class, evaluations).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(list), texts(list).contains("医生很耐心") && texts(list).contains("咳嗽好多了"));
    }

    @Test
    public void aTakenSlotIsRefusedWithTheServersMessage() throws Exception {
        // fill today's morning of the doctor (two numbers), then one more patient asks
        for (int i = visitsLeft(detail("d1")); i > 0; i--) {
            book(detail("d1"), "P150" + i);
            StartApp.started();
        }
        int full = server.store.array("orders").size();
        book(detail("d1"), "P1503");
        assertEquals(full, server.store.array("orders").size());
        assertEquals("号源已满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsListTheBookingAndCancelIt() throws Exception {
        ActAppoinmentDetailNew detail = detail("d2");
        book(detail, "P1502");
        String orderNo = StartApp.started().getStringExtra("orderNo");

        Intent intent = new Intent(app, ActMyAppointmentRecord.class).putExtra("patientno", "P1502");
        ActMyAppointmentRecord records = Robolectric.buildActivity(ActMyAppointmentRecord.class, intent).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(records).contains("李医生"));
        int shown = records.records.size(), row = 0;
        while (!orderNo.equals(records.records.get(row).getLogId())) row++;
        records.adapter.getView(row, null, (ListView) records.findViewById(R.id.listview)).findViewById(R.id.btn_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals(shown - 1, records.records.size());
        assertEquals(-3, order(orderNo).get("orderStatus").getAsInt());
    }

    @Test
    public void bookAtHospitalPicksDayDoctorAndTime() throws Exception {
        Intent intent = new Intent(app, com.share.kouxiaoer.bespesk.RegisterToOrgActivity.class)
                .putExtra("orgId", "org1").putExtra("orgName", "示例儿童医院");
        Activity hospital = Robolectric.buildActivity(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.class, intent).setup().visible().get();
        StartApp.settle();
        ViewGroup days = hospital.findViewById(R.id.date_recyclerview);
        ((ViewGroup) days.getChildAt(0)).getChildAt(1).performClick(); // tomorrow
        StartApp.settle();
        assertTrue(texts(hospital).contains("王医生"));
        int orders = server.store.array("orders").size();
        clickText(hospital, "14:00 - 17:00 预约");
        chooseCard("P1503");
        assertEquals(orders + 1, server.store.array("orders").size());
        JsonObject booked = server.store.array("orders").get(orders).getAsJsonObject();
        assertEquals("d1", booked.get("doctorNo").getAsString());
        assertEquals("PM", booked.get("shift").getAsString());
        assertEquals(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.dateAfterDays(1), booked.get("registrationTime").getAsString());
    }

    @Test
    public void bookWithADoctorFromTheDayList() throws Exception {
        oldLogin("P1502");
        ActAppointment day = Robolectric.buildActivity(ActAppointment.class).setup().visible().get();
        StartApp.settle();
        android.widget.GridView dates = day.findViewById(R.id.gd_date);
        dates.performItemClick(dates.getChildAt(1), 1, 1); // tomorrow
        StartApp.settle();
        int orders = server.store.array("orders").size();
        int row = 0;
        while (!day.appointments.get(row).getDoctorName().equals("李医生")) row++;
        View doctor = day.appointmentAdapter.getView(row, null, (ListView) day.findViewById(R.id.listview));
        assertEquals("预约", ((TextView) doctor.findViewById(R.id.btn_order)).getText().toString());
        doctor.findViewById(R.id.btn_order).performClick();
        StartApp.settle();
        assertEquals(orders + 1, server.store.array("orders").size());
        JsonObject booked = server.store.array("orders").get(orders).getAsJsonObject();
        assertEquals("d2", booked.get("doctorNo").getAsString());
        assertEquals("P1502", booked.get("patientNo").getAsString());
        Intent pay = StartApp.started();
        assertEquals(OrderDetailsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(booked.get("orderNo").getAsString(), pay.getStringExtra("payId"));
    }

    @Test
    public void bookAtHospitalPicksDepartmentDayAndDoctor() throws Exception {
        oldLogin("P1503");
        Activity hospitals = Robolectric.buildActivity(SelectOrgActivity.class).setup().visible().get();
        StartApp.settle();
        ListView list = hospitals.findViewById(R.id.listview);
        list.performItemClick(null, 1, 1); // 示例中医门诊部
        Intent intent = StartApp.started();
        assertEquals(OrgAppointment.class.getName(), intent.getComponent().getClassName());
        OrgAppointment hospital = Robolectric.buildActivity(OrgAppointment.class, intent).setup().visible().get();
        StartApp.settle();
        hospital.findViewById(R.id.rl_department).performClick();
        ListView departments = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        departments.performItemClick(null, 2, 2); // 中医儿科, after 所有科室
        StartApp.settle();
        android.widget.GridView dates = hospital.findViewById(R.id.gd_date);
        dates.performItemClick(dates.getChildAt(1), 1, 1); // tomorrow
        StartApp.settle();
        assertEquals("李医生", hospital.appointments.get(0).getDoctorName());
        int orders = server.store.array("orders").size();
        hospital.appointmentAdapter.getView(0, null, (ListView) hospital.findViewById(R.id.listview)).findViewById(R.id.btn_order).performClick();
        StartApp.settle();
        JsonObject booked = server.store.array("orders").get(orders).getAsJsonObject();
        assertEquals("P1503", booked.get("patientNo").getAsString());
        assertEquals("d2", booked.get("doctorNo").getAsString());
        assertEquals(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.dateAfterDays(1), booked.get("registrationTime").getAsString());
    }

    @Test
    public void specialBookingListsTheHalfDaysTimes() throws Exception {
        AppointmentBean visit = new AppointmentBean();
        visit.setYsbm("d1");
        visit.setDoctorName("王医生");
        visit.setJzrq(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.dateAfterDays(2) + " 00:00:00");
        visit.setSwxw("下午");
        Intent intent = new Intent(app, YuYueTimeActivity.class).putExtra("enterType", "specialOrder").putExtra("AppointmentBean", visit);
        Activity times = Robolectric.buildActivity(YuYueTimeActivity.class, intent).setup().visible().get();
        StartApp.settle();
        ListView list = times.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount()); // 14:00-17:00, one an hour
        com.share.kouxiaoer.model.YuYueTime last = (com.share.kouxiaoer.model.YuYueTime) list.getAdapter().getItem(2);
        assertTrue(last.getKssj().endsWith(" 16:00:00") && last.getJssj().endsWith(" 17:00:00"));
        assertEquals("1", last.getSl()); // five numbers over three hours: 2, 2, 1
    }

    /** The older screens' login (a card, the IM account), and the hospitals and departments its start loads. */
    void oldLogin(String patientNo) throws Exception {
        com.share.kouxiaoer.model.UserBean user = new com.share.kouxiaoer.model.UserBean();
        user.setYs_card_info_ylzh(patientNo);
        user.setYs_card_info_sfxh("1");
        com.share.kouxiaoer.ShareCookie.setUserBean(user);
        com.share.kouxiaoer.ShareCookie.setIsLogin(true);
        com.easemob.chat.EMChatManager.getInstance().login(patientNo, "x", new com.easemob.EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String msg) { }
            public void onProgress(int progress, String status) { }
        });
        com.share.kouxiaoer.http.HttpUtil.getOrganizations(app, null, (ok, orgs, msg) -> app.setOrganizations(new java.util.ArrayList<>(orgs)));
        StartApp.settle();
        java.util.ArrayList<com.share.kouxiaoer.model.DepartmentBean> departments = new java.util.ArrayList<>();
        for (JsonElement e : server.store.array("oldDepartments")) {
            com.share.kouxiaoer.model.DepartmentBean d = new com.share.kouxiaoer.model.DepartmentBean();
            d.setId(e.getAsJsonObject().get("DepartmentId").getAsString());
            d.setName(e.getAsJsonObject().get("DepartmentName").getAsString());
            departments.add(d);
        }
        app.setDepartments(departments);
    }

    ActAppoinmentDetailNew detail(String doctorId) throws Exception {
        AppointmentBean doctor = new AppointmentBean();
        doctor.setYsbm(doctorId);
        Intent intent = new Intent(app, ActAppoinmentDetailNew.class).putExtra("bean", doctor);
        ActAppoinmentDetailNew activity = Robolectric.buildActivity(ActAppoinmentDetailNew.class, intent).setup().visible().get();
        StartApp.settle();
        return activity;
    }

    /** The numbers left on the doctor's first visit. */
    int visitsLeft(ActAppoinmentDetailNew detail) {
        return detail.appointments.get(0).getSysl();
    }

    static void clickText(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in\n" + texts(activity), view);
        view.performClick();
        StartApp.settle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the patient's card in the card dialog. */
    void chooseCard(String patientNo) throws Exception {
        StartApp.settle();
        ValvoBexDialog cards = (ValvoBexDialog) ShadowDialog.getLatestDialog();
        ListView rows = find(cards.getWindow().getDecorView());
        int i = 0;
        while (!((TextView) rows.getChildAt(i)).getText().toString().endsWith(patientNo)) i++;
        rows.performItemClick(rows.getChildAt(i), i, i);
        StartApp.settle();
    }

    /** Books the first visit for the patient's card. */
    void book(ActAppoinmentDetailNew detail, String patientNo) throws Exception {
        ListView list = detail.findViewById(R.id.listview);
        list.getChildAt(1).findViewById(R.id.btn_book).performClick();
        chooseCard(patientNo);
    }

    static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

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
}

/*
 * Drives the older booking screens under Robolectric against BackendServer's store: recommended
 * doctors, doctor states, booking with a doctor, hospital day lists, same-group and special
 * booking, appointment records, payment and cancellation. setUp puts one account with three cards
 * into the store before each test. Tests log in with login() or oldLogin(), build screens from
 * intents, and call StartApp.settle() after each action so requests and posted work finish.
 * Results are checked against the store's orders array and the intents StartApp.started() returns.
 * The helpers find views by text or by type through a depth-first walk, choose a card in the
 * ValvoBexDialog by the end of its row text, and look up stored orders by number.
 */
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
import com.share.kouxiaoer.model.DoctorBaseInfoBean;
import com.share.kouxiaoer.model.OrganizationBean;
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

/** The older booking screens against the backend stand-in, after a login on the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class OldBookingTest {
    /**
     * Phone number of the account that setUp seeds; login() signs in with it.
     */
    static final String PHONE = "13900000015";
    KXEApplication app;
    /**
     * Its store is read and changed directly by setUp and the tests.
     */
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        // The same user and cards are put again under the key u-i15 before each test, replacing
        // any earlier entry for that key.
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-i15");
        user.addProperty("phone", PHONE);
        user.addProperty("pass", "pw15");
        server.store.users.put("u-i15", user);
        JsonArray cards = new JsonArray();
        // Three cards, so a test can book for a card other than the first; the picker's rows end
        // with these patient numbers.
        for (String[] p : new String[][]{{"P1501", "小安"}, {"P1502", "小乐"}, {"P1503", "小宁"}}) {
            JsonObject card = new JsonObject();
            card.addProperty("ylzh", p[0]);
            card.addProperty("xm", p[1]);
            cards.add(card);
        }
        server.store.cards.put("u-i15", cards);
    }

    @Test
    public void recommendedDoctorsByTypeOpenTheirDetail() throws Exception {
        Activity types = Robolectric.buildActivity(ActDoctorRecommandType.class).setup().visible().get();
        StartApp.settle();
        // texts() gathers every TextView's text on the screen, so the check passes wherever the
        // type name appears.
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
        // The detail intent carries the doctor as an AppointmentBean in the "bean" extra.
        assertEquals("d1", ((AppointmentBean) detail.getSerializableExtra("bean")).getYsbm());

        // by department
        ((android.widget.RadioButton) types.findViewById(R.id.rbtn2)).setChecked(true);
        StartApp.settle();
        // Checking the second radio button switches the same screen to departments.
        assertTrue(texts(types).contains("中医儿科"));
        ((ListView) types.findViewById(R.id.listview)).performItemClick(null, 2, 0);
        Activity byDepartment = Robolectric.buildActivity(ActDoctorRecommand.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(byDepartment).contains("李医生"));
        // beanList holds exactly one doctor for that department.
        assertEquals(1, ((ActDoctorRecommand) byDepartment).beanList.size());
    }

    @Test
    public void pullingUpTheRecommendedDoctorsKeepsTheFirstPage() throws Exception {
        // a disease type that recommends twelve doctors (the two seeded ones, six times over)
        JsonObject type = new JsonObject();
        type.addProperty("DiseaseTypeId", "t-pr12");
        type.addProperty("DiseaseTypeName", "反复咳嗽");
        JsonArray doctors = new JsonArray();
        // Alternating d1 and d2 over twelve entries gives six of each.
        for (int i = 0; i < 12; i++) doctors.add(i % 2 == 0 ? "d1" : "d2");
        type.add("doctors", doctors);
        server.store.array("oldDiseaseTypes").add(type);
        // as FragDoctorDease opens it for a tapped type
        Intent byType = new Intent(app, ActDoctorRecommand.class).putExtra("type", 2).putExtra("id", "t-pr12");
        ActDoctorRecommand recommended = Robolectric.buildActivity(ActDoctorRecommand.class, byType).setup().visible().get();
        StartApp.settle();
        ListView list = recommended.findViewById(R.id.listview);
        // The first load shows ten of the twelve.
        assertEquals(10, recommended.beanList.size());
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // 查看更多
        StartApp.settle();
        // Tapping the more row keeps those ten and adds the remaining two, so twelve data rows are
        // shown.
        assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void doctorStatesListEveryDoctorAndOpenTheirVisits() throws Exception {
        ActDoctorStates states = Robolectric.buildActivity(ActDoctorStates.class).setup().visible().get();
        StartApp.settle();
        // One row per doctor in the store's doctors array.
        assertEquals(server.store.array("doctors").size(), states.beanList.size());
        assertTrue(texts(states).contains("姓名：王医生"));
        ListView list = states.findViewById(R.id.listview);
        // Child 1 is the first doctor row below the header; img_more loads that doctor's visit
        // states.
        list.getChildAt(1).findViewById(R.id.img_more).performClick();
        StartApp.settle();
        assertEquals(14 * 2, states.beanList.get(0).getStateData().size()); // two half-days over 14 days
    }

    @Test
    public void bookWithDoctorStoresTheRegistration() throws Exception {
        login();
        ActAppoinmentDetailNew detail = detail("d2");
        // The remaining numbers are read before booking, and read again below from a freshly built
        // detail, so the drop of one is checked.
        int left = visitsLeft(detail);
        book(detail, "P1501");
        Intent order = StartApp.started();
        assertEquals(BespeakOrderActivity.class.getName(), order.getComponent().getClassName());
        // order() looks up the number from the "orderNo" extra in the store's orders.
        JsonObject booked = order(order.getStringExtra("orderNo"));
        assertEquals("d2", booked.get("doctorNo").getAsString());
        assertEquals("P1501", booked.get("patientNo").getAsString());
        assertEquals(left - 1, visitsLeft(detail("d2")));

        // the booked order opens to be paid
        Activity pay = Robolectric.buildActivity(BespeakOrderActivity.class, order).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(pay).contains("李医生"));
        pay.findViewById(R.id.tv_btn_pay).performClick(); // not agreed yet
        assertEquals("请先阅读并同意退号须知", toast());
        // Both click_is_agree and ok are clicked before the pay button is pressed again.
        pay.findViewById(R.id.click_is_agree).performClick();
        pay.findViewById(R.id.ok).performClick();
        pay.findViewById(R.id.tv_btn_pay).performClick(); // the payment answers unpaid
        StartApp.settle();
        assertEquals("支付失败！", toast());
        // After the failed payment the stored order is still UNPAID.
        assertEquals(backend.OrderDetailArea.UNPAID, booked.get("orderStatus").getAsInt());

        // cancelling it there gives the number back
        pay.findViewById(R.id.cancel_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // Cancelling sets orderStatus to -3, closes the pay screen and gives the number back, so
        // the count left returns to its value before booking.
        assertEquals(-3, booked.get("orderStatus").getAsInt());
        assertTrue(pay.isFinishing());
        assertEquals(left, visitsLeft(detail("d2")));
    }

    @Test
    public void doctorScoresAndEvaluations() throws Exception {
        login();
        ActAppoinmentDetailNew detail = detail("d1");
        assertEquals(4.5f, ((android.widget.RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        // For d1, ratingBar shows 4.5 and ratingBar_result shows 4, within 0.01.
        assertEquals(4f, ((android.widget.RatingBar) detail.findViewById(R.id.ratingBar_result)).getRating(), 0.01f);
        detail.findViewById(R.id.rela_result).performClick();
        // Opening the evaluations first asks for a card.
        chooseCard("P1501");
        Intent evaluations = StartApp.started();
        assertEquals(EvaluateListActivity.class.getName(), evaluations.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(EvaluateListActivity.class, evaluations).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(list), texts(list).contains("医生很耐心") && texts(list).contains("咳嗽好多了"));
    }

    @Test
    public void aTakenSlotIsRefusedWithTheServersMessage() throws Exception {
        login();
        // fill today's morning of the doctor (two numbers), then one more patient asks
        for (int i = visitsLeft(detail("d1")); i > 0; i--) {
            book(detail("d1"), "P150" + i);
            // Each booking's started intent is read and discarded, so no order screen is opened.
            StartApp.started();
        }
        // The order count once the visit is full; one more booking must add nothing and show the
        // server's message as a toast.
        int full = server.store.array("orders").size();
        book(detail("d1"), "P1503");
        assertEquals(full, server.store.array("orders").size());
        assertEquals("号源已满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameGroupBookingAndRecordsListEveryBooking() throws Exception {
        login(); // P1501
        int orders = server.store.array("orders").size();
        bookAtHospital(2, "P1501"); // the hospital's registration: 王医生, afternoon, in two days
        // The hospital booking is the element at the old size, the first one appended.
        String atHospital = server.store.array("orders").get(orders).getAsJsonObject().get("orderNo").getAsString();

        ActAppointment day = dayList(2);
        // The same-group button on that doctor's morning row, two days ahead.
        row(day, "王医生", "上午").findViewById(R.id.btn_samegroup).performClick();
        Activity same = Robolectric.buildActivity(ActAppointmentSame.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(same), texts(same).contains("王医生") && !texts(same).contains("李医生")); // 儿科 only
        ((ViewGroup) ((ListView) same.findViewById(R.id.listview)).getChildAt(1)).findViewById(R.id.tv2).performClick(); // the morning
        StartApp.settle();

        // The morning slot opens the records screen for the logged-in card's patient number.
        Intent intent = StartApp.started();
        assertEquals("P1501", intent.getStringExtra("patientno"));
        ActMyAppointmentRecord records = Robolectric.buildActivity(ActMyAppointmentRecord.class, intent).setup().visible().get();
        StartApp.settle();
        // shown is the record count before cancelling, and row is advanced until it reaches the
        // hospital booking's log id.
        int shown = records.records.size(), row = 0;
        assertTrue(texts(records).contains("王医生"));
        while (!atHospital.equals(records.records.get(row).getLogId())) row++;
        records.adapter.getView(row, null, (ListView) records.findViewById(R.id.listview)).findViewById(R.id.btn_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // Cancelling removes one record from the list and sets the stored order's status to -3.
        assertEquals(shown - 1, records.records.size());
        assertEquals(-3, order(atHospital).get("orderStatus").getAsInt());
    }

    @Test
    public void pullingUpTheAppointmentsAddsTheNextPageOnce() throws Exception {
        // Twelve unpaid bookings for one patient number that no other test uses.
        for (int i = 1; i <= 12; i++) {
            JsonObject booking = new JsonObject();
            booking.addProperty("typeId", "2");
            booking.addProperty("orderNo", "GH-pr" + i);
            booking.addProperty("patientNo", "P-pr12");
            booking.addProperty("orderStatus", backend.OrderDetailArea.UNPAID);
            booking.addProperty("doctorName", "王医生");
            booking.addProperty("orderTime", "2026/12/01 09:00:00");
            booking.addProperty("seeDoctorTime", "2026-12-" + (10 + i));
            booking.addProperty("orderAmount", "20.00");
            server.store.array("orders").add(booking);
        }
        // as the same-group booking opens it, with the card's patient number
        ActMyAppointmentRecord records = Robolectric.buildActivity(ActMyAppointmentRecord.class,
                new Intent(app, ActMyAppointmentRecord.class).putExtra("patientno", "P-pr12")).setup().visible().get();
        StartApp.settle();
        ListView list = records.findViewById(R.id.listview);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // 查看更多
        StartApp.settle();
        // Log ids go into a set, so a page added twice would leave fewer distinct ids than
        // records.
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (com.share.kouxiaoer.model.HospitalRegisterBean record : records.records) shown.add(record.getLogId());
        assertEquals(12, records.records.size());
        assertEquals(12, shown.size());
    }

    @Test
    public void bookAtHospitalPicksDayDoctorAndTime() throws Exception {
        login();
        int orders = server.store.array("orders").size();
        Activity hospital = bookAtHospital(1, "P1503");
        // The new order is the one appended at the old size.
        JsonObject booked = server.store.array("orders").get(orders).getAsJsonObject();
        assertEquals("d1", booked.get("doctorNo").getAsString());
        // bookAtHospital picks the afternoon row, which is stored with shift PM.
        assertEquals("PM", booked.get("shift").getAsString());
        // dateAfterDays(1) gives the date string the order stores when day 1 of the list is
        // picked.
        assertEquals(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.dateAfterDays(1), booked.get("registrationTime").getAsString());
        // the order opens to be paid, with its time
        Activity pay = Robolectric.buildActivity(BespeakOrderActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertTrue(texts(pay), texts(pay).contains("王医生") && texts(pay).contains("14:00-17:00"));
        // the doctor's page scores the stored evaluations: (5 + 4) / 2
        ((ListView) hospital.findViewById(R.id.doctors_list)).performItemClick(null, 0, 0);
        Activity doctor = Robolectric.buildActivity(com.share.kouxiaoer.bespesk.RegisterToDoctorActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        // The doctor's page shows 4.5, the mean of the two stored scores.
        assertTrue(texts(doctor), texts(doctor).contains("4.5"));
    }

    @Test
    public void theHospitalsDayListShowsAMorningDoctorUnderMorning() throws Exception {
        // 李医生 sees patients there in the morning only
        Intent intent = new Intent(app, com.share.kouxiaoer.bespesk.RegisterToOrgActivity.class)
                .putExtra("orgId", "org2").putExtra("orgName", "示例中医门诊部");
        // A hospital whose doctor works mornings only, opened with the extras its caller would
        // pass.
        Activity hospital = Robolectric.buildActivity(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.class, intent).setup().visible().get();
        StartApp.settle();
        ViewGroup days = hospital.findViewById(R.id.date_recyclerview);
        ((ViewGroup) days.getChildAt(0)).getChildAt(1).performClick();
        StartApp.settle();
        // section() must find the morning title above the row that shows the morning time range.
        assertEquals("上午", section(hospital, "09:00 - 12:00 预约"));
    }

    @Test
    public void aDayListOnOnePageOffersNoMore() throws Exception {
        // eight more doctors on duty every morning at the children's hospital: eleven visits a day
        JsonArray shifts = server.store.seed.getAsJsonObject("appointment").getAsJsonArray("shifts");
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        // Eight extra doctors at org1, each with a morning shift of two numbers.
        for (int i = 1; i <= 8; i++) {
            JsonObject doctor = new JsonObject();
            doctor.addProperty("doctorId", "d-pg" + i);
            doctor.addProperty("doctorName", "赵医生" + i);
            doctor.addProperty("groupname", "儿科");
            doctor.addProperty("orgId", "org1");
            JsonObject shift = new JsonObject();
            shift.addProperty("doctorId", "d-pg" + i);
            shift.addProperty("orgId", "org1");
            shift.addProperty("shift", "AM");
            shift.addProperty("showName", "上午");
            shift.addProperty("startTime", "08:30");
            shift.addProperty("endTime", "11:30");
            shift.addProperty("quota", 2);
            shift.addProperty("fee", "20.00");
            server.store.array("doctors").add(doctor);
            shifts.add(shift);
            added.add(doctor);
            added.add(shift);
        }
        try {
            StartApp.settle(); // the hospitals and departments the app loads at its start
            ActAppointment day = dayList(1);
            assertEquals(11, day.appointments.size()); // every visit, on the one page of 20
            ListView list = day.findViewById(R.id.listview);
            // No footer view means the list offers no more row once everything fits on one page.
            assertEquals(0, list.getFooterViewsCount()); // no 查看更多 past the last page
        } finally {
            // Removes each added element from both arrays; Gson's remove leaves an array unchanged
            // when the element is not in it, so doctors and shifts can be mixed in one list.
            for (JsonObject e : added) {
                server.store.array("doctors").remove(e);
                shifts.remove(e);
            }
        }
    }

    @Test
    public void bookWithADoctorFromTheDayList() throws Exception {
        // Logs in on ActLogin with card P1502, which becomes the booking's patient.
        oldLogin("P1502");
        ActAppointment day = dayList(1);
        int orders = server.store.array("orders").size();
        View doctor = row(day, "李医生", null);
        // The day list's button reads "预约" for this doctor.
        assertEquals("预约", ((TextView) doctor.findViewById(R.id.btn_order)).getText().toString());
        doctor.findViewById(R.id.btn_order).performClick();
        agree(); // the card payment notice
        assertEquals(orders + 1, server.store.array("orders").size());
        JsonObject booked = server.store.array("orders").get(orders).getAsJsonObject();
        assertEquals("d2", booked.get("doctorNo").getAsString());
        assertEquals("P1502", booked.get("patientNo").getAsString());
        Intent pay = StartApp.started();
        assertEquals(OrderDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the new order's number as "payId".
        assertEquals(booked.get("orderNo").getAsString(), pay.getStringExtra("payId"));
        // its detail, as the list of all orders opens it, names the doctor's hospital
        Activity detail = OldDetailsCardsTest.open(OrderDetailsNewActivity.class, OldDetailsCardsTest.listed(2, booked.get("orderNo").getAsString()).putExtra("patientno", "P1502"));
        // The detail must name the hospital the doctor belongs to.
        assertEquals("示例中医门诊部", ((TextView) detail.findViewById(R.id.tv_org)).getText().toString());
    }

    @Test
    public void searchThenTapOpensTheTappedHospitalAndDoctor() throws Exception {
        StartApp.settle(); // the hospitals the app loads at its start
        Activity hospitals = Robolectric.buildActivity(SelectOrgActivity.class).setup().visible().get();
        ((TextView) hospitals.findViewById(R.id.edt_search)).setText("中医");
        ((ListView) hospitals.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Typing filters the list, so item 0 is the first hospital that matches.
        assertEquals("示例中医门诊部", ((OrganizationBean) StartApp.started().getSerializableExtra("Org")).getName());
        // tv_switch moves from hospital search to doctor search.
        hospitals.findViewById(R.id.tv_switch).performClick();
        Activity doctors = Robolectric.buildActivity(SelectDocActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        ((TextView) doctors.findViewById(R.id.edt_search)).setText("李");
        ((ListView) doctors.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // The doctor search is filtered the same way, and the tapped doctor's name is passed as
        // "Doctorname".
        assertEquals("李医生", StartApp.started().getStringExtra("Doctorname"));
    }

    @Test
    public void hospitalPickerListsHospitalsOnlyAfterTheDayListOpenedTwice() throws Exception {
        StartApp.settle();
        // The first ActAppointment is built and then dropped; only the second is used.
        Robolectric.buildActivity(ActAppointment.class).setup().visible().get();
        Activity day = Robolectric.buildActivity(ActAppointment.class).setup().visible().get();
        StartApp.settle();
        day.findViewById(R.id.ll_department).performClick();
        // rows() joins the popup list's rows. The all-departments entry must occur once, with
        // equal first and last index; an absent entry also gives -1 for both.
        String departments = OldOrderJobsTest.rows(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()));
        assertEquals(departments, departments.indexOf("所有科室"), departments.lastIndexOf("所有科室"));
        String listed = OldOrderJobsTest.rows((ListView) Robolectric.buildActivity(SelectOrgActivity.class).setup().visible().get().findViewById(R.id.listview));
        // The hospital list shows the hospitals and no all-campuses entry.
        assertTrue(listed, listed.contains("示例中医门诊部") && !listed.contains("所有院区"));
    }

    @Test
    public void bookAtHospitalPicksDepartmentDayAndDoctor() throws Exception {
        login(); // P1501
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
        // After choosing the department and tomorrow, the first visit listed is d2's.
        assertEquals("李医生", hospital.appointments.get(0).getDoctorName());
        int orders = server.store.array("orders").size();
        hospital.appointmentAdapter.getView(0, null, (ListView) hospital.findViewById(R.id.listview)).findViewById(R.id.btn_order).performClick();
        // Confirms the card payment notice that booking shows.
        agree();
        JsonObject booked = server.store.array("orders").get(orders).getAsJsonObject();
        assertEquals("P1501", booked.get("patientNo").getAsString());
        assertEquals("d2", booked.get("doctorNo").getAsString());
        assertEquals(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.dateAfterDays(1), booked.get("registrationTime").getAsString());

        // opened again, it lists all departments' doctors
        OrgAppointment again = Robolectric.buildActivity(OrgAppointment.class, intent).setup().visible().get();
        StartApp.settle();
        // A second OrgAppointment built from the same intent lists all departments' doctors, not
        // just the department picked before.
        assertEquals("李医生", again.appointments.get(0).getDoctorName());
    }

    @Test
    public void doctorSearchOffersTheDoctorsToBook() throws Exception {
        Activity hospitals = Robolectric.buildActivity(SelectOrgActivity.class).setup().visible().get();
        hospitals.findViewById(R.id.tv_switch).performClick();
        Activity doctors = Robolectric.buildActivity(SelectDocActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        ListView list = doctors.findViewById(R.id.listview);
        // Adapter item 1 is the doctor d2.
        assertEquals("李医生", ((DoctorBaseInfoBean) list.getAdapter().getItem(1)).getDoctorname());
        list.performItemClick(null, 1, 1);
        ActAppoinmentDetailNew detail = Robolectric.buildActivity(ActAppoinmentDetailNew.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertEquals("d2", detail.appointments.get(0).getYsbm()); // its visits
    }

    @Test
    public void specialBookingListsTheHalfDaysTimes() throws Exception {
        login();
        // The special-booking button on the doctor's afternoon row, two days ahead.
        row(dayList(2), "王医生", "下午").findViewById(R.id.btn_special_order).performClick();
        Activity times = Robolectric.buildActivity(YuYueTimeActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        ListView list = times.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount()); // 14:00-17:00, one an hour
        com.share.kouxiaoer.model.YuYueTime last = (com.share.kouxiaoer.model.YuYueTime) list.getAdapter().getItem(2);
        assertEquals("1", last.getSl()); // five numbers over three hours: 2, 2, 1
        // The visit's time, as its caller hands it; the screen's own words are blank literals in the first commit.
        com.share.kouxiaoer.model.AppointmentBean visit = (com.share.kouxiaoer.model.AppointmentBean) times.getIntent().getSerializableExtra("AppointmentBean");
        // The time view shows the visit's jzrq from the AppointmentBean extra.
        assertEquals(visit.getJzrq(), ((TextView) times.findViewById(R.id.time)).getText().toString());
    }

    /** The text of the latest toast, which shows a layout of its own. */
    static String toast() {
        // Searches the toast's own layout for its first TextView.
        return StartApp.find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString();
    }

    static void agree() throws Exception {
        // Settles so the dialog is shown, presses its positive button, then settles again for the
        // request that the press starts.
        StartApp.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
    }

    /** Logs in on the new login screen with the stand-in's SMS code: the account's first card (P1501) is the older screens' patient. */
    void login() throws Exception {
        // Signs in by SMS code with the seeded phone.
        StartApp.login(PHONE);
    }

    /** Logs in on the older ActLogin with a card number and the account's password. */
    void oldLogin(String patientNo) throws Exception {
        // Every seeded card logs in with the same account password.
        StartApp.oldLogin(patientNo, "pw15");
    }

    /** The hospital's day list as SelectToOrderNewActivity opens it: 王医生's afternoon that day, for the card. */
    Activity bookAtHospital(int day, String patientNo) throws Exception {
        // The same extras the hospital list passes, for the children's hospital.
        Intent intent = new Intent(app, com.share.kouxiaoer.bespesk.RegisterToOrgActivity.class)
                .putExtra("orgId", "org1").putExtra("orgName", "示例儿童医院");
        Activity hospital = Robolectric.buildActivity(com.share.kouxiaoer.bespesk.RegisterToOrgActivity.class, intent).setup().visible().get();
        StartApp.settle();
        ViewGroup days = hospital.findViewById(R.id.date_recyclerview);
        ((ViewGroup) days.getChildAt(0)).getChildAt(day).performClick();
        StartApp.settle();
        // The afternoon time range is clicked by its text.
        clickText(hospital, "14:00 - 17:00 预约");
        chooseCard(patientNo);
        return hospital;
    }

    /** ActAppointment opened cold, on the day after today's. */
    ActAppointment dayList(int day) throws Exception {
        // Built with no extras, as when the screen is opened cold.
        ActAppointment list = Robolectric.buildActivity(ActAppointment.class).setup().visible().get();
        StartApp.settle();
        android.widget.GridView dates = list.findViewById(R.id.gd_date);
        // The grid's child and position use the same index, so day 1 is the second cell.
        dates.performItemClick(dates.getChildAt(day), day, day);
        StartApp.settle();
        return list;
    }

    /** The doctor's row (of that half-day) in the day list. */
    View row(ActAppointment list, String doctor, String half) {
        // Scans from row 0 until the doctor matches and, when half is given, the half-day as well;
        // a pair not in the list runs past the end and throws IndexOutOfBoundsException.
        int row = 0;
        while (!list.appointments.get(row).getDoctorName().equals(doctor) || half != null && !half.equals(list.appointments.get(row).getSwxw())) row++;
        // The row is built straight from the adapter, so it need not be on screen.
        return list.appointmentAdapter.getView(row, null, (ListView) list.findViewById(R.id.listview));
    }

    ActAppoinmentDetailNew detail(String doctorId) throws Exception {
        AppointmentBean doctor = new AppointmentBean();
        doctor.setYsbm(doctorId);
        Intent intent = new Intent(app, ActAppoinmentDetailNew.class).putExtra("bean", doctor);
        // The detail screen is built from a bean carrying only the doctor code, then settled so
        // its visits are loaded.
        ActAppoinmentDetailNew activity = Robolectric.buildActivity(ActAppoinmentDetailNew.class, intent).setup().visible().get();
        StartApp.settle();
        return activity;
    }

    /** The numbers left on the doctor's first visit. */
    int visitsLeft(ActAppoinmentDetailNew detail) {
        // Visit 0 is the first one listed; getSysl() is the count still left on it.
        return detail.appointments.get(0).getSysl();
    }

    static void clickText(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        // On failure the message lists every text on the screen.
        assertNotNull("no '" + text + "' in\n" + texts(activity), view);
        view.performClick();
        StartApp.settle();
    }

    /** The day list's section title above the row that shows the text. */
    static String section(Activity hospital, String text) {
        ListView doctors = hospital.findViewById(R.id.doctors_list);
        String title = null;
        // Walks the rows in order, with title remembering the last visible title seen, and returns
        // it at the first row that holds the text.
        for (int i = 0; i < doctors.getChildCount(); i++) {
            TextView rowTitle = doctors.getChildAt(i).findViewById(R.id.tv_title);
            if (rowTitle.getVisibility() == View.VISIBLE) title = rowTitle.getText().toString();
            if (find(doctors.getChildAt(i), text) != null) return title;
        }
        // No row holds the text, so the error lists the screen's texts.
        throw new AssertionError("no '" + text + "' in\n" + texts(hospital));
    }

    static View find(View view, String text) {
        // contentEquals compares characters only, so styled text still matches; the walk is
        // depth-first and the first match wins.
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
        // Each row is a TextView ending with a patient number; a card that is not listed runs i
        // past the last child, and getText then throws NullPointerException.
        int i = 0;
        while (!((TextView) rows.getChildAt(i)).getText().toString().endsWith(patientNo)) i++;
        rows.performItemClick(rows.getChildAt(i), i, i);
        // Picking the card books or opens what the dialog was shown for; the caller reads the
        // started intent afterwards.
        StartApp.settle();
    }

    /** Books the first visit for the patient's card. */
    void book(ActAppoinmentDetailNew detail, String patientNo) throws Exception {
        ListView list = detail.findViewById(R.id.listview);
        // Child 1 is the first visit row below the header.
        list.getChildAt(1).findViewById(R.id.btn_book).performClick();
        chooseCard(patientNo);
    }

    static ListView find(View view) {
        // A depth-first walk that returns the first ListView found, or null when there is none.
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
            // Linear search by orderNo that throws AssertionError when nothing matches, instead of
            // returning null.
            if (orderNo.equals(e.getAsJsonObject().get("orderNo").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderNo);
    }

    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        // StartApp.texts appends every text in the window's view tree to out.
        StartApp.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }
}

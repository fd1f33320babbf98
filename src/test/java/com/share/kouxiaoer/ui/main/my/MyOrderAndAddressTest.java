/*
 * Robolectric tests that build the My screens against the shared in-process BackendServer and read
 * their list fields and its store to check the results. setUp puts the user "u-cfixc" into the
 * server's store before logging in as that account. The tests then seed more data straight into
 * the store or through a server handler, launch an activity, and call StartApp.settle after each
 * step that loads data. StartApp.enableClicks is called again before the clicks that follow an
 * earlier one. StartApp.started hands back the intent a click launched, and the next activity is
 * built from it.
 */
package com.share.kouxiaoer.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.area.CityActivity;
import com.share.kouxiaoer.ui.area.ProvinceActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.view.dialog.YesNoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * My orders by type, of the account's own patients, the address list (delete by long
 * press) and binding a hospital card found by name and ID number, the area pickers, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderAndAddressTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-cfixc");
        user.addProperty("phone", "13900000009");
        // The user record is in the store before loginAs runs, so the login finds the account.
        server.store.users.put("u-cfixc", user);
        StartApp.loginAs("u-cfixc");
    }

    @Test
    public void orderTabsListTheAccountsOrdersOfTheirType() throws Exception {
        // The account holds the seeded patient 小明; another account's patient has a package order.
        JsonArray cards = new JsonArray();
        // Only P0001 is bound to this account, and the seeded orders that belong to it are the
        // nine counted below.
        cards.add(MyTabJobsTest.card("P0001", "小明", "88000001"));
        server.store.cards.put("u-cfixc", cards);
        JsonArray others = new JsonArray();
        others.add(MyTabJobsTest.card("P-other", "小刚", "88000009"));
        server.store.cards.put("u-other", others);
        // The Gson deepCopy lets the new order's orderNo and patientNo change without altering the
        // seeded TC20260001 record.
        JsonObject other = server.store.find("orders", "orderNo", "TC20260001").deepCopy();
        other.addProperty("orderNo", "TC-other");
        other.addProperty("patientNo", "P-other");
        // The copied order belongs to a patient of "u-other". If the list were not limited to this
        // account's patients, it would show ten orders instead of nine.
        server.store.array("orders").add(other);

        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app, MyOrderActivity.class)).setup().visible().get();
        StartApp.settle();
        MyOrderContentFragment all = (MyOrderContentFragment) activity.mFragments.valueAt(0);
        // Nine rather than ten shows the other account's package order was left out.
        assertEquals(9, all.orders.size()); // 小明's nine orders
        for (int i = 0; i < all.orders.size(); i++) {
            assertEquals("P0001", all.orders.get(i).getPatientNo());
        }

        // Changing the page makes that tab's fragment load its own list, so a settle follows
        // before it is read.
        activity.viewpager.setCurrentItem(1); // 挂号
        StartApp.settle();
        MyOrderContentFragment guahao = (MyOrderContentFragment) activity.mFragments.valueAt(1);
        // This guards against an empty list, which would let the type loop below pass without
        // checking anything.
        assertTrue(guahao.orders.size() > 0);
        for (int i = 0; i < guahao.orders.size(); i++) {
            assertEquals("2", guahao.orders.get(i).getTypeId());
        }
        assertTrue(activity.orderTabs.get(1).isChecked());
    }

    @Test
    public void longPressDeletesTheAddressOnTheServer() throws Exception {
        JsonObject add = new JsonObject();
        add.addProperty("code", "app.addUserAddr");
        add.addProperty("userId", "u-cfixc");
        add.addProperty("name", "张三");
        add.addProperty("phone", "13900000009");
        add.addProperty("area", "440106");
        add.addProperty("street", "幸福街8号");
        // The address is added through the server handler rather than the UI, so the screen opens
        // with exactly one entry.
        server.handler("app.addUserAddr").handle(add);

        AddressManagementActivity activity = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent(app, AddressManagementActivity.class)).setup().visible().get();
        StartApp.settle();
        assertEquals(1, activity.addresses.size());
        // The server turns the area id sent above into this full area text.
        assertEquals("广东省广州市天河区", activity.addresses.get(0).getAreaAddr());

        // The listener is called directly with a null row view, at position 0.
        activity.lv_address.getOnItemLongClickListener().onItemLongClick(activity.lv_address, null, 0, 0);
        StartApp.settle();
        YesNoDialog dialog = null;
        // This keeps the last showing YesNoDialog. If none is found, dialog stays null and the
        // click below throws a NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof YesNoDialog && d.isShowing()) dialog = (YesNoDialog) d;
        }
        StartApp.enableClicks();
        dialog.btnYes.performClick();
        StartApp.settle();

        JsonObject list = new JsonObject();
        list.addProperty("userId", "u-cfixc");
        // The deletion is checked in two places: on the server through its getUserAddr handler,
        // and in the screen's own list.
        assertEquals(0, ((JsonArray) server.handler("app.getUserAddr").handle(list)).size());
        assertEquals(0, activity.addresses.size());
    }

    @Test
    public void bindCardFindsThePatientAndBindsItWithTheSmsCode() throws Exception {
        // 小红, a patient of the hospital's records bound to no account.
        BindCardAuthenticationActivity activity = Robolectric.buildActivity(BindCardAuthenticationActivity.class,
                new Intent(app, BindCardAuthenticationActivity.class)).setup().visible().get();
        StartApp.settle();
        activity.et_authentication_a_name.setText("小红");
        // The patient is looked up by name and ID number, and exactly one match is expected.
        activity.et_authentication_a_id_card_no.setText("440106201803040022");
        next(activity);
        assertEquals(1, activity.patients.size());
        activity.lv_b_identity_info.getOnItemClickListener().onItemClick(activity.lv_b_identity_info, null, 0, 0);
        next(activity);
        // The code the server produced for the patient's phone is read from its store.
        String code = server.store.smsCodes.get("13700002002");
        // The wrong code is picked so it never equals the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        activity.et_sms_code.setText("000000".equals(code) ? "111111" : "000000");
        next(activity);
        // String.valueOf turns a missing entry (no cards yet) into "null", so this check also
        // holds before any card exists.
        assertFalse(String.valueOf(server.store.cards.get("u-cfixc")).contains("小红"));
        activity.et_sms_code.setText(code);
        next(activity);
        assertTrue(server.store.cards.get("u-cfixc").toString().contains("\"xm\":\"小红\""));
    }

    @Test
    public void areaPickersOpenTheChildrenOfThePickedArea() throws Exception {
        ProvinceActivity provinces = Robolectric.buildActivity(ProvinceActivity.class,
                new Intent(app, ProvinceActivity.class)).setup().visible().get();
        StartApp.settle();
        assertEquals("广东省", provinces.areas.get(0).getName());
        StartApp.enableClicks();
        provinces.lv_province.getOnItemClickListener().onItemClick(provinces.lv_province, null, 0, 0);
        // The picked province travels in this intent, which the city screen is built from.
        Intent next = StartApp.started();
        assertEquals(CityActivity.class.getName(), next.getComponent().getClassName());
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, next).setup().visible().get();
        StartApp.settle();
        assertEquals(1, cities.areas.size());
        assertEquals("广州市", cities.areas.get(0).getName());
    }

    /**
     * Each step of the bind flow is the same sequence: re-enable clicks, press next, then wait for
     * the server round trip.
     */
    static void next(BindCardAuthenticationActivity activity) throws Exception {
        StartApp.enableClicks();
        activity.btn_next.performClick();
        StartApp.settle();
    }
}

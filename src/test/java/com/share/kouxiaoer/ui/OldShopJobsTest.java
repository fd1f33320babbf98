/*
 * Drives the older address, wallet, recharge, goods-type, goods and cart screens under Robolectric
 * against the shared BackendServer. It checks both what the screens show and what ends up in the
 * server's store or the local DBUnit cart. setUp signs a user in through OldOrderJobsTest.signIn
 * before every test. Each next screen is built from the Intent that StartApp.started() returns
 * after a click, so a test moves from screen to screen in the order a user would. Tests that seed
 * or change shared data (extra goods types, a replaced goods list, a recharge's status, cart rows)
 * put it back or neutralise it before they end.
 */
package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.db.DBUnit;
import com.share.kouxiaoer.model.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.OrderDetailArea;

/** The older shop, wallet and address screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldShopJobsTest {
    /**
     * Assigned afresh in setUp; its store is read and edited directly, both to seed data and to
     * check what the screens sent.
     */
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        // newAppAddresses queries "u-i17" directly, so the address test only holds if this sign-in
        // acts as that same user.
        OldOrderJobsTest.signIn(server);
    }

    /**
     * Reads the address list straight from the "app.getUserAddr" handler, not through any screen,
     * so the address test can confirm the server side of an add and a delete; the cast expects the
     * handler to answer with a JsonArray.
     */
    JsonArray newAppAddresses() throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("userId", "u-i17");
        return (JsonArray) server.handler("app.getUserAddr").handle(req);
    }

    /** Picks the first entry of the area picker's list on each level down to a street. */
    static void pickArea() throws Exception {
        // Four levels, each answered with item 0 of the newest dialog; the address test expects
        // the result to read 广东省广州市天河区石牌街道, so the seeded area data must keep those as the first
        // entries.
        for (int level = 0; level < 4; level++) {
            // Settling before reading getLatestAlertDialog lets the next level's picker appear
            // first.
            StartApp.settle();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(picker).clickOnItem(0);
        }
        // A last settle lets the final pick reach the form before its fields are filled.
        StartApp.settle();
    }

    @Test
    public void addressAddedOnOlderScreensIsListedAndDeleted() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("patientno", "P0001");
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class, open).setup().visible();
        StartApp.settle();
        ListView rows = list.get().findViewById(R.id.list_address);
        // The test compares counts rather than fixed numbers, so it holds whatever addresses the
        // store already has for this user.
        int before = rows.getAdapter().getCount();
        list.get().findViewById(R.id.add_address).performClick();
        // Robolectric does not launch started activities itself, so the form is built here from
        // the Intent the add button started.
        Intent add = StartApp.started();
        AddressManageActivity form = Robolectric.buildActivity(AddressManageActivity.class, add).setup().visible().get();
        form.findViewById(R.id.item_area).performClick();
        pickArea();
        ((EditText) form.findViewById(R.id.manage_name)).setText("李四");
        ((EditText) form.findViewById(R.id.manage_phone)).setText("13800000009");
        ((EditText) form.findViewById(R.id.manage_address)).setText("幸福路1号");
        ((EditText) form.findViewById(R.id.manage_zipcode)).setText("510000");
        form.findViewById(R.id.save_address).performClick();
        StartApp.settle();
        // A successful save closes the form; if the save fails the form stays open and this check
        // fails.
        assertTrue(form.isFinishing());

        // Pausing and resuming the list, as on coming back from the form, is what should bring in
        // the new row; the same ListView is read again afterwards.
        list.pause().resume();
        StartApp.settle();
        assertEquals(before + 1, rows.getAdapter().getCount());
        String shown = OldOrderJobsTest.rows(rows);
        // The shown address is the four picked area names joined with the street line typed into
        // the form.
        assertTrue(shown, shown.contains("李四") && shown.contains("广东省广州市天河区石牌街道幸福路1号"));
        assertTrue(newAppAddresses().toString().contains("幸福路1号"));

        // The new row sits at index before, the end of the list; clicking it reopens
        // AddressManageActivity for that address, which offers delete.
        rows.performItemClick(null, before, before);
        AddressManageActivity edit = Robolectric.buildActivity(AddressManageActivity.class, StartApp.started()).setup().visible().get();
        edit.findViewById(R.id.delete_address).performClick();
        StartApp.settle();
        list.pause().resume();
        StartApp.settle();
        // Back to the starting count on screen, and the next line checks the server no longer
        // holds the street line either.
        assertEquals(before, rows.getAdapter().getCount());
        assertTrue(!newAppAddresses().toString().contains("幸福路1号"));
    }

    @Test
    public void walletShowsBalanceAndRechargeIsAnsweredUnpaid() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyPurseActivity.class).putExtra("patientno", "P0001");
        MyPurseActivity purse = Robolectric.buildActivity(MyPurseActivity.class, open).setup().visible().get();
        StartApp.settle();
        TextView balance = purse.findViewById(R.id.my_balance_sum);
        // The balance starts at "0.00" followed by the yuan string formatted with an empty
        // argument, so there must be no paid recharge yet.
        assertEquals("0.00" + purse.getString(R.string.yuan, ""), balance.getText().toString());
        purse.findViewById(R.id.recharge).performClick();
        ReChargeActivity recharge = Robolectric.buildActivity(ReChargeActivity.class, StartApp.started()).setup().visible().get();
        ((RadioButton) recharge.findViewById(R.id.money_50)).setChecked(true);
        recharge.findViewById(R.id.pay_now).performClick();
        StartApp.settle();
        // The server answers the recharge as unpaid, so the screen shows recharge_failure; the
        // text is read from the toast's own toast_message view.
        assertEquals(recharge.getString(R.string.recharge_failure),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // The last entry of "recharges" is taken as the one just made, since it is read straight
        // after paying.
        JsonObject made = server.store.array("recharges").get(server.store.array("recharges").size() - 1).getAsJsonObject();
        assertEquals("50.00", made.get("orderAmount").getAsString());
        assertEquals(OrderDetailArea.UNPAID, made.get("orderStatus").getAsInt());

        // Paid by the test's own hand: the wallet shows it.
        made.addProperty("orderStatus", OrderDetailArea.PAID);
        // A fresh wallet screen is built instead of resuming the first one, so the balance is
        // fetched again and now counts the 50.00 recharge marked PAID.
        MyPurseActivity again = Robolectric.buildActivity(MyPurseActivity.class, open).setup().visible().get();
        StartApp.settle();
        assertEquals("50.00" + purse.getString(R.string.yuan, ""), ((TextView) again.findViewById(R.id.my_balance_sum)).getText().toString());
        // Set to CANCELLED instead of removed, leaving the record in "recharges" but no longer
        // PAID.
        made.addProperty("orderStatus", OrderDetailArea.CANCELLED);
    }

    /** Opens the goods type list, a type's goods, and one goods' detail, as a user taps through. */
    ActPeronalOrderDetail openGoods() throws Exception {
        ActPersonalOrderType types = Robolectric.buildActivity(ActPersonalOrderType.class).setup().visible().get();
        StartApp.settle();
        ListView typeList = types.findViewById(R.id.listview);
        String shown = OldOrderJobsTest.rows(typeList);
        // Both seeded type names must be listed before one is opened.
        assertTrue(shown, shown.contains("母婴用品") && shown.contains("儿童营养"));
        // Position 1 is the second type; its grid must hold "婴儿湿巾" but not "维生素D滴剂", showing the
        // goods are filtered by type.
        typeList.performItemClick(null, 1, 1);
        ActPersonalOrder goods = Robolectric.buildActivity(ActPersonalOrder.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        GridView grid = goods.findViewById(R.id.gridview);
        StringBuilder out = new StringBuilder();
        // Each cell is built through the adapter rather than read from the grid's children, so
        // cells that are not laid out are still checked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            OldOrderJobsTest.rowTexts(grid.getAdapter().getView(i, null, grid), out);
        }
        assertTrue(out.toString(), out.toString().contains("婴儿湿巾") && !out.toString().contains("维生素D滴剂"));
        // The first cell opens the detail screen that the callers expect to be "婴儿湿巾".
        grid.performItemClick(null, 0, 0);
        ActPeronalOrderDetail detail = Robolectric.buildActivity(ActPeronalOrderDetail.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        return detail;
    }

    @Test
    public void personalOrdersListByTypeAndOpenOne() throws Exception {
        ActPeronalOrderDetail detail = openGoods();
        assertEquals("婴儿湿巾", ((TextView) detail.findViewById(R.id.tv1)).getText().toString());
        // The price shows as the float text "15.0"; the cart test relies on it, as two of these
        // sum to 30.0.
        assertEquals("15.0", ((TextView) detail.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void goodsTypesPulledDownWhileTheNextPageLoadsAreListedOnce() throws Exception {
        JsonArray types = server.store.array("goodsTypes");
        // The seeded size marks where the ten added types start, so the finally block can trim
        // exactly those.
        int seeded = types.size();
        for (int i = 1; i <= 10; i++) { // twelve types: two pages of ten
            JsonObject type = new JsonObject();
            type.addProperty("ID", "T37-" + i);
            type.addProperty("Name", "分类" + i);
            types.add(type);
        }
        try {
            ActPersonalOrderType screen = Robolectric.buildActivity(ActPersonalOrderType.class).setup().visible().get();
            StartApp.settle();
            ListView list = screen.findViewById(R.id.listview);
            // The list's last adapter row is its footer; it is built through the adapter, so it
            // exists even if it is not laid out.
            TextView more = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list); // the list's foot
            assertEquals("查看更多", more.getText().toString());
            more.performClick();
            // The clock moves 499 ms and exactly one queued task runs, which the next comment
            // takes to be the next page's request; idling further could deliver that page before
            // the pull below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
            shadowOf(Looper.getMainLooper()).runOneTask(); // the next page is asked for
            long t = SystemClock.uptimeMillis(); // and the list pulled down before it arrives
            // A drag from y 10 to y 400 over 100 ms is the pull-down that asks for the first page
            // again.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
            // Thread.sleep passes real time rather than looper time, so work off the main thread
            // can finish; settle then delivers both answers.
            Thread.sleep(500); // the next page's answer comes in, then the first page again
            StartApp.settle();
            String shown = OldOrderJobsTest.rows(list);
            assertTrue(shown, shown.contains("分类10"));
            // indexOf equal to lastIndexOf means "母婴用品" appears once; if the first page were
            // appended after page two came in, it would appear twice.
            assertEquals(shown, shown.indexOf("母婴用品"), shown.lastIndexOf("母婴用品"));
        } finally {
            // The added types were appended at the end, so removing at index seeded until the size
            // is back drops only those ten.
            while (types.size() > seeded) {
                types.remove(seeded);
            }
        }
    }

    @Test
    public void goodsPutInTheCartAreKeptAndSummed() throws Exception {
        ActPeronalOrderDetail detail = openGoods();
        detail.findViewById(R.id.btn_submit).performClick();
        // The first submit shows a dialog that must be dismissed before the button is tapped
        // again.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        detail.findViewById(R.id.btn_submit).performClick();
        // Two taps on the same goods keep one "G1" entry with a count of 2 rather than two
        // entries.
        assertEquals(2, DBUnit.getInstance().getCount("G1"));
        ActShopCart cart = Robolectric.buildActivity(ActShopCart.class).setup().visible().get();
        StartApp.settle();
        // Worked sum: 2 × 15.0 = 30.0.
        assertEquals("总价：30.0", ((TextView) cart.findViewById(R.id.tv_sum_money)).getText().toString());
        assertEquals("件数：2", ((TextView) cart.findViewById(R.id.tv_sum_num)).getText().toString());
        // Removes the cart entry so later tests start without G1 in the local database.
        DBUnit.getInstance().delete("G1");
    }

    @Test
    public void goodsTheShopNoLongerHoldsAreRefusedAndStayInTheCart() throws Exception {
        openGoods().findViewById(R.id.btn_submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        JsonArray sold = server.store.array("goods");
        // A deep copy is edited so that the original array stays intact and can be put back in the
        // finally block.
        JsonArray left = sold.deepCopy();
        left.remove(0); // the shop has stopped selling G1 since it went into the cart
        // JsonObject.add replaces an existing "goods" member, so the copy without G1 takes its
        // place; the finally block puts the original back the same way.
        server.store.seed.add("goods", left);
        try {
            // The cart's title-bar right image leads to the order screen, whose Intent is read
            // next.
            OldDetailsCardsTest.tap(OldDetailsCardsTest.open(ActShopCart.class, new Intent()).findViewById(R.id.title_right_img));
            ActMakeOrder order = OldDetailsCardsTest.open(ActMakeOrder.class, StartApp.started());
            OldDetailsCardsTest.tap(order.findViewById(R.id.btn_submit));
            assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
            // The refused order keeps the order screen open, and the next line checks the cart
            // still holds the one G1.
            assertFalse(order.isFinishing());
            assertEquals(1, DBUnit.getInstance().getCount("G1"));
        } finally {
            server.store.seed.add("goods", sold);
            DBUnit.getInstance().delete("G1");
        }
    }
}

/*
 * Opens every kind of order-detail screen with the Intent the order list builds, then drives taps,
 * yes/no dialogs and pay events. Each test checks what the screen shows and the order records held
 * in the BackendServer store. Tests often edit a stored order's JSON in place, before or after
 * opening a screen, to put it in the state under test. The helpers build on each other: open and
 * tap both end in StartApp.settle, so assertions run after the screen's queued work. Dialog
 * helpers find the topmost yes or yes/no dialog and answer it, which lets a test walk a
 * confirm-then-result sequence with two calls to yes().
 */
package com.share.kouxiaoer.ui.main.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.view.dialog.YesDialog;
import com.share.kouxiaoer.view.dialog.YesNoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.event.EventBusHelper;
import backend.BackendServer;
import backend.OrderDetailArea;

/**
 * The order details of each order type, opened as the order list opens them, against
 * the backend stand-in: what the screen shows and what its actions change on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        // enableClicks is also called inside tap before every click, so each click in a test runs
        // with clicks enabled, not just the first one.
        server = BackendServer.shared();
        StartApp.enableClicks();
    }

    /** The list's Intent: orderNo and patientName extras. */
    <T extends Activity> T open(Class<T> screen, String orderNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderNo", orderNo).putExtra("patientName", "小明");
        // setup() runs create, start and resume, and visible() attaches the window. Without the
        // window, isShown() in findText would be false for every view.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        StartApp.settle();
        return activity;
    }

    /**
     * Linear scan of the "orders" array by orderNo. It returns the stored JsonObject itself, so
     * addProperty on the result changes the order the server sees. An order number that is not
     * present throws AssertionError, which fails the test with that message.
     */
    JsonObject order(String orderNo) {
        for (JsonElement e : server.store.array("orders")) {
            if (orderNo.equals(e.getAsJsonObject().get("orderNo").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderNo);
    }

    int status(String orderNo) {
        // getAsInt throws if the order has no orderStatus field.
        return order(orderNo).get("orderStatus").getAsInt();
    }

    /**
     * Gathers every text under the decor view into one string, which tests search with contains
     * rather than reading a particular view.
     */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        StartApp.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void tap(View view) throws Exception {
        StartApp.enableClicks();
        view.performClick();
        StartApp.settle();
    }

    /** Taps the text that reads exactly so (e.g. the title bar's "取消订单"). */
    static void tapText(View root, String text) throws Exception {
        View found = findText(root, text);
        assertTrue("no " + text, found != null);
        tap(found);
    }

    static View findText(View view, String text) {
        // A match needs exactly the same characters (contentEquals also accepts a Spanned
        // CharSequence) and a shown view, so hidden copies of the same text are skipped. The
        // search is depth-first in child order, and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The last yes / yes-no dialog shown and still showing. */
    static Dialog dialog() {
        // getShownDialogs lists dialogs in the order they were shown. Walking backwards finds the
        // newest one; dismissed dialogs and any other dialog class are skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if ((d instanceof YesDialog || d instanceof YesNoDialog) && d.isShowing()) return d;
        }
        throw new AssertionError("no dialog");
    }

    /** Answers the dialog on top with its yes button; returns its text. */
    static String yes() throws Exception {
        Dialog dialog = dialog();
        String text;
        // A yes/no dialog keeps its message in tv_content, and a single-button dialog keeps it in
        // tv_title. The text is read before the tap, because tapping yes can dismiss the dialog or
        // open the next one.
        if (dialog instanceof YesNoDialog) {
            text = ((YesNoDialog) dialog).tv_content.getText().toString();
            tap(((YesNoDialog) dialog).btnYes);
        } else {
            text = ((YesDialog) dialog).tv_title.getText().toString();
            tap(((YesDialog) dialog).btnYes);
        }
        return text;
    }

    @Test
    public void wuliuShowsDeliveryAndOpensItsMedicineOrder() throws Exception {
        OrderDetailWuliuActivity activity = open(OrderDetailWuliuActivity.class, "WL20260001");
        assertEquals("快递送药", activity.tv_type.getText().toString());
        assertEquals("张三", activity.tv_consignee.getText().toString());
        // Tapping the medicine order number starts the medicine detail screen with that order's
        // number as the orderNo extra, which started() returns for checking.
        tap(activity.tv_yaopin_order_no);
        Intent next = StartApp.started();
        assertEquals(OrderDetailYaopinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YP20260001", next.getStringExtra("orderNo"));
    }

    @Test
    public void taocanPaidInWechatShowsPaid() throws Exception {
        OrderDetailTaocanActivity activity = open(OrderDetailTaocanActivity.class, "TC20260001");
        assertTrue(texts(activity).contains("未支付"));
        // WeChat reports success once the provider took the money.
        order("TC20260001").addProperty("orderStatus", OrderDetailArea.PAID);
        // The store already marks the order paid when the pay event arrives; the event is matched
        // to this screen by its tag string. Compare unpaidOrderReportsPayFailure: the same code 0
        // there yields a failure dialog because the stored order is still unpaid. So the dialog
        // shown follows the stored status, not the event's code.
        EventBusHelper.getInstance().post(new PayEvent("pay_from_order_detail_taocan", 0, null));
        StartApp.settle();
        assertEquals("支付成功！", yes());
        String shown = texts(activity);
        assertTrue(shown, shown.contains("已支付"));
    }

    @Test
    public void unpaidOrderReportsPayFailure() throws Exception {
        open(OrderDetailYanghuActivity.class, "YH20260002");
        EventBusHelper.getInstance().post(new PayEvent("pay_from_order_detail_yanghu", 0, null));
        StartApp.settle();
        // The failure title starts with a fixed prefix, so startsWith is used and any detail after
        // it is ignored. The order's stored status must stay UNPAID.
        assertTrue(((YesDialog) dialog()).tv_title.getText().toString().startsWith("支付失败！"));
        assertEquals(OrderDetailArea.UNPAID, status("YH20260002"));
    }

    @Test
    public void yanghuRefundOfPaidOrder() throws Exception {
        // The order is set to PAID before opening, because a refund of an unpaid order is refused
        // (see refundOfUnpaidOrderShowsServersRefusal).
        order("YH20260001").addProperty("orderStatus", OrderDetailArea.PAID);
        OrderDetailYanghuActivity activity = open(OrderDetailYanghuActivity.class, "YH20260001");
        tap(activity.tv_refund);
        // The first yes() confirms the request; the store already reads REFUNDING after it. The
        // second yes() closes the success dialog, and the status line then shows the refunding
        // label.
        assertEquals("你确定申请退款吗？", yes());
        assertEquals(OrderDetailArea.REFUNDING, status("YH20260001"));
        assertEquals("申请退款成功!", yes());
        assertEquals("订单状态：退费中", activity.tv_status.getText().toString());
    }

    @Test
    public void guahaoCancelUnpaidRegistration() throws Exception {
        OrderDetailGuahaoActivity activity = open(OrderDetailGuahaoActivity.class, "GH20260001");
        tap(activity.btn_cancel);
        // The confirm text is not checked here. Only the stored CANCELLED status and the success
        // dialog that follows are asserted.
        yes();
        assertEquals(OrderDetailArea.CANCELLED, status("GH20260001"));
        assertEquals("订单取消成功!", yes());
    }

    @Test
    public void jianchaShowsLabOrder() throws Exception {
        OrderDetailJianchaActivity activity = open(OrderDetailJianchaActivity.class, "JC20260001");
        String shown = texts(activity);
        assertTrue(shown, shown.contains("血常规") && shown.contains("JC20260001"));
    }

    @Test
    public void liliaoCancelFromTitleBar() throws Exception {
        OrderDetailLiliaoActivity activity = open(OrderDetailLiliaoActivity.class, "LL20260001");
        // The cancel action sits in the title bar, so it is found by its exact visible text rather
        // than through a view field.
        tapText(activity.getWindow().getDecorView(), "取消订单");
        yes();
        assertEquals(OrderDetailArea.CANCELLED, status("LL20260001"));
    }

    @Test
    public void yaopinChoosesPharmacyDecoction() throws Exception {
        OrderDetailYaopinActivity activity = open(OrderDetailYaopinActivity.class, "YP20260001");
        tap(activity.tv_daijianyao);
        // Choosing pharmacy decoction is saved at once on the stored order as tisane = true.
        assertTrue(order("YP20260001").get("tisane").getAsBoolean());
    }

    @Test
    public void pharmacyDecoctionFeeIsAddedToTheTotal() throws Exception {
        OrderDetailYaopinActivity activity = open(OrderDetailYaopinActivity.class, "YP20260001");
        // Worked case from the seeded recipe: self decoction totals 68.00, and pharmacy decoction
        // adds the 10.00 fee for 68.00 + 10.00 = 78.00. Toggling back and forth checks that the
        // fee is removed and then added again, not added twice. The pay button must show the same
        // 78.00 as the total line.
        tap(activity.tv_daijianyao); // the seed's recipe: 68.00 and a 10.00 decoction fee
        tap(activity.tv_zijijianyao); // back to self decoction
        assertTrue(activity.tv_total.getText().toString(), activity.tv_total.getText().toString().contains("68.00"));
        tap(activity.tv_daijianyao); // and to the pharmacy's again
        assertTrue(activity.tv_total.getText().toString(), activity.tv_total.getText().toString().contains("78.00"));
        assertTrue(activity.btn_pay.getText().toString(), activity.btn_pay.getText().toString().contains("78.00"));
    }

    @Test
    public void zixunCancelFromTitleBar() throws Exception {
        OrderDetailZixunActivity activity = open(OrderDetailZixunActivity.class, "ZX20260001");
        tapText(activity.getWindow().getDecorView(), "取消订单");
        yes();
        assertEquals(OrderDetailArea.CANCELLED, status("ZX20260001"));
    }

    @Test
    public void refundOfUnpaidOrderShowsServersRefusal() throws Exception {
        OrderDetailJianchaActivity activity = open(OrderDetailJianchaActivity.class, "JC20260001");
        // After confirming, the refusal arrives as a single-button dialog whose tv_content carries
        // the server's message, and the stored status is left at UNPAID.
        tap(activity.tv_refund);
        yes();
        assertEquals("订单未支付，不能退款", ((YesDialog) dialog()).tv_content.getText().toString());
        assertEquals(OrderDetailArea.UNPAID, status("JC20260001"));
    }

    @Test
    public void expressFeeOfAPaidMedicineOrderIsRefunded() throws Exception {
        // The address is added straight through the server's app.addUserAddr handler for the
        // logged-in user's id, so the address picker opened later has an entry to pick.
        StartApp.login("13800003952");
        JsonObject address = new JsonObject();
        address.addProperty("userId", ((com.share.kouxiaoer.KXEApplication) RuntimeEnvironment.getApplication()).getStoredUserId());
        address.addProperty("name", "王五");
        address.addProperty("phone", "13800003952");
        address.addProperty("area", "440106");
        address.addProperty("street", "幸福街9号");
        server.handler("app.addUserAddr").handle(address);
        // A medicine order of its own, as the seed's, not yet sent.
        JsonObject medicine = order("YP20260001").deepCopy();
        // The copy drops every logistics field so it reads as not yet sent. Its orderNo, id and
        // recipel numbers all become the same new value, so it cannot be confused with the seeded
        // order.
        for (String f : new String[]{"logisticsOrderNo", "logisticsOrderStatus", "logisticsId", "addr"}) medicine.remove(f);
        for (String f : new String[]{"orderNo", "id", "recipelNo", "recipelNos"}) medicine.addProperty(f, "YP-kd1");
        medicine.addProperty("logisticsType", 1);
        // The copy is added to the store, so any change the server makes to that stored order is
        // visible through the local variable.
        server.store.array("orders").add(medicine);

        OrderDetailYaopinActivity detail = open(OrderDetailYaopinActivity.class, "YP-kd1");
        // Choosing express delivery asks for confirmation, then pickFirstEntry picks the first
        // address. After this the stored medicine order carries a logisticsOrderNo that the server
        // filled in, since it was removed above. That number is used to find the delivery order.
        tap(detail.tv_kuaidisongyao);
        tap(((YesNoDialog) dialog()).btnYes);
        com.share.kouxiaoer.ui.AppFaultsTest.pickFirstEntry(detail);
        // The user pays the medicine with the delivery (the provider takes the money).
        JsonObject delivery = order(medicine.get("logisticsOrderNo").getAsString());
        // Both the medicine order and its delivery order are marked paid directly in the store.
        medicine.addProperty("orderStatus", OrderDetailArea.PAID);
        delivery.addProperty("orderStatus", OrderDetailArea.PAID);

        // The screen is opened anew so it reads the paid statuses; the earlier instance still
        // shows the unpaid state.
        detail = open(OrderDetailYaopinActivity.class, "YP-kd1");
        assertTrue(detail.tv_kuaidi_refund.isEnabled());
        tap(detail.tv_kuaidi_refund);
        assertEquals("你确定申请退快递费吗？", yes());
        // Confirming the express-fee refund moves only the delivery order to REFUNDING. A fresh
        // screen then shows the express-fee refunding label.
        assertEquals(OrderDetailArea.REFUNDING, delivery.get("orderStatus").getAsInt());
        assertTrue(texts(open(OrderDetailYaopinActivity.class, "YP-kd1")).contains("退费中（快递费）"));
    }
}

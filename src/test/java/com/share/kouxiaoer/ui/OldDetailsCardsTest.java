package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.OrderDetailArea;
import cn.jpush.android.api.JPushInterface;

/** Older order details, shop orders and the card application, run as a new user. */
@RunWith(RobolectricTestRunner.class)
public class OldDetailsCardsTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
    }

    @After
    public void restore() {
        server.store.find("orders", "orderNo", "YP20260001").addProperty("tisane", false);
        server.store.find("orders", "orderNo", "YH20260001").addProperty("orderStatus", OrderDetailArea.UNPAID);
        JsonObject recipe = server.store.find("orders", "orderNo", "YP20260001");
        if (recipe.has("logisticsOrderNo")) { // the delivery a test chose
            server.store.array("orders").remove(server.store.find("orders", "orderNo", recipe.remove("logisticsOrderNo").getAsString()));
            for (String f : new String[]{"logistics", "logisticsOrderStatus", "addr", "expressPayId"}) recipe.remove(f);
            recipe.addProperty("logisticsType", 1);
        }
    }

    static void tap(View view) throws Exception {
        AppFaultsTest.tap(view);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().visible().get();
        StartApp.settle();
        return activity;
    }

    /** As ActOrderAllList opens an order of its list. */
    static Intent listed(int typeId, String orderNo) {
        return new Intent().putExtra("typeId", typeId).putExtra("payId", orderNo).putExtra("shareOrderId", orderNo)
                .putExtra("patientno", "P0001").putExtra("PayType", "0");
    }

    @Test
    public void registrationAndCheckDetailsOpenWithTheirDates() throws Exception {
        StartApp.login("13700002801");
        String registration = OldOrderJobsTest.texts(open(OrderDetailsNewActivity.class, listed(2, "GH20260001")));
        assertTrue(registration, registration.contains("12月20日") && registration.contains("号序：12"));
        String check = OldOrderJobsTest.texts(open(CheckOrderDetail.class, listed(7, "JC20260001")));
        assertTrue(check, check.contains("日期：2026-12-10") && check.contains("状态：待缴费") && check.contains("性别：男"));
    }

    /** The recipe order YP20260001 as tapping its push (JPush ID 2) opens it. */
    static PayActivity recipeFromItsPush() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "{\"ID\":\"2\"}"));
        StartApp.settle();
        return open(PayActivity.class, StartApp.started());
    }

    @Test
    public void recipeFromItsPushShowsTheSumAndKeepsTheBoilChoice() throws Exception {
        StartApp.login("13700002802");
        PayActivity pay = recipeFromItsPush();
        TextView sum = pay.findViewById(R.id.tv_sum_charge_num);
        assertTrue(sum.getText().toString(), sum.getText().toString().endsWith("68.00"));
        tap(pay.findViewById(R.id.cb_help_boil));
        assertTrue(sum.getText().toString(), sum.getText().toString().endsWith("78.00"));
        assertTrue(server.store.find("orders", "orderNo", "YP20260001").get("tisane").getAsBoolean());
    }

    @Test
    public void recipeDeliveryPicksAStoredAddressAndReopensWithIt() throws Exception {
        OldOrderJobsTest.signIn(server); // the account holding the recipe's patient P0001
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", "u-i17");
        stored.addProperty("name", "王五");
        stored.addProperty("area", "44010601");
        stored.addProperty("street", "快递路2号");
        stored.addProperty("def", true);
        server.handler("app.addUserAddr").handle(stored);
        try {
            PayActivity pay = recipeFromItsPush();
            assertTrue(pay.findViewById(R.id.transport_drug).isEnabled());
            tap(pay.findViewById(R.id.transport_drug));
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("广东省广州市天河区石牌街道快递路2号", ((TextView) pay.findViewById(R.id.item_address)).getText().toString());
            tap(pay.findViewById(R.id.item_address_view));
            String rows = OldOrderJobsTest.rows(open(MyAddressActivity.class, StartApp.started()).findViewById(R.id.list_address));
            assertTrue(rows, rows.contains("王五") && rows.contains("石牌街道快递路2号"));
            PayActivity reopened = recipeFromItsPush();
            assertTrue(((android.widget.CheckBox) reopened.findViewById(R.id.transport_drug)).isChecked());
            assertEquals("广东省广州市天河区石牌街道快递路2号", ((TextView) reopened.findViewById(R.id.item_address)).getText().toString());
            String freight = ((TextView) reopened.findViewById(R.id.transport_charge)).getText().toString();
            assertTrue(freight, freight.endsWith("12.00"));
        } finally {
            for (JsonElement a : ((JsonArray) server.handler("app.getUserAddr").handle(stored)).deepCopy()) {
                server.handler("app.delUserAddr").handle(a.getAsJsonObject());
            }
        }
    }

    @Test
    public void takecareDetailShowsTheOrderAndItsCancelCancels() throws Exception {
        StartApp.login("13700002803");
        TakecareOrderDetail detail = open(TakecareOrderDetail.class, listed(11, "YH20260001"));
        assertTrue(detail.findViewById(R.id.tv_project_name).isShown());
        assertEquals("育保养护计划", ((TextView) detail.findViewById(R.id.tv_project_name)).getText().toString());
        tap(detail.findViewById(R.id.btn_cancel));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(OrderDetailArea.CANCELLED, server.store.find("orders", "orderNo", "YH20260001").get("orderStatus").getAsInt());
    }

    @Test
    public void shopOrderIsListedOnceAndItsGoodsOpen() throws Exception {
        StartApp.login("13700002804");
        ActPeronalOrderDetail goods = open(ActPeronalOrderDetail.class, new Intent().putExtra("", "G2"));
        tap(goods.findViewById(R.id.btn_submit));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(open(ActShopCart.class, new Intent()).findViewById(R.id.title_right_img));
        tap(open(ActMakeOrder.class, StartApp.started()).findViewById(R.id.btn_submit));
        assertEquals(0, ((ListView) open(ActShopCart.class, new Intent()).findViewById(R.id.listview)).getCount()); // the ordered goods left the cart
        ListView orders = open(ActOrderList.class, new Intent()).findViewById(R.id.listview);
        assertEquals(1, orders.getAdapter().getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
        orders.performItemClick(null, 1, 1);
        ListView items = open(ActOrderDetail.class, StartApp.started()).findViewById(R.id.listview);
        items.performItemClick(null, 0, 0);
        ActPeronalOrderDetail opened = open(ActPeronalOrderDetail.class, StartApp.started());
        assertEquals("儿童牙刷", ((TextView) opened.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void childCardAppliedForWithTheAgreementGetsANewNumber() throws Exception {
        StartApp.login("13700002805");
        RegisterValvoBexActivity form = open(RegisterValvoBexActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.et_name)).setText("小芳");
        tap(form.findViewById(R.id.layout_sex));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        tap(form.findViewById(R.id.layout_birthday));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) form.findViewById(R.id.et_guardian_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_guardian_relationship)).setText("母亲");
        ((EditText) form.findViewById(R.id.et_guardian_id_card_no)).setText("440106199005010028");
        tap(form.findViewById(R.id.layout_area));
        AppFaultsTest.pickFirstEntry(form);
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("幸福街8号");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700002805");
        tap(form.findViewById(R.id.timer_btn_get_sms_code));
        ((EditText) form.findViewById(R.id.et_sms_code)).setText(server.store.smsCodes.get("13700002805"));
        TextView clause = form.findViewById(R.id.tv_clause);
        ((Spannable) clause.getText()).getSpans(0, clause.length(), ClickableSpan.class)[1].onClick(clause);
        StartApp.settle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("办卡须知"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.btn_register));
        JsonObject card = server.store.cards.get(BackendServer.str(server.store.userByPhone("13700002805"), "userId")).get(0).getAsJsonObject();
        assertEquals("小芳", BackendServer.str(card, "xm"));
        String number = BackendServer.str(card, "ylzh");
        assertFalse(number, server.store.seed.toString().contains("\"" + number + "\""));
    }

    @Test
    public void cardOfAFiveYearOldSendsTheGuardianIdNumberEntered() throws Exception {
        StartApp.login("13700002806");
        RegisterValvoBexActivity form = open(RegisterValvoBexActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.et_name)).setText("小刚");
        tap(form.findViewById(R.id.layout_sex));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(form.findViewById(R.id.layout_birthday));
        View years = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        float step = 32 * years.getResources().getDisplayMetrics().scaledDensity; // one item of the wheel
        years.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 10 + 5 * step, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10 + 5 * step, 0));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String birthday = ((TextView) form.findViewById(R.id.tv_birthday)).getText().toString();
        ((EditText) form.findViewById(R.id.et_id_card_no)).setText("440106" + birthday.replace("-", "") + "0015");
        ((EditText) form.findViewById(R.id.et_guardian_name)).setText("张伟");
        ((EditText) form.findViewById(R.id.et_guardian_relationship)).setText("父亲");
        assertTrue(form.findViewById(R.id.et_guardian_id_card_no).isShown());
        ((EditText) form.findViewById(R.id.et_guardian_id_card_no)).setText("440106198805010013");
        tap(form.findViewById(R.id.layout_area));
        AppFaultsTest.pickFirstEntry(form);
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("幸福街9号");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700002806");
        tap(form.findViewById(R.id.timer_btn_get_sms_code));
        ((EditText) form.findViewById(R.id.et_sms_code)).setText(server.store.smsCodes.get("13700002806"));
        TextView clause = form.findViewById(R.id.tv_clause);
        ((Spannable) clause.getText()).getSpans(0, clause.length(), ClickableSpan.class)[1].onClick(clause);
        StartApp.settle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.btn_register));
        JsonObject card = server.store.cards.get(BackendServer.str(server.store.userByPhone("13700002806"), "userId")).get(0).getAsJsonObject();
        assertEquals(birthday, BackendServer.str(card, "csrq"));
        assertEquals("440106198805010013", BackendServer.str(card, "cardid2"));
    }

    static View wheel(View root) {
        if (root instanceof cn.qqtheme.framework.widget.WheelView) return root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = wheel(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) click(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void agreeInTheCardTermsGoesOnToTheCardTypes() throws Exception {
        ActCardWeb terms = open(ActCardWeb.class, new Intent());
        tap(terms.findViewById(R.id.btn_agree));
        assertEquals(ActRegisterSelect.class.getName(), StartApp.started().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }
}

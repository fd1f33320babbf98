package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.home.consultation.ChatActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;
import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.hospaital_card.CreateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.test.TestActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.YesNoDialog;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.share.kouxiaoer.ui.main.my.personal_info.AddAddressActivity;

import app.helper.NotificationHelper;
import backend.BackendServer;
import backend.OrderDetailArea;

/**
 * Jobs that reached a wrong result through faults on the app's side: the update check, the
 * picked area and address coming back to their screens, the test screen's buttons and the IM
 * notification's view; and views the layouts showed out of state (bind card, package order, chat rows).
 */
@RunWith(RobolectricTestRunner.class)
public class AppFaultsTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-faults");
        user.addProperty("phone", "13900000022");
        server.store.users.put("u-faults", user);
        StartApp.loginAs("u-faults");
    }

    @Test
    public void newerVersionOnTheServerMakesTheSplashOfferTheUpdate() throws Exception {
        // The seed object is changed in place, so the splash's version request sees 9.0.0 and its
        // update log.
        JsonObject version = server.store.seed.getAsJsonObject("appVersion");
        version.addProperty("version", "9.0.0");
        version.addProperty("updateLog", "修复了已知问题");
        app.setFirstOpenApp(false);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            StartApp.settle();
        } finally {
            // Set back to 1.0 even if the splash throws, because the seed is shared with the other
            // tests.
            version.addProperty("version", "1.0");
        }
        YesNoDialog prompt = (YesNoDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("修复了已知问题", prompt.tv_content.getText().toString());
        // No activity was started, so the splash is waiting on the update prompt.
        assertNull(StartApp.started());
    }

    @Test
    public void areaPickedForACardApplicationFillsItAndTheCardReachesTheServer() throws Exception {
        CreateValvoBexActivity form = Robolectric.buildActivity(CreateValvoBexActivity.class,
                new Intent(app, CreateValvoBexActivity.class)).setup().visible().get();
        // Tapping the area row opens a picker for a result. pickFirstEntry chooses the first entry
        // at each level, and those entries make up the expected area text.
        tap(form.findViewById(R.id.layout_area));
        pickFirstEntry(form);
        assertEquals("广东省广州市天河区石牌街道", form.tv_area.getText().toString());

        form.et_name.setText("李小花");
        form.tv_sex.setText("女");
        // Only the label is set by setText, so the numeric sex code is set as well.
        form.sexCode = 2;
        form.tv_birthday.setText("1990-05-01");
        form.et_id_card_no.setText("440106199005010028");
        form.et_address_detail.setText("幸福街8号");
        smsAgreeAndSubmit(form);

        JsonObject query = new JsonObject();
        query.addProperty("patientName", "李小花");
        query.addProperty("iDNumber", "440106199005010028");
        assertEquals(1, ((JsonArray) server.handler("app.getPatientInfo").handle(query)).size());
        JsonArray cards = server.store.cards.get("u-faults");
        // The user's newest card, whose hjdz field must hold the picked area followed by the typed
        // detail.
        assertEquals("广东省广州市天河区石牌街道幸福街8号", cards.get(cards.size() - 1).getAsJsonObject().get("hjdz").getAsString());
    }

    @Test
    public void childCardAppliedForUnderOneYearKeepsTheGuardiansId() throws Exception {
        // 就诊卡 -> 添加 -> 办理就诊卡, for a baby born yesterday (the picker's first date), without an ID of its own.
        ValvoBexActivity list = Robolectric.buildActivity(ValvoBexActivity.class, new Intent(app, ValvoBexActivity.class)).setup().visible().get();
        StartApp.settle();
        tap(list.findViewById(R.id.layout_add));
        // The dialog's register button starts the form. started() returns that intent, which is
        // used again to build the form and to hand its result back to the list.
        tap(((com.share.kouxiaoer.view.dialog.BindRemindDialog) ShadowDialog.getLatestDialog()).btn_register_hospital_card);
        Intent open = StartApp.started();
        CreateValvoBexActivity form = Robolectric.buildActivity(CreateValvoBexActivity.class, open).setup().visible().get();
        form.et_name.setText("王小宝");
        tap(form.findViewById(R.id.layout_sex));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
        tap(form.findViewById(R.id.layout_birthday));
        // Confirms the date picker without moving it, so its first date is used.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        form.et_guardian_name.setText("王芳");
        form.et_guardian_relationship.setText("母亲");
        form.et_guardian_id_card_no.setText("440106199001011234");
        tap(form.findViewById(R.id.layout_area));
        pickFirstEntry(form);
        form.et_address_detail.setText("幸福街8号");
        smsAgreeAndSubmit(form);

        // The card list reloads with the card: the guardian's ID is where the edit screen reads it.
        shadowOf(list).receiveResult(open, shadowOf(form).getResultCode(), null);
        // Lets the list's reload after the result finish before its cards are read.
        StartApp.settle();
        com.share.kouxiaoer.entity.resp.main.my.ValvoBex card = list.cards.get(list.cards.size() - 1);
        assertEquals("王小宝", card.getXm());
        // getCardid2 must hold the guardian's ID that was typed in.
        assertEquals("440106199001011234", card.getCardid2());
    }

    @Test
    public void addressPickedForExpressDeliveryShowsWithItsContactWhenTheOrderReopens() throws Exception {
        // The medicine order is for the patient of a card the user holds, the address one of the user's.
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P0001");
        card.addProperty("xm", "小明");
        // Creates the user's card list if none exists. The card is removed in the finally block,
        // but the address added below is not.
        server.store.cards.computeIfAbsent("u-faults", k -> new JsonArray()).add(card);
        JsonObject add = new JsonObject();
        add.addProperty("userId", "u-faults");
        add.addProperty("name", "张三");
        add.addProperty("phone", "13900000022");
        add.addProperty("area", "440106");
        add.addProperty("street", "幸福街8号");
        server.handler("app.addUserAddr").handle(add);
        try {
            Intent open = new Intent(app, OrderDetailYaopinActivity.class).putExtra("orderNo", "YP20260001")
                    .putExtra("patientName", "小明");
            OrderDetailYaopinActivity order = Robolectric.buildActivity(OrderDetailYaopinActivity.class, open).setup().visible().get();
            StartApp.settle();
            tap(order.tv_kuaidisongyao);
            // Confirming the delivery prompt opens the address picker, which pickFirstEntry then
            // follows.
            tap(((YesNoDialog) ShadowDialog.getLatestDialog()).btnYes);
            pickFirstEntry(order);

            OrderDetailYaopinActivity reopened = Robolectric.buildActivity(OrderDetailYaopinActivity.class, open).setup().visible().get();
            StartApp.settle();
            // The expected text joins the area name and street with the contact's name and phone
            // in brackets.
            assertEquals("广东省广州市天河区幸福街8号（张三：13900000022）", reopened.tv_songyaodizi.getText().toString());
        } finally {
            server.store.cards.get("u-faults").remove(card);
        }
    }

    @Test
    public void testScreensPreviewButtonOpensTheTypedPage() throws Exception {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class,
                new Intent(app, TestActivity.class)).setup().visible().get();
        screen.et_test.setText("http://127.0.0.1/page/help.html");
        // The preview button must start WebActivity with the typed address in its "url" extra.
        tap(screen.findViewById(R.id.btn_preview));
        Intent web = StartApp.started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page/help.html", web.getExtras().getString("url"));
    }

    @Test
    public void testScreensPushSwitchRefusedByTheServerShowsItsMessage() throws Exception {
        // The account is gone from the server by the time the switch is tapped.
        server.store.users.remove("u-faults");
        TestActivity screen = Robolectric.buildActivity(TestActivity.class,
                new Intent(app, TestActivity.class)).setup().visible().get();
        // The switch is driven by a raw touch down and a touch up 50 ms later at (5, 5), not by
        // performClick.
        long now = android.os.SystemClock.uptimeMillis();
        screen.switch_button_push.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        screen.switch_button_push.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        StartApp.settle();
        assertEquals("用户不存在", ((com.share.kouxiaoer.view.dialog.YesDialog) ShadowDialog.getLatestDialog()).tv_content.getText().toString());
    }

    @Test
    public void imMessageNotificationIsBuiltWithItsView() throws Exception {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The ext JSON carries type 3. The data bytes are the text that the notification's
        // contents_tv must show.
        elem.setExt("{\"type\":3}".getBytes(StandardCharsets.UTF_8));
        elem.setData("明天上午九点复诊".getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        NotificationHelper.showImMessage(app, message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The RemoteViews are inflated into a throwaway parent so their child views can be looked
        // up.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("明天上午九点复诊", ((TextView) view.findViewById(R.id.contents_tv)).getText().toString());
    }

    @Test
    public void tappingAnOlderNotificationOpensItsOwnConsultation() throws Exception {
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            TIMMessage message = new TIMMessage();
            TIMCustomElem elem = new TIMCustomElem();
            // Gives the two notifications ids 9004 and 9005 in their ext JSON.
            elem.setExt(("{\"type\":1,\"msgType\":1,\"id\":\"900" + (4 + i) + "\"}").getBytes(StandardCharsets.UTF_8));
            elem.setData("您好".getBytes(StandardCharsets.UTF_8));
            message.addElement(elem);
            NotificationHelper.showImMessage(app, message);
            // notifyId is read after each notification is shown. Keeping both lets the test pick
            // out the older one.
            ids[i] = NotificationHelper.notifyId;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View older = shadowOf(manager).getNotification(ids[0]).contentView.apply(app, new FrameLayout(app));
        tap(older.findViewById(R.id.contents_layout));
        // The older notification must open its own record, 9004, not the most recent one.
        assertEquals("9004", StartApp.started().getStringExtra("recordId"));
    }

    @Test
    public void bindCardShowsThePatientItFoundWithoutTheEmptyMessage() throws Exception {
        server.store.smsCodes.put("13900000023", "123456");
        JsonObject patient = new JsonObject();
        // The patient belongs to another user, so the bind screen can only find it by name and ID.
        patient.addProperty("userId", "someone-else");
        patient.addProperty("patientName", "小雨");
        patient.addProperty("sex", 2);
        patient.addProperty("birthday", "2020-03-04");
        patient.addProperty("iDNumber", "440101202003040022");
        patient.addProperty("patientPhone", "13900000023");
        patient.addProperty("validateCode", "123456");
        server.handler("app.addPatientInfo").handle(patient);

        BindCardAuthenticationActivity screen = Robolectric.buildActivity(BindCardAuthenticationActivity.class,
                new Intent(app, BindCardAuthenticationActivity.class)).setup().visible().get();
        StartApp.settle();
        // Before any search, the empty message is not shown.
        assertFalse(screen.tv_empty.isShown());
        screen.et_authentication_a_name.setText("小雨");
        screen.et_authentication_a_id_card_no.setText("440101202003040022");
        tap(screen.btn_next);
        assertEquals(1, screen.patients.size());
        assertTrue(screen.lv_b_identity_info.isShown());
        assertFalse(screen.tv_empty.isShown());
        assertFalse(screen.et_sms_code.isShown());
    }

    @Test
    public void unpaidPackageOrderOffersNoRefund() throws Exception {
        server.store.find("orders", "orderNo", "TC20260001").addProperty("orderStatus", 0);
        OrderDetailTaocanActivity order = Robolectric.buildActivity(OrderDetailTaocanActivity.class,
                new Intent(app, OrderDetailTaocanActivity.class).putExtra("orderNo", "TC20260001")
                        .putExtra("patientName", "小明")).setup().visible().get();
        StartApp.settle();
        assertTrue(order.btn_pay.isShown());
        assertFalse(order.tv_refund.isShown());
    }

    @Test
    public void doctorsChatMessageShowsInTheLeftBubbleOnly() throws Exception {
        JsonObject consult = new JsonObject();
        consult.addProperty("patientNo", "P-faults");
        consult.addProperty("type", 1);
        String id = ((JsonObject) server.handler("app.doConsultV4").handle(consult)).get("id").getAsString();
        // Marks the consultation's order as paid before the chat screen opens.
        server.store.find("orders", "orderNo", "FZ4" + id).addProperty("orderStatus", OrderDetailArea.PAID);
        JsonObject msg = new JsonObject();
        msg.addProperty("recordId", id);
        msg.addProperty("contents", "孩子发烧几天了？");
        msg.addProperty("fromIMID", "_d1");
        msg.addProperty("fromName", "王医生");
        server.handler("app.addMsg").handle(msg);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("recordId", id)).setup().visible().get();
        StartApp.settle();
        // The list has to be laid out before it has child rows. Without this, getChildAt(0) gives
        // nothing.
        chat.lv_content.layout(0, 0, 1080, 1800);
        View row = chat.lv_content.getChildAt(0);
        TextView doctors = row.findViewById(R.id.tv_chat_left_content);
        assertTrue(doctors.isShown());
        assertEquals("孩子发烧几天了？", doctors.getText().toString());
        assertFalse(row.findViewById(R.id.tv_chat_right_content).isShown());
        assertFalse(row.findViewById(R.id.btn_confirm).isShown());
        assertFalse(row.findViewById(R.id.tv_history).isShown());
    }

    /** The form's SMS code, then the agreement link (it loads 办卡须知; "我已阅读并同意" ticks it), then 提交. */
    void smsAgreeAndSubmit(CreateValvoBexActivity form) throws Exception {
        form.et_phone.setText("13900000022");
        tap(form.timer_btn_get_sms_code);
        form.et_sms_code.setText(server.store.smsCodes.get("13900000022"));
        android.text.Spanned clause = (android.text.Spanned) form.tv_clause.getText();
        // Calls the first clickable span of the clause text directly, which opens the agreement
        // dialog.
        clause.getSpans(0, clause.length(), android.text.style.ClickableSpan.class)[0].onClick(form.tv_clause);
        StartApp.settle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已阅读并同意"));
        // The agreement box must now be ticked. If it is not, submitting would test a different
        // path.
        assertTrue(form.agreed);
        tap(form.findViewById(R.id.btn_submit));
    }

    /**
     * Searches the view tree depth first. At the first TextView whose text exactly equals the
     * given text, it returns the result of performClick. It returns false if no view matches.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static void tap(View view) throws Exception {
        // Clicks are turned on before every click, and pending work is settled after it.
        StartApp.enableClicks();
        view.performClick();
        StartApp.settle();
    }

    /**
     * Follows the screens the parent opened for a result, taking the first entry of each list,
     * and hands each result back to the screen that asked for it, as Android does.
     */
    public static void pickFirstEntry(Activity parent) throws Exception {
        // Takes the parent's next request for a result. The parent must have started one.
        Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
        // Builds the activity class named in the request, with the request as its intent, just as
        // Android would launch it.
        Activity picker = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName())
                .asSubclass(Activity.class), request).setup().visible().get();
        StartApp.settle();
        // The first AdapterView found in depth-first order is taken as the picker's list.
        AdapterView<?> list = adapterView(picker.getWindow().getDecorView());
        StartApp.enableClicks();
        // Calls the item listener directly for position 0, with a null view and id 0.
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        StartApp.settle();
        // If the picker is still open after the pick, it has started a further picker. The
        // recursion finishes that one first, so its result reaches this picker before this
        // picker's result goes to the parent.
        if (!picker.isFinishing()) {
            pickFirstEntry(picker);
        }
        shadowOf(parent).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartApp.settle();
    }

    static AdapterView<?> adapterView(View view) {
        // Returns the view itself if it is a list, and otherwise searches its children. It gives
        // null when no AdapterView is found.
        if (view instanceof AdapterView) return (AdapterView<?>) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Drives the consultation screens in Robolectric against the in-process BackendServer. setUp
 * registers one user with one patient card and logs in. It then books a doctor consultation
 * through the server's own handlers and marks the returned record finished. Each test builds
 * activities, lets queued work run with StartApp.settle and checks fragment fields or the JSON the
 * server holds. StartApp.started returns the intent the last click launched, so the next screen is
 * built from that intent. Earlier tests' records stay in the shared server, so the tests search
 * lists for their own ids instead of relying on positions.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;
import com.share.kouxiaoer.view.dialog.YesDialog;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.home.ConsultationActivity;
import com.share.kouxiaoer.ui.MainActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.event.EventBusHelper;
import backend.BackendServer;
import backend.ConsultArea;
import backend.OrderDetailArea;

/** The consultation records of the user's patients, and appraising a finished one, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationRecordJobsTest {
    KXEApplication app;
    BackendServer server;
    /**
     * The record as app.queryRecordById returned it. The appraisal test reads the score back from
     * this object after submitting through the screen, so that test depends on it reflecting what
     * the server stores.
     */
    JsonObject record;

    @Before
    public void setUp() throws Exception {
        // shared() is called by every setUp here, so users, cards and consultations from one test
        // remain visible to the next.
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-cfixc2");
        server.store.users.put("u-cfixc2", user);
        JsonArray cards = new JsonArray();
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P-cf1");
        card.addProperty("xm", "小青");
        cards.add(card);
        server.store.cards.put("u-cfixc2", cards);
        StartApp.loginAs("u-cfixc2");
        JsonObject consult = new JsonObject();
        consult.addProperty("patientNo", "P-cf1");
        consult.addProperty("doctorID", "d1");
        consult.addProperty("type", 2);
        // A type 2 consultation names a doctor, and the handler's reply carries the new record's
        // "id", which is used to look the record up.
        String id = ((JsonObject) server.handler("app.doConsultV4").handle(consult)).get("id").getAsString();
        JsonObject query = new JsonObject();
        query.addProperty("recordId", id);
        record = (JsonObject) server.handler("app.queryRecordById").handle(query);
        // The record is set to FINISHED in place, so the appraisal screen and the records list
        // start from a finished consultation.
        record.addProperty("status", backend.ConsultArea.FINISHED);
    }

    @Test
    public void recordsTabListsTheConsultationsOfTheUsersPatients() throws Exception {
        ConsultationActivity activity = Robolectric.buildActivity(ConsultationActivity.class,
                new Intent(app, ConsultationActivity.class).putExtra("recordId", record.get("id").getAsString()))
                .setup().visible().get();
        StartApp.settle();
        // Index 1 of mFragments is the records tab, the same tab the in-progress test selects as
        // tab 1.
        ConsultationRecordFragment fragment = (ConsultationRecordFragment) activity.mFragments.get(1);
        // Newest first, and only the user's patient's (each test's setUp starts one more).
        assertEquals(record.get("id").getAsString(), fragment.records.get(0).getId());
        // Every listed record is checked, not just the first, so a record of another user's
        // patient anywhere in the list fails the test.
        for (int i = 0; i < fragment.records.size(); i++) assertEquals("P-cf1", fragment.records.get(i).getPatientNo());
    }

    @Test
    public void quickConsultationLeftUnpaidShowsInTheRecordsAsUnpaid() throws Exception {
        // The start page lists the patients of the user logged in on this device.
        StartApp.login("13800003041");
        // Binds a hospital patient card to the user just logged in, so the start page shows a
        // group for patient P2001.
        com.share.kouxiaoer.ui.main.my.NewUserCardsTest.bind("小明", "P2001", "13700002001");
        ConsultationActivity home = Robolectric.buildActivity(ConsultationActivity.class,
                new Intent(app, ConsultationActivity.class)).setup().visible().get();
        StartApp.settle();
        OnlineConsultationFragmentV2 start = (OnlineConsultationFragmentV2) home.mFragments.get(0);
        int group = 0;
        while (!"P2001".equals(start.consultations.get(group).getPatientNo())) group++;
        // getView with a null convert view inflates a fresh row whose click handler belongs to
        // that group, so this taps that group's quick-consultation button.
        start.adapter.getView(group, null, start.lv_remote_consultation).findViewById(R.id.tv_start_quick_consultation).performClick();
        StartApp.settle();

        // Within the service hours the agreement screen opens; agreeing leads to the description.
        FollowingSymptomActivity agreement = Robolectric.buildActivity(FollowingSymptomActivity.class, StartApp.started()).setup().visible().get();
        // The clause is tapped before next; the agreement step moves on only after it.
        agreement.tv_clause.performClick();
        StartApp.enableClicks();
        agreement.btn_next.performClick();
        QuickConditionDescActivity describe = Robolectric.buildActivity(QuickConditionDescActivity.class, StartApp.started()).setup().visible().get();
        describe.et_current_pathogeny.setText("发热两天");
        describe.et_consultation_question.setText("需要去医院吗");
        StartApp.enableClicks();
        describe.btn_next.performClick();
        StartApp.settle();

        // The intent for the order screen carries the "orderNo" that is later used to find the
        // order in the store.
        Intent pay = StartApp.started();
        OrderDetailZixunActivity order = Robolectric.buildActivity(OrderDetailZixunActivity.class, pay).setup().visible().get();
        StartApp.settle();
        // texts flattens every TextView under the window, so the label matches wherever it sits in
        // the layout.
        assertTrue(texts(order.getWindow().getDecorView()).contains("未支付"));
        StartApp.enableClicks();
        order.btn_pay.performClick();
        StartApp.settle();
        StartApp.enableClicks();
        ((ChoosePayTypeDialog) ShadowDialog.getLatestDialog()).btn_confirm.performClick();
        StartApp.settle();
        JsonObject stored = server.store.find("orders", "orderNo", pay.getStringExtra("orderNo"));
        assertEquals(OrderDetailArea.UNPAID, stored.get("orderStatus").getAsInt());

        home = Robolectric.buildActivity(ConsultationActivity.class,
                new Intent(app, ConsultationActivity.class).putExtra("recordId", stored.get("id").getAsString())).setup().visible().get();
        StartApp.settle();
        ConsultationRecordFragment records = (ConsultationRecordFragment) home.mFragments.get(1);
        int row = 0;
        while (!stored.get("id").getAsString().equals(records.records.get(row).getId())) row++;
        // The raw status the records list holds for this unpaid quick consultation; the adapter
        // shows the text checked below for it.
        assertEquals(26, records.records.get(row).getStatus());
        View shown = records.adapter.getView(row, null, records.lv_consultation_record);
        assertTrue(texts(shown).contains("待付款"));
    }

    @Test
    public void paidQuickConsultationGoesToItsChat() throws Exception {
        JsonObject consult = new JsonObject();
        consult.addProperty("patientNo", "P-cf1");
        consult.addProperty("type", 1);
        consult.addProperty("content", "病情：咳嗽");
        // A type 1 consultation has no doctor; only its "payId" is kept, and it serves as the
        // order number on the order screen.
        String payId = ((JsonObject) server.handler("app.doConsultV4").handle(consult)).get("payId").getAsString();
        OrderDetailZixunActivity order = Robolectric.buildActivity(OrderDetailZixunActivity.class, new Intent(app, OrderDetailZixunActivity.class)
                .putExtra("orderNo", payId).putExtra("title", "咨询").putExtra("paySuccessToNext", "toChat")).setup().visible().get();
        StartApp.settle();
        // WeChat reports success once the provider took the money.
        JsonObject stored = server.store.find("orders", "orderNo", payId);
        // The order is marked PAID in the store before the event is posted, so whatever the screen
        // reads after the event finds it paid.
        stored.addProperty("orderStatus", OrderDetailArea.PAID);
        EventBusHelper.getInstance().post(new PayEvent("pay_from_order_detail_fuzhen", 0, null));
        StartApp.settle();
        // (Order screens of earlier tests still listen on the event bus: find this one's dialog.)
        YesDialog paid = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a YesDialog whose title matches the success text is taken; if none is shown,
            // paid stays null and the next line throws.
            if (d instanceof YesDialog && "支付成功！".contentEquals(((YesDialog) d).tv_title.getText())) paid = (YesDialog) d;
        }
        assertEquals("去聊天", paid.btnYes_2.getText().toString());
        StartApp.enableClicks();
        paid.btnYes_2.performClick();

        Intent chat = StartApp.started();
        // The chat intent's recordId equals the order's id, the same shared id used in the unpaid
        // test.
        assertEquals(stored.get("id").getAsString(), chat.getStringExtra("recordId"));
        ChatActivity chatting = Robolectric.buildActivity(ChatActivity.class, chat).setup().visible().get();
        StartApp.settle();
        // A paid consultation that no doctor has taken yet opens the chat in the WAITING state.
        assertEquals(ConsultArea.WAITING, chatting.consultationStatus);
    }

    @Test
    public void textSentInAConsultationInProgressReachesTheImAsTheUser() throws Exception {
        record.addProperty("status", ConsultArea.TALKING); // the doctor took it
        // The main screen the login returns to loads the user (with its chat id) and the IM signature.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible();
        StartApp.settle();
        ConsultationActivity home = Robolectric.buildActivity(ConsultationActivity.class,
                new Intent(app, ConsultationActivity.class)).setup().visible().get();
        StartApp.settle();
        ((View) home.tab_layout.getTabAt(1).view).performClick(); // 咨询记录
        StartApp.settle();
        ConsultationRecordFragment records = (ConsultationRecordFragment) home.mFragments.get(1);
        int row = 0;
        while (!record.get("id").getAsString().equals(records.records.get(row).getId())) row++;
        // The row index serves as both position and id for the item click, which opens the chat
        // for the record found above.
        records.lv_consultation_record.performItemClick(null, row, row);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        chat.chat_input_menu.et_input.setText("今天不发热了");
        StartApp.enableClicks();
        chat.chat_input_menu.btn_send.performClick();
        StartApp.settle();

        // Messages are kept in a group conversation keyed by the record id; the last one is the
        // message just sent.
        java.util.List<TIMMessage> kept = TIMManager.getInstance().getConversation(TIMConversationType.Group, record.get("id").getAsString()).getMessages();
        TIMMessage sent = kept.get(kept.size() - 1);
        assertEquals("uu-cfixc2", sent.getSender()); // the chat id the user info carries
        // The text travels as the bytes of a custom element and is decoded as UTF-8 here to
        // compare with what was typed.
        assertEquals("今天不发热了", new String(((TIMCustomElem) sent.getElement(0)).getData(), "UTF-8"));
        assertEquals(2, chat.chatList.get(chat.chatList.size() - 1).getLocalMsgStatus()); // sent, not failed
    }

    @Test
    public void famousDoctorConsultationGoesOnOnlyWithTheDoctorPicked() throws Exception {
        ConsultationActivity home = Robolectric.buildActivity(ConsultationActivity.class,
                new Intent(app, ConsultationActivity.class)).setup().visible().get();
        StartApp.settle();
        OnlineConsultationFragmentV2 start = (OnlineConsultationFragmentV2) home.mFragments.get(0);
        int group = 0;
        while (!"P-cf1".equals(start.consultations.get(group).getPatientNo())) group++;
        // Opens the famous-doctor panel of the group for P-cf1.
        start.adapter.getView(group, null, start.lv_remote_consultation).findViewById(R.id.tv_famous_doctor).performClick();
        // The row is inflated again after the click, because the earlier view does not pick up the
        // adapter's new state.
        View panel = start.adapter.getView(group, null, start.lv_remote_consultation);
        TextView go = panel.findViewById(R.id.tv_choose_famous_doctor_consultation);
        assertEquals("请选择医生", go.getText().toString());
        // Until a doctor is picked, the confirm button shows the prompt text and stays disabled.
        assertFalse(go.isEnabled());

        AdapterView<?> doctors = panel.findViewById(R.id.gv_famous_doctor);
        // Tapping the head image of the second doctor in the grid, at index 1, picks that doctor.
        doctors.getAdapter().getView(1, null, doctors).findViewById(R.id.iv_head).performClick();
        // Re-inflated once more so the button reflects the pick, which turns it into the enabled
        // confirm button.
        go = start.adapter.getView(group, null, start.lv_remote_consultation).findViewById(R.id.tv_choose_famous_doctor_consultation);
        assertEquals("确认选择", go.getText().toString());
        assertTrue(go.isEnabled());
    }

    @Test
    public void choosingATypeAfterARefreshWithFewerPatients() throws Exception {
        JsonObject second = new JsonObject();
        second.addProperty("ylzh", "P-cf2");
        second.addProperty("xm", "小蓝");
        // A second card is added to the store before the screen is built, so the first load lists
        // two groups.
        server.store.cards.get("u-cfixc2").add(second);
        ConsultationActivity home = Robolectric.buildActivity(ConsultationActivity.class,
                new Intent(app, ConsultationActivity.class)).setup().visible().get();
        StartApp.settle();
        OnlineConsultationFragmentV2 start = (OnlineConsultationFragmentV2) home.mFragments.get(0);
        assertEquals(2, start.consultations.size());
        // Opens the famous-doctor panel on the second group, the one about to disappear.
        start.adapter.getView(1, null, start.lv_remote_consultation).findViewById(R.id.tv_famous_doctor).performClick();

        server.store.cards.get("u-cfixc2").remove(1); // the card is unbound, and the list pulled down
        // autoRefresh reloads the list from the store, which now holds one card.
        start.refresh_layout.autoRefresh();
        StartApp.settle();
        assertEquals(1, start.consultations.size());
        start.adapter.getView(0, null, start.lv_remote_consultation).findViewById(R.id.tv_famous_doctor).performClick();
        TextView go = start.adapter.getView(0, null, start.lv_remote_consultation).findViewById(R.id.tv_choose_famous_doctor_consultation);
        // The single remaining group, opened fresh, shows no doctor picked, so nothing from the
        // removed row's panel carries over.
        assertEquals("请选择医生", go.getText().toString());
    }

    /**
     * Collects text depth-first, one line per TextView, Buttons included: a layout holding labels
     * "A" and "B" gives "A\nB\n". A group that is not a TextView adds only its children's text.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void appraiseStoresTheScoreAndComment() throws Exception {
        ConditionAppraiseActivity activity = Robolectric.buildActivity(ConditionAppraiseActivity.class,
                new Intent(app, ConditionAppraiseActivity.class).putExtra("recordId", record.get("id").getAsString()))
                .setup().visible().get();
        StartApp.settle();
        activity.btn_submit.performClick(); // no rating yet: nothing is sent
        StartApp.settle();
        // The server's record still has no evaluationScore, which shows the unrated submit sent
        // nothing.
        assertTrue(!record.has("evaluationScore"));
        activity.rating_bar.setRating(4);
        activity.et_content.setText("很耐心");
        StartApp.enableClicks();
        activity.btn_submit.performClick();
        StartApp.settle();
        // Both the score and the comment are read from the record object, compared within 0.01 for
        // the float rating.
        assertEquals(4f, record.get("evaluationScore").getAsFloat(), 0.01f);
        assertEquals("很耐心", record.get("evaluationSuggest").getAsString());
    }
}

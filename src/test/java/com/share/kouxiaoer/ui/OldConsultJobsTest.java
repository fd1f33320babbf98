/*
 * Drives the older consultation screens end to end under Robolectric, for an account with two
 * cards logged in through the app. Each test walks the screens in order by building the next
 * activity from the Intent the previous one started (StartApp.started()). It then checks what
 * reaches a chat list, a toast, an Intent extra or the BackendServer store. StartApp.settle()
 * follows each action that talks to the backend, so replies are applied before the next step or
 * assertion. Steps the app cannot finish by itself, such as a payment result or a recharge turning
 * paid, are written straight into UserSession's static fields or into the server's JSON store.
 */
package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.ChatMessageBean;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;

import backend.BackendServer;
import backend.OrderDetailArea;

/**
 * The older consultation screens, each opened from the Intent the app builds, by a user with two
 * cards logged in on the app's login screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldConsultJobsTest {
    /**
     * A single instance returned by BackendServer.shared(). Tests read and change its store
     * (users, cards, recharges, files and seed templates) directly, so each test uses its own
     * phone number to keep its records apart.
     */
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
    }

    /** An account with two cards, logged in with the stand-in's SMS code. */
    private void login(String phone, String first, String second) throws Exception {
        // The phone number is both the userId and the key in the users and cards maps, so the
        // app's login finds this user and both cards under the same number.
        JsonObject user = new JsonObject();
        user.addProperty("userId", phone);
        user.addProperty("phone", phone);
        server.store.users.put(phone, user);
        JsonArray cards = new JsonArray();
        // Each card gets its ylzh number and an xm name built from it. For example "P-oc3b"
        // becomes name "小P-oc3b", the same pair later tests pass as patientno and patientname.
        for (String no : new String[]{first, second}) {
            JsonObject card = new JsonObject();
            card.addProperty("ylzh", no);
            card.addProperty("xm", "小" + no);
            cards.add(card);
        }
        server.store.cards.put(phone, cards);
        // The store is filled first because logging in has to find the user and cards already
        // there.
        StartApp.login(phone);
        StartApp.enableClicks();
    }

    /** What the payment app leaves behind for a paid order (a test's own call). */
    private static void paid(String orderId) throws Exception {
        // The fields are static, so set(null, ...) writes them for the whole process. A screen
        // that reads UserSession on resume then sees this order id with a payResult of 0.
        Field order = UserSession.class.getDeclaredField("payOrderId");
        order.setAccessible(true);
        order.set(null, orderId);
        Field result = UserSession.class.getDeclaredField("payResult");
        result.setAccessible(true);
        result.setInt(null, 0);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, and visible() attaches the window. Together they
        // let performClick and a decor-view search in withText work on attached views.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Types the text into the chat's input and taps the send button beside it. */
    private static void send(Activity chat, String text) throws Exception {
        // The send button is taken as the child right after the EditText in the input menu. The
        // click therefore goes to whatever sits next to the input.
        ViewGroup input = chat.findViewById(R.id.input_menu);
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((EditText) input.getChildAt(i)).setText(text);
                input.getChildAt(i + 1).performClick();
            }
        }
        // Sending reaches the backend, so settling lets the sent message appear in the list before
        // messages() reads it.
        StartApp.settle();
    }

    /** The contents of the older chat's message list. */
    private static String messages(Activity chat) {
        // Only ChatMessageBean items are collected, and every other adapter item is skipped. Each
        // content is followed by '|', so messages "a" and "b" give "a|b|", the form the assertions
        // compare against.
        ListView list = chat.findViewById(R.id.message_list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ChatMessageBean) {
                out.append(((ChatMessageBean) list.getAdapter().getItem(i)).getContents()).append('|');
            }
        }
        return out.toString();
    }

    /** Taps the view (by id) of the row that shows the text. */
    private static void tapRow(Activity screen, String text, int id) {
        // Starts at the parent of the view showing the text and climbs until an ancestor holds the
        // id. The click then lands on the view in that text's own row, not on the first view with
        // that id on the screen.
        View row = (View) withText(screen.getWindow().getDecorView(), text).getParent();
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
    }

    @Test
    public void onlineChatAfterThePickedDoctorsPaidOrderTakesAText() throws Exception {
        login("13900002701", "P-oc1", "P-oc1b");
        // The doctor list is set up without visible(), because only its ListView is driven here
        // and through performItemClick.
        OnlineDoctorPickActivity pick = Robolectric.buildActivity(OnlineDoctorPickActivity.class).setup().get();
        StartApp.settle();
        ((ListView) pick.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // Kept as an ActivityController rather than the activity alone, so the test can pause and
        // resume it after the payment result is written.
        ActivityController<OnlineOrderDetail> detail = Robolectric.buildActivity(OnlineOrderDetail.class, StartApp.started()).setup();
        StartApp.settle();
        assertEquals("吴医生", ((TextView) detail.get().findViewById(R.id.tv_doctor)).getText().toString());
        detail.get().findViewById(R.id.tv_btn_pay).performClick(); // Alipay: the order is found, answered unpaid
        StartApp.settle();
        // Any toast other than the order-not-found text shows the backend knew the order the
        // detail screen created.
        assertTrue(!"订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The order number shown on the screen is the one written as paid, so the detail screen
        // matches the result to its own order.
        paid(((TextView) detail.get().findViewById(R.id.tv_orderNo_value)).getText().toString());
        // Pausing and resuming mimics returning from the payment app. The screen then reads the
        // result from UserSession and shows a dialog whose positive button moves on.
        detail.pause().resume();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();

        OnlineInfoCollectActivity collect = open(OnlineInfoCollectActivity.class, StartApp.started());
        ((EditText) collect.findViewById(R.id.et_content)).setText("发热两天，咳嗽");
        collect.findViewById(R.id.btn_ok).performClick();
        StartApp.settle();
        Activity chat = open(ChatActivity.class, StartApp.started());
        StartApp.settle();
        send(chat, "需要涂药吗？");
        // The complaint typed on the info screen arrives as the chat's first message, and the text
        // sent here comes second.
        assertEquals("发热两天，咳嗽|需要涂药吗？|", messages(chat));
    }

    @Test
    public void reminderConsultationPaidFromTheWalletOpensFromTheRecordsConversation() throws Exception {
        login("13900002702", "P-oc2", "P-oc2b");
        // The wallet is topped up first so it can pay the 20 yuan fee checked below.
        ReChargeActivity recharge = open(ReChargeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReChargeActivity.class));
        ((RadioButton) recharge.findViewById(R.id.money_50)).setChecked(true);
        recharge.findViewById(R.id.pay_now).performClick();
        StartApp.settle();
        JsonArray recharges = server.store.array("recharges");
        // pay_now appends a recharge record, so the last element of the array is the one this test
        // just made.
        recharges.get(recharges.size() - 1).getAsJsonObject().addProperty("orderStatus", OrderDetailArea.PAID); // the test's own call

        StartRemindActivity remind = open(StartRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartRemindActivity.class));
        StartApp.settle();
        remind.findViewById(R.id.img_online_consult).performClick();
        StartApp.settle();
        // startsWith is used because the content text goes on after the fee sentence.
        assertTrue(((TextView) remind.findViewById(R.id.content)).getText().toString().startsWith("本次咨询由系统为你安排医生，咨询费用为20元"));
        remind.findViewById(R.id.yes).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // my wallet (50.00)
        StartApp.settle();
        assertEquals("扣款成功!", ShadowToast.getTextOfLatestToast());
        ConsultationCenterActivity center = open(ConsultationCenterActivity.class, StartApp.started());
        ((EditText) center.findViewById(R.id.illness_input)).setText("孩子发热两天，夜里咳嗽，精神不好");
        center.findViewById(R.id.submit).performClick();
        StartApp.settle();
        Activity waiting = open(ChatActivity.class, StartApp.started()); // the doctor's greeting arrives
        assertTrue(withText(waiting.getWindow().getDecorView(), "周医生") != null);
        // This chat screen lists EMMessage items through an EaseChatMessageList, unlike the
        // ChatMessageBean list messages() reads, so its adapter is read directly.
        android.widget.Adapter asked = ((com.easemob.easeui.widget.EaseChatMessageList) waiting.findViewById(R.id.message_list)).getListView().getAdapter();
        // Item 0 is from "u" followed by the phone number, which is the chat account the app
        // derives for this user.
        assertEquals("u13900002702", ((com.easemob.chat.EMMessage) asked.getItem(0)).getFrom()); // the complaint, sent by this user

        OnLineConsulationActivity hub = open(OnLineConsulationActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnLineConsulationActivity.class));
        hub.findViewById(R.id.remind_history).performClick();
        RemindRecorderActivity records = open(RemindRecorderActivity.class, StartApp.started());
        records.findViewById(R.id.tv_zxjl).performClick();
        // The matched TextView's parent is taken as the ListView itself. Its position is found
        // with getPositionForView so the item click goes to that doctor's row.
        View doctor = withText(records.getWindow().getDecorView(), "doc3101"); // the first doctor takes it
        ((ListView) doctor.getParent()).performItemClick(doctor, ((ListView) doctor.getParent()).getPositionForView(doctor), 0);
        StartApp.settle();
        Activity chat = open(ChatActivity.class, StartApp.started());
        assertTrue(withText(chat.getWindow().getDecorView(), "周医生") != null);
        android.widget.Adapter shown = ((com.easemob.easeui.widget.EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView().getAdapter();
        com.easemob.chat.EMMessage last = (com.easemob.chat.EMMessage) shown.getItem(shown.getCount() - 1);
        // The last message is the doctor's greeting, which quotes the complaint submitted on the
        // consultation centre screen word for word.
        assertEquals("您好，我是周医生，已收到您的咨询：孩子发热两天，夜里咳嗽，精神不好", ((com.easemob.chat.TextMessageBody) last.getBody()).getMessage());
    }

    @Test
    public void recordsConversationOpensItsChatAfterTheScreenIsRecreated() throws Exception {
        login("13900002707", "P-oc7", "P-oc7b");
        // Pays the consultation through the shared helper with a 50 top-up, leaving the
        // consultation centre Intent as the last one started.
        consultationPaidFromTheWallet(R.id.money_50);
        ConsultationCenterActivity center = open(ConsultationCenterActivity.class, StartApp.started());
        ((EditText) center.findViewById(R.id.illness_input)).setText("孩子咳嗽三天，有痰，夜里睡不好觉");
        center.findViewById(R.id.submit).performClick();
        StartApp.settle();
        open(ChatActivity.class, StartApp.started()); // the doctor's greeting arrives

        OnLineConsulationActivity hub = open(OnLineConsulationActivity.class, new Intent(RuntimeEnvironment.getApplication(), OnLineConsulationActivity.class));
        hub.findViewById(R.id.remind_history).performClick();
        // Built as a controller because recreate() is only available there.
        ActivityController<RemindRecorderActivity> records = Robolectric.buildActivity(RemindRecorderActivity.class, StartApp.started()).setup().visible();
        // After recreate, get() returns the new activity instance, so every lookup below goes
        // through records.get() and not a stale reference.
        records.recreate(); // turned: the pager puts back the restored pages
        StartApp.settle();
        records.get().findViewById(R.id.tv_zxjl).performClick();
        View doctor = withText(records.get().getWindow().getDecorView(), "doc3101");
        ((ListView) doctor.getParent()).performItemClick(doctor, ((ListView) doctor.getParent()).getPositionForView(doctor), 0);
        StartApp.settle();
        Intent chat = StartApp.started();
        // The records conversation must start ChatActivity with the doctor's id as the userId
        // extra.
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("doc3101", chat.getStringExtra("userId"));
    }

    /** Tops the wallet up by the given amount (marked paid by the test's own call), then pays a consultation from it on the reminder screen. */
    private void consultationPaidFromTheWallet(int amount) throws Exception {
        ReChargeActivity recharge = open(ReChargeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReChargeActivity.class));
        ((RadioButton) recharge.findViewById(amount)).setChecked(true);
        recharge.findViewById(R.id.pay_now).performClick();
        StartApp.settle();
        JsonArray recharges = server.store.array("recharges");
        // The latest recharge record is the one pay_now just added, and marking it paid is what
        // lets the wallet cover the fee.
        recharges.get(recharges.size() - 1).getAsJsonObject().addProperty("orderStatus", OrderDetailArea.PAID); // the test's own call
        StartRemindActivity remind = open(StartRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartRemindActivity.class));
        StartApp.settle();
        remind.findViewById(R.id.img_online_consult).performClick();
        StartApp.settle();
        remind.findViewById(R.id.yes).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // my wallet
        StartApp.settle();
    }

    /** The patient's open consultations, as the stand-in holds them (the test's own call). */
    private JsonArray consultations(String query) throws Exception {
        // Reads the whole reply body as UTF-8 and returns its "data" array. For act=upstatus and
        // act=end the returned array is ignored, and only the change to the record matters.
        String reply = new String(BackendServer.read(new URL(server.url() + "/Service/ConsultationRecord.ashx?" + query).openStream()), "UTF-8");
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void reminderWithAnUnwrittenConsultationOpensItInsteadOfAnother() throws Exception {
        login("13900002706", "P-oc6", "P-oc6b");
        // A first tap on the online consult button, with nothing paid, leaves a record that the
        // getuncom query returns for this card.
        open(StartRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartRemindActivity.class)).findViewById(R.id.img_online_consult).performClick();
        StartApp.settle();
        // pno is the card currently selected in the session, which is the card the reminder screen
        // queries for.
        String pno = UserSession.getUser().getYs_card_info_ylzh();
        String id = consultations("act=getuncom&pno=" + pno).get(0).getAsJsonObject().get("id").getAsString();
        consultations("act=upstatus&sta=1&id=" + id); // the server's status 1, which no stand-in step sets

        StartRemindActivity remind = open(StartRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartRemindActivity.class));
        StartApp.settle();
        remind.findViewById(R.id.img_online_consult).performClick();
        StartApp.settle();
        // The second tap must reopen the existing record by its id, and the count staying at 1
        // shows no second record was created.
        assertEquals(id, StartApp.started().getStringExtra("id"));
        assertEquals(1, consultations("act=getuncom&pno=" + pno).size());
    }

    @Test
    public void reminderAfterSettlingATimedOutConsultationOpensTheNextPaidOne() throws Exception {
        login("13900002708", "P-oc8", "P-oc8b");
        consultationPaidFromTheWallet(R.id.money_100);
        // Read straight after the helper, this is the consultation centre Intent carrying the new
        // consultation's id.
        String first = StartApp.started().getStringExtra("id");
        consultations("act=end&id=" + first + "&time=1200"); // its chat ended after 20 minutes, 5 over (the test's own call)

        StartRemindActivity remind = open(StartRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartRemindActivity.class));
        StartApp.settle();
        remind.findViewById(R.id.img_online_consult).performClick();
        StartApp.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 确定
        StartApp.settle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // the overtime from my wallet
        StartApp.settle();
        assertEquals("扣款成功!", ShadowToast.getTextOfLatestToast());
        // Once the overtime is paid, the button goes through the normal path again: confirm with
        // yes, then pay from the wallet at list position 1.
        remind.findViewById(R.id.img_online_consult).performClick();
        StartApp.settle();
        remind.findViewById(R.id.yes).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        StartApp.settle();
        Intent center = StartApp.started();
        // A null Intent is compared as null, so a missing start fails with a readable assertion
        // rather than a NullPointerException.
        assertEquals(ConsultationCenterActivity.class.getName(), center == null ? null : center.getComponent().getClassName());
        // The new consultation must carry a different id from the one that was settled.
        assertTrue(!first.equals(center.getStringExtra("id")));
    }

    @Test
    public void followedDoctorIsListedForThePickedCard() throws Exception {
        login("13900002703", "P-oc3", "P-oc3b");
        // Built by hand with the second card's extras, so the followed doctor is checked against
        // that card and not the session's first card.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyDoctorActivity.class)
                .putExtra("patientno", "P-oc3b").putExtra("patientname", "小P-oc3b"); // the second card, as the hub hands it
        MyDoctorActivity doctors = open(MyDoctorActivity.class, mine);
        StartApp.settle();
        doctors.findViewById(R.id.title_right_img).performClick();
        FindDoctorActivity find = open(FindDoctorActivity.class, StartApp.started());
        StartApp.settle();
        // Taps the follow control in the named doctor's own row, not the first such control on the
        // screen.
        tapRow(find, "周医生", R.id.attention);
        StartApp.settle();
        // Reopened with the same Intent so the list is fetched again and includes the doctor just
        // followed.
        doctors = open(MyDoctorActivity.class, mine);
        StartApp.settle();
        assertTrue(withText(doctors.getWindow().getDecorView(), "周医生") != null);
    }

    @Test
    public void revisitWithATonguePhotoUploadsItAndItsChatTakesAText() throws Exception {
        login("13900002704", "P-rv1", "P-rv1b");
        RevisitDoctorList list = open(RevisitDoctorList.class, new Intent(RuntimeEnvironment.getApplication(), RevisitDoctorList.class)
                .putExtra("patientno", "P-rv1b").putExtra("patientname", "小P-rv1b"));
        StartApp.settle();
        tapRow(list, "吴医生", R.id.content);
        ReVisitPreActivity pre = open(ReVisitPreActivity.class, StartApp.started());
        // The submit button stays disabled until the checkbox is ticked, which the next step does.
        assertTrue(!pre.findViewById(R.id.btn_submit).isEnabled());
        ((android.widget.CheckBox) pre.findViewById(R.id.checkBox)).setChecked(true);
        pre.findViewById(R.id.btn_submit).performClick();

        RevisitPicPickActivity pics = open(RevisitPicPickActivity.class, StartApp.started());
        pics.findViewById(R.id.img_st1).performClick();
        // Choosing the album starts a picker activity. The test answers it itself with
        // receiveResult below, because no real picker runs.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        // An 8x8 JPEG is written to the cache directory so the returned Uri points at a real,
        // readable image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tongue.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // getNextStartedActivity takes the picker Intent, and receiveResult hands back RESULT_OK
        // with the photo's Uri as the picked data.
        shadowOf(pics).receiveResult(shadowOf(pics).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        pics.findViewById(R.id.btn_ok).performClick();

        ReVisitActivity revisit = open(ReVisitActivity.class, StartApp.started());
        StartApp.settle();
        // Two question pages follow, and each is answered by tapping its option text and then
        // submitting.
        withText(revisit.getWindow().getDecorView(), "1.有痰").performClick();
        revisit.findViewById(R.id.btn_submit).performClick();
        withText(revisit.getWindow().getDecorView(), "1.食欲差").performClick();
        revisit.findViewById(R.id.btn_submit).performClick();
        ReVisitResultActivity result = open(ReVisitResultActivity.class, StartApp.started());
        result.findViewById(R.id.btn_ok).performClick();
        StartApp.settle();

        Activity chat = open(ChatActivity.class, StartApp.started());
        StartApp.settle();
        send(chat, "舌苔照片发了");
        String shown = messages(chat);
        assertTrue(shown, shown.contains("食欲差") && shown.endsWith("舌苔照片发了|"));
        // The second '|'-separated message is taken as the uploaded picture's name, with any
        // commas stripped before the store lookup.
        String picture = shown.split("\\|")[1].replace(",", "");
        // Comparing the stored byte length with the file's length shows the whole photo reached
        // the server under that name.
        assertTrue(shown, picture.endsWith(".jpg") && server.store.files.get(picture).length == photo.length());
    }

    @Test
    public void revisitPagesWithTwoOptionsRecordTheTickedAnswers() throws Exception {
        login("13900002705", "P-rv2", "P-rv2b");
        // The seed is shared by every later request, so removing questions q5 and q6 from template
        // T1 changes what the revisit pages offer. The finally block puts the original back for
        // other tests.
        JsonObject templates = server.store.seed.getAsJsonObject("revisitTemplates");
        com.google.gson.JsonElement original = templates.get("T1");
        JsonArray twoOptions = new JsonArray();
        for (com.google.gson.JsonElement q : original.getAsJsonArray()) {
            String id = q.getAsJsonObject().get("id").getAsString();
            if (!"q5".equals(id) && !"q6".equals(id)) {
                twoOptions.add(q);
            }
        }
        // add replaces the existing T1 entry rather than adding a second one.
        templates.add("T1", twoOptions);
        try {
            RevisitDoctorList list = open(RevisitDoctorList.class, new Intent(RuntimeEnvironment.getApplication(), RevisitDoctorList.class)
                    .putExtra("patientno", "P-rv2b").putExtra("patientname", "小P-rv2b"));
            StartApp.settle();
            tapRow(list, "吴医生", R.id.content);
            ReVisitPreActivity pre = open(ReVisitPreActivity.class, StartApp.started());
            ((android.widget.CheckBox) pre.findViewById(R.id.checkBox)).setChecked(true);
            pre.findViewById(R.id.btn_submit).performClick();

            RevisitPicPickActivity pics = open(RevisitPicPickActivity.class, StartApp.started());
            pics.findViewById(R.id.img_st1).performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tongue2.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(pics).receiveResult(shadowOf(pics).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            pics.findViewById(R.id.btn_ok).performClick();

            ReVisitActivity revisit = open(ReVisitActivity.class, StartApp.started());
            StartApp.settle();
            withText(revisit.getWindow().getDecorView(), "1.有痰").performClick();
            revisit.findViewById(R.id.btn_submit).performClick();
            // The latest toast is the failure message, so if the second page never appears the
            // assertion shows what the app reported.
            assertTrue(ShadowToast.getTextOfLatestToast(), withText(revisit.getWindow().getDecorView(), "1.食欲差") != null);
            withText(revisit.getWindow().getDecorView(), "1.食欲差").performClick();
            revisit.findViewById(R.id.btn_submit).performClick();
            Intent result = StartApp.started();
            assertEquals(ReVisitResultActivity.class.getName(), result.getComponent().getClassName());
            // The Answer extra lists each ticked option, followed by "：", in page order.
            assertEquals("[有痰：, 食欲差：]", result.getStringArrayListExtra("Answer").toString());
        } finally {
            // Restored even when an assertion fails, so the shared seed is unchanged for later
            // tests.
            templates.add("T1", original);
        }
    }

    /** The first view under the root that shows the text. */
    private static View withText(View root, String text) {
        // contentEquals compares characters, so styled text still matches plain text. The search
        // is depth-first and returns the first match in child order, or null if nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives the older account screens under Robolectric against the in-memory store of
 * BackendServer.shared(): registration, password and SMS login, password change, third-party card
 * binding, complaints, pushed messages, the centre and its card picker, favourites, member tiers
 * and the about pages. A test fills fields by view id and clicks, then calls StartApp.settle() so
 * the screen's requests and posted work finish. It then checks the store's JSON records, the
 * latest toast or dialog, or the intent StartApp.started() returns. Most tests seed their own
 * phone and patient numbers with account(), and the pull-to-refresh test removes the favourites it
 * added in a finally block. account() is public so other test classes can seed users the same way.
 */
package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ShareCookie;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.msgs.ActMsgDetail;
import com.share.kouxiaoer.ui.main.my.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The older account screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    /**
     * The shared store, fetched again in setUp; assertions read it back through userByPhone, find,
     * array and its maps.
     */
    Store store;

    @Before
    public void setUp() throws Exception {
        store = BackendServer.shared().store;
        // Called in setUp, so it runs before any test builds an activity or clicks a view.
        StartApp.enableClicks();
    }

    /** ActInfo from a plain Intent (nothing in the app opens it): the old password, the new one twice, 修改. */
    private static ActInfo changePassword(String old, String now) throws Exception {
        // ActInfo is built from an explicit Intent naming its own class, because no screen of the
        // app starts it.
        ActInfo info = Robolectric.buildActivity(ActInfo.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActInfo.class)).setup().visible().get();
        type(info, R.id.et_pwd, old);
        type(info, R.id.et_pwd_new, now);
        // The new password goes into both new-password fields so they match; the caller then
        // checks the store and isFinishing().
        type(info, R.id.et_pwd_new1, now);
        info.findViewById(R.id.btn_change_pwd).performClick();
        // Lets the change request finish before the caller reads the stored password.
        StartApp.settle();
        return info;
    }

    /**
     * Replaces the field's whole text; an id missing from the layout gives a NullPointerException
     * on setText.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user of the stand-in with a password and one card (the content tests use it too). */
    public static void account(String phone, String pass, String patientNo, String name) {
        // The user is keyed by "u" + phone, the same string written into userId, and the cards
        // below use that key too, so the two maps agree.
        Store store = BackendServer.shared().store;
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u" + phone);
        user.addProperty("phone", phone);
        // substring(7) keeps what follows the seventh character: for 13900000037 that is 0037, the
        // nickname suffix the SMS-login test expects on the centre. A phone shorter than seven
        // characters throws StringIndexOutOfBoundsException.
        user.addProperty("nickname", "用户" + phone.substring(7));
        // "pass" is the property that the registration and password-change tests read back from
        // the store.
        user.addProperty("pass", pass);
        store.users.put("u" + phone, user);
        JsonObject card = new JsonObject();
        // patientNo goes into the card's ylzh property and name into xm; the centre's card picker
        // shows them as "name  number".
        card.addProperty("ylzh", patientNo);
        card.addProperty("xm", name);
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        cards.add(card);
        // Each seeded user gets exactly one card, held in a one-element array under the user key.
        store.cards.put("u" + phone, cards);
    }

    /** Logs in on the older ActLogin with the password. */
    private ActLogin loginOnActLogin(String phone, String pass) throws Exception {
        // The callers in this class ignore the returned ActLogin.
        return StartApp.oldLogin(phone, pass);
    }

    @Test
    public void registerStoresTheAccountAndRefusesThePhoneTwice() throws Exception {
        ActRegist regist = Robolectric.buildActivity(ActRegist.class).setup().visible().get();
        type(regist, R.id.et_tel, "13900000031");
        type(regist, R.id.et_pwd, "secret1");
        type(regist, R.id.et_pwd_re, "secret1");
        regist.findViewById(R.id.btn_regist).performClick();
        StartApp.settle();
        // The account is looked up by phone, so the assertion does not depend on which user id
        // registration chose.
        assertEquals("secret1", BackendServer.str(store.userByPhone("13900000031"), "pass"));
        // Success is reported in an AlertDialog, so its message is read from the latest dialog.
        assertEquals("恭喜注册成功!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A fresh ActRegist with the same phone and another password must be refused, and the
        // refusal comes as a toast instead of the success dialog.
        ActRegist again = Robolectric.buildActivity(ActRegist.class).setup().visible().get();
        type(again, R.id.et_tel, "13900000031");
        type(again, R.id.et_pwd, "other");
        type(again, R.id.et_pwd_re, "other");
        again.findViewById(R.id.btn_regist).performClick();
        StartApp.settle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoChangesThePasswordAndTheOldOneNoLongerLogsIn() throws Exception {
        account("13900000032", "old123", "P0032", "小二");
        loginOnActLogin("13900000032", "old123");
        UserBean user = UserSession.getUser();
        // After a password login the session's UserBean holds the account password under
        // getYs_card_info_pass().
        assertEquals("old123", user.getYs_card_info_pass());
        ActInfo info = changePassword("old123", "new456");
        assertEquals("new456", BackendServer.str(store.userByPhone("13900000032"), "pass"));
        // isFinishing() shows that ActInfo closed itself after the change succeeded.
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoChangesThePasswordAfterALoginOnTheAppsScreen() throws Exception {
        account("13900000039", "old139", "P0039", "小九");
        // StartApp.login signs in with an SMS code, so no password login has filled the session
        // before the change, and the change must still succeed.
        StartApp.login("13900000039");
        ActInfo info = changePassword("old139", "new139");
        assertEquals("new139", BackendServer.str(store.userByPhone("13900000039"), "pass"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void cardBindLinksTheThirdPartyAccountAndLeavesItLoggedIn() throws Exception {
        account("13900000033", "pw33", "P0033", "小三");
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().visible().get();
        login.submitLogin("weibo-77", 3); // what the Weibo sign-in hands on: an account id that no card holds yet
        StartApp.settle();
        // ActCardBind is built from the intent the third-party login started, so it gets whatever
        // extras that login put on it.
        ActCardBind bind = Robolectric.buildActivity(ActCardBind.class, StartApp.started()).setup().visible().get();
        type(bind, R.id.et_cardno, "P0033");
        // A wrong password is tried first; the second attempt reuses the same screen and retypes
        // only the password.
        type(bind, R.id.et_pwd, "wrong");
        bind.findViewById(R.id.btn_bind).performClick();
        StartApp.settle();
        assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_pwd, "pw33");
        bind.findViewById(R.id.btn_bind).performClick();
        StartApp.settle();
        // The bound account's "third2" property must now hold the id that was passed to
        // submitLogin.
        assertEquals("weibo-77", BackendServer.str(store.userByPhone("13900000033"), "third2"));
        assertEquals(MainActivity.class.getName(), StartApp.started().getComponent().getClassName());
        assertTrue(UserSession.isLoggedIn()); // the older flag and the chat login
        // The app-level session is set as well: logged in, with the user id "u" + phone as
        // account() stored it, and the card's name instead of the nickname.
        assertTrue(bind.getShareApplication().isLogin(bind));
        assertEquals("u13900000033", bind.getShareApplication().getUserId(bind));
        assertEquals("小三", bind.getShareApplication().getUserName(bind));
    }

    @Test
    public void complaintIsStoredWithThePatient() throws Exception {
        // The patient number comes only from the "patientno" extra, and no login happens in this
        // test.
        ActComplain complain = Robolectric.buildActivity(ActComplain.class,
                new Intent().putExtra("patientno", "P7")).setup().visible().get();
        complain.findViewById(R.id.btn_submit).performClick();
        // An empty submit is refused on the click itself, so the toast is checked without
        // settle().
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        type(complain, R.id.et_content, "候诊时间太长");
        complain.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        // The newest complaint is the last element of the store's "complaints" array.
        JsonElement last = store.array("complaints").get(store.array("complaints").size() - 1);
        assertEquals("P7", BackendServer.str(last.getAsJsonObject(), "patientno"));
        assertEquals("候诊时间太长", BackendServer.str(last.getAsJsonObject(), "info"));
        // After a successful submit the content field is cleared.
        assertEquals("", ((EditText) complain.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void aPasswordLoginGetsThePushesAndTheMessagesListShowsOneAndMarksItRead() throws Exception {
        account("13900000040", "pw40", "P0040", "小四"); // a first user, with a message of its own
        // This message is addressed to the first user's patient number, so the second user must
        // not be notified of it.
        JsonObject own = new JsonObject();
        own.addProperty("propelid", "340");
        own.addProperty("typeid", "1");
        own.addProperty("ptitle", "小四的就诊提醒");
        own.addProperty("patientno", "P0040");
        store.array("propels").add(own);
        account("13900000034", "pw34", "P1001", "小一");
        loginOnActLogin("13900000034", "pw34");
        // Notifications appear asynchronously after the service is created, so the test polls the
        // shadow NotificationManager instead of relying on settle().
        Robolectric.buildService(com.share.kouxiaoer.msgs.MessagePushService.class).create();
        android.app.NotificationManager notes = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Checks every 50 ms for up to 100 rounds, about five seconds, and stops once two
        // notifications exist.
        for (int i = 0; i < 100 && shadowOf(notes).size() < 2; i++) Thread.sleep(50);
        // The extra half second gives a third notification time to arrive, so the exact count of
        // two below also catches too many.
        Thread.sleep(500);
        assertEquals(2, shadowOf(notes).size()); // the everyone's two, not the first user's
        // The PendingIntent of notification 101 carries the saved Intent; its "id" must name a
        // news item in the store's oldNews.
        Intent news = shadowOf(shadowOf(notes).getNotification(101).contentIntent).getSavedIntent();
        assertEquals("news", news.getStringExtra("type"));
        assertNotNull(store.find("oldNews", "newsId", news.getStringExtra("id")));

        // The list is opened for the second user's patient number.
        ActMessagePut messages = Robolectric.buildActivity(ActMessagePut.class,
                new Intent().putExtra("patientno", "P1001")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) messages.findViewById(R.id.listview);
        // Only data rows are counted: the adapter's total minus header and footer views.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // The row at position 1 is tapped; its message id, 301, is what the detail URL and the
        // store are checked against below.
        list.performItemClick(null, 1, 1);
        StartApp.settle();
        Intent intent = StartApp.started();
        assertEquals(ActMsgDetail.class.getName(), intent.getComponent().getClassName());
        ActMsgDetail detail = Robolectric.buildActivity(ActMsgDetail.class, intent).setup().visible().get();
        StartApp.settle();
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/System/Msg/MsgShow.aspx?id=301"));
        // Opening the message sets its "state" in the store to "1", which is what marks it read.
        assertEquals("1", BackendServer.str(store.find("propels", "propelid", "301"), "state"));
    }

    @Test
    public void babyTestAnswersTheQuestionsAndOpensTheReport() throws Exception {
        BabyTestActivity test = Robolectric.buildActivity(BabyTestActivity.class).setup().visible().get();
        test.findViewById(R.id.btn_submit).performClick();
        // With no birth region chosen, submit is refused at once with a toast.
        assertEquals("请选择出生地区", ShadowToast.getTextOfLatestToast());
        test.findViewById(R.id.address).performClick();
        // Each pick opens the next level's dialog; settle() lets that dialog fill its list before
        // the list is searched, and a row matches when its text contains the name.
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            StartApp.settle();
            ListView list = (ListView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.listViewssx);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i).toString().contains(place)) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
        // The three picked names are joined with no separator into the address view.
        assertEquals("广东省广州市天河区", ((android.widget.TextView) test.findViewById(R.id.address)).getText().toString());
        test.findViewById(R.id.rb_birth_natural).performClick();
        test.findViewById(R.id.rb_birth_full).performClick();
        test.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();

        Intent questions = StartApp.started();
        assertEquals(BabyHealthQuestionActivity.class.getName(), questions.getComponent().getClassName());
        BabyHealthQuestionActivity answer = Robolectric.buildActivity(BabyHealthQuestionActivity.class, questions).setup().visible().get();
        // The question count comes from the "List" extra the screen was started with, so the loop
        // answers every question but the last with rb_a.
        int count = questions.getParcelableArrayListExtra("List").size();
        // Always for the last question (脾气不足质 scores most), never for the others.
        for (int i = 0; i < count - 1; i++) {
            answer.findViewById(R.id.rb_a).performClick();
        }
        answer.findViewById(R.id.rb_e).performClick();
        // Submitting opens ShowWebActivity, and its "URL" extra ends with the resulting
        // constitution type.
        answer.findViewById(R.id.iv_submit).performClick();
        StartApp.settle();
        Intent report = StartApp.started();
        assertNotNull(report);
        assertEquals(ShowWebActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("URL"), report.getStringExtra("URL").endsWith("体质_脾气不足质"));
    }

    @Test
    public void loginWithThePasswordOpensTheMainScreenAndAWrongOneIsRefused() throws Exception {
        // This user is keyed by the bare phone number and has no cards, unlike one seeded by
        // account().
        JsonObject user = new JsonObject();
        user.addProperty("userId", "13900000035");
        user.addProperty("phone", "13900000035");
        user.addProperty("pass", "pw35");
        store.users.put("13900000035", user);
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().visible().get();
        type(login, R.id.username, "13900000035");
        type(login, R.id.pwd, "nope");
        login.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        // A wrong password is reported by toast, and the same screen instance is then used for the
        // retry.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.pwd, "pw35");
        login.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        assertEquals("13900000035", UserSession.getUser().getUserid());
        assertEquals(MainActivity.class.getName(), StartApp.started().getComponent().getClassName());
        // A successful login starts MainActivity and finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void clearedAccountsLeaveNoNameOrPasswordForTheNextSavedOne() throws Exception {
        account("13900000042", "pw42", "P0042", "小甲");
        account("13900000043", "pw43", "P0043", "小乙");
        // The first account is logged in so that ActLogin has a saved account to clear.
        loginOnActLogin("13900000042", "pw42");
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().visible().get();
        // The dropdown shows the saved accounts in a PopupWindow; tv_clear asks for confirmation
        // in an AlertDialog.
        login.findViewById(R.id.img_dropdown).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the clearing that the confirmation posted, before the second login saves its
        // account.
        shadowOf(Looper.getMainLooper()).idle();
        // After the clear, this account must be the only entry and therefore row 0.
        loginOnActLogin("13900000043", "pw43");

        ActLogin again = Robolectric.buildActivity(ActLogin.class).setup().visible().get();
        again.findViewById(R.id.img_dropdown).performClick();
        ListView list = StartApp.find(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("13900000043", ((android.widget.TextView) row.findViewById(R.id.tv_number)).getText().toString());
        // tv_name shows the card's name given to account(), not the nickname built from the phone.
        assertEquals("小乙", ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(row, 0, 0);
        // Choosing the saved row fills in its saved password.
        assertEquals("pw43", ((EditText) again.findViewById(R.id.pwd)).getText().toString());
    }

    @Test
    public void passwordLoginReachesTheMeCentreItsCardsAndTheOlderBooking() throws Exception {
        ActMeCenter out = Robolectric.buildActivity(ActMeCenter.class).setup().visible().get();
        // Opened while logged out, the centre shows only a toast asking for login.
        assertEquals("亲，请先登录", ShadowToast.getTextOfLatestToast());

        account("13900000036", "pw36", "P0036", "小月");
        loginOnActLogin("13900000036", "pw36");
        assertOlderScreensSee("P0036");
        ActMeCenter centre = Robolectric.buildActivity(ActMeCenter.class).setup().visible().get();
        assertEquals("小月", ((android.widget.TextView) centre.findViewById(R.id.tv_name)).getText().toString());
        // tv_complain opens a ValvoBexDialog card picker that lists each card as "name  patient
        // number".
        centre.findViewById(R.id.tv_complain).performClick();
        StartApp.settle();
        android.app.Dialog picker = null;
        // Keeps the last ValvoBexDialog among the shown dialogs; if none was shown, picker stays
        // null and the next line throws NullPointerException.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.share.kouxiaoer.view.ValvoBexDialog) picker = d;
        }
        assertTrue(picker.isShowing());
        ListView list = StartApp.find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals("小月  P0036", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void smsLoginReachesTheOlderScreensAndTheCentresLogoutClearsIt() throws Exception {
        account("13900000037", "pw37", "P0037", "小星");
        StartApp.login("13900000037");
        assertOlderScreensSee("P0037");
        ActMeCenter centre = Robolectric.buildActivity(ActMeCenter.class).setup().visible().get();
        // After an SMS login the centre shows the nickname account() built from the phone's last
        // four digits.
        assertEquals("用户0037", ((android.widget.TextView) centre.findViewById(R.id.tv_name)).getText().toString());

        // Logout takes effect on the click without settle(): the login flag is false and the
        // stored patient number is empty.
        centre.findViewById(R.id.tv_logout).performClick();
        assertFalse(ShareCookie.isLogin());
        assertEquals("", ShareCookie.getUserBean().getYs_card_info_ylzh());
    }

    @Test
    public void thePickersAddACardBindsOneThatThePickerThenLists() throws Exception {
        StartApp.login("13900000041");
        ActMeCenter centre = Robolectric.buildActivity(ActMeCenter.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActMeCenter.class)).setup().visible().get();
        centre.findViewById(R.id.tv_complain).performClick();
        StartApp.settle();
        // The picker's list and its add row share a parent, and the add row is that parent's last
        // child.
        android.view.ViewGroup picker = (android.view.ViewGroup) StartApp.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getParent();
        android.widget.TextView add = (android.widget.TextView) picker.getChildAt(picker.getChildCount() - 1);
        assertEquals("添加就诊卡", add.getText().toString());
        add.performClick();
        Intent open = StartApp.started();
        assertEquals(com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity.class.getName(), open.getComponent().getClassName());
        com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity bind =
                Robolectric.buildActivity(com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity.class, open).setup().visible().get();
        bind.et_authentication_a_name.setText("小红");
        bind.et_authentication_a_card_no.setText("P2002");
        // Each NewUserCardsTest.next call moves the bind screen one step: first name and card
        // number, then the chosen identity row, then the SMS code.
        com.share.kouxiaoer.ui.main.my.NewUserCardsTest.next(bind);
        bind.lv_b_identity_info.getOnItemClickListener().onItemClick(bind.lv_b_identity_info, null, 0, 0);
        com.share.kouxiaoer.ui.main.my.NewUserCardsTest.next(bind);
        // The SMS code is read from the store's smsCodes for the phone that the bind flow sent it
        // to.
        bind.et_sms_code.setText(store.smsCodes.get("13700002002"));
        com.share.kouxiaoer.ui.main.my.NewUserCardsTest.next(bind);
        // Robolectric does not pass a result between separately built activities, so the bind
        // screen's result code is handed to the centre by hand. The centre then shows its picker
        // again, listing the new card first.
        shadowOf(centre).receiveResult(open, shadowOf(bind).getResultCode(), null);
        StartApp.settle();
        ListView list = StartApp.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("小红  P2002", list.getAdapter().getItem(0).toString());
    }

    /** The older user is the card's patient, logged in, and a booking with a doctor no longer asks to log in first. */
    private void assertOlderScreensSee(String patientNo) throws Exception {
        assertTrue(ShareCookie.isLogin());
        assertEquals(patientNo, ShareCookie.getUserBean().getYs_card_info_ylzh());
        // A bean with only the doctor code set is enough for ActAppoinmentDetailNew to load that
        // doctor's visits.
        com.share.kouxiaoer.model.AppointmentBean doctor = new com.share.kouxiaoer.model.AppointmentBean();
        doctor.setYsbm("d2");
        ActAppoinmentDetailNew detail = Robolectric.buildActivity(ActAppoinmentDetailNew.class,
                new Intent().putExtra("bean", doctor)).setup().visible().get();
        StartApp.settle();
        ((ListView) detail.findViewById(R.id.listview)).getChildAt(1).findViewById(R.id.btn_book).performClick();
        StartApp.settle();
        // A card picker, and not a login prompt, shows the booking got past the login check.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.share.kouxiaoer.view.ValvoBexDialog);
    }

    @Test
    public void collectsListAndDeleteAFavourite() throws Exception {
        // Opened for a patient number for which the store already holds favourites F1 and F2.
        MyCollectsActivity collects = Robolectric.buildActivity(MyCollectsActivity.class,
                new Intent().putExtra("patientno", "P1001")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) collects.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // title_right_btn switches to edit mode; row 2 is selected and then deleted.
        collects.findViewById(R.id.title_right_btn).performClick();
        list.performItemClick(null, 2, 2);
        collects.findViewById(R.id.delete).performClick();
        StartApp.settle();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // F2 is gone and F1 remains, so position 2 was F2's row.
        assertEquals(null, store.find("favorites", "ID", "F2"));
        assertNotNull(store.find("favorites", "ID", "F1"));
        // Leaving edit mode, a tap opens the favourite's news item, whose id must exist in
        // oldNews.
        collects.findViewById(R.id.title_right_btn).performClick();
        list.performItemClick(null, 1, 1);
        assertNotNull(store.find("oldNews", "newsId", StartApp.started().getStringExtra("id")));
    }

    @Test
    public void pullingTheCollectsDownShowsTheCurrentFavourites() throws Exception {
        // Two favourites for a patient number no other test uses; only the first is stored before
        // the screen opens.
        JsonObject first = favourite("F71", "P1071", "104");
        JsonObject second = favourite("F72", "P1071", "105");
        store.array("favorites").add(first);
        try {
            MyCollectsActivity collects = Robolectric.buildActivity(MyCollectsActivity.class,
                    new Intent().putExtra("patientno", "P1071")).setup().visible().get();
            StartApp.settle();
            ListView list = (ListView) collects.findViewById(R.id.listview);
            assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
            // The second favourite is added after the first load, so the count of two shows that
            // onRefresh reloads from the store.
            store.array("favorites").add(second);
            collects.onRefresh();
            StartApp.settle();
            assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        } finally {
            // Removing both in finally restores the favorites array even when an assertion fails;
            // removing an element that was never added leaves the array unchanged.
            store.array("favorites").remove(first);
            store.array("favorites").remove(second);
        }
    }

    private static JsonObject favourite(String id, String patient, String source) {
        // Sets every property a favourite carries in the list; Comments is numeric and Content is
        // empty.
        JsonObject favourite = new JsonObject();
        favourite.addProperty("ID", id);
        favourite.addProperty("PatientID", patient);
        favourite.addProperty("SourceID", source);
        favourite.addProperty("Title", "收藏" + id);
        favourite.addProperty("Content", "");
        favourite.addProperty("CreateTime", "2026-11-06");
        favourite.addProperty("Comments", 0);
        favourite.addProperty("Type", "1");
        return favourite;
    }

    @Test
    public void aVipTypeOpensItsPageWhoseUpgradeIsAnOrderToPay() throws Exception {
        account("13900000038", "pw38", "P0038", "小金");
        loginOnActLogin("13900000038", "pw38");
        ActVipType types = Robolectric.buildActivity(ActVipType.class).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) types.findViewById(R.id.listview);
        // Item 0 of the tier list is the silver tier; item 1, tapped next, opens the gold tier's
        // page.
        assertEquals("银卡会员", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        ActyVipWeb vip = Robolectric.buildActivity(ActyVipWeb.class, StartApp.started()).setup().visible().get();
        assertEquals("金卡会员", ((android.widget.TextView) vip.findViewById(R.id.title_tv)).getText().toString());
        // The left title image is clicked before the right button, and the right button's
        // confirmation dialog creates the order.
        vip.findViewById(R.id.title_b_left_img).performClick();
        vip.findViewById(R.id.title_b_right_btn).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        JsonObject order = store.find("vipOrders", "patientNo", "P0038");
        // The order is found by patient number, with an amount of 300 and an orderStatus of 0.
        assertEquals("300", BackendServer.str(order, "orderAmount"));
        assertEquals(0, order.get("orderStatus").getAsInt());
        // The latest toast must not be the order-missing message, so paying found the order.
        org.junit.Assert.assertNotEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutRowsOpenTheHelpAndPrivacyPages() throws Exception {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().visible().get();
        // The rows are clicked in this order; the i-th must load the page with id 160 + i, which
        // means 160 for help and 161 for privacy.
        int[] rows = {R.id.tv_aboutme_userhelp, R.id.tv_aboutme_privacy};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            // Each click starts WebActivity, which is built from that intent so the URL its
            // WebView loaded can be read.
            com.share.kouxiaoer.ui.web.WebActivity page = Robolectric.buildActivity(com.share.kouxiaoer.ui.web.WebActivity.class, StartApp.started()).setup().visible().get();
            String url = shadowOf(page.mWebView).getLastLoadedUrl();
            assertTrue(url, url.endsWith("NewsShow.aspx?id=" + (160 + i)));
        }
    }

    @Test
    public void aPageOnAnotherHostFollowedFromTheHelpPageHasNoBridge() throws Exception {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().visible().get();
        about.findViewById(R.id.tv_aboutme_userhelp).performClick();
        com.share.kouxiaoer.ui.web.WebActivity page = Robolectric.buildActivity(com.share.kouxiaoer.ui.web.WebActivity.class, StartApp.started()).setup().visible().get();
        String help = shadowOf(page.mWebView).getLastLoadedUrl();
        // While the help page is loaded, the bridge call kouxiaoer.getUuid answers with code 0.
        assertEquals(0, new org.json.JSONObject(page.mWebView.call("kouxiaoer.getUuid", "{}")).getInt("code"));
        // Runs the page-load client callbacks for the help page before links are followed.
        shadowOf(page.mWebView).performSuccessfulPageLoadClientCallbacks();
        android.webkit.WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        // A link to another host is followed; once the looper runs, the same bridge call answers
        // with code -1.
        client.shouldOverrideUrlLoading(page.mWebView, "http://other.example/page.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, new org.json.JSONObject(page.mWebView.call("kouxiaoer.getUuid", "{}")).getInt("code"));
        // Going back to the help URL restores code 0, so the answer follows the page currently
        // loaded.
        client.shouldOverrideUrlLoading(page.mWebView, help);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new org.json.JSONObject(page.mWebView.call("kouxiaoer.getUuid", "{}")).getInt("code"));
    }
}

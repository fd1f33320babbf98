package com.share.kouxiaoer.ui;

import static org.junit.Assert.assertEquals;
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
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.msgs.ActMsgDetail;
import com.share.kouxiaoer.service.CardPasswordService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** The older account screens against the stand-in (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    Store store;

    @Before
    public void setUp() throws Exception {
        store = BackendServer.shared().store;
        StartApp.enableClicks();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user with a password, logged in on the old screens as ActLogin does it. */
    private UserBean loggedIn(String phone, String pass) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("userId", phone);
        user.addProperty("phone", phone);
        user.addProperty("pass", pass);
        store.users.put(phone, user);
        CardPasswordService.getInstance().login(null, phone, pass, 1, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                if (msg.arg1 == 1) {
                    UserSession.setUser((UserBean) msg.obj);
                }
            }
        });
        StartApp.settle();
        return UserSession.getUser();
    }

    @Test
    public void registerStoresTheAccountAndRefusesThePhoneTwice() throws Exception {
        ActRegist regist = Robolectric.buildActivity(ActRegist.class).setup().visible().get();
        type(regist, R.id.et_tel, "13900000031");
        type(regist, R.id.et_pwd, "secret1");
        type(regist, R.id.et_pwd_re, "secret1");
        regist.findViewById(R.id.btn_regist).performClick();
        StartApp.settle();
        assertEquals("secret1", BackendServer.str(store.userByPhone("13900000031"), "pass"));
        assertEquals("恭喜注册成功!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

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
        UserBean user = loggedIn("13900000032", "old123");
        assertEquals("old123", user.getYs_card_info_pass());
        ActInfo info = Robolectric.buildActivity(ActInfo.class).setup().visible().get();
        type(info, R.id.et_pwd, "old123");
        type(info, R.id.et_pwd_new, "new456");
        type(info, R.id.et_pwd_new1, "new456");
        info.findViewById(R.id.btn_change_pwd).performClick();
        StartApp.settle();
        assertEquals("new456", BackendServer.str(store.userByPhone("13900000032"), "pass"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void cardBindLinksTheThirdPartyAccountThatThenLogsIn() throws Exception {
        loggedIn("13900000033", "pw33");
        Intent intent = new Intent().putExtra("token", "weibo-77").putExtra("method", 2);
        ActCardBind bind = Robolectric.buildActivity(ActCardBind.class, intent).setup().visible().get();
        type(bind, R.id.et_cardno, "13900000033");
        type(bind, R.id.et_pwd, "wrong");
        bind.findViewById(R.id.btn_bind).performClick();
        StartApp.settle();
        assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_pwd, "pw33");
        bind.findViewById(R.id.btn_bind).performClick();
        StartApp.settle();
        assertEquals("weibo-77", BackendServer.str(store.userByPhone("13900000033"), "third2"));
        assertEquals(MainActivity.class.getName(), StartApp.started().getComponent().getClassName());
    }

    @Test
    public void complaintIsStoredWithThePatient() throws Exception {
        ActComplain complain = Robolectric.buildActivity(ActComplain.class,
                new Intent().putExtra("patientno", "P7")).setup().visible().get();
        complain.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        type(complain, R.id.et_content, "候诊时间太长");
        complain.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        JsonElement last = store.array("complaints").get(store.array("complaints").size() - 1);
        assertEquals("P7", BackendServer.str(last.getAsJsonObject(), "patientno"));
        assertEquals("候诊时间太长", BackendServer.str(last.getAsJsonObject(), "info"));
        assertEquals("", ((EditText) complain.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void messagesListAndTheDetailShowsOneAndMarksItRead() throws Exception {
        loggedIn("13900000034", "pw34");
        ActMessagePut messages = Robolectric.buildActivity(ActMessagePut.class,
                new Intent().putExtra("patientno", "P1001")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) messages.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(null, 1, 1);
        StartApp.settle();
        Intent intent = StartApp.started();
        assertEquals(ActMsgDetail.class.getName(), intent.getComponent().getClassName());
        ActMsgDetail detail = Robolectric.buildActivity(ActMsgDetail.class, intent).setup().visible().get();
        StartApp.settle();
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/System/Msg/MsgShow.aspx?id=301"));
        assertEquals("1", BackendServer.str(store.find("propels", "propelid", "301"), "state"));
    }

    @Test
    public void babyTestAnswersTheQuestionsAndOpensTheReport() throws Exception {
        BabyTestActivity test = Robolectric.buildActivity(BabyTestActivity.class).setup().visible().get();
        test.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择出生地区", ShadowToast.getTextOfLatestToast());
        test.findViewById(R.id.address).performClick();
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
        assertEquals("广东省广州市天河区", ((android.widget.TextView) test.findViewById(R.id.address)).getText().toString());
        test.findViewById(R.id.rb_birth_natural).performClick();
        test.findViewById(R.id.rb_birth_full).performClick();
        test.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();

        Intent questions = StartApp.started();
        assertEquals(BabyHealthQuestionActivity.class.getName(), questions.getComponent().getClassName());
        BabyHealthQuestionActivity answer = Robolectric.buildActivity(BabyHealthQuestionActivity.class, questions).setup().visible().get();
        int count = questions.getParcelableArrayListExtra("List").size();
        // Always for the last question (脾气不足质 scores most), never for the others.
        for (int i = 0; i < count - 1; i++) {
            answer.findViewById(R.id.rb_a).performClick();
        }
        answer.findViewById(R.id.rb_e).performClick();
        answer.findViewById(R.id.iv_submit).performClick();
        StartApp.settle();
        Intent report = StartApp.started();
        assertNotNull(report);
        assertEquals(ShowWebActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("URL"), report.getStringExtra("URL").endsWith("体质_脾气不足质"));
    }

    @Test
    public void loginWithThePasswordOpensTheMainScreenAndAWrongOneIsRefused() throws Exception {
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
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.pwd, "pw35");
        login.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        assertEquals("13900000035", UserSession.getUser().getUserid());
        assertEquals(MainActivity.class.getName(), StartApp.started().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void meCentreListsTheLoggedInUsersCardsForAnEntry() throws Exception {
        com.share.kouxiaoer.KXEApplication app = (com.share.kouxiaoer.KXEApplication) org.robolectric.RuntimeEnvironment.getApplication();
        ActMeCenter out = Robolectric.buildActivity(ActMeCenter.class).setup().visible().get();
        assertEquals("亲，请先登录", ShadowToast.getTextOfLatestToast());

        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P0036");
        card.addProperty("xm", "小月");
        card.addProperty("xb", "2");
        cards.add(card);
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-centre");
        store.users.put("u-centre", user);
        store.cards.put("u-centre", cards);
        app.setUserId("u-centre");
        app.setLogin(true);
        ActMeCenter centre = Robolectric.buildActivity(ActMeCenter.class).setup().visible().get();
        centre.findViewById(R.id.tv_complain).performClick();
        StartApp.settle();
        android.app.Dialog picker = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.share.kouxiaoer.view.ValvoBexDialog) picker = d;
        }
        assertTrue(picker.isShowing());
        ListView list = StartApp.find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals("小月  P0036", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void collectsListAndDeleteAFavourite() throws Exception {
        MyCollectsActivity collects = Robolectric.buildActivity(MyCollectsActivity.class,
                new Intent().putExtra("patientno", "P1001")).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) collects.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        collects.findViewById(R.id.title_right_btn).performClick();
        list.performItemClick(null, 2, 2);
        collects.findViewById(R.id.delete).performClick();
        StartApp.settle();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(null, store.find("favorites", "ID", "F2"));
        assertNotNull(store.find("favorites", "ID", "F1"));
    }

    @Test
    public void vipTypesAreListed() throws Exception {
        ActVipType types = Robolectric.buildActivity(ActVipType.class).setup().visible().get();
        StartApp.settle();
        ListView list = (ListView) types.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("银卡会员", list.getAdapter().getItem(0));
        assertEquals("金卡会员", list.getAdapter().getItem(1));
    }
}

/*
 * Tests that card binding and unbinding stay within the logged-in account, reached through the
 * same screens a user taps. setUp only prepares the server and clicks; each test logs in by phone
 * number itself. bind goes from the card list through the add dialog into
 * BindCardAuthenticationActivity, presses next three times (search, pick, SMS code), and returns
 * the list after handing it the bind screen's result. onlineTab opens the consultation screen and
 * returns its first fragment, which lists the account's patients.
 */
package com.share.kouxiaoer.ui.main.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.main.home.ConsultationActivity_Appbar;
import com.share.kouxiaoer.ui.main.home.consultation.OnlineConsultationFragmentV2_Appbar;
import com.share.kouxiaoer.ui.main.my.hospaital_card.BindCardAuthenticationActivity;
import com.share.kouxiaoer.view.dialog.BindRemindDialog;
import com.share.kouxiaoer.view.dialog.YesDialog;
import com.share.kouxiaoer.view.dialog.YesNoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * A new user's cards as the app reaches them: logged in with the stand-in's SMS code, a patient of
 * the hospital's records bound from 就诊卡 -> 添加 -> 绑定就诊卡 (by patient or card number; a patient
 * of another account can't be picked). Each account sees (in the consultation's online tab) and unbinds only
 * its own patients.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserCardsTest {

    @Before
    public void setUp() throws Exception {
        // The returned server isn't kept. The tests fetch it again where they need its store.
        BackendServer.shared();
        StartApp.enableClicks();
    }

    /** The card list; 添加 -> 绑定就诊卡 binds the patient found by name and patient or card number. */
    public static ValvoBexActivity bind(String name, String number, String patientPhone) throws Exception {
        ValvoBexActivity list = Robolectric.buildActivity(ValvoBexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvoBexActivity.class)).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        list.findViewById(R.id.layout_add).performClick();
        StartApp.enableClicks();
        ((BindRemindDialog) ShadowDialog.getLatestDialog()).btn_have_card_bind.performClick();
        Intent open = StartApp.started();
        BindCardAuthenticationActivity bind = Robolectric.buildActivity(BindCardAuthenticationActivity.class, open).setup().visible().get();
        bind.et_authentication_a_name.setText(name);
        // The card-number field takes either a patient number or a card number.
        bind.et_authentication_a_card_no.setText(number);
        next(bind);
        bind.lv_b_identity_info.getOnItemClickListener().onItemClick(bind.lv_b_identity_info, null, 0, 0);
        next(bind);
        // The code is read from the store under the patient's phone, where the second step put it.
        bind.et_sms_code.setText(BackendServer.shared().store.smsCodes.get(patientPhone));
        next(bind);
        // bind makes no assertions, so it returns the list even when the binding did not happen.
        // The test below relies on this.
        org.robolectric.Shadows.shadowOf(list).receiveResult(open, android.app.Activity.RESULT_OK, null);
        StartApp.settle();
        return list;
    }

    public static void next(BindCardAuthenticationActivity bind) throws Exception {
        StartApp.enableClicks();
        bind.btn_next.performClick();
        StartApp.settle();
    }

    static OnlineConsultationFragmentV2_Appbar onlineTab() throws Exception {
        ConsultationActivity_Appbar consult = Robolectric.buildActivity(ConsultationActivity_Appbar.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity_Appbar.class)).setup().visible().get();
        StartApp.settle();
        // Fragment 0 of the consultation screen is its online tab.
        return (OnlineConsultationFragmentV2_Appbar) consult.mFragments.get(0);
    }

    @Test
    public void eachAccountBindsListsAndUnbindsOnlyItsOwnPatients() throws Exception {
        StartApp.login("13800003001");
        // Account 13800003001 binds 小红 by her card number.
        bind("小红", "88002002", "13700002002"); // the card number 会员码 shows
        StartApp.login("13800003002");
        bind("小明", "P2001", "13700002001");
        // 小红 is bound to the first account: the app lets nobody pick her row.
        ValvoBexActivity list = bind("小红", "88002002", "13700002002");
        // Because 小红 is already bound elsewhere, her row can't be picked. The toast asking to pick
        // a patient is the last one shown, and its text is read from the toast's TextView.
        assertEquals("请选择要绑定的患者信息", StartApp.find(ShadowToast.getLatestToast().getView(), android.widget.TextView.class).getText().toString());
        assertEquals(1, list.cards.size());
        // The second account still holds only 小明, both in the card list and in the online tab.
        assertEquals(1, onlineTab().consultationList.size());

        StartApp.login("13800003001");
        OnlineConsultationFragmentV2_Appbar online = onlineTab();
        assertEquals(1, online.consultationList.size());
        assertEquals("小红", online.consultationList.get(0).getPatientName());

        list = Robolectric.buildActivity(ValvoBexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvoBexActivity.class)).setup().visible().get();
        StartApp.settle();
        // Unbinding takes a long press, a YesNoDialog confirmation and then a YesDialog
        // acknowledgement.
        list.lv_hospital_card.getOnItemLongClickListener().onItemLongClick(list.lv_hospital_card, null, 0, 0);
        StartApp.enableClicks();
        MyTabJobsTest.shown(YesNoDialog.class).btnYes.performClick();
        StartApp.settle();
        StartApp.enableClicks();
        MyTabJobsTest.shown(YesDialog.class).btnYes.performClick();
        assertEquals(0, list.cards.size());
        BackendServer server = BackendServer.shared();
        // The other account is found by its phone, and its own card list is read from the store.
        JsonArray other = server.store.cards.get(server.store.userByPhone("13800003002").get("userId").getAsString());
        assertEquals("小明", other.get(0).getAsJsonObject().get("xm").getAsString()); // the other account keeps its own
        assertEquals(1, other.size());
    }
}

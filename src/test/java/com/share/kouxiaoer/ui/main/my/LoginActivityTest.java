/*
 * Tests login with a phone number and the SMS code the in-process BackendServer keeps per number.
 * setUp opens the login screen, types PHONE and requests a code, so the store's smsCodes map holds
 * a code for it. The tests then log in with that code, change the password and log in with the new
 * one, or send a wrong code. They check the application's login state, whether the screen finishes
 * and the text the screens show.
 */
package com.share.kouxiaoer.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.main.MyFragment;
import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPwdActivity;
import com.share.kouxiaoer.view.dialog.YesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import backend.BackendServer;

/** Login with the phone and the SMS code the backend sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used by setUp and two of the tests; the password test requests its own code for a different
     * number.
     */
    static final String PHONE = "13800000001";
    KXEApplication app;
    LoginActivity login;

    @Before
    public void setUp() throws Exception {
        BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        login.et_phone.setText(PHONE);
        login.timer_btn_get_sms_code.performClick();
        // Requesting the code goes through the server, and settling lets the reply arrive before a
        // test reads the code from the store.
        StartApp.settle();
        StartApp.enableClicks();
    }

    @Test
    public void smsCodeLoginSetsLoggedInAndMyTabShowsTheUser() throws Exception {
        login.et_sms_code.setText(BackendServer.shared().store.smsCodes.get(PHONE));
        login.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        assertTrue(app.isLogin());
        assertEquals(PHONE, app.getPhone());
        // A successful login finishes the login screen as well as setting the application state.
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        StartApp.settle();
        // Child 2 of the tab bar is the My tab, and index 2 of mFragments is its fragment.
        main.layout_tab.getChildAt(2).performClick();
        StartApp.settle();
        MyFragment my = (MyFragment) main.mFragments.get(2);
        assertTrue(my.isVisible());
        assertEquals("我的订单", my.menus.get(0).getName());
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        // A second number, so its changed password does not touch the code-based login checked
        // with PHONE.
        String phone = "13800000021";
        login.et_phone.setText(phone);
        login.timer_btn_get_sms_code.performClick();
        StartApp.settle();
        // The code must be read after settle, since the request has just been sent.
        login.et_sms_code.setText(BackendServer.shared().store.smsCodes.get(phone));
        StartApp.enableClicks();
        login.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        assertTrue(app.isLogin());

        // Personal info's "change password" row opens the screen with its title.
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class,
                new Intent(app, ModifyPwdActivity.class).putExtra("title", "修改密码")).setup().visible().get();
        modify.et_phone.setText(phone);
        StartApp.enableClicks();
        modify.timer_btn_get_sms_code.performClick();
        StartApp.settle();
        // The password change needs a fresh SMS code for the same number, requested on the modify
        // screen.
        modify.et_sms_code.setText(BackendServer.shared().store.smsCodes.get(phone));
        modify.et_pwd.setText("246810");
        modify.et_confirm_pwd.setText("246810");
        StartApp.enableClicks();
        modify.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        assertEquals("修改成功!", ((YesDialog) ShadowDialog.getLatestDialog()).tv_title.getText().toString());

        // The login screen takes the password in its 6-digit code field.
        app.setLogin(false);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        again.et_phone.setText(phone);
        again.et_sms_code.setText("246810");
        StartApp.enableClicks();
        again.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        assertTrue(app.isLogin());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        String code = BackendServer.shared().store.smsCodes.get(PHONE);
        // Picks a code that surely differs from the real one: when the stored code is "000000" it
        // types "111111", otherwise "000000".
        login.et_sms_code.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        StartApp.settle();
        assertFalse(app.isLogin());
        StringBuilder texts = new StringBuilder();
        // StartApp.texts appends every text of the dialog's window to the builder, and the builder
        // is the assertion message, so a failure shows what the dialog said.
        StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("验证码错误"));
    }
}

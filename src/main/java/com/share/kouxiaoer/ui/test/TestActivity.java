/*
 * A developer test screen in which each button runs one app feature on its own: opening web pages,
 * requesting permissions, picking date periods, opening signing and consultation screens, posting
 * notifications, managing shortcuts and calendar events, starting map navigation and WeChat login,
 * and fetching an OSS token. Short clicks are routed through one switch on the view id in onClick,
 * and long clicks on three of those buttons run a second action. Server calls go through the
 * TestPresenter, whose results come back through the TestView and OssTokenView callbacks such as
 * showPatientList and onOssTokenLoaded. Fields hold the state these flows share: the cached user
 * info, the lazily built patient dialog and the period bounds written before each date load.
 */
package com.share.kouxiaoer.ui.test;

import android.support.v4.content.res.ResourcesCompat;

import app.account.OssTokenView;

import app.testui.ChoosePatientCallback;
import app.testui.DatePeriodListenerA;
import app.testui.DatePeriodListenerB;
import app.testui.DialogCallback;
import app.testui.PermissionConsumer;
import app.testui.SendLockScreenBroadcastTask;
import app.testui.SendNotificationTask;
import app.testui.SmsCodeDialogListener;
import app.testui.SwitchCallback;
import app.testui.TestPresenter;
import app.testui.TestView;
import app.testui.UploadProgressListener;

import app.helper.CalendarHelper;
import app.helper.DialogUtils;
import app.helper.NotificationHelper;
import app.helper.OssUploader;
import app.helper.ShortcutHelper;

import app.dialog.DateTimePeriodLoader;

import app.pay.WxPayHelper;

import app.util.ActivityNavigator;
import app.util.IpUtils;
import app.util.SpanText;
import app.util.TextFormatUtils;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.peldevex.lib_common.util.htmltextview.HtmlTextView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.entity.resp.datetime.Year;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;
import com.share.kouxiaoer.ui.main.home.ConsultationActivity;
import com.share.kouxiaoer.ui.main.home.HealthHeadlinesActivity;
import com.share.kouxiaoer.ui.main.home.PhysiotherapyActivity;
import com.share.kouxiaoer.ui.main.home.PhysiqueTestActivity;
import com.share.kouxiaoer.ui.main.home.child_health.AutoRenewActivity;
import com.share.kouxiaoer.ui.main.home.child_health.ServiceDetailActivity;
import com.share.kouxiaoer.ui.main.home.child_health.SigningBankCardActivity;
import com.share.kouxiaoer.ui.main.home.child_health.SigningProductActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionAppraiseActivity;
import com.share.kouxiaoer.ui.main.home.consultation.FollowingSymptomActivity;
import com.share.kouxiaoer.ui.main.home.consultation.QuickConditionDescActivity;
import com.share.kouxiaoer.ui.main.my.AlreadySigningActivity;
import com.share.kouxiaoer.ui.main.my.MyAppointmentActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.SwitchButton;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.SigningProjectSmsCodeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import app.map.MapNavigator;

import com.peldevex.lib_common.util.htmltextview.ClickableSpanBase;
import com.peldevex.lib_common.util.htmltextview.HtmlImageLoader;

import app.config.AgreementUrls;

/**
 * Implements both view interfaces, so the same presenter-backed screen receives patient-list
 * results and OSS token results.
 */
public class TestActivity extends BaseActivity<TestPresenter> implements TestView,OssTokenView{
    /**
     * URL field read by btn_preview, and prefilled with the server host in initData.
     */
    @BindView(R.id.et_test)
    public EditText et_test;
    /**
     * Target of the HTML test in btn_test_4; images and clickable spans are attached to it there.
     */
    @BindView(R.id.tv_test)
    public HtmlTextView tv_test;
    /**
     * Shows the user's push preference; it is only set from userInfo when that object exists.
     */
    @BindView(R.id.switch_button_push)
    public SwitchButton switch_button_push;

    /**
     * Read from the app in initData and may be null; onPushSwitchChanged edits it and hands it
     * back to the app.
     */
    public UserInfo userInfo;
    /**
     * Stays null until the first patient list arrives; btn_show_patient_list uses that null check
     * to choose between requesting the list and reshowing the dialog.
     */
    public ChoosePatientDialog patientDialog;
    /**
     * Both fetch methods overwrite all four bounds before each load, so they always hold the
     * values of the most recent request.
     */
    public String startHour,startMinute,endHour,endMinute;
    public boolean enabled = true;
    /**
     * Kept from the latest btn_wx_login press and replaced on each press.
     */
    public IWXAPI wxApi;

    //所有年份列表
    public List<Year> years = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_test;
    }

    @Override
    public Class<TestPresenter> initPresenter() {
        return TestPresenter.class;
    }

    @Override
    public void initData() {
        // Prefills the address field with the configured host on port 30005, so the web preview
        // can be tried with one tap.
        getTitleBar().setTitle("test");
        userInfo = getApp().getUserInfo();

        et_test.setText("http://"+ AgreementUrls.SERVER_HOST+":30005/");
        // Without user info the switch keeps its layout default rather than reflecting a stored
        // preference.
        if(userInfo != null)
            switch_button_push.setChecked(userInfo.isAllPush());

    }

    @Override
    public void initEvent() {
        // The callback object is given this activity so that it can report switch changes back to
        // this screen.
        switch_button_push.setOnCheckedChangeListener(new SwitchCallback(this));
    }

    /**
     * Requests periods for the next `days` days within a fixed 08:00 to 20:30 window, with the
     * results delivered to DatePeriodListenerA; btn_select_date_1 passes 14.
     */
    public final void fetchAppointments(int days) {

        startHour = "08";
        startMinute = "0";
        endHour = "20";
        endMinute = "30";
        new DateTimePeriodLoader().loadDateTimes(this, days, startHour, startMinute, endHour, endMinute,
                new DatePeriodListenerA(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and it reloads the patient list; 1 is also the request
        // type set on the patient dialog. All other codes are ignored after the base class has
        // handled them.
        switch (requestCode){
            case 1:
                getPresenter().loadPatientList(this);
                break;
        }
    }

    public final void requestPermissions() {
        // requestEach emits one result per permission rather than a single combined result, so
        // PermissionConsumer is called once for each of the seven permissions listed.
        RxPermissions permissions = new RxPermissions(this);
        permissions
                .requestEach(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.CAMERA
                )
                .subscribe(new PermissionConsumer(this));
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showFailure(String errorCode, String message) {
        // The error code is dropped; only the message is shown.
        showErrorMsg(message);
    }

    @Override
    public void onOssTokenLoaded(OssstsToken ossstsToken) {
        // Passes the freshly loaded token, a fixed file path on the device and a progress listener
        // to the uploader. Nothing happens here until btn_test_ossststoken has asked the presenter
        // for a token.
        OssUploader.getInstance(this).createClient(ossstsToken,
                "/storage/emulated/0/tencent/MicroMsg/WeiXin/mmexport1594974874044.png",new UploadProgressListener(this));
    }

    @Override
    public void onOssTokenFailed(String errorCode, String message) {
        // Token failures are shown as a toast, while general failures go through showErrorMsg.
        showToast(message);
    }

    @Override
    public void onPushSwitchChanged(boolean isChecked) {

        // Updates the in-memory flag and then stores the object back on the app, so the choice
        // outlives this screen.
        if(this.userInfo != null){
            this.userInfo.setAllPush(isChecked);
        }
        getApp().setUserInfo(this.userInfo);
    }

    @Override
    public void showPatientList(List<ValvoBex> list) {
        // A new dialog is built each time a list arrives, replacing any earlier reference; it is
        // shown before its patients, request type and listener are set.
        patientDialog = new ChoosePatientDialog(this);
        patientDialog.show();
        patientDialog.setPatients(list);
        patientDialog.setRequestType(1);
        patientDialog.setListener(new ChoosePatientCallback(this));
    }

    /**
     * Every listed id is routed to this single handler; a button whose id is missing from this
     * list never reaches the switch.
     */
    @OnClick({R.id.btn_preview, R.id.btn_preview_1, R.id.btn_request_permissions, R.id.btn_select_date_1,
            R.id.btn_test_selectdate_2, R.id.btn_open_new_page_3, R.id.btn_my_apppointment, R.id.btn_map_navigation,
            R.id.btn_show_hospital_card, R.id.btn_show_patient_list, R.id.btn_unbind_hospital_card,
            R.id.btn_choose_hospital_card, R.id.btn_auto_renew, R.id.btn_signing_product, R.id.btn_bankcards,
            R.id.btn_already_signing, R.id.btn_smscode, R.id.btn_sign, R.id.btn_sms_code_2, R.id.btn_symptom,
            R.id.btn_test_4, R.id.btn_chulu, R.id.btn_health_headlines, R.id.btn_body_check, R.id.btn_notification,
            R.id.btn_lock_screen, R.id.btn_lock_screen_2, R.id.btn_home, R.id.btn_test_ip, R.id.btn_check_condition,
            R.id.btn_already_evaluated, R.id.btn_need_evaluate, R.id.btn_wx_login, R.id.btn_add_new_3dtouch,
            R.id.btn_delete_3dtouch, R.id.btn_test_ossststoken, R.id.btn_add_calendar
    })
    public void onClick(View view){
        // A fresh Bundle is made for each click, but only the web and appraisal cases fill and
        // pass it.
        Bundle b = new Bundle();
        switch (view.getId()){
            case R.id.btn_preview://点击预览
                // The trimmed text is checked first, so an empty or whitespace-only field opens
                // nothing; the same trimmed text becomes the "url" extra.
                if(!TextFormatUtils.isEmptyString(et_test.getText().toString().trim())){
                    b.putString("url", et_test.getText().toString().trim());
                    b.putString("title", "");
                    b.putBoolean("isShowClose", true);
                    ActivityNavigator.startActivity(this, WebActivity.class, b);
                }
                break;
            case R.id.btn_preview_1://点击预览
                // Loads a bundled asset page for testing JS-to-native calls, with a close button
                // shown.
                b.putString("url", "file:///android_asset/js-call-native-test.html");
                b.putString("title", "jsbridge本地功能测试");
                b.putBoolean("isShowClose", true);
                ActivityNavigator.startActivity(this, WebActivity.class, b);
                break;
            case R.id.btn_request_permissions://请求权限
                requestPermissions();
                break;
            case R.id.btn_signing_product:// 签约产品页面
                ActivityNavigator.startActivity(this, SigningProductActivity.class);
                break;
            case R.id.btn_bankcards:// 签约银行卡页面
                ActivityNavigator.startActivity(this, SigningBankCardActivity.class);
                break;
            case R.id.btn_already_signing://已签约管理
                ActivityNavigator.startActivity(this, AlreadySigningActivity.class);
                break;
            case R.id.btn_smscode://弹出长文本提示框
                // A very long message used to test how the message dialog handles overflowing
                // text.
                DialogUtils.showMessageDialog(this, "恭喜你，注册成功，祝您健健康康恭喜你，注册成功恭喜你，注册成功，祝您健健康康恭喜你，注册成功恭喜你，注册成功，祝您健健康康恭喜你，注册成功恭喜你，注册成功，祝您健健康康恭喜你，注册成功恭喜你，注册成功，祝您健健康康恭喜你，注册成功恭喜你，注册成功，祝您健健康康恭喜你，注册成功恭喜你，注册成功，祝您健健康康恭喜你，注册成功恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康恭喜你，注册成功，祝您健健康康");
                break;
            case R.id.btn_test_ip:
                // The IP is shown through the error message channel rather than a toast.
                showErrorMsg("IP:" + IpUtils.getIpAddress());
                break;

            case R.id.btn_select_date_1://时间段选择
                fetchAppointments(14);
                break;

            case R.id.btn_test_selectdate_2://按星期筛选的时间段选择
                // Passed unchanged as a comma-separated list to the filtered loader; its meaning
                // is decided inside DateTimePeriodLoader.
                String weekday = "1,3,5";
                fetchAppointmentsWithFilter(14,weekday);
                break;

            case R.id.btn_open_new_page_3://打开新界面
                ActivityNavigator.startActivity(this, PhysiotherapyActivity.class);
                break;
            case R.id.btn_sign: //儿童健康界面
                ActivityNavigator.startActivity(this, RalsaDexActivity.class);
                break;
            case R.id.btn_symptom://伴随症状界面
                ActivityNavigator.startActivity(this, FollowingSymptomActivity.class);
                break;
            case R.id.btn_home://返回主页
                // Returns to the main screen, with 0 passed as the tab argument.
                ActivityNavigator.startMain(this, 0);
                break;
            case R.id.btn_chulu://问诊界面
                ActivityNavigator.startActivity(this, ConsultationActivity.class);
                break;
            case R.id.btn_health_headlines://健康头条界面
                ActivityNavigator.startActivity(this, HealthHeadlinesActivity.class);
                break;
            case R.id.btn_body_check://体质测试界面
                ActivityNavigator.startActivity(this, PhysiqueTestActivity.class);
                break;

            case R.id.btn_test_ossststoken:
                // The token request is asynchronous; its result arrives in onOssTokenLoaded or
                // onOssTokenFailed.
                getPresenter().requestOssToken(this);
                break;

            case R.id.btn_notification:
                // Posts a notification immediately, unlike the two lock-screen cases below, which
                // wait five seconds.
                NotificationHelper.showNotification(this,"kouxiaoer_01",
                        "普通通知",
                        "Test","这是测试的内容");
                break;

            case R.id.btn_lock_screen:
                // The no-argument Handler posts to the looper of the click thread and runs
                // SendNotificationTask after 5000 ms; the task keeps a reference to this activity
                // until then.
                new Handler().postDelayed(new SendNotificationTask(this), 5000);
                break;

            case R.id.btn_lock_screen_2:
                // Same five-second delay, but the task sends a broadcast instead of a
                // notification.
                new Handler().postDelayed(new SendLockScreenBroadcastTask(this), 5000);
                break;

            case R.id.btn_check_condition:// 快速病情描述
                ActivityNavigator.startActivity(this, QuickConditionDescActivity.class);
                break;

            case R.id.btn_already_evaluated:// 病情评价
                ActivityNavigator.startActivity(this, ConditionAppraiseActivity.class);
                break;
            case R.id.btn_need_evaluate:// 已评价的病情评价
                // With this flag ConditionAppraiseActivity opens in its already-appraised state;
                // btn_already_evaluated above opens it without the flag.
                b.putBoolean("isAlreadyAppraise",true);
                ActivityNavigator.startActivity(this, ConditionAppraiseActivity.class, b);
                break;

            case R.id.btn_wx_login:// 微信登录
                wxApi = WxPayHelper.createApi(this);
                // If the API object is null or the client app is missing, a toast is shown and no
                // auth request is sent.
                if(wxApi != null && wxApi.isWXAppInstalled()){
                    // The app is registered before sendReq so that the request is tied to this app
                    // ID.
                    wxApi.registerApp("YOUR_WX_APP_ID");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                    // In WeChat auth, state is echoed back in the response; here it is the fixed
                    // value "none".
                    req.state = "none";
                    wxApi.sendReq(req);
                }else{
                    showToast("用户未安装微信！");
                }
                break;

            case R.id.btn_my_apppointment:// 我的预约
                ActivityNavigator.startActivity(this, MyAppointmentActivity.class);
                break;

            // ===3D touch====
            case R.id.btn_add_new_3dtouch:// 添加快捷方式
                // The helper's result is concatenated into the toast. This shortcut uses the id
                // "shortcut_setting" and opens this test screen; the long-click version uses a
                // different id.
                showToast("设置3D Touch 快捷方式："+ShortcutHelper.createDynamicShortcut(this,"shortcut_setting",
                        getString(R.string.title_setting),
                        getString(R.string.addresponse_setting_subtitle),
                        getString(R.string.addresponse_setting_desc),R.drawable.iv_3d_touch_my,TestActivity.class));
                break;
            case R.id.btn_delete_3dtouch:// 删除快捷方式
                // Disables the shortcut by the same id that was used when adding it.
                showToast("删除3D Touch 快捷方式："+ShortcutHelper.disableShortcut(this,"shortcut_setting"));
                break;
            // ===3D touch====

            // ===calendar reminder====
            case R.id.btn_add_calendar:// 添加日历提醒
                // 24*60*60*1000 = 86,400,000 ms, which fits in an int before widening to long.
                long oneDay = 24 * 60 * 60 * 1000;
                // The start time is now + 2*86,400,000 + 10,000 = now + 172,810,000 ms; the last
                // argument is 2*24*60 = 2880. The long click deletes the event by this same title.
                showToast("添加日历提醒："+CalendarHelper.addCalendarEvent(this, "学校读书", "吃了饭再去",
                        System.currentTimeMillis() + 2 * oneDay + 10 * 1000,2 * 24 * 60));
                break;
            // ===calendar reminder====

            case R.id.btn_map_navigation:// 地图导航
                // Coordinates are passed as strings, together with a label for the destination.
                MapNavigator.navigate(this, "30.597353", "103.913156", "双流分院");
                break;

            case R.id.btn_sms_code_2:// 弹出短信验证码输入框
                // The listener receives the dialog itself, so it can act on that same dialog
                // instance.
                SigningProjectSmsCodeDialog dialog2 = new SigningProjectSmsCodeDialog(this,
                        R.style.custom_dialog2);
                dialog2.setListener(new SmsCodeDialogListener(this,dialog2));
                dialog2.show();

                //设置文本块
                SpanText.SpanBuilder fee2 = SpanText.create(this,"¥0.00");
                fee2.append("/每月");
                fee2.setRelativeSize(0.56f);

                SpannableStringBuilder builder2 = fee2.build();

                // The card line is built from three appends, each followed by its own color call;
                // the middle segment, which holds the card digits, is also bolded.
                SpanText.SpanBuilder pro2 = SpanText.create(this, "中國銀行卡（尾号");
                pro2.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color
                        .colorHintText, null));

                pro2.append("3897");
                pro2.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color
                        .colorGreyText, null));
                pro2.bold();

                pro2.append("）");
                pro2.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color
                        .colorHintText, null));

                // Text is filled in after show(), so the dialog is already visible when its info
                // is set.
                dialog2.showInfo("test", builder2, pro2.build());
                break;

            case R.id.btn_test_4:
                // LinkMovementMethod is needed for clickable spans in a TextView to receive
                // touches, so ToastLinkSpan.onClick can fire.
                tv_test.setClickableTableSpan(new ToastLinkSpan());
                tv_test.setMovementMethod(LinkMovementMethod.getInstance());
                String s = "下面是第一张图片了 <br/>" +
                        "<img src='https://ss3.baidu.com/-fo3dSag_xI4khGko9WTAnF6hhy/image/h%3D200/sign=1870ec20a96eddc439e7b3fb09dab6a2/dbb44aed2e738bd4a59870f4a58b87d6267ff9be.jpg'/>" +
                        "<br/>最后一张<br/><img src = 'http://f.hiphotos.baidu.com/image/h%3D200/sign=3d746172a4efce1bf52bcfca9f50f3e8/bba1cd11728b47101489df48c0cec3fdfd03238b.jpg'/>" +
                        "<br/>这也是第二张图片<br/><img src='https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D200/sign=9d3833093f292df588c3ab158c305ce2/d788d43f8794a4c274c8110d0bf41bd5ad6e3928.jpg'/>" +
                        "<br/>";
                // The loader fetches the three <img> sources and draws them into tv_test.
                tv_test.setHtml(s, new HtmlImageLoader(tv_test));
                break;

            case R.id.btn_show_hospital_card://h5跳转原生应用页面
                b.putString("title","h5跳转原生《就诊卡》界面");
                b.putString("url","<a href=\"kouxiaoer://hospital_card\">打开源生应用指定的页面</a>");
                ActivityNavigator.startActivity(this, WebActivity.class, b);
                break;
            case R.id.btn_show_patient_list: // 展示就诊卡列表对话框，未加载过时先请求
                // The first press asks the presenter for the list, and showPatientList then builds
                // the dialog; later presses only reshow the cached dialog and do not refresh it.
                if(patientDialog == null)
                    getPresenter().loadPatientList(this);
                else
                    patientDialog.show();
                break;

            case R.id.btn_choose_hospital_card: // 服务详情
                // Despite the button's id, this opens the service detail screen.
                ActivityNavigator.startActivity(this,ServiceDetailActivity.class);

                break;

            case R.id.btn_unbind_hospital_card: // 解绑银行卡
                // A two-button confirm dialog; DialogCallback receives the result and is given
                // this activity.
                DialogUtils.showYesNoDialog(this,
                        "确定要解绑银行卡吗？",
                        "解绑银行卡后，本账号绑定的所有就诊卡签约服务均同时终止。如需继续服务，请重新绑定银行卡并重新签约服务。",
                        "考虑一下", "解绑", new DialogCallback(this));
                break;

            case R.id.btn_auto_renew:
                ActivityNavigator.startActivity(this, AutoRenewActivity.class);
                break;
        }
    }
    /**
     * Long-click handler for three buttons, each of which also has a short-click action in
     * onClick.
     */
    @OnLongClick({R.id.btn_add_new_3dtouch, R.id.btn_delete_3dtouch, R.id.btn_add_calendar})
    public boolean onLongClick(View view){

        switch (view.getId()){
            case R.id.btn_add_new_3dtouch: //添加挂号快捷方式
                Bundle bundle = new Bundle();
                // Extra passed to MainActivity through the shortcut, with position set to 1.
                bundle.putInt("position", 1);
                // Uses the id "shortcut_setting_add_guahao", which is separate from the
                // short-click shortcut, so the two can be added and removed independently.
                showToast("添加3D Touch 快捷方式："+ShortcutHelper.addDynamicShortcut(this,
                        "shortcut_setting_add_guahao", "挂号",
                        "挂号", "挂号不可用", R.drawable.iv_3d_touch_my,
                        MainActivity.class, bundle));
                break;
            case R.id.btn_delete_3dtouch:
                showToast("删除3D Touch 快捷方式："+ShortcutHelper.disableShortcut(this,"shortcut_setting_add_guahao"));
                break;
            case R.id.btn_add_calendar://删除日历提醒
                // Deletes by the same title that btn_add_calendar used when adding the event.
                showToast("删除日历提醒："+CalendarHelper.deleteCalendarEvent(this, "学校读书"));
                break;
        }
        // Returning true marks the long click as consumed, so Android does not also fire the short
        // click for the same press.
        return true;
    }

    //===========================点击事件用例==========================
    // (1) ClickableSpan
    class ToastLinkSpan extends ClickableSpanBase {
        public ToastLinkSpan(){}

        @Override
        public ClickableSpanBase copy() {
            // Returns a new span of the same type with no shared state, since the class has no
            // fields.
            return new ToastLinkSpan();
        }

        @Override
        public void onClick(View widget) {
            // Shows the HTML that the base span holds.
            showToast(getHtml());
        }
    }

    /**
     * Same fixed 08:00 to 20:30 window as fetchAppointments, but it also passes the weekday filter
     * and sends results to DatePeriodListenerB; btn_test_selectdate_2 calls it with 14 and
     * "1,3,5".
     */
    public final void fetchAppointmentsWithFilter(int days,String weekday) {
        startHour = "08";
        startMinute = "0";
        endHour = "20";
        endMinute = "30";
        new DateTimePeriodLoader().loadDateTimes(this, days,  startHour, startMinute, endHour, endMinute,
                weekday, new DatePeriodListenerB(this));
    }

}

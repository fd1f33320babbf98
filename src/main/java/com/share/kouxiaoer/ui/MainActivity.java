/*
 * Hosts the app's three bottom tabs (home, appointments, my) and switches between fragments by
 * hiding and showing them rather than recreating them. For a logged-in user it also runs start-up
 * work. User info leads to a hospital-card load, which either runs a one-time card check or opens
 * a patient chooser, and the IM signature leads to a Tencent IM login. Each resume restarts
 * location updates, checks the app version or notification permission, and refreshes the tab red
 * dots. EventBus events for login, red dots and a tab jump arrive on the main thread, and
 * requestedTab and currentTab keep the chosen tab across login redirects and recreation.
 */
package com.share.kouxiaoer.ui;

import app.account.AppVersionView;
import app.account.ValvoBexView;
import app.account.MyFragmentListener;
import app.event.EventBusHelper;
import android.util.SparseArray;
import android.support.v4.content.ContextCompat;
import app.config.AgreementUrls;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import app.helper.AdNavigator;
import app.helper.DialogUtils;
import app.helper.HospitalUtils;
import app.helper.NotificationHelper;
import app.dialog.LoadingProgressDialog;
import location.LocationHelper;
import app.ui.listeners.AdListener;
import app.ui.listeners.AppointmentDateContract;
import app.ui.listeners.CardInfoConfirmListener;
import app.ui.listeners.HuaweiConnectListener;
import app.ui.listeners.HuaweiTokenCallback;
import app.ui.listeners.MainDismissListener;
import app.ui.listeners.MainUpdateCallback;
import app.ui.listeners.MainView;
import app.ui.listeners.OppoPushListener;
import app.ui.listeners.TabSelectListener;
import app.ui.listeners.TencentLoginCallback;
import app.ui.listeners.UpdateDialogListener;
import app.ui.listeners.VivoPushActionListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.util.ActivityNavigator;
import app.util.AppUtil;
import app.util.LogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.CommonTabLayout;
import com.heytap.mcssdk.PushManager;
import com.huawei.android.hms.agent.HMSAgent;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.event.LocationEvent;
import com.share.kouxiaoer.entity.event.LoginStatusEvent;
import com.share.kouxiaoer.entity.event.RedDotEvent;
import com.share.kouxiaoer.entity.resp.ImSig;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.entity.resp.main.AppVersion;
import com.share.kouxiaoer.entity.resp.main.LocationInfo;
import com.share.kouxiaoer.entity.resp.main.TabEntity;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.receiver.thirdpush.ThirdPushTokenMgr;
import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;
import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.MyFragment;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.util.tencent_im.TencentUtils;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<AppointmentDateContract>
        implements MainView,ValvoBexView,
        MyFragmentListener, AMapLocationListener, AppVersionView {


    @BindView(R.id.flayout_container)
    public FrameLayout flayout_container;
    @BindView(R.id.layout_tab)
    public CommonTabLayout layout_tab;

    /**
     * Set in setupTabs and used by every later fragment switch, so setupTabs must run before
     * showFragment.
     */
    public FragmentManager fragmentManager;

    /**
     * Fragments by tab index: 0 home, 1 appointments, 2 my.
     */
    public SparseArray<Fragment> mFragments = new SparseArray<>();
    public LocationHelper locationHelper;
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * currentFragment is the one last asked for; nextFragment is the target of the switch in
     * progress and is the instance switchFragment adds.
     */
    public Fragment currentFragment, nextFragment;
    public ChoosePatientDialog patientDialog;
    /**
     * While pendingDialog or updateDialog is non-null, both the version check and the
     * notification-permission dialog are skipped.
     */
    public LoadingProgressDialog pendingDialog;
    public AsyncTask pendingTask;
    /** The user's bookings, as the older home screen last loaded them. */
    public static List<com.share.kouxiaoer.bean.BespeakBean> bespeakList;
    public Dialog updateDialog;

    /**
     * -1 means no tab has been chosen yet, and setupTabs then picks 0. requestedTab is the tab the
     * user asked for; it can differ from currentTab while a login for tab 2 is pending.
     */
    public int currentTab = -1;
    public int requestedTab = -1;
    /**
     * True until the first hospital-card load after start or login; that load runs the card check
     * instead of opening the patient chooser.
     */
    public boolean cardCheckPending = true;
    /**
     * False only until the end of the first onResume.
     */
    public boolean resumedOnce = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

        // The tabs are built first; only a logged-in user starts the user-info and IM-signature
        // loads, whose callbacks below continue the chain.
        setupTabs();

        if (getApp().isLogin()) {
            getPresenter().loadUserInfo(this);
            getPresenter().loadImSig(this);
        }
    }


    @Override
    public void initEvent() {
    }

    @Override
    public Class<AppointmentDateContract> initPresenter() {
        return AppointmentDateContract.class;
    }

    @Override
    public boolean isLockScreenShowNotify() {
        return true;
    }

    /**
     * Rebuilds the tab entries and the fragment table from empty. Each fragment is first looked up
     * by its class-name tag, the same tag switchFragment adds it with, so fragments the system
     * restored after recreation are reused rather than duplicated. It then selects currentTab,
     * which onCreate may have read from saved state.
     */
    public void setupTabs() {

        fragmentManager = getSupportFragmentManager();

        if (tabEntities != null) {
            tabEntities.clear();
        }
        if (mFragments != null) {
            mFragments.clear();
        }

        tabEntities.add(new TabEntity("", R.drawable.img_tab1_unchecked, R.drawable.img_tab1_checked));
        Fragment homeFragment = fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        mFragments.put(0, homeFragment != null ? homeFragment : HomeFragment.newInstance());

        tabEntities.add(new TabEntity("", R.drawable.img_tab2_unchecked, R.drawable.img_tab2_checked));
        Fragment appointmentFragment = fragmentManager.findFragmentByTag(AppointmentFragment_V2_Appbar.class.getName());
        mFragments.put(1, appointmentFragment != null ? appointmentFragment : AppointmentFragment_V2_Appbar.newInstance());

        tabEntities.add(new TabEntity("", R.drawable.img_tab3_unchecked, R.drawable.img_tab3_checked));
        Fragment myFragment = fragmentManager.findFragmentByTag(MyFragment.class.getName());
        mFragments.put(2, myFragment != null ? myFragment : MyFragment.newInstance());

        layout_tab.setIndicatorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        layout_tab.setTabData(tabEntities);
        layout_tab.setOnTabSelectListener(new TabSelectListener(this));

        // Example: a fresh start has currentTab -1, so both fields become 0 and home is shown;
        // after recreation with a saved position of 1, the appointments tab is shown instead.
        if (currentTab == -1) {
            currentTab = 0;
            requestedTab = 0;
        }

        layout_tab.setCurrentTab(currentTab);
        showFragment(currentTab);
    }

    /**
     * Records the request first so that restoreTab can reopen it after a login redirect. Example:
     * a logged-out user taps tab 2, so requestedTab becomes 2, LoginActivity opens with
     * mainTabIndex 2 and home is shown meanwhile; the later login event calls restoreTab, which
     * shows tab 2.
     */
    public final void switchTab(int tabIndex) {
        requestedTab = tabIndex;
        if (tabIndex == 2) {
            // The "my" tab requires a logged-in user
            if (!getApp().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("", false);
                bundle.putInt("mainTabIndex", tabIndex);
                ActivityNavigator.start(this, LoginActivity.class, bundle);
                // Puts the tab bar and the visible fragment back on home while the login screen is
                // open.
                resetToHomeTab();
            } else {
                showFragment(tabIndex);
                currentTab = tabIndex;
            }
        } else {
            showFragment(tabIndex);
            currentTab = tabIndex;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.log(TAG, "onResume()");

        // locationHelper is created in onCreate, which runs before any onResume.
        locationHelper.start(this);
        locationHelper.startLocation();
        checkVersionOrNotification();

        // If the user came back from the login screen still logged out, the pending tab-2 request
        // is dropped, so a later login event shows home instead.
        if (!getApp().isLogin() && requestedTab == 2) {
            requestedTab = 0;
            resetToHomeTab();
        }

        // Red dots are refreshed on every resume as well as on each RedDotEvent.
        updateConsultationRedDot();
        updateOrderRedDot();

    }

    /**
     * Does nothing when no tab has ever been requested (-1).
     */
    public final void restoreTab() {
        if (requestedTab != -1) {
            layout_tab.setCurrentTab(requestedTab);
            showFragment(requestedTab);
            currentTab = requestedTab;
        }
    }

    public final void resetToHomeTab() {
        currentTab = 0;
        layout_tab.setCurrentTab(currentTab);
        showFragment(currentTab);
    }

    /**
     * Tab 0 shows a dot only for a logged-in user with a positive consultation count; otherwise
     * any badge on it is hidden.
     */
    public final void updateConsultationRedDot() {
        if (layout_tab != null) {
            if (getApp().isLogin() && getApp().pushConsultationRedDotCount() > 0) {
                layout_tab.showDot(0);
            } else {
                layout_tab.hideMsg(0);
            }
        }
    }

    /**
     * Tab 2 follows the same rule, using the order count.
     */
    public final void updateOrderRedDot() {
        if (layout_tab != null) {
            if (getApp().isLogin() && getApp().pushOrderRedDotCount() > 0) {
                layout_tab.showDot(2);
            } else {
                layout_tab.hideMsg(2);
            }
        }
    }

    // Every resume after the first checks for a new version while no update or progress dialog is open;
    // otherwise the notification permission is checked.
    public final void checkVersionOrNotification() {
        // The version string passed is fixed in code; the presenter's reply goes to
        // onAppVersionLoaded or onAppVersionFailed.
        if (resumedOnce && updateDialog == null && pendingDialog == null) {
            getPresenter().checkAppVersion(this, "5.6.7");
        } else {
            checkNotificationPermission();
        }
        if (!resumedOnce) {
            resumedOnce = true;
        }
    }

    /**
     * Pairs with onResume, so location updates run only while this screen is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        locationHelper.pause(this);
        locationHelper.stopLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 together with RESULT_OK reloads the IM signature.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getPresenter().loadImSig(this);
        }
    }

    /**
     * Reads an AdInfo extra from the launch intent and passes it, with the stored user id, to
     * AdNavigator; this runs on every onCreate, including recreation.
     */
    public final void handleAdIntent() {
        AdInfo ad = (AdInfo)getIntent().getSerializableExtra("adInfo");
        AdNavigator.openAdInActivity(this, getApp().getStoredUserId(), ad);
    }

    /**
     * When the notification service check fails, a yes/no dialog asks the user to turn on
     * notifications so that online consultation can respond in time. The dialog is skipped while
     * an update or progress dialog is open.
     */
    public final void checkNotificationPermission() {
        if (!AppUtil.isServiceReady(this)) {
            LogUtils.log(TAG, "通知：已关闭 ");
            if (updateDialog == null && pendingDialog == null) {
                DialogUtils.showYesNoDialog(this, "", "还没有开启通知权限，使用在线咨询等功能，无法及时响应和沟通，是否去开启?",
                        "", "", new MainUpdateCallback(this));
            }
        } else {
            LogUtils.log(TAG, "通知：已打开 ");
        }
    }

    /**
     * Only a forced update shows a dialog, and it is kept in updateDialog so other dialogs stay
     * suppressed. A newer but optional version shows nothing and also skips the permission check.
     */
    public final void showForceUpdate(AppVersion appVersion) {

        if (appVersion.isForce()) {
            updateDialog = DialogUtils.showYesNoDialog(this, "", appVersion.getUpdateLog(), 19,
                    "", "", new UpdateDialogListener(this, appVersion));

            updateDialog.setOnDismissListener(new MainDismissListener(this));
        }
    }


    /**
     * A login resets the card check, reopens any requested tab and restarts the user-info and IM
     * chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginStatusEvent event) {
        switch (event.getEventType()) {
            case "login":
                cardCheckPending = true;
                restoreTab();
                getPresenter().loadUserInfo(this);
                getPresenter().loadImSig(this);
                break;
        }
    }

    /**
     * This event jumps to tab 1: setting currentTab first moves the tab bar, and switchTab then
     * shows the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        switch (event.getEventType()) {
            case "":
                currentTab = 1;
                layout_tab.setCurrentTab(currentTab);
                switchTab(currentTab);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotEvent event) {
        switch (event.getEventType()) {
            case "red_dot_update_home_consultation":
                updateConsultationRedDot();
                break;
            case "red_dot_update_my_order":
                updateOrderRedDot();
                break;
        }
    }

    /**
     * Opens WebActivity on the fixed JS page URL, passing the given content as jsContent and
     * showing a close button.
     */
    @Override
    public void openWebWithContent(String content) {

        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("url", AgreementUrls.JS_PAGE_URL);
        bundle.putString("jsContent", content);
        bundle.putBoolean("isShowClose", true);

        ActivityNavigator.start(this, WebActivity.class, bundle);
    }

    /**
     * Only error code 0 counts as a fix: its longitude and latitude are stored on the app object
     * and a location_update event is posted. Other codes and a null location are only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {

        if (null != loc) {
            int errorCode = loc.getErrorCode();
            if (errorCode == 0) {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setLongitude(loc.getLongitude());
                locationInfo.setLatitude(loc.getLatitude());
                getApp().setLocation(locationInfo);

                LogUtils.log(TAG, "Location:定位成功，地    址    : " + loc.getAddress() + ""
                        + loc.getLongitude() + ""
                        + loc.getLatitude());

                EventBusHelper.getInstance().post(new LocationEvent("location_update"));
            } else {
                LogUtils.log(TAG, "" + errorCode + ""
                        + loc.getErrorInfo() + ""
                        + loc.getLocationDetail());
            }
        } else {
            LogUtils.log(TAG, "Location:定位失败，loc is null");
        }
    }

    /**
     * The user info itself is not used here; its arrival only starts the hospital-card load.
     */
    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        getPresenter().loadHospitalCards(this);
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> hospitalCards) {

        // Example: right after login, having no cards shows the bind reminder, and cards where any
        // number passes HospitalUtils.isLetterCode show the incomplete-card message. Either way
        // the flag is then cleared, so the next card load opens the patient chooser with request
        // type 1.
        if (cardCheckPending) {

            if (hospitalCards == null || hospitalCards.size() == 0) {
                DialogUtils.showBindRemindDialog(this);

            } else {
                boolean needCheck = false;
                for (ValvoBex valvoBex : hospitalCards) {
                    if (HospitalUtils.isLetterCode(valvoBex.getCardno())) {
                        needCheck = true;
                        break;
                    }
                }
                if (needCheck) {
                    DialogUtils.showMessageDialog(this, "",
                            "就诊卡信息未完善，无法预约挂号等， 点击【我的】->【我的就诊卡】-卡片，完善信息。",
                            new CardInfoConfirmListener(this));
                }
            }
            cardCheckPending = false;

        } else {
            patientDialog = new ChoosePatientDialog(this);
            patientDialog.show();
            patientDialog.setPatients(hospitalCards);
            patientDialog.setRequestType(1);
            patientDialog.setListener(new AdListener(this));
        }
    }

    @Override
    public void onHospitalCardsFailed(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onAppVersionLoaded(AppVersion appVersion) {
        if (appVersion != null) {
            String versionName = appVersion.getVersion();
            // Only a version that AppUtil.isNewerVersion judges newer than the installed one
            // reaches showForceUpdate; otherwise, as with a null reply or a failure, the
            // permission check runs.
            if (AppUtil.isNewerVersion(this, versionName, AppUtil.getAppVersion(this))) {

                showForceUpdate(appVersion);

            } else {
                checkNotificationPermission();
            }
        } else {
            checkNotificationPermission();
        }
    }

    @Override
    public void onAppVersionFailed(String errorCode, String errorMsg) {
        checkNotificationPermission();
    }

    @Override
    public void onImSigLoaded(ImSig imSig) {

        // The login state is checked again when the reply arrives; the IM credentials are read
        // from the app object, not from imSig.
        if (getApp().isLogin()) {
            TencentUtils.login(getApp().getTencentIMUserId(),
                    getApp().getTencentIMUserSig(), new TencentLoginCallback(this));
        }
    }

    @Override
    public void onImSigFailed(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onDestroy() {
        LogUtils.log(TAG, "onDestroy");

        // The fragment table is nulled only when it held entries, and the activity leaves EventBus
        // before super.onDestroy runs.
        locationHelper.destroy();
        patientDialog = null;

        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
            mFragments = null;
            LogUtils.log(TAG, "onDestroy-mFragments:已清空");
        }

        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current tab is saved under position, which onCreate reads back before the tabs are
        // rebuilt.
        if (outState != null) {
            outState.putInt("position", currentTab);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate sets up the tabs, so the restored tab is the one shown.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("position", 0);
            requestedTab = currentTab;
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so event handlers run only during this
        // activity's lifetime.
        EventBusHelper.getInstance().register(this);
        handleAdIntent();

        // Created after super.onCreate but before the first onResume, which uses it.
        locationHelper = new LocationHelper(this);

    }

    @Override
    public void onBackPressed() {
        // Exits the whole app only when onDoubleClickExit returns true; otherwise the back press
        // is consumed without closing anything.
        if (onDoubleClickExit()) {
            getApp().exitApp(true);
        }
    }

    /**
     * currentFragment is updated even when switchFragment returns early, so it always holds the
     * fragment last asked for.
     */
    public final void showFragment(int position) {
        nextFragment = mFragments.get(position);
        switchFragment(currentFragment, nextFragment);
        currentFragment = nextFragment;
    }

    /**
     * Returns early when the target is the one already shown or is missing. A fragment not yet
     * added is added with its class name as tag; one already added is shown again. In both cases
     * the old one is only hidden, so each fragment keeps its state across tab changes.
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (from == to) {
            return;
        }
        if (to == null) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (!to.isAdded()) {
            if (from != null) {
                transaction.hide(from);
            }
            fragmentManager.executePendingTransactions();
            transaction.add(R.id.flayout_container, nextFragment, nextFragment.getClass().getName());
            transaction.commit();
        } else {
            if (from != null) {
                transaction.hide(from);
                transaction.show(to);
            } else {
                transaction.show(to);
            }
            transaction.commit();
        }
    }

    /**
     * Static forwarders let listener classes reach this activity's members; each setter returns
     * the value it just assigned.
     */
    public static void selectTab(MainActivity aty, int index){
        aty.switchTab(index);
    }

    public static void initPushServices(MainActivity activity){
        activity.registerPushChannels();
    }

    public static LoadingProgressDialog setPendingDialog(MainActivity activity,LoadingProgressDialog loadingProgressDialog){
        return activity.pendingDialog = loadingProgressDialog;
    }
    public static AsyncTask setPendingTask(MainActivity activity,AsyncTask pendingTask){
        return activity.pendingTask = pendingTask;
    }
    public static Dialog setUpdateDialog(MainActivity activity,Dialog updateDialog){
        return activity.updateDialog = updateDialog;
    }
    public static LoadingProgressDialog getPendingDialog(MainActivity activity){
        return activity.pendingDialog;
    }
    public static AsyncTask getPendingTask(MainActivity activity){
        return activity.pendingTask;
    }

    /**
     * Creates the notification channel and passes the push token to TIM, then registers with the
     * push service for the device brand: HMS connect plus a token request, vivo turnOnPush, or
     * OPPO register. More than one branch runs only if more than one brand check is true.
     */
    public final void registerPushChannels() {

        NotificationHelper.createNotificationChannel(this);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, new HuaweiConnectListener(this));
            requestHuaweiToken();
        }

        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(new VivoPushActionListener(this));
        }

        if (IMFunc.isBrandOppo()) {
            PushManager.getInstance().register(getApplicationContext(), "", "", new OppoPushListener(this));
        }
    }

    /**
     * The result goes to a HuaweiTokenCallback that holds this activity.
     */
    public final void requestHuaweiToken() {
        HMSAgent.Push.getToken(new HuaweiTokenCallback(this));
    }

}

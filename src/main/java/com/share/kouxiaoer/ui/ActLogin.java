/*
 * Runs the card login screen. The user types a card number and password, or picks a saved account
 * from a dropdown. The request goes to CardPasswordService along with this activity's Handler, and
 * the same Handler also receives the Weibo and QQ authorization results. Each successful login
 * passes through keepLogin, which stores the user in UserSession and the application. loginIm then
 * signs into the chat service, and on success either opens MainActivity or just finishes,
 * depending on the "flag" extra. Saved accounts live in three parallel preference lists. They are
 * loaded in onCreate, appended after a new successful card login, and cleared together. When
 * password saving is on, onCreate also starts a silent login.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.SaveUserAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.service.CardPasswordService;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.util.CacheUtil;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.PrefUtil;
import com.share.kouxiaoer.util.ScreenUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;
import com.share.uitool.base.NetUtils;
import com.share.uitool.base.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 登录
 *
 */
public class ActLogin extends ShareBaseActivity implements View.OnClickListener {
    private Context context = null;
    private Button loginButton, cardButton;
    private EditText usernameInput, passwordInput;
    /**
     * Set by doLogin from the trimmed inputs, and read by the handler when it records a newly
     * successful account.
     */
    private String username, password;
    private CheckBox savePasswordBox;
    private Button qqLoginButton, weiboLoginButton, commonLoginButton;
    /**
     * Taken from the "flag" intent extra. The default 0 sends the user to MainActivity after the
     * chat login succeeds; any other value just finishes and returns to the caller.
     */
    private int loginFlag = 0;
    private String appId = "YOUR_QQ_APP_ID";
    private String authScope = "all";
    private String redirectUri = "https://api.weibo.com/oauth2/default.html";

    private ImageView dropdownImage, passwordEyeImage;
    private PopupWindow accountPopup;
    /**
     * Parallel lists: index i of each list describes the same saved account (number, name,
     * password). Every add and clear touches all three, so the indices stay aligned for the
     * dropdown adapter and its item click.
     */
    private ArrayList<String> accountNumbers = null;
    private ArrayList<String> accountNames = null;
    private ArrayList<String> accountPasswords = null;

    private boolean passwordVisible = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.user_login);

        loginFlag = getIntent().getIntExtra("flag", 0);

        // Loaded before initViews and autoLogin, so the handler and the dropdown click always find
        // non-null lists to check and append to.
        accountNumbers = PrefUtil.getList(this, "user_number_pref", "user_number_key");
        accountNames = PrefUtil.getList(this, "user_name_pref", "user_name_key");
        accountPasswords = PrefUtil.getList(this, "user_password_pref", "user_password_key");

        // 初始化
        ShareSDK.initSDK(context);

        initViews();

        // Runs before onResume fills the inputs, so the silent login uses stored session values
        // rather than anything on screen.
        autoLogin();
    }

    /**
     * Created on the main thread, so results posted from SDK or service callbacks are handled
     * there. Code 20 carries a Weibo user id and goes to submitLogin with method 3. Code 21
     * carries a QQ user id and uses method 2. Code 10 is a card-password result: arg1 -10 or 0
     * means obj is text to show, and 1 means obj is the logged-in UserBean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Dismissed for every message, including the third-party paths that never showed a
            // dialog here.
            dismissProgressDialog();
            if (message.what == 20) {
                submitLogin((String) message.obj, 3);
            } else if (message.what == 21) {
                submitLogin((String) message.obj, 2);
            } else if (message.what == 10) {
                if (message.arg1 == -10) {//接收错误信息
                    Toast.makeText(context, (String) message.obj, Toast.LENGTH_SHORT).show();
                } else if (message.arg1 == 0) {
                    Toast.makeText(context, (String) message.obj, Toast.LENGTH_SHORT).show();
                } else if (message.arg1 == 1) {
                    //登录卡网密成功
                    UserBean userBean = (UserBean) message.obj;
                    Log.e("userBean=" + userBean);
                    keepLogin(ActLogin.this, userBean);
                    // Only appends when the number is not already saved, which avoids duplicate
                    // rows. An existing entry keeps its earlier password and name.
                    if (!accountNumbers.contains(username)) {
                        accountNumbers.add(username);
                        accountPasswords.add(password);
                        accountNames.add(userBean.getYs_card_info_xm());
                        PrefUtil.saveList(ActLogin.this, "user_number_pref", "user_number_key", accountNumbers);
                        PrefUtil.saveList(ActLogin.this, "user_password_pref", "user_password_key", accountPasswords);
                        PrefUtil.saveList(ActLogin.this, "user_name_pref", "user_name_key", accountNames);
                    }
                    String ylzh = userBean.getYs_card_info_ylzh();
                    // Uses the user's ylzh value as the push alias, so pushes can target this
                    // account on this device.
                    JPushInterface.setAlias(getApplicationContext(), ylzh, null);
                    // Cache is initialised only after keepLogin has stored the new user.
                    CacheUtil.getInstance(ActLogin.this).init();
                    //登陆通信
                    loginIm(userBean);
                }
            }
        }
    };

    private void initViews() {
        usernameInput = (EditText) findViewById(R.id.username);
        passwordInput = (EditText) findViewById(R.id.pwd);
        loginButton = (Button) findViewById(R.id.btn_login);
        cardButton = (Button) findViewById(R.id.btn_card);
        qqLoginButton = (Button) findViewById(R.id.btn_login_qq);
        qqLoginButton.setVisibility(View.GONE);
        weiboLoginButton = (Button) findViewById(R.id.btn_longin_xinlang);
        weiboLoginButton.setVisibility(View.GONE);
        commonLoginButton = (Button) findViewById(R.id.btn_login_common);
        //下拉框
        dropdownImage = (ImageView) findViewById(R.id.img_dropdown);
        passwordEyeImage = (ImageView) findViewById(R.id.pwd_eye);
        savePasswordBox = (CheckBox) findViewById(R.id.pwd_save);
        // Writes straight to UserSession, so unchecking turns off both password autofill in
        // onResume and autoLogin on the next launch.
        savePasswordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserSession.setSavePassword(isChecked);
            }
        });

        usernameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the account field also empties the password, so a filled-in password
                // never stays without its account.
                if (TextUtils.isEmpty(s.toString())) {
                    passwordInput.setText("");
                }
            }
        });

        loginButton.setOnClickListener(this);
        cardButton.setOnClickListener(this);
        qqLoginButton.setOnClickListener(this);
        weiboLoginButton.setOnClickListener(this);
        commonLoginButton.setOnClickListener(this);
        dropdownImage.setOnClickListener(this);
        passwordEyeImage.setOnClickListener(this);
    }

    /**
     * Builds a fresh popup on every call. The adapter reads the shared lists directly, and a row
     * click fills both fields from the same index.
     */
    public void showAccountPopup() {
        View popWindow = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        int width = dpToPx(this, 340);
        int height = dpToPx(this, 240);
        accountPopup = new PopupWindow(popWindow,
                width,
                height);
        accountPopup.setAnimationStyle(R.style.AnimFade);
        ListView listView = (ListView) popWindow.findViewById(R.id.pop_listview);
        SaveUserAdapter adapter = new SaveUserAdapter(this, accountNumbers, accountNames, accountPasswords);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                usernameInput.setText(accountNumbers.get(position));
                passwordInput.setText(accountPasswords.get(position));
                accountPopup.dismiss();
            }
        });

        TextView clearAccountText = (TextView) popWindow.findViewById(R.id.tv_clear);
        clearAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActLogin.this);
                builder.setMessage("\u786e\u5b9a\u8981\u6e05\u7a7a\u8d26\u53f7\u5417");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears both the stored preferences and the in-memory lists. The dropdown
                        // then has nothing to show until the next successful card login adds an
                        // entry.
                        PrefUtil.clear(ActLogin.this, "user_number_pref");
                        PrefUtil.clear(ActLogin.this, "user_name_pref");
                        PrefUtil.clear(ActLogin.this, "user_password_pref");
                        accountNumbers.clear();
                        accountNames.clear();
                        accountPasswords.clear();
                        accountPopup.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 240 dp gives 240*1.5+0.5 = 360.5, which
     * truncates to 360.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen and shows the session's card number with the cursor
        // at its end. The password is filled only while saving is enabled.
        UserBean user = UserSession.getUser();
        String username = user.getYs_card_info_cardno();
        String password = user.getYs_card_info_pass();
        if (!StringUtil.isNullOrEmpty(username)) {
            usernameInput.setText(username);
            usernameInput.setSelection(username.length());
        }
        if (UserSession.isSavePassword()) {
            savePasswordBox.setChecked(true);
            if (!StringUtil.isNullOrEmpty(password)) {
                passwordInput.setText(user.getYs_card_info_pass());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The network is checked before any request; when offline a toast is shown and
                // nothing else happens.
                if (!NetUtils.isNetworkAvailable(context)) {
                    ToastUtil.show(context, "无网络，请检查连接");
                    return;
                }
                doLogin();
                break;
            case R.id.btn_login_qq:
                loginWithQQ();
                break;
            case R.id.btn_login_common:
                // Enters MainActivity without logging in.
                startActivityAndFinish(MainActivity.class, true);
                break;
            case R.id.btn_longin_xinlang:
                loginWithWeibo();
                break;
            case R.id.btn_card:
                if (!NetUtils.isNetworkAvailable(context)) {
                    ToastUtil.show(context, "无网络，请检查连接");
                    return;
                }
                startActivity(new Intent(this, ActCardWeb.class));
                break;
            case R.id.img_dropdown:
                // Acts as a toggle. A tap while the popup is showing closes it. Otherwise the
                // popup is built and shown 5 px below the icon, but only if at least one account
                // is saved.
                if (null != accountPopup && accountPopup.isShowing()) {
                    accountPopup.dismiss();
                } else {
                    if (null != accountNumbers && accountNumbers.size() > 0) {
                        showAccountPopup();
                        accountPopup.showAsDropDown(view, 0, 5);    // 设置pop位置偏移
                    }
                }
                break;
            case R.id.pwd_eye:
                // Flips the flag and swaps the transformation method, so each tap alternates the
                // field between the two display modes.
                if (passwordVisible) {
                    passwordVisible = false;
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());   //密码可见
                } else {
                    passwordVisible = true;
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());  //密码不可见
                }
                break;
        }
    }

    /**
     * 新浪微博登录
     */
    private void loginWithWeibo() {
        try {
            final SinaWeibo sinaWeibo = new SinaWeibo(context);
            sinaWeibo.SSOSetting(false);    // 设置为同时支持客户端登录和网页版登录
            sinaWeibo.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onError(Platform arg0, int arg1, Throwable arg2) {
                    Log.e("onError=====arg2==" + arg2);
                    showToast("授权失败");
                }

                @Override
                public void onComplete(Platform arg0, int arg1,
                                       HashMap<String, Object> arg2) {
                    // The SDK callback is turned into a Handler message (code 20), so submitLogin
                    // runs on the main thread.
                    Log.e("onComplete=====arg0==" + arg0.getDb().getUserId() + ",QQID=" + sinaWeibo.getId());
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = arg0.getDb().getUserId();
                    handler.sendMessage(msg);
                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                    showToast("取消授权");
                }
            });
            sinaWeibo.authorize();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("授权认证失败！");
        }
    }

    // 自动登陆
    private void autoLogin() {
        // Requires saving to be enabled and both a stored ylzh and password to be non-empty. It
        // passes mode 4 where a manual login passes 1, and shows no progress dialog.
        UserBean userBean = UserSession.getUser();
        if (!UserSession.isSavePassword()) return;
        String userName = userBean.getYs_card_info_ylzh();
        String password = userBean.getYs_card_info_pass();
        Log.e("自动登陆前-----------------");
        if (!StringUtil.isNullOrEmpty(userName) && !StringUtil.isNullOrEmpty(password)) {
            Log.e("自动登陆中-----------------");
            CardPasswordService.getInstance().login(context, userName, password, 4, handler);
            Log.e("自动登陆后-----------------");
        }
    }

    private void doLogin() {
        // Both values are trimmed. Each empty check shows a toast and returns before any request
        // is sent.
        username = usernameInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(username)) {
            Toast.makeText(context, "亲，请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            Toast.makeText(context, "亲，请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // A checked box turns saving on. An unchecked box does not turn it off here; the checkbox
        // listener does that.
        if (savePasswordBox.isChecked()) {
            UserSession.setSavePassword(true);
        }
        showProgressDialog("数据提交中..");
        CardPasswordService.getInstance().login(context, username, password, 1, handler);
    }

    /** 旧版与新版页面同一个登录：旧版用户与登录状态，应用的用户 id、登录状态和姓名。 */
    static void keepLogin(ShareBaseActivity activity, UserBean userBean) {
        UserSession.setUser(userBean);
        UserSession.setLoggedIn(true);
        activity.getShareApplication().setUserId(activity, userBean.getUserid());
        activity.getShareApplication().setLogin(activity, true);
        activity.getShareApplication().setUserName(activity, userBean.getYs_card_info_xm());
    }

    // 登陆环信
    private void loginIm(UserBean userBean) {
        // The chat login needs both imid and impwd. A missing value shows a toast, and a null user
        // does nothing at all.
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.getYs_card_info_imid())
                    || TextUtils.isEmpty(userBean.getYs_card_info_impwd())) {
                ToastUtil.show(this, "获取数据失败");
                return;
            }
            Log.i("********start login chenyu *****");
            EMChatManager.getInstance().login(userBean.getYs_card_info_imid(), userBean.getYs_card_info_impwd(), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    Log.i("********login chenyu success*****");
                    try {
                        // If loading groups or conversations throws, the method returns before
                        // navigating, so the screen stays open even though chat login succeeded.
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // A failed nick update is only logged and does not block navigation.
                    boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(ShareApplication.getInstance().getUserNick(ActLogin.this).trim());
                    if (!updatenick) {
                        android.util.Log.i("ActMain", "update current user nick fail");
                    }
                    if (loginFlag == 0) {
                        startActivityAndFinish(MainActivity.class, true);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                    // The error toast is posted with runOnUiThread so it is shown on the main
                    // thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.show(ActLogin.this, "通信登录失败，请稍候再试");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back also finishes the activity recorded in UserSession, if there is one, before closing
        // this screen.
        if (UserSession.getPreviousActivity() != null) {
            UserSession.getPreviousActivity().finish();
        }
        finish();
    }

    private void loginWithQQ() {
        try {
            final QZone qzone = new QZone(context);
            qzone.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onError(Platform arg0, int arg1, Throwable arg2) {
                    Log.e("onError=====arg2==" + arg2);
                    showToast("授权失败");
                }

                @Override
                public void onComplete(Platform arg0, int arg1,
                                       HashMap<String, Object> arg2) {
                    Log.e("onComplete=====arg0==" + arg0.getDb().getUserId() + ",QQID=" + qzone.getId());
                    Message msg = new Message();
                    msg.what = 21;
                    msg.obj = arg0.getDb().getUserId();
                    handler.sendMessage(msg);
                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                    showToast("取消授权");
                }
            });
            qzone.authorize();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("授权认证失败！");
        }
    }

    /**
     * The token is the third-party user id, and method is 3 for Weibo or 2 for QQ. The request
     * carries the device id, app version and a fixed company id. On success, msg is parsed as a
     * UserBean and follows the card-login path, except that it saves no account and sets no push
     * alias.
     */
    public synchronized void submitLogin(final String token, final int method) {
        TelephonyManager tm = (TelephonyManager) getSystemService("phone");
        RequestParams2 params = new RequestParams2();
        params.put("acc", token);
        params.put("fs", method);
        params.put("type", "login");
        params.put("MobileCode", tm.getDeviceId());
        params.put("ver", ScreenUtil.getVersionName(this));
        params.put("os", "android");
        params.put("companyid", "39");
        String url = ApiUrls.getUrl(ApiUrls.THIRD_LOGIN);
        Log.e(url + "?" + params.toString());
        HttpClient2.getInstance().post(url, params, new HttpCallback2() {

            @Override
            public void onHttpSuccess(Object obj) {
                dismissProgressDialog();
                try {
                    BaseEntity dataBean = (BaseEntity) obj;
                    if (dataBean.getSuccess()) {
                        UserBean userBean = JsonUtil.fromJson(dataBean.getMsg(), UserBean.class);
                        Log.e("UserBean ====>" + userBean.getUserid());
                        keepLogin(ActLogin.this, userBean);
                        CacheUtil.getInstance(ActLogin.this).init();
                        loginIm(userBean);
                    } else {
                        // On rejection, msg is shown as a toast and the user goes to ActCardBind
                        // with method minus one (Weibo 3 becomes 2, QQ 2 becomes 1). This screen
                        // then closes.
                        ShareApplication.showToast(dataBean.getMsg());
                        Intent intent = new Intent(ActLogin.this, ActCardBind.class);
                        intent.putExtra("token", token);
                        intent.putExtra("method", method - 1);
                        startActivity(intent);
                        finishWithAnimation(true);
                    }
                } catch (Exception e) {
                    // Cast or parse errors are only printed. The dialog is already dismissed, so
                    // the screen stays idle with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpStarted() {
                // The progress dialog opens only once the request actually starts; both the
                // success and failure callbacks dismiss it.
                showProgressDialog("数据提交中..");
            }

            @Override
            public void onHttpFailure(Exception e) {
                dismissProgressDialog();
                showToast("网络错误！");
            }
        }, BaseEntity.class);
    }

}

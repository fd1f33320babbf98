/*
 * Shows one appointment order and lets the user pay for it, cancel it or ask for a refund. The
 * order comes either as a serialized bean in the launching intent or from a fetch by order number.
 * Each successful fetch goes through showOrderInfo, which rebuilds the doctor header, sets labels
 * from orderState through updateStateUi, loads the agreement HTML and rebuilds the Alipay
 * listener. Paying needs the agreement tag "1" and goes through WeChat or Alipay according to
 * payType; after a reported success the state is set to 1 and the order is reloaded. onResume
 * fetches a pay order number while the bean is known, and it queries the payment status when a
 * WeChat payment was still pending. A refund request first fetches the server time to choose the
 * deduction message.
 */
package com.share.kouxiaoer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.BespeakBean;
import com.share.kouxiaoer.dialog.BespeakCancelDialog;
import com.share.kouxiaoer.dialog.BespeakDoctorRela;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.OrderState;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.ColorUtil;
import com.share.kouxiaoer.util.DateUtil;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.HintLoader;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.util.ToastUtil;

/**
 * The activity is the click listener for all of its own buttons. Its fields hold the current
 * order, the chosen payment channel and the flags that the asynchronous callbacks read and write.
 */
public class BespeakOrderActivity extends ShareBaseActivity implements View.OnClickListener {

    /**
     * Comes from the intent extra "orderNo". It is used to load the order, as the fallback pay
     * order number in pay(), and as a required value in applyRefund. A successful lookup in
     * onResume overwrites it with the fetched pay order number.
     */
    private String orderNo;
    LinearLayout zfbLayout;
    LinearLayout wxLayout;
    ImageView zfbSelectedIcon;
    ImageView wxSelectedIcon;
    TextView payButton;
    TextView orderInfoText;
    private TextView cancelOrderText;
    /**
     * Defaults to "ALIPAY" and is switched by the two payment rows. pay() treats any value other
     * than "WECHATPAY" as Alipay.
     */
    private String payType = "ALIPAY";
    private BespeakBean bespeakBean;
    private MainPay.IpayListener payListener;
    /**
     * Header view built from the current bean. showOrderInfo replaces it each time, cancelling the
     * old view's timer first, and onDestroy cancels the timer of the last one.
     */
    private BespeakDoctorRela doctorRela;
    /**
     * Filled by the lookup in onResume or copied from orderNo inside pay(). While it stays null,
     * every onResume with a bean present asks for it again.
     */
    private String payOrderNo;
    private TextView retryText;
    private LinearLayout errorLayout;
    private TextView errorMsgText;
    private RelativeLayout bespeakTopView;
    private ScrollView scrollView;
    private WebView webView;
    private LinearLayout agreeLayout;
    private ImageView agreeIcon;
    private TextView titleText;
    private TextView okBtn;
    private TextView cancelBtn;
    private RelativeLayout agreeDetailView;
    private BespeakCancelDialog cancelDialog;
    /**
     * Used by isFastClick: pay taps less than 1000 ms after the previous tap are ignored.
     */
    private final long clickInterval = 1000;
    private long lastClickTime = 0;
    /**
     * Status code that drives the labels and the allowed actions. In 0 the user can pay or cancel,
     * -1 is still payable, and 1 offers a refund; the labels for -2, -8 and -9 are set in
     * updateStateUi. It is 0 when the intent has no "state" extra.
     */
    private int orderState = 0;
    /**
     * -10000 means the intent had no "hasPayType" extra. cancelOrder refuses a refund only when
     * the value is 9.
     */
    private int hasPayType = -10000;
    /**
     * Set only on the WeChat path. onResume clears it and schedules queryPayResult, so a user who
     * comes back from the payment app before any callback still gets a status check.
     */
    private boolean isPaying = false;//是否在支付过程中（点击支付，未完成支付时为正在付款）
    private LinearLayout payTypeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bespeak_order);
        Intent intent = getIntent();
        // When a bean is passed in, the screen is filled from it directly and the order is not
        // fetched at all.
        if (intent.hasExtra("bespeakBean")) {
            bespeakBean = (BespeakBean) getIntent().getSerializableExtra("bespeakBean");
        }
        if (intent.hasExtra("orderNo")) {
            orderNo = intent.getStringExtra("orderNo");
        }
        if (intent.hasExtra("state")) {
            orderState = intent.getIntExtra("state", 0);
        }
        if (orderNo != null) {
            Log.i("MyApplication", "orderNo............." + orderNo);
        }
        if (intent.hasExtra("hasPayType")) {
            hasPayType = intent.getIntExtra("hasPayType", -10000);
        }
        Log.i("MyApplication", "state............." + orderState);
        // initViews has to run before showOrderInfo or loadBespeakData, because both use the view
        // fields assigned there.
        initViews();

        if (bespeakBean != null) {
            showOrderInfo();
        } else {
            // Without a bean, both the content and the error areas stay hidden until the fetch
            // callback decides which one to show.
            errorLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            loadBespeakData();
        }

    }

    /**
     * Fetches the order by orderNo and the intent's "patientno" extra. The result is applied on
     * the UI thread: a success with a non-null bean replaces bespeakBean and re-runs
     * showOrderInfo, and anything else shows the server message in the error layout with retry.
     * Callers set orderState before calling this method, and the shown code never reads a state
     * from the fetched bean, so the labels reflect the value the caller chose.
     */
    private void loadBespeakData() {

        HttpUtil.getHttpBespeakBean(this,
                orderNo,
                getIntent().getStringExtra("patientno"),
                false,
                new HttpUtilBack<BespeakBean>() {
                    @Override
                    public void httpBack(boolean success, BespeakBean object, String msg) {
                        handleResult(success, object, msg);
                    }

                    public void handleResult(final boolean success, final BespeakBean bean, final String msg) {
                        runOnUiThread(new Runnable() {  // 使用 UI线程，更新UI
                            @Override
                            public void run() {
                                if (success && bean != null) {
                                    errorLayout.setVisibility(View.GONE);
                                    scrollView.setVisibility(View.VISIBLE);
                                    bespeakBean = bean;
                                    showOrderInfo();
                                } else {
                                    errorLayout.setVisibility(View.VISIBLE);
                                    scrollView.setVisibility(View.GONE);
                                    errorMsgText.setText(msg);
                                    Log.i("MyApplication", "getHttpBespeakBean fail:" + msg);
                                }
                            }
                        });
                    }

                    ;
                });
    }


    /**
     * Looks up every view and registers this activity as their click listener. Every view field
     * stays null until this runs.
     */
    private void initViews() {
        initTitle();
        findViewById(R.id.tv_btn_pay).setOnClickListener(this);
        findViewById(R.id.ll_pay_zfb).setOnClickListener(this);
        findViewById(R.id.ll_pay_wx).setOnClickListener(this);
        payTypeLayout = (LinearLayout) findViewById(R.id.layout_pay_type);
        payButton = (TextView) findViewById(R.id.tv_btn_pay);
        orderInfoText = (TextView) findViewById(R.id.tv_order_info);
        zfbSelectedIcon = (ImageView) findViewById(R.id.iv_selected_zfb);
        wxSelectedIcon = (ImageView) findViewById(R.id.iv_selected_wx);
        zfbLayout = (LinearLayout) findViewById(R.id.ll_pay_zfb);
        wxLayout = (LinearLayout) findViewById(R.id.ll_pay_wx);
        cancelOrderText = (TextView) findViewById(R.id.cancel_order);
        cancelOrderText.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_tv);
        errorLayout = (LinearLayout) findViewById(R.id.error_msg);
        errorMsgText = (TextView) findViewById(R.id.errorMsg);
        retryText = (TextView) findViewById(R.id.retry);
        retryText.setOnClickListener(this);

        scrollView = (ScrollView) findViewById(R.id.scrolView);
        bespeakTopView = (RelativeLayout) findViewById(R.id.bespeak_top_view);
        // Despite its id, this is the agreement panel, not the order ScrollView. Its tag string
        // records the user's choice: "1" means accepted, "0" means not accepted.
        agreeDetailView = (RelativeLayout) findViewById(R.id.scrollview);
        agreeDetailView.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview);
        agreeIcon = (ImageView) findViewById(R.id.is_agree);
        agreeLayout = (LinearLayout) findViewById(R.id.click_is_agree);
        agreeLayout.setOnClickListener(this);
        cancelBtn = (TextView) findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(this);
        okBtn = (TextView) findViewById(R.id.ok);
        okBtn.setOnClickListener(this);
    }

    private void initTitle() {
        findViewById(R.id.title_left_img).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_tv)).setText("支付");

    }


    /**
     * Hides the pay-type chooser first, so only state 0 shows it. States other than 0 and 1 never
     * touch cancelOrderText, so it keeps whatever the layout or an earlier call left. An unknown
     * state leaves the title and button unchanged. Example: with state 1 the title reads "订单详情",
     * the button reads "已支付" on the inactive background, and the link reads "申请退款".
     */
    private void updateStateUi() {
        payTypeLayout.setVisibility(View.GONE);//先全部隐藏支付布局，需要再打开
        int state = orderState;
        switch (state) {
            case 0:
                payTypeLayout.setVisibility(View.VISIBLE);
                // The state-0 labels need the amount, so without a bean only the chooser is shown.
                if (bespeakBean != null) {
                    titleText.setText("支付");
                    payButton.setText("支付  ¥" + bespeakBean.getAmount());
                    payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_pay_btn_bg));
                    cancelOrderText.setVisibility(View.VISIBLE);
                    cancelOrderText.setText("取消订单");
                    cancelOrderText.setTextColor(ColorUtil.getColor(this, R.color.color_ff11bdc2));
                }
                break;
            case -1:
                titleText.setText("订单详情");
                payButton.setText("支付失败");
                payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_nopay_btn_bg));
                break;
            case 1:
                titleText.setText("订单详情");
                cancelOrderText.setVisibility(View.VISIBLE);
                cancelOrderText.setText("申请退款");
                cancelOrderText.setTextColor(ColorUtil.getColor(this, R.color.black_deep));
                payButton.setText("已支付");
                payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_nopay_btn_bg));
                break;
            case -2:
                titleText.setText("订单详情");
                payButton.setText("订单已删除");
                payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_nopay_btn_bg));
                break;
            case -8:
                titleText.setText("订单详情");
                payButton.setText("退款中");
                payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_nopay_btn_bg));
                break;
            case -9:
                titleText.setText("订单详情");
                payButton.setText("已退款");
                payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_nopay_btn_bg));
                break;
            default:
                break;
        }
    }

    ;

    /**
     * The heading uses the bean's patient name if it has one, then the intent's "patientName"
     * extra, and otherwise the plain "订单信息". The old header's timer is cancelled and the view is
     * removed before the new one is added, so repeated reloads do not stack headers or leave
     * timers running.
     */
    private void showOrderInfo() {
        if (bespeakBean != null) {
            String patientName = "订单信息";
            if (!TextFormatUtils.isEmpty(bespeakBean.getPatientName())) {
                patientName = "订单信息（" + bespeakBean.getPatientName() + "）";
            } else if (!TextFormatUtils.isEmpty(getIntent().getStringExtra("patientName"))) {
                patientName = "订单信息（" + getIntent().getStringExtra("patientName") + "）";
            }
            orderInfoText.setText(patientName);
            if (doctorRela != null) {
                doctorRela.cancelTimer();
                bespeakTopView.removeView(doctorRela);
            }
            doctorRela = new BespeakDoctorRela(this, bespeakBean, 2, orderState);
            bespeakTopView.addView(doctorRela);
        }

        updateStateUi();


        // Each call reloads the agreement text, so the WebView is refreshed after every order
        // reload.
        loadReadme();
        // The payable states 0 and -1 start with the agreement not accepted (tag "0" and an
        // unchecked icon), so the user has to open the panel and confirm before paying. Other
        // states get tag "1", but the pay button handler refuses to pay in them anyway.
        if (orderState == 0 || orderState == -1) {
            agreeDetailView.setTag("0");
            agreeIcon.setBackground(ColorUtil.getDrawable(this, R.drawable.ic_selected_no));
        } else {
            agreeDetailView.setTag("1");
        }

        // Rebuilt on every call, and only the Alipay branch of pay() registers it with MainPay.
        // paySuccess sets state 1 before reloading, so the reloaded screen shows the paid labels.
        payListener = new MainPay.IpayListener() {

            @Override
            public void paySuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(BespeakOrderActivity.this, "支付成功！");
                        orderState = 1;
                        loadBespeakData();
                    }
                });
            }

            @Override
            public void payFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(BespeakOrderActivity.this, "支付失败！");
                    }
                });

            }

        };

    }

    /**
     * Loads the hint keyed "BackNumberReadme" and shows the first row's keyvalue as HTML in the
     * agreement WebView. An empty row list or empty value leaves the WebView as it was. A failure
     * shows only the network toast, and both outcomes call dismissLoading.
     */
    private void loadReadme() {

        new HintLoader(this).load("BackNumberReadme", new HintLoader.HintCallback<HintEntity>() {
            @Override
            public void onSuccess(HintEntity hintEntity) {
                dismissLoading();
                if (hintEntity != null && hintEntity.getRows().size() > 0) {
                    String data = hintEntity.getRows().get(0).getKeyvalue();
                    if (!TextUtils.isEmpty(data)) {
                        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                    }
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
                showToast(BespeakOrderActivity.this, getString(R.string.network_toast));
            }
        });

    }

    /**
     * Uses the fetched pay order number and falls back to orderNo; if both are empty, nothing
     * happens. Both branches read the patient number from bespeakBean, so the bean must be loaded;
     * the pay button handler checks this before calling.
     */
    private void pay() {

        // Example: if payOrderNo is null and orderNo is "A1", payOrderNo becomes "A1" and stays
        // that way for later taps.
        payOrderNo = TextUtils.isEmpty(payOrderNo) ? orderNo : payOrderNo;
        if (!TextUtils.isEmpty(payOrderNo)) {
            if ("WECHATPAY".equals(payType)) {
                // Marks a WeChat payment that has been handed off, so that onResume can ask the
                // server for the result.
                isPaying = true;
                new MainPay(this).getOrderInfoToPayByWXNew(
                        payOrderNo,
                        bespeakBean.getPatientNo(),
                        new MainPay.MaiPayListener() {
                            @Override
                            public void back(final boolean success) {
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (!success) {
                                            // Clearing the flag on failure stops onResume from
                                            // querying a payment that already failed.
                                            isPaying = false;
                                            ToastUtil.show(BespeakOrderActivity.this, "支付失败！");
                                            return;
                                        }
                                        ToastUtil.show(BespeakOrderActivity.this, "支付成功！");
                                        // The bean is cleared before reloading. If the reload
                                        // fails, the pay button handler returns early and onResume
                                        // skips the order number lookup until a retry succeeds.
                                        bespeakBean = null;
                                        orderState = 1;
                                        loadBespeakData();
                                    }
                                });

                            }
                        });

            } else {
                MainPay pay = new MainPay(this);
                // The Alipay branch registers payListener and also passes a per-call callback.
                // isPaying is never set here, so onResume does not query the server for Alipay
                // payments.
                pay.setPayListener(payListener);
                pay.getOrderInfoToPayByAlipay(
                        payOrderNo,
                        bespeakBean.getPatientNo(),
                        new MainPay.MaiPayListener() {

                            @Override
                            public void back(final boolean success) {
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (!success) {
                                            ToastUtil.show(BespeakOrderActivity.this, "支付失败！");
                                            return;
                                        }
                                        ToastUtil.show(BespeakOrderActivity.this, "支付成功！");
                                        bespeakBean = null;
                                        orderState = 1;
                                        loadBespeakData();
                                    }
                                });

                            }
                        });
            }
        }
    }

    ;

    @Override
    protected void onPause() {

        super.onPause();
    }

    /**
     * Back while the agreement panel is visible only closes the panel and applies the current tag
     * to the icons. The super call is skipped, so the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && agreeDetailView.getVisibility() == View.VISIBLE) {
            hideAgreementPanel();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.retry:
                loadBespeakData();
                break;
            case R.id.scrollview:
                hideAgreementPanel();
                break;
            // Choosing a channel only swaps the row backgrounds, the checkmarks and payType.
            // Nothing is charged until the pay button is tapped.
            case R.id.ll_pay_zfb:
                zfbLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);
                wxLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
                zfbSelectedIcon.setVisibility(View.VISIBLE);
                wxSelectedIcon.setVisibility(View.INVISIBLE);
                payType = "ALIPAY";
                break;
            case R.id.ll_pay_wx:
                zfbLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
                wxLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);

                zfbSelectedIcon.setVisibility(View.INVISIBLE);
                wxSelectedIcon.setVisibility(View.VISIBLE);
                payType = "WECHATPAY";
                break;
            // The agreement panel can be toggled only in the payable states 0 and -1.
            case R.id.click_is_agree:
                if (orderState == 0 || orderState == -1) {
                    if (agreeDetailView.getVisibility() == View.GONE) {
                        agreeDetailView.setVisibility(View.VISIBLE);
                    } else {
                        agreeDetailView.setVisibility(View.GONE);
                    }
                }
                break;
            // Confirm and cancel set the tag first, because hideAgreementPanel reads it to choose
            // the icon and the pay button background.
            case R.id.ok:
                agreeDetailView.setTag("1");
                hideAgreementPanel();
                break;
            case R.id.cancel:
                agreeDetailView.setTag("0");
                hideAgreementPanel();
                break;
            case R.id.tv_btn_pay:

                // While the agreement panel is open, a pay tap only closes it. Payment needs tag
                // "1", a loaded order in state 0 or -1 and no click within the last 1000 ms.
                if (agreeDetailView.getVisibility() == View.VISIBLE) {
                    hideAgreementPanel();
                } else {
                    if (TextUtils.equals((String) agreeDetailView.getTag(),
                            "1")) {

                        if (bespeakBean == null || (orderState != 0 && orderState != -1)) {
                            return;
                        }
                        if (!isFastClick()) {
                            pay();
                        }
                    } else {
                        showPayToast();

                    }

                }

                break;
            // The same link cancels the order in state 0 and asks for a refund in state 1. Taps in
            // any other state are ignored.
            case R.id.cancel_order:
                if (orderState == 0) {
                    //取消订单
                    showCancelDialog(this);
                } else if (orderState == 1) {
                    //申请退款
                    cancelOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shown when the pay button is tapped before the agreement is accepted. It is a long, centered
     * custom toast built from the toast_style layout on the application context.
     */
    private void showPayToast() {

        View v = getLayoutInflater().inflate(R.layout.toast_style, null);
        Toast toast = new Toast(getApplicationContext()); // 创建Toast
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v); // 自定义Toast的视图
        toast.show();

    }

    /**
     * Matches the agreement icon and the pay button background to the tag: "1" gives the checked
     * icon and the active button, and any other value gives the unchecked icon and the inactive
     * button. The panel is then hidden.
     */
    private void hideAgreementPanel() {

        if (TextUtils
                .equals((String) agreeDetailView.getTag(), "1")) {
            agreeIcon.setBackground(ColorUtil.getDrawable(this, R.drawable.ic_selected));
            payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_pay_btn_bg));
        } else {
            agreeIcon.setBackground(ColorUtil.getDrawable(this, R.drawable.ic_selected_no));
            payButton.setBackground(ColorUtil.getDrawable(this, R.drawable.online_nopay_btn_bg));

        }
        agreeDetailView.setVisibility(View.GONE);
    }

    /**
     * Stores the time on every call, including rejected ones, so taps kept under 1000 ms apart are
     * all rejected. Example: taps at t, t+600 and t+1500 ms; the second is 600 ms after the first
     * and the third is 900 ms after the second, so both are rejected.
     */
    private boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < clickInterval) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * When the user is not logged in, it only shows a message and stops. Otherwise, while a bean
     * exists and no pay order number is known, it asks for one by bean id. A success replaces both
     * payOrderNo and orderNo, so later reloads use the new number; a failure leaves them unset, so
     * the next resume tries again.
     */
    @Override
    protected void onResume() {

        super.onResume();
        if (!getShareApplication().isLogin(this)) {
            showMessage("亲，请先登录");
            return;
        } else {
            if (bespeakBean != null && payOrderNo == null) {
                HttpUtil.getOrderInfor(this, bespeakBean.getId(), new HttpUtilBack<String>() {
                    @Override
                    public void httpBack(boolean success, String object, String msg) {
                        handleOrderNo(success, object, msg);
                    }

                    public void handleOrderNo(boolean success, String object, String msg) {

                        if (success) {
                            payOrderNo = object;
                            orderNo = object;
                        }
                    }

                    ;
                });
            }

            // The flag is cleared before the query starts, so a second resume does not start
            // another one. The 2000 ms wait runs on a background thread, and queryPayResult then
            // runs on the UI thread.
            if (isPaying) {
                isPaying = false;
                //正在支付中
                new Thread() {

                    public void run() {
                        try {
                            sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                queryPayResult();
                            }
                        });

                    }

                    ;
                }.start();
            }
        }

    }

    ;

    /**
     * 查询订单状态
     */
    public void queryPayResult() {
        // Queries the server with payOrderNo. Only a successful reply whose state string is "1"
        // counts as paid, which sets state 1, clears the bean and reloads; any other reply shows
        // the failure toast.
        HttpUtil.queryOrder(BespeakOrderActivity.this, payOrderNo, new HttpUtilBack<OrderState>() {
            @Override
            public void httpBack(boolean success, OrderState object, String msg) {
                handleQueryResult(success, object, msg);
            }

            public void handleQueryResult(final boolean success, final OrderState state, final String msg) {


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success && "1".equals(state.getState())) {
                            ToastUtil.show(BespeakOrderActivity.this, "支付成功！");
                            bespeakBean = null;
                            orderState = 1;
                            loadBespeakData();
                        } else {
                            ToastUtil.show(BespeakOrderActivity.this, "支付失败！");
                        }
                    }
                });
            }

            ;
        });

    }

    ;

    /**
     * The dialog is created once and reused, so it keeps the bean it was first built with.
     * Whatever success value it reports, the activity clears the bean and finishes. Without a bean
     * the activity just finishes.
     */
    public void showCancelDialog(final Activity context) {

        if (bespeakBean != null) {
            if (cancelDialog == null) {
                cancelDialog = new BespeakCancelDialog(context, bespeakBean, new BespeakCancelDialog.DialogCancelListener() {

                    @Override
                    public void cancel(boolean success) {

                        cancelDialog.cancel();
                        bespeakBean = null;
                        finish();
                    }
                });

            }
            cancelDialog.show();

        } else {
            finish();
        }
    }

    /**
     * First step of a refund. Orders with hasPayType 9 are refused with a message. Otherwise it
     * fetches the server time: only a result code of 200 opens the refund dialog, with the
     * response body passed as the time. A network failure shows an error message, and any other
     * code does nothing.
     */
    private void cancelOrder() {
        if (bespeakBean == null) {
            return;
        }
        if (hasPayType != -10000 && hasPayType == 9) {
            showMessage("现场挂号不能在手机上退号");
            return;
        }

        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        com.share.uitool.base.Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/GetServiceDateTime.ashx"));
        client.get(ApiUrls.getUrl("/Service/KouXiaoEr/GetServiceDateTime.ashx"),
                new HttpCallback<String>() {
                    @Override
                    public void onFailure(Throwable t,
                                         String strMsg) {
                        BespeakOrderActivity.this.showMessage("网络错误！");
                    }

                    @Override
                    public void onSuccess(int errorNo,
                                        String strMsg) {
                        if (errorNo == 200) {
                            showRefundDialog(strMsg);
                        }

                    }
                });

    }

    /**
     * Builds the appointment start from the see-doctor date plus the start time, and parses the
     * server time with the pattern yyyy/MM/dd HH:mm:ss. A server time at or before the start picks
     * deduct_5, and a later one picks deduct_10. Example: equal times pass the <= test and give
     * deduct_5.
     */
    protected void showRefundDialog(String serverTime) {
        long dateTime = DateUtil.toMillis(bespeakBean.getSeeDoctorTime() + " " + bespeakBean.getStartTime());
        // This initial value is always replaced by one of the two branches below.
        String msg = getString(R.string.deduct_5);
        long serverTimeLong = DateUtil3.toMillis(serverTime, "yyyy/MM/dd HH:mm:ss");
        if (serverTimeLong <= dateTime) {
            msg = getString(R.string.deduct_5);
        } else {
            msg = getString(R.string.deduct_10);
        }
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton(getString(R.string.Ensure),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Only the confirm button sends the refund request. The negative
                                // button just closes the dialog.
                                applyRefund();
                                dialog.dismiss();

                            }
                        })
                .setNegativeButton(getString(R.string.Cancel), null)
                .show();
    }

    /**
     * Needs both orderNo and the bean, although only the bean id is sent. Loading stays visible
     * until the callback runs. On success it sets state -8 and reloads, so the screen shows the
     * refund-in-progress label; a failure only shows a toast.
     */
    protected void applyRefund() {

        if (orderNo == null) {
            return;
        }
        if (bespeakBean == null) {
            return;
        }
        showLoading(getString(R.string.loading_txt));
        HttpUtil.registrationRefundfinal(getApplicationContext(),
                bespeakBean.getId(),
                new HttpUtilBack<Object>() {
                    @Override
                    public void httpBack(boolean success, Object object, String msg) {
                        dismissLoading();
                        if (success) {
                            Toast.makeText(getApplicationContext(),
                                    "申请退款成功",
                                    Toast.LENGTH_SHORT).show();
                            orderState = -8;
                            loadBespeakData();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "申请退款失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The header timer is cancelled here so it does not run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (doctorRela != null) {
            doctorRela.cancelTimer();
        }
        super.onDestroy();
    }

}

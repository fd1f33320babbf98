/*
 * Shows one herbal prescription order, fetched by order number, and lets the user pick decoction,
 * a delivery method (campus pickup, express, home delivery) and a payment channel before paying.
 * onCreate reads the intent extras, binds views and starts loadDrugRecipel; its callback stores
 * drugRecipel and calls refreshOrderView, which repaints status, fees, addresses and the total.
 * Delivery changes go through showProtocolDialog and submitLogisticsOrder, and boil changes go
 * through submitBoil; both reload the recipe from the server, so the screen always ends up redrawn
 * from server data. startPay joins the payable bill numbers and hands them to MainPay. After the
 * WECHATPAY branch, onResume waits five seconds and then checks the order state. drugRecipel,
 * logisticsType, selectedAddress, payMethod and boilSelected are shared across all of these.
 */
package com.share.kouxiaoer.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.net.http.client.RequestParams2;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.bean.DrugRecipel;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.bean.Logistics;
import com.share.kouxiaoer.entity.req.AddressManagementParam;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.OrderState;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.ColorUtil;
import com.share.kouxiaoer.util.ConfirmDialogUtil;
import com.share.kouxiaoer.util.DateUtil2;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新支付界面
 */

public class PayNewActivity extends ShareBaseActivity implements View.OnClickListener {

    /**
     * Read in onResume, which reloads the recipe only while this flag is false; it starts true.
     */
    private boolean reloadOnResume = true;
    private TextView orderInfoText;//头部姓名
    private ImageView titleLeftImage;//返回
    private TextView titleText;//标题
    private TextView recipeNumText;//处方号
    private TextView payStateText;//支付状态
    private TextView orgText;//取药院区
    private TextView pharmacyText;//药房
    private TextView recipeNoText;//处方编号
    private TextView recipeStateText;//处方状态
    private TextView boilFeeText;//处方金额
    private TextView drugFeeText;//袋装费
    private TextView takeMedicineFeeText;//煎药费
    private TextView expressFeeText;//快递费
    private TextView courierAddressText;//快递地址
    private TextView payButton;
    private LinearLayout zfbPayLayout;//支付宝支付
    private LinearLayout wxPayLayout;//微信支付
    private ImageView zfbSelectedImage;//选中的image
    private ImageView wxSelectedImage;//选中的image
    private LinearLayout boilHelpLayout;//煎药
    private LinearLayout boilSelfLayout;//自行煎药
    private ImageView boilHelpImage;//煎药图标
    private ImageView boilSelfImage;//自行煎药
    private LinearLayout homeSelfLayout;//送货到家
    private ImageView homeSelfImage;//送货到家图标
    private LinearLayout orgSelfLayout;//院区自取
    private ImageView orgSelfImage;//院区自取
    private LinearLayout expressLayout;//快递配送
    private ImageView expressImage;//快递配送
    private TextView totalMoney;//总金额
    /**
     * Card number from the "patientno" extra. It is sent with payment and logistics requests and
     * compared with each card's Ylzh in the self-boil age check.
     */
    private String patientNo;//就诊人卡号
    private AlertDialog waitDialog;
    /**
     * Built in bindViews and attached only to the MainPay used in the ALIPAY branch. Success shows
     * a toast and closes the screen; failure shows a toast and keeps the screen open.
     */
    private MainPay.IpayListener payListener;//支付宝支付回调
    /**
     * Set just before the WECHATPAY payment starts. onResume clears it and uses it once to start
     * the delayed order-state query.
     */
    private boolean waitingWechatReturn = false;
    /**
     * Null until the first successful load. Most methods return early or skip their work while it
     * is null.
     */
    public DrugRecipel drugRecipel;
    /**
     * Mirrors drugRecipel.isTisane() through setBoilSelection. The two boil rows in onClick read
     * it to decide whether to call submitBoil.
     */
    private boolean boilSelected = false;
    /**
     * Taken from the "orderNo" extra only when that extra exists. While it is null or empty,
     * loadDrugRecipel does nothing and the pay button returns at once.
     */
    private String orderNo;
    private ImageView leftArrow;//箭头
    /**
     * 1 is campus pickup, 2 is express (uses the item address row), 3 is home delivery (uses the
     * home address view). onClick sets it before the server call, and updateLogisticsType later
     * overwrites it with the value from the reloaded recipe.
     */
    private int logisticsType = 1;
    private TextView orgSelfText;
    private TextView expressText;
    private TextView homeSelfText;

    /**
     * Bound to the same view id as itemAddressBox. This reference takes the click listener, and
     * itemAddressBox is used to toggle visibility.
     */
    private RelativeLayout itemAddressRow;//用户自行设置地址栏
    private RelativeLayout itemAddressBox;
    private TextView itemAddressName;//自己设置名字
    private TextView itemAddressPhone;//自己的电话
    private TextView itemAddress;//自己的地址
    private LinearLayout transportView;//快递需要显示的信息
    private ScrollView scrollMain;//内容
    private LinearLayout errorLayout;//错误显示框
    private TextView errorMessage;//显示错误信息
    private TextView retryButton;//重试

    private RelativeLayout orgAddressView;//院区地址view
    private TextView orgAddressName;//名字
    private TextView orgAddressTime;//时间
    private TextView orgAddress;//院区地址
    private TextView orgAddressPhone;//电话
    private RelativeLayout homeAddressView;//送货上门地址view
    private TextView homeAddressName;//名字
    private TextView homeAddressPhone;//快递地址电话
    private TextView homeAddress;//快递地址

    /**
     * Filled from the address picker result, the default-address load or applyAddress. Its id goes
     * into the logistics order request, and "0" is sent when it is null.
     */
    private Address selectedAddress;
    /**
     * Holds "ALIPAY" or "WECHATPAY" and is toggled by the two payment rows. startPay checks only
     * for "WECHATPAY", so any other value takes the ALIPAY branch.
     */
    private String payMethod = "ALIPAY";//默认支付宝
    /**
     * Created on first use and reused on later calls.
     */
    private AlertDialog boilWarningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindViews must run before loadDrugRecipel, because the load callback writes to the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_new);
        Intent intent = getIntent();
        patientNo = intent.getStringExtra("patientno");
        // Without this extra, orderNo stays null and the screen shows no order.
        if(intent.hasExtra("orderNo"))orderNo=intent.getStringExtra("orderNo");
        bindViews();
        loadDrugRecipel(orderNo);
        // Does nothing while drugRecipel is still null; the load callback calls it again once data
        // arrives.
        refreshOrderView();
    }

    /**
     * Redraws every order field from drugRecipel and also pushes the logistics type into
     * updateLogisticsType, so the rest of the class depends on it running after each reload.
     */
    private void refreshOrderView(){
        if(drugRecipel==null)return;
        // Posted to the UI thread because this method is also called from network callbacks.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String tvString = "";
                // Prefers the name on the recipe and falls back to the "patientName" intent extra;
                // if both are empty the header is cleared.
                if (!TextFormatUtils.isEmpty((CharSequence) drugRecipel.getPatientName())) {
                    tvString = tvString + drugRecipel.getPatientName() +"";
                } else if (!TextFormatUtils.isEmpty((CharSequence) getIntent().getStringExtra("patientName"))) {
                    tvString = tvString + getIntent().getStringExtra("patientName")+"";
                }
                orderInfoText.setText(tvString);
                recipeNumText.setText(""+drugRecipel.getOrderNo());
                // The button starts disabled with the grey background. Only order status 0
                // re-enables it here, but the total check further down can enable it again.
                payButton.setEnabled(false);
                payButton.setBackground(ColorUtil.getDrawable(PayNewActivity.this, R.drawable.online_nopay_btn_bg));
                // Statuses not listed here leave the status and button text unchanged.
                switch (drugRecipel.getOrderStatus()) {
                    case 0:
                        payStateText.setText("");
                        payButton.setEnabled(true);
                        payButton.setBackground(ColorUtil.getDrawable(PayNewActivity.this, R.drawable.online_pay_btn_bg));
                        break;
                    case -1:
                        payStateText.setText("");
                        payButton.setText("");
                        break;
                    case -2:
                        payStateText.setText("");
                        payButton.setText("");
                        break;
                    case -3:
                        payStateText.setText("");
                        payButton.setText("");
                        break;
                    case 1:
                        payStateText.setText("");
                        payButton.setText("");
                        break;
                    case 2:
                        payStateText.setText("");
                        payButton.setText("");
                        break;
                    case -8:
                        payStateText.setText("");
                        payButton.setText("");
                        break;
                    case -9:
                        payStateText.setText("");
                        payButton.setText("");
                        break;
                }

                // 没有物流单时按院区自取处理
                if(!(drugRecipel.getLogisticsId() > 0))
                drugRecipel.setLogisticsType(1);
                // The logistics part counts as still payable only when a logistics order exists,
                // the type is not pickup (1), and its status is "0" or "1". startPay and the total
                // below use the same test.
                if (drugRecipel.getLogisticsId() > 0 && drugRecipel.getLogisticsType() != 1 && (TextUtils.equals(drugRecipel.getLogisticsStatus(), "0") || TextUtils.equals(drugRecipel.getLogisticsStatus(), "1"))) {
                    // Logistics order status 0 or 1 restores the active button background; 2, -1
                    // and other values keep the grey one.
                    switch (drugRecipel.getLogisticsOrderStatus()) {
                        case 0:
                            payButton.setBackground(ColorUtil.getDrawable(PayNewActivity.this, R.drawable.online_pay_btn_bg));
                            break;
                        case 1:
                            payButton.setBackground(ColorUtil.getDrawable(PayNewActivity.this, R.drawable.online_pay_btn_bg));
                            break;
                        case 2:
                            break;
                        case -1:
                            break;
                    }
                }
                orgText.setText(drugRecipel.getOrgName());
                pharmacyText.setText(drugRecipel.getPharmacy());
                recipeNoText.setText(""+drugRecipel.getRecipelNo());
                recipeStateText.setText("");
                // Status codes outside "0" to "7" keep the cleared text set just above.
                if(TextUtils.equals(drugRecipel.getRecipelStatus(),"0")){
                    recipeStateText.setText("");
                }else if(TextUtils.equals(drugRecipel.getRecipelStatus(),"1")){
                    recipeStateText.setText("");
                }else if(TextUtils.equals(drugRecipel.getRecipelStatus(),"2")){
                    recipeStateText.setText("");
                }else if(TextUtils.equals(drugRecipel.getRecipelStatus(),"3")){
                    recipeStateText.setText("");
                }else if(TextUtils.equals(drugRecipel.getRecipelStatus(),"4")){
                    recipeStateText.setText("");
                }else if(TextUtils.equals(drugRecipel.getRecipelStatus(),"5")){
                    recipeStateText.setText("\u5f00\u59cb\u714e\u836f,\u714e\u836f\u4e2d");
                }else if(TextUtils.equals(drugRecipel.getRecipelStatus(),"6")){
                    recipeStateText.setText("");
                }else if(TextUtils.equals(drugRecipel.getRecipelStatus(),"7")){
                    recipeStateText.setText("");
                }
                boilFeeText.setText(""+drugRecipel.getTotalAmount());
                drugFeeText.setText(""+drugRecipel.getBagFee());
                takeMedicineFeeText.setText(""+drugRecipel.getTisaneFee());
                expressFeeText.setText(""+drugRecipel.getLogisticFee());
                // Sets boilSelected and the two boil icons from the recipe's tisane flag.
                if(drugRecipel.isTisane()){
                    setBoilSelection(true);
                }else{
                    setBoilSelection(false);
                }

                Log.i("MyApplication","logisticsId:"+drugRecipel.getLogisticsId());

                // Type 1 shows the campus address through applyAddress(null). Types 2 and 3 show
                // the recipient stored on the recipe. Type is forced to 1 above whenever there is
                // no logistics id.
                switch (drugRecipel.getLogisticsType()) {
                    case 1:
                        courierAddressText.setText("");
                        applyAddress(null);
                        break;
                    case 2:
                        courierAddressText.setText("");
                        showAddressInfo(
                                drugRecipel.getName(),
                                drugRecipel.getPhone(),
                                drugRecipel.getAddr());
                        break;
                    case 3:
                        courierAddressText.setText("");
                        showAddressInfo(
                                drugRecipel.getName(),
                                drugRecipel.getPhone(),
                                drugRecipel.getAddr());
                        break;
                }
                // Also copies the type into the logisticsType field, undoing any choice in onClick
                // that the server has not accepted.
                updateLogisticsType(drugRecipel.getLogisticsType());
                // Example: totalAmount 100, bagFee 5, additionalFee 0, tisane on with tisaneFee
                // 20, and a payable logistics fee of 12 gives 12 + 100 + 5 + 0 + 20 = 137.
                double add = 0;
                double add_temp = 0;
                boolean payLogistics = false;
                /**
                 * 有物流单、非院区自取且status==0 或 1的时候加上物流费
                 */
                if (drugRecipel.getLogisticsId() > 0 && drugRecipel.getLogisticsType() != 1 && (TextUtils.equals(drugRecipel.getLogisticsStatus(), "0") || TextUtils.equals(drugRecipel.getLogisticsStatus(), "1"))) {
                    // The logistics fee is added only for a payable logistics order; otherwise
                    // expressFeeText shows it but the total leaves it out.
                    add_temp = drugRecipel.getLogisticFee();
                    add += add_temp;
                    payLogistics = true;
                }
                add += drugRecipel.getTotalAmount() + drugRecipel.getBagFee() + drugRecipel.getAdditionalFee();
                if (drugRecipel.isTisane())
                    add += drugRecipel.getTisaneFee();
                // Shown as the raw double text, for example 137.0.
                totalMoney.setText(add + "");
                // A zero total disables payment even when the order status is 0. A non-zero total
                // enables the button for every status.
                if (add != 0) {
                    payButton.setEnabled(true);
                    // The amount label is written only when the button text is currently empty, so
                    // an existing label is kept.
                    if(TextUtils.isEmpty(payButton.getText().toString())){
                        payButton.setText((payLogistics ? "" : "") + "" + add);
                    }
                } else {
                    payButton.setEnabled(false);
                }
            }
        });
    }


    /**
     * Looks up every view and registers this activity as click listener. It must run before any
     * method that touches these fields.
     */
    private void bindViews(){
        orderInfoText = (TextView) findViewById(R.id.tv_order_info);
        titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
        titleLeftImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText("");
        recipeNumText = (TextView) findViewById(R.id.tv_recipe_num);
        payStateText = (TextView) findViewById(R.id.tv_recipe_paystate);
        orgText = (TextView) findViewById(R.id.tv_org);
        pharmacyText = (TextView) findViewById(R.id.pharmacy);
        recipeNoText = (TextView) findViewById(R.id.recipe_num);
        recipeStateText = (TextView) findViewById(R.id.recipe_state);
        boilFeeText = (TextView) findViewById(R.id.recipe_boil);
        drugFeeText = (TextView) findViewById(R.id.recipe_drug);
        takeMedicineFeeText = (TextView) findViewById(R.id.take_medicine);
        expressFeeText = (TextView) findViewById(R.id.express_money);
        courierAddressText = (TextView) findViewById(R.id.courier_addr);
        payButton = (TextView) findViewById(R.id.tv_btn_pay);
        payButton.setOnClickListener(this);
        zfbPayLayout = (LinearLayout) findViewById(R.id.ll_pay_zfb);
        wxPayLayout = (LinearLayout) findViewById(R.id.ll_pay_wx);
        zfbPayLayout.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        zfbSelectedImage = (ImageView) findViewById(R.id.iv_selected_zfb);
        wxSelectedImage = (ImageView) findViewById(R.id.iv_selected_wx);
        homeSelfLayout = (LinearLayout) findViewById(R.id.home_self);
        homeSelfLayout.setOnClickListener(this);
        boilHelpLayout = (LinearLayout) findViewById(R.id.cb_help_boil);
        boilHelpLayout.setOnClickListener(this);
        boilSelfLayout = (LinearLayout) findViewById(R.id.cb_boil_self);
        boilSelfLayout.setOnClickListener(this);
        orgSelfLayout = (LinearLayout) findViewById(R.id.org_self);
        orgSelfLayout.setOnClickListener(this);
        expressLayout = (LinearLayout) findViewById(R.id.express);
        expressLayout.setOnClickListener(this);
        totalMoney = (TextView) findViewById(R.id.money_all);
        boilHelpImage = (ImageView) findViewById(R.id.cb_help_boil_image);
        boilSelfImage = (ImageView) findViewById(R.id.cb_boil_self_image);
        orgSelfImage = (ImageView) findViewById(R.id.org_self_image);
        expressImage = (ImageView) findViewById(R.id.express_image);
        homeSelfImage = (ImageView) findViewById(R.id.home_self_image);

        orgSelfText = (TextView) findViewById(R.id.org_self_text);
        expressText = (TextView) findViewById(R.id.express_text);
        homeSelfText = (TextView) findViewById(R.id.home_self_text);

        itemAddressName = (TextView) findViewById(R.id.item_address_name);
        itemAddressPhone = (TextView) findViewById(R.id.item_address_phone);
        itemAddress = (TextView) findViewById(R.id.item_address);

        homeAddressName = (TextView) findViewById(R.id.home_address_name);
        homeAddressPhone = (TextView) findViewById(R.id.home_address_phone);
        homeAddress = (TextView) findViewById(R.id.home_address);

        transportView = (LinearLayout) findViewById(R.id.transport_view);

        scrollMain = (ScrollView) findViewById(R.id.scroll_main);
        errorLayout = (LinearLayout) findViewById(R.id.error_msg);
        errorMessage = (TextView) findViewById(R.id.errorMsg);
        retryButton = (TextView) findViewById(R.id.retry);
        retryButton.setOnClickListener(this);

        leftArrow = (ImageView) findViewById(R.id.left_j);
        itemAddressRow = (RelativeLayout) findViewById(R.id.item_address_view);
        itemAddressRow.setOnClickListener(this);
        homeAddressView = (RelativeLayout) findViewById(R.id.home_address_view);
        homeAddressView.setOnClickListener(this);
        // Resolves the same view as itemAddressRow.
        itemAddressBox = (RelativeLayout) findViewById(R.id.item_address_view);
        orgAddressView = (RelativeLayout) findViewById(R.id.org_address_view);
        orgAddressName = (TextView) findViewById(R.id.org_address_name);
        orgAddressTime = (TextView) findViewById(R.id.org_address_time);
        orgAddress = (TextView) findViewById(R.id.org_address);
        orgAddressPhone = (TextView) findViewById(R.id.org_address_phone);

        // The pay callbacks may arrive off the UI thread, so both switch to it before showing a
        // toast.
        payListener = new MainPay.IpayListener() {
            @Override
            public void paySuccess() {
                PayNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(PayNewActivity.this, "");
                        PayNewActivity.this.finish();
                    }
                });
            }

            @Override
            public void payFailed() {
                PayNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(PayNewActivity.this, "");
                    }
                });
            }
        };
    }

    /**
     * Opens the address list in choose mode. The pick comes back in onActivityResult under request
     * code 100.
     */
    protected void openAddressManagement() {
        Intent intent = new Intent(PayNewActivity.this, AddressManagementActivity.class);
        intent.putExtra("isChoose", true);
        startActivityForResult(intent, 100);
    }

    /**
     * Fetches the recipe for an order number and either shows it or swaps the content for the
     * error layout. The retry button and most server actions call it again.
     */
    private void loadDrugRecipel(String orderNo){
        // Empty or null order number: no request is made and the screen stays as it is.
        if(TextUtils.isEmpty(orderNo))return;
        HttpUtilBack back = new HttpUtilBack() {
            @Override
            public void httpBack(boolean success, Object o1, String errMsg) {
                onResult(success,(DrugRecipel)o1,errMsg);
            }

            public void onResult(boolean success, DrugRecipel drugRecipel, String errMsg) {
                // A failed call, a null body, or a recipe without an order number all count as
                // failure. In that case errMsg is shown and the content scroll view is hidden.
                if (!success || drugRecipel == null || TextUtils.isEmpty(drugRecipel.getOrderNo())) {
                    errorMessage.setText(errMsg);
                    scrollMain.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    // Stored before refreshOrderView, which reads the field rather than a
                    // parameter.
                    PayNewActivity.this.drugRecipel = drugRecipel;
                    refreshOrderView();
                    scrollMain.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }
        };
        HttpUtil.getDrugRecipelByOrderNo(this, orderNo, back);
    }

    /**
     * Builds the bill number to pay and starts the chosen payment channel.
     */
    private void startPay(){
        if(TextUtils.isEmpty(orderNo) || drugRecipel == null)return;
        //处方号+物流单号 可以组合使用，以逗号分隔
        String payBillNo=null;
        if (drugRecipel != null){
            //处方
            if (drugRecipel.getOrderStatus() == 0 || drugRecipel.getOrderStatus() == -1) {
                payBillNo=orderNo;
            }
        }
        //物流单
        if (drugRecipel.getLogisticsId() > 0 && drugRecipel.getLogisticsType() != 1  && (TextUtils.equals(drugRecipel.getLogisticsStatus(), "0") || TextUtils.equals(drugRecipel.getLogisticsStatus(), "1"))) {
            // Adds the logistics order number after a comma when a prescription bill is already
            // present; otherwise the logistics number is used alone.
            if(!TextUtils.isEmpty(payBillNo))
            payBillNo += "," + drugRecipel.getLogisticsOrderNo();
            else
            payBillNo = drugRecipel.getLogisticsOrderNo();
        }
        // Sets the flag before leaving so that onResume, on return, starts the order-state query.
        if ("WECHATPAY".equals(payMethod)) {
            waitingWechatReturn = true;
            MainPay mainPay = new MainPay(PayNewActivity.this);
            // The callback shows a toast and closes the screen, whatever success value it
            // receives.
            mainPay.getOrderInfoToPayByWXNew(payBillNo, patientNo,new MainPay.MaiPayListener() {
                @Override
                public void back(boolean success) {
                    PayNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(PayNewActivity.this, "");
                            PayNewActivity.this.finish();
                        }
                    });
                }
            });
        } else {
            MainPay mainPay = new MainPay(PayNewActivity.this);
            // Only this branch attaches payListener; the WECHATPAY branch relies on its callback
            // and the query in onResume.
            mainPay.setPayListener(payListener);
            mainPay.getOrderInfoToPayByAlipay(payBillNo, patientNo,new MainPay.MaiPayListener() {
                @Override
                public void back(boolean success) {
                    PayNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(PayNewActivity.this, "");
                            PayNewActivity.this.finish();
                        }
                    });
                }
            });
        }
    }

    /**
     * Asks the server for the state of orderNo. State "1" shows a toast and closes the screen; any
     * other outcome shows a toast and keeps the screen open.
     */
    public void queryOrderState() {
        HttpUtilBack back = new HttpUtilBack() {
            @Override
            public void httpBack(boolean success, Object o1, String errMsg) {
                onResult(success,(OrderState)o1,errMsg);
            }

            public void onResult(final boolean success,final OrderState order, final String errMsg) {
                // Switches to the UI thread because the callback may arrive on another thread.
                PayNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success && "1".equals(order.getState())) {
                            ToastUtil.show(PayNewActivity.this, "");
                            PayNewActivity.this.finish();
                        } else {
                            ToastUtil.show(PayNewActivity.this, "");
                        }
                    }
                });
            }
        };
        HttpUtil.queryOrder(this, orderNo, back);
    }

    /**
     * Runs on every return to the screen, including the return from the payment flow started in
     * the WECHATPAY branch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!reloadOnResume) {
            reloadOnResume = false;
            loadDrugRecipel(orderNo);
        }

        // Without a login only a toast is shown, and any pending WECHATPAY check is left flagged.
        boolean hasPassword = getShareApplication().isLogin(this);
        if (!hasPassword) {
            showToast("");
        } else {
            if (waitingWechatReturn) {
                // Cleared first so that a later resume does not start a second query.
                waitingWechatReturn = false;
                // The wait dialog is not cancelable, so it blocks input until the delayed task
                // dismisses it.
                showWaitDialog();
                // 从微信返回后等待5秒再查询订单状态
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Sleeps on a background thread so the UI stays responsive. An
                            // interrupt only prints the stack trace and the query runs at once.
                            sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Dialog and network calls are posted back to the UI thread.
                        PayNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitDialog();
                                queryOrderState();
                            }
                        });
                    }
                }.start();
            }
        }
    }

    /**
     * Lazily builds one dialog and reuses it. Its button has an empty handler, so it only closes
     * the dialog the standard way.
     */
    private void showWaitDialog() {
        if (waitDialog == null)
            waitDialog = new AlertDialog.Builder(this).setMessage(
                    "").setPositiveButton("",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
        waitDialog.setCancelable(false);
        waitDialog.show();

    }

    /**
     * Warns that for patients with fever or under one year old, switching to self-boiling must be
     * cancelled by the attending doctor. The dialog is built once and closes only through its
     * button.
     */
    private void showBoilWarningDialog() {
        if (boilWarningDialog == null)
            boilWarningDialog = new AlertDialog.Builder(this).setMessage(
                    "为保证煎药效果，发热及1岁以下患儿选择回家自行煎药，必须由主诊医生操作取消。").setPositiveButton("", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            boilWarningDialog.cancel();
                        }
                    }).create();
        boilWarningDialog.setCancelable(false);
        boilWarningDialog.show();
    }

    /**
     * Returns the current time minus DateUtil2.toMillis(birthDay), so the accepted date format is
     * whatever that helper parses. A birth date in the future gives a negative value.
     */
    private long getMillisSinceBirth(String birthDay) {
        Calendar calendar = Calendar.getInstance();   //取当前时间

        return calendar.getTimeInMillis() - DateUtil2.toMillis(birthDay);
    }

    /**
     * Safe to call when the dialog was never created or is already hidden.
     */
    private void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.cancel();
        }
    }

    /**
     * Only request code 100, the address picker, is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 100:
                // A cancelled pick or one with no data leaves selectedAddress unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedAddress=data.getParcelableExtra("data");
                    if(selectedAddress!=null){
                        applyAddress(selectedAddress);
                        // The order is resubmitted with the current logisticsType only when the
                        // picked address has an id, because submitLogisticsOrder parses that id as
                        // an integer.
                        if(!TextUtils.isEmpty(selectedAddress.getId())){
                            submitLogisticsOrder(logisticsType);
                        }
                    }
                }
        }
    }

    /**
     * 将地址应用到ui
     *
     * @param address
     */
    protected void applyAddress(Address address) {
        // Fills the campus pickup view when the recipe is loaded, is not a logistics order and no
        // address is given. Otherwise it shows the given recipient address. With a logistics
        // recipe and a null address it does nothing.
        if (drugRecipel != null && !drugRecipel.isLogistics() && address == null) {
            ArrayList<OrganizationBean> orgBeans = ShareApplication.getInstance().getOrganizations();
            // With no cached organization list the campus view is left unchanged.
            if(orgBeans==null || orgBeans.size()==0){
                return;
            }
            OrganizationBean organizationBean = null;
            // Matches by orgTake when it is non-zero, else by orgId, comparing ids as strings. The
            // loop does not break, so the last matching entry wins.
            for(int orgBeanIndex=0;orgBeanIndex<orgBeans.size();orgBeanIndex++){
                if(drugRecipel.getOrgTake()!=0 && orgBeans.get(orgBeanIndex).getId().equals(""+drugRecipel.getOrgTake())){
                    organizationBean = orgBeans.get(orgBeanIndex);
                } else if(drugRecipel.getOrgTake()==0 && orgBeans.get(orgBeanIndex).getId().equals(""+drugRecipel.getOrgId())){
                    organizationBean = orgBeans.get(orgBeanIndex);
                }
            }
            if(organizationBean!=null){
                orgAddressName.setText(organizationBean.getName());
                orgAddressTime.setText("");
                orgAddress.setText(organizationBean.getXxdz()+ "" + organizationBean.getPhone());
            }
        } else if (address != null) {
            selectedAddress=address;
            // Stores the address and builds the street line by joining the area text and the
            // street with no separator.
            showAddressInfo(address.getName(), address.getPhone(), address.getAreaAddr()+address.getStreet());
        }
    }
    /**
     * 显示收货人、电话(中间隐藏)和地址
     * @param name
     * @param phone
     * @param addr
     */
    private void showAddressInfo(String name, String phone, String addr){
        // Writes the same recipient to both the express row and the home delivery view, then makes
        // the transport section visible.
        itemAddressName.setText(name);
        homeAddressName.setText(name);
        // A null phone becomes an empty string, so the text views never receive null.
        phone = phone == null ? "" : phone;
        // Phones longer than 8 characters keep the first 3 and everything from index 7. For
        // example, "13812345678" becomes "138****5678", and a 9-character number keeps only its
        // last 2.
        if (!TextUtils.isEmpty(phone) && phone.length() > 8) {
            phone = phone.substring(0, 3) + "****"
                    + phone.substring(7, phone.length());
        }
        itemAddressPhone.setText(phone);
        itemAddress.setText(addr);
        homeAddressPhone.setText(phone);
        homeAddress.setText(addr);
        transportView.setVisibility(View.VISIBLE);
    }
    /**
     * Registers the delivery type on the server for this recipe, using the selected address id or
     * 0. Success only triggers a reload; failure changes nothing, so logisticsType keeps the value
     * set in onClick until the next reload.
     */
    private void submitLogisticsOrder(final int type) {
        if (drugRecipel == null) {
            return;
        }

        HttpUtilBack back = new HttpUtilBack() {
            @Override
            public void httpBack(boolean success, Object o1, String errMsg) {
                onResult(success,(Logistics)o1,errMsg);
            }

            public void onResult(boolean success, Logistics logistics,String errMsg) {
                if (success) {
                    // Non-pickup types without an address fetch the default one.
                    // loadDefaultAddress sets selectedAddress before it calls back here, so the
                    // two methods do not loop.
                    if(selectedAddress==null && type!=1){
                        //如果没有地址选中  默认地址
                        loadDefaultAddress();
                    }
                    // Reloads so the fees and total reflect the new delivery type, then redraws
                    // the address and option icons at once.
                    loadDrugRecipel(orderNo);
                    applyAddress(selectedAddress);
                    updateLogisticsType(type);
                }
            }
        };
        // The address id string is parsed with Integer.valueOf, so it must be numeric.
        HttpUtil.addLogisticsOrder(
                PayNewActivity.this,
                drugRecipel.getRecipelNo(),
                patientNo,
                Integer.valueOf(selectedAddress == null ? "0" : selectedAddress.getId()),
                type, back);
    }

    /**
     * Sends the boil flag for this recipe. The recipe is reloaded only when the call succeeds and
     * returns a null result object.
     */
    private void submitBoil(final boolean boil) {
        if (drugRecipel == null) {
            return;
        }
        HttpUtilBack back = new HttpUtilBack() {
            @Override
            public void httpBack(boolean b, Object o, String s) {
                onResult(b,(String)o,s);
            }

            public void onResult(boolean success,String o1,String s){
                if (success && o1 == null){
                    loadDrugRecipel(orderNo);
                }
            }
        };
        HttpUtil.boilDrug(PayNewActivity.this, drugRecipel.getRecipelNo(), boil, back);
    }
    /**
     * Shows the delivery agreement for types 2 and 3 before the order is changed. For any other
     * type it returns without showing anything.
     */
    protected void showProtocolDialog() {
        String agreementName = null;
        if (logisticsType == 2) {
            agreementName = "ExpressProtocol";
        } else if (logisticsType == 3) {
            agreementName = "ExpressHomeProtocol";
        }
        if (TextUtils.isEmpty(agreementName)) {
            return;
        }
        // The agreement is chosen by the "Name" query parameter added to the PROTOCOL URL, and the
        // dialog loads that full URL.
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("Name", agreementName);
        Log.i("pay", "" + ApiUrls.getUrl(ApiUrls.PROTOCOL)
                + "?" + requestParams.toString());
        ConfirmDialogUtil.showDialog(this, R.string.app_name,
                ApiUrls.getUrl(ApiUrls.PROTOCOL) + "?" + requestParams.toString(),
                new DialogInterface.OnClickListener() {
                    // The first listener reloads the recipe, and refreshOrderView then restores
                    // the server's delivery type, which reverts the tapped option.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadDrugRecipel(orderNo);
                        return;
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The second listener continues: with no address it fetches the default, which
                // then submits; otherwise it submits directly.
                if (selectedAddress == null) {
                    loadDefaultAddress();
                } else {
                    submitLogisticsOrder(logisticsType);
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling reverts the same way as the first listener.
                loadDrugRecipel(orderNo);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles every click registered in bindViews and updateLogisticsType.
        switch (v.getId()){
            case R.id.tv_btn_pay:
                if(orderNo==null){
                    return;
                }
                // When thbz is "1" and the delivery type is not express (2), a blocking notice is
                // shown and payment does not start.
                if (drugRecipel != null && TextUtils.equals(drugRecipel.getThbz(), "1") && drugRecipel.getLogisticsType() != 2) {
                    new AlertDialog.Builder(this)
                            .setTitle("")
                            .setMessage(
                                    "")
                            .setPositiveButton("",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    })
                            .show();
                    return;
                }
                startPay();
                break;
            case R.id.ll_pay_wx:
                // Payment channel and address choices are locked while the pay button is disabled.
                if(!payButton.isEnabled()){
                    return;
                }
                zfbPayLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
                wxPayLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);
                zfbSelectedImage.setVisibility(View.INVISIBLE);
                wxSelectedImage.setVisibility(View.VISIBLE);
                payMethod = "WECHATPAY";
                break;
            case R.id.ll_pay_zfb:
                if(!payButton.isEnabled()){
                    return;
                }
                zfbPayLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);
                wxPayLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
                zfbSelectedImage.setVisibility(View.VISIBLE);
                wxSelectedImage.setVisibility(View.INVISIBLE);
                payMethod = "ALIPAY";
                break;

            case R.id.title_left_img:
                finish();
                break;
            case R.id.retry:
                loadDrugRecipel(orderNo);
                break;
            case R.id.item_address_view:
                if(!payButton.isEnabled()){
                    return;
                }
                // The item address row opens the picker only under express (2), and the home
                // address view only under home delivery (3).
                if (logisticsType == 2) {
                    openAddressManagement();
                }
                break;
            case R.id.home_address_view:
                if(!payButton.isEnabled()){
                    return;
                }
                if (logisticsType == 3) {
                    openAddressManagement();
                }
                break;
            case R.id.org_self:
                //院区自取
                if (logisticsType == 1) {
                    return;
                }
                logisticsType = 1;
                submitLogisticsOrder(logisticsType);
                break;
            case R.id.express:
                //院区快递
                if (logisticsType == 2) {
                    return;
                }
                logisticsType = 2;
                showProtocolDialog();
                break;
            case R.id.home_self:
                //送货上门
                if(logisticsType==3)return;
                logisticsType=3;
                showProtocolDialog();
                break;
            case R.id.cb_help_boil:
                // Tapping this row sends false, and only when boilSelected is false. Tapping the
                // self-boil row sends true, and only when boilSelected is true.
                if (!boilSelected) {
                    submitBoil(false);
                }
                break;
            case R.id.cb_boil_self:
                // For recipes with hot set to "1", the user's cards are searched for the one whose
                // Ylzh equals patientNo. If that card's birth date is at most 31536000000 ms ago
                // (365 days), the warning is shown and nothing is sent.
                if (drugRecipel != null && drugRecipel.getHot() != null && TextUtils.equals(drugRecipel.getHot(), "1")) {
                    List<ValvoBex> infos = getShareApplication().getUserInfo(this).getInfos();
                    if (infos != null && infos.size() > 0) {
                        for (int cardInfos = 0; cardInfos < infos.size(); cardInfos++) {
                            /**
                             * 1岁的毫秒数 --》 31536000000
                             * 处方本身的信息与就诊卡的相对应
                             */
                            if (!TextFormatUtils.isEmpty((CharSequence) infos.get(cardInfos).getYlzh())) {
                                if (infos.get(cardInfos).getYlzh().equals(patientNo) && getMillisSinceBirth(infos.get(cardInfos).getCsrq()) <= 31536000000L) {
                                    showBoilWarningDialog();
                                    return;
                                }
                            }
                        }
                    }
                }
                if (boilSelected) {
                    submitBoil(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载默认收货地址
     */
    public void loadDefaultAddress() {
        // The progress indicator is closed in onComplete.
        showProgress(getString(R.string.loading_txt));
        AddressManagementParam param = new AddressManagementParam();
        param.setCode("app.getUserAddr");
        param.setGetDefault(true);
        ShareApplication applicationContext = (ShareApplication) getApplicationContext();
        if (applicationContext != null) {
            param.setUserId(applicationContext.getUserId(PayNewActivity.this));
        }

        subscribe(PayNewActivity.this.getApiService(PayNewActivity.this).getAddressList(param),new ResultCallback<String>() {
            @Override
            public void onError(String s, String s1) {
                showMessage(s1);
            }

            @Override
            public void onComplete() {
                dismissProgress();
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                // An empty data string, or a null parse result, ends the call silently.
                if (!TextFormatUtils.isEmpty(resp.getData())){
                    RespData<List<Address>> data = JSON.parseObject(
                            resp.getData(),
                            new TypeReference<RespData<List<Address>>>() {
                            }
                    );
                    if (data != null){
                        // Any status other than "0" is passed to onError, which shows the message.
                        if (data.getStatus().equals("0")) {
                            if (data.getData() != null
                                    && data.getData().size() > 0) {
                                // Only the first address flagged as default is used. If the list
                                // has entries but none is flagged, nothing is applied or
                                // submitted.
                                for (Address address : data.getData()) {
                                    if (address.isDef()) {
                                        transportView.setVisibility(View.VISIBLE);
                                        // Set before submitLogisticsOrder so that the request
                                        // carries this address id and its callback does not fetch
                                        // the default again.
                                        selectedAddress=address;
                                        applyAddress(address);
                                        submitLogisticsOrder(logisticsType);
                                        break;
                                    }
                                }

                            } else {
                                showToast(getString(R.string.set_address));
                                openAddressManagement();
                            }
                        }  else {
                            onError(data.getStatus(), data.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * The two boil icons are always opposite: true checks the help-boil icon and false checks the
     * self-boil icon.
     */
    private void setBoilSelection(boolean isBoilSelected){
        boilSelected=isBoilSelected;
        if(isBoilSelected){
            boilHelpImage.setBackground(getCheckDrawable(true));
            boilSelfImage.setBackground(getCheckDrawable(false));
        }else {
            boilHelpImage.setBackground(getCheckDrawable(false));
            boilSelfImage.setBackground(getCheckDrawable(true));
        }
    }

    /**
     * Requires a loaded drugRecipel. It stores the type, enables or greys out each delivery option
     * from the recipe flags, then checks the chosen option and shows its address view.
     */
    private void updateLogisticsType(int logisticsType) {
        this.logisticsType=logisticsType;
        if(drugRecipel.isSelf()){
            orgSelfLayout.setEnabled(true);
            orgSelfLayout.setOnClickListener(this);
            orgSelfText.setTextColor(ColorUtil.getColor(this,R.color.black));
        }else {
            // A disabled option shows the unavailable drawable. The switch below runs afterwards,
            // so a disabled option that is the current type still ends up checked.
            orgSelfLayout.setEnabled(false);
            orgSelfImage.setBackground(getCheckDrawable(null));
            orgSelfText.setTextColor(ColorUtil.getColor(this,R.color.grid_state_focused));
        }

        if(drugRecipel.isExpress()){
            expressLayout.setEnabled(true);
            expressLayout.setOnClickListener(this);
            expressText.setTextColor(ColorUtil.getColor(this,R.color.black));
        }else {
            expressLayout.setEnabled(false);
            expressImage.setBackground(getCheckDrawable(null));
            expressText.setTextColor(ColorUtil.getColor(this,R.color.grid_state_focused));
        }

        if(drugRecipel.isDispatching()){
            homeSelfLayout.setEnabled(true);
            homeSelfLayout.setOnClickListener(this);
            homeSelfText.setTextColor(ColorUtil.getColor(this,R.color.black));
        }else {
            homeSelfLayout.setEnabled(false);
            homeSelfImage.setBackground(getCheckDrawable(null));
            homeSelfText.setTextColor(ColorUtil.getColor(this,R.color.grid_state_focused));
        }

        Log.i("MyApplication","drugRecipel.getLogisticsType():"+drugRecipel.getLogisticsType()+"/"+logisticsType+"/"+drugRecipel.getLogisticsStatus());
        // Types other than 1, 2 and 3 leave the icons and address views as they were.
        switch (logisticsType) {
            case 1:
                homeSelfImage.setBackground(getCheckDrawable(false));
                expressImage.setBackground(getCheckDrawable(false));
                orgSelfImage.setBackground(getCheckDrawable(true));

                leftArrow.setVisibility(View.GONE);
                itemAddressBox.setVisibility(View.GONE);
                orgAddressView.setVisibility(View.VISIBLE);
                homeAddressView.setVisibility(View.GONE);
                break;
            case 2:
                homeSelfImage.setBackground(getCheckDrawable(false));
                expressImage.setBackground(getCheckDrawable(true));
                orgSelfImage.setBackground(getCheckDrawable(false));

                leftArrow.setVisibility(View.VISIBLE);
                itemAddressBox.setVisibility(View.VISIBLE);
                orgAddressView.setVisibility(View.GONE);
                homeAddressView.setVisibility(View.GONE);
                break;
            case 3:
                homeSelfImage.setBackground(getCheckDrawable(true));
                expressImage.setBackground(getCheckDrawable(false));
                orgSelfImage.setBackground(getCheckDrawable(false));

                leftArrow.setVisibility(View.VISIBLE);
                itemAddressBox.setVisibility(View.GONE);
                orgAddressView.setVisibility(View.GONE);
                homeAddressView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Null gives the unavailable drawable, true gives checked and false gives unchecked. This is
     * why the parameter is a boxed Boolean.
     */
    private Drawable getCheckDrawable(Boolean checked){
        if(checked==null){
            return getResources().getDrawable(R.drawable.check_all_no);
        }else if(checked){
            return getResources().getDrawable(R.drawable.check_yes);
        }else {
            return getResources().getDrawable(R.drawable.check_no);
        }

    }

}

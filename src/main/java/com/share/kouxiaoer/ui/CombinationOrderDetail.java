/*
 * Shows one package order fetched by its pay id, lets the user pay for it through an Alipay or
 * WeChat choice, cancel it, or open the package agreement. onCreate reads the payId, typeId and
 * patient number from the Intent, binds the views, prepares the pay listener, and starts two
 * independent requests: the agreement link and the order itself. When the order arrives it is
 * stored in the order field, which the pay, cancel and list code all read. The pay button's state
 * is driven only by updatePayButton from the order status, and the paid state is reached either
 * from the Alipay listener or from a pay result found in UserSession on resume.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.RequestParams2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.OrderAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseCodeEntity;
import com.share.kouxiaoer.model.CombinationOrdersBean;
import com.share.kouxiaoer.model.CombinationOrdersEntity;
import com.share.kouxiaoer.model.CombinationOrdersEntity2;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.HintLoader;
import com.share.uitool.base.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.entity.StringEntity;

/**
 * 套餐订单详情
 */
public class CombinationOrderDetail extends ShareBaseActivity implements OnClickListener {
    /**
     * Minimum gap between two accepted pay-button taps; isDoubleClick compares against it.
     */
    private final long clickIntervalMs = 1000;
    /**
     * First order returned by loadOrder; stays null until that request succeeds, and the pay and
     * cancel paths return early while it is null.
     */
    private CombinationOrdersBean order;
    private ImageView titleLeftImage;
    private TextView titleText;
    private TextView patientNameView;
    private TextView sexView;
    private TextView endTimeView;
    private TextView agreementView;
    private TextView ageView;
    private Button titleRightButton;
    private TextView amountView;
    private ListView orderListView;
    private OrderAdapter orderAdapter;
    private TextView orderNameView;
    private Button payButton;
    private String payId;
    private MainPay.IpayListener payListener;
    private PopupWindow payPopup;
    private RequestParams2 requestParams = new RequestParams2();
    private CheckBox agreementCheckBox;
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    private String patientNo;
    private int typeId;
    /**
     * Chosen by the pay popup just before startPay, which reads it to pick the payment path;
     * defaults to the Alipay value.
     */
    private String payType ="ALIPAY";
    /**
     * Agreement link from loadProtocol; tapping the agreement text does nothing while it is empty.
     */
    private String protocolUrl;
    /**
     * Time of the last pay-button tap that reached isDoubleClick, in milliseconds since the epoch.
     */
    private long lastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.combination_order_detail);
        // The three extras must be read before initPayParams and loadOrder, which put them into
        // the request bodies.
        payId = getIntent().getStringExtra("payId");
        typeId= getIntent().getIntExtra("typeId",-1);
        patientNo = getIntent().getStringExtra("patientno");
        // Views must be bound before loadOrder, because its callback writes into them.
        initViews(); // 初始化视图
        initPayParams();//初始化支付参数
        loadProtocol();//加载协议
        loadOrder();//加载订单信息
    }

    private void initViews() {
        initTitleBar();
        payButton = (Button) findViewById(R.id.btn_pay);
        agreementCheckBox = (CheckBox) findViewById(R.id.checkBox);
        agreementView =(TextView)findViewById(R.id.tv_agreement);
        amountView = (TextView) findViewById(R.id.tv_amount);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        patientNameView =(TextView)findViewById(R.id.tv_patient_name);
        sexView =(TextView)findViewById(R.id.tv_sex);
        ageView =(TextView)findViewById(R.id.tv_age);
        orderNameView=(TextView)findViewById(R.id.tv_order_name);
        orderListView = (ListView) findViewById(R.id.listview);

        payButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(! getShareApplication().isLogin(this)){
            showToast("亲，请先登录");
        }else{
            // Compares the pay id kept in UserSession with this order's. A stored result of 0 for
            // this order gets the same paid button and confirm dialog as the Alipay success
            // callback.
            if(UserSession.getPayId().equals(payId)){
                if(UserSession.getPayResult() == 0){
                    updatePayButton(200);
                    showPayCheckDialog();
                }
            }
        }
    }



    private void initTitleBar() {
        titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText("订单详情");
        titleLeftImage.setImageResource(R.drawable.back);
        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleRightButton = (Button) findViewById(R.id.title_right_btn);
        titleRightButton.setText("返回首页");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MainActivity.class, true);
            }
        });
    }

    /**
     * Builds the listener handed to the Alipay path in startPay. Success disables the button as
     * paid and asks the user to check back later. Failure leaves the button as it is, so the user
     * can try again.
     */
    private void initPayParams() {
        requestParams.put("patientno", patientNo);
        requestParams.put("payid", payId);
        requestParams.put("typeid", typeId);
        payListener = new MainPay.IpayListener() {


            @Override
            public void paySuccess() {
                updatePayButton(200);
                showPayCheckDialog();
            }
            @Override
            public void payFailed(){

            }
        };
    }

    /**
     * Fetches the hint keyed "SetmealProtocol" and keeps the key value of its first row as the
     * agreement link. An empty or null result leaves protocolUrl unset; a failure only shows the
     * network toast.
     */
    private void loadProtocol() {
        HintLoader hintLoader = new HintLoader(this);
        hintLoader.load("SetmealProtocol", new HintLoader.HintCallback<HintEntity>() {

            @Override
            public void onSuccess(HintEntity hintEntity) {
                dismissLoading();
                if(hintEntity != null && hintEntity.getRows().size() >0){
                    protocolUrl = hintEntity.getRows().get(0).getKeyvalue();
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
                showMessage(CombinationOrderDetail.this,getString(R.string.network_toast));
            }
        });
    }

    /**
     * Posts an "erp.getOrders" call for this patient and pay id. The reply is parsed in two
     * passes: the outer entity's data field is itself JSON for a second entity whose list holds
     * the orders. Only the first order is used. If either level is null or the list is empty,
     * nothing is bound and order stays null.
     */
    private void loadOrder() {
        showLoading(getString(R.string.loading_txt));
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", ApiUrls.TOKEN);
        jsonObject.addProperty("code", "erp.getOrders");
        jsonObject.addProperty("patientId", patientNo);
        jsonObject.addProperty("payId", payId);
        jsonObject.addProperty("lazyList", true);
        // If building the entity fails, the exception is only printed and a null entity is passed
        // on to the post.
        StringEntity entity = null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestUtils.postJson(this, ApiUrls.getUrl("/main"), entity, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String responseString) {
                dismissLoading();
                Gson gson = new Gson();
                CombinationOrdersEntity ordersListEntity = gson.fromJson(
                        responseString, CombinationOrdersEntity.class);

                if (ordersListEntity != null && ordersListEntity.getData() != null) {
                    CombinationOrdersEntity2 entity2 = gson.fromJson(ordersListEntity.getData(), CombinationOrdersEntity2.class);
                    if (entity2 != null && entity2.getData() != null && entity2.getData().size() > 0) {
                        order = entity2.getData().get(0);
                        bindOrder(order);
                        // Status from the server decides whether the button is enabled; see
                        // updatePayButton for each code.
                        updatePayButton(order.getStatus());
                        refreshOrderList();
                    }
                }
            }

            @Override
            public void onExtFailure(int statusCode, String responseString, Throwable e) {
                dismissLoading();
                ShareApplication.showToast(responseString);
                // Status 0 disables the pay button, so a failed load leaves nothing to pay.
                updatePayButton(0);
            }
        });
    }

    /**
     * Creates the adapter once, with the order's item list and a flag that is true only for status
     * 200. Later calls only notify a change, so the flag keeps the value it had when the adapter
     * was built.
     */
    private void refreshOrderList() {
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(this, order.getList(),
                    order.getStatus() == 200);
            orderListView.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Its only button closes the dialog and finishes the activity, so both paid paths end on this
     * screen closing.
     */
    public void showPayCheckDialog() {
        new AlertDialog.Builder(this).setMessage("订单确认中，请5分钟后检查订单状态是否正确？").
                setIcon(R.drawable.ic_launcher).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        CombinationOrderDetail.this.finish();
                    }
                }).show();
    }

    /**
     * Amount, expiry date, patient name and package name come from the order. Sex and age come
     * from the logged-in user in UserSession, not from the order. A sex code of "2" shows female;
     * any other value, including null, shows male.
     */
    private void bindOrder(CombinationOrdersBean order) {
        UserBean currentUser = UserSession.getUser();
        amountView.setText(""+order.getMoney());
        endTimeView.setText("" + order.getExpireTime()); // 显示截至日期
        patientNameView.setText(""+order.getPatientName());
        if(currentUser.getYs_card_info_xb() !=null && currentUser.getYs_card_info_xb().equals("2")){
            sexView.setText("性别：女");
        }else{
            sexView.setText("性别：男");
        }
        String birthDay = currentUser.getYs_card_info_csrq();
        // Age is set only when the stored birth date is longer than 10 characters, and then only
        // its first 10 are kept. A shorter or empty value leaves the age text as it is in the
        // layout.
        if(!StringUtil.isNullOrEmpty(birthDay) && birthDay.length() >10){
            birthDay = birthDay.substring(0,10); // 将生日格式化为yyyy-MM-dd格式
            String age = calcAge(birthDay);
            if(age.length() > 0)
                ageView.setText("年龄："+age);
            else
                ageView.setText("年龄："+"无");
        }
        orderNameView.setText(""+order.getPackageName()); //显示套餐名称

    }

    /**
     * Works in whole days between today's date and the birth date. It takes 365-day years and
     * 30-day months from the remainder. For example, 800 days gives year 2, month 70/30 = 2, so
     * "2岁2月". 75 days gives year 0, month 2, day 15, so "2月15天". Any parse failure is swallowed
     * and returns "", which bindOrder shows as none.
     */
    private String calcAge(String birthDay) {
        String age = "";
        try {
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Dashes are swapped for slashes so both strings can be parsed by the Date(String)
            // constructor below.
            String now = sdf.format(d).replace('-', '/');// 当前日期
            birthDay = birthDay.replace('-', '/');
            // date类型转成long型
            Date dNow = new Date(now);// 当前时间
            Date dBirth = new Date(birthDay);// 出生时间
            long m = dNow.getTime();
            long n = dBirth.getTime();
            long cha = (m - n) / (60 * 60 * 24 * 1000);
            long year = cha / 365;
            long month = cha % 365 / 30;
            long day = cha % 365 % 30;
            if (year > 0) {
                age = year + "岁" + month + "月"; // 有岁就没天
            } else {
                    age = month + "月" + day + "天"; //没岁有天
            }
        } catch (Exception e) {
        }
        return age;
    }

    /**
     * Only status 100 enables the button. Statuses 200 and 999 disable it with paid and finished
     * labels, and 0 or any other code disables it with the pay label.
     */
    private void updatePayButton(int status) {
        switch (status) {
            case 0:
                payButton.setEnabled(false);
                payButton.setText("立即付款");
                break;
            case 100:
                payButton.setEnabled(true);
                payButton.setText("立即付款");
                break;
            case 200:
                payButton.setEnabled(false);
                payButton.setText("已付款");
                break;
            case 999:
                payButton.setEnabled(false);
                payButton.setText("已完成");
                break;
            default:
                payButton.setEnabled(false);
                payButton.setText("立即付款");
                break;
        }
    }

    /**
     * Posts "erp.delOrder" with the loaded order's id and the pay id. A reply code of 0 closes the
     * screen; any other code shows the server message, and an unparsable reply shows a generic
     * failure toast.
     */
    public void cancelOrder() {
        if (order == null) {
            return;
        }
        showLoading(getString(R.string.loading_txt));
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", ApiUrls.TOKEN);
        jsonObject.addProperty("code", "erp.delOrder");
        jsonObject.addProperty("id", order.getId());
        jsonObject.addProperty("payId", payId);
        StringEntity entity = null;
        try {
            entity = new StringEntity(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading(getString(R.string.loading_txt));
        RequestUtils.postJson(this, ApiUrls.getUrl("/main"), entity, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String responseString) {
                dismissLoading();
                Gson gson = new Gson();
                BaseCodeEntity baseCodeEntity = gson.fromJson(
                        responseString, BaseCodeEntity.class);
                if (baseCodeEntity != null) {
                    if (baseCodeEntity.getCode() == 0) {
                        showToast("订单取消成功！");
                        CombinationOrderDetail.this.finish();
                    } else {
                        showToast(baseCodeEntity.getMsg());
                    }
                } else {
                    showToast("取消失败！");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String responseString, Throwable e) {
                dismissLoading();
                ShareApplication.showToast(responseString);
            }
        });
    }

    /**
     * The order is only cancelled after the positive button; the negative button just closes the
     * dialog.
     */
    public void showCancelDialog(Context me) {
        new AlertDialog.Builder(me).setMessage("确定要取消订单吗？").
                setIcon(R.drawable.ic_launcher).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        cancelOrder();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Both paths start from the same pay id and patient number. Only the Alipay path gets
     * payListener, so its success updates this screen directly; the WeChat path passes no
     * listener. A second guard on status 200 stops a repeat payment even if the popup was opened
     * earlier.
     */
    private void startPay() {
        if (order.getStatus() == 200) { //已经付款，不允许再次付款
            Toast.makeText(this, "您已付款！", Toast.LENGTH_SHORT).show();
            return;
        }

        if("WECHATPAY".equals(payType)){
            MainPay zhyPayer = new MainPay(this);
            zhyPayer.getOrderInfoToPayByWXNew(payId,patientNo,null);
        }else{
            MainPay zhyPayer = new MainPay(this);
            zhyPayer.setPayListener(payListener);
            zhyPayer.getOrderInfoToPayByAlipay(payId,patientNo,null);
        }
    }

    /*时间间隔过短，为重复点击，不予处理*/
    private boolean isDoubleClick() {
        // Every call that gets here records the current time, accepted or not. For example, taps
        // at 5000 ms and 5600 ms give 600 < 1000, so the second is ignored.
        boolean isTwoClick = System.currentTimeMillis() - lastClickTime < clickIntervalMs;
        lastClickTime = System.currentTimeMillis();
        return isTwoClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // The agreement box is checked first, then the order state, then the tap interval.
                // So a tap rejected for the first two reasons does not reset the interval.
                if(!agreementCheckBox.isChecked()){
                    showToast("请阅读并同意示例诊所预约挂号规定");
                    return ;
                }
                if (order == null || order.getStatus() == 200) { //已经付款，不允许再次付款
                    return;
                }
                if (isDoubleClick()) return;
                // A second accepted tap while the popup is open closes it. Otherwise a fresh popup
                // is built and anchored to the bottom of the main layout.
                if (payPopup != null && payPopup.isShowing()) {
                    payPopup.dismiss();
                } else {
                    showPayPopup();
                    payPopup.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_cancel:
                showCancelDialog(CombinationOrderDetail.this);
                break;
            case  R.id.tv_agreement:
                if(!TextUtils.isEmpty(protocolUrl)){
                    Intent intent=new Intent();
                    intent.setClass(this, ProtocolActivity.class);
                    intent.putExtra("webData", protocolUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The popup is closed when the screen leaves the foreground, so it is not left attached
        // while another screen, such as a payment app, is on top.
        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
        }
    }

    /**
     * Builds a new full-width popup on every call. Each payment icon closes the popup and sets
     * payType before startPay reads it, and the close button only dismisses. Outside touches also
     * close it, because it has a background drawable and is set outside-touchable.
     */
    private void showPayPopup() {
        final View contentView = getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
        payPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payPopup.setAnimationStyle(R.style.AnimFade);
        final ColorDrawable drawable = new ColorDrawable(0xb0000000);
        payPopup.setBackgroundDrawable(drawable);
        payPopup.setOutsideTouchable(true);
        ImageView zfbView = (ImageView) contentView.findViewById(R.id.img_zfb);
        ImageView wxView = (ImageView) contentView.findViewById(R.id.img_wx);
        Button closeViw = (Button)contentView.findViewById(R.id.btn_close);
        zfbView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
                payType ="ALIPAY";
                startPay();
            }
        });
        wxView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
                payType ="WECHATPAY";
                startPay();
            }
        });
        closeViw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
            }
        });
    }


}

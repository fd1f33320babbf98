/*
 * Shows one care-package order for a patient and lets the user pay for it or cancel it. onCreate
 * reads payId, typeId and patientno from the launching Intent. It then loads the agreement HTML
 * into a WebView and posts a JSON "getTzglOrders" request to the "/main" endpoint. The first order
 * returned is stored in the order field, shown in the text views, and its status decides the pay
 * button's state. Paying requires the agreement checkbox; a bottom popup then lets the user choose
 * "ALIPAY" or "WECHATPAY", and MainPay starts the payment. Cancelling goes through a confirm
 * dialog and a "delTzglOrder" request, and closes the screen on success.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.RequestParams2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseCodeEntity;
import com.share.kouxiaoer.model.HintBean;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.TakecareOrdersBean;
import com.share.kouxiaoer.model.TakecareOrdersEntity;
import com.share.kouxiaoer.model.TakecareOrdersEntity2;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.HintLoader;

import java.text.DecimalFormat;

import org.apache.http.entity.StringEntity;

/**
 * Pay and cancel both depend on the order field, which stays null until loadOrderDetail succeeds.
 * Until then the pay click and cancelOrder do nothing.
 */
public class TakecareOrderDetail extends ShareBaseActivity implements View.OnClickListener{

    private ImageView titleLeftImage;
    private Button titleRightButton;
    private TextView titleText;

    private RequestParams2 requestParams = new RequestParams2();
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * payType starts as "ALIPAY", but each popup icon sets it again right before startPay, so the
     * starting value only counts if startPay runs some other way.
     */
    private String payId,patientNo,payType = "ALIPAY";
    private int typeId;
    private MainPay.IpayListener payListener;
    private PopupWindow payPopup;
    private Button payButton;
    private CheckBox agreeCheckBox;
    private ScrollView agreementScrollView;
    private WebView webView;
    /**
     * This is the first row of the last successful order list response. It is used for status
     * checks and for the id sent by cancelOrder.
     */
    private TakecareOrdersBean order;

    private TextView agreementText,amountText,endTimeText,orderNumberText,projectNameText,totalCountText,finishedCountText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_care_order_detail);
        // The extras are read before any loading starts, because initPayData and loadOrderDetail
        // both send payId and patientNo. A missing "typeId" extra becomes -1.
        payId = getIntent().getStringExtra("payId");
        typeId = getIntent().getIntExtra("typeId",-1);
        patientNo = getIntent().getStringExtra("patientno");
        initViews();
        initPayData();
        loadAgreement();
        // This shows the loading indicator. Both the agreement callbacks and the order callbacks
        // call dismissLoading, so whichever response arrives first hides it.
        loadOrderDetail();

    }

    private void initViews(){
        initTitleBar();
        payButton = (Button) this.findViewById(R.id.btn_pay);
        agreeCheckBox = (CheckBox) this.findViewById(R.id.checkBox);
        agreementScrollView = (ScrollView) this.findViewById(R.id.scrollview);
        webView = (WebView) this.findViewById(R.id.webview);
        agreementText = (TextView) this.findViewById(R.id.tv_agreement);

        amountText = (TextView) this.findViewById(R.id.tv_amount);
        endTimeText = (TextView) this.findViewById(R.id.tv_end_time);
        orderNumberText = (TextView) this.findViewById(R.id.tv_order_number);
        projectNameText = (TextView) this.findViewById(R.id.tv_project_name);
        totalCountText = (TextView) this.findViewById(R.id.tv_total_count);
        finishedCountText = (TextView) this.findViewById(R.id.tv_finished_count);

        payButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The paid-state check below runs only for a logged-in user. Otherwise the screen shows a
        // login prompt toast and keeps whatever button state it has.
        if (!getShareApplication().isLogin(this)){
            showToast("亲，请先登录");
        }else {
            // A finished payment for this order was recorded: show it as paid
            if(UserSession.getLastPayId().equals(payId) && UserSession.getLastPayResult()==0 ){
                // This runs on every resume, including the first. A recorded result of 0 for the
                // same payId disables the button as paid, and the dialog then closes the activity.
                updatePayButton(200);
                showOrderCheckingDialog();
            }
        }
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar(){
        titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText("订单详情");
        titleLeftImage.setImageResource(R.drawable.back);
        titleLeftImage.setVisibility(View.VISIBLE);
        titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleRightButton = (Button) findViewById(R.id.title_right_btn);
        titleRightButton.setText("返回首页");
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MainActivity.class,true);
            }
        });

    }

    private void initPayData(){
        requestParams.put("patientno", patientNo);
        requestParams.put("payid", payId);
        requestParams.put("typeid", typeId);
        // paySuccess gives the same result as the onResume check: the button shows paid and the
        // checking dialog closes the screen. payFailed leaves the button alone, so the user can
        // try again.
        payListener = new MainPay.IpayListener() {
            @Override
            public void paySuccess() {
                updatePayButton(200);
                showOrderCheckingDialog();

            }

            @Override
            public void payFailed() {

            }
        };
    }

    private void loadAgreement(){
        HintLoader loader = new HintLoader(this);
        // The agreement text comes from the "CuringProtocol" hint. Only the first row's keyvalue
        // is used, and a missing, empty or row-less result leaves the WebView blank.
        loader.loadHint("CuringProtocol", new HintLoader.HintCallback<HintEntity>() {
            @Override
            public void onSuccess(HintEntity entity) {
                dismissLoading();
                if(null != entity && entity.getRows().size()>0){
                    HintBean hintBean = entity.getRows().get(0);
                    String tzgzHint = hintBean.getKeyvalue();
                    if (!TextUtils.isEmpty(tzgzHint)){
                        // The keyvalue is loaded as an HTML string with a null base URL and UTF-8
                        // encoding, not as a URL to fetch.
                        webView.loadDataWithBaseURL(null, tzgzHint, "text/html", "utf-8", null);
                    }
                }
            }

            @Override
            public void onFailure() {
                dismissLoading();
                showMessage(TakecareOrderDetail.this,getString(R.string.network_toast));
            }
        });
    }

    private void loadOrderDetail(){
        showLoading(getString(R.string.loading_txt));
        JsonObject params = new JsonObject();
        // The patient number goes out under the key "patientId", although the Intent extra and the
        // pay request use "patientno".
        params.addProperty("token", ApiUrls.TOKEN);
        params.addProperty("code", "getTzglOrders");
        params.addProperty("patientId",patientNo);
        StringEntity entity = null;
        try {
            entity = new StringEntity(params.toString());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        RequestUtils.postJson(TakecareOrderDetail.this, ApiUrls.getUrl("/main"),
                entity, new BaseAsyncHttpHandler() {

                    @Override
                    public void onExtSuccess(int resultCode, String data) {
                        dismissLoading();

                        // 业务处理
                        Gson gson = new Gson();
                        TakecareOrdersEntity2 takecareOrdersEntity = null;
                        // The response is parsed in two steps. The outer envelope is parsed first,
                        // and its data payload is then parsed again as TakecareOrdersEntity2,
                        // which holds the order list.
                        TakecareOrdersEntity entity = gson.fromJson(data,
                                TakecareOrdersEntity.class);
                        if (entity != null && entity.getData() != null) {
                            takecareOrdersEntity = gson.fromJson(entity.getData(),
                                    TakecareOrdersEntity2.class);

                        } else {
                            // If there is no envelope or no data, the method returns without
                            // touching the views. order stays null, so pay and cancel stay inert.
                            return;
                        }

                        if (takecareOrdersEntity != null && takecareOrdersEntity.getData() != null
                                && takecareOrdersEntity.getData().size() > 0) {

                            // Only the first order in the list is shown. An empty list leaves the
                            // views, order and the button as they were.
                            order  = takecareOrdersEntity.getData().get(0);
                            bindOrderInfo(order);
                            updatePayButton(order.getStatus());
                        }


                    }

                    @Override
                    public void onExtFailure(int resultCode, String content,
                                             Throwable error) {
                        dismissLoading();
                        ShareApplication.showToast(content);
                        // A status of 0 matches no case in updatePayButton, so it falls to the
                        // default branch: the button stays labelled for payment but disabled.
                        updatePayButton(0);
                    }
                });
    }

    public void showOrderCheckingDialog(){
        new AlertDialog.Builder(this)
                .setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // Dismissing the checking dialog also closes the activity. Both
                                // the onResume path and paySuccess therefore leave the screen
                                // after a recorded payment.
                                finish();
                            }
                        }).show();
    }

    private void bindOrderInfo(TakecareOrdersBean order){
        amountText.setText(""+order.getMoney());
        endTimeText.setText(""+order.getExpireTime());
        orderNumberText.setText(""+order.getId());
        projectNameText.setText(""+order.getPackageName());
        totalCountText.setText(""+order.getCount());
        finishedCountText.setText(""+order.getCompleteCount());
    }

    // 100: awaiting payment, 200: paid, 999: completed
    private void updatePayButton(int status){
        // Any status other than 100, 200 or 999, such as the 0 used after a load failure, leaves
        // the button disabled with the payment label. Only status 100 enables it.
        switch (status){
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

    public void cancelOrder() {
        // Cancelling needs the loaded order's id. Before the order loads, or after a failed load,
        // the confirm dialog's OK button does nothing.
        if (order == null) {
            return;
        }
        showLoading(getString(R.string.loading_txt));
        JsonObject params = new JsonObject();
        params.addProperty("token", ApiUrls.TOKEN);
        params.addProperty("code", "delTzglOrder");
        // The order's own id is sent, not the payId from the Intent.
        params.addProperty("id", order.getId());
        StringEntity entity = null;
        try {
            entity = new StringEntity(params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading(getString(R.string.loading_txt));
        RequestUtils.postJson(TakecareOrderDetail.this, ApiUrls.getUrl("/main"), entity, new BaseAsyncHttpHandler() {

            @Override
            public void onExtSuccess(int resultCode, String data) {
                dismissLoading();
                Gson gson = new Gson();
                BaseCodeEntity entity = gson.fromJson(data, BaseCodeEntity.class);
                // A code of 0 is treated as success and closes the screen. Any other code shows
                // the server's msg, and an unparseable body shows a generic failure toast.
                if (entity != null && entity.getCode() == 0) {
                    showToast("订单取消成功！");
                    finish();
                } else if (entity != null) {
                    showToast(entity.getMsg());
                } else {
                    showToast("取消失败！");
                }

            }

            @Override
            public void onExtFailure(int resultCode, String content, Throwable error) {
                dismissLoading();
                ShareApplication.showToast(content);
            }
        });
    }

    public void showCancelDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("确定要取消订单吗？")
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton("确定",
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // cancelOrder only starts an asynchronous request, so the dialog
                                // closes right away. The result arrives later as a toast, and on
                                // success the screen finishes.
                                cancelOrder();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("取消",
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }


    private void startPay(){
        // startPay is reached only from the popup, which onClick opens only when order is
        // non-null. This check repeats onClick's status-200 guard.
        if(order.getStatus() == 200) {
            Toast.makeText(TakecareOrderDetail.this, "您已付款！", Toast.LENGTH_SHORT).show();
            return;
        }

        // payListener is registered only on the "ALIPAY" branch. For "WECHATPAY", the only shown
        // way to reach the paid state is onResume's UserSession check.
        if ("WECHATPAY".equals(payType)){
            MainPay mainPay = new MainPay(TakecareOrderDetail.this);
            mainPay.getOrderInfoToPayByWXNew(payId, patientNo, null);
        }else{
            MainPay mainPay = new MainPay(TakecareOrderDetail.this);
            mainPay.setPayListener(payListener);
            mainPay.getOrderInfoToPayByAlipay(payId, patientNo, null);
        }
    }

    private long lastClickTime = 0;
    private final long clickIntervalMs = 1000;
    /**
     * The method reports whether this call came less than clickIntervalMs after the previous one.
     * Example: with clicks at 5000 ms and then 5600 ms, the difference is 600, which is under
     * 1000, so it returns true. The first call compares against 0 and returns false.
     */
    private boolean isFastClick() {
        boolean flag = false;
        long current = System.currentTimeMillis();
        long timeDinstip = current - lastClickTime;
        if (timeDinstip < clickIntervalMs) {
            flag = true;
        }
        // The timestamp is updated even when the click is rejected. Steady rapid tapping keeps
        // restarting the one-second window, so none of those taps gets through.
        lastClickTime = System.currentTimeMillis();
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                showCancelDialog(this);
                break;
            case R.id.btn_pay:
                // The agreement checkbox is checked before anything else. Every pay tap without it
                // only shows a toast.
                if (!agreeCheckBox.isChecked()){
                    showToast("请阅读并同意示例诊所预约挂号规定");
                    return;
                }
                // Nothing happens before the order loads or once it is marked 200. Other statuses,
                // including 999, still reach the popup here.
                if (order != null && order.getStatus() != 200){
                    if (isFastClick()){ return;}
                    // A second pay tap while the popup is open closes it. The fast-click check
                    // runs first, so taps within a second are ignored instead of toggling the
                    // popup.
                    if(null != payPopup && payPopup.isShowing()){
                        payPopup.dismiss();
                    }else{
                        showPayPopup();
                        // showPayPopup builds a new PopupWindow each time, and it is then shown at
                        // the bottom of the R.id.ll_main view.
                        payPopup.showAtLocation((View) this.findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;

            case R.id.tv_agreement:
                // Tapping the agreement label shows or hides the scroll view that holds the
                // agreement WebView.
                if(agreementScrollView.getVisibility() == View.VISIBLE){
                    agreementScrollView.setVisibility(View.GONE);
                }else{
                    agreementScrollView.setVisibility(View.VISIBLE);
                }
                break;
            default:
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
        // The popup is closed when the activity pauses, so it is not left showing while another
        // screen, such as a payment flow, is in front.
        if(null != payPopup && payPopup.isShowing()){
            payPopup.dismiss();
        }
    }

    private void showPayPopup(){
        View popupView = getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
        // The popup spans the full width and is as tall as its content.
        payPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payPopup.setAnimationStyle(R.style.AnimFade);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // The popup gets a translucent dark background. Together with outside-touchable, this lets
        // a tap outside the popup dismiss it.
        payPopup.setBackgroundDrawable(dw);
        payPopup.setOutsideTouchable(true);
        ImageView zfbImg = (ImageView) popupView.findViewById(R.id.img_zfb);
        ImageView wxImg = (ImageView) popupView.findViewById(R.id.img_wx);
        Button cancelBtn = (Button) popupView.findViewById(R.id.btn_close);

        zfbImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
                // Each choice closes the popup, records the pay type, and then starts payment, so
                // startPay always sees the choice just made.
                payType = "ALIPAY";
                startPay();
            }
        });

        wxImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
                payType = "WECHATPAY";
                startPay();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
            }
        });
    }

}

/*
 * Builds a payment panel from a layout, lets the user pick Alipay or WeChat Pay, starts payment
 * for the order and reports the outcome. The constructor inflates the views, marks the chosen
 * channel, and sets the amount and pay row from the order state. A tap on the pay button hands the
 * order to a new MainPay, whose callbacks report back; a WeChat payment also sets a pending flag
 * that checkPayResult later consumes by waiting five seconds and querying the server. Every result
 * goes through showPayResult, which on success either finishes the activity or calls the
 * subclass's getPayInfo and redraws.
 */
package com.share.kouxiaoer.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.OrderState;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.ColorUtil;
import com.share.kouxiaoer.util.ToastUtil;

public abstract class PayMentView extends LinearLayout implements View.OnClickListener {

    private ImageView alipaySelected, wxSelected;
    private TextView moneyText, payButton, giveText;
    private LinearLayout alipayLayout, wxLayout, payLine;
    private RelativeLayout giveLayout;
    private PayInfo payInfo;
    private MainPay.IpayListener payListener;// 支付宝监听接口
    private AlertDialog queryDialog;
    /**
     * Set when a WeChat payment starts and cleared by an Alipay payment or by checkPayResult, so
     * each WeChat attempt triggers at most one server query.
     */
    private boolean wechatPending = false;
    private Activity activity;
    /**
     * Chooses what success does: finish the activity when true, otherwise refresh the view;
     * checkPayResult overwrites it.
     */
    private boolean finishOnPay = true;

    /**
     * payInfo must be stored before initView reads its give amount, and initView must run before
     * updateChannel and updateView because both use the views it finds.
     */
    public PayMentView(Activity activity, PayInfo payInfo, boolean flag) {
        super(activity);
        this.activity = activity;
        this.payInfo = payInfo;
        finishOnPay = flag;
        initView(activity);
        updateChannel();
        updateView();
    }

    /**
     * Only state 0 shows the pay row and enables the button with total minus give amount, e.g.
     * money 100 and give 20 shows ￥80.0; states -9, -8, -3, -2, -1, 1 and 2 hide the row, and any
     * other state leaves it as it was.
     */
    private void updateView() {
        moneyText.setText("￥" + payInfo.getMoney());
        switch (payInfo.getOrderState()) {
            case -9:
            case -8:
                payLine.setVisibility(GONE);
                break;
            case 0:
                payButton.setEnabled(true);
                payButton.setBackground(ColorUtil.getDrawable(activity,R.drawable.online_pay_btn_bg));
                payButton.setText("￥" + (Double.valueOf(payInfo.getMoney()) - payInfo.getGiveMoney()));
                payLine.setVisibility(VISIBLE);
                break;

            case -3:
            case -2:
            case -1:
            case 1:
            case 2:
                payLine.setVisibility(GONE);
                break;
        }
    }

    private void initView(Context context) {
        // Inflated without a parent and attached as this view's child only at the end, after every
        // lookup and listener is set.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.payment_view, null);
        moneyText = (TextView) view.findViewById(R.id.money_all);
        payLine = (LinearLayout) view.findViewById(R.id.pay_line);
        alipayLayout = (LinearLayout) view.findViewById(R.id.ll_pay_zfb);
        wxLayout = (LinearLayout) view.findViewById(R.id.ll_pay_wx);
        alipayLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);

        alipaySelected = (ImageView) view.findViewById(R.id.iv_selected_zfb);
        wxSelected = (ImageView) view.findViewById(R.id.iv_selected_wx);

        payButton = (TextView) view.findViewById(R.id.tv_btn_pay);
        payButton.setOnClickListener(this);
        giveLayout = (RelativeLayout) view.findViewById(R.id.rela_give);
        giveText = (TextView) view.findViewById(R.id.money_give);
        // The discount row shows only for a positive give amount, with a leading minus, e.g. 5.0
        // shows -￥5.0.
        if (payInfo != null && payInfo.getGiveMoney() > 0.0d) {
            giveLayout.setVisibility(View.VISIBLE);
            giveText.setText("-￥" + payInfo.getGiveMoney());
        } else {
            giveLayout.setVisibility(View.GONE);
        }

        addView(view);
    }

    /**
     * Highlights the selected channel's tile; a pay type other than ALIPAY or WECHATPAY leaves
     * both tiles as they were. Each call also builds a new payListener, which pay hands to MainPay
     * for Alipay.
     */
    public void updateChannel() {
        if (payInfo.getPayType().equals("ALIPAY")) {
            alipayLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);
            wxLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
            alipaySelected.setVisibility(View.VISIBLE);
            wxSelected.setVisibility(View.INVISIBLE);
        } else if (payInfo.getPayType().equals("WECHATPAY")) {
            alipayLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
            wxLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);
            alipaySelected.setVisibility(View.INVISIBLE);
            wxSelected.setVisibility(View.VISIBLE);
        }
        // 支付结果回调
        payListener = new MainPay.IpayListener() {

            @Override
            public void paySuccess() {
                showPayResult(true);
            }

            @Override
            public void payFailed() {
                showPayResult(false);
            }

        };

    }

    @Override
    public void onClick(View v) {
        // Channel tiles only change the pay type and redraw; the pay button starts payment only
        // when an order number exists, and pay also rejects an empty one.
        switch (v.getId()) {
        case R.id.ll_pay_zfb:
            payInfo.setPayType("ALIPAY");
            updateChannel();
            break;
        case R.id.ll_pay_wx:
            payInfo.setPayType("WECHATPAY");
            updateChannel();
            break;
        case R.id.tv_btn_pay:
            if (payInfo.getOrderNo() != null)
                pay();
            break;

        }

    }

    /**
     * Each payment uses a fresh MainPay bound to the activity; the WeChat branch sets the pending
     * flag before the request so checkPayResult can query the order afterwards, while Alipay
     * clears it and also receives payListener.
     */
    private void pay() {
        if (!TextUtils.isEmpty(payInfo.getOrderNo())) {
            if ("WECHATPAY".equals(payInfo.getPayType())) {
                wechatPending = true;
                new MainPay(activity).getOrderInfoToPayByWXNew(payInfo.getOrderNo(), payInfo.getOrderInfo(), new MainPay.MaiPayListener() {

                    @Override
                    public void back(boolean b) {
                        showPayResult(b);
                    }
                });
            } else {
                wechatPending = false;
                MainPay mainPay = new MainPay(activity);
                mainPay.setPayListener(payListener);
                mainPay.getOrderInfoToPayByAlipay(payInfo.getOrderNo(), payInfo.getOrderInfo(), new MainPay.MaiPayListener() {

                    @Override
                    public void back(boolean b) {
                        showPayResult(b);
                    }
                });
            }

        }
    }

    /**
     * Does nothing unless a WeChat payment is pending; the flag is cleared first so repeated calls
     * start one query, then a blocking dialog shows while a background thread waits five seconds
     * before the UI thread closes it and queries the order.
     */
    public void checkPayResult(boolean finish) {
        finishOnPay = finish;
        if (wechatPending) {
            wechatPending = false;
            showQueryDialog();
            new Thread() {

                @Override
                public void run() {
                    try {
                        // An interrupt only shortens the wait; the query still runs.
                        sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            dismissQueryDialog();
                            getOrder();
                        }
                    });

                }

            }.start();
        }
    }

    private void getOrder() {
        HttpUtil.queryOrder(activity, payInfo.getOrderNo(), new HttpUtilBack() {

            @Override
            public void httpBack(boolean success, Object data, String msg) {
                handleOrder(success, (OrderState) data, msg);
            }

            public void handleOrder(boolean success, OrderState o, String msg) {
                // Paid only when the request succeeded and the order state is the string "1"; on
                // failure the && stops before the order object is read.
                showPayResult(success && "1".equals(o.getState()));
            }

        });
    }

    private void showQueryDialog() {
        // Built once and reused; it cannot be cancelled by the user, so only dismissQueryDialog
        // closes it.
        if (queryDialog == null)
            queryDialog = new AlertDialog.Builder(activity).setMessage("正在查询支付状态，请稍等").create();
        queryDialog.setCancelable(false);
        queryDialog.show();
    }

    private void dismissQueryDialog() {
        if (queryDialog != null && queryDialog.isShowing())
            queryDialog.cancel();
    }

    /**
     * Posts to the UI thread, so MainPay and query callbacks can call it from any thread; only
     * success leads to finishPayment.
     */
    private void showPayResult(final boolean success) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (success) {
                    ToastUtil.show(activity, "支付成功！");
                    finishPayment();
                } else {
                    ToastUtil.show(activity, "支付失败！");
                }

            }
        });

    }

    /**
     * When the activity stays open, the subclass's getPayInfo is called and the view is redrawn on
     * the UI thread from the payInfo field.
     */
    private void finishPayment() {
        if (finishOnPay) {
            activity.finish();
        } else {
            getPayInfo();
            activity.runOnUiThread(new Runnable() {
               @Override
                public void run() {
                  updateView();
                    
                }
            });
        }
    }

    /**
     * Subclasses supply the order data; called after a successful payment when the activity stays
     * open.
     */
    public abstract PayInfo getPayInfo();
}

/*
 * Shows one consultation order, loaded by the order number passed in the intent, and runs its pay,
 * cancel and refund flows. initData asks ConsultOrderPresenter to load the order, and the
 * presenter calls back into the view methods here, which fill the views and the shared fields
 * (fuzhenType, workingHours, orderAmount, payTypeCode, fuzhenId). The pay button goes through
 * checkServiceTime, then loadPayTypes, then the pay-type dialog. Payment outcomes arrive from the
 * presenter, from a PayEvent on the event bus, or through onPayCompleted, and are turned into
 * dialogs by handlePayState. The static accessors at the end let the listener classes in
 * app.order.detail read and change this activity's fields.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.account.PayOrderView;
import app.account.PayTypeView;
import app.account.ErrorDialogCallback;
import app.account.PayOrderCallback2;
import app.account.PayTypeCallback;

import app.order.detail.ConsultOrderPresenter;
import app.order.detail.OrderDetailView;
import app.order.detail.OrderDetailZixunDismissListener;
import app.order.detail.ZixunActionListener;
import app.order.detail.ZixunStatusCallback;
import app.order.detail.ZixunRecordListener;
import app.order.detail.ZixunChatListener;
import app.order.detail.ZixunCollectListener;
import app.order.detail.ZixunConfirmListener;
import app.order.detail.ZixunDeleteListener;
import app.order.detail.ZixunDetailListener;
import app.order.detail.ZixunGroupRefundListener;
import app.order.detail.ZixunWebPayListener;
import app.order.detail.ZixunRefundListener;
import app.order.detail.ZixunPayTypeListener;
import app.order.detail.ZixunPresenterTask;
import app.order.detail.ZixunRefundListener2;
import app.order.detail.ZixunReviewListener;
import app.order.detail.ZixunSimpleListener;
import app.order.detail.ZixunWxPayListener;

import app.helper.DialogUtils;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailFuzhen;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import java.util.List;

import app.util.ActivityNavigator;
import app.util.ClipboardUtil;
import app.util.DateUtil;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * 订单详情（咨询、在线快诊）
 */
public class OrderDetailZixunActivity extends BaseActivity<ConsultOrderPresenter> implements OrderDetailView, PayOrderView, PayTypeView, ErrorDialogCallback, PayTypeCallback, PayOrderCallback2 {
    /**
     * The view fields are filled by OrderDetailZixunActivity_ViewBinding and set back to null by
     * its unbind, so they must not be touched after unbinding.
     */
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_order_info_and_patient_name)
    public TextView tv_order_info_and_patient_name;
    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_patient_name)
    public TextView tv_patient_name;
    @BindView(R.id.tv_sevice_type)
    public TextView tv_sevice_type;
    @BindView(R.id.tv_fuzhen_time)
    public TextView tv_fuzhen_time;
    @BindView(R.id.layout_bingshi)
    public LinearLayout layout_bingshi;
    @BindView(R.id.tv_bingshi)
    public ExpandableTextView tv_bingshi;
    @BindView(R.id.layout_reminder)
    public LinearLayout layout_reminder;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;
    @BindView(R.id.btn_pay)
    public Button btn_pay;

    /**
     * 订单的支付类型
     */
    public int payTypeCode;

    //选择支付类型
    public ChoosePayTypeDialog payTypeDialog = null;
    /**
     * Cleared whenever pay types arrive in showPayTypes; otherwise it is read and written only
     * through isPayPending and setPaying.
     */
    public boolean payPending = false;
    /**
     * When this equals "familyPay", handlePayState says "使用成功！"/"使用失败！" instead of
     * "支付成功！"/"支付失败！"; it is changed through setPayMethod.
     */
    public String payMethod = "aliPay";//默认支付宝支付
    public String orderNo;
    public String fuzhenId;
    public String title;
    public String patientName;
    /**
     * Read in handlePayState: "toCollect" and "toChat" pick which follow-up dialog is shown after
     * a successful payment.
     */
    public String paySuccessToNext;//支付成功之后跳转的页面
    public String orderAmount;//订单金额
    /**
     * Set in showFuzhenDetail. A value of 1 turns on the service-time check and also allows
     * refunds at status 22.
     */
    public int fuzhenType;//复诊类型（1：在线快诊）
    /**
     * Expected as two times joined by "-". Each half is put after today's date and parsed with
     * DateUtil.minuteFormat.
     */
    public String workingHours;//工作时间
    /**
     * When a screen started with this code returns, onActivityResult reloads the pay types
     * whatever the result code is. Request code 1 is used for ConditionCollectActivity instead.
     */
    public final int payRequestCode = 5;

    /**
     * 判断咨询医生时间段
     */
    public boolean checkServiceTime() {
        // Only type-1 orders are limited to working hours; every other order passes at once.
        if (fuzhenType != 1) return true;
        // With no working hours known there is nothing to check against, so payment is allowed.
        if (TextFormatUtils.isEmpty(workingHours)) return true;
        String[] workingHourStr = workingHours.split("-");
        String currentTime = DateUtil.formatNow(DateUtil.minuteFormat);
        String[] dateStr = currentTime.split(" ");
        // If either split does not give exactly two parts, the check is skipped and true is
        // returned.
        if (workingHourStr.length == 2 && dateStr.length == 2) {
            long onDutyTime = DateUtil.parseMillis(dateStr[0] + " " + workingHourStr[0], DateUtil.minuteFormat);
            long endTime = DateUtil.parseMillis(dateStr[0] + " " + workingHourStr[1], DateUtil.minuteFormat);
            long actualTime = DateUtil.parseMillis(currentTime, DateUtil.minuteFormat);
            // Example: with "08:00-18:00" and a current time of 19:30, the bounds become today
            // 08:00 and today 18:00, and 19:30 ≥ 18:00, so the dialog is shown. Exactly 08:00 or
            // 18:00 also counts as outside working hours.
            if (onDutyTime >= actualTime || actualTime >= endTime) {
                String message = "目前为非服务时间，暂无医生响应。医生将在上班后尽快回复您的咨询，谢谢！";
                DialogUtils.showYesNoDialog(this, "温馨提示", message, "取消",
                        "去支付", new ZixunSimpleListener(this));
                // Returning false keeps onClick from loading pay types. Going ahead from the
                // dialog is left to the ZixunSimpleListener handed to it.
                return false;
            }
        }
        return true;
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Registered before the order loads so that PayEvents are not missed; onDestroy
        // unregisters it.
        EventBusHelper.getInstance().register(this);

        paySuccessToNext = this.getIntent().getStringExtra("paySuccessToNext");
        // The title defaults to "咨询" and is reused in the service-time label and in the cancel
        // prompt.
        title = TextFormatUtils.trimOrDefault(this.getIntent().getStringExtra("title"), "咨询");
        orderNo = this.getIntent().getStringExtra("orderNo");

        getTitleBar().setTitle(title);
        setTitleBarLine(false);
        getPresenter().loadOrderDetail(this, orderNo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_zixun;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    @Override
    public Class<ConsultOrderPresenter> initPresenter() {
        return ConsultOrderPresenter.class;
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        // Arriving pay types end any pending-payment state.
        payPending = false;
        // The dialog is built and its listeners are attached only once. Later calls reuse it and
        // only refresh the amount and the list.
        if (payTypeDialog == null) {
            payTypeDialog = new ChoosePayTypeDialog(this, R.style.dialog_common);
            payTypeDialog.show();
            payTypeDialog.setConfirmListener(new ZixunPayTypeListener(this));
            payTypeDialog.setItemListener(new ZixunWebPayListener(this));
            payTypeDialog.setOnDismissListener(new OrderDetailZixunDismissListener(this));
        }
        // orderAmount comes from showFuzhenDetail, so it stays null until an order detail has been
        // shown.
        payTypeDialog.showPayTypes(orderAmount, payTypes);

        getPresenter().refundIfVisible(this, orderNo, true);
    }

    @Override
    public void showError(String resultCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showPayFailure(String resultCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is ConditionCollectActivity. An OK result is passed up to the caller and this
        // page closes.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finishActivity();
            }
        } else if (payRequestCode == requestCode) {
            getPresenter().loadPayTypes(this);
        }
    }

    @Override
    public void onCheckError(String resultCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showPayStatusError(String resultCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @OnLongClick(R.id.tv_order_no)
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.tv_order_no) {
            ClipboardUtil.copyText(this, orderNo);
            showToast("订单号已复制到剪贴板");
        }
        // Returning false does not mark the long click as consumed.
        return false;
    }


    @Override
    public void showPayResult(OrderPayResult result) {
        if (result != null) {
            // State 1 counts as success. States -1, 0, -2, -3 and -8 are all shown as failures
            // with the remark, because payState -1 falls into handlePayState's default branch; the
            // silent -2 branch there is not used from here. Any other state does nothing.
            switch (result.getState()) {
                case 1:
                    handlePayResult(0);
                    break;
                case -1:
                    handlePayState(-1, result.getRemark());
                    break;
                case 0:
                case -2:
                case -3:
                case -8:
                    handlePayState(-1, result.getRemark());
                    break;
            }
        } else {
            // A null result means the outcome is unknown, so the user is asked to check the order
            // later.
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new ZixunActionListener(this));
        }
    }

    /**
     * 根据支付结果来处理跳转流程
     */
    public final void handlePayResult(int resultCode) {
        // No error text is passed, so a failure through this path shows only the "支付失败！" or
        // "使用失败！" prefix.
        handlePayState(resultCode, null);
    }

    @Override
    public void onDestroy() {
        // The check guards against unregistering twice.
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent message) {
        // Only this one event type is handled. Status 0 reloads the order after a delay instead of
        // showing the success dialog directly. Any other status goes through handlePayState, where
        // -2 is silent and every other value shows a failure.
        switch (message.getEventType()) {
            case "pay_from_order_detail_fuzhen"://订单支付
                if (message.getPayStatus() == 0) {
                    reloadWithLoading();//支付完成
                } else {
                    handlePayResult(message.getPayStatus());
                }
                break;
        }
    }

    /**
     * 根据支付结果提示并处理跳转逻辑
     */
    public final void handlePayState(int payState, String errorMsg) {
        switch (payState) {
            case 0://支付成功
                // RESULT_OK is set before any dialog, so success is reported to the caller even if
                // the user leaves.
                setResult(RESULT_OK);
                String message = TextFormatUtils.isEmptyString(payMethod) || !ObjectUtils.isEqual(payMethod, "familyPay") ? "支付成功！" : "使用成功！";
                // If paySuccessToNext is set to something other than "toCollect" or "toChat", no
                // dialog is shown at all.
                if (!TextFormatUtils.isEmpty(paySuccessToNext)) {
                    if (ObjectUtils.isEqual(paySuccessToNext, "toCollect")) {
                        DialogUtils.showYesDialog(this, 2131624073, message,
                                "去答题", new ZixunCollectListener(this));
                    } else if (ObjectUtils.isEqual(paySuccessToNext, "toChat")) {
                        DialogUtils.showYesDialog(this, 2131624073, message,
                                "去聊天", new ZixunChatListener(this));
                    }
                } else {
                    // With no follow-up page, the plain success dialog is given
                    // ZixunRefundListener.
                    DialogUtils.showYesDialog(this, 2131624073, message, new ZixunRefundListener(this));
                }
                break;
            // Status -2 ends without any message.
            case -2:
                break;
            default://支付失败
                // Example: payMethod "aliPay" with a null errorMsg gives "支付失败！" followed by the
                // default "". With "familyPay", the prefix becomes "使用失败！".
                errorMsg = (TextFormatUtils.isEmptyString(payMethod) || !ObjectUtils.isEqual(payMethod, "familyPay") ? "支付失败！" : "使用失败！")
                        + TextFormatUtils.trimOrDefault(errorMsg, "");
                DialogUtils.showYesDialog(this, 2131624072, errorMsg, null);
                break;
        }
    }

    @Override
    public void showOrderError(String resultCode, String errorMsg) {
        showErrorMsg(errorMsg, new ZixunDeleteListener(this));
    }

    @Override
    public void onOperateSuccess() {
        // The caller gets RESULT_OK before the confirmation dialog appears.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, 2131624073, "订单取消成功!",
                new ZixunDetailListener(this));
    }

    @Override
    public void onRightTxtClick(View v) {
        super.onRightTxtClick(v);
        // The right-hand "取消订单" text is made visible only for unpaid orders, in showFuzhenDetail.
        DialogUtils.showYesNoDialog(this, "提示", "你确定要取消" + title + "订单吗？",
                "考虑一下", "确定", new ZixunRecordListener(this));
    }

    public final void reloadWithLoading() {
        // RESULT_OK is set so the caller sees a change.
        setResult(RESULT_OK);
        showLoadingDialog();
        // Waits 2000 ms behind a loading dialog before ZixunPresenterTask runs. The Handler uses
        // the calling thread's looper, so this must be called on the main thread.
        new Handler().postDelayed(new ZixunPresenterTask(this), 2000);
    }

    @Override
    public void showFuzhenDetail(OrderDetailFuzhen orderDetail) {
        if (orderDetail != null) {
            // These fields are read later by checkServiceTime, showConditionTypes and
            // showPayTypes.
            fuzhenType = orderDetail.getType();
            workingHours = orderDetail.getWorkingHours();
            fuzhenId = TextFormatUtils.trimOrDefault(orderDetail.getId(), "");
            patientName = TextFormatUtils.trimOrDefault(orderDetail.getPatientName(), "");

            // 订单信息
            tv_order_info_and_patient_name.setText(String.format(getString(R.string.fz_refund_info), patientName));
            tv_order_no.setText(String.format(getString(R.string.fz_order_no), orderDetail.getOrderNo()));

            String orderStatus;
            // All toggled views are reset to their defaults first, because this method runs again
            // on every reload. Each case below changes only what differs from those defaults.
            layout_reminder.setVisibility(View.GONE);
            getTitleBar().setRightTextVisibility(false);
            tv_refund.setVisibility(View.GONE);
            layout_bingshi.setVisibility(View.VISIBLE);
            switch (orderDetail.getOrderStatus()) {
                case 1://已支付
                    orderStatus = "已支付";
                    layout_reminder.setVisibility(View.VISIBLE);
                    btn_pay.setVisibility(View.GONE);
                    // payTypeCode is updated only for paid orders, and the refund link's click
                    // handler decides by it.
                    payTypeCode = orderDetail.getPayType();
                    if (fuzhenType == 1) {
                        // The refund link shows for paid orders at status 19 or 20, and for type-1
                        // orders also at 22.
                        if (orderDetail.getStatus() == 19 || orderDetail.getStatus() == 20 || orderDetail.getStatus() == 22) {
                            tv_refund.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (orderDetail.getStatus() == 19 || orderDetail.getStatus() == 20) {
                            tv_refund.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 0://未支付
                    orderStatus = "未支付";
                    layout_reminder.setVisibility(View.VISIBLE);
                    btn_pay.setVisibility(View.VISIBLE);
                    getTitleBar().setRightText("取消订单");
                    getTitleBar().setRightTextVisibility(true);
                    layout_bingshi.setVisibility(View.GONE);
                    break;
                case -1://支付失败
                    orderStatus = "支付失败";
                    btn_pay.setVisibility(View.GONE);
                    layout_bingshi.setVisibility(View.GONE);
                    break;
                case -2://订单被删除
                    orderStatus = "订单被删除";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case -3://订单取消
                    orderStatus = "已取消";
                    btn_pay.setVisibility(View.GONE);
                    layout_bingshi.setVisibility(View.GONE);
                    break;
                case -8://退费中
                    orderStatus = "退费中";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case -9://已退费
                    orderStatus = "已退费";
                    btn_pay.setVisibility(View.GONE);
                    break;
                // An unknown status shows an empty status text and leaves btn_pay as it was.
                default:
                    orderStatus = "";
                    break;
            }
            tv_status.setText(String.format(getString(R.string.fz_order_detail_status), orderStatus));
            tv_patient_name.setText(String.format(getString(R.string.fz_patient_name), orderDetail.getPatientName()));
            // Every "咨询" in the label's format string is replaced by the page title before the
            // creation date is filled in.
            tv_fuzhen_time.setText(String.format(getString(R.string.fz_service_time).replace("咨询", title), orderDetail.getCreateDate()));

            String doctorName = TextFormatUtils.trimOrDefault(orderDetail.getDoctorName(), "");
            // Type-1 orders show "在线快诊", with "-" and the doctor name added only when a name is
            // present. Other types always add "-" and the name.
            if (fuzhenType == 1) {
                if (TextFormatUtils.isEmpty(doctorName)) {
                    tv_sevice_type.setText(String.format(getString(R.string.fz_service_type), "在线快诊"));
                } else {
                    tv_sevice_type.setText(String.format(getString(R.string.fz_service_type), "在线快诊-" + doctorName));
                }
            } else {
                tv_sevice_type.setText(String.format(getString(R.string.fz_service_type), "明医在线-" + doctorName));
            }

            // 病史
            tv_bingshi.setContent(orderDetail.getPhi());

            // 订单金额
            orderAmount = orderDetail.getOrderAmount();
            // The same two-decimal amount is shown in the total and on the pay button.
            tv_total.setText(String.format(getString(R.string.fz_good_total_pay),
                    TextFormatUtils.formatTwoDecimalString(orderAmount)));
            btn_pay.setText(String.format(getString(R.string.order_detail_total_price),
                    TextFormatUtils.formatTwoDecimalString(orderAmount)));
        }
        // Shown even when orderDetail is null, so the page appears with its previous or empty content.
        scrollView_root.setVisibility(View.VISIBLE);
        // Each load scrolls the page back to the top.
        scrollView_root.scrollTo(0, 0);
    }

    @Override
    public void showPayOrder(boolean isInquiry, PayOrder payOrder) {
        // When isInquiry is true, the sign is handed to AlipayPayHelper. A null order or an empty
        // sign starts nothing. When it is false, the order is reloaded.
        if (isInquiry) {
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                AlipayPayHelper.pay(this, payOrder.getSign(), new ZixunStatusCallback(this));
            }
        } else {
            reloadWithLoading();
        }
    }

    @Override
    public void showPayOrderRefresh(boolean isInquiry, PayOrder payOrder) {
        // Same as showPayOrder, but the sign is handed to WxPayHelper with a ZixunWxPayListener.
        if (isInquiry) {
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                WxPayHelper.pay(this, payOrder.getSign(), new ZixunWxPayListener(this));
            }
        } else {
            reloadWithLoading();
        }
    }

    @Override
    public void confirmRefund() {
        DialogUtils.showYesNoDialog(this, "提示", "你确定申请退款吗？",
                "考虑一下", "确定", new ZixunConfirmListener(this));
    }

    @OnClick({R.id.tv_refund, R.id.btn_pay})
    public void onClick(View view) {
        // The view is briefly disabled to block double taps.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.tv_refund:
                // Pay types 0 to 3 ask for confirmation before refunding. Type 5 first queries the
                // condition pages. Any other type does nothing.
                if (payTypeCode == 0 || payTypeCode == 1 || payTypeCode == 2 || payTypeCode == 3) {
                    DialogUtils.showYesNoDialog(this, "提示", "你确定要申请退款吗？",
                            "考虑一下", "确定", new ZixunRefundListener2(this));
                } else if (payTypeCode == 5) {
                    getPresenter().queryCondition(this, orderNo);
                }
                break;
            case R.id.btn_pay:
                // The pay types load only when the service-time check passes.
                if (checkServiceTime()){
                    getPresenter().loadPayTypes(this);
                }
                break;
        }
    }

    @Override
    public void showConditionTypes(List<ConditionConllectPageType> typeList) {
        // The list is stored on the application object for ConditionCollectActivity to read.
        getApp().setConditionPageTypeList(typeList);

        Bundle bundle = new Bundle();
        // fuzhenId is the order detail's id, set in showFuzhenDetail.
        bundle.putString("recordId", fuzhenId);//订单的Id
        ActivityNavigator.startForResult(this, ConditionCollectActivity.class, 1, bundle);
        // This activity finishes right after starting ConditionCollectActivity with request code
        // 1.
        finishActivity();
    }

    @Override
    public void onPayCompleted() {
        handlePayResult(0);
    }

    @Override
    public void onPayTypeSelected(PayType payType) {
        // If the dialog was never created, the selection is ignored.
        ChoosePayTypeDialog payTypeDialog = this.payTypeDialog;
        if (payTypeDialog != null) {
            payTypeDialog.addPayType(payType);
        }
    }

    @Override
    public void onRefundSuccess() {
        // RESULT_OK is set before the success dialog, as in onOperateSuccess.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, 2131624073, "申请退款成功!",
                new ZixunGroupRefundListener(this));
    }

    @Override
    public void onRefundConfirm(String title, String content) {
        // The prompt uses the fixed title "提示" and shows only content.
        DialogUtils.showYesNoDialog(this, "提示", content,
                "取消", "确定", new ZixunReviewListener(this));
    }

    // Accessors for the split-out classes (app.order.detail).
    public static String getOrderNo(OrderDetailZixunActivity a) { return a.orderNo; }
    /**
     * Static accessors for outside listeners. handlePayFailure and notifyPayDismissed both route
     * through handlePayResult, and every exit* method just calls finishActivity.
     */
    public static String getFuzhenId(OrderDetailZixunActivity a) { return a.fuzhenId; }
    public static String getPaySuccessToNext(OrderDetailZixunActivity a) { return a.paySuccessToNext; }
    public static String getPayMethod(OrderDetailZixunActivity a) { return a.payMethod; }
    public static void setPayMethod(OrderDetailZixunActivity a, String payMethod) { a.payMethod = payMethod; }
    public static boolean isPayPending(OrderDetailZixunActivity a) { return a.payPending; }
    public static void setPaying(OrderDetailZixunActivity a, boolean v) { a.payPending = v; }
    public static void setPayTypeDialog(OrderDetailZixunActivity a, ChoosePayTypeDialog dialog) { a.payTypeDialog = dialog; }
    public static void handlePayFailure(OrderDetailZixunActivity a, int resultCode) { a.handlePayResult(resultCode); }
    public static void notifyPayDismissed(OrderDetailZixunActivity a, int resultCode) { a.handlePayResult(resultCode); }
    public static void reloadOrder(OrderDetailZixunActivity a) { a.reloadWithLoading(); }
    public static void exitActivity(OrderDetailZixunActivity a) { a.finishActivity(); }
    public static void exitAfterCancel(OrderDetailZixunActivity a) { a.finishActivity(); }
    public static void exitAfterPay(OrderDetailZixunActivity a) { a.finishActivity(); }
    public static void exitAfterRefund(OrderDetailZixunActivity a) { a.finishActivity(); }
}

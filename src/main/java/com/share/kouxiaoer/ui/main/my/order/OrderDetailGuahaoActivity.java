/*
 * Shows one registration order, fetched by the order number passed in the intent, and runs its
 * cancel, pay and refund flows through the presenter, whose answers come back through the
 * view-interface callbacks. initData registers with the event bus and asks for the detail.
 * showOrderDetail then picks the visible buttons by order status and stores orderId, payType and
 * orderAmount, which the later pay and refund calls read. Paying is gated on clauseAgreed, and the
 * pay-type dialog is built once and then reused. Payment outcomes arrive either as presenter
 * callbacks or as a PayEvent and end in showPayStatus. The static accessors at the end let the
 * listener objects, each built with this activity, read and change that shared state.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.account.ClauseView;
import app.account.ErrorDialogCallback;
import app.account.PayOrderCallback2;
import app.account.PayOrderView;
import app.account.PayTypeCallback;
import app.account.PayTypeView;
import app.account.RefundView;

import app.order.detail.GuahaoActionListener;
import app.order.detail.GuahaoDeleteListener;
import app.order.detail.GuahaoClickSpan;
import app.order.detail.GuahaoConfirmListener;
import app.order.detail.GuahaoConfirmListener2;
import app.order.detail.GuahaoDelayedRunnable;
import app.order.detail.GuahaoDialogListener;
import app.order.detail.GuahaoDismissListener;
import app.order.detail.GuahaoH5PayListener;
import app.order.detail.GuahaoOrderView;
import app.order.detail.GuahaoPayListener;
import app.order.detail.GuahaoPayTypeListener;
import app.order.detail.GuahaoReviewListener;
import app.order.detail.GuahaoRefundListener;
import app.order.detail.GuahaoSecondClickSpan;
import app.order.detail.GuahaoStatusListener;
import app.order.detail.GuahaoWxPayListener;
import app.order.detail.GuahaoYesHandler;
import app.order.detail.GuahaoYesListener;
import app.order.detail.GuahaoYesListener2;
import app.order.detail.OrderDetailPresenter2;

import app.helper.DialogUtils;
import app.helper.ImageLoader;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import app.util.DateUtil;
import app.util.ObjectUtils;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import app.event.EventBusHelper;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailGaohao;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.entity.resp.main.my.RefundDeductionFeeGuahao;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂号-订单详情
 */
public class OrderDetailGuahaoActivity extends BaseActivity<OrderDetailPresenter2> implements GuahaoOrderView, PayTypeView, PayOrderView, ClauseView, RefundView, ErrorDialogCallback, PayTypeCallback, PayOrderCallback2 {

    @BindView(R.id.scrollView_root)       public MyScrollView  scrollView_root;  // 根视图
    @BindView(R.id.tv_order_info_and_patient_name)      public TextView      tv_order_info_and_patient_name;    // 订单信息-和患者姓名

    //---------------------------------------------------------------------------------------------------
    //                                          医生信息
    //---------------------------------------------------------------------------------------------------
    @BindView(R.id.iv_doctor_head)       public ImageView     iv_doctor_head;          // 医生头像
	@BindView(R.id.tv_patient)           public TextView      tv_patient;              // 就诊人
    @BindView(R.id.tv_doctor)            public TextView      tv_doctor;               // 医生
	@BindView(R.id.tv_hospital)          public TextView      tv_hospital;
	@BindView(R.id.tv_period)            public TextView      tv_period;               // 就诊时段
	@BindView(R.id.tv_sort)              public TextView      tv_sort;                 // 就诊序号
	@BindView(R.id.tv_original_price)    public TextView      tv_original_price;       // 原价
    /**
     * Filled with the original amount minus the order amount, not with the order amount itself;
     * see showOrderDetail.
     */
    @BindView(R.id.tv_present_price)     public TextView      tv_present_price;
	/**
	 * Made visible only for status 0 orders, and hidden again by a refund tap or by the closed
	 * statuses.
	 */
	@BindView(R.id.layout_reminder)      public LinearLayout  layout_reminder;
    @BindView(R.id.tv_reminder_content)  public TextView      tv_reminder_content;

    @BindView(R.id.tv_total)             public TextView      tv_total;                // 合计
    /**
     * Visible only for status 1 orders; what a tap does depends on payType.
     */
    @BindView(R.id.tv_refund)            public TextView      tv_refund;
    @BindView(R.id.tv_clause)            public TextView      tv_clause;               // 条款
    @BindView(R.id.layout_button)        public LinearLayout  layout_button;           // 按钮布局

    /* 底部按钮 */
    @BindView(R.id.btn_cancel)           public Button        btn_cancel;              // 取消订单
	@BindView(R.id.btn_pay)              public Button        btn_pay;                 // 去支付

    /**
     * Created on the first showPayTypes call and reused after that; it can also be replaced
     * through setPayTypeDialog.
     */
    public ChoosePayTypeDialog payTypeDialog = null;
    /**
     * Reset to false every time a pay-type list is shown; outside code reads and sets it through
     * the static accessors.
     */
    public boolean payTypeSelected = false;
    /**
     * Only affects the wording of the result dialog: "familyPay" selects the "use" wording instead
     * of the "pay" wording. It can be changed through setPayMethod.
     */
    public String payChannel = "aliPay";
    /**
     * Starts false, so checkClauseAgreed blocks paying until toggleClauseAgreed has flipped it.
     */
    public boolean clauseAgreed;   // 条款同意
    public String clauseText;      // 条款内容
    /**
     * Kept as the server's amount string; it feeds the total text, the pay button text and the
     * pay-type dialog.
     */
    public String orderAmount;
    /**
     * Set only for order statuses 0 and 1, otherwise it stays null; the refund request sends it.
     */
    public String orderId;
    /**
     * Defaults to 0 and is set only for status 1 orders; the refund tap branches on it.
     */
    public int payType;
    public String patientName;
    public String orderNo;
    /**
     * A result that comes back with this request code reloads the pay types.
     */
    public final int payRequestCode = 5;

    @Override
    public void initData() {
        // Paired with the isRegistered check in onDestroy, so the subscription lasts for the life
        // of the activity.
        EventBusHelper.getInstance().register(this);
        // Either extra may be null; patientName is only a fallback for when the detail has no
        // patient name.
        this.patientName = this.getIntent().getStringExtra("patientName");
        this.orderNo = this.getIntent().getStringExtra("orderNo");
        this.getTitleBar().setTitle(R.string.order_detail);  // 设置标题
        this.setTitleBarLine(false);
        // The result comes back through the view callbacks, such as showOrderDetail.
        this.getPresenter().loadOrderDetail(this, orderNo);
    }

    @Override
    public void initEvent() {
        // Without a LinkMovementMethod, the click spans set on tv_clause would not receive taps.
        this.tv_clause.setMovementMethod(LinkMovementMethod.getInstance());
        SpanText.SpanBuilder builder = SpanText.create(this, "我同意");
        // A click span is set after each text piece, so the two parts of the clause line get their
        // own handlers.
        builder.setClickSpan(new GuahaoSecondClickSpan(this));
        builder.append("《青禾堂预约挂号规定》");
        builder.setClickSpan(new GuahaoClickSpan(this));
        builder.into(this.tv_clause);
    }

    @OnClick({R.id.btn_cancel, R.id.tv_refund, R.id.btn_pay})
    public void onClick(View view) {
        // Briefly disables the tapped view, so a double tap cannot start the same flow twice.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_cancel:
                // 取消订单
                DialogUtils.showYesNoDialog(this, "提示", "取消后，将不在享受当前折扣，确定取消您的预订号吗？", "考虑一下", "确定", new GuahaoConfirmListener2(this));
                break;
            case R.id.tv_refund:
                // 申请退号
                switch (payType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        DialogUtils.showYesNoDialog(this, "提示", "你确定申请退号吗？", "考虑一下", "确定", new GuahaoReviewListener(this));
                        break;
                    case 5:
                        this.getPresenter().showPayType(this, this.orderNo);
                        break;
                }
                // Runs for every payType, so a refund tap always hides the reminder and the pay
                // button.
                this.layout_reminder.setVisibility(View.GONE);
                this.btn_pay.setVisibility(View.GONE);
                break;
            case R.id.btn_pay:
                // 点击支付
                if (this.checkClauseAgreed()) {
                    this.getPresenter().loadPayTypes(this);
                }
                break;
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        // The title bar's right text offers the same cancel prompt as btn_cancel, with its own
        // confirm listener.
        DialogUtils.showYesNoDialog(this, "提示", "取消后，将不在享受当前折扣，确定取消您的预订号吗？", "考虑一下", "确定", new GuahaoConfirmListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is left to the superclass.
        if (payRequestCode == requestCode) {
            this.getPresenter().loadPayTypes(this);
        }
    }

    /*------------------------------------支付结果---------------------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        String eventType = event.getEventType();
        switch (eventType) {
            // Only events of this type are handled and the rest are ignored. Status 0 shows a
            // loading dialog and runs a delayed task, while any other status goes to
            // showPayStatus, where -2 shows nothing and, for example, 3 shows the failure dialog.
            case "pay_from_order_detail_guahao":
                if (event.getPayStatus() == 0) {
                    this.finishAfterPay();
                } else {
                    this.handlePayStatus(event.getPayStatus());
                }
                break;
        }
    }

    @Override
    public void showPayOrder(boolean result, PayOrder order) {
        if (result) {
            // A missing order or an empty sign silently skips the Alipay call.
            if (order != null && !TextFormatUtils.isEmpty(order.getSign())) {
                AlipayPayHelper.pay(this, order.getSign(), new GuahaoDialogListener(this));
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void showPayOrderRefresh(boolean result, PayOrder order) {
        if (result) {
            // Same gate as showPayOrder, but the sign is handed to the WeChat pay helper.
            if (order != null && !TextFormatUtils.isEmpty(order.getSign())) {
                WxPayHelper.pay(this, order.getSign(), new GuahaoWxPayListener(this));
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void onPayCompleted() {
        handlePayStatus(0);
    }

    // 支付结果查询
    @Override
    public void showPayResult(OrderPayResult result) {
        if (result != null) {
            // States -8, -3, -2, -1 and 0 show the failure dialog with the server remark, and 1
            // shows success. Any other state shows nothing, while a null result shows a
            // wait-and-check message instead.
            switch (result.getState()) {
                case -8:
                case -3:
                case -2:
                case -1:
                case 0:
                    this.showPayStatus(-1, result.getRemark());
                    break;
                case 1:
                    this.handlePayStatus(0);
                    break;
            }
        } else {
            this.showErrorMsg("订单确认中，请5分钟后检查订单状态!", new GuahaoYesListener(this));
        }
    }

    /*------------------------------------其他回调---------------------------------------------*/
    // 显示条款
    @Override
    public void showClause(String result, String clauseText) {
        // The text is stored first, because confirmClause reads it from the field.
        this.clauseText = clauseText;
        this.confirmClause();
    }

    // 获取订单详情成功
    @Override
    public void showOrderDetail(OrderDetailGaohao orderDetail) {
        if (orderDetail != null) {
            // Everything optional is hidden first and each status then shows what it needs. For -9
            // to -1 all of it stays hidden, and for an unlisted status the reminder and pay button
            // keep their previous visibility.
            this.layout_button.setVisibility(View.GONE);
            this.tv_clause.setVisibility(View.GONE);
            this.tv_refund.setVisibility(View.GONE);
            switch (orderDetail.getOrderStatus()) {
                case 0:
                    this.orderId = orderDetail.getId();
                    this.tv_clause.setVisibility(View.VISIBLE);
                    this.btn_cancel.setVisibility(View.VISIBLE);
                    this.layout_reminder.setVisibility(View.VISIBLE);
                    this.btn_pay.setVisibility(View.VISIBLE);
                    this.layout_button.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    this.orderId = orderDetail.getId();
                    this.btn_cancel.setVisibility(View.GONE);
                    this.payType = orderDetail.getPayType();
                    this.tv_refund.setVisibility(View.VISIBLE);
                    this.layout_reminder.setVisibility(View.GONE);
                    this.btn_pay.setVisibility(View.GONE);
                    break;
                case -9:
                case -8:
                case -3:
                case -2:
                case -1:
                    this.layout_reminder.setVisibility(View.GONE);
                    this.btn_pay.setVisibility(View.GONE);
                    break;
            }
            // Falls back to the patient name from the intent when the server gives none.
            this.tv_patient.setText(TextFormatUtils.isEmpty(orderDetail.getPatientName()) ? this.patientName : orderDetail.getPatientName());
            this.tv_doctor.setText(orderDetail.getDoctorName());
            ImageLoader.loadImage(this, orderDetail.getDoctorPhoto(), this.iv_doctor_head);
            this.tv_hospital.setText(orderDetail.getOrgName());
            // Built as the visit date in Chinese month-day form plus showName, then a line break
            // and the start and end times joined by "-".
            this.tv_period.setText(DateUtil.formatMillis(DateUtil.parseMillis(orderDetail.getSeeDoctorTime(), DateUtil.dateFormat), DateUtil.chineseMonthDayFormat) +
                    orderDetail.getShowName() +
                    "\n" + DateUtil.formatMillis(DateUtil.parseMillis(orderDetail.getStartTime(), DateUtil.dateTimeFormat), DateUtil.timeFormat) + "-" +
                    DateUtil.formatMillis(DateUtil.parseMillis(orderDetail.getEndTime(), DateUtil.dateTimeFormat), DateUtil.timeFormat));
            this.tv_sort.setText(orderDetail.getQueueSeq());
            this.tv_original_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(orderDetail.getOriginAmount()));
            // Origin minus order amount, rounded half-down to two places; for example "50" and
            // "45.5" give "4.50", shown as "¥4.50". Both strings must be numeric, or the
            // BigDecimal constructor throws.
            this.tv_present_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(new BigDecimal(orderDetail.getOriginAmount()).
                    subtract(new BigDecimal(orderDetail.getOrderAmount())).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString()));
            this.orderAmount = orderDetail.getOrderAmount();
            this.tv_total.setText(String.format(getString(R.string.fmt_medical_total_3), TextFormatUtils.formatTwoDecimalString(this.orderAmount)));
            this.btn_pay.setText(String.format(getString(R.string.pay_money_wait), TextFormatUtils.formatTwoDecimalString(this.orderAmount)));
        }
        // Runs even for a null detail, so the page is always revealed and reset to the top.
        this.scrollView_root.setVisibility(View.VISIBLE);
        this.scrollView_root.scrollTo(0, 0);
    }

    @Override
    public void showRefundDeductionFee(RefundDeductionFeeGuahao refundDeductionFee) {
        if (refundDeductionFee != null) {
            // An unparseable or near-zero fee, such as "0.00", sends the refund request straight
            // away. A fee such as "2" first shows the raw string in a confirm dialog.
            float fee = TextFormatUtils.parseFloatSafe(refundDeductionFee.getSubtract());
            if (TextFormatUtils.isApproxEqualFloat(fee, 0f)) {
                // 手续费为0， 直接申请退号
                this.getPresenter().applyRefund(this, this.orderId);
            } else {
                // 不为0， 弹窗提示
                DialogUtils.showYesNoDialog(this, "提示", "申请退号将扣除手续费：" + refundDeductionFee.getSubtract() + "元，您确定要申请退号吗？", "考虑一下", "确定", new GuahaoStatusListener(this));
            }
        }
    }

    // 申请退号确认
    @Override
    public void confirmRefund() {
        DialogUtils.showYesNoDialog(this, "提示", "你确定申请退号吗？", "考虑一下", "确定", new GuahaoYesHandler(this));
    }

    // 申请退号成功
    @Override
    public void onApplyRefundSuccess() {
        // The result is set before the dialog, so the caller sees RESULT_OK however the dialog is
        // closed.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(OrderDetailGuahaoActivity.this, R.mipmap.tag_success, "申请退号成功!", new GuahaoRefundListener(this));
    }

    // 取消订单成功
    @Override
    public void onCancelOrderSuccess() {
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(OrderDetailGuahaoActivity.this, R.mipmap.tag_success, "订单取消成功!", new GuahaoDeleteListener(this));
    }

    /*------------------------------------异常回调---------------------------------------------*/
    @Override
    public void onRequestFailed(String result, String msg) {
        this.showErrorMsg(msg);
    }

    @Override
    public void showOrderError(String result, String msg) {
        this.showErrorMsg(msg, new GuahaoYesListener2(this));
    }

    @Override
    public void showPayStatusError(String result, String msg) {
        this.showErrorMsg(msg);
    }

    @Override
    public void showPayFailure(String result, String msg) {
        this.showErrorMsg(msg);
    }

    @Override
    public void showError(String result, String msg) {
        this.showErrorMsg(msg);
    }

    @Override
    public void onRefundConfirm(String result, String message) {
        // Shows the server's message with the same confirm handler that confirmRefund uses.
        DialogUtils.showYesNoDialog(this, "提示", message, "取消", "确定", new GuahaoYesHandler(this));
    }

    @Override
    public void onCheckError(String result, String msg) {
        this.showErrorMsg(msg);
    }

    @Override
    public void onDestroy() {
        // The check keeps unregister from running on an activity that was never registered.
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    public void onPayTypeSelected(PayType payType) {
        // Pay types that arrive before the first showPayTypes call have no dialog to go into and
        // are dropped.
        if (this.payTypeDialog != null) {
            this.payTypeDialog.addPayType(payType);
        }
    }

    // 显示支付方式
    @Override
    public void showPayTypes(List<PayType> payTypes) {
        this.payTypeSelected = false;
        // The dialog and its confirm, item and dismiss listeners are set up only once; later calls
        // just refresh the list and the amount.
        if (this.payTypeDialog == null) {
            this.payTypeDialog = new ChoosePayTypeDialog(this, R.style.MyDialogStyle);
            this.payTypeDialog.show();
            this.payTypeDialog.setConfirmListener(new GuahaoPayTypeListener(this));
            this.payTypeDialog.setItemListener(new GuahaoH5PayListener(this));
            this.payTypeDialog.setOnDismissListener(new GuahaoDismissListener(this));
        }
        this.payTypeDialog.showPayTypes(this.orderAmount, payTypes);
        // A family package pay type request follows every pay-type list.
        this.getPresenter().loadFamilyPayType(this, orderNo, true);
    }

    /**
     * 显示支付状态
     * @param status
     * @param remark
     */
    public final void showPayStatus(int status, String remark) {
        // Status 0 sets RESULT_OK and shows success, and -2 shows nothing. Every other status
        // shows the failure text plus the trimmed remark, for example status -1 with remark "x"
        // shows the failure wording followed by "x", and that dialog has no listener.
        switch (status) {
            case 0: // 支付成功
                setResult(RESULT_OK);
                DialogUtils.showYesDialog(OrderDetailGuahaoActivity.this, R.mipmap.tag_success,
                        !TextFormatUtils.isEmptyString(payChannel) && ObjectUtils.isEqual(payChannel, "familyPay") ? "使用成功！" : "支付成功！", new GuahaoPayListener(this));
                break;
            default: // 支付失败
                DialogUtils.showYesDialog(OrderDetailGuahaoActivity.this, R.mipmap.tag_fail,
                        (!TextFormatUtils.isEmptyString(payChannel) && ObjectUtils.isEqual(payChannel, "familyPay") ? "使用失败！" : "支付失败！") + TextFormatUtils.trimOrDefault(remark, ""), null);
                break;
            case -2:
                break;
        }
    }

    public final void handlePayStatus(int status) {
        // Passes no remark, so the failure text appears alone.
        this.showPayStatus(status, null);
    }

    public final void finishAfterPay() {
        setResult(RESULT_OK);
        this.showLoadingDialog();
        // Runs the delayed task 2000 ms later on the looper of the calling thread, which is the
        // main thread when called from onEvent.
        new Handler().postDelayed(new GuahaoDelayedRunnable(this), 2000);
    }

    public final void confirmClause() {
        // With empty clause text nothing happens. When the clause is already agreed, a call
        // unchecks it without showing the text; otherwise the text is shown with an accept button.
        if (!TextFormatUtils.isEmpty(this.clauseText)) {
            if (this.clauseAgreed) {
                this.toggleClauseAgreed();
            } else {
                this.showErrorMsg(this.clauseText, true, "我已阅读并同意", new GuahaoActionListener(this));
            }
        }
    }


    // 切换同意条款
    public final void toggleClauseAgreed() {
        // Keeps the checkbox icon, the pay button background and its enabled flag in step with the
        // flag.
        this.clauseAgreed = !this.clauseAgreed;
        if (this.clauseAgreed) {
            this.tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checkbox_common_s, 0, 0, 0);
            this.btn_pay.setBackgroundResource(R.drawable.common_btn_translucent_selector);
            this.btn_pay.setEnabled(true);
        } else {
            this.tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.checkbox_common_n, 0, 0, 0);
            this.btn_pay.setBackgroundResource(R.drawable.common_btn_translucent_n);
            this.btn_pay.setEnabled(false);
        }
    }

    // 检查同意条款
    public final boolean checkClauseAgreed() {
        if (!this.clauseAgreed) {
            this.showToast("请勾选《青禾堂预约挂号规定》");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_guahao;
    }

    @Override
    public Class<OrderDetailPresenter2> initPresenter() {
        return OrderDetailPresenter2.class;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    // Accessors for the split-out classes (app.order.detail).
    public static String getOrderId(OrderDetailGuahaoActivity a) { return a.orderId; }
    public static String getOrderNo(OrderDetailGuahaoActivity a) { return a.orderNo; }
    public static String getOrderNoOf(OrderDetailGuahaoActivity a) { return a.orderNo; }
    public static String getClauseText(OrderDetailGuahaoActivity a) { return a.clauseText; }
    public static void confirmClause(OrderDetailGuahaoActivity a) { a.confirmClause(); }
    public static void toggleClauseAgreed(OrderDetailGuahaoActivity a) { a.toggleClauseAgreed(); }
    public static String getPayMethod(OrderDetailGuahaoActivity a) { return a.payChannel; }
    public static void setPayMethod(OrderDetailGuahaoActivity a, String payChannel) { a.payChannel = payChannel; }
    public static boolean isPayTypeSelected(OrderDetailGuahaoActivity a) { return a.payTypeSelected; }
    public static void setPayTypeSelected(OrderDetailGuahaoActivity a, boolean v) { a.payTypeSelected = v; }
    public static void setPayTypeDialog(OrderDetailGuahaoActivity a, ChoosePayTypeDialog dialog) { a.payTypeDialog = dialog; }
    public static void handlePayStatus(OrderDetailGuahaoActivity a, int status) { a.handlePayStatus(status); }
    public static void finishAfterPay(OrderDetailGuahaoActivity a) { a.finishAfterPay(); }
    /**
     * Closes the page through BaseActivity's finishActivity.
     */
    public static void closeActivity(OrderDetailGuahaoActivity a) { a.finishActivity(); }
}

/*
 * Shows one pending appointment-registration order for a patient and drives paying for or
 * cancelling it. initData reads the patient number and asks the presenter for the order.
 * showTipGuahao fills the views and stores appointmentId, amount and orderNo, fetching the order
 * number separately when the item lacks one. Paying needs the clause box ticked: showPayTypes
 * opens a reused pay-type dialog and loads the order, and a signed order goes to AlipayPayHelper
 * from showPayOrder or to WxPayHelper from showPayOrderRefresh. Results come back through PayEvent
 * on the event bus, showPayResult or onPayCompleted, and end in showPayResultDialog.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.account.ClauseView;
import app.account.PayOrderCallback2;
import app.account.PayOrderView;
import app.account.PayTypeCallback;
import app.account.PayTypeView;
import app.account.RefundView;

import app.appointment2.TipCancelListener;
import app.appointment2.TipConfirmListener;
import app.appointment2.TipDialogListener;
import app.appointment2.TipGuahaoCancelListener;
import app.appointment2.TipGuahaoDetailPresenter;
import app.appointment2.TipGuahaoPayConfirmListener;
import app.appointment2.TipGuahaoUnbookListener;
import app.appointment2.TipGuahaoView;
import app.appointment2.TipBookListener;
import app.appointment2.TipLinkSpan;
import app.appointment2.TipLinkSpanSecond;
import app.appointment2.TipOrderListener;
import app.appointment2.TipPayCallback;
import app.appointment2.TipRefreshTask;
import app.appointment2.PayDialogDismissListener;
import app.appointment2.PayTypeSelectListener;
import app.appointment2.PayTypeWebListener;

import app.helper.DialogUtils;
import app.helper.ImageLoader;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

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
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import app.util.DateUtil;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ObjectUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * 挂号详情页
 */
public class TipGuahaoDetailActivity extends BaseActivity<TipGuahaoDetailPresenter> implements TipGuahaoView,
        PayTypeView, PayOrderView, ClauseView, RefundView, PayOrderCallback2, PayTypeCallback {
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_order_info_and_patient_name)
    public TextView tv_order_info_and_patient_name;
    @BindView(R.id.iv_doctor_head)
    public ImageView iv_doctor_head;
    @BindView(R.id.tv_patient)
    public TextView tv_patient;
    @BindView(R.id.tv_doctor)
    public TextView tv_doctor;
    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;
    @BindView(R.id.tv_period)
    public TextView tv_period;
    @BindView(R.id.tv_sort)
    public TextView tv_sort;
    @BindView(R.id.tv_original_price)
    public TextView tv_original_price;
    @BindView(R.id.tv_present_price)
    public TextView tv_present_price;
    @BindView(R.id.layout_reminder)
    public LinearLayout layout_reminder;
    @BindView(R.id.tv_reminder_content)
    public TextView tv_reminder_content;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_clause)
    public TextView tv_clause;
    @BindView(R.id.layout_button)
    public LinearLayout layout_button;
    @BindView(R.id.btn_cancel)
    public Button btn_cancel;
    @BindView(R.id.btn_pay)
    public Button btn_pay;

    /**
     * Created on the first showPayTypes call and reused afterwards. setPayTypeDialog lets outside
     * listeners replace or clear it, and onPayTypeSelected does nothing while it is null.
     */
    public ChoosePayTypeDialog payTypeDialog = null;
    /**
     * Cleared whenever pay types arrive; otherwise it is only read and written through
     * isPayInProgress and setPayInProgress.
     */
    public boolean payInProgress = false;
    /**
     * selectedPayType starts as "aliPay" and sets the result wording: only "familyPay" switches 支付
     * to 使用. errorMessage holds the clause text from showClause. amount is the payable sum shown
     * on the total, the pay button and the pay-type dialog.
     */
    public String selectedPayType = "aliPay", appointmentId, patientNo, orderNo, errorMessage, amount;
    public boolean agreedToClause;
    /**
     * Matched in onActivityResult; any result for this code, whatever its resultCode, triggers a
     * fresh pay request.
     */
    public final int payRequestCode = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity__tip_guahao_detail;
    }

    @Override
    public void initData() {
        // Registered before the load so PayEvent posts reach onEvent; onDestroy unregisters.
        EventBusHelper.getInstance().register(this);

        patientNo = getIntent().getStringExtra("patientNo");
        getTitleBar().setTitle(R.string.preference_order_detail);
        setTitleBarLine(false);
        getPresenter().loadTipGuahao(this, patientNo);
    }

    /**
     * Passing true hides the cancel button, reminder, clause line, pay button and button bar, and
     * false shows them all. showTipGuahao passes false once data arrives, and a successful payment
     * passes true.
     */
    public final void setButtonsVisible(boolean display) {
        if (display) {
            btn_cancel.setVisibility(View.GONE);
            layout_reminder.setVisibility(View.GONE);

            tv_clause.setVisibility(View.GONE);
            btn_pay.setVisibility(View.GONE);
            layout_button.setVisibility(View.GONE);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
            layout_reminder.setVisibility(View.VISIBLE);

            tv_clause.setVisibility(View.VISIBLE);
            btn_pay.setVisibility(View.VISIBLE);
            layout_button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
        // Without LinkMovementMethod the click spans below would not react to taps.
        tv_clause.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the clause line as two tappable segments: the agreement words use
        // TipLinkSpanSecond and the regulation title uses TipLinkSpan.
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "我同意");
        spanBuilder.setClickSpan(new TipLinkSpanSecond(this));
        spanBuilder.append("《示例诊所预约挂号规定》");
        spanBuilder.setClickSpan(new TipLinkSpan(this));
        spanBuilder.into(tv_clause);
    }

    @Override
    public Class<TipGuahaoDetailPresenter> initPresenter() {
        return TipGuahaoDetailPresenter.class;
    }

    @Override
    public void onRightTxtClick(View rightTv) {
        super.onRightTxtClick(rightTv);
        // Shows the same prompt as the cancel button, but a confirmation goes to TipBookListener
        // instead.
        DialogUtils.showYesNoDialog(this, "提示", "取消后，将不在享受当前折扣，确定取消您的预订号吗？", "考虑一下", "确定",
                new TipBookListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent) {
        // eventType must not be null, because a switch on a null String throws
        // NullPointerException. Event types other than the one below are ignored.
        String eventType = payEvent.getEventType();
        switch (eventType) {
            case "pay_from_tip_yuyue_detail":
                // A nonzero status is shown through the result dialog, where -2 shows nothing. A
                // zero status triggers the delayed reload instead of the success dialog.
                if (payEvent.getPayStatus() != 0) {
                    handlePayResult(payEvent.getPayStatus());
                } else {
                    reloadAfterPay();
                }

                break;
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_pay})
    public void onClick(View view) {
        // Disables the tapped button for a moment before the click is handled.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_cancel:
                DialogUtils.showYesNoDialog(this, "提示", "取消后，将不在享受当前折扣，确定取消您的预订号吗？", "考虑一下", "确定",
                        new TipGuahaoPayConfirmListener(this));
                break;

            case R.id.btn_pay:
                //勾选判断
                if (isClauseChecked()) {
                    getPresenter().requestPay(this);
                }
                break;
        }
    }

    /**
     * Shows a toast and returns false until toggleClauseAgreed has set agreedToClause; the flag
     * starts false.
     */
    public final boolean isClauseChecked() {
        if (!agreedToClause) {
            showToast("请勾选《示例诊所预约挂号规定》");
            return false;
        }
        return true;
    }

    /**
     * 签署协议
     */
    public final void toggleClauseAgreed() {
        // Each call flips the flag, so two calls restore the previous state. The check icon and
        // the pay button's background and enabled state follow the flag.
        agreedToClause = !agreedToClause;
        if (agreedToClause) {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clause_red_checked, 0, 0, 0);
            btn_pay.setBackgroundResource(R.drawable.selector_red_bg);
            btn_pay.setEnabled(true);
        } else {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clause_red_uncheck, 0, 0, 0);
            btn_pay.setBackgroundResource(R.drawable.shape_corner_button_dark_bg);
            btn_pay.setEnabled(false);
        }
    }

    /** 检测用户是否进行过签约 */
    public final void checkClauseAgreement() {
        // Does nothing until clause text has arrived. After that, a ticked box gets unticked, and
        // an unticked one opens a dialog with the text whose confirm button goes to
        // TipGuahaoCancelListener.
        if (!TextFormatUtils.isEmpty(errorMessage)) {
            if (agreedToClause) {
                toggleClauseAgreed();
            } else {
                showErrorMsg(errorMessage, true, "我已阅读并同意", new TipGuahaoCancelListener(this));
            }
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        // Pay types arriving ends any in-progress state.
        payInProgress = false;
        // The dialog and its three listeners are set up only once; later calls just refresh its
        // list.
        if (payTypeDialog == null) {
            payTypeDialog = new ChoosePayTypeDialog(this, R.style.bottom_dialog_no_transparent);
            payTypeDialog.show();
            payTypeDialog.setConfirmListener(new PayTypeSelectListener(this));
            payTypeDialog.setItemListener(new PayTypeWebListener(this));
            payTypeDialog.setOnDismissListener(new PayDialogDismissListener(this));
        }
        payTypeDialog.showPayTypes(amount, payTypes);
        // orderNo must already be set, either by showTipGuahao or by showStatus, before this load.
        getPresenter().loadPayOrder(this, orderNo, true);
    }

    public final void handlePayResult(int resultCode) {
        // Passes no remark, so a failure dialog shows only the bare failure text.
        showPayResultDialog(resultCode, null);
    }

    /** 支付完成后刷新 */
    public final void reloadAfterPay() {
        // Marks the result OK and shows a loading dialog, then runs TipRefreshTask 2000 ms later
        // on the calling thread's looper.
        setResult(RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new TipRefreshTask(this), 2000);
    }

    @Override
    public void showPayOrder(boolean success, PayOrder payOrder) {
        if (success) {
            // Nothing is launched when the order or its sign is missing or empty. The sign goes to
            // AlipayPayHelper, whose outcome reaches TipDialogListener.
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                AlipayPayHelper.pay(this, payOrder.getSign(), new TipDialogListener(this));
            }
        } else {
            handlePayResult(0);
        }
    }

    @Override
    public void showPayOrderRefresh(boolean success, PayOrder payOrder) {
        if (success) {
            // Makes the same checks as showPayOrder, but the sign goes to WxPayHelper and the
            // outcome to TipPayCallback.
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                WxPayHelper.pay(this, payOrder.getSign(), new TipPayCallback(this));
            }
        } else {
            handlePayResult(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (payRequestCode == requestCode) {
            getPresenter().requestPay(this);
        }
    }

    @Override
    public void showPayResult(OrderPayResult payResult) {
        // States -8, -3, -2, -1 and 0 all show the failure dialog with the server remark, state 1
        // counts as success, and any other state shows nothing. For example, state -3 with remark
        // X shows 支付失败！X.
        if (payResult != null) {
            switch (payResult.getState()) {
                case -8:
                case -3:
                case -2:
                    showPayResultDialog(-1, payResult.getRemark());
                    break;

                case -1:
                    showPayResultDialog(-1, payResult.getRemark());
                    break;

                case 0:
                    showPayResultDialog(-1, payResult.getRemark());
                    break;

                case 1:
                    handlePayResult(0);
                    break;
            }
        } else {
            // A null result is reported as still pending, not as failed.
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new TipCancelListener(this));
        }
    }

    public final void showPayResultDialog(int resultCode, String remark) {
        // Code 0 is success and -2 is silent. Every other code, including the -1 used by
        // showPayResult, shows failure.
        switch (resultCode) {
            case 0:
                // Hides the pay and cancel controls and marks the result OK before the success
                // dialog, whose confirm goes to TipOrderListener.
                setButtonsVisible(true);

                setResult(RESULT_OK);
                boolean isInsuranceOrder = !TextFormatUtils.isEmptyString(selectedPayType)
                        && ObjectUtils.isEqual(selectedPayType, "familyPay");
                DialogUtils.showYesDialog(this, R.drawable.ic_success, isInsuranceOrder ? "使用成功！" : "支付成功！",
                        new TipOrderListener(this));
                break;

            case -2:
                break;

            default:
                boolean isInsuranceOrder2 = !TextFormatUtils.isEmptyString(selectedPayType)
                        && ObjectUtils.isEqual(selectedPayType, "familyPay");
                String desc = isInsuranceOrder2 ? "使用失败！" : "支付失败！";
                // The remark, trimmed or replaced by an empty string, is appended to the failure
                // text. This dialog gets no listener.
                DialogUtils.showYesDialog(this, R.drawable.ic_failed, desc + TextFormatUtils.trimOrDefault(remark, ""), null);
                break;
        }
    }

    @Override
    public void showClause(String code, String content) {
        // Stores the clause content in errorMessage, the field checkClauseAgreement tests.
        errorMessage = content;
        checkClauseAgreement();
    }

    @Override
    public void showTipGuahao(TipGuahao item) {
        // A null item leaves all fields untouched but still reveals the scroll view.
        if (item != null) {
            appointmentId = item.getId();
            setButtonsVisible(false);

            tv_patient.setText(item.getPatientName());
            tv_doctor.setText(item.getDoctorName());
            ImageLoader.loadImage(this, item.getDoctorPhoto(), iv_doctor_head);
            tv_hospital.setText(item.getOrgName());

            // The period text joins the visit day in Chinese month-day form, the show name, a line
            // break, and the start and end times, each parsed from its own field.
            Date dateDay = DateUtil.parseDate(item.getSeeDoctorTime(), DateUtil.dateFormat);
            String strDay = DateUtil.formatDate(dateDay, DateUtil.chineseMonthDayFormat);
            Date startTime = DateUtil.parseDate(item.getStartTime(), DateUtil.dateTimeFormat);
            String strStartTime = DateUtil.formatDate(startTime, DateUtil.timeFormat);
            Date endTime = DateUtil.parseDate(item.getEndTime(), DateUtil.dateTimeFormat);
            String strEndTime = DateUtil.formatDate(endTime, DateUtil.timeFormat);
            tv_period.setText(strDay + item.getShowName() + "\n" + strStartTime + "-" + strEndTime);

            tv_sort.setText(item.getQueueSeq());
            tv_original_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(item.getOriginAmount()));
            // Shows origin minus amount, rounded half-down to two places: origin 50 and amount
            // 30.5 give 19.50.
            tv_present_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(new BigDecimal(item.getOriginAmount())
                    .subtract(new BigDecimal(item.getAmount())).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString()));

            // Kept for the pay-type dialog and used for the two labels below.
            amount = item.getAmount();
            tv_total.setText(String.format(getString(R.string.appointment__tip_order_detail__tip_payfor), TextFormatUtils.formatTwoDecimalString(amount)));
            btn_pay.setText(String.format(getString(R.string.appointment__tip_confirm_and_pay), TextFormatUtils.formatTwoDecimalString(amount)));

            // When the item has no order number, the presenter queries it by id, and showStatus
            // later stores it in orderNo.
            if (TextFormatUtils.isEmpty(item.getOrderNo())) {
                getPresenter().queryOrderNo(this, item.getId());
            } else {
                orderNo = item.getOrderNo();
            }
        }

        // Scrolls back to the top so a reload does not keep the old position.
        scrollView_root.setVisibility(View.VISIBLE);
        scrollView_root.scrollTo(0, 0);
    }

    @Override
    public void showOrderError(String code, String message) {
        showErrorMsg(message, new TipConfirmListener(this));
    }

    @Override
    public void showStatus(String data) {
        // Stores the given string as orderNo, which showPayTypes later uses to load the order.
        orderNo = data;
    }

    @Override
    public void showPayStatusError(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showPayFailure(String code, String message) {
        showErrorMsg(message);
    }

    public void showPayTypeError(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void onRequestFailed(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void onPayCompleted() {
        // Reports a finished payment as success code 0.
        handlePayResult(0);
    }

    @Override
    public void onPayTypeSelected(PayType payType) {
        if (payTypeDialog != null) {
            // Selections are ignored until the dialog exists.
            payTypeDialog.addPayType(payType);
        }
    }

    @Override
    public void onCancelOrderSuccess() {
        setResult(RESULT_OK);
        // Marks the result OK before the confirmation dialog, whose button goes to
        // TipGuahaoUnbookListener.
        DialogUtils.showYesDialog(this, R.drawable.ic_success, "订单取消成功!", new TipGuahaoUnbookListener(this));
    }

    @Override
    public void onApplyRefundSuccess() {

    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, matching the registration in initData.
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    // Accessors for the split-out classes (app.appointment2).
    public static void finishFromCallback(TipGuahaoDetailActivity a) { a.finishActivity(); }
    /**
     * All four finish variants call finishActivity. The remaining pass-throughs forward to
     * instance methods or read and write the public fields directly.
     */
    public static void finishFromCancel(TipGuahaoDetailActivity a) { a.finishActivity(); }
    public static void finishFromDialog(TipGuahaoDetailActivity a) { a.finishActivity(); }
    public static void finishFromTimer(TipGuahaoDetailActivity a) { a.finishActivity(); }
    public static void toggleClauseAgreed(TipGuahaoDetailActivity a) { a.toggleClauseAgreed(); }
    public static void checkClauseAgreementFor(TipGuahaoDetailActivity a) { a.checkClauseAgreement(); }
    public static void handlePayResultFor(TipGuahaoDetailActivity a, int resultCode) { a.handlePayResult(resultCode); }
    public static void reloadAfterPayFor(TipGuahaoDetailActivity a) { a.reloadAfterPay(); }
    public static String getAppointmentId(TipGuahaoDetailActivity a) { return a.appointmentId; }
    public static String getErrorMessage(TipGuahaoDetailActivity a) { return a.errorMessage; }
    public static String getOrderNo(TipGuahaoDetailActivity a) { return a.orderNo; }
    public static String getSelectedPayType(TipGuahaoDetailActivity a) { return a.selectedPayType; }
    /**
     * Changing the pay type here switches showPayResultDialog between the 支付 and 使用 wording.
     */
    public static void setSelectedPayType(TipGuahaoDetailActivity a, String payType) { a.selectedPayType = payType; }
    public static boolean isPayInProgress(TipGuahaoDetailActivity a) { return a.payInProgress; }
    public static void setPayInProgress(TipGuahaoDetailActivity a, boolean v) { a.payInProgress = v; }
    public static void setPayTypeDialog(TipGuahaoDetailActivity a, ChoosePayTypeDialog dialog) { a.payTypeDialog = dialog; }
}

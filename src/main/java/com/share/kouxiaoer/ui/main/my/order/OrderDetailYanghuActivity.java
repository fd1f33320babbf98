/*
 * Shows the detail of one order and drives its payment, refund, cancel and agreement flows.
 * initData reads patientName and orderNo from the intent and asks the presenter for the detail.
 * The presenter answers through the view callbacks, mainly showDetail, which fills the screen and
 * decides which buttons appear. Paying needs the agreement box ticked, then goes through
 * loadPayTypes, showPayTypes and showPayOrder or showPayOrderRefresh to the pay helpers. The
 * outcome comes back as a PayEvent on the main thread or through showPayResult. The fields
 * orderNo, orderAmount, payType, protocolContent and protocolAgreed are shared state that the
 * static accessors at the end expose to the listener classes.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.account.ClauseView;
import app.account.PayOrderView;
import app.account.PayTypeView;

import app.helper.DialogUtils;

import app.order.detail.YanghuActionListener;
import app.order.detail.YanghuClickSpan;
import app.order.detail.YanghuConfirmListener;
import app.order.detail.YanghuDetailView;
import app.order.detail.YanghuEmptyListener;
import app.order.detail.YanghuFinishRunnable;
import app.order.detail.YanghuLinkSpan;
import app.order.detail.YanghuOrderPresenter;
import app.order.detail.YanghuPayListener;
import app.order.detail.YanghuPayTypeListener;
import app.order.detail.YanghuRefundListener;
import app.order.detail.YanghuRefundListener2;
import app.order.detail.YanghuWxPayListener;
import app.order.detail.YanghuYesListener;
import app.order.detail.YanghuYesListener2;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.util.ClipboardUtil;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailYanghu;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * Implements four view interfaces, so presenter callbacks for the detail, pay types, pay orders
 * and clauses all arrive on this one activity.
 */
public class OrderDetailYanghuActivity extends BaseActivity<YanghuOrderPresenter> implements YanghuDetailView, PayTypeView, PayOrderView, ClauseView {
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_order_info_and_patient_name)
    public TextView tv_order_info_and_patient_name;

    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;
    @BindView(R.id.tv_status)
    public TextView tv_status;

    @BindView(R.id.tv_project_name)
    public TextView tv_project_name;
    @BindView(R.id.tv_order_old_price)
    public TextView tv_order_old_price;
    @BindView(R.id.tv_taocan_number)
    public TextView tv_taocan_number;
    @BindView(R.id.tv_complete_number)
    public TextView tv_complete_number;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_total)
    public TextView tv_total;

    @BindView(R.id.tv_refund)
    public TextView tv_refund;

    @BindView(R.id.btn_pay)
    public Button btn_pay;

    /**
     * 协议
     */
    @BindView(R.id.tv_product_clause)
    public TextView tv_product_clause;

    /**
     * Used only as a fallback label when the loaded order has an empty patient name.
     */
    public String patientName;
    public String orderNo;
    /**
     * Set by showDetail and passed to the pay-type dialog; it stays null until a detail has been
     * shown.
     */
    public String orderAmount;

    /**
     * Filled only by showClause for code "tzbyfw"; while it is empty, checkProtocolAgreement
     * returns without doing anything.
     */
    public String protocolContent;
    public boolean protocolAgreed = false;
    /**
     * Assigned only when the order status is 1 and getStatus() is 200; otherwise it keeps its
     * default 0.
     */
    public int payType;

    /**
     * @return 布局文件的id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_yanghu;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    @Override
    public Class<YanghuOrderPresenter> initPresenter() {
        return YanghuOrderPresenter.class;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Registration happens before the detail loads so pay events can be received; onDestroy
        // undoes it.
        EventBusHelper.getInstance().register(this);

        patientName = getIntent().getStringExtra("patientName");
        orderNo = getIntent().getStringExtra("orderNo");

        getTitleBar().setTitle(R.string.title_order_detail_yanghu);
        setTitleBarLine(false);

        // The reply comes back through showDetail on success or showOrderError on failure.
        getPresenter().loadOrderDetail(this, orderNo);
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        // LinkMovementMethod is required for the click spans below to receive taps.
        tv_product_clause.setMovementMethod(LinkMovementMethod.getInstance());
        // The clause text is built from two pieces, each followed by its own click span, then
        // written into tv_product_clause.
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "我同意");
        spanBuilder.setClickSpan(new YanghuClickSpan(this));
        spanBuilder.append("《育儿保健协议》");
        spanBuilder.setClickSpan(new YanghuLinkSpan(this));
        spanBuilder.into(tv_product_clause);
    }

    @OnClick({R.id.tv_refund, R.id.btn_pay})
    public void onClick(View view) {
        // Briefly disables the tapped view so a quick double tap does not open two dialogs or
        // start two payments.
        ViewClickGuard.disableTemporarily(view);

        switch (view.getId()) {
            case R.id.tv_refund:
                // Only pay types 0 to 3 lead to the confirm dialog; for example, payType 4 makes
                // the tap do nothing. Because payType defaults to 0, an order whose pay type was
                // never read also passes.
                if (payType == 0 || payType == 1 || payType == 2 || payType == 3) {
                    DialogUtils.showYesNoDialog(this, "提示", "你确定申请退款吗？", "考虑一下", "确定", new YanghuConfirmListener(this));
                }
                break;
            case R.id.btn_pay:
                // When the box is unticked, isProtocolAgreed shows a toast and the pay-type
                // request is skipped.
                if (isProtocolAgreed()) {
                    getPresenter().loadPayTypes(OrderDetailYanghuActivity.this);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only events of type "pay_from_order_detail_yanghu" are handled. Status 0 means the
        // result must still be awaited; any other status goes straight to the result dialog.
        switch (event.getEventType()) {
            case "pay_from_order_detail_yanghu":
                if (event.getPayStatus() != 0) {
                    handlePayStatus(event.getPayStatus());
                } else {
                    waitForPayResult();
                }
                break;
        }
    }

    public final void handlePayStatus(int payStatus) {
        showPayResultDialog(payStatus, null);
    }

    /**
     * Status 0 sets RESULT_OK and shows the success dialog, and -2 shows nothing. Any other value
     * shows the failure dialog with msg appended, or "" when msg is null.
     */
    public final void showPayResultDialog(int payStatus, String msg) {
        if (payStatus == 0) {
            setResult(RESULT_OK);
            DialogUtils.showYesDialog(OrderDetailYanghuActivity.this, R.mipmap.img_dialog_success, "支付成功！", new YanghuPayListener(this));
        } else if (payStatus != -2) {
            DialogUtils.showYesDialog(OrderDetailYanghuActivity.this, R.mipmap.img_dialog_fail, "支付失败！" + TextFormatUtils.trimOrDefault(msg, ""), null);
        }
    }

    /**
     * RESULT_OK is set before waiting, so the caller sees a result even though the outcome is
     * unconfirmed. YanghuFinishRunnable runs 2000 ms after the loading dialog appears.
     */
    public final void waitForPayResult() {
        setResult(RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new YanghuFinishRunnable(this), 2000);
    }

    @OnLongClick(R.id.tv_order_no)
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_no:
                // Copies the orderNo from the intent, not the formatted label text. Returning
                // false leaves the long click unconsumed.
                ClipboardUtil.copyText(this, orderNo);
                showToast("订单号已复制到剪贴板");
                return false;
        }
        return false;
    }

    @Override
    public void onRightTxtClick(View v) {
        super.onRightTxtClick(v);
        // The right title text asks for confirmation before cancelling; YanghuEmptyListener
        // receives the choice.
        DialogUtils.showYesNoDialog(OrderDetailYanghuActivity.this, "提示", "确定取消您的养护订单吗？", "考虑一下", "确定", new YanghuEmptyListener(this));
    }

    /**
     * 点击是否同意协议
     */
    public final void checkProtocolAgreement() {
        // Nothing happens until the clause text has arrived through showClause.
        if (TextFormatUtils.isEmpty(protocolContent)) {
            return;
        }
        // When already ticked, a tap unticks the box without showing the clause again; otherwise
        // the clause is shown with an agree button handled by YanghuYesListener2.
        if (protocolAgreed) {
            toggleProtocolAgreed();
            return;
        }
        showErrorMsg(protocolContent, true, "我已阅读并同意", new YanghuYesListener2(this));
    }

    /**
     * 点击协议勾选框
     */
    public final void toggleProtocolAgreed() {
        // The flag is flipped first and the icon then follows its new value, so the two can only
        // change together.
        protocolAgreed = !protocolAgreed;
        if (protocolAgreed) {
            tv_product_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_yaoqiu_select, 0, 0, 0);
        } else {
            tv_product_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_yaoqiu_unselect, 0, 0, 0);
        }
    }

    /**
     * 判断是否已经同意协议
     */
    public final boolean isProtocolAgreed() {
        if (!protocolAgreed) {
            showToast("请勾选《育儿保健协议》");
            return false;
        }
        return true;
    }

    /**
     * 订单查询失败
     *
     * @param errorCode: 错误码
     * @param errorMsg:  错误消息
     */
    @Override
    public void showOrderError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg, new YanghuActionListener(this));
    }

    /**
     * 显示订单
     *
     * @param order: 订单数据
     */
    @Override
    public void showDetail(OrderDetailYanghu order) {
        if (order != null) {
            // Falls back to the intent's patientName when the order carries an empty name.
            tv_order_info_and_patient_name.setText(String.format(getString(R.string.order_info_and_patient_name), TextFormatUtils.isEmpty(order.getPatientName()) ? patientName : order.getPatientName()));
            tv_order_no.setText(String.format(getString(R.string.order_no_colon), order.getOrderNo()));

            // The clause and the refund link start hidden on every call. Only status 0 reveals the
            // clause and only a paid order with status 200 reveals the refund link. An unknown
            // status leaves btn_pay unchanged and the status text empty.
            tv_product_clause.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);

            String status = "";
            switch (order.getOrderStatus()) {
                case 0:
                    status = "未支付";
                    tv_product_clause.setVisibility(View.VISIBLE);
                    btn_pay.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    status = "支付失败";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case -3:
                    status = "已取消";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case 1:
                    status = "已支付";
                    btn_pay.setVisibility(View.GONE);
                    // For example, orderStatus 1 with status 200 shows the refund link and records
                    // payType for the refund check in onClick.
                    if (order.getStatus() == 200) {
                        payType = order.getPayType();

                        tv_refund.setVisibility(View.VISIBLE);
                    }
                    break;
                case -8:
                    status = "退费中";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case -9:
                    status = "已退费";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case -2:
                    status = "订单被删除";
                    btn_pay.setVisibility(View.GONE);
                    break;
            }
            tv_status.setText(String.format(getString(R.string.order_status_colon), status));

            tv_project_name.setText(String.format(getString(R.string.order_yanghu_product_name), order.getProjectName()));
            tv_order_old_price.setText(String.format(getString(R.string.order_original_price), "¥" + TextFormatUtils.formatTwoDecimalString(order.getOriginAmount())));
            tv_taocan_number.setText(String.format(getString(R.string.order_taocan_number), order.getCount()));
            tv_complete_number.setText(String.format(getString(R.string.order_complete_number), order.getCompleteCount()));
            tv_end_time.setText(String.format(getString(R.string.order_end_time), order.getExpireTime()));

            // Stored so the pay-type dialog can show the same amount as the total and the pay
            // button.
            orderAmount = order.getOrderAmount();
            tv_total.setText(String.format(getString(R.string.order_total), TextFormatUtils.formatTwoDecimalString(orderAmount)));
            btn_pay.setText(String.format(getString(R.string.pay_money), TextFormatUtils.formatTwoDecimalString(orderAmount)));
        }

        // Runs even when order is null, so the page becomes visible, scrolled to the top, either
        // way.
        scrollView_root.setVisibility(View.VISIBLE);
        scrollView_root.scrollTo(0, 0);
    }

    /**
     * 显示订单错误提示
     *
     * @param errorCode: 错误码
     * @param errorMsg:  错误消息
     */
    @Override
    public void showPayStatusError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    /**
     * 显示支付结果
     *
     * @param result: 基础数据
     */
    @Override
    public void showPayResult(OrderPayResult result) {
        if (result != null) {
            // State 1 counts as success. States -8, -3, -2, -1 and 0 are shown as failure (-1)
            // with the remark, so they never hit the silent -2 branch. Any other state shows
            // nothing.
            switch (result.getState()) {
                case 1:
                    handlePayStatus(0);
                    break;
                case -8:
                case -3:
                case -2:
                case -1:
                case 0:
                    showPayResultDialog(-1, result.getRemark());
                    break;
            }
        } else {
            // A null result is reported as still being confirmed rather than as a failure.
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new YanghuYesListener(this));
        }
    }


    /**
     * 显示支付方式
     *
     * @param payTypes: 支付方式列表
     */
    @Override
    public void showPayTypes(List<PayType> payTypes) {
        DialogUtils.showChoosePayTypeDialog(this, orderAmount, payTypes, new YanghuPayTypeListener(this));
    }

    /**
     * 显示支付订单错误提示
     *
     * @param errorCode: 错误码
     * @param errorMsg:  错误消息
     */
    @Override
    public void showPayFailure(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    /**
     * 显示支付订单
     *
     * @param payOrder: 添加订单数据
     */
    @Override
    public void showPayOrder(boolean controlled, PayOrder payOrder) {
        if (controlled) {
            // With controlled set, a non-empty sign is needed, and without one nothing is shown.
            // With it unset, the order is treated as paid at once.
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                AlipayPayHelper.pay(this, payOrder.getSign(), new YanghuRefundListener(this));
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void showPayOrderRefresh(boolean controlled, PayOrder payOrder) {
        if (controlled) {
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                // Same decision as showPayOrder, but the sign goes to WxPayHelper with
                // YanghuWxPayListener.
                WxPayHelper.pay(this, payOrder.getSign(), new YanghuWxPayListener(this));
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void onDone() {
        // RESULT_OK is set before the dialog so the caller refreshes even if the user leaves
        // without tapping it.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, R.mipmap.img_dialog_success, "申请退款成功!", new YanghuRefundListener2(this));
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showClause(String code, String msg) {
        // Clause replies with any other code are ignored. A match stores the text and re-runs the
        // agreement check, which now shows the clause.
        if (code.equals("tzbyfw")) {
            protocolContent = msg;
            checkProtocolAgreement();
        }
    }

    /**
     * 页面销毁时调用
     */
    @Override
    public void onDestroy() {
        // 销毁之前取消EventBus订阅
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        // Unregistration is checked first because initData's register may not have run before the
        // activity is destroyed.
        super.onDestroy();
    }

    // Accessors for the split-out classes (app.order.detail).
    public static String getOrderNo(OrderDetailYanghuActivity a) { return a.orderNo; }
    /**
     * Static bridges that let the listener classes read state and call the activity's methods.
     */
    public static String getProtocolContent(OrderDetailYanghuActivity a) { return a.protocolContent; }
    public static void checkProtocolAgreementOf(OrderDetailYanghuActivity a) { a.checkProtocolAgreement(); }
    public static void toggleProtocolAgreedOf(OrderDetailYanghuActivity a) { a.toggleProtocolAgreed(); }
    public static void setPayStatus(OrderDetailYanghuActivity a, int payStatus) { a.handlePayStatus(payStatus); }
    public static void waitForPayResultOf(OrderDetailYanghuActivity a) { a.waitForPayResult(); }
    /**
     * closeActivity and closeActivityOnResult both just call finishActivity.
     */
    public static void closeActivity(OrderDetailYanghuActivity a) { a.finishActivity(); }
    public static void closeActivityOnResult(OrderDetailYanghuActivity a) { a.finishActivity(); }
}

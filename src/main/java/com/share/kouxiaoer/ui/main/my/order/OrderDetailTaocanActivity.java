/*
 * Shows one package order's details, lets the user accept a purchase clause and pay while the
 * order is unpaid, and reports the payment outcome. initData registers with the event bus, reads
 * the intent extras and asks the presenter for the order. The presenter's callbacks into the view
 * interfaces then fill the screen (showTaocan), the clause text (showClause), the pay types and
 * the pay orders. The fields agreed, agreementKey, agreementContent and orderAmount are set by
 * those callbacks and read when the clause or pay button is used, so payment depends on showTaocan
 * having run first. Payment outcomes arrive through showPayResult, the PayEvent subscriber and the
 * pay helpers' listeners, and they end in showPayResultDialog or waitForPayResult.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.account.ClauseView;
import app.account.PayOrderView;
import app.account.PayTypeView;

import app.order.detail.TaocanAltLinkSpan;
import app.order.detail.TaocanCancelTask;
import app.order.detail.TaocanCloseConfirm;
import app.order.detail.TaocanConfirmListener;
import app.order.detail.TaocanConfirmYesListener;
import app.order.detail.TaocanDeleteConfirm;
import app.order.detail.TaocanDoctorLinkSpan;
import app.order.detail.TaocanPayFromListener;
import app.order.detail.TaocanPayResultListener;
import app.order.detail.TaocanPayTypeListener;
import app.order.detail.TaocanPresenter;
import app.order.detail.TaocanRefreshConfirm;
import app.order.detail.TaocanView;

import app.helper.DialogUtils;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.order.OrderDetailTaocanContentAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailTaocan;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailTaocanContent;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

import java.util.ArrayList;
import java.util.List;

import app.util.ClipboardUtil;
import app.util.DateUtil;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class OrderDetailTaocanActivity extends BaseActivity<TaocanPresenter> implements TaocanView, PayTypeView, PayOrderView, ClauseView {
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_order_info_and_patient_name)
    public TextView tv_order_info_and_patient_name;
    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.layout_patient_info)
    public LinearLayout layout_patient_info;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_taocan_name)
    public TextView tv_taocan_name;
    @BindView(R.id.tv_expire_time)
    public TextView tv_expire_time;
    @BindView(R.id.tv_explain)
    public TextView tv_explain;
    @BindView(R.id.lv_taocan_content)
    public NotScrollListView lv_taocan_content;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;
    @BindView(R.id.btn_pay)
    public Button btn_pay;
    @BindView(R.id.tv_clause)
    public TextView tv_clause;
    /**
     * Same list instance the adapter was built with in initContentList, so showTaocan edits it in
     * place and must call notifyDataSetChanged afterwards; null until initContentList runs.
     */
    public List<OrderDetailTaocanContent> contentList;
    public OrderDetailTaocanContentAdapter contentAdapter;
    //传递的参数
    public String patientName, orderNo;
    //获取到的参数
    public String orderAmount, agreementKey, agreementContent;
    /**
     * Starts false on every launch; only toggleAgreed flips it, and checkAgreed reads it to gate
     * the pay button, so pay types are requested only after the clause is accepted.
     */
    public boolean agreed = false;

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        // orderAmount is whatever the last showTaocan stored, so the dialog shows the amount of
        // the loaded order; it is still null if the order has not loaded.
        DialogUtils.showChoosePayTypeDialog(this, orderAmount, payTypes, new TaocanPayTypeListener(this));
    }

    @Override
    public void showPayOrder(boolean isOK, PayOrder payOrder) {
        // Only an OK result with a non-null order carrying a non-empty sign starts
        // AlipayPayHelper; an OK result without them shows nothing, and a not-OK result is routed
        // to handlePayStatus(0).
        if (isOK) {
            if (payOrder != null) {
                if (!TextFormatUtils.isEmpty(payOrder.getSign())) {
                    AlipayPayHelper.pay(this, payOrder.getSign(), new TaocanPayResultListener(this));
                }
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void showPayOrderRefresh(boolean isOK, PayOrder payOrder) {
        // Same gating as showPayOrder, but the sign goes to WxPayHelper with a
        // TaocanPayFromListener instead.
        if (isOK) {
            if (payOrder != null) {
                if (!TextFormatUtils.isEmpty(payOrder.getSign())) {
                    WxPayHelper.pay(this, payOrder.getSign(), new TaocanPayFromListener(this));
                }
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void showPayResult(OrderPayResult payResult) {
        if (payResult != null) {
            // State 1 goes to handlePayStatus(0); -1, -8, -3, -2 and 0 all show the failure dialog
            // because -1 is passed as the code, with the server remark appended; any other state
            // shows nothing. Example: state -3 with remark "x" gives a failure dialog whose text
            // ends in "x".
            switch (payResult.getState()) {
                case 1:
                    handlePayStatus(0);
                    break;
                case -1:
                    showPayResultDialog(-1, payResult.getRemark());
                    break;
                case -8:
                case -3:
                case -2:
                case 0:
                    showPayResultDialog(-1, payResult.getRemark());
                    break;
            }
        } else {
            // A null result leaves the outcome unknown, so the user gets an error message whose
            // confirm is wired to TaocanDeleteConfirm.
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new TaocanDeleteConfirm(this));
        }
    }

    @Override
    public void showPayFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showPayStatusError(String code, String msg) {
        showErrorMsg(msg);
    }

    public final void initContentList() {
        // Must run before the presenter's first showTaocan, which clears and refills this list
        // through contentAdapter.
        contentList = new ArrayList<>();
        contentAdapter = new OrderDetailTaocanContentAdapter(OrderDetailTaocanActivity.this, contentList);
        lv_taocan_content.setAdapter(contentAdapter);
    }

    @Override
    public void showClause(String type, String content) {
        // type must be non-null; a clause whose type differs from the key chosen in showTaocan, or
        // any clause arriving before showTaocan sets the key, is ignored.
        if (type.equals(agreementKey)) {
            this.agreementContent = content;
            ensureAgreed();
        }
    }

    public final void showClauseDialog(String type_des) {
        // LinkMovementMethod is what lets the click spans below receive touches; without it the
        // text renders but the links do not respond.
        tv_clause.setMovementMethod(LinkMovementMethod.getInstance());
        String keyword = "《" + type_des + "购买协议》";
        // Builds two clickable segments: the leading phrase gets TaocanAltLinkSpan and the
        // appended bracketed title gets TaocanDoctorLinkSpan. Example: type_des "家庭包" yields the
        // keyword "《家庭包购买协议》".
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "我同意")
                .setClickSpan(new TaocanAltLinkSpan(this))
                .append(keyword)
                .setClickSpan(new TaocanDoctorLinkSpan((this)));
        spanBuilder.into(tv_clause);
    }

    public final void ensureAgreed() {
        // Without loaded clause text there is nothing to show, so this is a no-op until showClause
        // has stored content.
        if (TextFormatUtils.isEmpty(agreementContent)) {
            return;
        }
        // An agreed state is simply cleared; only the move from unagreed to agreed goes through a
        // dialog showing the clause text, with TaocanConfirmYesListener on its confirm button.
        if (agreed) {
            toggleAgreed();
        } else {
            showErrorMsg(agreementContent, true, "我已阅读并同意", new TaocanConfirmYesListener(this));
        }
    }

    public final void toggleAgreed() {
        // The left compound drawable is set from the new flag, so the radio image always matches
        // agreed.
        agreed = !agreed;
        if (agreed) {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.radio_selected, 0, 0, 0);
        } else {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.radio_unselected, 0, 0, 0);
        }
    }

    /**
     * Returns false and shows a toast when the clause is not accepted; onClick requests pay types
     * only on true.
     */
    public final boolean checkAgreed() {
        if (!agreed) {
            showToast("请勾选《套餐购买协议》");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_taocan;
    }

    @Override
    public void initData() {
        // Registered before anything else so PayEvents are received for the activity's lifetime;
        // onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
        patientName = getIntent().getStringExtra("patientName");
        orderNo = getIntent().getStringExtra("orderNo");
        getTitleBar().setTitle(R.string.act_title_order_detail_taocan);
        setTitleBarLine(false);
        // The list and adapter are created before the load request so showTaocan has them to fill.
        initContentList();
        // Reads the orderNo extra again rather than the field; both hold the same value.
        getPresenter().loadPackageByOrderNo(this, getIntent().getStringExtra("orderNo"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<TaocanPresenter> initPresenter() {
        return TaocanPresenter.class;
    }

    @OnClick({R.id.btn_pay})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.btn_pay:
                // The chosen pay type comes back through TaocanPayTypeListener once showPayTypes
                // opens the dialog.
                if (checkAgreed()) {
                    getPresenter().loadPayTypes(this);
                }
                break;
        }
    }

    @OnLongClick({R.id.tv_order_no})
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_no:
                // Copies the orderNo extra, not the formatted text shown in tv_order_no, so the
                // clipboard gets the bare number.
                ClipboardUtil.copyText(this, orderNo);
                showToast("订单号已复制到剪贴板");
                break;
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        // super runs first; the cancel itself is left to TaocanConfirmListener on the dialog's
        // confirm button.
        DialogUtils.showYesNoDialog(this, "提示", "确定取消您的套餐订单吗？",
                "考虑一下", "确定", new TaocanConfirmListener(this));
    }

    @Override
    public void showTaocan(OrderDetailTaocan content) {
        if (content != null) {
            // The server key is kept only for ticket types 2, 3 and 4; every other type, including
            // 1, takes the default branch, which replaces the key with "setmeal". Java matches
            // default only when no case does, despite its position. Example: ticket type 5 gives
            // key "setmeal" and label "套餐".
            agreementKey = content.getAgreementKey();
            switch (content.getTicketType()) {
                default:
                    agreementKey = "setmeal";
                    showClauseDialog("套餐");
                    break;
                case 2:
                    showClauseDialog("普通套餐优惠活动");
                    break;
                case 3:
                    showClauseDialog("家庭包");
                    break;
                case 4:
                    showClauseDialog("理疗月卡");
                    break;
            }
            String patientNo = content.getPatientNo();
            // The header falls back to the patientName extra when the server name is empty;
            // tv_name below uses the server name without that fallback.
            String patientName = TextFormatUtils.isEmpty(content.getPatientName()) ? this.patientName : content.getPatientName();
            // An empty patient number hides the whole patient block and uses a plain header.
            if (TextFormatUtils.isEmpty(patientNo)) {
                tv_order_info_and_patient_name.setText("订单信息");
                layout_patient_info.setVisibility(View.GONE);
            } else {
                tv_order_info_and_patient_name.setText(String.format(getString(R.string.txt_order_detail_order_info), patientName));
                tv_name.setText(String.format(getString(R.string.txt_order_detail_patient_name), content.getPatientName()));
                tv_age.setText(String.format(getString(R.string.txt_order_detail_patient_age), content.getAge()));
                String sex = "";
                // Sex codes "1" and "2" map to the two labels; any other value, including null,
                // prints an empty label.
                if ("1".equals(content.getSex())) {
                    sex = "男";
                } else if ("2".equals(content.getSex())) {
                    sex = "女";
                }
                tv_sex.setText(String.format(getString(R.string.txt_order_detail_parient_sex), sex));
                layout_patient_info.setVisibility(View.VISIBLE);
            }
            tv_order_no.setText(String.format(getString(R.string.txt_order_detail_order_no), content.getOrderNo()));
            //订单的状态
            String orderStatus = "";
            // Hidden by default and shown again only for status 0, the one status that also shows
            // the pay button.
            tv_clause.setVisibility(View.GONE);
            // True only for statuses 1, -8 and -9; it reaches the adapter before the rows are
            // replaced.
            boolean showNumber = false;
            switch (content.getOrderStatus()) {
                case 1://已支付
                    orderStatus = "已支付";
                    btn_pay.setVisibility(View.GONE);
                    showNumber = true;
                    break;
                case -8://退费中
                    orderStatus = "退费中";
                    btn_pay.setVisibility(View.GONE);
                    showNumber = true;
                    break;
                case -9://已退费
                    orderStatus = "已退费";
                    btn_pay.setVisibility(View.GONE);
                    showNumber = true;
                    break;
                case -2://订单被删除
                    orderStatus = "订单被删除";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case -3://已取消
                    orderStatus = "已取消";
                    btn_pay.setVisibility(View.GONE);
                    break;
                case 0://未支付
                    tv_clause.setVisibility(View.VISIBLE);

                    orderStatus = "未支付";
                    btn_pay.setVisibility(View.VISIBLE);
                    break;
                case -1://支付失败
                    orderStatus = "支付失败";
                    btn_pay.setVisibility(View.GONE);
                    break;
            }
            // An unlisted status arrives here with an empty label and with btn_pay's visibility
            // left as it was.
            tv_status.setText(String.format(getString(R.string.txt_order_detail_order_status), orderStatus));
            tv_explain.setText(content.getDesc());
            tv_taocan_name.setText(String.format(getString(R.string.txt_order_detail_taocan_name), content.getPackageName()));
            // If either time is missing, the range is blank. Otherwise both times are parsed with
            // dateTimeFormat and printed with dateFormat. The template receives only the start
            // date, and "~" plus the end date are appended after the formatted string.
            if (TextFormatUtils.isEmptyString(content.getCreateTime()) || TextFormatUtils.isEmptyString(content.getExpireTime())) {
                tv_expire_time.setText(String.format(getString(R.string.txt_taocan_detail_expire_time), ""));
            } else {
                tv_expire_time.setText(String.format(getString(R.string.txt_taocan_detail_expire_time),
                        DateUtil.formatDate(DateUtil.parseDate(content.getCreateTime(), DateUtil.dateTimeFormat), DateUtil.dateFormat)) +
                                "~" +
                                DateUtil.formatDate(DateUtil.parseDate(content.getExpireTime(), DateUtil.dateTimeFormat), DateUtil.dateFormat));
            }
            // Stored for showPayTypes; the total and the pay button both show it through
            // formatTwoDecimalString.
            orderAmount = content.getOrderAmount();
            tv_total.setText(String.format(getString(R.string.txt_taocan_detail_total_amount), TextFormatUtils.formatTwoDecimalString(orderAmount)));
            btn_pay.setText(String.format(getString(R.string.txt_order_detail_begin_to_pay), TextFormatUtils.formatTwoDecimalString(orderAmount)));
            // Cleared before the null check, so a response without items empties the list;
            // showNumber reaches the adapter only when items are present.
            contentList.clear();
            if (content.getOrdersItems() != null) {
                contentAdapter.setShowNumber(showNumber);
                contentList.addAll(content.getOrdersItems());
            }
            contentAdapter.notifyDataSetChanged();
        }
        // These run even for a null response, so the scroll view is revealed and reset to the top
        // either way.
        lv_taocan_content.setFocusable(false);
        scrollView_root.setVisibility(View.VISIBLE);
        scrollView_root.scrollTo(0, 0);
    }

    @Override
    public void showOrderError(String code, String msg) {
        // Order load errors show a message whose confirm is handled by TaocanCloseConfirm.
        showErrorMsg(msg, new TaocanCloseConfirm(this));
    }

    @Override
    public void showError(String code, String msg) {
        showErrorMsg(msg);
    }

    public final void handlePayStatus(int code) {
        // Passes a null message, so a failure code here shows the failure title with nothing from
        // the server appended.
        showPayResultDialog(code, null);
    }

    /**
     * 显示支付结果
     */
    public final void showPayResultDialog(int code, String msg) {
        // Code 0 also sets RESULT_OK for the calling screen and confirms through
        // TaocanRefreshConfirm. Code -2 shows nothing. Every other code shows the failure dialog,
        // with msg passed through trimOrDefault using an empty default.
        if (code == 0) {
            setResult(RESULT_OK);
            DialogUtils.showYesDialog(this, R.mipmap.dialog_result_success, "支付成功！", new TaocanRefreshConfirm(this));
        } else if (code == -2) {
            // -2 不弹出结果
        } else {
            DialogUtils.showYesDialog(this, R.mipmap.dialog_result_failed, "支付失败！" + TextFormatUtils.trimOrDefault(msg, ""), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // type must be non-null; events of any other type are ignored.
        String type = event.getEventType();
        switch (type) {
            case "pay_from_order_detail_taocan":
                // A non-zero status goes straight to the result dialog, so -2 shows nothing; only
                // status 0 waits for confirmation.
                if (event.getPayStatus() != 0) {
                    handlePayStatus(event.getPayStatus());
                    return;
                }
                waitForPayResult();
                break;
        }
    }

    public final void waitForPayResult() {
        // RESULT_OK is set before the outcome is known, and the loading dialog stays up until
        // TaocanCancelTask runs 2000 ms later. new Handler() binds to the calling thread's looper,
        // which is the main thread when this is reached from onEvent.
        setResult(RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new TaocanCancelTask(this), 2000);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no PayEvent reaches the destroyed activity; the check skips
        // the call when the activity is not registered.
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    // Accessors for the split-out classes (app.order.detail).
    public static String getOrderNo(OrderDetailTaocanActivity a) { return a.orderNo; }
    public static String getAgreementKey(OrderDetailTaocanActivity a) { return a.agreementKey; }
    public static String getAgreementContent(OrderDetailTaocanActivity a) { return a.agreementContent; }
    /**
     * These forward to the public final methods unchanged, so state changes made through them
     * behave exactly like direct calls.
     */
    public static void callEnsureAgreed(OrderDetailTaocanActivity a) { a.ensureAgreed(); }
    public static void callToggleAgreed(OrderDetailTaocanActivity a) { a.toggleAgreed(); }
    public static void callHandlePayStatus(OrderDetailTaocanActivity a, int code) { a.handlePayStatus(code); }
    public static void callWaitForPayResult(OrderDetailTaocanActivity a) { a.waitForPayResult(); }
    /**
     * Both close helpers call finishActivity, so callbacks and dialogs end the screen the same
     * way.
     */
    public static void closeFromCallback(OrderDetailTaocanActivity a) { a.finishActivity(); }
    public static void closeFromDialog(OrderDetailTaocanActivity a) { a.finishActivity(); }
}

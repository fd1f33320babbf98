/*
 * Shows one order's details and runs its pay, refund, cancel and copy actions. initData registers
 * for bus events, reads the patient name and order number from the launching Intent, and asks
 * LiliaoOrderPresenter for the detail. The presenter answers through the view interfaces this
 * class implements, such as showDetail, showPayTypes, showPayOrder, showPayResult and the error
 * hooks. Listener classes in app.order.detail reach private state only through the static
 * accessors at the end. Payment outcomes end in the private showPayResult, which sets RESULT_OK on
 * status 0 and shows a success or failure dialog.
 */
package com.share.kouxiaoer.ui.main.my.order;

import app.account.ErrorDialogCallback;
import app.account.PayOrderCallback2;
import app.account.PayOrderView;
import app.account.PayTypeCallback;
import app.account.PayTypeView;

import app.order.detail.LiliaoActionListener;
import app.order.detail.LiliaoCancelListener;
import app.order.detail.LiliaoConfirmListener;
import app.order.detail.LiliaoConfirmListener2;
import app.order.detail.LiliaoDelayedRunnable;
import app.order.detail.LiliaoDetailView;
import app.order.detail.LiliaoDismissListener;
import app.order.detail.LiliaoH5PayListener;
import app.order.detail.LiliaoOrderPresenter;
import app.order.detail.LiliaoPayListener;
import app.order.detail.LiliaoPayTypeListener;
import app.order.detail.LiliaoRefreshListener;
import app.order.detail.LiliaoRefundListener;
import app.order.detail.LiliaoRefundListener2;
import app.order.detail.LiliaoReviewListener;
import app.order.detail.LiliaoWxPayListener;
import app.order.detail.LiliaoYesListener;
import app.order.detail.LiliaoLinkListener;

import app.helper.DialogUtils;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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
import com.share.kouxiaoer.adapter.my.order.OrderDetailLiliaoContentAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.home.LiliaoTaocanAd;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailLiliao;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailLiliaoContent;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.util.ClipboardUtil;
import app.util.DateUtil;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * Serves as the presenter's view and as the callback target for the pay-type, pay-order and error
 * dialogs. initPresenter supplies the presenter class whose instance getPresenter returns.
 */
public class OrderDetailLiliaoActivity extends BaseActivity<LiliaoOrderPresenter>
        implements LiliaoDetailView, PayTypeView, PayOrderView,
        ErrorDialogCallback, PayTypeCallback, PayOrderCallback2 {

    @BindView(R.id.scrollView_root)
    MyScrollView scrollView_root;

    @BindView(R.id.tv_order_info_and_patient_name)
    TextView tv_order_info_and_patient_name;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_validity_time)
    TextView tv_validity_time;
    @BindView(R.id.tv_sms_code)
    TextView tv_sms_code;

    @BindView(R.id.lv_liliao_content)
    NotScrollListView lv_liliao_content;

    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.layout_present_price)
    LinearLayout layout_present_price;
    @BindView(R.id.tv_present_price)
    TextView tv_present_price;

    /**
     * Hidden on every showDetail and shown again only for recipel status "2" when some project
     * still leaves refundable counts. Taps are routed by payType in onClick.
     */
    @BindView(R.id.tv_refund)
    public TextView tv_refund;

    /**
     * Hidden at the start of showDetail and shown when isPay() is false or the recipel status is
     * "1".
     */
    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Taken from the Intent extra "patientName" and used in the header only when the detail's own
     * patient name is empty.
     */
    private String patientName;

    /**
     * Taken from the Intent extra "orderNo". It is the key for the presenter calls and the text
     * copied on long click.
     */
    private String orderNo;
    /**
     * Cure fee plus drug fee as text, set by showDetail. showPayTypes passes it to the dialog, so
     * it is null if pay types arrive before any detail.
     */
    private String totalFee;
    /**
     * Set from the detail's recipel number and read by helper classes through getRecipeNo.
     */
    private String recipeNo;
    /**
     * Copied from the detail only for recipel status "2", so it stays 0 otherwise, and onClick
     * treats 0 like codes 1 to 3.
     */
    private int payType;

    private List<OrderDetailLiliaoContent> contentList;
    private OrderDetailLiliaoContentAdapter contentAdapter;

    /**
     * Each non-null detail resets it to true, and status "1" sets it to false. It then goes to the
     * adapter's setUseTotalCount.
     */
    private boolean cancelable = false;

    /**
     * Any activity result carrying this code triggers fetchLiliaoList again.
     */
    private final int REQUEST_CODE = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_liliao;
    }

    /**
     * showDetail clears and refills this same list and then notifies the adapter. This must
     * therefore run before the first detail arrives, or contentList is null.
     */
    private void initContentList() {
        contentList = new ArrayList<>();
        contentAdapter = new OrderDetailLiliaoContentAdapter(this, contentList);
        lv_liliao_content.setAdapter(contentAdapter);
    }

    /**
     * Registers with the event bus before the detail load, so PayEvents posted while this screen
     * lives reach onEvent. onDestroy removes the registration.
     */
    @Override
    public void initData() {
        EventBusHelper.getInstance().register(this);

        patientName = getIntent().getStringExtra("patientName");
        orderNo = getIntent().getStringExtra("orderNo");

        getTitleBar().setTitle(R.string.str_title_fenzhen_order);
        this.setTitleBarLine(false);

        initContentList();

        getPresenter().loadPhysioDetail(this, orderNo);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<LiliaoOrderPresenter> initPresenter() {
        return LiliaoOrderPresenter.class;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    /**
     * resultCode is ignored, so even a cancelled return with REQUEST_CODE refetches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            getPresenter().fetchLiliaoList(OrderDetailLiliaoActivity.this);
        }
    }

    /**
     * disableTemporarily runs before the dispatch so that rapid repeat taps on the same view are
     * held off.
     */
    @OnClick({R.id.tv_refund, R.id.btn_pay})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);

        switch (view.getId()) {
            case R.id.tv_refund: {//申请退款
                // Routes on the payType copied by showDetail. Codes 0 to 3 open a confirmation
                // dialog wired to LiliaoConfirmListener, 5 calls loadAd for the order, and any
                // other code does nothing.
                switch (payType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        DialogUtils.showYesNoDialog(OrderDetailLiliaoActivity.this,
                                "\u63d0\u793a",
                                "\u4f60\u786e\u5b9a\u7533\u8bf7\u9000\u6b3e\u5417\uff1f",
                                "\u8003\u8651\u4e00\u4e0b",
                                "\u786e\u5b9a",
                                new LiliaoConfirmListener(this));
                    }
                    break;
                    case 5: {
                        getPresenter().loadAd(OrderDetailLiliaoActivity.this, orderNo);
                    }
                }
            }
            break;
            case R.id.btn_pay: {
                // The pay button does not pay directly. It only asks the presenter for
                // fetchLiliaoList, and payment continues from the presenter's callbacks.
                getPresenter().fetchLiliaoList(this);
            }
            break;
        }
    }

    /**
     * Delivered on the main thread, and only the "pay_from_order_detail_liliao" type is handled.
     * Status 0 goes to showSuccessAndFinish and its delayed close. Other statuses go to
     * showPayResult, where -2 shows nothing and the rest show the failure dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        switch (event.getEventType()) {
            case "pay_from_order_detail_liliao":
                if (event.getPayStatus() != 0) {
                    handlePayResult(event.getPayStatus());
                } else {
                    showSuccessAndFinish();
                }
                break;
        }
    }

    @OnLongClick(R.id.tv_order_no)
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_no:
                ClipboardUtil.copyText(OrderDetailLiliaoActivity.this, orderNo);
                showToast("\u8ba2\u5355\u53f7\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f");
                break;
        }
        // Returning false leaves the long click unconsumed, as Android's long-click contract
        // defines.
        return false;
    }

    @Override
    public void onDestroy() {
        // The isRegistered check means unregister runs only when a registration is present.
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }

        super.onDestroy();
    }

    /**
     * Reached from the title bar's right text, which showDetail makes visible only for recipel
     * status "1". Confirmation goes to LiliaoPayListener.
     */
    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);

        DialogUtils.showYesNoDialog(OrderDetailLiliaoActivity.this,
                "\u63d0\u793a",
                "\u786e\u5b9a\u53d6\u6d88\u60a8\u7684\u7406\u7597\u8ba2\u5355\u5417\uff1f",
                "\u8003\u8651\u4e00\u4e0b",
                "\u786e\u5b9a",
                new LiliaoPayListener(this));
    }

    @Override
    public void showDetail(OrderDetailLiliao detail) {
        // Hidden first and shown again only for status "1", so a refreshed detail does not keep a
        // right text from an earlier status.
        this.getTitleBar().setRightTextVisibility(false);

        if (detail != null) {
            recipeNo = detail.getRecipelNo();

            // Uses the detail's patient name and falls back to the Intent's name when that is
            // empty.
            tv_order_info_and_patient_name.setText(String.format(getString(R.string.str_order_and_patient),
                    TextFormatUtils.isEmpty(detail.getPatientName()) ? patientName : detail.getPatientName()));

            tv_order_no.setText(String.format(getString(R.string.str_order_num),
                    detail.getOrderNo()));

            tv_name.setText(String.format(getString(R.string.str_name_colon),
                    detail.getPatientName()));

            tv_age.setText(String.format(getString(R.string.str_age_colon),
                    DateUtil.formatAge(detail.getBirthday())));


            // Starts hidden, so a paid order whose status is not "1" shows no pay button.
            btn_pay.setVisibility(View.GONE);

            String payStatusInfo = "\u672a\u652f\u4ed8";
            if (detail.isPay()) {
                payStatusInfo = "\u5df2\u652f\u4ed8";
            } else {
                btn_pay.setVisibility(View.VISIBLE);
                // An unpaid order also calls loadLiliaoAd with the detail's patient number.
                getPresenter().loadLiliaoAd(this, detail.getPatientNo());
            }
            tv_refund.setVisibility(View.GONE);

            contentAdapter.setOrderStatus(detail.getRecipelStatus());
            cancelable = true;
            // Default label. The codes "0" to "9" listed below map to fixed labels. An unknown or
            // empty status falls back to payStatusInfo, which isPay() chose.
            String recipelStatus = "\u672a\u652f\u4ed8";
            if (!TextFormatUtils.isEmpty(detail.getRecipelStatus())) {
                switch (detail.getRecipelStatus()) {
                    case "0":
                        recipelStatus = "\u5f85\u5ba1\u6838";
                        break;
                    case "1": {
                        getTitleBar().setRightText("\u53d6\u6d88\u8ba2\u5355");
                        getTitleBar().setRightTextVisibility(true);
                        btn_pay.setVisibility(View.VISIBLE);
                        cancelable = false;
                    }
                    break;
                    case "2": {
                        payType = detail.getPayType();
                        // Refund is offered when any project has totalCount minus exeCount greater
                        // than giveCount. For example, total 10, executed 4, given 5 gives 6 > 5,
                        // so tv_refund shows. Total 10, executed 5, given 5 gives 5, which does
                        // not.
                        if (detail.getProjectList() != null && detail.getProjectList().size() > 0) {
                            boolean enableRefund = false;
                            for (int i = 0; i < detail.getProjectList().size(); i++) {
                                if (detail.getProjectList().get(i).getTotalCount()
                                        - detail.getProjectList().get(i).getExeCount() > detail.getProjectList().get(i).getGiveCount()) {
                                    enableRefund = true;
                                    break;
                                }
                            }
                            if (enableRefund) {
                                tv_refund.setVisibility(View.VISIBLE);
                            }
                        }

                        recipelStatus = "\u5f85\u6cbb\u7597";
                    }
                    break;
                    case "3":
                        recipelStatus = "\u6cbb\u7597\u4e2d";
                        break;
                    case "5":
                        recipelStatus = "\u4e0d\u6cbb\u7597";
                        break;
                    case "7":
                        recipelStatus = "\u9000\u8d39\u4e2d";
                        break;
                    case "8":
                        recipelStatus = "\u5df2\u9000\u8d39";
                        break;
                    case "9":
                        recipelStatus = "\u5df2\u6cbb\u7597";
                        break;
                    default:
                        recipelStatus = payStatusInfo;
                        break;
                }
            } else {
                recipelStatus = payStatusInfo;
            }

            tv_status.setText(String.format(getString(R.string.str_status_colon),
                    recipelStatus));

            tv_validity_time.setText(String.format(getString(R.string.str_validity_time_colon),
                    detail.getExpTime()));

            tv_sms_code.setText(String.format(getString(R.string.str_sms_code_colon),
                    detail.getSecurityCode()));

            // Each fee is parsed with parseDoubleSafe and summed as a double, then turned into
            // text. For example, "100" and "20.5" give "120.5".
            totalFee = String.valueOf(TextFormatUtils.parseDoubleSafe(detail.getCureFee()) +
                    TextFormatUtils.parseDoubleSafe(detail.getDrugFee()));
            tv_total.setText(String.format(getString(R.string.str_total_colon),
                    TextFormatUtils.formatTwoDecimalString(totalFee)));

            // The double's text becomes a BigDecimal scaled to two places with HALF_DOWN, so 120.5
            // becomes 120.50 and 0.125 becomes 0.12 before formatTwoDecimalString.
            btn_pay.setText(String.format(getString(R.string.str_btn_order_pay),
                    TextFormatUtils.formatTwoDecimalString(new BigDecimal(totalFee)
                            .setScale(2, BigDecimal.ROUND_HALF_DOWN).toString())));

            // The list is refilled in place instead of replaced, because contentAdapter was built
            // on this list object.
            contentList.clear();
            if (detail.getProjectList() != null) {
                contentList.addAll(detail.getProjectList());
            }

            contentAdapter.setUseTotalCount(cancelable);
            contentAdapter.notifyDataSetChanged();

            DateUtil.parseMillis(DateUtil.formatDateTime(DateUtil.currentDate()), DateUtil.dateFormat);
        }

        // This runs even when detail is null, so the scroll view still becomes visible and returns
        // to the top.
        lv_liliao_content.setFocusable(false);

        scrollView_root.setVisibility(View.VISIBLE);
        scrollView_root.scrollTo(0, 0);
    }

    /**
     * Built on the first showPayTypes and reused afterwards. Helper listeners can replace or clear
     * it through setPayTypeDialog.
     */
    private ChoosePayTypeDialog payTypeDialog = null;
    /**
     * Reset to false each time pay types are shown. Helpers read and change it through isPaying
     * and setPaying.
     */
    private boolean paying = false;
    /**
     * Starts as "aliPay". Only the value "familyPay" changes which success or failure label
     * showPayResult picks.
     */
    private String payMethod = "aliPay";

    private void handlePayResult(int status) {
        showPayResult(status, null);
    }

    /**
     * Creates the dialog and attaches its item, confirm and dismiss listeners only once. Every
     * call then refreshes the amount and list and calls queryDeduction with the order number.
     */
    @Override
    public void showPayTypes(List<PayType> payTypes) {
        paying = false;

        if (payTypeDialog == null) {
            payTypeDialog = new ChoosePayTypeDialog(this, R.style.transparentDialog);
            payTypeDialog.show();
            payTypeDialog.setItemListener(new LiliaoH5PayListener(this));
            payTypeDialog.setConfirmListener(new LiliaoPayTypeListener(this));
            payTypeDialog.setOnDismissListener(new LiliaoDismissListener(this));
        }

        payTypeDialog.showPayTypes(totalFee, payTypes);

        getPresenter().queryDeduction(OrderDetailLiliaoActivity.this, orderNo, true);
    }

    @Override
    public void showFailure(String code, String msg) {
        showToast(msg);
    }

    /**
     * Unlike the other error hooks, this one attaches LiliaoCancelListener to the error message.
     */
    @Override
    public void showOrderError(String code, String msg) {
        showErrorMsg(msg, new LiliaoCancelListener(this));
    }

    @Override
    public void showPayFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    /**
     * A successful result with a non-empty sign is handed to WxPayHelper, and a success without a
     * sign shows nothing. A false flag goes to handlePayResult with status 0.
     */
    @Override
    public void showPayOrderRefresh(boolean success, PayOrder payOrder) {
        if (success) {
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                WxPayHelper.pay(OrderDetailLiliaoActivity.this, payOrder.getSign(), new LiliaoWxPayListener(this));
            }
        } else {
            handlePayResult(0);
        }
    }

    @Override
    public void confirmRefund() {
        DialogUtils.showYesNoDialog(OrderDetailLiliaoActivity.this,
                "\u63d0\u793a",
                "\u4f60\u786e\u5b9a\u7533\u8bf7\u9000\u6b3e\u5417\uff1f",
                "\u8003\u8651\u4e00\u4e0b",
                "\u786e\u5b9a",
                new LiliaoConfirmListener2(this));
    }

    /**
     * Ignored until showPayTypes has built the dialog.
     */
    @Override
    public void onPayTypeSelected(PayType payType) {
        if (payTypeDialog != null) {
            payTypeDialog.addPayType(payType);
        }
    }

    @Override
    public void onPayCompleted() {
        handlePayResult(0);
    }

    @Override
    public void onCheckError(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showPayStatusError(String code, String msg) {
        showErrorMsg(msg);
    }

    /**
     * Shows the msg it receives in a yes/no dialog whose confirm goes to LiliaoReviewListener.
     */
    @Override
    public void onRefundConfirm(String code, String msg) {
        DialogUtils.showYesNoDialog(OrderDetailLiliaoActivity.this,
                "\u63d0\u793a",
                msg,
                "\u53d6\u6d88",
                "\u786e\u5b9a",
                new LiliaoReviewListener(this));
    }

    /**
     * RESULT_OK is set before the success dialog, so the result is already in place whenever the
     * screen finishes.
     */
    @Override
    public void onRefreshed() {
        setResult(Activity.RESULT_OK);
        DialogUtils.showYesDialog(OrderDetailLiliaoActivity.this,
                R.mipmap.ic_success,
                "\u8ba2\u5355\u53d6\u6d88\u6210\u529f!", new LiliaoYesListener(this));
    }

    @Override
    public void showError(String code, String msg) {
        showErrorMsg(msg);
    }

    /**
     * Same shape as showPayOrderRefresh, but the sign goes to AlipayPayHelper with
     * LiliaoRefundListener2.
     */
    @Override
    public void showPayOrder(boolean success, PayOrder payOrder) {
        if (success) {
            if (payOrder != null && !TextFormatUtils.isEmpty(payOrder.getSign())) {
                AlipayPayHelper.pay(OrderDetailLiliaoActivity.this, payOrder.getSign(), new LiliaoRefundListener2(this));
            }
        } else {
            handlePayResult(0);
        }
    }

    @Override
    public void onDone() {
        setResult(Activity.RESULT_OK);
        DialogUtils.showYesDialog(OrderDetailLiliaoActivity.this,
                R.mipmap.ic_success,
                "\u7533\u8bf7\u9000\u6b3e\u6210\u529f!", new LiliaoRefundListener(this));
    }

    /**
     * Skips a null or empty ad, and otherwise copies its image URL and link into an AdInfo for the
     * ad dialog.
     */
    @Override
    public void showTaocan(LiliaoTaocanAd taocanAd) {
        if (taocanAd != null && !taocanAd.isEmpty()) {
            AdInfo adInfo = new AdInfo();
            adInfo.setImageUrl(taocanAd.getImgUrl());
            adInfo.setUrl(taocanAd.getUrl());

            DialogUtils.showAdDialog(this, adInfo, new LiliaoLinkListener(this));
        }
    }

    /**
     * Sets RESULT_OK and shows the loading dialog, then posts LiliaoDelayedRunnable 2000 ms later
     * on a Handler bound to the calling thread's looper.
     */
    private void showSuccessAndFinish() {
        setResult(Activity.RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new LiliaoDelayedRunnable(this), 2000);
    }

    /**
     * States -8, -3, -2, -1 and 0 are passed on as status -1 with the remark, so they show the
     * failure dialog. State 1 is passed on as 0 for success. Any other state does nothing, and a
     * null result shows an error message with LiliaoActionListener.
     */
    @Override
    public void showPayResult(OrderPayResult orderPayResult) {
        if (orderPayResult != null) {
            switch (orderPayResult.getState()) {
                case -8:
                case -3:
                case -2:
                case -1:
                case 0:
                    showPayResult(-1, orderPayResult.getRemark());
                    break;
                case 1:
                    handlePayResult(0);
                    break;
            }
        } else {
            showErrorMsg("\u8ba2\u5355\u786e\u8ba4\u4e2d\uff0c\u8bf75\u5206\u949f\u540e\u68c0\u67e5\u8ba2\u5355\u72b6\u6001!",
                    new LiliaoActionListener(this));
        }
    }

    /**
     * Status 0 sets RESULT_OK and shows the success dialog with LiliaoRefreshListener. Status -2
     * shows nothing. Any other status shows the failure label followed by msg passed through
     * trimOrDefault with an empty default, and the dialog has no listener.
     */
    private void showPayResult(int payStatus, String msg) {
        if (payStatus == 0) {
            setResult(Activity.RESULT_OK);

            boolean flag = (!TextFormatUtils.isEmptyString(payMethod)
                    && ObjectUtils.isEqual(payMethod, "familyPay"));

            String content = flag ? "\u4f7f\u7528\u6210\u529f\uff01"
                    : "\u652f\u4ed8\u6210\u529f\uff01";
            DialogUtils.showYesDialog(OrderDetailLiliaoActivity.this,
                    R.mipmap.ic_success, content,
                    new LiliaoRefreshListener(this));
        } else if (payStatus != -2) {
            boolean flag = (!TextFormatUtils.isEmptyString(payMethod)
                    && ObjectUtils.isEqual(payMethod, "familyPay"));

            String content = flag ? "\u4f7f\u7528\u5931\u8d25\uff01"
                    : "\u652f\u4ed8\u5931\u8d25\uff01";
            DialogUtils.showYesDialog(OrderDetailLiliaoActivity.this,
                    R.mipmap.ic_fail, content + TextFormatUtils.trimOrDefault(msg, ""), null);
        }
    }

    // Accessors for the split-out classes (app.order.detail).
    public static String getOrderNo(OrderDetailLiliaoActivity a) { return a.orderNo; }
    public static String getRecipeNo(OrderDetailLiliaoActivity a) { return a.recipeNo; }
    public static String getPayMethod(OrderDetailLiliaoActivity a) { return a.payMethod; }
    public static void setPayMethod(OrderDetailLiliaoActivity a, String payMethod) { a.payMethod = payMethod; }
    public static boolean isPaying(OrderDetailLiliaoActivity a) { return a.paying; }
    public static void setPaying(OrderDetailLiliaoActivity a, boolean v) { a.paying = v; }
    public static void setPayTypeDialog(OrderDetailLiliaoActivity a, ChoosePayTypeDialog dialog) { a.payTypeDialog = dialog; }
    public static void handlePayStatus(OrderDetailLiliaoActivity a, int status) { a.handlePayResult(status); }
    public static void showSuccessAndFinish(OrderDetailLiliaoActivity a) { a.showSuccessAndFinish(); }
    /**
     * The three close methods all call finishActivity, so they differ only in which helper calls
     * them.
     */
    public static void closeScreen(OrderDetailLiliaoActivity a) { a.finishActivity(); }
    public static void closeScreenAfterCancel(OrderDetailLiliaoActivity a) { a.finishActivity(); }
    public static void closeScreenAfterRefund(OrderDetailLiliaoActivity a) { a.finishActivity(); }
}

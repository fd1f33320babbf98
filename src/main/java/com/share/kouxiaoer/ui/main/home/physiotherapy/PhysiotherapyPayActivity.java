/*
 * Shows a physiotherapy package order passed in through the intent, lets the user pick a payment
 * channel and pay, and reacts to the payment outcome. initData fills the views from the intent
 * extras and creates and starts the countdown. initEvent then attaches the countdown listener, so
 * countDown must already exist when initEvent runs. The presenter reports pay types, signed orders
 * and order states through the PayTypeView and PayOrderView callbacks. Signed orders go to the
 * Alipay or WeChat helper, and their outcomes, plus PayEvent posts on the event bus, end in
 * onPaySuccess or showPayResult. Listener classes in app.physiotherapy reach back into this
 * activity through the static accessors at the end.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.account.PayOrderView;
import app.account.PayTypeView;
import app.helper.Countdown;
import app.helper.DialogUtils;
import app.helper.ImageLoader;
import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;
import app.physiotherapy.PhysiotherapyNumberView;
import app.physiotherapy.PhysiotherapyPayAppointmentConfirm;
import app.physiotherapy.PhysiotherapyPayCountdownListener;
import app.physiotherapy.PhysiotherapyPayDismissConfirm;
import app.physiotherapy.PhysiotherapyPayExitConfirm;
import app.physiotherapy.PhysiotherapyPayResultListener;
import app.physiotherapy.PhysiotherapyPayTimeoutRunnable;
import app.physiotherapy.PhysiotherapyPayTypeListener;
import app.physiotherapy.PhysiotherapyPayWxPayCallback;
import app.physiotherapy.PhysiotherapyPresenter;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import app.base.BaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyProjectOrder;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class PhysiotherapyPayActivity extends BaseActivity<PhysiotherapyPresenter> implements PhysiotherapyNumberView, PayTypeView, PayOrderView {
    @BindView(R.id.scrollView_root)
    public ScrollView scrollView_root;

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_doctor_name)
    public TextView tv_doctor_name;

    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;

    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;

    @BindView(R.id.tv_project_name)
    public TextView tv_project_name;

    @BindView(R.id.tv_project_amount)
    public TextView tv_project_amount;

    @BindView(R.id.layout_action_discount)
    public LinearLayout layout_action_discount;

    @BindView(R.id.tv_action_discount_amount)
    public TextView tv_action_discount_amount;

    @BindView(R.id.tv_amount)
    public TextView tv_amount;

    @BindView(R.id.tv_remainder_time)
    public TextView tv_remainder_time; // 剩余过期时间

    //定时对象
    public Countdown countDown;
    /**
     * Read from the "data" extra; when it is absent no order view is filled and amount and
     * recipeNo keep their null defaults.
     */
    public PhysiotherapyProjectOrder physiotherapyOrder;//理疗套餐订单
    /**
     * Taken from the order's getRecipelNo and exposed to the split-out listeners through
     * getRecipeNo.
     */
    public String recipeNo;
    public String patientNo;
    /**
     * Defaults to 2 when the launching intent carries no "fromType" extra; read by the split-out
     * classes through getFromType.
     */
    public int fromType;
    /**
     * Amount actually charged, as a two-decimal string of the order's money; also handed to the
     * pay-type dialog.
     */
    public String amount;
    /**
     * Latest pay-type dialog, kept so a newer one replaces it and onDestroy can dismiss it.
     */
    public BaseDialog dialog;

    @Override
    public Class<PhysiotherapyPresenter> initPresenter() {
        return PhysiotherapyPresenter.class;
    }


    @Override
    public int getLayoutId() {
        return 2131492964;
    }


    @Override
    public void initData() {
        getTitleBar().setTitle(2131755886);
        // Registration lets onEvent receive PayEvent posts on the main thread; it is undone in
        // onDestroy.
        EventBusHelper.getInstance().register(this);
        fromType = getIntent().getIntExtra("fromType", 2);
        countDown = new Countdown();
        patientNo = getIntent().getStringExtra("patientNo");
        //医生头像
        String avatarUrl = getIntent().getStringExtra("headImg");
        ImageLoader.loadImageWithPlaceholder(this, avatarUrl, 2131624074, iv_head);
        //医生名字
        tv_doctor_name.setText(getIntent().getStringExtra("doctorName"));

        physiotherapyOrder = getIntent().getParcelableExtra("data");
        if (physiotherapyOrder != null) {
            tv_hospital.setText(physiotherapyOrder.getOrgName());
            tv_start_time.setText(physiotherapyOrder.getTime());
            tv_project_name.setText(physiotherapyOrder.getProject());
            String actionDiscountAmount = TextFormatUtils.formatTwoDecimalString(physiotherapyOrder.getDiscountAmount());
            amount = TextFormatUtils.formatTwoDecimalString(physiotherapyOrder.getMoney());
            // Summing with BigDecimal keeps the two-decimal strings exact, e.g. money 80.00 and
            // discount 20.00 give a listed price of 100.00 while tv_amount shows 80.00; both
            // strings must parse as decimals or the constructor throws NumberFormatException.
            BigDecimal amount1 = new BigDecimal(amount);
            BigDecimal amount2 = new BigDecimal(actionDiscountAmount);
            BigDecimal result = amount1.add(amount2);
            String totalAmount = result.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();//加上活动立减金额，才是真实的套餐价格
            tv_project_amount.setText(String.format(getString(2131755507), TextFormatUtils.formatTwoDecimalString(totalAmount)));

            double discountAmount = TextFormatUtils.parseDoubleSafe(actionDiscountAmount);
            // A discount of 0.00 or less hides the whole discount row instead of showing a zero
            // amount.
            if (discountAmount > 0) {
                tv_action_discount_amount.setText(String.format(getString(2131755507), actionDiscountAmount));
                layout_action_discount.setVisibility(View.VISIBLE);
            } else {
                layout_action_discount.setVisibility(View.GONE);
            }

            tv_amount.setText(String.format(getString(2131755507), amount));
            countDown.setRemaining(300);
            countDown.start();
            //数据加载完毕，显示出数据
            scrollView_root.scrollTo(0, 0);
            // The content stays hidden until the order has filled the views, and is reset to the
            // top before it is shown.
            scrollView_root.setVisibility(View.VISIBLE);
            //预约单号
            recipeNo = physiotherapyOrder.getRecipelNo();
        }
    }

    @Override
    public void initEvent() {
        // Attached here rather than in initData, so the listener is set after countDown was
        // created and started.
        countDown.setListener(new PhysiotherapyPayCountdownListener(this));
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Briefly disabling the view stops a double tap from triggering the handler twice.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.back: {
                // The back control does not finish the screen itself; it hands this activity to
                // the presenter's loadFirstData.
                getPresenter().loadFirstData(this);
                break;
            }
        }

    }

    @Override
    public void onDestroy() {
        // Stopping the countdown and dismissing the dialog before super.onDestroy keeps neither
        // running against a destroyed window.
        countDown.stop();
        if (dialog != null) {
            dialog.dismiss();
        }
        // The isRegistered check keeps unregister from running for a subscriber that is not
        // registered.
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 接收本页面的支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only events tagged "pay_from_physiotherapist_pay" are handled. Status 0 takes the
        // onPaySuccess path, and any other status goes to showPayResult with no message.
        switch (event.getEventType()) {
            case "pay_from_physiotherapist_pay": {
                if (event.getPayStatus() == 0) {
                    onPaySuccess();
                } else {
                    handlePayStatus(event.getPayStatus());
                }
                break;
            }
        }
    }

    /**
     * Marks the result OK and posts an AppEvent for other screens. It then shows loading and, 2000
     * ms later, runs PhysiotherapyPayTimeoutRunnable on the looper of the calling thread, which is
     * the main thread when reached from onEvent.
     */
    public final void onPaySuccess(){
        //通知理疗师预约列表刷新
        this.setResult(RESULT_OK);
        //发送消息，修改页面UI
        EventBusHelper.getDefault().post(new AppEvent("buy_physiotherapist_success_to_appointment"));

        showLoadingDialog();
        int delay = 2000;
        Runnable callback = new PhysiotherapyPayTimeoutRunnable(this);
        new Handler().postDelayed(callback, delay);
    }

    /**
     * @param result 0:成功  -2:订单确认中  其他:失败
     */
    public final void showPayResult(int result, String payMessage) {
        // -2 leaves the screen unchanged. 0 stops the countdown, hides the remaining time and
        // shows the success dialog. Every other code shows a failure dialog with payMessage
        // appended through trimOrDefault.
        switch (result) {
            case -2: {
                //订单确认中
                break;
            }
            case 0: {
                //支付成功
                countDown.stop();
                tv_remainder_time.setVisibility(View.GONE);
                //通知医生预约界面刷新
                this.setResult(RESULT_OK);
                updateLoading("预约中...");

                // Confirming the success dialog is handled by PhysiotherapyPayAppointmentConfirm,
                // which holds this activity.
                DialogUtils.showYesDialog(this, 2131624073, "预约成功！", new PhysiotherapyPayAppointmentConfirm(this));
                break;
            }
            default: {
                DialogUtils.showYesDialog(this, 2131624072, "支付失败！" + TextFormatUtils.trimOrDefault(payMessage, ""), null);
                break;
            }
        }
    }

    /**
     * 处理支付状态
     * @param result 0:支付成功  -1:支付失败  -2:订单确认中
     */
    public final void handlePayStatus(int result) {
        // Passes a null message, so failure dialogs reached through this path carry no extra
        // detail.
        showPayResult(result, null);
    }


    @Override
    public void showPayTypes(List<PayType> types) {
        // Dismissing the previous dialog first keeps repeated pay-type responses from stacking
        // dialogs.
        if (dialog != null){
            dialog.dismiss();
        }
        this.dialog = (BaseDialog) DialogUtils.showChoosePayTypeDialog(this, amount, types, new PhysiotherapyPayTypeListener(this));
    }

    @Override
    public void showPayOrder(boolean success, PayOrder order) {
        if (success) {
            // An Alipay order is launched only when it carries a non-empty sign; a null order or
            // empty sign does nothing.
            if (order != null && !TextFormatUtils.isEmpty(order.getSign())) {
                AlipayPayHelper.pay(this, order.getSign(), new PhysiotherapyPayResultListener(this));
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void showPayOrderRefresh(boolean success, PayOrder order) {
        if (success) {
            // Same sign check as the Alipay path, but the payment goes through the WeChat helper
            // with its own callback.
            if (order != null && !TextFormatUtils.isEmpty(order.getSign())) {
                WxPayHelper.pay(this, order.getSign(), new PhysiotherapyPayWxPayCallback(this));
            }
        } else {
            handlePayStatus(0);
        }
    }

    @Override
    public void showPayResult(OrderPayResult payResult) {
        if (payResult != null) {
            // State 1 maps to success. States 0, -1, -2, -3 and -8 map to failure (-1). Any other
            // state changes nothing on screen.
            int status = payResult.getState();
            switch (status) {
                case 0:
                case -1:
                case -2:
                case -3:
                case -8: {
                    handlePayStatus(-1);
                    break;
                }
                case 1: {
                    handlePayStatus(0);
                    break;
                }
            }
        } else {
            // A null result shows a wait-and-check message, and PhysiotherapyPayDismissConfirm
            // handles its dismissal.
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new PhysiotherapyPayDismissConfirm(this));
        }
    }

    /**
     * 支付错误提示
     */
    @Override
    public void showPayFailure(String cmd, String error) {
        showErrorMsg(error);
    }

    @Override
    public void showPayStatusError(String cmd, String error) {
        showErrorMsg(error);
    }


    /**
     * 订单错误提示
     */
    @Override
    public void showOrderError(String cmd, String error) {
        // Unlike the pay errors above, order errors attach PhysiotherapyPayExitConfirm to the
        // message.
        showErrorMsg(error, new PhysiotherapyPayExitConfirm(this));
    }

    // Accessors for the split-out classes (app.physiotherapy).
    public static String getRecipeNo(PhysiotherapyPayActivity a) { return a.recipeNo; }
    /**
     * Each static helper takes the activity explicitly so code outside this class can read its
     * state or trigger its actions.
     */
    public static int getFromType(PhysiotherapyPayActivity a) { return a.fromType; }
    public static void invokeOnPaySuccess(PhysiotherapyPayActivity a) { a.onPaySuccess(); }
    public static void dispatchPayStatus(PhysiotherapyPayActivity a, int result) { a.handlePayStatus(result); }
    public static void closeActivity(PhysiotherapyPayActivity a) { a.finishActivity(); }
    /**
     * The cancel, close and failure variants all end the screen the same way, through
     * finishActivity.
     */
    public static void closeActivityOnCancel(PhysiotherapyPayActivity a) { a.finishActivity(); }
    public static void closeActivityOnClose(PhysiotherapyPayActivity a) { a.finishActivity(); }
    public static void closeActivityOnFailure(PhysiotherapyPayActivity a) { a.finishActivity(); }
}

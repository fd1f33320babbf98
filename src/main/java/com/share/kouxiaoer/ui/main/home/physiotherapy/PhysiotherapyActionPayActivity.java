/*
 * Shows one physiotherapy promotion item and runs its purchase in steps: load the item, pick a
 * patient, submit an order, choose a payment type, then pay by Alipay or WeChat Pay. The presenter
 * drives each step and calls back into the show and on methods here. Those methods store the order
 * fields, payId and patient for later steps. Listener classes in other packages reach the
 * activity's steps through the static call helpers. Results come from presenter callbacks and from
 * PayEvent messages on the EventBus, which is registered in initData and unregistered in
 * onDestroy; success and failure are reported through showPayResultDialog.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ValvoBexView;
import app.account.PayTypeView;
import app.account.PayOrderView;

import app.physiotherapy.PatientSelectListener;
import app.physiotherapy.PayTypeSelectListener;
import app.physiotherapy.WxPayListener;
import app.physiotherapy.PayFailureListener;
import app.physiotherapy.PayResultCheckTask;
import app.physiotherapy.PayCancelListener;
import app.physiotherapy.PayRetryListener;
import app.physiotherapy.MyAppointmentNavigationListener;
import app.physiotherapy.PhysiotherapyActionPayView;
import app.physiotherapy.PhysiotherapyActionPresenter2;

import app.helper.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

import java.util.List;

import app.util.SpanText;
import app.util.DateUtil;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;

import app.pay.WxPayHelper;
import app.pay.AlipayPayHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class PhysiotherapyActionPayActivity
        extends BaseActivity<PhysiotherapyActionPresenter2>
        implements PhysiotherapyActionPayView, PayTypeView, ValvoBexView, PayOrderView {

    @BindView(R.id.layout_content) public LinearLayout layout_content;
    @BindView(R.id.tv_title)       public TextView     tv_title;
    @BindView(R.id.tv_content)     public TextView     tv_content;
    @BindView(R.id.tv_old_price)   public TextView     tv_old_price;
    @BindView(R.id.tv_current_price) public TextView tv_current_price;
    @BindView(R.id.tv_buy_explain) public TextView     tv_buy_explain;
    @BindView(R.id.tv_total)       public TextView     tv_total;
    @BindView(R.id.btn_submit_order) public Button     btn_submit_order;

    public PhysiotherapyActionContent actionContent; // 项目明细
    public String                     projectCode;
    /**
     * Original price from the loaded content; it is shown struck through and sent with the order.
     */
    public String                     initialMoney;
    /**
     * Actual price charged. It is shown as the current price, sent with the order and given to the
     * pay type dialog as the amount.
     */
    public String                     money;        // 实
    public String                     sourceType;
    public String                     platform;
    public String                     clientType;
    public String                     tradeNo;
    public String                     requestId;
    /**
     * businessType is fixed to "12" in showContents, and selectedPatientId records the patient
     * number of the last submitted order.
     */
    public String businessType, selectedPatientId; // 12
    /**
     * These defaults are replaced in initData by the "type" and "id" extras, which become null
     * when those extras are absent.
     */
    public String itemType = "2";
    public String itemId   = "";
    /**
     * Set from the submit response and read by outside listeners through getPayId.
     */
    public String payId;
    public ChoosePatientDialog patientDialog;

    // 以下静态方法供外部回调类调用
    public static void callSubmitOrder(PhysiotherapyActionPayActivity activity, String patientNo) {
        activity.submitOrder(patientNo);
    }

    public static void callFinishAfterDelay(PhysiotherapyActionPayActivity activity) {
        activity.finishAfterDelay();
    }

    /**
     * closePage, closeScreen and closeActivity each just call finishActivity.
     */
    public static void closePage(PhysiotherapyActionPayActivity activity) {
        activity.finishActivity();
    }

    public static void closeScreen(PhysiotherapyActionPayActivity activity) {
        activity.finishActivity();
    }

    public static void closeActivity(PhysiotherapyActionPayActivity activity) {
        activity.finishActivity();
    }

    public static String getPayId(PhysiotherapyActionPayActivity activity) {
        return activity.payId;
    }

    /**
     * Takes a result code in the same convention as onPayFinished: 0 success, -2 ignored, anything
     * else failure.
     */
    public static void callPayFinished(PhysiotherapyActionPayActivity activity, int type) {
        activity.onPayFinished(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_physiotherapy_action_pay;
    }

    @Override
    public Class<PhysiotherapyActionPresenter2> initPresenter() {
        return PhysiotherapyActionPresenter2.class;
    }

    @Override
    public void initData() {
        // Registered before any payment can start, so PayEvent messages reach onEvent while the
        // page is alive.
        EventBusHelper.getInstance().register(this);
        itemType = getIntent().getStringExtra("type");
        itemId = getIntent().getStringExtra("id");
        // The result arrives in showContents, which fills the page and the order fields.
        getPresenter().loadActionDetail(this, itemType, itemId);
    }

    @Override
    public void initEvent() {}

    @OnClick(R.id.btn_submit_order)
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (v.getId() == R.id.btn_submit_order) {
            // With a patientNo extra, the order is submitted at once. Otherwise the patients are
            // loaded and chosen in the dialog opened by onHospitalCardsLoaded.
            if(TextFormatUtils.isEmpty(getIntent().getStringExtra("patientNo"))){
                getPresenter().loadAllPatients(this);
            }else{
                submitOrder(getIntent().getStringExtra("patientNo"));
            }
        }
    }

    public final void submitOrder(String patientNo) {
        selectedPatientId = patientNo;
        // Every order field except patientNo and itemId is set in showContents, so submitting
        // depends on the content having loaded first.
        getPresenter().submitActionOrder(this, patientNo, projectCode, initialMoney, money, sourceType, platform, clientType, tradeNo, requestId, itemId, businessType);
    }

    @Override
    public void showError(String api, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showSubmitOrder(PhysiotherapyActionSubmitOrder data) {
        // Without a non-empty payId the flow stops here, and no pay types are requested.
        if (data != null && !TextFormatUtils.isEmpty(data.getPayId())) {
            this.payId = data.getPayId();
            getPresenter().loadPayTypes(this);
        }
    }

    @Override
    public void showPayTypes(List<PayType> datas) {
        // The dialog shows money as the amount, and the chosen type is handled by
        // PayTypeSelectListener.
        DialogUtils.showChoosePayTypeDialog(this,
                money,
                datas,
                new PayTypeSelectListener(this));
    }

    @Override
    public void showContents(List<PhysiotherapyActionContent> datas) {
        // Only the first content entry is used. A null or empty result leaves the order fields
        // unset and the button and layout untouched.
        if (datas != null && datas.size() > 0) {
            actionContent = datas.get(0);
            sourceType = "app";
            platform = "app";
            clientType = "app";
            businessType = "12";
            // tradeNo and requestId share one timestamp string taken when the content loads, so
            // every order submitted from this content reuses it.
            requestId = tradeNo = DateUtil.nowDateTime();
            if (actionContent != null) {
                // projectCode comes from the first project's fybm and stays null when the item has
                // no projects.
                if (actionContent.getProjects() != null && actionContent.getProjects()
                                                                        .size() > 0) {
                    projectCode = actionContent.getProjects()
                                               .get(0)
                                               .getFybm();
                }
                getTitleBar().setTitle(actionContent.getName());
                tv_title.setText(actionContent.getName());
                tv_content.setText(actionContent.getFybmName());
                initialMoney = actionContent.getInitialMoney();
                tv_old_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(initialMoney));
                // 中划线
                tv_old_price.getPaint()
                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setFlags replaces all the paint's flags, including anti-aliasing, so
                // anti-aliasing is turned back on after the strike-through is set.
                tv_old_price.getPaint()
                            .setAntiAlias(true);//抗锯齿
                money = actionContent.getMoney();
                tv_current_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(money));
                tv_buy_explain.setText(actionContent.getContent());
                // 合计
                SpanText.SpanBuilder builder = SpanText.create(this, "合计：");
                // The label and the formatted amount each get their own color.
                builder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryLight, null));
                builder.append("¥" + TextFormatUtils.formatTwoDecimalString(actionContent.getMoney()));
                builder.setForegroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
                builder.into(tv_total);
            }
            // The submit button and the content become usable only here, after an item has loaded.
            btn_submit_order.setEnabled(true);
            layout_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPayOrder(boolean success, PayOrder displayBean) {
        // Alipay path: payment starts only when the prepared order carries a non-empty sign, and
        // PayFailureListener is attached.
        if (success) {
            if (displayBean != null && !TextFormatUtils.isEmpty(displayBean.getSign())) {
                AlipayPayHelper.pay(this, displayBean.getSign(), new PayFailureListener(this));
            }
        } else {
            onPayFinished(0);
        }
    }

    @Override
    public void showPayOrderRefresh(boolean success, PayOrder displayBean) {
        // Same shape as showPayOrder, but the sign goes to WxPayHelper with a WxPayListener.
        if (success) {
            if (displayBean != null && !TextFormatUtils.isEmpty(displayBean.getSign())) {
                WxPayHelper.pay(this, displayBean.getSign(), new WxPayListener(this));
            }
        } else {
            onPayFinished(0);
        }
    }

    @Override
    public void showPayFailure(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void showPayResult(OrderPayResult data) {
        if (data != null) {
            // States -8, -3, -2, -1 and 0 show the failure dialog, and state 1 shows the success
            // dialog. Any other state shows nothing.
            switch (data.getState()) {
                case -8:
                case -3:
                case -2:
                case -1:
                case 0:
                    onPayFinished(-1);
                    break;
                case 1:
                    onPayFinished(0);
                    break;
            }
        } else {
            // A null result leaves the state unknown, so the user is told to check again later,
            // with PayCancelListener attached to the message.
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new PayCancelListener(this));
        }
    }

    /**
     * @param type <ul>
     *             <li>0成功</li>
     *             <li>-2不处理</li>
     *             <li>其他失败</li>
     *             </ul>
     */
    public final void onPayFinished(int type) {
        showPayResultDialog(type, null);
    }

    /**
     * @param type <ul>
     *             <li>0成功</li>
     *             <li>-2不处理</li>
     *             <li>其他失败</li>
     *             </ul>
     */
    public final void showPayResultDialog(int type, String message) {
        // Type 0 sets RESULT_OK before showing the success dialog, which is confirmed through
        // MyAppointmentNavigationListener. Type -2 does nothing. Any other value, such as -1,
        // shows the failure text with the message appended via trimOrDefault, which defaults to an
        // empty string.
        if (type == 0) {
            setResult(Activity.RESULT_OK);
            DialogUtils.showYesDialog(this, R.mipmap.transaction_success, "支付成功！", new MyAppointmentNavigationListener(this));
        } else if (type != -2) {
            DialogUtils.showYesDialog(this,
                    R.mipmap.transaction_fail,
                    "支付失败！" + TextFormatUtils.trimOrDefault(message, ""),
                    null);
        } // 不做处理
    }

    @Override
    public void showPayStatusError(String api, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> datas) {
        // 弹窗选择就诊人
        patientDialog = new ChoosePatientDialog(this);
        // The patients and the listener are set after the dialog is shown, and the pick is passed
        // to PatientSelectListener.
        patientDialog.show();
        patientDialog.setPatients(datas);
        patientDialog.setRequestType(1);
        patientDialog.setListener(new PatientSelectListener(this));
    }

    @Override
    public void onHospitalCardsFailed(String api, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showOrderError(String errorCode, String errorMsg) {
        // Order errors offer a retry through PayRetryListener.
        showErrorMsg(errorMsg, new PayRetryListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK on request 1 reloads the patients, which opens the choose-patient dialog
        // again with the fresh list.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            getPresenter().loadAllPatients(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering PayEvents to a
        // destroyed activity. The isRegistered check avoids unregistering when registration never
        // happened.
        if (EventBusHelper.getInstance()
                          .isRegistered(this)) {
            EventBusHelper.getInstance()
                          .unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only the pay_from_physiotherapy_action_pay event type is handled. A non-zero status goes
        // through onPayFinished, so -2 is ignored and other values show failure, while 0 goes to
        // finishAfterDelay.
        switch (event.getEventType()) {
            case "pay_from_physiotherapy_action_pay":
                if (event.getPayStatus() != 0) {
                    onPayFinished(event.getPayStatus());
                } else {
                    finishAfterDelay();
                }
                break;
        }
    }

    /**
     * Marks the result OK at once and shows a loading dialog. After 2000 ms it runs
     * PayResultCheckTask on the calling thread's looper, which is the main thread when called from
     * onEvent.
     */
    public final void finishAfterDelay() {
        setResult(Activity.RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new PayResultCheckTask(this), 2000);
    }
}

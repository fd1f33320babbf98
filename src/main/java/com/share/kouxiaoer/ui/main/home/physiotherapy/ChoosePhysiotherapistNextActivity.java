/*
 * Runs the step after a physiotherapist is picked. It shows the appointment passed in the
 * launching intent, lists the patient's bought packages and the actions that can be bought, and
 * books or buys according to the one selected row. Loading is a callback chain: initData asks the
 * presenter for remaining counts, showAlreadyBought fills the package rows and requests project
 * data, showActionContent seeds the action rows and fetches actions, and showAction appends them.
 * Buying an action goes through submitActionOrder, showSubmitOrder, loadPackages, the pay-type
 * dialog and then Alipay or WeChat Pay, whose outcome reaches handlePayResult, which books with
 * the new order id. selectedNumberPos, selectedActionPos and each row's localEnable flag hold the
 * shared selection.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.account.PayOrderView;
import app.account.PayTypeView;

import app.physiotherapy.ChoosePhysiotherapistNextCancelConfirm;
import app.physiotherapy.ChoosePhysiotherapistNextPayResultListener;
import app.physiotherapy.ChoosePhysiotherapistNextPayTypeListener;
import app.physiotherapy.ChoosePhysiotherapistNextRetryConfirm;
import app.physiotherapy.ChoosePhysiotherapistNextResultConfirm;
import app.physiotherapy.ChoosePhysiotherapistNextTimeoutTask;
import app.physiotherapy.ChoosePhysiotherapistNextWxPayCallback;
import app.physiotherapy.PhysiotherapyActionView;
import app.physiotherapy.PhysiotherapyOrderPresenter;

import app.helper.DialogUtils;
import app.helper.ImageLoader;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChoosePhysiotherapistNextActionAdapter;
import com.share.kouxiaoer.adapter.home.ChoosePhysiotherapistNextAlreadyBuyNumberAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAction;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionSubmitOrder;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyProjectOrder;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtil;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * Implements the three presenter view interfaces, so presenter results come back through the show*
 * callbacks below; initPresenter names the presenter class.
 */
public class ChoosePhysiotherapistNextActivity extends BaseActivity<PhysiotherapyOrderPresenter> implements PhysiotherapyActionView, PayTypeView, PayOrderView {
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;

    @BindView(R.id.tv_appointment_info_and_patient_name)
    public TextView tv_appointment_info_and_patient_name;

    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.tv_project)
    public TextView tv_project;

    @BindView(R.id.iv_doctor_head)
    public ImageView iv_doctor_head;

    @BindView(R.id.tv_doctor_name)
    public TextView tv_doctor_name;

    @BindView(R.id.btn_confirm)
    public TextView btn_confirm;

    @BindView(R.id.lv_number)
    public NotScrollListView lv_number;

    @BindView(R.id.lv_action)
    public NotScrollListView lv_action;

    /**
     * Backing list for lv_number, created in initAlreadyBuyList and passed to its adapter; it is
     * edited in place and each edit is followed by notifyDataSetChanged.
     */
    public List<AlreadyBuyPhysiotherapyNumber> alreadyBuyNumbers;
    public ChoosePhysiotherapistNextAlreadyBuyNumberAdapter alreadyBuyNumberAdapter;

    public List<PhysiotherapyActionContent> actionContents;
    public ChoosePhysiotherapistNextActionAdapter actionAdapter;

    /**
     * Index of the selected package row, or -1 for none; a click in either list clears the other
     * index, so btn_confirm acts on one row.
     */
    public int selectedNumberPos = -1;
    public int selectedActionPos = -1;

    //选择的预约信息
    public String yuyueId;
    public String orgId;
    public String fyCode;
    public String yuyueTime;
    public String patientNo;
    public String projectName;
    public String doctorName;
    public String headImg;
    //选择的问答结果摘要信息
    public String symptomId;
    public String answerSummary;
    /**
     * initData replaces this with the "type" extra, which is null when absent, and the value is
     * then passed to fetchActions.
     */
    public String type = "2";
    public ArrayList<String> answerIdList = new ArrayList<>();

    //项目信息
    public PhysiotherapyAdvice advice;
    /**
     * Read from the "fromType" extra with 2 as the default; only getFromType reads it here.
     */
    public int fromType;

    //服务包信息
    public String recipeNo;
    /**
     * Set from the chosen package on confirm, or from showSubmitOrder after an action order;
     * handlePayResult books with it.
     */
    public String orderId;

    //动作包信息
    public String payId;//交易号

    /**
     * Price of the selected action, captured on confirm and shown in the pay-type dialog.
     */
    public String money;

    @Override
    public Class<PhysiotherapyOrderPresenter> initPresenter() {
        return PhysiotherapyOrderPresenter.class;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.title_choose_physiotherapy);
        EventBusHelper.getInstance().register(this);

        // Appointment, answer and patient data all come from the launching intent; a missing
        // string extra becomes null.
        fromType = getIntent().getIntExtra("fromType", 2);
        answerSummary = getIntent().getStringExtra("answerSummaryText");
        answerIdList = getIntent().getStringArrayListExtra("answerIdList");

        type = getIntent().getStringExtra("type");
        yuyueId = getIntent().getStringExtra("yuyueId");
        orgId = getIntent().getStringExtra("orgId");
        fyCode = getIntent().getStringExtra("fyCode");
        yuyueTime = getIntent().getStringExtra("yuyueTime");
        patientNo = getIntent().getStringExtra("patientNo");
        projectName = getIntent().getStringExtra("projectName");
        doctorName = getIntent().getStringExtra("doctorName");
        headImg = getIntent().getStringExtra("headImg");
        symptomId = getIntent().getStringExtra("symptomId");

        String patientName = getIntent().getStringExtra("patientName");
        // Fills the appointment_info_patient format string with the patient name.
        tv_appointment_info_and_patient_name.setText(String.format(getString(R.string.appointment_info_patient), patientName));

        // The lists and adapters must exist before the presenter callbacks can add rows.
        initAlreadyBuyList();
        initActionList();

        String orgName = getIntent().getStringExtra("orgName");
        tv_hospital.setText(orgName);
        tv_time.setText(yuyueTime);

        // Uses the advice item's name when advice is set, otherwise the projectName extra.
        if (advice != null) {
            tv_project.setText(advice.getSfmc());
        } else {
            tv_project.setText(projectName);
        }

        ImageLoader.loadImageWithPlaceholder(this, headImg, R.drawable.physiotherapy_doctor_header, iv_doctor_head);
        tv_doctor_name.setText(doctorName);
        // Shows the content once the header is filled; the fetch that follows parses yuyueTime
        // with the default pattern, sends it reformatted with DateUtil.dateFormat, and starts the
        // load chain.
        scrollView_root.setVisibility(View.VISIBLE);

        //加载数据
        getPresenter().fetchRemainingCount(this, orgId, DateUtil.formatDate(DateUtil.parseDefaultDate(yuyueTime), DateUtil.dateFormat), fyCode, true, patientNo);
    }

    /**
     * Creates an empty action list and binds it; showActionContent and showAction fill it later.
     */
    public final void initActionList() {
        actionContents = new ArrayList<>();
        actionAdapter = new ChoosePhysiotherapistNextActionAdapter(this,actionContents);
        lv_action.setAdapter(actionAdapter);
    }

    public final void initAlreadyBuyList() {
        alreadyBuyNumbers = new ArrayList<>();
        alreadyBuyNumberAdapter = new ChoosePhysiotherapistNextAlreadyBuyNumberAdapter(this, alreadyBuyNumbers);
        lv_number.setAdapter(alreadyBuyNumberAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_physiotherapist_next;
    }

    @Override
    public void initEvent() {

    }

    /**
     * tv_more opens the package list screen with request code 1 and, when a package is selected,
     * adds its id and cfh to the bundle; tv_buy_number opens the purchase screen without waiting
     * for a result.
     */
    @OnClick({R.id.tv_more, R.id.tv_buy_number, R.id.btn_confirm})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        // The bundle holds the extras this screen received, so the next screen gets the same
        // appointment data.
        Bundle bundle = getIntent().getExtras();
        switch (view.getId()) {
            case R.id.tv_more:
                if (selectedNumberPos != -1) {
                    bundle.putString("packageId", alreadyBuyNumbers.get(selectedNumberPos).getPackageId());
                    bundle.putString("recipelNo", alreadyBuyNumbers.get(selectedNumberPos).getCfh());
                }
                ActivityNavigator.navigateForResult(this, AlreadyBuyPhysiotherapyNumberActivity.class, 1, bundle);
                break;
            case R.id.tv_buy_number:
                ActivityNavigator.navigate(this, BuyPhysiotherapyActionActivity.class, bundle);
                break;
            case R.id.btn_confirm:
                // With a package chosen, confirm books at once; with an action row chosen it
                // starts a paid action order for rows flagged isAction, otherwise it submits a
                // project order for the appointment; with neither chosen nothing happens.
                if (selectedNumberPos != -1) {
                    recipeNo = alreadyBuyNumbers.get(selectedNumberPos).getCfh();
                    orderId = alreadyBuyNumbers.get(selectedNumberPos).getPackageId();
                    getPresenter().appointPhysiotherapist(this, yuyueId, recipeNo, orderId, orgId, answerSummary, answerIdList);
                } else if (selectedActionPos != -1) {

                    if (actionContents.get(selectedActionPos).isAction()) {
                        money = actionContents.get(selectedActionPos).getMoney();
                        // One timestamp fills both time arguments of the order.
                        String nowDateTime = DateUtil.nowDateTime();
                        getPresenter().submitActionOrder(this, patientNo, actionContents.get(selectedActionPos).getFybm(),
                                actionContents.get(selectedActionPos).getInitialMoney(),
                                money, "app", "app", "app", nowDateTime, nowDateTime, actionContents.get(selectedActionPos).getId(), "12");
                    } else {
                        getPresenter().submitProjectOrder(this, yuyueId, patientNo, fyCode, symptomId, "1", this.answerSummary, answerIdList);
                    }
                }
                break;
        }
    }

    /**
     * Selects package row position and clears any action choice. For example, with row 0 selected,
     * tapping row 2 turns row 0's flag off, turns row 2's on and sets selectedNumberPos to 2;
     * tapping row 2 again changes nothing, since its flag is already on. The action index is then
     * reset to -1 and the button label is updated.
     */
    public final void selectAlreadyBuyNumber(int position) {
        if (selectedNumberPos != -1 && selectedNumberPos != position) {
            alreadyBuyNumbers.get(selectedNumberPos).setLocalEnable(false);
        }

        if (!alreadyBuyNumbers.get(position).isLocalEnable()) {
            alreadyBuyNumbers.get(position).setLocalEnable(true);
            selectedNumberPos = position;
        }
        alreadyBuyNumberAdapter.notifyDataSetChanged();

        if (selectedActionPos != -1) {
            actionContents.get(selectedActionPos).setLocalEnable(false);
            actionAdapter.notifyDataSetChanged();
            selectedActionPos = -1;
        }

        updateConfirmButton();
    }

    @OnItemClick({R.id.lv_number, R.id.lv_action})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        switch (parent.getId()) {
            case R.id.lv_number:
                selectAlreadyBuyNumber(position);
                break;
            case R.id.lv_action:
                if (selectedActionPos != -1 && selectedActionPos != position) {
                    actionContents.get(selectedActionPos).setLocalEnable(false);
                }

                if (!actionContents.get(position).isLocalEnable()) {
                    actionContents.get(position).setLocalEnable(true);
                    selectedActionPos = position;
                }
                actionAdapter.notifyDataSetChanged();

                if (selectedNumberPos != -1) {
                    alreadyBuyNumbers.get(selectedNumberPos).setLocalEnable(false);
                    alreadyBuyNumberAdapter.notifyDataSetChanged();
                    selectedNumberPos = -1;
                }

                updateConfirmButton();
                break;
        }
    }

    /**
     * Replaces the package rows with the server list and preselects one: the last row that is both
     * usable and marked default, otherwise row 0. For three rows where only row 2 passes both
     * checks, selectedNumberPos becomes 2. A null or empty list leaves no rows and
     * selectedNumberPos unchanged. Project loading for fyCode is requested in every case.
     */
    @Override
    public void showAlreadyBought(List<AlreadyBuyPhysiotherapyNumber> list) {
        alreadyBuyNumbers.clear();

        if (list != null && list.size() > 0) {
            selectedNumberPos = 0;
            for (int i = 0; i < list.size(); i++) {
                alreadyBuyNumbers.add(list.get(i));

                if (list.get(i).isUse() && list.get(i).isDefaultSelect()) {
                    selectedNumberPos = i;
                }
            }
            alreadyBuyNumbers.get(selectedNumberPos).setLocalEnable(true);
            updateConfirmButton();
        }

        alreadyBuyNumberAdapter.notifyDataSetChanged();

        getPresenter().loadProjects(this, fyCode);//查询项目信息
    }

    /**
     * Appends the returned actions after whatever showActionContent left in the list, flagging
     * each with setAction(true) so confirm treats it as a paid action. When no package is
     * selected, row 0 of the action list is preselected, which requires the list to be non-empty.
     */
    @Override
    public void showAction(PhysiotherapyAction physiotherapyAction) {
        if (physiotherapyAction != null && physiotherapyAction.getList() != null) {
            for (int i = 0; i < physiotherapyAction.getList().size(); i++) {
                PhysiotherapyActionContent actionContent = physiotherapyAction.getList().get(i);
                actionContent.setAction(true);
                actionContents.add(actionContent);
            }
        }

        if (selectedNumberPos == -1) {
            selectedActionPos = 0;
            actionContents.get(selectedActionPos).setLocalEnable(true);
            updateConfirmButton();
        }

        actionAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the action list to this one project entry, which keeps the isAction value it came
     * with, then asks for actions by the stored type, organisation, date and fyCode.
     */
    @Override
    public void showActionContent(PhysiotherapyActionContent actionContent) {
        actionContents.clear();
        actionContents.add(actionContent);
        getPresenter().fetchActions(this, type, orgId, DateUtil.formatDate(DateUtil.parseDefaultDate(yuyueTime), DateUtil.dateFormat), fyCode);
    }

    /**
     * Labels the button "confirm use" for a package or "confirm purchase" for an action; with
     * neither set, the label is left as it is. A button hidden as GONE is made visible.
     */
    public final void updateConfirmButton() {
        if (selectedNumberPos != -1) {
            btn_confirm.setText("确定使用");
        } else if (selectedActionPos != -1) {
            btn_confirm.setText("确定购买");
        }

        if(btn_confirm.getVisibility()==View.GONE){
            btn_confirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the project order, tagged with projectName, to the payment screen under "data" with
     * request code 2; onActivityResult closes this screen when that screen returns OK.
     */
    @Override
    public void showProjectOrder(PhysiotherapyProjectOrder projectOrder) {
        Bundle bundle = getIntent().getExtras();

        if (projectOrder != null) {
            projectOrder.setProject(projectName);
            bundle.putParcelable("data", projectOrder);
        }

        ActivityNavigator.navigateForResult(this, PhysiotherapyPayActivity.class, 2, bundle);
    }

    /**
     * Only an order with a non-empty pay id goes on: payId and orderId are stored for payment and
     * for the later booking, and pay types are then requested.
     */
    @Override
    public void showSubmitOrder(PhysiotherapyActionSubmitOrder submitOrder) {
        if (submitOrder != null && !TextFormatUtils.isEmpty(submitOrder.getPayId())) {
            payId = submitOrder.getPayId();
            orderId=submitOrder.getOrderId();
            getPresenter().loadPackages(ChoosePhysiotherapistNextActivity.this);
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        // The listener receives the chosen pay type; money is the amount shown in the dialog.
        DialogUtils.showChoosePayTypeDialog(ChoosePhysiotherapistNextActivity.this, money, payTypes, new ChoosePhysiotherapistNextPayTypeListener(this));
    }

    /**
     * A true result with a non-empty sign starts WeChat Pay, and its callback object reports the
     * outcome.
     */
    @Override
    public void showPayOrderRefresh(boolean result, PayOrder payOrder) {
        if (result) {
            if (payOrder != null) {
                if (!TextFormatUtils.isEmpty(payOrder.getSign())) {
                    WxPayHelper.pay(this, payOrder.getSign(), new ChoosePhysiotherapistNextWxPayCallback(this));
                }
            }
        } else {
            onPayStatusResult(0);
        }
    }

    /**
     * Same rule as the WeChat path, but the sign is handed to Alipay with a result listener.
     */
    @Override
    public void showPayOrder(boolean result, PayOrder payOrder) {
        if (result) {
            if (payOrder != null) {
                if (!TextFormatUtils.isEmpty(payOrder.getSign())) {
                    AlipayPayHelper.pay(ChoosePhysiotherapistNextActivity.this, payOrder.getSign(), new ChoosePhysiotherapistNextPayResultListener(this));
                }
            }
        } else {
            onPayStatusResult(0);
        }
    }

    /**
     * Maps the order state to a pay status: 1 becomes 0, which books the appointment, while 0, -1,
     * -2, -3 and -8 become -1, which shows the failure dialog; other states do nothing. A null
     * result shows a message that the order is still being confirmed and should be checked in five
     * minutes.
     */
    @Override
    public void showPayResult(OrderPayResult payResult) {
        if (payResult != null) {
            switch (payResult.getState()) {
                case 1:
                    onPayStatusResult(0);
                    break;
                case 0:
                    onPayStatusResult(-1);
                    break;
                case -1:
                case -2:
                case -3:
                case -8:
                    onPayStatusResult(-1);
                    break;
            }

        } else {
            //订单正在生成，稍后在查看
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new ChoosePhysiotherapistNextCancelConfirm(this));
        }
    }

    /**
     * Sends the status to handlePayResult with no error message.
     */
    public final void onPayStatusResult(int payStatus) {
        handlePayResult(payStatus, null);
    }

    @Override
    public void showPayStatusError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showPayFailure(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    /**
     * Status 0 means paid: the result is set, the purchase event is posted, the loading text reads
     * "booking", and the appointment is booked with the orderId from showSubmitOrder and no recipe
     * number. Any other status shows a failure dialog with the trimmed error message appended,
     * except -2, which shows nothing.
     */
    public final void handlePayResult(int payStatus, String errorMsg) {
        if (payStatus == 0) {
            setResult(RESULT_OK);
            EventBusHelper.getInstance().post(new AppEvent("buy_physiotherapist_action_success"));

            updateLoading("预约中...");
            getPresenter().appointPhysiotherapist(this, yuyueId, null, orderId, orgId, answerSummary, answerIdList);
        } else {
            if (payStatus != -2) {
                DialogUtils.showYesDialog(ChoosePhysiotherapistNextActivity.this, R.drawable.fail, "支付失败！" + TextFormatUtils.trimOrDefault(errorMsg, ""), null);
            }
        }
    }

    /**
     * Order errors show the message with a retry confirm listener; the other error callbacks show
     * only the message.
     */
    @Override
    public void showOrderError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg, new ChoosePhysiotherapistNextRetryConfirm(this));
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    /**
     * Sets RESULT_OK and shows the booking-success dialog, with
     * ChoosePhysiotherapistNextResultConfirm as its confirm action.
     */
    @Override
    public void showEmpty() {
        setResult(RESULT_OK);

        DialogUtils.showYesDialog(this, R.drawable.success, "预约成功！", new ChoosePhysiotherapistNextResultConfirm(this));
    }

    /**
     * EventBus delivers this on the main thread, and only pay events of type
     * "pay_from_choose_physiotherapist_next" are handled. A nonzero status goes through
     * onPayStatusResult, so -2 stays silent and any other shows the failure dialog; status 0 ends
     * the screen through showLoadingAndFinish rather than booking here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        switch (event.getEventType()) {
            case "pay_from_choose_physiotherapist_next":
                if (event.getPayStatus() != 0) {
                    onPayStatusResult(event.getPayStatus());
                } else {
                    showLoadingAndFinish();
                }
                break;
        }
    }

    /**
     * Sets RESULT_OK, shows the loading dialog and runs the timeout task 2000 ms later on a
     * Handler bound to the calling thread's looper.
     */
    public final void showLoadingAndFinish() {
        setResult(RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new ChoosePhysiotherapistNextTimeoutTask(this), 2000);
    }

    /**
     * Request 1 carries a package from the list screen under "data" and is placed as the comment
     * below describes; requests 2 and 3 close this screen with RESULT_OK when the child screen
     * returned OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: //查看服务包选择服务包
                if (resultCode == RESULT_OK && data != null) {
                    AlreadyBuyPhysiotherapyNumber buyPhysiotherapyNumber = data.getParcelableExtra("data");

                    if (buyPhysiotherapyNumber != null) {
                        // Replaces the entry at the current selection (the first one when none
                        // is selected, or adds it to an empty list), then selects it so its flag
                        // and the button refresh.
                        int pos = selectedNumberPos == -1 ? 0 : selectedNumberPos;
                        if (alreadyBuyNumbers.isEmpty()) {
                            alreadyBuyNumbers.add(buyPhysiotherapyNumber);
                        } else {
                            alreadyBuyNumbers.set(pos, buyPhysiotherapyNumber);
                        }
                        selectedNumberPos = pos;
                        selectAlreadyBuyNumber(pos);//刷新次数列表
                    }
                }
                break;
            case 2: //项目信息订单
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finishActivity();
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finishActivity();
                }
                break;
        }
    }

    // Accessors for the split-out classes (app.physiotherapy).
    public static String getPayId(ChoosePhysiotherapistNextActivity a) { return a.payId; }
    public static int getFromType(ChoosePhysiotherapistNextActivity a) { return a.fromType; }
    public static void triggerLoadingAndFinish(ChoosePhysiotherapistNextActivity a) { a.showLoadingAndFinish(); }
    public static void dispatchPayStatus(ChoosePhysiotherapistNextActivity a, int payStatus) { a.onPayStatusResult(payStatus); }
    /**
     * The three closing helpers each call finishActivity.
     */
    public static void closeActivity(ChoosePhysiotherapistNextActivity a) { a.finishActivity(); }
    public static void closePage(ChoosePhysiotherapistNextActivity a) { a.finishActivity(); }
    public static void dismissActivity(ChoosePhysiotherapistNextActivity a) { a.finishActivity(); }

    /**
     * Registration happens in initData, so it is checked before unregistering.
     */
    @Override
    public void onDestroy() {
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }
}

/*
 * Runs a three-step flow that links a patient record to the signed-in user. In step 1 the user
 * enters a name plus a card number or ID number, which are sent as a patient query. In step 2 the
 * user picks one unbound record from the returned list. In step 3 an SMS code is sent to that
 * record's phone and, once entered, submitted with the record's patient number. The fields step
 * and selectedIndex, plus the shared patientInfos list, carry state between the steps and drive
 * which layout, tab styling and button state updateStepUi and the click handlers apply.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.PatientInfoAdapter;
import com.share.kouxiaoer.entity.req.BindCardSendSmsParam;
import com.share.kouxiaoer.entity.req.BindValvoBexParam;
import com.share.kouxiaoer.entity.req.PatientInfoParam;
import com.share.kouxiaoer.entity.resp.main.my.AuthenticationBPatientInfo;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;
import com.share.kouxiaoer.callback.ResultCallback;
import app.util.ActivityNavigator;
import com.share.kouxiaoer.util.DialogUtils;
import app.util.SpanText;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.view.TimerButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its header, the SMS timer button and the bottom button, and as
 * the item-click listener for the patient list. Every path into the next step goes through
 * submitStep.
 */
public class BindCardAuthenticationActivity extends ShareBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /* Header */
    private ImageView backButton;
    private TextView titleText;
    private TextView rightText;

    /* Step Tab */
    TextView tabTextA;
    ImageView tabArrowA;
    TextView tabTextB;
    ImageView tabArrowB;
    TextView tabTextC;

    /* Bottom button */
    Button nextButton;

    /* Step Layout */
    LinearLayout layoutA;
    LinearLayout layoutB;
    LinearLayout layoutC;

    /* Step A */
    TextView hintTextA;
    EditText nameEdit;
    EditText cardNoEdit;
    EditText idCardNoEdit;

    /* Step B */
    LinearLayout emptyLayout;
    TextView emptyText;
    NotScrollListView patientList;
    /**
     * This same instance is handed to the adapter in initPatientList and is only ever cleared and
     * refilled, never reassigned, so the adapter is only notified of changes.
     */
    List<AuthenticationBPatientInfo> patientInfos;
    PatientInfoAdapter patientAdapter;

    /* Step C */
    TextView phoneText;
    EditText smsCodeEdit;
    TimerButton smsTimerButton;

    /**
     * These four fields are filled by the validate methods as a side effect and then read by
     * submitStep. They hold stale values until the matching validate call runs.
     */
    private String patientName;
    private String cardNo;
    private String idCardNo;
    private String smsCode;

    /**
     * Shown in the step-1 hint and dialled with a "tel:" prefix when that part of the hint is
     * tapped.
     */
    private String serviceTel = "000-00000000";
    /**
     * Position in patientInfos of the chosen record, or -1 for none. Steps 2 and 3 index the list
     * with it, so step 3 is only reached after validateSelection has passed.
     */
    private int selectedIndex = -1;
    /**
     * Current step, kept between 1 and 3. The back handler only lowers it while it is above 1, and
     * advanceStep only raises it while it is below 3.
     */
    private int step = 1;

    /**
     * Views must be bound before initHeader styles them and before bindListeners attaches
     * listeners, so the order of these three calls matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_authentication);
        bindViews();

        initHeader();

        bindListeners();
    }

    /*## 绑定View ##*/
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        rightText = (TextView) findViewById(R.id.tv_right);

        tabTextA = (TextView) findViewById(R.id.tv_authentication_a);
        tabArrowA = (ImageView) findViewById(R.id.iv_tab_polygon_1);

        tabTextB = (TextView) findViewById(R.id.tv_authentication_b);
        tabArrowB = (ImageView) findViewById(R.id.iv_tab_polygon_2);

        tabTextC = (TextView) findViewById(R.id.tv_authentication_c);

        nextButton = (Button) findViewById(R.id.btn_next);

        layoutA = (LinearLayout) findViewById(R.id.layout_authentication_a);
        layoutB = (LinearLayout) findViewById(R.id.layout_authentication_b);
        layoutC = (LinearLayout) findViewById(R.id.layout_authentication_c);

        /* Step A */
        hintTextA = (TextView) findViewById(R.id.tv_authentication_a_hint);
        nameEdit = (EditText) findViewById(R.id.et_authentication_a_name);
        cardNoEdit = (EditText) findViewById(R.id.et_authentication_a_card_no);
        idCardNoEdit = (EditText) findViewById(R.id.et_authentication_a_id_card_no);

        /* Step B */
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        patientList = (NotScrollListView) findViewById(R.id.lv_b_identity_info);

        /* Step C */
        phoneText = (TextView) findViewById(R.id.tv_phone);
        smsCodeEdit = (EditText) findViewById(R.id.et_sms_code);
        smsTimerButton = (TimerButton) findViewById(R.id.timer_btn_get_sms_code);
    }

    /*## 初始化Header ##*/
    private void initHeader() {
        titleText.setText(R.string.title_bar_bind_card_authentication);
        updateStepUi();

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and the phone number could not be tapped.
        hintTextA.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the hint in three parts: a prefix, the service number, and the service-hours
        // line. Both spans recolour the text and drop the underline so it does not look like a
        // default link.
        SpanText.create(this, "如有问题请咨询客服电话：")
                .setClickSpan(new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_black_78849e));
                        ds.setUnderlineText(false);
                    }

                    // The prefix gets a span only for its styling. Tapping it does nothing.
                    @Override
                    public void onClick(View widget) {

                    }
                })
                .append(serviceTel)
                .setClickSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        DialogUtils.showConfirmDialog(BindCardAuthenticationActivity.this, "温馨提示", "是否立即拨打示例医院客服电话？", "取消",
                                "拨打", new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                        // Only runs after the user confirms in the dialog.
                                        // Cancelling dismisses it without dialling.
                                        ActivityNavigator.callPhone(BindCardAuthenticationActivity.this, "tel:" + serviceTel);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_black_78849e));
                        ds.setUnderlineText(false);
                    }
                })
                .append("\n（服务时间：08:00-18:00）")
                .into(hintTextA);

        initPatientList();
    }

    /**
     * The adapter starts on an empty list. Step 2 fills it through showPatientInfos.
     */
    private void initPatientList() {
        patientInfos = new ArrayList<>();
        patientAdapter = new PatientInfoAdapter(this, patientInfos);
        patientList.setAdapter(patientAdapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        rightText.setOnClickListener(this);

        patientList.setOnItemClickListener(this);

        smsTimerButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /*## View Click ##*/
    @Override
    public void onClick(View view) {
        // The bottom button advances through submitStep. The header back arrow steps back one
        // step, or closes the screen from step 1. The right header text always closes the screen.
        switch (view.getId()) {
            case R.id.btn_next:
                submitStep();
                break;
            case R.id.timer_btn_get_sms_code:
                // Resends the code to the record chosen in step 2. The timer button is only
                // visible in step 3, after a selection was required.
                sendSmsCode(patientInfos.get(selectedIndex).getPatientName(), patientInfos.get(selectedIndex).getPatientPhone());
                break;
            case R.id.back:
                // Going back from step 3 to step 2 keeps the list and the selection. Going back to
                // step 1 also discards the query result.
                if (step > 1) {
                    step--;
                    // Resets what step 1 set up on its way out: it clears the list and hides the
                    // empty view, and it makes the bottom button visible, green and enabled again.
                    // It also clears the selection, so a new query starts fresh.
                    if (step == 1) {
                        patientInfos.clear();
                        patientAdapter.notifyDataSetChanged();
                        emptyLayout.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                        nextButton.setBackgroundResource(R.drawable.btn_circle_green_24_bg_selector);
                        nextButton.setEnabled(true);
                        selectedIndex = -1;
                    }
                    updateStepUi();
                } else {
                    finish();
                }
                break;
            case R.id.tv_right:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Tabs up to and including the current step get white text on the checked background, and
     * later tabs keep the normal style. The arrow right after the current tab uses the "_left"
     * checked image, and arrows between two checked tabs use the plain checked image. For example,
     * at step 2 arrow A is plain checked and arrow B is "_left".
     */
    private void updateStepUi() {
        switch (step) {
            case 1:
                tabTextA.setTextColor(getResources().getColor(R.color.color_white));
                tabTextA.setBackgroundResource(R.drawable.authentication_tab_checked_bg_selector);
                tabArrowA.setImageResource(R.drawable.bg_authentication_tab_polygon_checked_left);

                tabTextB.setTextColor(getResources().getColor(R.color.color_black_78849e));
                tabTextB.setBackgroundResource(R.drawable.authentication_tab_normal_bg_selector);
                tabArrowB.setImageResource(R.drawable.bg_authentication_tab_polygon_normal);

                tabTextC.setTextColor(getResources().getColor(R.color.color_black_78849e));
                tabTextC.setBackgroundResource(R.drawable.authentication_tab_normal_bg_selector);

                layoutA.setVisibility(View.VISIBLE);
                layoutB.setVisibility(View.GONE);
                layoutC.setVisibility(View.GONE);
                break;
            case 2:
                // Set each time step 2 is shown. The empty layout itself only appears when
                // showPatientInfos receives no records.
                emptyText.setText("没有匹配的患者信息");

                tabTextA.setTextColor(getResources().getColor(R.color.color_white));
                tabTextA.setBackgroundResource(R.drawable.authentication_tab_checked_bg_selector);
                tabArrowA.setImageResource(R.drawable.bg_authentication_tab_polygon_checked);

                tabTextB.setTextColor(getResources().getColor(R.color.color_white));
                tabTextB.setBackgroundResource(R.drawable.authentication_tab_checked_bg_selector);
                tabArrowB.setImageResource(R.drawable.bg_authentication_tab_polygon_checked_left);

                tabTextC.setTextColor(getResources().getColor(R.color.color_black_78849e));
                tabTextC.setBackgroundResource(R.drawable.authentication_tab_normal_bg_selector);

                layoutA.setVisibility(View.GONE);
                layoutB.setVisibility(View.VISIBLE);
                layoutC.setVisibility(View.GONE);
                break;
            case 3:
                tabTextA.setTextColor(getResources().getColor(R.color.color_white));
                tabTextA.setBackgroundResource(R.drawable.authentication_tab_checked_bg_selector);
                tabArrowA.setImageResource(R.drawable.bg_authentication_tab_polygon_checked);

                tabTextB.setTextColor(getResources().getColor(R.color.color_white));
                tabTextB.setBackgroundResource(R.drawable.authentication_tab_checked_bg_selector);
                tabArrowB.setImageResource(R.drawable.bg_authentication_tab_polygon_checked);

                tabTextC.setTextColor(getResources().getColor(R.color.color_white));
                tabTextC.setBackgroundResource(R.drawable.authentication_tab_checked_bg_selector);

                // Only the masked form of the selected record's phone is displayed. The unmasked
                // number is still read from the record when sending and binding.
                phoneText.setText(TextFormatUtils.maskPhone(patientInfos.get(selectedIndex).getPatientPhone()));

                layoutA.setVisibility(View.GONE);
                layoutB.setVisibility(View.GONE);
                layoutC.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Requires a trimmed name, and at least one of card number or ID number. For example, the name
     * "A" with an empty card and ID "123" passes, while the name "A" with both numbers empty fails
     * with a toast. Only a missing name moves focus.
     */
    private boolean validateNameAndCard() {
        patientName = nameEdit.getText().toString().trim();
        if (TextFormatUtils.isEmpty((CharSequence) patientName)) {
            showToast(getString(R.string.bind_card_authentication_a_name_hint));
            nameEdit.requestFocus();
            return false;
        }

        cardNo = cardNoEdit.getText().toString().trim();
        idCardNo = idCardNoEdit.getText().toString().trim();

        // Only one number needs to be present, so the query may be sent with one of the two empty.
        if (TextFormatUtils.isEmpty((CharSequence) cardNo) && TextFormatUtils.isEmpty((CharSequence) idCardNo)) {
            showToast("就诊卡号和身份证号不能同时为空");
            return false;
        }

        return true;
    }

    private boolean validateSelection() {
        if (selectedIndex == -1) {
            showToast("请选择要绑定的患者信息");
            return false;
        }
        return true;
    }

    /**
     * Unlike the step-1 inputs, the code is not trimmed, so it is stored and sent exactly as
     * typed.
     */
    private boolean validateSmsCode() {
        smsCode = smsCodeEdit.getText().toString();
        if (TextFormatUtils.isEmpty((CharSequence) smsCode)) {
            showToast(getResources().getString(R.string.hint_sms_code));
            smsCodeEdit.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Each case validates before acting. A failed check leaves step unchanged, so the same step is
     * simply submitted again. The boolean result is always true, and onClick does not read it.
     */
    private boolean submitStep() {
        switch (step) {
            case 1:
                if (validateNameAndCard()) {
                    advanceStep();
                    // Step 2 starts with the button hidden and disabled. showPatientInfos reveals
                    // it when records arrive, and onItemClick enables and re-colours it once a
                    // record is picked.
                    nextButton.setBackgroundResource(R.drawable.btn_circle_gray_24_bg_selector);
                    nextButton.setEnabled(false);
                    nextButton.setVisibility(View.GONE);
                    queryPatientInfo(patientName, cardNo, idCardNo);
                }
                break;
            case 2:
                if (validateSelection()) {
                    advanceStep();
                    // Entering step 3 sends the first code at once. Later codes come from the
                    // timer button.
                    sendSmsCode(patientInfos.get(selectedIndex).getPatientName(), patientInfos.get(selectedIndex).getPatientPhone());
                }
                break;
            case 3:
                if (validateSmsCode()) {
                    // The step does not advance here. Completion is handled by onBindSuccess, and
                    // a failure leaves the user on step 3 to retry.
                    bindCard(patientInfos.get(selectedIndex).getPatientPhone(), smsCode, patientInfos.get(selectedIndex).getPatientNo());
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Always refreshes the UI, even when already at step 3 and the counter is not raised.
     */
    private void advanceStep() {
        if (step < 3) {
            step += 1;
        }
        updateStepUi();
    }

    /*## Item Click ##*/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only patients not yet bound to a user can be selected
        if (TextFormatUtils.isEmpty((CharSequence) patientInfos.get(position).getUserId())) {
            // Clears the previous selection first, so at most one record is ever marked checked.
            if (selectedIndex != -1) {
                patientInfos.get(selectedIndex).setChecked(false);
            }
            // If the same row is tapped again, the line above has just unchecked it, so this check
            // turns it back on and the row stays selected.
            if (!patientInfos.get(position).isChecked()) {
                patientInfos.get(position).setChecked(true);
            }
            patientAdapter.notifyDataSetChanged();
            selectedIndex = position;

            // Enables the button only on the first valid pick after the query, when submitStep had
            // disabled it.
            if (!nextButton.isEnabled()) {
                nextButton.setBackgroundResource(R.drawable.btn_circle_green_24_bg_selector);
                nextButton.setEnabled(true);
            }

        }
    }

    /**
     * Does nothing, and shows no loading indicator, when the phone is empty. Otherwise the loading
     * indicator shown here is dismissed in onFinish.
     */
    public void sendSmsCode(String patientName, String phone) {
        if (TextFormatUtils.isEmpty((CharSequence) phone)) {
            return;
        }

        showLoading();
        BindCardSendSmsParam param = new BindCardSendSmsParam();
        param.setPhone(phone);
        param.setType("6");
        param.setAccount(getUserHelper().getAccount(BindCardAuthenticationActivity.this));
        param.setPatientName(patientName);
        param.setCode("app.sendValidateCode");

        // The response body is a JSON string inside resp.getData(), which is parsed into RespData
        // before its status is checked.
        executeRequest(getApiService(this).request(param), new ResultCallback<String>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                showErrorMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                // An empty body or a null parse result ends silently, without a toast and without
                // starting the countdown.
                if (!TextFormatUtils.isEmpty((CharSequence) resp.getData())) {
                    RespData<SendSms> smsRespData = JSON.parseObject(resp.getData(), new TypeReference<RespData<SendSms>>() {});
                    if (smsRespData != null) {
                        if ("0".equals(smsRespData.getStatus())) {
                            showToast("短信已发送！");
                            // The 120-second countdown only starts after the server reports status
                            // "0", so a failed send leaves the button available.
                            smsTimerButton.setSeconds(120).startCountdown();
                        } else {
                            // A non-zero status is sent through the same onFailure path as a
                            // transport error, so both show the server's message.
                            onFailure(smsRespData.getStatus(), smsRespData.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Either number may be empty, as validateNameAndCard allows. The server is left to match
     * records on the values given.
     */
    public void queryPatientInfo(String patientName, String cardNo, String idNumber) {
        showLoading();
        PatientInfoParam param = new PatientInfoParam();
        param.setPatientName(patientName);
        param.setCardNo(cardNo);
        param.setIDNumber(idNumber);
        param.setCode("app.getPatientInfo");

        executeRequest(getApiService(this).request(param), new ResultCallback<String>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                showErrorMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                // Like sendSmsCode, an empty body or a failed parse leaves step 2 unchanged, with
                // no message.
                if (!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<List<AuthenticationBPatientInfo>> patientInfoRespData = JSON.parseObject(resp.getData(), new TypeReference<RespData<List<AuthenticationBPatientInfo>>>() {});
                    if (patientInfoRespData != null) {
                        if ("0".equals(patientInfoRespData.getStatus())) {
                            showPatientInfos(patientInfoRespData.getData());
                        } else {
                            onFailure(patientInfoRespData.getStatus(), patientInfoRespData.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Refills the shared list in place. A null list is treated as no records, so the empty layout
     * appears and the button is hidden.
     */
    public void showPatientInfos(List<AuthenticationBPatientInfo> patientInfoList) {
        patientInfos.clear();
        if (patientInfoList != null) {
            patientInfos.addAll(patientInfoList);
        }
        patientAdapter.notifyDataSetChanged();
        // With at least one record the button becomes visible but stays disabled until a row is
        // tapped.
        if (patientInfos.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the selected record's patient number and phone, the entered code, and the signed-in
     * user's id taken from the user helper.
     */
    public void bindCard(String patientPhone, String validateCode, String patientNo) {
        showLoading();
        BindValvoBexParam param = new BindValvoBexParam();
        param.setPatientNo(patientNo);
        param.setPatientPhone(patientPhone);
        param.setUserId(getUserHelper().getUserId(this));
        param.setValidateCode(validateCode);
        param.setCode("app.bindCard");

        executeRequest(getApiService(this).request(param), new ResultCallback<String>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                showErrorMessage(errorMsg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                if (!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<String> cardRespData = JSON.parseObject(resp.getData(), new TypeReference<RespData<String>>() {});
                    if (cardRespData != null) {
                        // Only status "0" completes the flow. Any other status is shown as an
                        // error and keeps the screen on step 3.
                        if ("0".equals(cardRespData.getStatus())) {
                            onBindSuccess();
                        } else {
                            onFailure(cardRespData.getStatus(), cardRespData.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets RESULT_OK before the dialog is shown, so the caller receives it even if the user
     * dismisses the dialog. The screen closes only when the dialog is closed.
     */
    public void onBindSuccess() {
        setResult(RESULT_OK);

        DialogUtils.showImageDialog(this, R.drawable.icon_dialog_register_success, "完成验证，绑定成功!", new DialogUtils.DialogCallback() {
            @Override
            public void onClose() {
                finish();
            }
        });
    }

}

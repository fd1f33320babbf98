/*
 * Runs a three-step flow that binds a hospital card to a patient. Step 1 reads a name plus a card
 * number or ID number, step 2 lists matching patients so the user can pick one, and step 3 takes
 * an SMS code sent to that patient's phone. The step field drives the flow: submitCurrentStep
 * validates the current step, moves forward through advanceStep and calls the presenter, while
 * onLeftBackClick moves back. Both paths end in updateStepViews, which redraws the tabs and swaps
 * the three layouts. selectedIndex into the shared patients list links steps 2 and 3, and the
 * BindCardView callbacks at the end show query, SMS and bind results.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import android.support.v4.content.res.ResourcesCompat;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.AuthenticationBPatientInfoAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.resp.main.my.AuthenticationBPatientInfo;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;

import app.valvobex.BindCardPresenter;
import app.valvobex.BindCardView;
import app.valvobex.CallServiceConfirmListener;
import app.valvobex.CallServiceSpan;
import app.valvobex.NoopLinkSpan;
import app.helper.DialogUtils;
import app.util.KeyboardUtils;
import app.util.SpanText;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindCardAuthenticationActivity extends BaseActivity<BindCardPresenter> implements BindCardView {
    /**
     * Hotline appended into the step 1 hint text; getHotline exposes it.
     */
    public String hotline = "000-00000000";
    /**
     * Filled by the validators: name, cardNo and idCardNo by validateNameAndCard before the
     * patient query, and smsCode by validateSmsCode before binding.
     */
    public String name, cardNo, idCardNo, smsCode;
    /**
     * Position of the chosen row in patients, or -1 when none is chosen; step 2 submit, step 3 and
     * the send-code button all read the patient at this index, so it must be valid before they
     * run.
     */
    public int selectedIndex = -1;
    @BindView(R.id.iv_tab_polygon_1)
    public ImageView iv_tab_polygon_1;
    @BindView(R.id.iv_tab_polygon_2)
    public ImageView iv_tab_polygon_2;
    @BindView(R.id.tv_authentication_a)
    public TextView tv_authentication_a;
    @BindView(R.id.tv_authentication_b)
    public TextView tv_authentication_b;
    @BindView(R.id.tv_authentication_c)
    public TextView tv_authentication_c;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.layout_authentication_a)
    public LinearLayout layout_authentication_a;
    @BindView(R.id.layout_authentication_b)
    public LinearLayout layout_authentication_b;
    @BindView(R.id.layout_authentication_c)
    public LinearLayout layout_authentication_c;
    @BindView(R.id.tv_authentication_a_hint)
    public TextView tv_authentication_a_hint;
    @BindView(R.id.et_authentication_a_name)
    public EditText et_authentication_a_name;
    @BindView(R.id.et_authentication_a_card_no)
    public EditText et_authentication_a_card_no;
    @BindView(R.id.et_authentication_a_id_card_no)
    public EditText et_authentication_a_id_card_no;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.lv_b_identity_info)
    public NotScrollListView lv_b_identity_info;
    /**
     * The same list instance is handed to the adapter in initAdapter, so it is cleared and
     * refilled in place and each change is followed by notifyDataSetChanged rather than replacing
     * the list.
     */
    public List<AuthenticationBPatientInfo> patients;
    public AuthenticationBPatientInfoAdapter adapter;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.et_sms_code)
    public EditText et_sms_code;
    @BindView(R.id.timer_btn_get_sms_code)
    public TimerButton timer_btn_get_sms_code;
    /**
     * Current step, from 1 to 3; advanceStep caps it at 3, and onLeftBackClick lowers it only
     * while it is above 1.
     */
    public int step = 1;

    /**
     * 获取客服电话
     */
    public static String getHotline(BindCardAuthenticationActivity activity) {
        // Static accessor that takes the activity as a parameter, so code holding only the
        // instance can read the hotline.
        return activity.hotline;
    }

    /**
     * 关闭界面
     */
    public static void closeActivity(BindCardAuthenticationActivity activity) {
        // Closes the given activity through the base class's finishActivity.
        activity.finishActivity();
    }

    /**
     * Must run before any callback touches patients or adapter; initData calls it after drawing
     * the step views.
     */
    public final void initAdapter() {
        patients = new ArrayList<>();
        adapter = new AuthenticationBPatientInfoAdapter(this, patients);
        lv_b_identity_info.setAdapter(adapter);
    }

    /**
     * The send-code button requests a new code for the patient at selectedIndex, which is set in
     * step 2 before this button becomes visible in step 3.
     */
    @OnClick({R.id.timer_btn_get_sms_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // 执行下一步操作
                submitCurrentStep();
                break;
            case R.id.timer_btn_get_sms_code:
                // 重新获取验证码
                getPresenter().sendSmsCode(this, patients.get(selectedIndex).getPatientName(),
                        patients.get(selectedIndex).getPatientPhone());
                break;
        }
    }

    @OnItemClick(R.id.lv_b_identity_info)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);

        // Only rows with an empty user id can be picked; a tap on a row that has one changes
        // nothing, not even the next button.
        if (TextFormatUtils.isEmpty(patients.get(position).getUserId())) {
            // Keeps a single selection: the previously checked row is cleared before the new one
            // is checked, so moving from row 0 to row 2 leaves only row 2 checked.
            if (selectedIndex != -1) patients.get(selectedIndex).setChecked(false);

            if (!patients.get(position).isChecked()) patients.get(position).setChecked(true);

            adapter.notifyDataSetChanged();

            selectedIndex = position;
            // The next button is greyed and disabled when step 2 starts, so the first valid pick
            // turns it red and enables it; later picks leave it as it is.
            if (!btn_next.isEnabled()) {
                btn_next.setBackgroundResource(R.drawable.red_button_selector);
                btn_next.setEnabled(true);
            }
        }
    }

    /**
     * 提交当前步
     */
    public final boolean submitCurrentStep() {
        // Each case validates its own step and stops on failure, leaving step unchanged so the
        // user can correct the input.
        switch (step) {
            case 1:
                // 提交A界面信息
                if (!validateNameAndCard()) break;

                // The step moves to 2 and its layout is shown before the query is sent.
                advanceStep();

                // The next button stays hidden and disabled until showPatientList reveals it and a
                // row pick in onItemClick enables it.
                btn_next.setVisibility(View.GONE);
                btn_next.setBackgroundResource(R.drawable.color_10_40_selector);
                btn_next.setEnabled(false);

                getPresenter().queryPatientList(this, name, cardNo, idCardNo);
                break;
            case 2:
                if (!checkPatientSelected()) break;

                advanceStep();

                // If the countdown from an earlier send is still running, no new code is
                // requested; for example, going back to step 2 and forward again within 120
                // seconds sends nothing.
                if (!timer_btn_get_sms_code.isCounting())
                    getPresenter().sendSmsCode(this, patients.get(selectedIndex).getPatientName(),
                            patients.get(selectedIndex).getPatientPhone());
                break;
            case 3:
                if (!validateSmsCode()) break;

                // Binding uses the selected patient's phone and patient number together with the
                // entered code; success is reported through onBindSuccess.
                getPresenter().bindValvoBex(this, patients.get(selectedIndex).getPatientPhone(),
                        smsCode, patients.get(selectedIndex).getPatientNo());
                break;
        }

        return true;
    }

    /**
     * 前进到下一步
     */
    public final void advanceStep() {
        // The cap keeps step within 1 to 3, but the views are redrawn even when step is already 3.
        if (step < 3) {
            step++;
        }

        updateStepViews();
    }

    /**
     * 更新步操作
     */
    public final void updateStepViews() {
        // Step 1 marks only the first tab as current. Step 2 marks the first polygon passed and
        // the second current. Step 3 marks both polygons passed and all three tabs current. In
        // each case exactly one of the three layouts is visible.
        switch (step) {
            case 1:
                tv_authentication_a.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                tv_authentication_a.setBackgroundResource(R.drawable.tab_current_bg);
                iv_tab_polygon_1.setImageResource(R.mipmap.icon_tab_polygon_current);

                tv_authentication_b.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color_01, null));
                tv_authentication_b.setBackgroundResource(R.drawable.tab_unopened_bg);
                iv_tab_polygon_2.setImageResource(R.mipmap.icon_tab_polygon_unactived);

                tv_authentication_c.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color_01, null));
                tv_authentication_c.setBackgroundResource(R.drawable.tab_unopened_bg);

                layout_authentication_a.setVisibility(View.VISIBLE);
                layout_authentication_b.setVisibility(View.GONE);
                layout_authentication_c.setVisibility(View.GONE);
                break;
            case 2:
                // The empty-list message is set on entering step 2, and showPatientList decides
                // whether it is shown.
                tv_empty.setText("没有匹配的患者信息");

                tv_authentication_a.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                tv_authentication_a.setBackgroundResource(R.drawable.tab_current_bg);
                iv_tab_polygon_1.setImageResource(R.mipmap.icon_tab_polygon_passed);

                tv_authentication_b.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                tv_authentication_b.setBackgroundResource(R.drawable.tab_current_bg);
                iv_tab_polygon_2.setImageResource(R.mipmap.icon_tab_polygon_current);

                tv_authentication_c.setTextColor(ResourcesCompat.getColor(getResources(), R.color.app_color_01, null));
                tv_authentication_c.setBackgroundResource(R.drawable.tab_unopened_bg);

                layout_authentication_a.setVisibility(View.GONE);
                layout_authentication_b.setVisibility(View.VISIBLE);
                layout_authentication_c.setVisibility(View.GONE);
                break;
            case 3:
                tv_authentication_a.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                tv_authentication_a.setBackgroundResource(R.drawable.tab_current_bg);
                iv_tab_polygon_1.setImageResource(R.mipmap.icon_tab_polygon_passed);

                tv_authentication_b.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                tv_authentication_b.setBackgroundResource(R.drawable.tab_current_bg);
                iv_tab_polygon_2.setImageResource(R.mipmap.icon_tab_polygon_passed);

                tv_authentication_c.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                tv_authentication_c.setBackgroundResource(R.drawable.tab_current_bg);

                // Requires a valid selectedIndex; the phone is shown through maskPhone rather than
                // in full.
                tv_phone.setText(TextFormatUtils.maskPhone(patients.get(selectedIndex).getPatientPhone()));

                layout_authentication_a.setVisibility(View.GONE);
                layout_authentication_b.setVisibility(View.GONE);
                layout_authentication_c.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 检测认证A界面填写是否合格
     */
    public final boolean validateNameAndCard() {
        // The name is trimmed, so a name made only of spaces counts as empty and focus returns to
        // the name field.
        name = et_authentication_a_name.getText().toString().trim();
        if (TextFormatUtils.isEmpty(name)) {
            showToast(getString(R.string.msg_bind_card_name));
            et_authentication_a_name.requestFocus();
            return false;
        }

        cardNo = et_authentication_a_card_no.getText().toString().trim();
        idCardNo = et_authentication_a_id_card_no.getText().toString().trim();

        // Either number alone is enough; the step is rejected only when both are empty after
        // trimming, and no field is focused.
        if (TextFormatUtils.isEmpty(cardNo) && TextFormatUtils.isEmpty(idCardNo)) {
            showToast("就诊卡号和身份证号不能同时为空");
            return false;
        }

        // The keyboard is hidden only after validation passes.
        KeyboardUtils.hideKeyboard(this);
        return true;
    }

    /**
     * 检测是否选择了患者信息
     */
    public final boolean checkPatientSelected() {
        // -1 is the starting value and is set again whenever the user goes back to step 1.
        if (selectedIndex == -1) {
            showToast("请选择要绑定的患者信息");
            return false;
        }

        return true;
    }

    /**
     * 检测验证码
     */
    public final boolean validateSmsCode() {
        smsCode = et_sms_code.getText().toString();
        // An empty code shows a toast and focuses the code field, and step 3 stays active.
        if (TextFormatUtils.isEmpty(smsCode)) {
            showToast(getResources().getString(R.string.msg_sms_code));
            et_sms_code.requestFocus();
            return false;
        }

        KeyboardUtils.hideKeyboard(this);

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card_authentication;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.bind_card_authentication);
        getTitleBar().setRightTextVisibility(true);
        getTitleBar().setBackgroundResource(R.color.colorPrimary);
        getTitleBar().setRightText("取消");
        statusBarColor(R.color.colorPrimary, true);

        // Draws step 1 on first display, since step starts at 1.
        updateStepViews();
        // A LinkMovementMethod is needed for the click spans in the hint to react to taps.
        tv_authentication_a_hint.setMovementMethod(LinkMovementMethod.getInstance());
        // The hint is built in pieces, with a click span set between the appended parts, and then
        // written into the text view.
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "如有问题请咨询客服电话：");
        spanBuilder.setClickSpan(new NoopLinkSpan(this));
        spanBuilder.append(hotline);
        spanBuilder.setClickSpan(new CallServiceSpan(this));
        spanBuilder.append("\n（服务时间：08:00-18:00）");
        spanBuilder.into(tv_authentication_a_hint);

        // The adapter is created after the step views are drawn; updateStepViews for step 1 does
        // not read patients, so this order works.
        initAdapter();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<BindCardPresenter> initPresenter() {
        return BindCardPresenter.class;
    }

    @Override
    public void onLeftBackClick(View view) {
        // 如果是第一步，则结束界面，否则返回上一步操作
        if (step > 1) {
            // Going back from step 3 to step 2 keeps the list and the selection, so the same
            // patient stays checked.
            step--;
            // Back at step 1, the patient state is reset and the next button is shown and enabled
            // again, undoing what submitting step 1 did.
            if (step == 1) {
                patients.clear();
                adapter.notifyDataSetChanged();

                layout_empty.setVisibility(View.GONE);

                btn_next.setVisibility(View.VISIBLE);
                btn_next.setBackgroundResource(R.drawable.red_button_selector);
                btn_next.setEnabled(true);

                selectedIndex = -1;
            }

            updateStepViews();
        } else {
            // At step 1, the base class's back handling takes over.
            super.onLeftBackClick(view);
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        // The right-hand cancel text closes the screen at any step.
        finishActivity();
    }

    @Override
    public void onBindSuccess() {
        // RESULT_OK tells the screen that opened this one that a card was bound.
        setResult(RESULT_OK);

        // Posts an event on the default EventBus so that subscribers keyed on
        // hospital_card_refresh are notified.
        EventBus.getDefault().post(new AppEvent("hospital_card_refresh"));

        // 显示对话框
        DialogUtils.showYesDialog(this,
                R.mipmap.icon_bind_success,
                "完成验证，绑定成功!",
                new CallServiceConfirmListener(this));
    }

    @Override
    public void showPatientList(List<AuthenticationBPatientInfo> list) {
        patients.clear();
        // A null list is treated as empty, so the empty view shows and the next button stays
        // hidden.
        if (list != null) patients.addAll(list);

        adapter.notifyDataSetChanged();

        // When there are results, the next button becomes visible but stays disabled until a row
        // is picked.
        if (patients.size() > 0) {
            layout_empty.setVisibility(View.GONE);
            btn_next.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String tag, String errMsg) {
        // The tag is not used; only the message is shown.
        showErrorMsg(errMsg);
    }

    @Override
    public void showSmsSent(SendSms sendSms) {
        showToast("短信已发送！");
        // Starts a 120-second countdown; while it runs, isCounting stops step 2 from sending
        // another code.
        timer_btn_get_sms_code.setCountdownSeconds(120).start();
    }
}

/*
 * Collects a patient's details for a card, checks them, and sends them to
 * RegisterValvoBexPresenter. Clicks go through onClick: dialogs and pickers fill the text views,
 * and other screens return the area and street address to onActivityResult under request codes 123
 * and 4. The SMS button runs validatePhone before asking the presenter for a code. On submit,
 * validateInput reads each field into its matching String member in a fixed order, and only a full
 * pass sends registerValvoBex. Presenter callbacks update the screen, and the static helpers at
 * the end let the app.valvobex listener classes set fields and call methods here.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import app.account.ClauseView;
import app.account.SmsView;

import app.valvobex.AgreementSpan;
import app.valvobex.BirthdayPickListener;
import app.valvobex.CardNumberSpan;
import app.valvobex.CreateCardCancelListener;
import app.valvobex.CreateCardExitListener;
import app.valvobex.RegisterValvoBexPresenter;
import app.valvobex.RegisterValvoBexView;
import app.valvobex.SexSelectListener;

import app.helper.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.peldevex.lib_common.view.TimerButton;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;
import com.share.kouxiaoer.ui.area.ProvinceActivity;
import com.share.kouxiaoer.ui.area.SearchAddressActivity;

import picker.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import app.util.ColorUtils;
import app.util.DateUtil;
import app.util.EditTextUtils;
import app.util.ActivityNavigator;
import app.util.SpanText;
import app.util.TextFormatUtils;

import app.event.EventBusHelper;
import com.share.kouxiaoer.util.ToastUtil;

/**
 * 办理就诊卡
 */
public class CreateValvoBexActivity extends BaseActivity<RegisterValvoBexPresenter> implements RegisterValvoBexView, SmsView, ClauseView {

    /**
     * Set only from the ProvinceActivity result (request 123). Submit needs this object to be
     * non-null and sends area.getId(), so text in tv_area alone is not enough.
     */
    public Area area; // 选择的区域
    public String areaName;
    /**
     * Filled from the same area result and passed to SearchAddressActivity as the "cityName"
     * extra. It is null until an area result has arrived.
     */
    public String cityName;
    // 地址详情
    public String addressDetail;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_sms_code)
    public EditText et_sms_code;
    // 通过验证码检测的手机号
    public String phone;
    // 验证码
    public String smsCode;
    @BindView(R.id.timer_btn_get_sms_code)
    public TimerButton timer_btn_get_sms_code;

    // 阅读声明和授权
    public boolean agreed;
    @BindView(R.id.tv_clause)
    public TextView tv_clause;
    /**
     * Supplied by the presenter through showClause. While it is empty, checkClause returns at
     * once.
     */
    public String clauseMessage;

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.hospital_card_create);
    }

    @Override
    public void initEvent() {
        // Without LinkMovementMethod, the click spans added below would not react to taps.
        tv_clause.setMovementMethod(LinkMovementMethod.getInstance());
        SpanText.SpanBuilder spanBuilder = SpanText.create(this, "我同意");
        spanBuilder.setClickSpan(new AgreementSpan(this));
        spanBuilder.append("《星苗服务卡办理须知》");
        spanBuilder.setClickSpan(new CardNumberSpan(this));
        spanBuilder.into(tv_clause);
    }

    @Override
    public Class<RegisterValvoBexPresenter> initPresenter() {
        return RegisterValvoBexPresenter.class;
    }

    /**
     * Handles all six clickable views by id. The request codes used here, 123 and 4, must match
     * the cases in onActivityResult.
     */
    @OnClick({R.id.layout_sex, R.id.layout_birthday, R.id.layout_area, R.id.layout_address_detail, R.id.timer_btn_get_sms_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // 性别
            case R.id.layout_sex:
                // SexSelectListener handles the choice. The static setSex helper is the only shown
                // way sexCode changes, and validateInput checks only the tv_sex text, never
                // sexCode.
                DialogUtils.showButtonDialog(this, "男", "女", new SexSelectListener(this));
                break;
            // 出生日期
            case R.id.layout_birthday:
                showBirthdayPicker();
                break;
            // 所在区域
            case R.id.layout_area: // 区域选择（省市区）
                // The result comes back to onActivityResult case 123, which reads the "areaInfo"
                // and "cityName" extras.
                ActivityNavigator.startActivityForResult(this, ProvinceActivity.class, 123);
                break;
            // 地址详情
            case R.id.layout_address_detail:
                Bundle bundle = new Bundle();
                bundle.putString("cityName", cityName);
                // The current cityName goes into the bundle, and it may still be null here. The
                // result returns to case 4.
                ActivityNavigator.startActivityForResult(this, SearchAddressActivity.class, 4, bundle);
                break;
            // 获取验证码
            case R.id.timer_btn_get_sms_code:
                // validatePhone stores the raw text into phone as a side effect, so phone is set
                // before sendCaptcha reads it.
                if(validatePhone()) {
                    this.getPresenter().sendCaptcha(this, phone);
                }
                break;
            // 提交
            case R.id.btn_submit:
                if(validateInput()) {
                    // Every argument is a field that validateInput has just filled. area cannot be
                    // null here, because validateInput rejects a null area.
                    getPresenter().registerValvoBex(this, name, sexCode, birthday, idCardNo, guardianName, guardianRelationship, guardianIdCardNo, area.getId(), addressDetail, phone, smsCode);
                }
                break;
        }
    }

    /**
     * 验证界面数据的合法性
     */
    public final boolean validateInput() {
        // 本人姓名
        name = et_name.getText().toString().trim();
        // Checks run top to bottom and return at the first failure, after a toast and a focus
        // request. Fields after the failing one are not read, so their members keep older values.
        if (TextFormatUtils.isEmpty(name)) {
            showToast(getString(R.string.please_input_patient_name));
            et_name.requestFocus();
            return false;
        }

        // 性别
        sex = tv_sex.getText().toString().trim();
        if(TextFormatUtils.isEmpty(sex)) {
            showToast(getString(R.string.please_select_patient_sex));
            tv_sex.requestFocus();
            return false;
        }

        // 生日
        birthday = tv_birthday.getText().toString().trim();
        if (TextFormatUtils.isEmpty(birthday)) {
            showToast(getString(R.string.please_select_patient_birthday));
            tv_birthday.requestFocus();
            return false;
        }

        // 年龄大于等于18岁，不需要填写监护人姓名
        if (isAdult(birthday)) {
            // Adults clear any guardian values left from an earlier attempt, so guardian data is
            // never sent for them. Their own ID number is required.
            guardianName = "";
            guardianRelationship = "";
            guardianIdCardNo = "";
            if(!validateIdCard(true)) { // 验证就诊人身份证号
                return false;
            }
        } else {
            // 年龄大于等于1岁
            boolean isOverOneYear = isOverOneYear(birthday);
            // Ages 1 to 17 must give their own ID number. Under one year, the patient's ID is
            // optional and the guardian's ID becomes required instead.
            if(isOverOneYear) {
                if(!validateIdCard(true)) { // 验证就诊人身份证号
                    return false;
                }
            } else {
                // The result is ignored: with required set to false the call returns true, but it
                // still copies the ID text into idCardNo.
                validateIdCard(false); // 验证就诊人身份证号
            }

            // 监护人姓名
            guardianName = et_guardian_name.getText().toString().trim();
            if (TextFormatUtils.isEmpty(guardianName)) {
                showToast(getString(R.string.please_input_guardian_name));
                et_guardian_name.requestFocus();
                return false;
            }
            // 监护人关系
            guardianRelationship = et_guardian_relationship.getText().toString().trim();
            if (TextFormatUtils.isEmpty(guardianRelationship)) {
                showToast(getString(R.string.please_input_guardian_relationship));
                et_guardian_relationship.requestFocus();
                return false;
            }
            // 监护人身份证号
            guardianIdCardNo = et_guardian_id_card_no.getText().toString().trim();
            // The guardian's ID is checked only for patients under one year. For ages 1 to 17, an
            // empty guardian ID passes and is sent as an empty string.
            if(!isOverOneYear && TextFormatUtils.isEmpty(guardianIdCardNo)) {
                showToast(getString(R.string.please_input_guardian_id_card_no));
                et_guardian_id_card_no.requestFocus();
                return false;
            }
        }

        // 区域
        areaName = tv_area.getText().toString().trim();
        // Both the Area object and the area text must be present. If the last area result carried
        // no "areaInfo", this rejects the form even though tv_area still shows text.
        if(area == null || TextFormatUtils.isEmpty(areaName)) {
            showToast(getString(R.string.please_select_address));
            tv_area.requestFocus();
            return false;
        }

        // 地址详情
        addressDetail = et_address_detail.getText().toString().trim();
        if (TextFormatUtils.isEmpty(addressDetail)) {
            showToast(getString(R.string.please_input_address_detail));
            et_address_detail.requestFocus();
            return false;
        }

        // 检测手机号和短信验证码
        if(!validatePhone()) {
            return false;
        }
        // Unlike the name and address fields, the code is not trimmed, so it is sent exactly as
        // typed.
        smsCode = et_sms_code.getText().toString();
        if(TextFormatUtils.isEmpty(smsCode)) {
            showToast(getResources().getString(R.string.please_input_verify_code));
            et_sms_code.requestFocus();
            return false;
        }

        // 是否勾选授权声明
        if(!agreed) {
            // agreed changes only inside toggleAgreement, so the user must toggle it before
            // submitting.
            showToast("请勾选《星苗服务卡办理须知》");
            return false;
        }

        return true;
    }

    /**
     * 验证手机号
     */
    public final boolean validatePhone() {
        // The text is not trimmed, so surrounding spaces reach ToastUtil.isValidPhone and, if they
        // pass, the presenter.
        phone = et_phone.getText().toString();
        if(TextFormatUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.please_input_phone_first));
            et_phone.requestFocus();
            return false;
        }
        if(!ToastUtil.isValidPhone(phone)) {
            showToast(getResources().getString(R.string.please_input_true_number));
            et_phone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 检查授权提示消息
     */
    public final void checkClause() {
        // Nothing happens until the presenter has delivered a clause message.
        if(TextFormatUtils.isEmpty(clauseMessage)) {
            return;
        }
        // If the user has already agreed, this call flips agreed back to false. Otherwise it shows
        // the clause message with a "我已阅读并同意" button handled by CreateCardExitListener.
        if(agreed) {
            toggleAgreement();
        } else {
            this.showErrorMsg(clauseMessage, true, "我已阅读并同意", new CreateCardExitListener(this));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 输入项
    ///////////////////////////////////////////////////////////////////////////

    // 本人姓名
    @BindView(R.id.et_name)
    public EditText et_name;
    public String name;
    // 本人性别（code）
    public int sexCode;
    // 本人性别（文字）
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    /**
     * Only this display text is checked in validateInput. The code value sent on submit is
     * sexCode.
     */
    public String sex;
    // 本人出生日期
    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;
    /**
     * isAdult and isOverOneYear parse this with DateUtil.dateFormat. validateIdCard removes its
     * dashes and looks for the remaining digits inside the ID number.
     */
    public String birthday;
    // 身份证号
    @BindView(R.id.layout_id_card_no)
    public LinearLayout layout_id_card_no;
    @BindView(R.id.et_id_card_no)
    public EditText et_id_card_no;
    /**
     * Filled on every validateIdCard call, even when the ID is not required.
     */
    public String idCardNo;
    // 监护人姓名、关系
    @BindView(R.id.layout_guardian_name_and_relationship)
    public LinearLayout layout_guardian_name_and_relationship;
    @BindView(R.id.et_guardian_name)
    public EditText et_guardian_name;
    @BindView(R.id.et_guardian_relationship)
    public EditText et_guardian_relationship;
    @BindView(R.id.layout_guardian_name_and_relationship_line)
    public LinearLayout layout_guardian_name_and_relationship_line;
    /**
     * These are emptied for adults and read from their inputs otherwise.
     */
    public String guardianName;
    public String guardianRelationship;
    // 监护人身份证号
    @BindView(R.id.layout_guardian_id_card_no)
    public LinearLayout layout_guardian_id_card_no;
    @BindView(R.id.et_guardian_id_card_no)
    public EditText et_guardian_id_card_no;
    @BindView(R.id.layout_guardian_id_card_no_line)
    public LinearLayout layout_guardian_id_card_no_line;
    public String guardianIdCardNo;
    // 地址（省、市、区）
    @BindView(R.id.tv_area)
    public TextView tv_area;
    // 地址详情
    @BindView(R.id.et_address_detail)
    public EditText et_address_detail;

    ///////////////////////////////////////////////////////////////////////////
    // 选择性别，选择出生日期
    ///////////////////////////////////////////////////////////////////////////

    public int selectedYear = 0;
    /**
     * A value of zero means no date has been picked, so showBirthdayPicker starts at yesterday.
     * The month is 1-based (1 is January), unlike Calendar.MONTH.
     */
    public int selectedMonth = 0;
    public int selectedDay = 0;

    @Override
    public void showClause(String title, String message) {
        // The message is stored first, because checkClause reads clauseMessage.
        this.clauseMessage = message;
        checkClause();
    }

    @Override
    public void showSms(SendSms sendSms) {
        showToast("短信已发送！");
        // The countdown, value 120, starts only after the presenter reports a successful send, so
        // a failed send leaves the button ready to be pressed again.
        timer_btn_get_sms_code.setCountdown(120).start();
    }

    @Override
    public void showSmsError(String title, String message) {
        showErrorMsg(message);
    }

    @Override
    public void onRegisterSuccess() {
        // RESULT_OK goes to this screen's caller, an AppEvent named "hospital_card_refresh" is
        // posted on the event bus, and CreateCardCancelListener handles the success dialog's
        // button.
        setResult(Activity.RESULT_OK);
        EventBusHelper.getInstance().post(new AppEvent("hospital_card_refresh"));
        DialogUtils.showYesDialog(this, R.mipmap.icon_success, "办理成功!", new CreateCardCancelListener(this));
    }

    @Override
    public void showFailure(String title, String message) {
        showErrorMsg(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_hospital_card;
    }

    /**
     * 是否成人
     *
     * @param birthday 出生日期
     */
    public final boolean isAdult(String birthday) {
        // Compares the birth instant with the current instant minus 18 years, and an equal or
        // earlier birth counts as adult. The current time keeps its time of day, so on the 18th
        // birthday the result depends on the time of day in the parsed date.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.add(Calendar.YEAR, -18);
        long currentTime = currentCalendar.getTimeInMillis();
        Date d = DateUtil.parseDate(birthday, DateUtil.dateFormat);
        Calendar userCalendar = Calendar.getInstance();
        userCalendar.setTime(d);
        long userTime = userCalendar.getTimeInMillis();
        return userTime <= currentTime;
    }

    /**
     * 是否大于一岁
     *
     * @param birthday 出生日期
     */
    public final boolean isOverOneYear(String birthday) {
        // The same comparison with one year. A false result makes validateInput require the
        // guardian's ID and treat the patient's ID as optional.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.add(Calendar.YEAR, -1);
        long currentTime = currentCalendar.getTimeInMillis();
        Date d = DateUtil.parseDate(birthday, DateUtil.dateFormat);
        Calendar userCalendar = Calendar.getInstance();
        userCalendar.setTime(d);
        long userTime = userCalendar.getTimeInMillis();
        return userTime <= currentTime;
    }

    /**
     * 验证身份证号
     *
     * @param required 是否必填
     * @return 是否验证成功
     */
    public final boolean validateIdCard(boolean required) {
        // 身份证号
        idCardNo = et_id_card_no.getText().toString().trim();
        // When not required, the value is not checked at all, even if it is non-empty.
        if (required) {
            if (TextFormatUtils.isEmpty(idCardNo)) {
                showToast(getString(R.string.please_input_patient_id_card_no));
                et_id_card_no.requestFocus();
                return false;
            }
            // The birthday text with its dashes removed must appear inside the ID. For example, a
            // birthday of the form year-month-day joined by dashes becomes those digits run
            // together, and they may appear anywhere in the ID.
            if (!idCardNo.contains(birthday.replace("-", ""))) {
                showToast("身份证号错误，请重新输入患者身份证号");
                et_id_card_no.requestFocus();
                return false;
            }
        }
        return true; // 验证成功
    }

    // 选择日期
    public void showBirthdayPicker() {
        Calendar currentDate = Calendar.getInstance();
        // Yesterday becomes the latest selectable date, so today can't be picked. The earliest
        // date is that same day 100 years back.
        currentDate.add(Calendar.DAY_OF_MONTH, -1);

        DatePickerDialog picker = new DatePickerDialog(this);
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        // 设置最大日期
        picker.setMaxDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1, currentDate.get(Calendar.DAY_OF_MONTH));
        // 设置最小日期，100年前
        picker.setMinDate(currentDate.get(Calendar.YEAR) - 100, currentDate.get(Calendar.MONTH) + 1, currentDate.get(Calendar.DAY_OF_MONTH));

        // Picker months are 1-based, hence the +1 on Calendar.MONTH. Once BirthdayPickListener has
        // stored a date through setBirthYear, setBirthMonth and setBirthDay, the picker reopens on
        // that date.
        int year = (selectedYear == 0 ? currentDate.get(Calendar.YEAR) : selectedYear);
        int month = (selectedMonth == 0 ? (1 + currentDate.get(Calendar.MONTH)) : selectedMonth);
        int day = (selectedDay == 0 ? currentDate.get(Calendar.DAY_OF_MONTH) : selectedDay);
        picker.setSelectedDate(year, month, day);
        picker.setLoopEnabled(false);

        // set color
        picker.setTitleBackgroundColor(ColorUtils.getColor(this, R.color.title_bg));
        picker.setSubmitTextColor(ColorUtils.getColor(this, R.color.title_bar_right_text_color));
        picker.setCancelTextColor(ColorUtils.getColor(this, R.color.gray));
        picker.setSelectedTextColor(ColorUtils.getColor(this, R.color.title_bar_right_text_color));
        picker.setDividerColor(ColorUtils.getColor(this, R.color.title_text_color));
        picker.setWheelTextColor(ColorUtils.getColor(this, R.color.title_text_color));
        picker.setBackgroundColor(ColorUtils.getColor(this, R.color.white));

        picker.setOnDateSelectListener(new BirthdayPickListener(this));

        picker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 passes RESULT_OK on to this screen's caller and closes this screen.
        switch (requestCode) {
            // 成功返回后
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    finishActivity();
                }
                break;
            // 地址选择
            case 123:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Area tmpArea = data.getParcelableExtra("areaInfo");
                    // The previous area is kept for comparison. The detail address is cleared only
                    // when the full area name changes, so picking the same area again keeps the
                    // typed address.
                    Area previousArea = this.area;
                    // This is replaced even when the extra is missing. area then becomes null,
                    // which blocks submit while tv_area still shows the old name.
                    this.area = tmpArea;
                    if (tmpArea != null) {
                        tv_area.setText(tmpArea.getFullName());
                        // 区域选择变更，清空地址详情
                        if(previousArea == null || !tmpArea.getFullName().equals(previousArea.getFullName())) {
                            EditTextUtils.setTextAndMoveCursor(et_address_detail, "");
                        }
                    }
                    // Updated on every OK result that carries data, even when "areaInfo" is
                    // absent.
                    cityName = data.getStringExtra("cityName");
                }
                break;
            // 选择地址详情
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Tip tip = data.getParcelableExtra("addressDetailInfo");
                    if(tip != null && !TextFormatUtils.isEmpty(tip.getName())) {
                        // With a non-empty address and a name that doesn't contain 站 (which also
                        // covers 地铁站), the field shows address（name): for example, address A and
                        // name B give A（B）. Otherwise only the name is shown.
                        if(!TextFormatUtils.isEmpty(tip.getAddress()) && !tip.getName().contains("地铁站") && !tip.getName().contains("站")) {
                            // 如果小区名称和小区位置不都是空的，则都显示
                            EditTextUtils.setTextAndMoveCursor(et_address_detail, tip.getAddress() + "（" + tip.getName() + "）");
                        } else {
                            EditTextUtils.setTextAndMoveCursor(et_address_detail, tip.getName());
                        }
                    }
                }
                break;
        }
    }

    public final void toggleAgreement() {
        // This is the only place agreed changes. The checkbox icon drawn at the left of tv_clause
        // follows its value.
        agreed = !agreed;
        if(agreed) {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_confirm_selected, 0, 0, 0);
        } else {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_confirm_unselected, 0, 0, 0);
        }
    }

    // Accessors for the split-out classes (app.valvobex).
    public static void setBirthYear(CreateValvoBexActivity a, int year) { a.selectedYear = year; }
    public static void setBirthMonth(CreateValvoBexActivity a, int month) { a.selectedMonth = month; }
    public static void setBirthDay(CreateValvoBexActivity a, int day) { a.selectedDay = day; }
    public static void setSex(CreateValvoBexActivity a, int sexCode) { a.sexCode = sexCode; }
    public static boolean isAdult(CreateValvoBexActivity a, String birthday) { return a.isAdult(birthday); }
    /**
     * Returns clauseMessage, not the contents of any edit field.
     */
    public static String getEditValue(CreateValvoBexActivity a) { return a.clauseMessage; }
    public static void showInvalidDialog(CreateValvoBexActivity a) { a.checkClause(); }
    /**
     * Toggles agreement rather than finishing the screen. cancelCreate is the helper that calls
     * finishActivity.
     */
    public static void exitActivity(CreateValvoBexActivity a) { a.toggleAgreement(); }
    public static void cancelCreate(CreateValvoBexActivity a) { a.finishActivity(); }
}

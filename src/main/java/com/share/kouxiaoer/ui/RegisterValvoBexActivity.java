/*
 * Collects a patient's registration details (name, sex, birthday, ID number, guardian details,
 * area, street address, phone and SMS code), checks them and posts them to the backend. Taps on
 * the form rows reach onClick, which opens a sex dialog, a date picker or child screens; their
 * results come back through the picker callbacks and onActivityResult and fill the shared fields.
 * checkInput copies the on-screen values into the instance fields that registerValvoBex then
 * submits. The SMS and terms requests follow the same pattern: showLoading, subscribe, then
 * hideLoading in onComplete. Registration is blocked until the terms text has been fetched and
 * confirmed in a dialog, which sets clauseAgreed.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.help.Tip;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.entity.resp.main.Clause;
import com.share.kouxiaoer.entity.req.ClauseParam;
import com.share.kouxiaoer.entity.req.RegisterValvoBexParam;
import com.share.kouxiaoer.entity.req.SendSmsParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.SendSms;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.ui.area.ProvinceActivity;
import com.share.kouxiaoer.ui.area.SearchAddressActivity;
import app.util.ActivityNavigator;
import com.share.kouxiaoer.util.DateUtil2;
import com.share.kouxiaoer.util.DialogUtils;
import app.util.EditTextUtils;
import app.util.SpanText;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.TimerButton;

import java.util.Calendar;

/**
 * 办理住院卡
 */
public class RegisterValvoBexActivity extends ShareBaseActivity implements View.OnClickListener {
    /**
     * Views bound by id in initViews. The row layouts open pickers when tapped, and the edit
     * fields are read only when the form is checked.
     */
    EditText nameEdit;
    LinearLayout sexLayout;
    TextView sexView;
    LinearLayout birthdayLayout;
    TextView birthdayView;
    LinearLayout idCardLayout;
    EditText idCardEdit;
    EditText guardianNameEdit;
    EditText guardianRelationEdit;
    EditText guardianIdCardEdit;
    LinearLayout areaLayout;
    TextView areaView;
    LinearLayout addressLayout;
    EditText addressDetailEdit;
    EditText phoneEdit;
    EditText smsCodeEdit;
    TimerButton getSmsCodeButton;
    Button registerButton;
    /**
     * Guardian rows and their divider lines are shown or hidden together by the birthday picker:
     * hidden for an 18+ birthday, shown otherwise.
     */
    LinearLayout guardianNameLayout;
    LinearLayout guardianNameLine;
    LinearLayout guardianIdCardLayout;
    LinearLayout guardianIdCardLine;
    TextView clauseView;

    /**
     * Last date chosen in the picker, reused as the wheel's initial selection when it is reopened.
     * Zero means nothing has been picked yet, so the picker starts at yesterday.
     */
    private int pickedYear = 0;
    private int pickedMonth = 0;
    private int pickedDay = 0;

    private ImageView backButton;
    private TextView titleView;

    /**
     * Snapshot of the form taken by checkInput, checkIdCard and checkPhone just before submitting;
     * these fields do not track typing in between.
     */
    private String patientName;
    private String sexText;
    /**
     * Sex code sent to the server: 1 for the first option "男", 2 for the second. It stays 0 until
     * a choice is made, and checkInput only tests the label text.
     */
    private int sex;
    private String birthday;
    private String idCardNo;
    private String guardianName;
    private String guardianRelation;
    private String guardianIdCardNo;
    private String areaText;
    /**
     * Set from the area picker's result. getId() becomes the submitted area code, and cityName is
     * passed to the address search to scope it.
     */
    private Area selectedArea;
    private String cityName;
    private String addressDetail;
    private String phone;
    private String smsCode;

    /**
     * clauseContent is loaded lazily by requestClause on the first tap of the terms text.
     * clauseAgreed changes only when the terms dialog is confirmed.
     */
    private String clauseContent;
    private boolean clauseAgreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run first, because initListeners uses backButton and clauseView, which it
        // assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_hospital_card);
        initViews();
        initListeners();
    }

    /**
     * Every id must exist in activity_register_hospital_card, or the setOnClickListener calls
     * below would throw a NullPointerException on a null view.
     */
    private void initViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        nameEdit = findViewById(R.id.et_name);
        sexView = findViewById(R.id.tv_sex);
        birthdayView = findViewById(R.id.tv_birthday);
        idCardLayout = findViewById(R.id.layout_id_card_no);
        idCardEdit = findViewById(R.id.et_id_card_no);
        guardianNameEdit = findViewById(R.id.et_guardian_name);
        guardianRelationEdit = findViewById(R.id.et_guardian_relationship);
        guardianIdCardEdit = findViewById(R.id.et_guardian_id_card_no);
        addressDetailEdit = findViewById(R.id.et_address_detail);
        phoneEdit = findViewById(R.id.et_phone);
        smsCodeEdit = findViewById(R.id.et_sms_code);
        getSmsCodeButton = findViewById(R.id.timer_btn_get_sms_code);
        areaView = findViewById(R.id.tv_area);
        guardianNameLayout = findViewById(R.id.layout_guardian_name_and_relationship);
        guardianNameLine = findViewById(R.id.layout_guardian_name_and_relationship_line);
        guardianIdCardLayout = findViewById(R.id.layout_guardian_id_card_no);
        guardianIdCardLine = findViewById(R.id.layout_guardian_id_card_no_line);
        sexLayout = findViewById(R.id.layout_sex);
        birthdayLayout = findViewById(R.id.layout_birthday);
        areaLayout = findViewById(R.id.layout_area);
        addressLayout = findViewById(R.id.layout_address_detail);
        registerButton = findViewById(R.id.btn_register);
        clauseView = findViewById(R.id.tv_clause);

        titleView.setText(R.string.title_bar_register_hospital_card);

        // All of these route to this activity's onClick, which dispatches on the view id.
        sexLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        getSmsCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        // Without LinkMovementMethod the ClickableSpans below would render but never receive taps.
        clauseView.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds "我同意《乐童服务卡办理须知》" with two spans that behave the same way. While the terms text is
        // empty, a tap fetches it, and setClauseContent then opens the dialog. Once the text is
        // cached, a tap opens the dialog directly.
        SpanText.create(this, "我同意")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (TextFormatUtils.isEmpty(clauseContent)) {
                            requestClause(RegisterValvoBexActivity.this);
                        } else {
                            showClauseDialog();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Replaces the default link styling: gray, no underline for the lead-in,
                        // green for the title.
                        ds.setColor(getResources().getColor(R.color.color_txt_gray_b2b7c6));
                        ds.setUnderlineText(false);
                    }
                })
                .append("《乐童服务卡办理须知》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (TextFormatUtils.isEmpty(clauseContent)) {
                            requestClause(RegisterValvoBexActivity.this);
                        } else {
                            showClauseDialog();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_txt_green));
                        ds.setUnderlineText(false);
                    }
                })
                .into(clauseView);
    }

    /**
     * Does nothing until the terms are loaded, and does nothing once they are agreed, so this path
     * cannot undo an agreement.
     */
    private void showClauseDialog() {
        if (!TextFormatUtils.isEmpty(clauseContent) && !clauseAgreed) {
            showMessageDialog(clauseContent, "我已阅读并同意", new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    // The dialog opens only while clauseAgreed is false, so confirming flips it to
                    // true and shows the checked icon to the left of the text.
                    clauseAgreed = !clauseAgreed;
                    if (clauseAgreed) {
                        clauseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_default_checked, 0, 0, 0);
                    } else {
                        clauseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_default_normal, 0, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Request codes 123 (area) and 4 (address) must match the branches in onActivityResult.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_sex:
                showPickSexDialog();
                break;
            case R.id.layout_birthday:
                showBirthdayPicker();
                break;
            case R.id.layout_area: {
                ActivityNavigator.startActivityForResult(this, ProvinceActivity.class, 123);
            }
            break;
            case R.id.layout_address_detail: {
                Bundle bundle = new Bundle();
                // cityName comes from the latest area result and is null if no area has been
                // picked yet.
                bundle.putString("cityName", cityName);
                ActivityNavigator.startActivityForResult(this, SearchAddressActivity.class, 4, bundle);
            }
            break;
            case R.id.timer_btn_get_sms_code:
                // checkPhone stores the current text in phone, so sendSmsCode receives what is on
                // screen now.
                if (checkPhone()) {
                    sendSmsCode(phone);
                }
                break;
            case R.id.btn_register:
                // checkInput fills every argument passed here and guarantees selectedArea is
                // non-null before getId() is called on it.
                if (checkInput()) {
                    registerValvoBex(this, patientName, sex, birthday, idCardNo, guardianName, guardianRelation, guardianIdCardNo, selectedArea.getId(), addressDetail, phone, smsCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the fields in on-screen order and stops at the first failure, focusing that field.
     * The values read here are the ones registerValvoBex submits.
     */
    private boolean checkInput() {
        patientName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(patientName)) {
            showMessage(getString(R.string.register_hospital_card_name_hint));
            nameEdit.requestFocus();
            return false;
        }

        sexText = sexView.getText().toString().trim();
        if (TextUtils.isEmpty(sexText)) {
            showMessage(getString(R.string.register_hospital_card_sex_hint));
            sexView.requestFocus();
            return false;
        }

        birthday = birthdayView.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)) {
            showMessage(getString(R.string.register_hospital_card_birthday_hint));
            birthdayView.requestFocus();
            return false;
        }

        //根据出生日期判断年龄，18以上  18以下和0岁以上  0岁
        if (isAdult(birthday)) {
            // At 18 or older the guardian fields are cleared, so entries typed for an earlier,
            // younger birthday are not sent. The patient ID is required.
            guardianName = "";
            guardianRelation = "";
            guardianIdCardNo = "";
            if (!checkIdCard(true)) {
                return false;
            }
        } else {
            // Under 18, the case splits on isMinor (at least one year old). Example: born five
            // years ago gives a required patient ID and an optional guardian ID. Born six months
            // ago gives an optional patient ID and a required guardian ID.
            boolean isMinor = isMinor(birthday);
            if (isMinor) {
                if (!checkIdCard(true)) {
                    return false;
                }
            } else {
                // Called only to copy the ID text into idCardNo. With false it checks nothing, so
                // a blank ID is submitted as an empty string.
                checkIdCard(false);
            }
            guardianName = guardianNameEdit.getText().toString().trim();
            if (TextFormatUtils.isEmpty(guardianName)) {
                showMessage(getString(R.string.register_hospital_card_guardian_name_hint));
                guardianNameEdit.requestFocus();
                return false;
            }
            guardianRelation = guardianRelationEdit.getText().toString().trim();
            if (TextFormatUtils.isEmpty(guardianRelation)) {
                showMessage(getString(R.string.register_hospital_card_guardian_relationship_hint));
                guardianRelationEdit.requestFocus();
                return false;
            }

            guardianIdCardNo = guardianIdCardEdit.getText().toString().trim();
            // The guardian ID is demanded only when the patient ID was optional, that is, under
            // one year old.
            if (!isMinor) {
                if (TextFormatUtils.isEmpty(guardianIdCardNo)) {
                    showMessage(getString(R.string.register_hospital_card_guardian_id_card_hint));
                    guardianIdCardEdit.requestFocus();
                    return false;
                }
            }
        }

        areaText = areaView.getText().toString().trim();
        // The text alone is not enough: an empty area result sets selectedArea to null while the
        // old label stays on screen. registerValvoBex also reads selectedArea.getId().
        if (TextUtils.isEmpty(areaText) || selectedArea == null) {
            showMessage(getString(R.string.register_hospital_card_area_hint));
            areaView.requestFocus();
            return false;
        }

        addressDetail = addressDetailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            showMessage(getString(R.string.register_hospital_card_address_detail_hint));
            addressDetailEdit.requestFocus();
            return false;
        }

        if (!checkPhone()) {
            return false;
        }

        // Phone and SMS code are not trimmed, unlike the other fields, so surrounding spaces are
        // submitted as typed.
        smsCode = smsCodeEdit.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            showMessage(getResources().getString(R.string.register_hospital_card_sms_code_hint));
            smsCodeEdit.requestFocus();
            return false;
        }

        // Checked last, so every field error is reported before the terms prompt.
        if (!clauseAgreed) {
            showMessage("请勾选《乐童服务卡办理须知》");
            return false;
        }
        return true;
    }

    /**
     * Always copies the ID text into idCardNo; validation runs only when required. Precondition:
     * birthday has already been read by checkInput.
     */
    private boolean checkIdCard(boolean mustHasIdCard) {
        idCardNo = idCardEdit.getText().toString().trim();
        if (mustHasIdCard) {
            if (TextFormatUtils.isEmpty(idCardNo)) {
                showMessage(getString(R.string.register_hospital_card_id_card_hint));
                idCardEdit.requestFocus();
                return false;
            }

            // The birthday with dashes removed must appear inside the ID. Example: "2010-03-05"
            // becomes "20100305", and any ID containing that substring passes.
            if (!idCardNo.contains(birthday.replace("-", ""))) {
                showMessage("身份证号错误，请重新输入患者身份证号");
                idCardEdit.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * Only tests for emptiness; no length or format check is made. Shared by the SMS button and
     * checkInput.
     */
    private boolean checkPhone() {
        phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage(getResources().getString(R.string.register_hospital_card_phone_hint));
            phoneEdit.requestFocus();
            return false;
        }
        return true;
    }

    private void showPickSexDialog() {
        // The first option maps to code 1 and the second to code 2; the label shows the option
        // text itself.
        DialogUtils.showSexDialog(this, "男", "女", new DialogUtils.OnChoiceListener() {
            @Override
            public void onFirstOption(View view, String option) {
                sexView.setText(option);
                sex = 1;
            }

            @Override
            public void onSecondOption(View view, String option) {
                sexView.setText(option);
                sex = 2;
            }
        });
    }

    /**
     * Offers dates from 100 years before yesterday up to yesterday, so today and future dates
     * cannot be chosen.
     */
    public void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        // Yesterday is used as the upper bound of the range and as the default selection.
        calendar.add(Calendar.DATE, -1);

        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);

        // Calendar.MONTH is zero-based while the picker takes 1–12, hence +1. Example: if
        // yesterday is year Y, month M, day D, the range runs from Y-100/M/D to Y/M/D.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        // Reopens on the previous pick, falling back field by field to yesterday when a stored
        // value is 0.
        picker.setSelectedItem(pickedYear == 0 ? calendar.get(Calendar.YEAR) : pickedYear,
                pickedMonth == 0 ? calendar.get(Calendar.MONTH) + 1 : pickedMonth, pickedDay == 0 ? calendar.get(Calendar.DAY_OF_MONTH) : pickedDay);

        picker.setResetWhileWheel(false);
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_transparent));
        picker.setCancelTextColor(getResources().getColor(R.color.color_txt_gray));
        picker.setTopLineColor(getResources().getColor(R.color.color_line_gray));
        picker.setLabelTextColor(getResources().getColor(R.color.color_txt_gray));
        picker.setTitleTextColor(getResources().getColor(R.color.color_txt_black));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_txt_black));
        picker.setBackgroundColor(getResources().getColor(R.color.color_txt_white));

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // This text is what checkInput later reads from birthdayView, and what isAdult and
                // isMinor parse with DateUtil2.DATE_FORMAT.
                String birthday = year + "-" + month + "-" + day;
                birthdayView.setText(birthday);
                // Parsed from the picker's strings so the next opening can preselect this date.
                pickedYear = Integer.valueOf(year);
                pickedMonth = Integer.valueOf(month);
                pickedDay = Integer.valueOf(day);

                // Uses the same isAdult test as checkInput, so hidden guardian rows are never
                // validated.
                if (isAdult(birthday)) {
                    guardianNameLayout.setVisibility(View.GONE);
                    guardianNameLine.setVisibility(View.GONE);
                    guardianIdCardLayout.setVisibility(View.GONE);
                    guardianIdCardLine.setVisibility(View.GONE);
                } else {
                    guardianNameLayout.setVisibility(View.VISIBLE);
                    guardianNameLine.setVisibility(View.VISIBLE);
                    guardianIdCardLayout.setVisibility(View.VISIBLE);
                    guardianIdCardLine.setVisibility(View.VISIBLE);
                }
            }
        });
        picker.show();
    }

    /**
     * 是否满1岁
     */
    private boolean isMinor(String birthday) {
        // Compares the parsed birthday with this moment one year ago. It is true when the birthday
        // is on or before that instant, meaning at least one year old. Example: born 13 months ago
        // gives true; born 6 months ago gives false.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        long currentMillis = calendar.getTimeInMillis();

        calendar.setTime(DateUtil2.parse(birthday, DateUtil2.DATE_FORMAT));
        long brithdayMillis = calendar.getTimeInMillis();

        return brithdayMillis <= currentMillis;
    }

    /**
     * 是否成人(满18岁)
     */
    private boolean isAdult(String birthday) {
        // Same comparison against this moment 18 years ago. Example: born 17 years 11 months ago
        // gives false, so the guardian rows are shown and required.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -18);
        long currentMillis = calendar.getTimeInMillis();

        calendar.setTime(DateUtil2.parse(birthday, DateUtil2.DATE_FORMAT));
        long brithdayMillis = calendar.getTimeInMillis();

        return brithdayMillis <= currentMillis;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (resultCode == RESULT_OK && data != null) {
                Area area = data.getParcelableExtra("areaInfo");
                if (area != null) {
                    areaView.setText(area.getFullName());

                    // A first pick, or a different full name from before, clears the street text,
                    // because the old street may not belong to the new area.
                    if (selectedArea == null || !area.getFullName().equals(selectedArea.getFullName())) {
                        EditTextUtils.setTextAndMoveCursor(addressDetailEdit, "");
                    }
                }

                selectedArea = area;
                // Taken from the same result and later passed to the address search.
                cityName = data.getStringExtra("cityName");
            }
        } else if (requestCode == 4) {
            // A tip without a district, or whose name contains "站", is shown by its name alone.
            // Otherwise the text is "district（name）", for example a district X and name Y give
            // "X（Y）".
            if (resultCode == RESULT_OK && data != null) {
                Tip tip = data.getParcelableExtra("addressDetailInfo");
                if (tip != null && !TextUtils.isEmpty(tip.getName())) {
                    if (TextUtils.isEmpty(tip.getDistrict()) || tip.getName().contains("地铁站") || tip.getName().contains("站")) {
                        EditTextUtils.setTextAndMoveCursor(addressDetailEdit, tip.getName());
                    } else {
                        EditTextUtils.setTextAndMoveCursor(addressDetailEdit, tip.getDistrict() + "（" + tip.getName() + "）");
                    }
                }
            }
        } else if (requestCode == 1) {
            // Passes the OK result on to this screen's caller and closes.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Builds the request from the arguments plus the current user id and the operation code
     * "app.addPatientInfo". The response data is a JSON string parsed into RespData, where status
     * "0" means success. Any other status is shown through onError. Empty data or a null parse
     * shows nothing, and onComplete still hides the loading indicator.
     */
    public void registerValvoBex(Context context, String patientName, int sex, String birthday, String idCard,
                                     String guardianName, String guardianRelation, String guardianIdCard,
                                     String areaCode, String addressDetail,
                                     String phone, String smsCode) {
        showLoading();

        RegisterValvoBexParam param = new RegisterValvoBexParam();
        param.setPatientName(patientName);//名字
        param.setSex(sex);//1男2女
        param.setBirthday(birthday);
        param.setIDNumber(idCard);
        param.setGuardianName(guardianName);
        param.setGuardianIDNumber(guardianIdCard);
        param.setRelation(guardianRelation);
        param.setAreaCode(areaCode);
        param.setStreet(addressDetail);
        param.setPatientPhone(phone);
        param.setUserId(getShareApplication().getUserId(context));
        param.setValidateCode(smsCode);
        param.setCode("app.addPatientInfo");

        // subscribe runs the call. onComplete hides the loading indicator that was shown before
        // the request.
        subscribe(getApiService(context).registerValvoBex(param), new ResultCallback<String>() {
            @Override
            public void onSuccess(Resp<String> resp) {
                String dat = resp.getData();
                if (!TextUtils.isEmpty(dat)) {
                    RespData respData = JSON.parseObject(dat, new TypeReference<RespData<String>>() {
                    });
                    if (respData != null) {
                        if (respData.getStatus().equals("0")) {
                            // Set before the dialog, so the OK result is in place whenever the
                            // activity finishes, including through the dialog's confirm.
                            setResult(RESULT_OK);

                            DialogUtils.showIconDialog(RegisterValvoBexActivity.this, R.drawable.icon_dialog_register_success,
                                    "办理成功!", new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    });
                        } else {
                            onError(respData.getStatus(), respData.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                showMessage(errorMsg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Requests a code for this form's type. A status of "0" reports success and starts a
     * 120-second countdown on the button; any other status is shown as an error.
     */
    public void sendSmsCode(String phone) {
        showLoading();
        SendSmsParam param = new SendSmsParam();
        param.setPhone(phone);
        param.setType("9");//办理住院卡key
        param.setCode("app.sendValidateCode");

        subscribe(getApiService(this).getSmsCode(param), new ResultCallback<String>() {
            @Override
            public void onSuccess(Resp<String> resp) {
                String dat = resp.getData();
                if (!TextUtils.isEmpty(dat)) {
                    RespData<SendSms> respData = JSON.parseObject(dat,
                            new TypeReference<RespData<SendSms>>() {
                            });
                    if (respData != null) {
                        if ("0".equals(respData.getStatus())) {
                            showMessage("短信已发送！");
                            // setSeconds returns the button, so the countdown starts on the same
                            // object.
                            getSmsCodeButton.setSeconds(120).startCountdown();
                        } else {
                            onError(respData.getStatus(), respData.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                showMessage(errorMsg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Fetches the terms for the key "bkxz". On status "0" with a body, setClauseContent stores the
     * text and opens the dialog at once, so the first tap both loads and shows it. If no body
     * arrives, clauseContent stays empty and the next tap fetches again.
     */
    public void requestClause(Context context) {
        showLoading();

        ClauseParam param = new ClauseParam();
        param.setKey("bkxz");
        param.setCode("app.getUserAgreement");

        subscribe(getApiService(context).getClauseInfo(param), new ResultCallback<String>() {
            @Override
            public void onSuccess(Resp<String> resp) {
                if (!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<Clause> respData = JSON.parseObject(resp.getData(),
                            new TypeReference<RespData<Clause>>() {
                            });
                    if (respData != null) {
                        if ("0".equals(respData.getStatus())) {
                            if (respData.getData() != null) {
                                setClauseContent(respData.getData().getAgreement());
                            }
                        } else {
                            onError(respData.getStatus(), respData.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                showMessage(errorMsg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * Caches the text and immediately opens the confirmation dialog; showClauseDialog still does
     * nothing if the text is empty or the terms are already agreed.
     */
    public void setClauseContent(String clauseContent) {
        this.clauseContent = clauseContent;
        showClauseDialog();
    }
}

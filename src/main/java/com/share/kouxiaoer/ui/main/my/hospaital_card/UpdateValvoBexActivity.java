/*
 * Edits an existing card record passed in the intent extra "data", filling name, sex and birthday
 * as fixed text and showing the guardian rows only when the birthday is less than 18 years ago.
 * The user picks an area through ProvinceActivity (request 123) and a street address through
 * SearchAddressActivity (request 4); onActivityResult writes both back into the form. On submit,
 * checkInput validates the form and overwrites the id card, guardian, area name and address fields
 * before they go to the presenter's updateValvoBex. onUpdateSuccess and showFailure are the view
 * callbacks that report the outcome.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import app.valvobex.UpdateValvoBexConfirmListener;
import app.valvobex.UpdateValvoBexPresenter;
import app.valvobex.UpdateValvoBexView;

import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.area.ProvinceActivity;
import com.share.kouxiaoer.ui.area.SearchAddressActivity;

import java.util.Calendar;
import java.util.Date;

import app.util.ActivityNavigator;
import app.util.DateUtil;
import app.util.EditTextUtils;
import app.util.TextFormatUtils;

import app.event.EventBusHelper;

/**
 * @desc: 修改就诊卡
 */

public class UpdateValvoBexActivity extends BaseActivity<UpdateValvoBexPresenter> implements UpdateValvoBexView {

    /**
     * The view fields below are assigned by UpdateValvoBexActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.et_name)
    public EditText et_name;// 就诊人姓名

    @BindView(R.id.tv_sex)
    public TextView tv_sex;// 就诊人性别

    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;// 就诊人出生日期

    @BindView(R.id.et_id_card_no)
    public EditText et_id_card_no;// 就诊人身份证号

    @BindView(R.id.layout_id_card_no)
    public LinearLayout layout_id_card_no;// 就诊人身份证号所在布局

    @BindView(R.id.layout_guardian_name_and_relationship)
    public LinearLayout layout_guardian_name_and_relationship;// 监护人姓名和关系输入框所在布局

    @BindView(R.id.layout_guardian_name_and_relationship_line)
    public LinearLayout layout_guardian_name_and_relationship_line;// 监护人姓名和关系输入框所在布局下的分隔线

    @BindView(R.id.et_guardian_name)
    public EditText et_guardian_name;// 监护人姓名

    @BindView(R.id.et_guardian_relationship)
    public EditText et_guardian_relationship;// 监护人关系

    @BindView(R.id.et_guardian_id_card_no)
    public EditText et_guardian_id_card_no;// 监护人身份证号

    @BindView(R.id.layout_guardian_id_card_no)
    public LinearLayout layout_guardian_id_card_no; // 监护人身份证号所在布局

    @BindView(R.id.layout_guardian_id_card_no_line)
    public LinearLayout layout_guardian_id_card_no_line;// 监护人身份证号所在布局下的分隔线

    @BindView(R.id.tv_area)
    public TextView tv_area;// 就诊人居住地区

    @BindView(R.id.et_address_detail)
    public EditText et_address_detail;// 就诊人居住地区详细地址

    /**
     * Trimmed text of tv_area read by checkInput; it is only tested for emptiness and is not sent.
     */
    public String areaName;

    /**
     * Set only from the ProvinceActivity result and passed to SearchAddressActivity, so it is null
     * until an area has been picked.
     */
    public String cityName;

    /**
     * Copied from the record in initData and passed unchanged as the first argument of
     * updateValvoBex.
     */
    public String medicalNo;// 就诊人医疗证号

    public String patientName;// 就诊人姓名

    /**
     * Assigned only in onActivityResult, never from the record, so submitting is refused until an
     * area is picked on this screen.
     */
    public Area area;// 就诊人居住地区信息

    public String addressDetail;// 就诊人居住地区详细地址

    /**
     * Parsed by isAdult and isOverOneYear, and with its dashes removed it must appear inside any
     * required id number, e.g. "2010-05-03" requires "20100503".
     */
    public String birthday;// 就诊人出生日期

    public String idCardNo;// 就诊人身份证号

    public String guardianName;// 监护人姓名

    public String guardianRelationship;// 监护人关系

    public String guardianIdCardNo;// 监护人身份证号

    /**
     * Also read again in checkInput to fall back to the stored id number.
     */
    public ValvoBex valvoBex;

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.update_hospital_card);

        // When the extra is missing, the block below is skipped and every record field stays null.
        valvoBex = getIntent().getParcelableExtra("data");

        if (valvoBex != null) {
            medicalNo = valvoBex.getYlzh();
            patientName = valvoBex.getXm();
            et_name.setText(patientName);
            // The name is shown but cannot be edited, and it is not among the values sent on
            // submit.
            et_name.setEnabled(false);

            String sex;
            // A value of "1" shows 男, "2" shows 女, and any other value shows 未知.
            switch (valvoBex.getXb()) {
                case "1":
                    sex = "男";
                    break;
                case "2":
                    sex = "女";
                    break;
                default:
                    sex = "未知";
                    break;
            }
            tv_sex.setText(sex);

            birthday = valvoBex.getCsrq();
            tv_birthday.setText(birthday);

            // Only the guardian rows change visibility here; the id card row stays as the layout
            // defines it.
            if (isAdult(birthday)) {
                // 成人
                // 隐藏监护人姓名和关系所在布局
                layout_guardian_name_and_relationship.setVisibility(View.GONE);
                layout_guardian_name_and_relationship_line.setVisibility(View.GONE);

                // 隐藏监护人身份证号所在布局
                layout_guardian_id_card_no.setVisibility(View.GONE);
                layout_guardian_id_card_no_line.setVisibility(View.GONE);
            } else {
                // 未成年人
                // 显示监护人姓名和关系所在布局
                layout_guardian_name_and_relationship.setVisibility(View.VISIBLE);
                layout_guardian_name_and_relationship_line.setVisibility(View.VISIBLE);

                // 显示监护人身份证号所在布局
                layout_guardian_id_card_no.setVisibility(View.VISIBLE);
                layout_guardian_id_card_no_line.setVisibility(View.VISIBLE);
            }

            // These values are replaced in checkInput. idCardNo is re-read from its field on every
            // submit, keeping the stored number when the field is left empty under one year, and
            // the guardian values are cleared for adults or re-read from their fields for minors.
            idCardNo = valvoBex.getSfzh();

            guardianName = valvoBex.getJhr();

            guardianIdCardNo = valvoBex.getCardid2();

            guardianRelationship = valvoBex.getJhrgx();
        }
    }

    @Override
    public Class<UpdateValvoBexPresenter> initPresenter() {
        return UpdateValvoBexPresenter.class;
    }

    @OnClick({R.id.provinceView, R.id.addressSearchView, R.id.submitView})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.submitView:
                // 提交。
                if (checkInput()) {
                    // area is non-null here because checkInput returns false while it is null.
                    getPresenter().updateValvoBex(this, medicalNo, idCardNo, guardianName, guardianRelationship,
                            guardianIdCardNo, area.getId(), addressDetail);
                }
                break;
            case R.id.addressSearchView:
                // 居住地址搜索。
                bundle = new Bundle();
                bundle.putString("cityName", cityName);
                // Request code 4 matches the address case in onActivityResult.
                ActivityNavigator.startActivityForResult(this, SearchAddressActivity.class, 4, bundle);
                break;
            case R.id.provinceView:
                // 选择地区。
                ActivityNavigator.startActivityForResult(this, ProvinceActivity.class, 123);
                break;
        }
    }

    /**
     * Checks fields in order (id number, guardian name, relationship, guardian id, area, address)
     * and stops at the first failure after a toast and focus; the member values it overwrites stay
     * changed even when it returns false.
     */
    public final boolean checkInput() {
        if (isAdult(birthday)) {
            // 是成人
            guardianName = "";
            guardianRelationship = "";
            guardianIdCardNo = "";

            // 判断身份证号。
            if (!checkIdCardNo(true)) {
                return false;
            }
        } else {
            // From one year old the id number is required; under one year it is optional.
            boolean isOverOneYear = isOverOneYear(birthday);
            if (isOverOneYear) {
                // 大于一岁
                if (!checkIdCardNo(true)) {
                    return false;
                }

            } else {
                // 不大于一岁
                checkIdCardNo(false);
                // An empty field falls back to the record's stored number, which may itself be
                // empty.
                if (TextFormatUtils.isEmpty(idCardNo)) {
                    idCardNo = valvoBex.getSfzh();
                }
            }

            // 是未成年人
            guardianName = et_guardian_name.getText().toString().trim();
            if (TextFormatUtils.isEmpty(guardianName)) {
                showToast(getString(R.string.please_input_guardian_name));
                et_guardian_name.requestFocus();
                return false;
            }

            guardianRelationship = et_guardian_relationship.getText().toString().trim();
            if (TextFormatUtils.isEmpty(guardianRelationship)) {
                showToast(getString(R.string.please_input_guardian_relationship));
                et_guardian_relationship.requestFocus();
                return false;
            }

            guardianIdCardNo = et_guardian_id_card_no.getText().toString().trim();
            // The guardian id is required only under one year; for ages 1 to 17 an empty value
            // passes and is sent as "".
            if (!isOverOneYear && TextFormatUtils.isEmpty(guardianIdCardNo)) {
                showToast(getString(R.string.please_input_guardian_id_card_no));
                et_guardian_id_card_no.requestFocus();
                return false;
            }
        }

        // Both the picked Area object and the label text must be present.
        areaName = tv_area.getText().toString().trim();
        if (area == null || TextFormatUtils.isEmpty(areaName)) {
            showToast(getString(R.string.please_area_name));
            tv_area.requestFocus();
            return false;
        }

        addressDetail = et_address_detail.getText().toString().trim();
        if (TextFormatUtils.isEmpty(addressDetail)) {
            showToast(getString(R.string.please_input_address_detail));
            et_address_detail.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Always replaces idCardNo with the trimmed field text; when isMust is false it returns true
     * whatever the text. The birthday check uses contains, so the digits may sit anywhere in the
     * number.
     */
    public final boolean checkIdCardNo(boolean isMust) {
        idCardNo = et_id_card_no.getText().toString().trim();
        if (isMust) {
            // 身份证号为必填时
            if (TextFormatUtils.isEmpty(idCardNo)) {
                showToast(getString(R.string.please_input_id_card_no));
                et_id_card_no.requestFocus();
                return false;
            } else if (!idCardNo.contains(birthday.replace("-", ""))) {
                showToast("身份证号错误，请重新输入患者身份证号");
                et_id_card_no.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 是否是成人
     *
     * @param checkDate 要检测的日期
     * @return true：成人 ，false：未成年人
     */
    public final boolean isAdult(String checkDate) {
        // 当前时间
        Calendar current = Calendar.getInstance();
        // 18岁的生日时间
        current.add(Calendar.YEAR, -18);
        // The cutoff is the current moment minus 18 years; a birthday at or before it counts as
        // adult because the comparison is <=.
        long time2 = current.getTimeInMillis();
        Date date = DateUtil.parseDate(checkDate, DateUtil.dateFormat);
        // The same Calendar is reused after its cutoff millis were saved; setTime replaces its
        // time with the parsed birthday.
        current.setTime(date);
        if (current.getTimeInMillis() <= time2) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 是否已满一岁
     *
     * @param checkDate 要检测的日期
     * @return true：已满一岁 ，false：未满一岁
     */
    public final boolean isOverOneYear(String checkDate) {
        // 当前时间
        Calendar current = Calendar.getInstance();
        // 1岁的生日时间
        current.add(Calendar.YEAR, -1);
        // Same comparison as isAdult with a one-year cutoff.
        long time2 = current.getTimeInMillis();
        Date date = DateUtil.parseDate(checkDate, DateUtil.dateFormat);
        current.setTime(date);
        if (current.getTimeInMillis() <= time2) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_hospital_card;
    }

    @Override
    public void initEvent() {
    }

    /**
     * RESULT_OK goes back to the starting activity, an AppEvent tagged "hospital_card_refresh" is
     * posted on the event bus, and a success dialog is shown whose listener receives this
     * activity.
     */
    @Override
    public void onUpdateSuccess() {
        setResult(RESULT_OK);
        EventBusHelper.getInstance().post(new AppEvent("hospital_card_refresh"));
        DialogUtils.showYesDialog(this, R.mipmap.icon_success, "更新成功!", new UpdateValvoBexConfirmListener(this));
    }

    /**
     * Static helper that takes the activity as an argument and finishes it through finishActivity.
     */
    public static void closeActivity(UpdateValvoBexActivity activity) {
        activity.finishActivity();
    }

    /**
     * Only the message is shown; errorCode is ignored.
     */
    @Override
    public void showFailure(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cases match the request codes used in onClick.
        switch (requestCode) {
            case 123:
                if (resultCode == RESULT_OK && data != null) {
                    // The previous area is kept so a changed full name can clear the address
                    // detail; if the result carries no areaInfo, area becomes null while tv_area
                    // keeps its old text, so submit is refused until an area is picked again.
                    Area oldArea = area;
                    area = data.getParcelableExtra("areaInfo");
                    if (area != null) {
                        tv_area.setText(area.getFullName());

                        //区域名变更了，重置地址
                        if (oldArea == null || !area.getFullName().equals(oldArea.getFullName())) {
                            EditTextUtils.setTextAndMoveCursor(et_address_detail, "");
                        }
                    }
                    // cityName is updated even when areaInfo was missing.
                    cityName = data.getStringExtra("cityName");
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    Tip tip = data.getParcelableExtra("addressDetailInfo");
                    if (tip != null && !TextFormatUtils.isEmpty(tip.getName())) {
                        // A tip with an address and a name without 站 (which also covers 地铁站)
                        // becomes address plus name in full-width brackets, e.g. "X路1号（Y大厦）";
                        // otherwise only the name is written.
                        if (!TextFormatUtils.isEmpty(tip.getAddress()) && !tip.getName().contains("地铁站") && !tip.getName().contains("站")) {
                            EditTextUtils.setTextAndMoveCursor(et_address_detail, tip.getAddress() + "（" + tip.getName() + "）");
                        } else {
                            EditTextUtils.setTextAndMoveCursor(et_address_detail, tip.getName());
                        }
                    }
                }
                break;
        }
    }
}

/*
 * Shows a form for a child's birth and growth data before a physique questionnaire. initData
 * builds an empty patient grid, fills it from the "data" parcelable list in the launching Intent,
 * marks the entry at the "position" extra, and shows that patient's details. Birth fields the
 * patient record already holds are filled and locked, and the rest are left editable. On submit,
 * checkFormInput copies the form into the String fields and the presenter's submitBasicInfo
 * receives them; onSubmitSuccess then opens the questionnaire with request code 5, and a RESULT_OK
 * from it closes this screen with RESULT_OK too. The birth-place icon opens ProvinceActivity with
 * code 123, and the chosen area's full name is written into the birth-place field.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import app.physique.ChildPhysiqueTableView;
import app.physique.ChildPhysiqueTablePresenter;
import app.physique.ChildbirthTypeTagAdapter;
import app.physique.ChildPhysiqueTagAdapter;
import app.physique.ChildPhysiqueTagChangeListener;
import app.physique.ChildPhysiqueTagChangeListener2;
import app.physique.ChildPhysiqueTagClickListener;
import app.physique.PatientItemClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionPatientAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestPatient;
import com.share.kouxiaoer.ui.area.ProvinceActivity;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.util.ActivityNavigator;
import app.util.EditTextUtils;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

/**
 * View fields are public because ChildPhysiqueTableActivity_ViewBinding assigns and clears them
 * directly, and the listener classes from app.physique are built with this activity as argument.
 */
public class ChildPhysiqueTableActivity extends BaseActivity<ChildPhysiqueTablePresenter>
        implements ChildPhysiqueTableView {

    @BindView(R.id.gv_patient)
    public NotScrollGridView gv_patient;
    @BindView(R.id.tv_patient_name)
    public TextView tv_patient_name;
    @BindView(R.id.tv_patient_sex)
    public TextView tv_patient_sex;
    @BindView(R.id.tv_patient_age)
    public TextView tv_patient_age;
    @BindView(R.id.et_birth_place)
    public EditText et_birth_place;
    @BindView(R.id.iv_birth_place)
    public ImageView iv_birth_place;
    @BindView(R.id.layout_birth_place)
    public LinearLayout layout_birth_place;
    @BindView(R.id.tag_flowlayout_childbirth_type)
    public TagFlowLayout tag_flowlayout_childbirth_type;
    @BindView(R.id.tag_flowlayout_gestational_age)
    public TagFlowLayout tag_flowlayout_gestational_age;
    @BindView(R.id.et_birth_height)
    public EditText et_birth_height;
    @BindView(R.id.et_current_height)
    public EditText et_current_height;
    @BindView(R.id.et_birth_weight)
    public EditText et_birth_weight;
    @BindView(R.id.et_current_weight)
    public EditText et_current_weight;

    /**
     * Raw list from the "data" Intent extra; it is only used to seed patientList.
     */
    public ArrayList<ConstitutionTestPatient> receivedPatients;
    /**
     * Tag labels read from string arrays; a label's list index is the index the TagFlowLayout
     * reports as selected, which checkFormInput maps back to the label text.
     */
    public List<String> childbirthTypes;
    public List<String> gestationalAges;

    public ChildBodyConstitutionPatientAdapter patientAdapter;
    /**
     * Backing list of patientAdapter: created once in setupPatientGrid and afterwards refilled in
     * place, so the adapter keeps the same reference.
     */
    public ArrayList<ConstitutionTestPatient> patientList; // 患者列表


    public TagAdapter childbirthTypeAdapter;
    public TagAdapter gestationalAgeAdapter;

    /**
     * Index into patientList of the patient being edited; -1 (also the default for a missing
     * "position" extra) means none, and showPatientInfo then does nothing.
     */
    public int position = -1;

    /**
     * Filled by checkFormInput and passed to submitBasicInfo; after a failed check they hold
     * whatever was read up to the failing field.
     */
    public String patientId;
    public String birthday;
    public String birthPlace;
    public String birthHeight;
    public String currentHeight;
    public String birthWeight;
    public String currentWeight;
    public String selectedChildbirthType;
    public String selectedGestationalAge;

    @Override
    public int getLayoutId() {
        return R.layout.act_child_constitution_info;
    }

    @Override
    public Class<ChildPhysiqueTablePresenter> initPresenter() {
        return ChildPhysiqueTablePresenter.class;
    }

    /**
     * 显示生产方式标签
     */
    public final void setupChildbirthTypeTags() {
        String[] childbirthTypeArray = getResources().getStringArray(R.array.childbirth_type);
        if (childbirthTypeArray != null && childbirthTypeArray.length > 0) {
            childbirthTypes = Arrays.asList(childbirthTypeArray);
            if (childbirthTypes != null && childbirthTypes.size() > 0) {
                childbirthTypeAdapter = new ChildbirthTypeTagAdapter(this, childbirthTypes);
                tag_flowlayout_childbirth_type.setAdapter(childbirthTypeAdapter);
                tag_flowlayout_childbirth_type.setOnTagClickListener(new ChildPhysiqueTagClickListener(this));
                tag_flowlayout_childbirth_type.setOnSelectListener(new ChildPhysiqueTagChangeListener(this));
            }
        }

        // Enabled first so a patient with no stored value, or one matching no label, can pick
        // freely; the loop below selects the first label equal to the stored name and locks the
        // layout. Example: if getBirthInfoName() equals childbirthTypes.get(1), the selection
        // becomes {1} and the tags can no longer be changed.
        tag_flowlayout_childbirth_type.setEnabled(true);

        if (patientList.get(position) != null) {
            if (!TextFormatUtils.isEmpty(patientList.get(position).getBirthInfoName())) {
                for (int i = 0; i < childbirthTypes.size(); i++) {
                    if (ObjectUtils.isEqual(patientList.get(position).getBirthInfoName(), childbirthTypes.get(i))) {
                        childbirthTypeAdapter.setSelectedList(new int[]{i});
                        tag_flowlayout_childbirth_type.setEnabled(false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 显示胎龄标签
     */
    public final void setupGestationalAgeTags() {
        String[] gestationalAgeArray = getResources().getStringArray(R.array.gestational_age);
        if (gestationalAgeArray != null && gestationalAgeArray.length > 0) {
            gestationalAges = Arrays.asList(gestationalAgeArray);
            if (gestationalAges != null && gestationalAges.size() > 0) {
                gestationalAgeAdapter = new ChildPhysiqueTagAdapter(this, gestationalAges);
                tag_flowlayout_gestational_age.setAdapter(gestationalAgeAdapter);
                tag_flowlayout_gestational_age.setOnTagClickListener(new ChildPhysiqueTagClickListener(this));
                tag_flowlayout_gestational_age.setOnSelectListener(new ChildPhysiqueTagChangeListener2(this));

            }
        }

        // Same rule as the childbirth tags, matched against getBirthWeekName() instead, with
        // ChildPhysiqueTagChangeListener2 as the select listener.
        tag_flowlayout_gestational_age.setEnabled(true);

        if (patientList.get(position) != null) {
            if (!TextFormatUtils.isEmpty(patientList.get(position).getBirthWeekName())) {
                for (int i = 0; i < gestationalAges.size(); i++) {
                    if (ObjectUtils.isEqual(patientList.get(position).getBirthWeekName(), gestationalAges.get(i))) {
                        gestationalAgeAdapter.setSelectedList(new int[]{i});
                        tag_flowlayout_gestational_age.setEnabled(false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 初始化Patient列表、列表适配器、列表的点击事件
     */
    public final void setupPatientGrid() {
        // Must run before loadPatients, which clears and fills this list and calls
        // notifyDataSetChanged on patientAdapter.
        patientList = new ArrayList<>();
        patientAdapter = new ChildBodyConstitutionPatientAdapter(this, patientList);
        gv_patient.setAdapter(patientAdapter);

        patientAdapter.setItemClickListener(new PatientItemClickListener(this));
    }

    /**
     * Renders the patient at position: sex and age fall back to "未知" via trimOrDefault, and each
     * stored birth value (address, height, weight) is shown and locked, while a missing one leaves
     * its field empty and editable.
     */
    public final void showPatientInfo() {
        if (patientList != null && patientList.size() > 0) {
            if (position != -1) {
                tv_patient_name.setText(patientList.get(position).getPatientName());
                tv_patient_sex.setText(TextFormatUtils.trimOrDefault(patientList.get(position).getSex(), "未知"));
                tv_patient_age.setText(TextFormatUtils.trimOrDefault(patientList.get(position).getAge(), "未知"));

                if (TextFormatUtils.isEmpty(patientList.get(position).getBirthAddress())) {
                    // With no stored address, the picker icon is shown so a province can be
                    // chosen; with one, the icon is hidden and the field locked.
                    iv_birth_place.setVisibility(View.VISIBLE);
                    et_birth_place.setText("");
                    et_birth_place.setEnabled(true);
                } else {
                    et_birth_place.setText(patientList.get(position).getBirthAddress());
                    et_birth_place.setEnabled(false);
                    iv_birth_place.setVisibility(View.GONE);
                }

                // Tag layouts are rebuilt on each call so their selection and lock state follow
                // the current patient.
                setupChildbirthTypeTags();
                setupGestationalAgeTags();

                if (TextFormatUtils.isEmpty(patientList.get(position).getBirthHeight())) {
                    et_birth_height.setText("");
                    et_birth_height.setEnabled(true);
                } else {
                    // The stored height goes through trimTrailingZeros before display, and the
                    // field is locked.
                    et_birth_height.setText(TextFormatUtils.trimTrailingZeros(patientList.get(position).getBirthHeight()));
                    et_birth_height.setEnabled(false);
                }
                // Current height and weight are never prefilled; they always start empty and
                // editable.
                et_current_height.setText("");
                et_current_height.setEnabled(true);

                if (TextFormatUtils.isEmpty(patientList.get(position).getBirthWeight())) {
                    et_birth_weight.setText("");
                    et_birth_weight.setEnabled(true);
                } else {
                    et_birth_weight.setText(TextFormatUtils.trimTrailingZeros(patientList.get(position).getBirthWeight()));
                    et_birth_weight.setEnabled(false);
                }
                et_current_weight.setText("");
                et_current_weight.setEnabled(true);
            }
        }
    }

    @Override
    public void initData() {
        setTitleBarLine(false);
        getTitleBar().setBackgroundResource(2131099871);
        statusBarColor(R.color.today_tip_text_color, true);
        getTitleBar().setTitle("");

        // The grid and its list must exist before loadPatients fills them.
        setupPatientGrid();

        receivedPatients = getIntent().getParcelableArrayListExtra("data");
        position = getIntent().getIntExtra("position", -1);

        // A missing or empty "data" extra leaves the grid empty and the form blank.
        if (receivedPatients != null && receivedPatients.size() > 0) {
            loadPatients(receivedPatients);
            showPatientInfo();
        }
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.iv_birth_place, R.id.btn_submit})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);

        switch (v.getId()) {
            case R.id.iv_birth_place:
                // Request code 123 is matched in onActivityResult to receive the chosen area.
                ActivityNavigator.startActivityForResult(this, ProvinceActivity.class, 123);
                break;
            case R.id.btn_submit:
                // checkFormInput has already shown a toast for the first missing field when it
                // returns false, so nothing more is done here.
                if (checkFormInput()) {
                    getPresenter().submitBasicInfo(this, patientId, birthday, birthPlace, selectedChildbirthType,
                            selectedGestationalAge, birthHeight, currentHeight, birthWeight, currentWeight);
                }
                break;
        }
    }

    /**
     * 检查表单填写项
     * @return true/false
     */
    public final boolean checkFormInput() {
        patientId = "";
        birthday = "";
        if (patientList != null && position >= 0 && position < patientList.size()
                && patientList.get(position) != null) {
            patientId = patientList.get(position).getPatientId();
            birthday = patientList.get(position).getBirthday();
        }

        birthPlace = et_birth_place.getText().toString();

        selectedChildbirthType = "";
        // If several indices are selected, the one iterated last decides the value; with none
        // selected the value stays "" and the check below fails.
        Set<Integer> childbirthTypeIndices = tag_flowlayout_childbirth_type.getSelectedList();
        Iterator<Integer> childbirthTypeIterator = childbirthTypeIndices.iterator();
        while (childbirthTypeIterator.hasNext()) {
            int index = childbirthTypeIterator.next();
            selectedChildbirthType = childbirthTypes.get(index);
        }
        if (TextFormatUtils.isEmpty(selectedChildbirthType)) {
            showToast("请选择生产方式");
            return false;
        }

        selectedGestationalAge = "";
        Set<Integer> gestationalAgeIndices = tag_flowlayout_gestational_age.getSelectedList();
        Iterator<Integer> gestationalAgeIterator = gestationalAgeIndices.iterator();
        while (gestationalAgeIterator.hasNext()) {
            int index = gestationalAgeIterator.next();
            selectedGestationalAge = gestationalAges.get(index);
        }
        if (TextFormatUtils.isEmpty(selectedGestationalAge)) {
            showToast("请选择胎龄");
            return false;
        }

        birthHeight = et_birth_height.getText().toString();
        if (TextFormatUtils.isEmpty(birthHeight)) {
            showToast("请输入出生身长");
            et_birth_height.requestFocus();
            return false;
        }

        currentHeight = et_current_height.getText().toString();
        if (TextFormatUtils.isEmpty(currentHeight)) {
            showToast("请输入目前身高");
            et_current_height.requestFocus();
            return false;
        }

        birthWeight = et_birth_weight.getText().toString();
        if (TextFormatUtils.isEmpty(birthWeight)) {
            showToast("请输入出生体重");
            et_birth_weight.requestFocus();
            return false;
        }

        currentWeight = et_current_weight.getText().toString();
        if (TextFormatUtils.isEmpty(currentWeight)) {
            showToast("请输入目前体重");
            et_current_weight.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 加载 {@link ConstitutionTestPatient}列表数据
     */
    public void loadPatients(List<ConstitutionTestPatient> patients) {
        // Cleared and refilled in place rather than replaced, so patientAdapter keeps seeing the
        // same list.
        patientList.clear();

        // A null or empty input leaves the list empty and shows the unbound-card error message
        // instead.
        if (patients != null && patients.size() > 0) {
            patientList.addAll(patients);
        } else {
            // 未绑定病患
            showErrorMsg("未绑定患者就诊卡,不能进行体质测评。");
        }

        // Flags the entry at position with setLocalChecked(true) before the adapter is refreshed;
        // position -1 flags nothing.
        if (patientList != null && patientList.size() > 0) {
            if (position != -1) {
                patientList.get(position).setLocalChecked(true);
            }
        }

        // 刷新patient列表
        patientAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String code, String error) {
        showErrorMsg(error);
    }

    @Override
    public void onSubmitSuccess() {
        // The patient id is passed under the key "patientNo", together with the name; request code
        // 5 is matched in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("patientNo", patientList.get(position).getPatientId());
        bundle.putString("patientName", patientList.get(position).getPatientName());
        ActivityNavigator.startActivityForResult(this, ChildPhysiqueTableQuestionActivity.class, 5, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 123 writes the chosen area's full name into the birth-place field, and a cancel or
        // missing "areaInfo" leaves the field unchanged. Code 5 with RESULT_OK passes RESULT_OK on
        // to this screen's caller and finishes.
        switch (requestCode) {
            case 123:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Area area = data.getParcelableExtra("areaInfo");
                        if (area != null) {
                            EditTextUtils.setTextAndMoveCursor(et_birth_place, area.getFullName());
                        }
                    }
                }
                break;

            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finishActivity();
                }
                break;
        }
    }

    // Accessor for the split-out classes (app.physique).
    public static List<String> getGestationalAges(ChildPhysiqueTableActivity a) { return a.gestationalAges; }
}

/*
 * Lets the user pick the patient for a physiotherapy appointment, then moves on to choosing a
 * hospital. initData loads the patient cards through the presenter, and onHospitalCardsLoaded
 * fills patients; rows are checked one at a time. Confirming first checks for an existing
 * appointment. setLoadingState either warns about one or asks for the patient's treatment advices.
 * showAdvices either offers them in a dialog or goes straight to openChooseHospital, and a
 * RESULT_OK from the hospital screen is passed back to the caller.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import app.account.ValvoBexView;

import app.physiotherapy.PhysiotherapyActionPresenter;
import app.physiotherapy.ChoosePatientDialogListener;
import app.physiotherapy.ChoosePatientAdviceListener;
import app.physiotherapy.PhysiotherapyAdviceView;

import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.dialog.ChoosePatientAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.home.ChooseHospitalActivity;
import com.share.kouxiaoer.view.dialog.ChooseAdviceDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ObjectUtils;
import app.util.ActivityNavigator;

public class ChoosePatientActivity extends BaseActivity<PhysiotherapyActionPresenter> implements PhysiotherapyAdviceView, ValvoBexView {

    @BindView(R.id.lv_patient)
    public ListView lv_patient;

    public ChoosePatientAdapter adapter;
    public List<ValvoBex> patients;
    /**
     * Index into patients of the checked row, or -1 when none is checked; the confirm step,
     * setLoadingState and openChooseHospital read it.
     */
    public int selectedPosition = -1;
    public String patientNo;
    /**
     * Read from the "fromType" extra with 2 as the default; only the value 1 changes how cards are
     * listed.
     */
    public int fromType;
    /**
     * Passed to the bind reminder dialog; onActivityResult reloads the cards when request code 1
     * comes back OK, so the two values must stay equal.
     */
    public int addCardRequestCode = 1;

    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_ok:
                // Without a checked row only a toast is shown and no request is sent.
                if (selectedPosition != -1) {
                    getPresenter().loadAlreadyAppointment(this, patients.get(selectedPosition).getYlzh());
                } else {
                    ToastUtil.showToast(this, "请选择就诊人");
                }
                break;
            default:
                break;
        }
    }

    @OnItemClick(R.id.lv_patient)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // Rows whose isLocalEnable is false ignore taps. The placeholder row opens the bind
        // reminder instead of being checked. Otherwise the previous row is unchecked before the
        // tapped one is checked, so at most one row stays checked.
        if (patients.get(position).isLocalEnable()) {
            if (patients.get(position).isShowAddCard()) {
                DialogUtils.showBindRemindDialog(this, addCardRequestCode);
            } else {
                if (selectedPosition != -1) {
                    patients.get(selectedPosition).setLocalChecked(false);
                }
                if (!patients.get(position).isLocalChecked()) {
                    patients.get(position).setLocalChecked(true);
                    selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void showAdvices(List<PhysiotherapyAdvice> physiotherapyMeasureTimes) {
        // A null or empty list skips the dialog and opens the hospital choice with no advice.
        if (physiotherapyMeasureTimes != null && physiotherapyMeasureTimes.size() > 0) {
            ChooseAdviceDialog chooseAdviceDialog = new ChooseAdviceDialog(this);
            chooseAdviceDialog.show();
            chooseAdviceDialog.setAdvices(physiotherapyMeasureTimes);
            chooseAdviceDialog.setListener(new ChoosePatientAdviceListener(this));
        } else {
            openChooseHospital(null);
        }
    }

    /**
     * Static entry point that forwards a chosen advice to openChooseHospital.
     */
    public static void selectAdvice(ChoosePatientActivity activity, PhysiotherapyAdvice advice) {
        activity.openChooseHospital(advice);
    }

    @Override
    public void showError(String code, String msg) {
        showErrorMsg(msg);
    }

    public final void openChooseHospital(PhysiotherapyAdvice advice) {
        // Incoming extras are carried forward. The patient fields are added only when a row is
        // checked, and the advice fields only when an advice was chosen; isAdvice tells the next
        // screen which case applies.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (selectedPosition != -1) {
            bundle.putString("patientNo", patients.get(selectedPosition).getYlzh());
            bundle.putString("patientName", patients.get(selectedPosition).getXm());
        }
        if (advice != null) {
            bundle.putString("projectName", advice.getSfmc());
            bundle.putString("fyCode", advice.getFybm());
            bundle.putBoolean("isAdvice", true);
        } else {
            bundle.putBoolean("isAdvice", false);
        }
        ActivityNavigator.openForResult(this, ChooseHospitalActivity.class, 2, bundle);
    }

    @Override
    public void setLoadingState(boolean loading) {
        // true: the patient already has an appointment
        if (loading) {
            DialogUtils.showYesNoDialog(this, "提示", "该用户已有预约信息，如有需要请先取消再预约！", "取消", "查看预约", new ChoosePatientDialogListener(this));
        } else {
            // With no checked row nothing more is requested.
            if (selectedPosition != -1) {
                getPresenter().loadPhysiotherapyAdvice(this, patients.get(selectedPosition).getYlzh());
            }
        }
    }

    /**
     * Static entry point that closes the screen.
     */
    public static void closeActivity(ChoosePatientActivity activity) {
        activity.finishActivity();
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> hospitalCards) {
        patients.clear();
        if (hospitalCards != null && hospitalCards.size() > 0) {
            // fromType 1: only the passed-in patient can be chosen
            if (fromType == 1) {
                for (int i = 0; i < hospitalCards.size(); i++) {
                    // A card is selected only when patientNo is non-empty and equals its getYlzh,
                    // and every other card is disabled so it ignores taps. With cards A, B, C and
                    // patientNo matching B, selectedPosition becomes 1 and only B is enabled and
                    // checked.
                    if (!TextFormatUtils.isEmpty(patientNo) && ObjectUtils.isEqual(hospitalCards.get(i).getYlzh(), patientNo)) {
                        selectedPosition = i;
                        hospitalCards.get(i).setLocalEnable(true);
                        hospitalCards.get(i).setLocalChecked(true);
                    } else {
                        hospitalCards.get(i).setLocalEnable(false);
                    }
                    patients.add(hospitalCards.get(i));
                }
            } else {
                patients.addAll(hospitalCards);
            }
        } else {
            // With no cards a single placeholder row is shown; tapping it opens the bind reminder.
            ValvoBex card = new ValvoBex();
            card.setShowAddCard(true);
            patients.add(card);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHospitalCardsFailed(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_patient;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.select_treatment_info);
        patientNo = getIntent().getStringExtra("patientNo");
        fromType = getIntent().getIntExtra("fromType", 2);
        patients = new ArrayList<>();
        adapter = new ChoosePatientAdapter(this, patients);
        lv_patient.setAdapter(adapter);
        getPresenter().loadPatientCards(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<PhysiotherapyActionPresenter> initPresenter() {
        return PhysiotherapyActionPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 comes from the bind reminder, request 2 from the hospital screen opened in
        // openChooseHospital.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                getPresenter().loadPatientCards(this);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finishActivity();
            }
        }
    }
}

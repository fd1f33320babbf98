/*
 * Shows one visit's medical record and leads to the feedback and scoring screens. initData loads
 * the record by the "patientNo" and "xh" extras, and showMedicalRecord stores it and fills the
 * views. Button taps start the next screen with this activity's extras and a request code.
 * onActivityResult closes this screen when scoring (code 1) or feedback (code 3) returns
 * RESULT_OK.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import app.medicalrecord.MedicalRecordPresenter;
import app.medicalrecord.MedicalRecordView;

import app.helper.ImageLoader;

import app.util.ActivityNavigator;
import app.util.DateUtil;
import app.util.TextFormatUtils;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecord;

public class MedicalRecordDetailActivity extends BaseActivity<MedicalRecordPresenter> implements MedicalRecordView {

    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_patient)
    public TextView tv_patient;
    @BindView(R.id.iv_doctor_head)
    public ImageView iv_doctor_head;
    @BindView(R.id.tv_doctor)
    public TextView tv_doctor;
    @BindView(R.id.tv_hospital)
    public TextView tv_hospital;
    @BindView(R.id.tv_period)
    public TextView tv_period;
    @BindView(R.id.tv_condition_summary_content)
    public TextView tv_condition_summary_content;
    @BindView(R.id.tv_diagnose_content)
    public TextView tv_diagnose_content;
    @BindView(R.id.btn_condition_feedback)
    public Button btn_condition_feedback;
    @BindView(R.id.btn_score)
    public Button btn_score;

    /**
     * Null until showMedicalRecord runs, and null again if it receives null; onClick reads it to
     * choose the scoring screen.
     */
    public MedicalRecord medicalRecord;

    @Override
    public int getLayoutId() {
        return 2131492940;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(2131755859);
        setTitleBarLine(false);

        getPresenter().loadMedicalRecord(this, getIntent().getStringExtra("patientNo"), getIntent().getStringExtra("xh"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<MedicalRecordPresenter> initPresenter() {
        return MedicalRecordPresenter.class;
    }

    @Override
    public void showMedicalRecord(MedicalRecord record) {
        this.medicalRecord = record;

        if (record != null) {
            tv_patient.setText(record.getPatientName());
            // Example: doctor "X" with group "G" shows as "X（G）" with full-width brackets; an
            // empty group shows just "X".
            tv_doctor.setText(record.getDoctorName() + (TextFormatUtils.isEmpty((CharSequence) record.getGroupName()) ? "" : "（" + record.getGroupName() + "）"));
            tv_hospital.setText(record.getOrgName());
            ImageLoader.loadImage(this, record.getDoctorPhoto(), iv_doctor_head);
            // The visit date is parsed with dateTimeFormat into milliseconds and printed again
            // with dotDateFormat.
            tv_period.setText(DateUtil.formatMillis(DateUtil.parseMillis(record.getJzrq(), DateUtil.dateTimeFormat), DateUtil.dotDateFormat));
            tv_condition_summary_content.setText(record.getZs());
            tv_diagnose_content.setText(record.getZd());

            // Both buttons appear only once a non-null record is present.
            btn_condition_feedback.setVisibility(View.VISIBLE);
            btn_score.setVisibility(View.VISIBLE);
        }

        scrollView_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    @OnClick({R.id.btn_condition_feedback, R.id.btn_score})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_condition_feedback:
                // The whole extras bundle is forwarded, so the next screen receives the same
                // "patientNo" and "xh" keys.
                ActivityNavigator.navigateForResult(this, ConditionFeedbackActivity.class, 3, getIntent().getExtras());
                break;
            case R.id.btn_score:
                // A tap before the record loads does nothing. isAssessment then chooses the
                // read-only view (code 2) or the scoring form (code 1).
                if (medicalRecord != null) {
                    if (medicalRecord.isAssessment()) {
                        ActivityNavigator.navigateForResult(this, MedicalRecordAlreadyScoreActivity.class, 2, getIntent().getExtras());
                    } else {
                        ActivityNavigator.navigateForResult(this, MedicalRecordScoreActivity.class, 1, getIntent().getExtras());
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is not checked, so returning from the read-only view keeps this screen open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // 评分成功
                finishActivity();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // 病情反馈成功
                finishActivity();
            }
        }
    }
}

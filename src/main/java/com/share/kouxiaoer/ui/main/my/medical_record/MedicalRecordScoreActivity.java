/*
 * Lets the user rate a visit and add a comment, then submits both. Tapping submit reads the rating
 * bar and text through readInput. It then passes them, with the doctor, patient and visit numbers
 * from the intent, to submitScore. showSubmitted sets RESULT_OK and shows a confirmation dialog
 * with ScoreDialogYesListener.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import app.helper.DialogUtils;

import app.medicalrecord.ScoreDialogYesListener;
import app.medicalrecord.ScorePresenter;
import app.medicalrecord.ScoreView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;

public class MedicalRecordScoreActivity extends BaseActivity<ScorePresenter> implements ScoreView {

    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.rating_bar)
    public RatingBar rating_bar;

    /**
     * Rating as read from the bar; only current after readInput has run.
     */
    public float rating;
    public String content;

    @Override
    public int getLayoutId() {
        return 2131492941;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(2131755860);
        setTitleBarLine(false);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<ScorePresenter> initPresenter() {
        return ScorePresenter.class;
    }

    /**
     * 读取评分和评价内容
     */
    public final boolean readInput() {
        // Both values are read at the moment of the tap, so edits up to then are included.
        rating = rating_bar.getRating();

        content = et_content.getText().toString();

        // Always true, so onClick submits even with an empty comment.
        return true;
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (readInput()) {
                    // "doctorNo", "patientNo" and "xh" come from the extras
                    // MedicalRecordDetailActivity forwarded; a fixed 0 is passed between the
                    // rating and the content.
                    getPresenter().submitScore(this, getIntent().getStringExtra("doctorNo"), getIntent().getStringExtra("patientNo"),
                            getIntent().getStringExtra("xh"), rating, 0, content);
                }
                break;
        }
    }

    @Override
    public void showSubmitted() {
        // Set before the dialog so MedicalRecordDetailActivity, which opened this screen with
        // request code 1, closes once this screen finishes.
        setResult(RESULT_OK);
        DialogUtils.showYesDialog(this, 2131624073, "评价成功!", new ScoreDialogYesListener(this));
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }

    // Accessors for the split-out classes (app.medicalrecord).
    public static void finishScoring(MedicalRecordScoreActivity a) { a.finishActivity(); }
}

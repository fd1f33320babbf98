/*
 * Shows, read-only, the rating and comment already left for one visit. initData asks the presenter
 * for the assessment using the "patientNo" and "xh" extras. onScoreLoaded then fills the rating
 * bar and comment before revealing the scroll view.
 */
package com.share.kouxiaoer.ui.main.my.medical_record;

import app.medicalrecord.MedicalRecordScorePresenter;
import app.medicalrecord.MedicalRecordScoreView;

import app.util.TextFormatUtils;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordAlreadyScore;

public class MedicalRecordAlreadyScoreActivity extends BaseActivity<MedicalRecordScorePresenter> implements MedicalRecordScoreView {

    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.rating_bar)
    public RatingBar rating_bar;
    @BindView(R.id.tv_my_comment_subtitle)
    public TextView tv_my_comment_subtitle;
    @BindView(R.id.tv_content)
    public TextView tv_content;

    @Override
    public int getLayoutId() {
        return 2131492939;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(2131755858);
        setTitleBarLine(false);

        // These extras are the ones MedicalRecordDetailActivity forwarded when it opened this
        // screen with request code 2.
        getPresenter().loadAssessment(this, getIntent().getStringExtra("patientNo"), getIntent().getStringExtra("xh"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Class<MedicalRecordScorePresenter> initPresenter() {
        return MedicalRecordScorePresenter.class;
    }

    @Override
    public void onScoreLoaded(MedicalRecordAlreadyScore medicalRecordAlreadyScore) {
        // A null result leaves the views as the layout had them but still reveals the screen.
        if (medicalRecordAlreadyScore != null) {
            rating_bar.setRating(medicalRecordAlreadyScore.getPjFwtd());
            // An empty comment hides the subtitle and leaves tv_content unchanged rather than
            // cleared.
            if (TextFormatUtils.isEmpty((CharSequence) medicalRecordAlreadyScore.getPjnr()))
                tv_my_comment_subtitle.setVisibility(View.GONE);
            else {
                tv_content.setText(medicalRecordAlreadyScore.getPjnr());
                tv_my_comment_subtitle.setVisibility(View.VISIBLE);
            }
        }

        // Runs for a null result too, so the screen does not stay hidden after a load.
        scrollView_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        showErrorMsg(errorMessage);
    }
}

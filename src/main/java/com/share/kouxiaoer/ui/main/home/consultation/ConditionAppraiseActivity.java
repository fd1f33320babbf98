/*
 * Lets the user rate a finished consultation and leave a text remark, or shows an earlier rating
 * read-only. initData reads recordId, appraiseStatus, score and content from the launching intent
 * and sets up the widgets to match. A submit click reads the rating bar and the text and hands
 * them to AppraisePresenter. The presenter answers through showAppraiseError or onAppraiseSuccess,
 * and both of these re-enable the submit button that validateAndCollect disabled.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.AppraisePresenter;
import app.consultation.AppraiseSuccessListener;
import app.consultation.AppraiseView;

import app.helper.DialogUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;

import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import per.wsj.library.AndRatingBar;

public class ConditionAppraiseActivity extends BaseActivity<AppraisePresenter> implements AppraiseView {
        ///<bindView>
    @BindView(R.id.rating_bar)
    public AndRatingBar rating_bar;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.btn_submit)
    public Button btn_submit;
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    ///</bindView>

    public float score;
    public String recordId;
    public String content;
    // 问诊的评价状态
    public int appraiseStatus = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_condition_appraise;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.condition_appraise_title);
        setTitleBarLine(false);
        recordId = getIntent().getStringExtra("recordId");
        appraiseStatus = getIntent().getIntExtra("appraiseStatus", 1);
        score = getIntent().getFloatExtra("score", 0);
        content = getIntent().getStringExtra("content");
        // Any status other than 1 or 2 matches no case and leaves the widgets as the layout
        // defines them.
        switch (appraiseStatus){
            case 1:// 可评价
                rating_bar.setIsIndicator(false);
                et_content.setEnabled(true);
                btn_submit.setVisibility(View.VISIBLE);
                break;
            case 2:// 已评价
                rating_bar.setRating(score);
                et_content.setText(content);
                et_content.setHint("");
                rating_bar.setIsIndicator(true);
                et_content.setEnabled(false);
                btn_submit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean isKeyboardEnable() {
        return true;
    }

    @Override
    public Class<AppraisePresenter> initPresenter() {
        return AppraisePresenter.class;
    }

    @Override
    public void initEvent() {

    }

    ///<onClick>
    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                if(validateAndCollect()){
                    getPresenter().submitAppraise(this, recordId, score, content);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false and leaves the button enabled when the rating is zero, meaning no stars were
     * chosen. Otherwise it stores the trimmed text in content and disables the button, so only one
     * submission is in flight until the presenter replies.
     */
    public final boolean validateAndCollect(){
        score = rating_bar.getRating();
        if (TextFormatUtils.isApproxEqualFloat(score, 0)) {
            showErrorMsg("请您对本次服务进行评价哟！");
            return false;
        }
        content = et_content.getText().toString().trim();
        btn_submit.setEnabled(false);
        return true;
    }
    ///</onClick>

    @Override
    public void showAppraiseError(String errorCode,String errorMsg) {
        btn_submit.setEnabled(true);
        showErrorMsg(errorMsg);
    }

    @Override
    public void onAppraiseSuccess(String msg, int status) {
        btn_submit.setEnabled(true);
        // Reusing the launching intent sends its original extras back along with the updated
        // appraiseStatus.
        Intent ret = getIntent();
        ret.putExtra("appraiseStatus", status);
        setResult(RESULT_OK, ret);
        DialogUtils.showYesDialog(this, 2131624073, "评价成功!", new AppraiseSuccessListener(this));
    }

}

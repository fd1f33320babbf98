/*
 * Runs a self-help pre-diagnosis questionnaire for a symptom, then moves on to choosing a
 * physiotherapist. initData asks the presenter for the questions, and they arrive through
 * showQuestions; the user picks one answer per question through onAnswerSelect. The next button
 * runs validateAnswers, which checks answers off the main thread and hands the hint to
 * SelfHelpYuzhenHintListener. buildAnswerSummary turns the choices into a text and an id list and
 * calls navigateToNext. When the next screen returns RESULT_OK for request code 1, this screen
 * passes RESULT_OK on and finishes.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.helper.DialogUtils;
import app.physiotherapy.SelfHelpQuestionPresenter;
import app.physiotherapy.SelfHelpYuzhenCloseListener;
import app.physiotherapy.SelfHelpYuzhenHintListener;
import app.physiotherapy.SelfHelpYuzhenUncheckedChecker;
import app.physiotherapy.SelfHelpYuzhenView;
import io.reactivex.schedulers.Schedulers;
import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Flowable;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.SelfHelpYuzhenQuestionAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenQuestion;
import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenUnCheckedHint;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;

public class SelfHelpYuzhenActivity extends BaseActivity<SelfHelpQuestionPresenter> implements SelfHelpYuzhenView, SelfHelpYuzhenQuestionAdapter.OnAnswerSelectListener {

    @BindView(R.id.btn_next)
    public Button btn_next;

    @BindView(R.id.lv_self_help_yuzhen_question)
    public ListView lv_self_help_yuzhen_question;

    /**
     * The same list instance is shared with the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    public List<SelfHelpYuzhenQuestion> questions;

    public SelfHelpYuzhenQuestionAdapter adapter;

    /**
     * 答案
     */
    public String answerSummary;

    /**
     * Reused between runs: buildAnswerSummary clears it, refills it and navigateToNext puts it
     * into the extras.
     */
    public ArrayList<String> answerIds = new ArrayList<>();

    /**
     * 下一步操作来源
     */
    public int fromType;

    @Override
    public int getLayoutId() {
        return 2131492972;
    }

    @Override
    public void initData() {
        getTitleBar().setTitle(getString(2131755891));

        getTitleBar().setRightText("跳过");
        getTitleBar().setRightTextVisibility(true);

        // Defaults to 2 when the intent has no "fromType" extra.
        fromType = getIntent().getIntExtra("fromType", 2);

        questions = new ArrayList<>();
        adapter = new SelfHelpYuzhenQuestionAdapter(this, questions);
        lv_self_help_yuzhen_question.setAdapter(adapter);
        adapter.setListener(this);

        String symptomId = getIntent().getStringExtra("symptomId");
        // The presenter answers through showQuestions on success or showFailure on error.
        getPresenter().loadSelfHelpQuestions(this, symptomId);
    }

    @Override
    public void initEvent() {
        
    }

    @Override
    public Class<SelfHelpQuestionPresenter> initPresenter() {
        return SelfHelpQuestionPresenter.class;
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_next: {
                validateAnswers();
                break;
            }
        }
    }

    @Override
    public void onLeftBackClick(View v) {
        super.onLeftBackClick(v);
    }

    @Override
    public void onRightTxtClick(View v) {
        super.onRightTxtClick(v);

        // The skip prompt's answers are handled by SelfHelpYuzhenCloseListener, which holds this
        // activity.
        DialogUtils.showYesNoDialog(this, "提示", "是否跳过这次自助预诊？", "否", "是", new SelfHelpYuzhenCloseListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one navigateToNext uses, so only a successful return from that
        // screen closes this one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    public void showQuestions(List<SelfHelpYuzhenQuestion> result) {
        this.questions.clear();
        // A null or empty result leaves the list empty, and the adapter is still refreshed.
        if (result != null && result.size() > 0) {
            this.questions.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String cmd, String error) {
        showErrorMsg(error);
    }

    @Override
    public void onAnswerSelect(int questionPos, int answerPos) {
        // Keeps one choice per question: with answers a, b, c where b is checked, tapping c
        // unchecks b and checks c. Tapping an already checked answer changes nothing, so an answer
        // cannot be cleared this way.
        if (!questions.get(questionPos).getAnswers().get(answerPos).isLocalChecked()) {
            for (int i = 0; i < questions.get(questionPos).getAnswers().size(); i++) {
                if (answerPos != i) {
                    if (questions.get(questionPos).getAnswers().get(i).isLocalChecked()) {
                        questions.get(questionPos).getAnswers().get(i).setLocalChecked(false);
                    }
                } else {
                    questions.get(questionPos).getAnswers().get(i).setLocalChecked(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 检测未选择答案的问题
     */
    public final void validateAnswers() {
        // The button is disabled while the check runs; nothing in this method enables it again.
        btn_next.setEnabled(false);

        SelfHelpYuzhenUnCheckedHint hint = new SelfHelpYuzhenUnCheckedHint();

        // The checker runs on the io scheduler and fills hint, and the listener receives the
        // result on the main thread.
        Flowable.create(new SelfHelpYuzhenUncheckedChecker(this, hint), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfHelpYuzhenHintListener(this));
    }

    public final void buildAnswerSummary() {
        answerIds.clear();

        // Builds the project name followed by each question and its answer. For project "P" with
        // Q1 answered "A" and Q2 unanswered, the result is "P，Q1：A，Q2。". An unanswered question
        // adds only its title, and the break keeps only the first checked answer.
        StringBuffer matched = new StringBuffer();
        matched.append(getIntent().getStringExtra("projectName"));

        for (int index = 0; index < questions.size(); index++) {
            matched.append("，" + questions.get(index).getTitle());
            for (int j = 0; j < questions.get(index).getAnswers().size(); j++) {
                if (questions.get(index).getAnswers().get(j).isLocalChecked()) {
                    answerIds.add(questions.get(index).getAnswers().get(j).getId());
                    matched.append("：" + questions.get(index).getAnswers().get(j).getTitle());
                    break;
                }
            }
        }

        // The closing period is added only when some text was built.
        if (!TextFormatUtils.isEmpty(matched)) {
            matched.append("。");
        }

        answerSummary = matched.toString();

        //跳转选择理疗师页面
        navigateToNext(true);
    }

    /**
     * 跳转选择理疗师页面
     */
    public final void navigateToNext(boolean answered) {
        // The launching intent's extras are forwarded to the next screen, or a new Bundle is used
        // when there are none.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        // 携带答案数据
        if (answered) {
            extras.putString("answerSummaryText", answerSummary);
            extras.putStringArrayList("answerIdList", answerIds);
        }
        //跳转选择理疗师页面
        ActivityNavigator.navigate(this, ChoosePhysiotherapistNextActivity.class, 1, extras);
    }

    // Accessors for the split-out classes (app.physiotherapy).
    public static List<SelfHelpYuzhenQuestion> getQuestions(SelfHelpYuzhenActivity a) { return a.questions; }
    public static void summarizeAnswers(SelfHelpYuzhenActivity a) { a.buildAnswerSummary(); }
    public static void openNextStep(SelfHelpYuzhenActivity a, boolean answered) { a.navigateToNext(answered); }
}

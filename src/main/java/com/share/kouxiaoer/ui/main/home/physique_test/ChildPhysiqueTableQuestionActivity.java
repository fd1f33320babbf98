/*
 * Runs a child constitution questionnaire that shows one question at a time and submits the chosen
 * scores. The presenter loads the questions and hands them back through showQuestions. That method
 * gives each question an option list and shows the first one. The next button moves forward only
 * once the shown question is answered. The previous button moves back and clears the selection on
 * the question being left. Tapping the title bar's right text calls isAllAnswered, which fills
 * answerMap, and then submits. showTestResults opens the result screen and closes this one.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import app.helper.DialogUtils;
import app.physique.ChildPhysiqueQuestionDialogListener;
import app.physique.ChildPhysiqueQuestionOptionListener;
import app.physique.ChildPhysiqueQuestionPresenter;
import app.physique.ChildPhysiqueQuestionView;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionAdapter2;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.ChildBodyConstitutionQuestion;
import com.share.kouxiaoer.entity.resp.main.home.ChildBodyConstitutionQuestionOption;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class ChildPhysiqueTableQuestionActivity extends BaseActivity<ChildPhysiqueQuestionPresenter> implements ChildPhysiqueQuestionView {
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;          //答题进度条
    @BindView(R.id.tv_progress)
    public TextView tv_progress;                //答题进度
    @BindView(R.id.lv_question)
    public ListView lv_question;                  //答案题目内容

    /**
     * Built over the same currentQuestions list instance, so clearing or refilling that list and
     * then calling notifyDataSetChanged changes what the ListView shows.
     */
    public ChildBodyConstitutionQuestionAdapter2 questionAdapter;
    /**
     * Every loaded question in server order; currentIndex indexes into it, and each entry carries
     * the option list built in showQuestions.
     */
    public List<ChildBodyConstitutionQuestion> allQuestions;
    /**
     * The list the adapter displays; after showQuestions and refreshCurrentQuestion it holds at
     * most one element, the question at currentIndex.
     */
    public List<ChildBodyConstitutionQuestion> currentQuestions;
    /**
     * Stays -1 until showQuestions receives a non-empty list; from then on it stays between 0 and
     * allQuestions.size() - 1.
     */
    public int currentIndex = -1;
    /**
     * Replaced by each isAllAnswered call: question id mapped to the value of the checked option,
     * then passed to submitAnswers.
     */
    public Map<String, Integer> answerMap;
    @BindView(R.id.tv_pre)
    public TextView tv_pre;
    public String patientNo;
    public String patientName;//测试用户名

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_physque_question;
    }

    @Override
    public Class<ChildPhysiqueQuestionPresenter> initPresenter() {
        return ChildPhysiqueQuestionPresenter.class;
    }

    @Override
    public void initEvent() {
    }

    /**
     * The lists must exist before the adapter is built, because the adapter keeps the
     * currentQuestions reference. The question request is started last, once the ListView and
     * adapter are ready for showQuestions. The right text set here is the submit trigger handled
     * by onRightTxtClick.
     */
    @Override
    public void initData() {
        setTitleBarLine(false);
        getTitleBar().setBackgroundResource(R.color.header_bg);
        statusBarColor(R.color.colorPrimary, true);
        getTitleBar().setTitle("");
        getTitleBar().setRightText("提交测评");
        patientNo = getIntent().getStringExtra("patientNo");
        patientName = getIntent().getStringExtra("patientName");
        allQuestions = new ArrayList<>();
        currentQuestions = new ArrayList<>();
        questionAdapter = new ChildBodyConstitutionQuestionAdapter2(this, currentQuestions);
        lv_question.setAdapter(questionAdapter);
        questionAdapter.setOptionSelectListener(new ChildPhysiqueQuestionOptionListener(this));
        getPresenter().loadQuestionList(this, getIntent().getStringExtra("patientNo"));
    }

    /**
     * Only the next button checks the shown question for an answer; going back needs no check.
     */
    @OnClick({R.id.tv_pre, R.id.tv_next})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.tv_next:
                if (isCurrentAnswered()) {
                    nextQuestion();
                }
                break;
            case R.id.tv_pre:
                previousQuestion();
                break;
        }
    }

    @Override
    public void onLeftBackClick(View view) {
        DialogUtils.showYesNoDialog(this, "提示", "您确定取消体质测评吗？",
                "取消", "确定", new ChildPhysiqueQuestionDialogListener(this));
    }


    /**
     * Rebuilds both lists from scratch. If input is null or empty, both lists stay cleared,
     * currentIndex keeps its old value, and the adapter is notified with nothing to show. Option
     * letters are tied to the score field, not to position: a question scoring only sometimes=2
     * and always=4 gets options C and E.
     */
    @Override
    public void showQuestions(List<ChildBodyConstitutionQuestion> questions) {
        if (currentQuestions != null) {
            allQuestions.clear();
            currentQuestions.clear();
            if (questions != null && questions.size() > 0) {
                for (int i = 0; i < questions.size(); i++) {
                    allQuestions.add(questions.get(i));
                    List<ChildBodyConstitutionQuestionOption> optionList = new ArrayList<>();
                    // An option is added only for a score above zero. A question whose scores are
                    // all zero gets an empty option list. isCurrentAnswered and isAllAnswered
                    // both let such a question pass.
                    if (questions.get(i).getNots() > 0) {
                        optionList.add(new ChildBodyConstitutionQuestionOption("A", getString(R.string.nots), questions.get(i)
                                .getNots()));
                    }
                    if (questions.get(i).getOnly() > 0) {
                        optionList.add(new ChildBodyConstitutionQuestionOption("B", getString(R.string.only), questions.get(i)
                                .getOnly()));
                    }
                    if (questions.get(i).getSometimes() > 0) {
                        optionList.add(new ChildBodyConstitutionQuestionOption("C", getString(R.string.sometimes),
                                questions.get(i).getSometimes()));
                    }
                    if (questions.get(i).getOften() > 0) {
                        optionList.add(new ChildBodyConstitutionQuestionOption("D", getString(R.string.often),
                                questions.get(i).getOften()));
                    }
                    if (questions.get(i).getAlways() > 0) {
                        optionList.add(new ChildBodyConstitutionQuestionOption("E", getString(R.string.always), questions.get(i)
                                .getAlways()));
                    }
                    allQuestions.get(i).setTempOptionList(optionList);
                }
                // Starts at the first question; previous is hidden because nothing comes before
                // index 0.
                currentIndex = 0;
                currentQuestions.add(allQuestions.get(currentIndex));
                tv_pre.setVisibility(View.INVISIBLE);
                // Both the max here and the value in updateProgress are offset by 2. With 10
                // questions, max is 12, the first question shows 3 of 12 and the last fills the
                // bar.
                progressBar.setMax(allQuestions.size() + 2);
                updateProgress();
            }

        }
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * 判断用户是否做完题
     */
    public final boolean isAllAnswered() {
        answerMap = new HashMap<>();
        for (int i = 0; i < allQuestions.size(); i++) {
            if (allQuestions.get(i).getTempOptionList().size() == 0) {
                continue;
            }
            boolean isAnswered = false;
            for (int j = 0; j < allQuestions.get(i).getTempOptionList().size(); j++) {
                if (allQuestions.get(i).getTempOptionList().get(j).isLocalChecked()) {
                    isAnswered = true;
                    if (!TextFormatUtils.isEmpty(allQuestions.get(i).getId()))
                        answerMap.put(allQuestions.get(i).getId(), allQuestions.get(i).getTempOptionList().get(j).getValue());
                    break;
                }
            }
            if (!isAnswered) {
                showToast("请选择答案后再提交");
                return false;
            }

        }
        return true;
    }

    /**
     * Same check as isAllAnswered, applied only to the displayed question; a null or empty option
     * list passes. It does not touch answerMap.
     */
    public final boolean isCurrentAnswered() {
        for (int i = 0; i < currentQuestions.size(); i++) {
            if (currentQuestions.get(i).getTempOptionList() != null && currentQuestions.get(i).getTempOptionList().size() > 0) {
                boolean isAnswered = false;
                for (int j = 0; j < currentQuestions.get(i).getTempOptionList().size(); j++) {
                    if (currentQuestions.get(i).getTempOptionList().get(j).isLocalChecked()) {
                        isAnswered = true;
                        break;
                    }
                }
                if (!isAnswered) {
                    showToast("请选择答案后再提交");
                    return false;
                }
            }

        }
        return true;
    }

    @Override
    public void showFailure(String title, String msg) {
        showErrorMsg(msg);
    }

    /**
     * RESULT_OK is set even when results is null. The list goes under the key "data", which
     * PhysiqueResultActivity.initData reads. This screen is then finished, so going back from the
     * results skips the questionnaire.
     */
    @Override
    public void showTestResults(ArrayList<ConstitutionTestResult> results) {
        setResult(RESULT_OK);
        if (results != null) {
            Bundle data = new Bundle();
            data.putParcelableArrayList("data", results);
            ActivityNavigator.start(this, PhysiqueResultActivity.class, data);
        }
        finishActivity();
    }

    /**
     * Submits only after isAllAnswered has returned true and so has filled answerMap for every
     * answered question.
     */
    @Override
    public void onRightTxtClick(View view) {
        super.onRightTxtClick(view);
        if (isAllAnswered()) {

            getPresenter().submitAnswers(this, patientNo, patientName, answerMap);
        }
    }

    /**
     * 刷新当前显示的题目(按顺序)
     */
    public final void refreshCurrentQuestion() {
        if (currentQuestions != null) {
            currentQuestions.clear();
            currentQuestions.add(allQuestions.get(currentIndex));
        }
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * 下一题
     */
    public final void nextQuestion() {
        if (currentIndex < allQuestions.size() - 1) {
            currentIndex += 1;
            refreshCurrentQuestion();
            if (tv_pre.getVisibility() == View.INVISIBLE)
                tv_pre.setVisibility(View.VISIBLE);
            if (currentIndex >= allQuestions.size() - 1) {
                getTitleBar().setRightTextVisibility(true);
            } else {
                getTitleBar().setRightTextVisibility(false);
            }
            updateProgress();
        }

    }

    /**
     * 上一题
     */
    public final void previousQuestion() {
        if (currentIndex > 0) {
            if (allQuestions != null && allQuestions.size() > 0) {
                for (int i = 0; i < allQuestions.get(currentIndex).getTempOptionList().size(); i++) {
                    if (allQuestions.get(currentIndex).getTempOptionList().get(i).isLocalChecked()) {
                        allQuestions.get(currentIndex).getTempOptionList().get(i).setLocalChecked(false);
                    }
                }
            }
            currentIndex -= 1;
            refreshCurrentQuestion();
            if (currentIndex <= 0) {
                if (tv_pre.getVisibility() == View.VISIBLE)
                    tv_pre.setVisibility(View.INVISIBLE);
            } else if (tv_pre.getVisibility() == View.INVISIBLE)
                tv_pre.setVisibility(View.VISIBLE);
            getTitleBar().setRightTextVisibility(false);
            updateProgress();
        }

    }

    /**
     * 更新进度
     */
    public final void updateProgress() {
        progressBar.setProgress(currentIndex + 1 + 2);
        tv_progress.setText(currentIndex + 1 + "/" + allQuestions.size());
    }

    // Accessors for the split-out classes (app.physique).
    public static List<ChildBodyConstitutionQuestion> getQuestionList(ChildPhysiqueTableQuestionActivity a) { return a.currentQuestions; }
    public static List<ChildBodyConstitutionQuestion> getAllQuestions(ChildPhysiqueTableQuestionActivity a) { return a.allQuestions; }
    public static int getCurrentIndex(ChildPhysiqueTableQuestionActivity a) { return a.currentIndex; }
    public static ChildBodyConstitutionQuestionAdapter2 getAdapter(ChildPhysiqueTableQuestionActivity a) { return a.questionAdapter; }
    /**
     * Calls nextQuestion directly, without the isCurrentAnswered check that the next button
     * applies.
     */
    public static void advanceQuestion(ChildPhysiqueTableQuestionActivity a) { a.nextQuestion(); }
    public static void closeActivity(ChildPhysiqueTableQuestionActivity a) { a.finishActivity(); }
}

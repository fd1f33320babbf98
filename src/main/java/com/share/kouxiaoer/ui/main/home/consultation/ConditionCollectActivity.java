/*
 * Runs a condition questionnaire one chapter at a time. The chapter list is read from the
 * application object; refreshPage either reuses a chapter's stored question list or asks the
 * presenter for it, and showConditionPage then loads that list into the adapter. Taps reported by
 * the adapter go to the onSelect family, which flips the localChecked flags in the nested answer
 * tree and keeps check and radio answers mutually consistent. saveSelection writes a chapter's
 * questions and a built summary sentence back to the application object. The static accessors at
 * the end let the app.consultation helpers read and step this state while the submit and next-step
 * flows run on an RxJava io thread and report on the main thread.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.consultation.ConditionPageQuestionPresenter;
import app.consultation.ConditionPageView;
import app.consultation.NextStepConsumer;
import app.consultation.SaveConditionSubscribeAction;
import app.consultation.ScrollToTopRunnable;
import app.consultation.UncheckedHintConsumer;
import app.consultation.UncheckedHintEmitter;
import app.util.ViewClickGuard;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Flowable;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.ConDitionCollectUnCheckedHint;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageQuestion;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.decoration.SpaceItemDecoration;

import static app.util.ObjectUtils.isSame;
import static app.util.TextFormatUtils.isEmpty;
import static app.util.TextFormatUtils.trimOrDefault;

/**
 * 病情收集
 */
public class ConditionCollectActivity extends BaseActivity<ConditionPageQuestionPresenter> implements ConditionPageView, ConditionCollectTitleAdapter.OnSelectListener {

    /**
     * The list that renders the current chapter's questions through titleAdapter; initData
     * dereferences it at once, so view binding must have happened before initData runs.
     */
    @BindView(R.id.recyclerview_condition_title)
    public RecyclerView recyclerview_condition_title;
    /**
     * Shows the current chapter's name, set from pageTypeList in refreshPage.
     */
    @BindView(R.id.tv_condition_symptom_type)
    public TextView tv_condition_symptom_type;
    /**
     * Bound to onClick; its label depends on isModifyMode, and submitConditions disables it as the
     * first step of a submit.
     */
    @BindView(R.id.btn_next)
    public Button btn_next;
    /**
     * Container whose visibility showConditionPage checks; it and btn_next are made visible the
     * first time a page is shown while it is GONE.
     */
    @BindView(R.id.scrollView_root)
    public NestedScrollView scrollView_root;

    /**
     * Built over questionList itself, so refilling that list and calling notifyDataSetChanged is
     * enough to redraw; no new adapter is created per chapter.
     */
    public ConditionCollectTitleAdapter titleAdapter;
    /**
     * Read again from getApp() in refreshPage and saveSelection and written back in saveSelection,
     * so the application object's list is the value this field follows.
     */
    public List<ConditionConllectPageType> pageTypeList;//所有章节题目集合
    /**
     * Stays -1 only until initData runs, and saveSelection returns at once for -1; after that it
     * indexes pageTypeList, so it must stay within 0 to size-1 whenever refreshPage reads it.
     */
    public int pageIndex = -1;//当前选项内容所在章节下标
    /**
     * Allocated once in initData and never reassigned, because titleAdapter holds this instance;
     * contents are replaced with clear and addAll.
     */
    public List<ConditionConllectPageQuestion> questionList;//当前章节题目集合
    /**
     * Read from the "isModifyMode" intent extra, false when absent; it picks the start chapter,
     * the button label, whether the title shows a counter, and whether back steps between chapters
     * or leaves.
     */
    public boolean isModifyMode;//是否是修改模式

    @Override
    public int getLayoutId() {
        // Layout that holds the four bound views above.
        return R.layout.activity_condition_collect;
    }

    @Override
    public void initData() {
        // Plain title; in step mode refreshPage replaces it with a version that carries the
        // chapter counter.
        getTitleBar().setTitle("病情收集");
        isModifyMode = getIntent().getBooleanExtra("isModifyMode", false);
        // Created before the adapter at the next steps because the adapter is constructed with
        // this exact list.
        questionList = new ArrayList<>();
        // Vertical, non-reversed layout, so questions stack top to bottom in list order.
        recyclerview_condition_title.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Spacing decoration added once here; adding it again on refresh would stack the spacing.
        recyclerview_condition_title.addItemDecoration(new SpaceItemDecoration(20));//设置item边距
        titleAdapter = new ConditionCollectTitleAdapter(this, questionList);
        recyclerview_condition_title.setAdapter(titleAdapter);
        // Limits detached off-screen item views kept in the cache to one.
        recyclerview_condition_title.setItemViewCacheSize(1);
        // From here on the adapter's taps call onSelect, onSelectRange, onSelectAll or
        // onSelectDetail on this activity.
        titleAdapter.setListener(this);

        // Modify mode opens straight on the chapter passed in and, through refreshPage(true),
        // reuses that chapter's stored list when one exists; step mode always starts at chapter 0
        // and refreshPage(false) always asks the presenter.
        if (isModifyMode) {
            // The extra is not range-checked; a value outside the chapter list would fail in
            // refreshPage at pageTypeList.get.
            pageIndex = getIntent().getIntExtra("pageIndex", 0);
            refreshPage(true);
            btn_next.setText("保存");
        } else {
            pageIndex = 0;
            // useLocalData false forces a presenter load even when the first chapter already has a
            // stored list.
            refreshPage(false);
            btn_next.setText("继续");
        }
    }

    @Override
    public Class<ConditionPageQuestionPresenter> initPresenter() {
        // Presenter type for the BaseActivity generic; getPresenter() in refreshPage returns an
        // instance of it.
        return ConditionPageQuestionPresenter.class;
    }

    /**
     * Only request code 1 with RESULT_OK is acted on; any other code or result falls through with
     * no effect here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The success result is passed on to this activity's caller before closing, so the
            // caller sees RESULT_OK as well.
            setResult(Activity.RESULT_OK);
            finishActivity();//关闭该页面
        }
    }

    /**
     * In step mode the back key moves one chapter back instead of leaving, and leaves only from
     * chapter 0; modify mode always leaves.
     */
    @Override
    public void onBackPressed() {
        if (isModifyMode) {
            super.onBackPressed();
        } else {
            if (pageIndex > 0) {
                pageIndex--;
                // useLocalData true, so a chapter whose list was saved when it was loaded or left
                // shows its kept answers without another presenter call.
                refreshPage(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Only btn_next is bound here, so the switch has one case.
     */
    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.btn_next:
                // The button's own disabling in submitConditions follows the temporary disable
                // above, so a second tap while the check runs has nothing to hit.
                submitConditions();
                break;
        }
    }

    /**
     * Title-bar back mirrors onBackPressed exactly: step back a chapter in step mode while
     * pageIndex is above 0, otherwise let the base class handle it.
     */
    @Override
    public void onLeftBackClick(View titleBar) {
        if (isModifyMode) {
            super.onLeftBackClick(titleBar);
        } else {
            if (pageIndex > 0) {
                pageIndex--;
                refreshPage(true);
            } else {
                super.onLeftBackClick(titleBar);
            }
        }
    }


    /**
     * 加载当前章节题目
     */
    public void refreshPage(boolean useLocalData) {
        // Re-reads the chapter list each call. A null or empty list does nothing at all: no title,
        // no chapter name, no load, and showConditionPage is not called, so a page hidden in the
        // layout stays hidden.
        pageTypeList = getApp().getConditionPageTypeList();
        if (pageTypeList != null && pageTypeList.size() > 0) {
            if (!isModifyMode) {
                // Counter is one-based; with pageIndex 1 and five chapters the title reads
                // 病情收集2/5.
                getTitleBar().setTitle("病情收集" + (pageIndex + 1) + "/" + pageTypeList.size());
            }
            tv_condition_symptom_type.setText(pageTypeList.get(pageIndex).getName());
            // Two cases reach the presenter: the caller asked for fresh data, or the chapter has
            // never had a list stored. It is sent the "recordId" intent extra and the chapter's
            // id.
            if (!useLocalData || pageTypeList.get(pageIndex).getList() == null) {
                getPresenter().loadConditionQuestions(this, getIntent().getStringExtra("recordId"), pageTypeList.get(pageIndex).getId());
            } else {
                // Local path passes isNetWork false, so the list that came from storage is not
                // saved back again.
                showConditionPage(pageTypeList.get(pageIndex), false);
            }
        }
    }

    /**
     * Fills the page from a chapter entity. The flag says whether the data just arrived from a
     * load, which is the only case that saves it at once through saveSelection.
     */
    @Override
    public void showConditionPage(ConditionConllectPageType conditionConllectPageTypeEntity, boolean isNetWork) {
        // Cleared before the null checks, so a null entity or null question list shows an empty
        // page rather than the previous chapter's questions.
        questionList.clear();
        if (conditionConllectPageTypeEntity != null && conditionConllectPageTypeEntity.getList() != null) {
            // The elements added are the objects the entity's getList() returned, so later flag
            // changes in the onSelect methods act on those same question objects.
            questionList.addAll(conditionConllectPageTypeEntity.getList());
            if (isNetWork) {
                // Stores the freshly loaded list and its summary for the current chapter, which is
                // what lets a later refreshPage(true) for this chapter skip the presenter.
                saveSelection(pageIndex, questionList);
            }
        }

        titleAdapter.notifyDataSetChanged();
        // The first page shown reveals the scroll container and the button together; later calls
        // leave visibility as it is.
        if (scrollView_root.getVisibility() == View.GONE) {
            btn_next.setVisibility(View.VISIBLE);
            scrollView_root.setVisibility(View.VISIBLE);
        }

        // Posted to the list's queue rather than run inline, so it runs after this main-thread
        // pass that includes the change notification above.
        recyclerview_condition_title.post(new ScrollToTopRunnable(this));
    }

    // 章节下标有效时执行下一步
    public final void goNextStep() {
        // Runs only while pageIndex is below the chapter count. SaveConditionSubscribeAction,
        // given this activity, produces items on an io thread; they are buffered without limit and
        // handed to NextStepConsumer on the main thread, so any view changes happen there.
        if (pageTypeList != null && pageIndex < pageTypeList.size()) {
            Flowable.create(new SaveConditionSubscribeAction(this), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NextStepConsumer(this));
        }
    }

    /**
     * 校验
     */
    public final void submitConditions() {
        // Disables the button first, then starts the check: UncheckedHintEmitter gets this
        // activity and a new empty hint object, runs on an io thread, and UncheckedHintConsumer
        // receives its output on the main thread.
        btn_next.setEnabled(false);
        ConDitionCollectUnCheckedHint conDitionCollectUnCheckedHint = new ConDitionCollectUnCheckedHint();
        Flowable.create(new UncheckedHintEmitter(this, conDitionCollectUnCheckedHint), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UncheckedHintConsumer(this));
    }

    // 保存选择项(本地当前章节信息)
    public final void saveSelection(int currentSelectPageIndex, List<ConditionConllectPageQuestion> currentPageQuestionList) {
        // Writes one chapter's question list and summary into the chapter list. The -1 guard
        // covers a call made before initData has chosen a chapter.
        if (currentSelectPageIndex == -1)
            return;
        // Re-read here, not taken from the field, so the write goes into the list the application
        // object currently returns.
        pageTypeList = getApp().getConditionPageTypeList();
        if (pageTypeList != null && pageTypeList.size() > 0) {
            // The index is not bounds-checked; it must name a chapter that exists. The summary
            // below is built from the same list that is stored.
            pageTypeList.get(currentSelectPageIndex).setList(currentPageQuestionList);
            pageTypeList.get(currentSelectPageIndex).setConditionSummaryText(buildSummaryText(currentPageQuestionList));
        }
        // Runs even when the list read was null or empty, so the application object gets back
        // exactly what was read.
        getApp().setConditionPageTypeList(pageTypeList);
    }

    /**
     * 生成所选择的项的总文本
     */
    public final String buildSummaryText(List<ConditionConllectPageQuestion> currentPageQuestionList) {
        // Returns the empty string for a null list. Each question contributes the text of its
        // checked answers, and for a checked answer whose isend is "0", the checked answers one
        // level below it. Example: a question with checked "咳嗽" (isend "1") and checked "发热"
        // (isend "0") whose sub-answers "高热" and "夜间" are checked, followed by a question with
        // only "无" checked, yields 咳嗽，发热，高热、夜间，无。
        String textSummary = "";
        if (currentPageQuestionList != null) {
            // One buffer for the whole chapter; a fresh per-question buffer is made for each
            // question that has answers.
            StringBuffer str_select_summary = new StringBuffer();
            for (int i = 0; i < currentPageQuestionList.size(); i++) {
                // 得到选中的文本(一个选项下的)
                // A question without answers contributes nothing.
                if (currentPageQuestionList.get(i).getList() == null
                        || currentPageQuestionList.get(i).getList().size() == 0) {
                    continue;
                }
                // Per-question text; stays empty when no answer is checked, which the joining step
                // after the loop relies on.
                StringBuffer str_check_item_summay = new StringBuffer();
                // Walks every answer of the question, checked or not, because only the checked
                // test inside decides what is added.
                for (int j = 0; j < currentPageQuestionList.get(i).getList().size(); j++) {
                    String str_item_title = trimOrDefault(currentPageQuestionList.get(i).getList().get(j).getText(), "");
                    // Full-width commas and full stops are removed from answer text because the
                    // summary uses exactly those two characters as its separators; both are
                    // literal characters in the regex.
                    str_item_title = str_item_title.replaceAll("，", "");
                    str_item_title = str_item_title.replaceAll("。", "");
                    //如果选中某一个标题
                    if (currentPageQuestionList.get(i).getList().get(j).isLocalChecked()) {
                        // A checked answer with blank text adds nothing itself, but its
                        // sub-answers below are still collected.
                        if (!isEmpty(str_item_title)) {
                            // The first answer text starts the buffer; each later one is preceded
                            // by a full-width comma.
                            if (isEmpty(str_check_item_summay)) {
                                str_check_item_summay.append(str_item_title);
                            } else {
                                str_check_item_summay.append("，" + str_item_title);
                            }
                        }
                        //选中某一个标题下的第二层问题
                        if (isSame(currentPageQuestionList.get(i).getList().get(j).getIsend(), "0")) {
                            // Sub-answers of one checked answer are joined with 、 rather than a
                            // comma, so they read as one group after their parent answer.
                            StringBuffer str_item_leve2_summary = new StringBuffer();
                            //a.得到某一个标题
                            for (int k = 0; k < currentPageQuestionList.get(i).getList().get(j).getList().size(); k++) {
                                //b.得到某一个标题下的所有问题
                                for (int r = 0; r < currentPageQuestionList.get(i).getList().get(j).getList().get(k).getList().size(); r++) {
                                    //如果选中某一个问题
                                    if (currentPageQuestionList.get(i).getList().get(j).getList().get(k).getList().get(r).isLocalChecked()) {
                                        // Same trimming and separator stripping as the top-level
                                        // answer text, for the same reason.
                                        String str_item_title_leve2 = trimOrDefault(currentPageQuestionList.get(i).getList().get(j).getList().get(k).getList().get(r).getText(), "");
                                        str_item_title_leve2 = str_item_title_leve2.replaceAll("，", "");
                                        str_item_title_leve2 = str_item_title_leve2.replaceAll("。", "");
                                        String str_checked_title_leve2 = "";
                                        if (!isEmpty(str_item_title_leve2)) {
                                            str_checked_title_leve2 = str_item_title_leve2;
                                        }
                                        if (isEmpty(str_item_leve2_summary)) {
                                            str_item_leve2_summary.append(str_checked_title_leve2);
                                        } else {
                                            str_item_leve2_summary.append("、" + str_checked_title_leve2);
                                        }
                                    }
                                }
                            }

                            // With no parent text yet, the sub-answer group starts the question's
                            // text without a leading comma; otherwise it is added after a comma
                            // only when it holds text.
                            if (isEmpty(str_check_item_summay)) {
                                str_check_item_summay.append(str_item_leve2_summary.toString());
                            } else if (!isEmpty(str_item_leve2_summary)) {
                                str_check_item_summay.append("，" + str_item_leve2_summary.toString());
                            }
                        }
                    }
                }
                // A question with no checked answers appends an empty string here, so only checked
                // answers contribute text. The "，" between questions is appended only when the
                // summary already holds text and this question has checked text.
                if (!isEmpty(str_check_item_summay) && !isEmpty(str_select_summary))
                    str_select_summary.append("，");//集合不为空时拼接逗号
                // Appending an empty per-question buffer leaves the summary unchanged.
                str_select_summary.append(str_check_item_summay.toString());
            }
            //集合不为空时拼接句号
            if (!isEmpty(str_select_summary)) {
                // The full stop is added once, at the end, and only if some text was collected; a
                // chapter with nothing checked yields the empty string.
                str_select_summary.append("。");
            }
            // Non-null input always ends here; only the null case keeps the initial empty string.
            textSummary = str_select_summary.toString();
        }
        return textSummary;
    }


    /**
     * Handles a tap on a top-level answer: positionParent picks the question in questionList and
     * positionChild the answer. Answers with an edit type other than "check" or "radio" change
     * nothing, and only the redraw at the end runs. The flags live on the question objects;
     * nothing here calls saveSelection.
     */
    @Override
    public void onSelect(int positionParent, int positionChild) {
        //选中答案为check
        if (isSame(questionList.get(positionParent).getList().get(positionChild).getEditType(), "check")) {
            // Check path, per sibling answer: clears a checked radio sibling with its subtree, and
            // clears the tapped answer's subtree when the tap is unchecking it. Other checked
            // check-type siblings stay checked.
            for (int j = 0; j < questionList.get(positionParent).getList().size(); j++) {
                //重置原选中答案为radio的状态为未选中，遍历到的已选中radio类型答案和选中答案非同一答案
                if ((isSame(questionList.get(positionParent).getList().get(j).getEditType(), "radio")
                        && questionList.get(positionParent).getList().get(j).isLocalChecked())
                        || (positionChild == j && questionList.get(positionParent).getList().get(positionChild).isLocalChecked())) {
                    //遍历到的已选中radio类型答案下有下一级问题答案
                    if (isSame(questionList.get(positionParent).getList().get(j).getIsend(), "0")
                            && (questionList.get(positionParent).getList().get(j).getList() != null
                            && questionList.get(positionParent).getList().get(j).getList().size() > 0)) {
                        // Descends only below an answer whose isend is "0" and that has
                        // sub-questions; k walks those sub-questions, m their answers, n the next
                        // sub-questions, r their answers, s the next sub-questions and t the
                        // deepest answers.
                        for (int k = 0; k < questionList.get(positionParent).getList().get(j).getList().size(); k++) {
                            if ((questionList.get(positionParent).getList().get(j).getList().get(k).getList() != null
                                    && questionList.get(positionParent).getList().get(j).getList().get(k).getList().size() > 0)) {
                                for (int m = 0; m < questionList.get(positionParent).getList().get(j).getList().get(k).getList().size(); m++) {
                                    // Only checked answers have their own subtree cleared; an
                                    // unchecked answer's checked descendants are left as they are.
                                    if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).isLocalChecked()) {
                                        if (isSame(questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getIsend(), "0")
                                                && (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList() != null
                                                && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().size() > 0)) {
                                            for (int n = 0; n < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().size(); n++) {
                                                if ((questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList() != null
                                                        && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size() > 0)) {
                                                    for (int r = 0; r < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size(); r++) {
                                                        if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).isLocalChecked()) {
                                                            if (isSame(questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getIsend(), "0")
                                                                    && (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList() != null
                                                                    && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().size() > 0)) {
                                                                for (int s = 0; s < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().size(); s++) {
                                                                    if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList() != null
                                                                            && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().size() > 0) {
                                                                        for (int t = 0; t < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().size(); t++) {
                                                                            // Deepest level reached from this handler; answers
                                                                            // here are cleared but not descended into.
                                                                            if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().get(t).isLocalChecked()) {
                                                                                //重置答案为未选中
                                                                                questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().get(t).setLocalChecked(false);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            //重置答案为未选中
                                                            questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).setLocalChecked(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //重置答案为未选中
                                        questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).setLocalChecked(false);
                                    }
                                }
                            }
                        }

                    }
                    //重置答案为未选中
                    if (positionChild != j) {
                        // The tapped answer is skipped here because its flag is inverted just
                        // below.
                        questionList.get(positionParent).getList().get(j).setLocalChecked(false);
                    }
                }
            }
            //标记选中答案
            questionList.get(positionParent).getList().get(positionChild).setLocalChecked(!questionList.get(positionParent).getList().get(positionChild).isLocalChecked());
        }
        //radio单选
        else if (isSame(questionList.get(positionParent).getList().get(positionChild).getEditType(), "radio")
                && !questionList.get(positionParent).getList().get(positionChild).isLocalChecked()) {
            // Radio path runs only when the tapped radio is not already checked, so tapping a
            // checked radio leaves everything as it is. The tapped answer is set checked, and
            // every other checked sibling of any edit type is cleared along with its checked
            // descendants.
            for (int j = 0; j < questionList.get(positionParent).getList().size(); j++) {
                //标记选择的答案为已选中
                if (positionChild == j) {
                    // The tapped radio's own sub-answers are not touched; only siblings lose
                    // theirs.
                    questionList.get(positionParent).getList().get(j).setLocalChecked(true);
                } else {
                    //重置原选中答案为未选中
                    if (questionList.get(positionParent).getList().get(j).isLocalChecked()) {
                        //遍历到的已选中的final答案下有下一级问题答案
                        if (isSame(questionList.get(positionParent).getList().get(j).getIsend(), "0")
                                && (questionList.get(positionParent).getList().get(j).getList() != null
                                && questionList.get(positionParent).getList().get(j).getList().size() > 0)) {
                            // Same descent as the check path: k sub-question, m answer, n
                            // sub-question, r answer, s sub-question, t answer, each answer
                            // cleared only if checked.
                            for (int k = 0; k < questionList.get(positionParent).getList().get(j).getList().size(); k++) {
                                if ((questionList.get(positionParent).getList().get(j).getList().get(k).getList() != null
                                        && questionList.get(positionParent).getList().get(j).getList().get(k).getList().size() > 0)) {
                                    for (int m = 0; m < questionList.get(positionParent).getList().get(j).getList().get(k).getList().size(); m++) {
                                        if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).isLocalChecked()) {
                                            if (isSame(questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getIsend(), "0")
                                                    && (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList() != null
                                                    && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().size() > 0)) {
                                                for (int n = 0; n < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().size(); n++) {
                                                    if ((questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList() != null
                                                            && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size() > 0)) {
                                                        for (int r = 0; r < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size(); r++) {
                                                            if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).isLocalChecked()) {
                                                                if (isSame(questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getIsend(), "0")
                                                                        && (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList() != null
                                                                        && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().size() > 0)) {
                                                                    for (int s = 0; s < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().size(); s++) {
                                                                        if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList() != null
                                                                                && questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().size() > 0) {
                                                                            for (int t = 0; t < questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().size(); t++) {
                                                                                // Deepest answers are cleared without looking
                                                                                // further down.
                                                                                if (questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().get(t).isLocalChecked()) {
                                                                                    //重置答案为未选中
                                                                                    questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).getList().get(s).getList().get(t).setLocalChecked(false);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                //重置答案为未选中
                                                                questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).setLocalChecked(false);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            //重置答案为未选中
                                            questionList.get(positionParent).getList().get(j).getList().get(k).getList().get(m).setLocalChecked(false);
                                        }
                                    }
                                }
                            }
                        }
                        //重置答案为未选中
                        questionList.get(positionParent).getList().get(j).setLocalChecked(false);
                    }
                }
            }
        }
        //刷新页面
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Same check and radio rules as onSelect, one answer level deeper: the tapped answer is
     * questionList[positionParent] answer positionParentSon, sub-question position, answer
     * positionChild. Subtree clearing goes two answer levels below the siblings it visits.
     */
    @Override
    public void onSelectRange(int positionParent, int positionParentSon, int position, int positionChild) {
        //选中答案为check
        if (isSame(questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(positionChild).getEditType(), "check")) {
            // j walks the answers of the tapped answer's own sub-question; only these siblings are
            // compared with the tap.
            for (int j = 0; j < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().size(); j++) {
                //重置原选中答案为radio的状态为未选中，遍历到的已选中radio类型答案和选中答案非同一答案
                if ((isSame(questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getEditType(), "radio")
                        && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).isLocalChecked())
                        || (positionChild == j && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(positionChild).isLocalChecked())) {
                    //遍历到的已选中radio类型答案下有下一级问题答案
                    if (isSame(questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getIsend(), "0")
                            && (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList() != null
                            && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().size() > 0)) {
                        // k sub-question, m answer (descended into only if checked and isend is
                        // "0"), n sub-question, r answer.
                        for (int k = 0; k < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().size(); k++) {
                            if ((questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList() != null
                                    && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().size() > 0)) {
                                for (int m = 0; m < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().size(); m++) {
                                    if (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).isLocalChecked()) {
                                        if (isSame(questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getIsend(), "0")
                                                && (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList() != null
                                                && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().size() > 0)) {
                                            for (int n = 0; n < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().size(); n++) {
                                                if (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList() != null
                                                        && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size() > 0) {
                                                    for (int r = 0; r < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size(); r++) {
                                                        if (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).isLocalChecked()) {
                                                            //重置答案为未选中
                                                            questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).setLocalChecked(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //重置答案为未选中
                                        questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).setLocalChecked(false);
                                    }
                                }
                            }
                        }

                    }
                    // The tapped answer keeps its flag here so the toggle below sees its old
                    // value.
                    if (positionChild != j) {
                        //重置答案为未选中
                        questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).setLocalChecked(false);
                    }
                }
            }
            //标记选中答案
            questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(positionChild).setLocalChecked(!questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(positionChild).isLocalChecked());
        }
        //radio单选
        else if (isSame(questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(positionChild).getEditType(), "radio")
                && !questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(positionChild).isLocalChecked()) {
            // Radio path, as in onSelect: no effect when the tapped radio is already checked;
            // otherwise it is set and every checked sibling, with its checked descendants, is
            // cleared.
            for (int j = 0; j < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().size(); j++) {
                //标记选择的答案为已选中
                if (positionChild == j) {
                    // Sets rather than toggles, so this path can only add a selection.
                    questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).setLocalChecked(true);
                } else {
                    //重置原选中答案为未选中
                    if (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).isLocalChecked()) {
                        //遍历到的已选中的final答案下有下一级问题答案
                        if (isSame(questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getIsend(), "0")
                                && (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList() != null
                                && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().size() > 0)) {
                            // Same two-level descent as the check path above.
                            for (int k = 0; k < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().size(); k++) {
                                if ((questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList() != null
                                        && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().size() > 0)) {
                                    for (int m = 0; m < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().size(); m++) {
                                        if (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).isLocalChecked()) {
                                            if (isSame(questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getIsend(), "0")
                                                    && (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList() != null
                                                    && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().size() > 0)) {
                                                for (int n = 0; n < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().size(); n++) {
                                                    if (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList() != null
                                                            && questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size() > 0) {
                                                        for (int r = 0; r < questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().size(); r++) {
                                                            if (questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).isLocalChecked()) {
                                                                //重置答案为未选中
                                                                questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).getList().get(n).getList().get(r).setLocalChecked(false);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            //重置答案为未选中
                                            questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).getList().get(k).getList().get(m).setLocalChecked(false);
                                        }
                                    }
                                }
                            }
                        }
                        //重置答案为未选中
                        questionList.get(positionParent).getList().get(positionParentSon).getList().get(position).getList().get(j).setLocalChecked(false);
                    }
                }
            }
        }
        //刷新页面
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Same rules for a third-level answer, reached through six indices in the order question,
     * answer, sub-question, answer, sub-question, answer. Clearing below a sibling goes only one
     * answer level deep, which matches how deep the tree is handled elsewhere in this class.
     */
    @Override
    public void onSelectAll(int grandSonPosition, int positionParent, int parentPosition, int son, int sonSon, int position) {
        //选中答案为check
        if (isSame(questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(position).getEditType(), "check")) {
            // j walks the siblings of the tapped answer within its sub-question.
            for (int j = 0; j < questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().size(); j++) {
                //重置原选中答案为radio的状态为未选中，遍历到的已选中radio类型答案和选中答案非同一答案
                if ((isSame(questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getEditType(), "radio")
                        && questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).isLocalChecked())
                        || (position == j && questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(position).isLocalChecked())) {
                    //遍历到的已选中radio类型答案下有下一级问题答案
                    if (isSame(questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getIsend(), "0")
                            && (questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList() != null
                            && questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().size() > 0)) {
                        // k walks the sub-questions under a sibling with isend "0", and m their
                        // answers; checked ones are cleared without descending further.
                        for (int k = 0; k < questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().size(); k++) {
                            if (questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList() != null
                                    && questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().size() > 0) {
                                for (int m = 0; m < questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().size(); m++) {
                                    if (questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().get(m).isLocalChecked()) {
                                        //重置答案为未选中
                                        questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().get(m).setLocalChecked(false);
                                    }
                                }
                            }
                        }

                    }
                    // Every matched sibling except the tapped one is cleared; the tapped answer is
                    // toggled next.
                    if (position != j) {
                        //重置答案为未选中
                        questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).setLocalChecked(false);
                    }
                }
            }
            //标记选中答案
            questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(position).setLocalChecked(!questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(position).isLocalChecked());
        }
        //radio单选
        else if (isSame(questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(position).getEditType(), "radio")
                && !questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(position).isLocalChecked()) {
            // Radio path: runs only for an unchecked radio, sets it, and clears each checked
            // sibling and that sibling's checked answers one level down.
            for (int j = 0; j < questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().size(); j++) {
                //标记选择的答案为已选中
                if (position == j) {
                    // Tapped radio becomes checked; siblings are dealt with in the other branch.
                    questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).setLocalChecked(true);
                } else {
                    //重置原选中答案为未选中
                    if (questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).isLocalChecked()) {
                        //遍历到的已选中的final答案下有下一级问题答案
                        if (isSame(questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getIsend(), "0")
                                && (questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList() != null
                                && questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().size() > 0)) {
                            // Same one-level clearing as in the check path.
                            for (int k = 0; k < questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().size(); k++) {
                                if (questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList() != null
                                        && questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().size() > 0) {
                                    for (int m = 0; m < questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().size(); m++) {
                                        if (questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().get(m).isLocalChecked()) {
                                            //重置答案为未选中
                                            questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).getList().get(k).getList().get(m).setLocalChecked(false);
                                        }
                                    }
                                }
                            }
                        }
                        //重置答案为未选中
                        questionList.get(grandSonPosition).getList().get(positionParent).getList().get(parentPosition).getList().get(son).getList().get(sonSon).getList().get(j).setLocalChecked(false);
                    }
                }
            }
        }
        //刷新页面
        titleAdapter.notifyDataSetChanged();
    }


    /**
     * Handles the deepest answers, reached through eight indices alternating answer list and
     * sub-question list. Only sibling flags change: no subtree below these answers is visited.
     */
    @Override
    public void onSelectDetail(int greatgrandSon, int grandSon, int parent, int son, int grandson, int child, int greatgrandSon2, int sonSon2) {
        //选中答案为check
        if (isSame(questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(sonSon2).getEditType(), "check")) {
            // For a check tap, checked radio siblings are cleared; the clause for the tapped
            // answer matches only when j equals sonSon2, which the inner test then skips.
            for (int j = 0; j < questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().size(); j++) {
                //重置原选中答案为radio的状态为未选中，遍历到的已选中radio类型答案和选中答案非同一答案
                if ((isSame(questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(j).getEditType(), "radio")
                        && questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(j).isLocalChecked())
                        || (j == sonSon2 && questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(sonSon2).isLocalChecked())) {
                    // Skipping the tapped answer leaves its current value for the toggle below.
                    if (sonSon2 != j) {
                        //重置答案为未选中
                        questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(j).setLocalChecked(false);
                    }
                }
            }
            //标记选中答案
            questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(sonSon2).setLocalChecked(!questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(sonSon2).isLocalChecked());
        }
        //radio单选
        else if (isSame(questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(sonSon2).getEditType(), "radio")
                && !questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(sonSon2).isLocalChecked()) {
            // Radio path: sets the tapped answer and clears every other checked sibling; an
            // already checked radio makes this branch not run.
            for (int j = 0; j < questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().size(); j++) {
                //标记选择的答案为已选中
                if (j == sonSon2) {
                    // Set, not toggled, so a radio cannot be cleared by tapping it again.
                    questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(j).setLocalChecked(true);
                } else {
                    // Only siblings that are checked are written, whatever their edit type.
                    if (questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(j).isLocalChecked()) {
                        //重置答案为未选中
                        questionList.get(greatgrandSon).getList().get(grandSon).getList().get(parent).getList().get(son).getList().get(grandson).getList().get(child).getList().get(greatgrandSon2).getList().get(j).setLocalChecked(false);
                    }
                }
            }
        }
        //刷新页面
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter error reports make no visible change on this screen; the code and message are not
     * shown or stored.
     */
    @Override
    public void showErrorMessage(String code, String message) {}

    @Override
    public void initEvent() {}

    // Accessors for the split-out classes (app.consultation).
    public static List<ConditionConllectPageQuestion> getQuestions(ConditionCollectActivity a) { return a.questionList; }
    /**
     * Static accessors take the activity as an argument so the helper classes can reach its public
     * state through fixed entry points.
     */
    public static List<ConditionConllectPageType> getPageTypes(ConditionCollectActivity a) { return a.pageTypeList; }
    /**
     * Current chapter index; -1 only before initData has run.
     */
    public static int getPageIndex(ConditionCollectActivity a) { return a.pageIndex; }
    /**
     * Increments with no bound; refreshPage reads pageTypeList.get(pageIndex), so a caller must
     * keep the index below the chapter count before refreshing.
     */
    public static void nextPageIndex(ConditionCollectActivity a) { a.pageIndex++; }
    /**
     * Lets helpers choose between the modify and step flows using the same flag the activity uses.
     */
    public static boolean isModifyMode(ConditionCollectActivity a) { return a.isModifyMode; }
    /**
     * Closes through the base class's finishActivity, the same call onActivityResult uses.
     */
    public static void finishSelf(ConditionCollectActivity a) { a.finishActivity(); }
    /**
     * Forwards to the instance goNextStep, keeping its guard on pageIndex being below the chapter
     * count.
     */
    public static void goNextStep(ConditionCollectActivity a) { a.goNextStep(); }
    /**
     * Forwards to saveSelection with its -1 guard, so helpers can store any chapter's list and
     * summary, not only the current one.
     */
    public static void saveSelectionFor(ConditionCollectActivity a, int pageIndex, List<ConditionConllectPageQuestion> questions) { a.saveSelection(pageIndex, questions); }
}

/*
 * Runs a multi-page questionnaire: it downloads a question template, splits it into pages at the
 * entries whose edittype is "page", and builds radio buttons and check boxes for each page at
 * runtime inside a scroll view. Questions form a tree through parentid, and an option whose isend
 * is "0" owns a hidden sub-container with follow-up questions that appears while the option is
 * checked. Every check listener edits one ordered list of answer texts, interleaved with
 * "flag<id>end" markers for options that opened follow-ups, while three registries of radio
 * groups, column pairs and check-box groups drive the completeness check on submit. Each submitted
 * page is stored as one "###"-joined string; the back button and onResume rebuild a page from that
 * string, and after the last page everything goes to ReVisitResultActivity. Steps must run in
 * order: loadQuestions fills questions, buildPageList fills pageQuestions and titles, and only
 * then can showPage render.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.RevisitQuestion;
import com.share.kouxiaoer.model.RevisitQuestionsEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线复诊.
 */
public class ReVisitActivity extends ShareBaseActivity implements OnClickListener {

    /**
     * 按钮,提交
     */
    private Button submitButton;
    /**
     * 问题
     */
    private ArrayList<RevisitQuestion> questions;
    /**
     * 问题分页
     */
    private ArrayList<RevisitQuestion> pageQuestions;
    /**
     * Root layout that showPageTitle empties and refills for each page; every view of the current
     * page is added under it.
     */
    private LinearLayout container;
    /**
     * Scrolled by scrollToY, to the top on page changes and to the first incomplete group when
     * validation fails.
     */
    private ScrollView scrollView;
    /**
     * Index into pageQuestions of the page on screen, set by showPage only after a valid page has
     * rendered; it is also the index that page's answers take in savedAnswers.
     */
    private int currentPage = 0;
    /**
     * Ordered answers of the current page: option texts plus "flag<id>end" markers added when an
     * option with follow-up questions is checked. Listeners add and remove entries as controls
     * change, and the submit handler joins the list with "###".
     */
    private ArrayList<String> selectedAnswers = new ArrayList<String>();
    /**
     * Name plus note of each page heading, in page order, passed to the result screen under
     * "Title".
     */
    private ArrayList<String> titles = new ArrayList<String>();
    /**
     * One joined answer string per submitted page; entry n belongs to page n, so going back pops
     * the last entry and loads it into selectedAnswers again.
     */
    private ArrayList<String> savedAnswers = new ArrayList<String>();
    /**
     * Set to the activity in onCreate; this class never clears it.
     */
    public static ReVisitActivity instance;
    /**
     * Single-column radio groups that must each have a checked button before submit. showPage
     * empties it, collectGroups adds nested groups as they become visible, and clearSelections
     * drops them again.
     */
    private List<RadioGroup> radioGroups = new ArrayList<RadioGroup>();
    /**
     * Left and right groups of every two-column radio set, always added as a pair, so
     * validateAnswers reads them two at a time and needs one of each pair checked.
     */
    private List<RadioGroup> radioGroupPairs = new ArrayList<RadioGroup>();
    /**
     * Sets of check boxes in which at least one box must be checked before submit.
     */
    private List<List<CheckBox>> checkBoxGroups = new ArrayList<List<CheckBox>>();

    /**
     * Values of a question's edittype: text entries get no view, title entries become labels,
     * check and radio entries become controls, and page entries become page headings whose
     * children form the page.
     */
    private final String textType = "text";
    private final String titleType = "title";
    private final String checkType = "check";
    private final String radioType = "radio";
    private final String pageType = "page";
    /**
     * An isend equal to this value marks a question with child questions, which are rendered into
     * their own sub-container.
     */
    private final String notEndFlag = "0";
    /**
     * Read from the launching intent in initViews; apart from templateId, which selects the
     * template to download, these are only forwarded to the result screen.
     */
    private String diagnosticDoctorId;
    private String doctorImid;
    private String templateId;
    private ArrayList<String> stList;
    private ArrayList<String> swList;
    private ArrayList<String> jcbgList;

    /**
     * Main-thread handler through which scrollToY defers its scrolls.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisit);

        instance = this;

        // initViews must run before loadData, because the request needs templateId and the
        // response handler renders into container.
        initViews();

        // 加载数据
        loadData();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // getStringExtra and getStringArrayListExtra return null for a missing extra, so absent
        // values leave these fields null.
        Intent intent = getIntent();
        diagnosticDoctorId = intent.getStringExtra("DiagnosticDoctorID");
        doctorImid = intent.getStringExtra("DoctorImid");
        templateId = intent.getStringExtra("templateid");
        stList = intent.getStringArrayListExtra("ST");
        swList = intent.getStringArrayListExtra("SW");
        jcbgList = intent.getStringArrayListExtra("JCBG");

        container = (LinearLayout) findViewById(R.id.ll_main);
        scrollView = (ScrollView) findViewById(R.id.scrolView);

        TextView titleTextView = (TextView) findViewById(R.id.title_tv);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // The activity handles both the submit button and the back image, telling them apart by
        // view id in onClick.
        submitButton.setOnClickListener(this);

        // 设置标题
        String titleStr = "病情收集";
        titleTextView.setText(titleStr);

        ImageView backImg = (ImageView) findViewById(R.id.title_left_img);
        backImg.setImageResource(R.drawable.back);
        backImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(this);
    }

    /**
     * 加载问题
     */
    private void loadQuestions() {
        // 构建参数
        RequestParams params = new RequestParams();
        // The template is fetched by GET with act "getremotetemp" and the template id from the
        // intent.
        params.add("act", "getremotetemp");
        params.add("id", templateId);

        // The loading dialog is dismissed first in both callbacks.
        showLoadingDialog(getString(R.string.loading_txt));
        // 发送请求
        RequestUtils.get(this, ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), params, new BaseAsyncHttpHandler() {

            @Override
            public void onExtSuccess(int statusCode, String content) {
                ReVisitActivity.this.dismissLoadingDialog();
                // An empty body leaves the activity open with nothing rendered, since neither
                // branch below runs.
                if (!TextUtils.isEmpty(content)) {
                    RevisitQuestionsEntity entity = JsonUtil.parseObject(content, RevisitQuestionsEntity.class);
                    // A state of 1 means success; any other state shows the server's message and
                    // closes the activity, as a transport failure does below.
                    if (entity.getState() == 1) {
                        questions = entity.getData();
                        showPages();
                    } else {
                        ToastUtil.show(ReVisitActivity.this, entity.getMsg());
                        ReVisitActivity.this.finish();
                    }
                }
            }

            @Override
            public void onExtFailure(int statusCode, String content, Throwable error) {
                ReVisitActivity.this.dismissLoadingDialog();
                ToastUtil.show(ReVisitActivity.this, getString(R.string.submit_fauilre_try));
                ReVisitActivity.this.finish();
            }
        });
    }

    /**
     * 分页显示问题
     */
    private void showPages() {
        // Pages are derived once from the full question list, and rendering starts at currentPage,
        // which is still 0 on the first load.
        buildPageList();
        // 显示当前页
        if (pageQuestions != null && pageQuestions.size() > 0) {
            showPage(currentPage);
        }
    }

    /**
     * 构建分页列表
     */
    private void buildPageList() {
        // Without any downloaded questions pageQuestions stays null, and showPages renders
        // nothing.
        if (questions != null && questions.size() > 0) {
            pageQuestions = new ArrayList<>();
            for (RevisitQuestion question : questions) {
                // A question without text gets one derived from its name: the part after the first
                // "." plus a full-width colon, so "3.Fever" becomes "Fever：". A name with no "."
                // is used whole, because indexOf gives -1 and the substring starts at 0. This text
                // is what listeners put into selectedAnswers.
                if (TextUtils.isEmpty(question.getText())) {
                    question.setText(question.getName().substring(question.getName().indexOf(".") + 1) + "：");//设置text属性
                }
                // Page entries are kept in list order, which is the page order; titles is filled
                // in the same order so its entries line up with savedAnswers.
                if (pageType.equals(question.getEdittype())) {
                    pageQuestions.add(question);
                    titles.add(question.getName() + question.getNote());
                }
            }
        }
    }

    /**
     * 显示某一页问题
     */
    private void showPage(int page) {
        // An out-of-range page is ignored and leaves the screen unchanged. The three validation
        // registries are emptied first because they must describe only the page about to be built;
        // the render calls add the new page's groups back.
        if (pageQuestions != null && pageQuestions.size() > page) {
            checkBoxGroups.clear();
            radioGroups.clear();
            radioGroupPairs.clear();
            RevisitQuestion pageQuestion = pageQuestions.get(page);
            // Only direct children of the page entry are taken here; deeper levels are reached
            // through parentid inside the render methods.
            ArrayList<RevisitQuestion> renderQs = new ArrayList<>();
            for (RevisitQuestion question : questions) {
                if (pageQuestion.getId().equals(question.getParentid())) {
                    renderQs.add(question);
                }
            }
            // The title has to come first, because showPageTitle is the step that removes the
            // previous page's views from container.
            showPageTitle(pageQuestion);
            // false marks these as top-level questions, so their groups are registered for
            // validation as they are built.
            renderQuestions(renderQs, container, false);
            currentPage = page;
        }
    }

    /**
     * 显示页标题
     */
    private void showPageTitle(RevisitQuestion pageQuestion) {
        if (pageQuestion != null) {
            ViewGroup.LayoutParams pageTitleParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A null page entry skips this, so container is only cleared when a title replaces it.
            container.removeAllViews();
            TextView pageTitle = new TextView(this);
            pageTitle.setLayoutParams(pageTitleParams);
            pageTitle.setGravity(Gravity.CENTER_VERTICAL);
            pageTitle.setPadding(72, 0, 0, 0);
            pageTitle.setTextColor(Color.WHITE);
            pageTitle.setTextSize(18f);
            pageTitle.setText(pageQuestion.getName() + pageQuestion.getNote());
            pageTitle.setBackgroundResource(R.drawable.ic_title);
            container.addView(pageTitle);
        }
    }

    /**
     * Renders one level of sibling questions by edittype. All radio siblings become one control
     * set, built where the first radio sibling stands, and all check siblings likewise; hasRadio
     * and hasCheck stop later siblings from building it again. Siblings [radio A, title T, radio
     * B] give a set holding A and B, then T's label. When showAnswer is true the level sits in a
     * hidden sub-container, so single-column builders are used and nothing is registered until
     * collectGroups runs; otherwise addRadios and addChecks choose the layout and register.
     */
    private void renderQuestions(ArrayList<RevisitQuestion> qs, LinearLayout container, boolean showAnswer) {
        if (qs != null && qs.size() > 0) {
            boolean hasRadio = false;
            boolean hasCheck = false;
            for (RevisitQuestion question : qs) {
                if (titleType.equals(question.getEdittype())) {
                    addQuestionLabel(question, container, showAnswer);
                } else if (radioType.equals(question.getEdittype())) {
                    if (!hasRadio) {
                        if (showAnswer) {
                            addRadioGroup(filterRadioQuestions(qs), container, false);
                        } else {
                            addRadios(filterRadioQuestions(qs), container);
                        }
                        hasRadio = true;
                    }
                } else if (checkType.equals(question.getEdittype())) {
                    if (!hasCheck) {
                        if (showAnswer) {
                            addCheckBoxes(filterCheckQuestions(qs), container, false);
                        } else {
                            addChecks(filterCheckQuestions(qs), container);
                        }
                        hasCheck = true;
                    }
                } else if (textType.equals(question.getEdittype())) {
                    addTextQuestion(question, container);
                }
            }
        }
    }

    /**
     * Keeps only the radio siblings, in their order; a question's position here becomes its button
     * id minus one.
     */
    private ArrayList<RevisitQuestion> filterRadioQuestions(ArrayList<RevisitQuestion> sources) {
        ArrayList<RevisitQuestion> questions = new ArrayList<>();
        for (RevisitQuestion question : sources) {
            if (radioType.equals(question.getEdittype())) {
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * Check-box counterpart of filterRadioQuestions, keeping sibling order.
     */
    private ArrayList<RevisitQuestion> filterCheckQuestions(ArrayList<RevisitQuestion> sources) {
        ArrayList<RevisitQuestion> questions = new ArrayList<>();
        for (RevisitQuestion question : sources) {
            if (checkType.equals(question.getEdittype())) {
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * Direct children of the question with the given id, scanned from the whole downloaded list in
     * list order; an empty list when none match.
     */
    private ArrayList<RevisitQuestion> filterQsByParentId(String id) {
        ArrayList<RevisitQuestion> questions = new ArrayList<>();
        for (RevisitQuestion question : this.questions) {
            if (id.equals(question.getParentid())) {
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * Returns the marker of a question's grandparent: it finds the question whose id is questionId
     * and wraps that question's parentid as "flag<parentid>end". Listeners pass their own
     * parentid, so for an option under a title under a checked option, the result is the marker
     * the checked option added. An unknown id gives an empty string.
     */
    private String getQuestionFlagWrappedParentId(String questionId) {
        for (RevisitQuestion question : this.questions) {
            if (question.getId().equals(questionId)) {
                return "flag" + question.getParentid() + "end";
            }
        }
        return "";
    }

    /**
     * Adds a coloured label with a circle drawable. A label with children renders them into a
     * sub-container that is shown at once, unlike those under options, and passes showAnswer on,
     * so children of a top-level label are still registered for validation directly.
     */
    private void addQuestionLabel(final RevisitQuestion question, final LinearLayout container, boolean showAnswer) {
        if (question != null) {
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(0, 16, 6, 16);

            TextView textView = new TextView(this);
            textView.setLayoutParams(titleParams);
            Drawable drawable = getResources().getDrawable(R.drawable.circle);
            // setCompoundDrawables needs the drawable's bounds set or it is not drawn; the
            // drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setPadding(6, 6, 6, 6);
            textView.setTextColor(Color.parseColor("#039EBC"));
            textView.setTextSize(16f);
            textView.setText("  " + question.getName() + question.getNote());
            container.addView(textView);
            if (notEndFlag.equals(question.getIsend())) {
                final LinearLayout subContainer = createHiddenContainer(LinearLayout.VERTICAL);
                subContainer.setVisibility(View.VISIBLE);
                renderQuestions(filterQsByParentId(question.getId()), subContainer, showAnswer);
                container.addView(subContainer);
            }
        }
    }

    /**
     * 添加单选按钮
     */
    private void addRadioGroup(ArrayList<RevisitQuestion> questions, final LinearLayout container, boolean showAnswer) {
        // Builds one vertical RadioGroup; showAnswer true registers it in radioGroups. The group
        // and all its buttons share radioButtonParams, so the 6-pixel margins set after
        // setLayoutParams still apply to every one of them.
        List<RadioButton> radioButtons = new ArrayList<RadioButton>();
        RadioGroup.LayoutParams radioButtonParams = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each button is half the screen width less 40 pixels, for example 500 on a
        // 1080-pixel-wide screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setLayoutParams(radioButtonParams);
        radioButtonParams.setMargins(6, 6, 6, 6);
        radioGroup.clearCheck();
        // The group is attached before the loop so it sits above the follow-up sub-containers,
        // which are added to container afterwards, one per option with children.
        container.addView(radioGroup);
        if (showAnswer) {
            radioGroups.add(radioGroup);
        }
        // index records an option to check again when the page is rebuilt from saved answers.
        int index = -1;
        for (int i = 0; i < questions.size(); i++) {
            final RevisitQuestion question = questions.get(i);
            RadioButton button = new RadioButton(this);
            // Ids start at 1, so a checked id of 0 or less means no selection, and check(index +
            // 1) below can select by position.
            button.setId(i + 1);
            button.setLayoutParams(radioButtonParams);
            button.setWidth((width / 2) - 40);
            button.setTextSize(16f);
            button.setBackgroundResource(R.drawable.revisit_item_selector);
            // A matching text is removed here because check() below fires this button's listener,
            // which adds the text again; without the removal it would be listed twice. If several
            // options match, only the last one is checked again.
            if (!TextUtils.isEmpty(question.getText()) && selectedAnswers != null && selectedAnswers.contains(question.getText())) {
                selectedAnswers.remove(question.getText());
                index = i;
            }
            button.setText(question.getName() + question.getNote());
            button.setButtonDrawable(R.drawable.revisit_button_bg);
            button.setPadding(20, 12, 12, 12);
            // An option with children gets a hidden sub-container of follow-ups, rendered as
            // nested (true) so nothing in it is registered until the option is checked.
            if (notEndFlag.equals(question.getIsend())) {
                final LinearLayout subContainer = createHiddenContainer(LinearLayout.VERTICAL);
                radioGroup.addView(button);
                renderQuestions(filterQsByParentId(question.getId()), subContainer, true);
                container.addView(subContainer);
                button.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        // flag is the marker an enclosing option added when it was checked; see
                        // getQuestionFlagWrappedParentId.
                        String flag = getQuestionFlagWrappedParentId(question.getParentid());
                        if (checked) {
                            // A child answer is inserted just before its marker, not appended, so
                            // it stays grouped with its parent's entries. With [A, flag5end], a
                            // child whose marker is "flag5end" goes in at index 1, giving [A,
                            // child, flag5end]. When the parentid is empty or the marker is
                            // absent, the text is appended at the end instead.
                            if (!TextUtils.isEmpty(question.getParentid()) && selectedAnswers.contains(flag)) {
                                int target = selectedAnswers.indexOf(flag);
                                selectedAnswers.add(target, question.getText());
                            } else {
                                selectedAnswers.add(question.getText());
                            }
                            // The marker follows the option's own text, so follow-up answers
                            // inserted before it stay between the two: with [A] and option O of id
                            // 7 checked, the list becomes [A, O, flag7end].
                            selectedAnswers.add("flag" + question.getId() + "end");
                            // collectGroups registers the controls inside the sub-container, so
                            // the follow-ups are required only while this option is checked.
                            collectGroups(subContainer);
                            subContainer.setVisibility(View.VISIBLE);
                        } else {
                            // This branch also runs when another option of the same group is
                            // chosen. Both entries are removed, and clearSelections unchecks
                            // everything below, whose listeners remove their own answers, and
                            // drops those groups from the registries.
                            selectedAnswers.remove(question.getText());
                            selectedAnswers.remove("flag" + question.getId() + "end");
                            // 清空已经选择的项目
                            clearSelections(subContainer);
                            subContainer.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                button.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        String flag = getQuestionFlagWrappedParentId(question.getParentid());
                        if (checked) {
                            if (!TextUtils.isEmpty(question.getParentid()) && selectedAnswers.contains(flag)) {
                                int target = selectedAnswers.indexOf(flag);
                                selectedAnswers.add(target, question.getText());
                            } else {
                                selectedAnswers.add(question.getText());
                            }
                        } else {
                            selectedAnswers.remove(question.getText());
                        }
                    }
                });
                radioGroup.addView(button);
            }
            radioButtons.add(button);
        }
        // Checking by id once all buttons exist fires that option's listener, which restores its
        // answer and, for an option with children, registers and shows its sub-container.
        if (index != -1) {
            radioGroup.check(index + 1);
        }
    }

    /**
     * 添加两列单选按钮
     */
    private void addTwoColumnRadios(ArrayList<RevisitQuestion> questions, final LinearLayout container) {
        // Lays out more than two options in two side-by-side RadioGroups, even positions left and
        // odd positions right. Each group enforces one choice only within itself, so a listener
        // clears the opposite column with check(0); no button has id 0, so this only unchecks that
        // column's button, firing its listener to drop its answer, and leaves that group's checked
        // id at 0. Both groups go into radioGroupPairs.
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(6, 6, 6, 6);
        LinearLayout twoColumnContainer = new LinearLayout(this);
        twoColumnContainer.setLayoutParams(rowParams);
        twoColumnContainer.setOrientation(LinearLayout.HORIZONTAL);
        List<RadioButton> radioButtons = new ArrayList<RadioButton>();
        RadioGroup.LayoutParams leftParams = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RadioGroup.LayoutParams rightParams = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RadioGroup.LayoutParams buttonParams = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int width = getResources().getDisplayMetrics().widthPixels;
        final RadioGroup leftGroup = new RadioGroup(this);
        leftParams.setMargins(6, 0, 6, 0);
        leftGroup.setLayoutParams(leftParams);
        leftGroup.setWeightSum(1);
        final RadioGroup rightGroup = new RadioGroup(this);
        rightParams.setMargins(6, 0, 0, 0);
        rightGroup.setLayoutParams(rightParams);
        rightGroup.setWeightSum(1);
        buttonParams.setMargins(0, 6, 0, 6);
        leftGroup.clearCheck();
        rightGroup.clearCheck();
        twoColumnContainer.addView(leftGroup);
        twoColumnContainer.addView(rightGroup);
        radioGroupPairs.add(leftGroup);
        radioGroupPairs.add(rightGroup);
        container.addView(twoColumnContainer);
        int index = -1;
        for (int i = 0; i < questions.size(); i++) {
            final RevisitQuestion question = questions.get(i);
            final RadioButton button = new RadioButton(this);
            // Ids run 1, 2, 3 across both columns, so left buttons get odd ids and right buttons
            // even ids, unique within the pair.
            button.setId(i + 1);
            button.setLayoutParams(buttonParams);
            button.setWidth((width / 2) - 40);
            button.setTextSize(16f);
            button.setBackgroundResource(R.drawable.revisit_item_selector);
            // Removed for the same reason as in addRadioGroup: check() after the loop adds the
            // text back through the listener.
            if (!TextUtils.isEmpty(question.getText()) && selectedAnswers != null && selectedAnswers.contains(question.getText())) {
                selectedAnswers.remove(question.getText());
                index = i;
            }
            button.setText(question.getName() + question.getNote());
            button.setButtonDrawable(R.drawable.revisit_button_bg);
            button.setPadding(20, 12, 12, 12);
            if (notEndFlag.equals(question.getIsend())) {
                final LinearLayout subContainer = createHiddenContainer(LinearLayout.VERTICAL);
                renderQuestions(filterQsByParentId(question.getId()), subContainer, true);
                // Follow-up sub-containers are added after the two-column row, in option order, so
                // they appear below both columns.
                container.addView(subContainer);
                final int position = i;
                button.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        if (checked) {
                            // An even position is in the left column, so the right column is
                            // cleared, and the other way round.
                            if (position % 2 == 0) {
                                rightGroup.check(0);
                            } else {
                                leftGroup.check(0);
                            }
                            // Answers here are always appended, never placed before an enclosing
                            // marker; this builder only runs for sets outside any option's
                            // sub-container.
                            selectedAnswers.add(question.getText());
                            selectedAnswers.add("flag" + question.getId() + "end");
                            collectGroups(subContainer);
                            subContainer.setVisibility(View.VISIBLE);
                        } else {
                            selectedAnswers.remove(question.getText());
                            selectedAnswers.remove("flag" + question.getId() + "end");
                            // 清空已经选择的项目
                            clearSelections(subContainer);
                            subContainer.setVisibility(View.GONE);
                        }
                    }
                });
                if (i % 2 == 0) {
                    leftGroup.addView(button);
                } else {
                    rightGroup.addView(button);
                }
            } else {
                final int position = i;
                button.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        if (checked) {
                            if (position % 2 == 0) {
                                rightGroup.check(0);
                            } else {
                                leftGroup.check(0);
                            }
                            selectedAnswers.add(question.getText());
                        } else {
                            selectedAnswers.remove(question.getText());
                        }
                    }
                });
                if (i % 2 == 0) {
                    leftGroup.addView(button);
                } else {
                    rightGroup.addView(button);
                }
            }
            radioButtons.add(button);
        }
        // The option is checked in the column its position maps to: index 3, for example, is
        // checked as id 4 in the right group.
        if (index != -1) {
            if (index % 2 == 0) {
                leftGroup.check(index + 1);
            } else {
                rightGroup.check(index + 1);
            }
        }
    }

    /**
     * Recursively unchecks every control under container and removes their groups from radioGroups
     * and checkBoxGroups; radioGroupPairs is left as it is. Each uncheck fires the control's
     * listener, so answers, markers and deeper sub-containers are cleared in turn. RadioGroup is
     * tested before LinearLayout because it is a subclass and would otherwise be walked instead of
     * cleared.
     */
    private void clearSelections(LinearLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof RadioGroup) {
                RadioGroup group = (RadioGroup) view;
                group.clearCheck();
                radioGroups.remove(group);
            } else if (view instanceof CheckBox) {
                CheckBox box = (CheckBox) view;
                box.setChecked(false);
                // A box's whole group is removed at once, and the loop breaks right after remove
                // so iteration does not go on over the changed list.
                for (List<CheckBox> boxes : checkBoxGroups) {
                    if (boxes.contains(box)) {
                        checkBoxGroups.remove(boxes);
                        break;
                    }
                }
            } else if (view instanceof LinearLayout) {
                clearSelections((LinearLayout) view);
            }
        }
    }

    /**
     * Registers the controls under container for validation: every RadioGroup, and every run of
     * adjacent CheckBox siblings as one group. Child layouts are walked only while VISIBLE, so
     * follow-ups of unchecked options stay unregistered. Children [box, box, hidden sub-container,
     * box] give two groups, [box, box] and [box].
     */
    private void collectGroups(LinearLayout container) {
        List<CheckBox> boxes = null;
        View preView = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (i > 0) {
                preView = container.getChildAt(i - 1);
            }
            if (view instanceof RadioGroup) {
                radioGroups.add((RadioGroup) view);
            } else if (view instanceof CheckBox) {
                // boxes is null only when the first child is a check box; preView is then null,
                // not a CheckBox, so a new list is started before use.
                if (preView instanceof CheckBox) {
                    boxes.add((CheckBox) view);
                } else {
                    boxes = new ArrayList<CheckBox>();
                    boxes.add((CheckBox) view);
                }
                // A run is registered once the next sibling is not a check box, or when it ends at
                // the last child.
                if (i < container.getChildCount() - 1) {
                    View next = container.getChildAt(i + 1);
                    if (!(next instanceof CheckBox)) {
                        checkBoxGroups.add(boxes);
                    }
                } else {
                    checkBoxGroups.add(boxes);
                }
            } else if (view instanceof LinearLayout && view.getVisibility() == View.VISIBLE) {
                collectGroups((LinearLayout) view);
            }
        }
    }

    /**
     * Top-level radio sets with more than two options use two columns registered as a pair; one or
     * two options use a single registered group. A null or empty list adds nothing.
     */
    private void addRadios(ArrayList<RevisitQuestion> questions, final LinearLayout container) {
        if (questions != null && questions.size() > 0) {
            if (questions.size() > 2) {
                addTwoColumnRadios(questions, container);
            } else {
                addRadioGroup(questions, container, true);
            }
        }
    }

    /**
     * 添加两列复选框
     */
    private void addTwoColumnChecks(ArrayList<RevisitQuestion> questions, LinearLayout container) {
        // Splits more than two check boxes between a left and a right column by even and odd
        // position and registers them all as one group, so at least one box of the whole set must
        // be checked.
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LinearLayout twoColumnContainer = new LinearLayout(this);
        rowParams.setMargins(6, 6, 6, 6);
        twoColumnContainer.setLayoutParams(rowParams);
        twoColumnContainer.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout leftContainer = new LinearLayout(this);
        leftContainer.setWeightSum(1);
        leftParams.setMargins(6, 0, 6, 0);
        leftContainer.setLayoutParams(leftParams);
        leftContainer.setOrientation(LinearLayout.VERTICAL);

        LinearLayout rightContainer = new LinearLayout(this);
        rightContainer.setWeightSum(1);
        rightParams.setMargins(6, 0, 0, 0);
        rightContainer.setLayoutParams(rightParams);
        rightContainer.setOrientation(LinearLayout.VERTICAL);

        int width = getResources().getDisplayMetrics().widthPixels;
        checkParams.setMargins(0, 6, 0, 6);

        twoColumnContainer.addView(leftContainer);
        twoColumnContainer.addView(rightContainer);
        container.addView(twoColumnContainer);
        List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
        for (int i = 0; i < questions.size(); i++) {
            final RevisitQuestion question = questions.get(i);
            CheckBox checkBox = new CheckBox(this);
            checkBox.setLayoutParams(checkParams);
            checkBox.setWidth((width / 2) - 40);
            checkBox.setPadding(20, 12, 12, 12);
            checkBox.setTextSize(16f);
            checkBox.setBackgroundResource(R.drawable.revisit_item_selector);
            // The box is checked before its listener is set, so no listener fires and the restored
            // text is not added twice.
            if (!TextUtils.isEmpty(question.getText()) && selectedAnswers != null && selectedAnswers.contains(question.getText())) {
                checkBox.setChecked(true);
            }
            checkBox.setText(question.getName() + question.getNote());
            checkBox.setButtonDrawable(R.drawable.revisit_button_bg);
            if (i % 2 == 0) {
                leftContainer.addView(checkBox);
            } else {
                rightContainer.addView(checkBox);
            }
            checkBoxes.add(checkBox);
            if (notEndFlag.equals(question.getIsend())) {
                final LinearLayout subContainer = createHiddenContainer(LinearLayout.VERTICAL);
                renderQuestions(filterQsByParentId(question.getId()), subContainer, true);
                // Follow-up sub-containers go below the two-column row, in option order.
                container.addView(subContainer);
                checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        if (checked) {
                            // Answers here are appended, never placed before an enclosing marker.
                            selectedAnswers.add(question.getText());
                            selectedAnswers.add("flag" + question.getId() + "end");
                            collectGroups(subContainer);
                            subContainer.setVisibility(View.VISIBLE);
                        } else {
                            selectedAnswers.remove(question.getText());
                            selectedAnswers.remove("flag" + question.getId() + "end");
                            // 清空已经选择的项目
                            clearSelections(subContainer);
                            subContainer.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        if (checked) {
                            selectedAnswers.add(question.getText());
                        } else {
                            selectedAnswers.remove(question.getText());
                        }
                    }
                });
            }
        }
        // Registered only after the loop, so the group holds the boxes of both columns.
        checkBoxGroups.add(checkBoxes);
    }

    /**
     * Text questions contribute nothing to selectedAnswers or to validation.
     */
    private void addTextQuestion(final RevisitQuestion question, final LinearLayout container) {
        // 文本类型的问题不生成视图
    }

    /**
     * Stacks check boxes vertically, each followed directly by its follow-up sub-container when it
     * has children. showAnswer true registers all boxes as one group now; nested sets pass false
     * and are later registered by collectGroups, which splits them into runs at each
     * sub-container.
     */
    private void addCheckBoxes(ArrayList<RevisitQuestion> questions, final LinearLayout container, boolean showAnswer) {
        LayoutParams checkBoxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkBoxParams.setMargins(6, 6, 6, 6);
        int width = getResources().getDisplayMetrics().widthPixels;
        List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
        for (final RevisitQuestion question : questions) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setLayoutParams(checkBoxParams);
            checkBox.setWidth((width / 2) - 40);
            checkBox.setPadding(20, 12, 12, 12);
            checkBox.setTextSize(16f);
            checkBox.setBackgroundResource(R.drawable.revisit_item_selector);
            // Checked before the listener is attached, so the restored text stays in
            // selectedAnswers once and no listener runs.
            if (!TextUtils.isEmpty(question.getText()) && selectedAnswers != null && selectedAnswers.contains(question.getText())) {
                checkBox.setChecked(true);
            }
            checkBox.setText(question.getName() + question.getNote());
            checkBox.setButtonDrawable(R.drawable.revisit_button_bg);
            container.addView(checkBox);
            if (notEndFlag.equals(question.getIsend())) {
                final LinearLayout subContainer = createHiddenContainer(LinearLayout.VERTICAL);
                renderQuestions(filterQsByParentId(question.getId()), subContainer, true);
                container.addView(subContainer);
                checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        // Follow-up answers are placed before an enclosing marker as in
                        // addRadioGroup.
                        String flag = getQuestionFlagWrappedParentId(question.getParentid());
                        if (checked) {
                            if (!TextUtils.isEmpty(question.getParentid()) && selectedAnswers.contains(flag)) {
                                int target = selectedAnswers.indexOf(flag);
                                selectedAnswers.add(target, question.getText());
                            } else {
                                selectedAnswers.add(question.getText());
                            }
                            selectedAnswers.add("flag" + question.getId() + "end");
                            collectGroups(subContainer);
                            subContainer.setVisibility(View.VISIBLE);
                        } else {
                            selectedAnswers.remove(question.getText());
                            selectedAnswers.remove("flag" + question.getId() + "end");
                            // 清空已经选择的项目
                            clearSelections(subContainer);
                            subContainer.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean checked) {
                        String flag = getQuestionFlagWrappedParentId(question.getParentid());
                        if (checked) {
                            if (!TextUtils.isEmpty(question.getParentid()) && selectedAnswers.contains(flag)) {
                                int target = selectedAnswers.indexOf(flag);
                                selectedAnswers.add(target, question.getText());
                            } else {
                                selectedAnswers.add(question.getText());
                            }
                        } else {
                            selectedAnswers.remove(question.getText());
                        }
                    }
                });
            }
            checkBoxes.add(checkBox);
        }
        if (showAnswer) {
            checkBoxGroups.add(checkBoxes);
        }
    }

    /**
     * Same choice as addRadios: more than two boxes go into two columns, one or two into a single
     * column, and either way they are registered as one group.
     */
    private void addChecks(ArrayList<RevisitQuestion> questions, LinearLayout container) {
        if (questions != null && questions.size() > 0) {
            if (questions.size() > 2) {
                addTwoColumnChecks(questions, container);
            } else {
                addCheckBoxes(questions, container, true);
            }
        }
    }

    /**
     * Creates a full-width layout that starts GONE, indented 12 pixels on the left, for follow-up
     * questions; option listeners show it on check, while addQuestionLabel shows it at once.
     */
    private LinearLayout createHiddenContainer(int orientation) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(6, 6, 6, 6);
        LinearLayout subContainer = new LinearLayout(this);
        subContainer.setLayoutParams(params);
        subContainer.setVisibility(View.GONE);
        subContainer.setOrientation(orientation);
        subContainer.setPadding(12, 0, 0, 0);
        return subContainer;
    }

    /**
     * Only starts the download; rendering happens in the response callback.
     */
    private void loadData() {
        loadQuestions();
    }

    /**
     * Checks the current page in a fixed order, single groups, then column pairs, then check-box
     * groups, and on the first incomplete one scrolls to its on-screen y position and returns
     * false. A checked id of 0 or less counts as empty: -1 is the no-selection value and 0 is what
     * the cross-column clearing leaves.
     */
    @SuppressLint("ResourceType")
    private boolean validateAnswers() {
        for (RadioGroup group : radioGroups) {
            if (group.getCheckedRadioButtonId() <= 0) {
                int[] location = new int[2];
                group.getLocationOnScreen(location);
                scrollToY(location[1]);
                return false;
            }
        }
        // Entries i and i + 1 are the left and right group of one set, because they are always
        // added together.
        for (int i = 0; i < radioGroupPairs.size(); i = i + 2) {
            RadioGroup first = radioGroupPairs.get(i);
            RadioGroup second = radioGroupPairs.get(i + 1);
            if (first.getCheckedRadioButtonId() <= 0 && second.getCheckedRadioButtonId() <= 0) {
                int[] location = new int[2];
                first.getLocationOnScreen(location);
                scrollToY(location[1]);
                return false;
            }
        }
        for (List<CheckBox> boxes : checkBoxGroups) {
            boolean checked = isAnyChecked(boxes);
            if (!checked) {
                int[] location = new int[2];
                // Groups are never empty, since each is registered holding at least one box.
                boxes.get(0).getLocationOnScreen(location);
                scrollToY(location[1]);
                return false;
            }
        }
        return true;
    }

    /**
     * An empty list gives false.
     */
    private boolean isAnyChecked(List<CheckBox> boxes) {
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * After the last page is submitted, savedAnswers holds one more entry than currentPage while
     * the result screen is open; on return that entry becomes selectedAnswers again, is removed,
     * and the last page is rebuilt with its choices checked. With three pages, the final submit
     * leaves size 3 and currentPage 2, so entry 2 is restored. In normal page flow size equals
     * currentPage and nothing happens, and on the first resume pageQuestions is still null because
     * the download is asynchronous.
     */
    @Override
    protected void onResume() {
        // selectedAnswers is emptied and rebuilt only when the last page is restored below.
        if (savedAnswers != null && pageQuestions != null) {
            int last = pageQuestions.size() - 1;
            // 只有最后一页已提交过答案时才恢复
            if (currentPage == last && savedAnswers.size() > currentPage) {
                selectedAnswers.clear();
                // Splitting on "###" reverses the join in onClick, markers included.
                String[] answers = savedAnswers.get(currentPage).split("###");
                for (String answer : answers) {
                    selectedAnswers.add(answer);
                }
                // The entry is removed because the next submit of this page adds it back.
                savedAnswers.remove(currentPage);
                // 回到顶部
                scrollToY(0);
                showPage(currentPage);
            }
        }
        super.onResume();
    }

    /**
     * Posts the scroll to the main thread's queue rather than scrolling at once, so it runs after
     * the current call, such as a page rebuild in showPage, has returned.
     */
    private void scrollToY(final int y) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                scrollView.scrollTo(0, y);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submit needs at least one answer and a complete page; the size test also keeps
                // the join below from reading past an empty list.
                if (selectedAnswers.size() < 1 || !validateAnswers()) {
                    showToast("请完成选项后再继续");
                    return;
                }
                // Entries are joined with "###" between them, markers included: [A, flag7end, B]
                // becomes "A###flag7end###B".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < selectedAnswers.size() - 1; i++) {
                    sb.append(selectedAnswers.get(i) + "###");
                }
                sb.append(selectedAnswers.get(selectedAnswers.size() - 1));
                selectedAnswers.clear();
                // The string lands at index currentPage, since pages are submitted in order and
                // going back removes the entry again.
                savedAnswers.add(sb.toString());
                // The next page starts with nothing checked because selectedAnswers was just
                // cleared.
                if (currentPage + 1 < pageQuestions.size()) {
                    scrollToY(0);
                    showPage(currentPage + 1);
                } else {
                    // 跳转至结果页面
                    Intent intent = new Intent(this, ReVisitResultActivity.class);
                    // The result screen receives titles and the per-page answer strings in
                    // matching order, plus the ids, names and lists from the launching intent.
                    intent.putExtra("DoctorImid", doctorImid);
                    intent.putExtra("DiagnosticDoctorID", diagnosticDoctorId);
                    intent.putStringArrayListExtra("Title", titles);
                    intent.putStringArrayListExtra("Answer", savedAnswers);
                    intent.putStringArrayListExtra("ST", stList);
                    intent.putExtra("patientno", getIntent().getStringExtra("patientno"));
                    intent.putExtra("patientname", getIntent().getStringExtra("patientname"));
                    intent.putExtra("chatU", getIntent().getStringExtra("chatU"));
                    intent.putExtra("chatP", getIntent().getStringExtra("chatP"));
                    intent.putStringArrayListExtra("SW", swList);
                    intent.putStringArrayListExtra("JCBG", jcbgList);
                    startActivity(intent);
                }
                break;
            case R.id.title_left_img: {
                // On the first page back closes the activity; otherwise the previous page's saved
                // string becomes the current answers, is removed from savedAnswers, and that page
                // is rebuilt with its choices checked.
                if (currentPage - 1 < 0) {
                    finish();
                } else {
                    selectedAnswers.clear();
                    String[] answers = savedAnswers.get(currentPage - 1).split("###");
                    for (String answer : answers) {
                        selectedAnswers.add(answer);
                    }
                    savedAnswers.remove(currentPage - 1);
                    // 回到顶部
                    scrollToY(0);
                    showPage(currentPage - 1);
                }
            }
            // The back case has no break of its own and reaches this default, which only breaks.
            default:
                break;
        }
    }

}

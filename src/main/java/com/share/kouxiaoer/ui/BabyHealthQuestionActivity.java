/*
 * Runs a one-question-at-a-time questionnaire over a question list passed in the launching intent.
 * Answers are kept as codes in a list that parallels the questions, and both lists are addressed
 * through currentIndex. Tapping an option stores its code and advances. Previous restores the
 * earlier selection. Next and submit both require a checked option. On the final question the Next
 * control is swapped for the submit image. Submitting posts every code plus timing and patient
 * fields as JSON, then probes a report page and opens either that page or a fallback page in
 * ShowWebActivity before finishing.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BabyHealthBean;
import com.share.kouxiaoer.model.BabyHealthQuestion;
import com.share.kouxiaoer.model.BabyHealthResultEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.DateUtil;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.widdget.BabyTestProgress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;

/**
 * 体质检测
 */
public class BabyHealthQuestionActivity extends ShareBaseActivity implements View.OnClickListener {

    private TextView titleTextView;

    private RadioGroup answerGroup;

    private RadioButton optionARadio, optionBRadio, optionCRadio, optionDRadio, optionERadio;

    private TextView preTextView, nextTextView;

    private ImageView submitImage;

    private BabyTestProgress progressBar;

    /**
     * The same pattern formats startTime and endTime and later parses them back in submitAnswers,
     * so the two uses must stay in step; timing therefore resolves only to whole seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String startTime, endTime;
    /**
     * Comes from the intent extra and may be null or empty, in which case initProgress and
     * initQuestions do nothing.
     */
    private ArrayList<BabyHealthQuestion> questions = null;
    /**
     * Holds one code per question, index for index: "0" means unanswered, and "1" to "5" stand for
     * options A to E.
     */
    private ArrayList<String> answers = null;
    /**
     * Shared cursor into both questions and answers; it is also used directly as the progress
     * value.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_health_test);
        // The extra key "List" must match the key used by whichever screen launches this one.
        questions = getIntent().getParcelableArrayListExtra("List");
        answers = new ArrayList<String>();
        // Views must be bound before initProgress and initQuestions, because both of them use the
        // views.
        initViews();
        initProgress();
        initQuestions();
    }

    private void initViews() {
        titleTextView = (TextView) findViewById(R.id.tv_title);
        progressBar = (BabyTestProgress) findViewById(R.id.progressBar);
        answerGroup = (RadioGroup) findViewById(R.id.rg_answers);
        submitImage = (ImageView) findViewById(R.id.iv_submit);
        submitImage.setOnClickListener(this);
        optionARadio = (RadioButton) findViewById(R.id.rb_a);
        optionARadio.setOnClickListener(this);
        optionBRadio = (RadioButton) findViewById(R.id.rb_b);
        optionBRadio.setOnClickListener(this);
        optionCRadio = (RadioButton) findViewById(R.id.rb_c);
        optionCRadio.setOnClickListener(this);
        optionDRadio = (RadioButton) findViewById(R.id.rb_d);
        optionDRadio.setOnClickListener(this);
        optionERadio = (RadioButton) findViewById(R.id.rb_e);
        optionERadio.setOnClickListener(this);
        preTextView = (TextView) findViewById(R.id.tv_pre);
        preTextView.setOnClickListener(this);
        nextTextView = (TextView) findViewById(R.id.tv_next);
        nextTextView.setOnClickListener(this);
    }

    private void initProgress() {
        if (questions != null && questions.size() > 0) {
            // The maximum equals the question count, while progress is set to currentIndex. With
            // 10 questions, showing the fourth one puts the bar at 3 of 10.
            progressBar.setMax(questions.size());
        }
    }

    private void initQuestions() {
        if (questions != null && questions.size() > 0) {
            // Timing starts when the first question is shown, and only if there is at least one
            // question.
            startTime = dateFormat.format(new Date());
            showQuestion(questions.get(0));
            currentIndex = 0;
            for (int i = 0; i < questions.size(); i++) {
                // Pre-filling one "0" per question is required because every later write uses
                // answers.set. Calling set on an index that was never added would throw
                // IndexOutOfBoundsException.
                answers.add(i, "0");
            }
        }
    }

    //上一题
    private void goToPrevious() {
        // Callers guarantee currentIndex > 0 first, as the tv_pre branch in onClick does.
        --currentIndex;
        // Going back from the last question must bring Next back and hide submit, which reverses
        // the swap that onClick made.
        nextTextView.setVisibility(View.VISIBLE);
        submitImage.setVisibility(View.GONE);
        // An earlier question was always given a code before the cursor moved past it, so the
        // stored code maps back to the radio button that was chosen there.
        switch (Integer.parseInt(answers.get(currentIndex))) {
            case 1:
                answerGroup.check(optionARadio.getId());
                break;
            case 2:
                answerGroup.check(optionBRadio.getId());
                break;
            case 3:
                answerGroup.check(optionCRadio.getId());
                break;
            case 4:
                answerGroup.check(optionDRadio.getId());
                break;
            case 5:
                answerGroup.check(optionERadio.getId());
                break;
        }
        showQuestion(questions.get(currentIndex));
        progressBar.setProgress(currentIndex);
    }

    //下一题
    private void goToNext() {
        // On the last question an option click has already stored its code before it reaches here;
        // this branch only reminds the user to submit.
        if (currentIndex == questions.size() - 1) {
            showToast("请点击按钮提交");
            return;
        }
        answerGroup.check(0);
        ++currentIndex;
        showQuestion(questions.get(currentIndex));
        // Advancing one question adds one to the progress bar.
        progressBar.setProgress(currentIndex);
    }

    /**
     * 显示问题
     *
     * @param question
     */
    private void showQuestion(BabyHealthQuestion question) {
        // Each option's visibility follows its own flag on the question: a zero hides the option
        // and any other value shows it. Options A to E follow getNots, getOnly, getSometimes,
        // getOften and getAlways in that order. The checked state is left to the callers.
        titleTextView.setText(question.getName());
        if (question.getNots() == 0) {
            optionARadio.setVisibility(View.GONE);
        } else {
            optionARadio.setVisibility(View.VISIBLE);
        }
        if (question.getOnly() == 0) {
            optionBRadio.setVisibility(View.GONE);
        } else {
            optionBRadio.setVisibility(View.VISIBLE);
        }
        if (question.getSometimes() == 0) {
            optionCRadio.setVisibility(View.GONE);
        } else {
            optionCRadio.setVisibility(View.VISIBLE);
        }
        if (question.getOften() == 0) {
            optionDRadio.setVisibility(View.GONE);
        } else {
            optionDRadio.setVisibility(View.VISIBLE);
        }
        if (question.getAlways() == 0) {
            optionERadio.setVisibility(View.GONE);
        } else {
            optionERadio.setVisibility(View.VISIBLE);
        }
    }

    //提交问题
    private void submitAnswers() {
        // endTime is taken when the user submits, and startTime was set in initQuestions. Both are
        // parsed back with dateFormat so their millisecond difference can be turned into
        // createTime.
        endTime = dateFormat.format(new Date());
        //计算体质花的时间
        long s = DateUtil.parseTime(dateFormat, startTime);
        long e = DateUtil.parseTime(dateFormat, endTime);
        JsonObject json = new JsonObject();
        // UserSession.getUserInfo() is dereferenced directly, so a signed-in user is assumed.
        json.addProperty("patientId", UserSession.getUserInfo().getYs_card_info_ylzh());
        json.addProperty("patientName", UserSession.getUserInfo().getYs_card_info_xm());
        // The span e - s goes through DateUtil.toElapsedTime and is sent as an Integer under
        // createTime.
        json.addProperty("createTime", Integer.valueOf(DateUtil.toElapsedTime(e - s)));
        json.addProperty("startTime", startTime);
        json.addProperty("endTime", endTime);
        for (int i = 0; i < questions.size(); i++) {
            BabyHealthQuestion temp = questions.get(i);
            // Each question adds one property named getId() + getSort() whose value is its stored
            // code. If two questions produce the same name, Gson's JsonObject keeps only the later
            // value.
            json.addProperty(temp.getId() + temp.getSort(), answers.get(i));
        }
        StringEntity entity = null;
        try {
            // The body is encoded as UTF-8 so that non-ASCII patient names survive.
            entity = new StringEntity(json.toString(), "utf-8");
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // The loading dialog is dismissed in both the success and the failure callbacks.
        showLoading(getString(R.string.loading_txt));
        RequestUtils.postJson(this, ApiUrls.getUrl("/physique-health/health/add.html"),
                entity, new BaseAsyncHttpHandler() {
                    @Override
                    public void onExtSuccess(int code, String content) {
                        dismissLoading();
                        // An empty body only closes the dialog. Otherwise status 0 leads on to the
                        // report, and any other status shows the server's message.
                        if (!TextUtils.isEmpty(content)) {
                            BabyHealthResultEntity result = JsonUtil.fromJson(content,
                                    BabyHealthResultEntity.class);
                            if (0 == result.getStatus()) {
                                BabyHealthBean healthBean = result.getData();
                                // A success reply with no data object ends quietly, with no report
                                // and no toast.
                                if (healthBean != null) {
                                    String physiqueTypeName = healthBean.getPhysiqueNames();
                                    showReport(physiqueTypeName);
                                }
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onExtFailure(int code, String content, Throwable error) {
                        dismissLoading();
                        showToast(content);
                    }
                });
    }

    /**
     * 拿到体质类型名称后查看体质报告
     *
     * @param physiqueTypeName
     */
    private void showReport(String physiqueTypeName) {
        // Two addresses are prepared: the report for the returned type name, and a fixed fallback
        // page. Both join the title onto the query string without URL encoding.
        final String url = ApiUrls.getUrl("/System/News/NewsShow.aspx")
                + "?title=体质_" + physiqueTypeName;
        final String docUrl = ApiUrls.getUrl("/System/News/NewsShow.aspx")
                + "?title=体质_找医生";
        RequestParams params = new RequestParams();
        params.add("title", "体质_" + physiqueTypeName);
        showLoading(getString(R.string.loading_txt));
        // The same page is first requested with the title as an encoded parameter. The reply only
        // decides which of the two prepared URLs is opened.
        RequestUtils.get(this, ApiUrls.getUrl("/System/News/NewsShow.aspx"), params,
                new BaseAsyncHttpHandler() {
                    @Override
                    public void onExtSuccess(int code, String content) {
                        dismissLoading();
                        try {
                            Object state =
                                    JsonUtil.getValue(content, "state");
                            // Only an Integer state equal to -1 picks the fallback page. A missing
                            // or non-integer state, any other value, or a JSONException all fall
                            // through to the type report.
                            if (state != null && state instanceof Integer) {
                                int s = (Integer) state;
                                if (s == -1) {
                                    Intent i = new Intent(BabyHealthQuestionActivity.this,
                                            ShowWebActivity.class);
                                    i.putExtra("URL", docUrl);
                                    i.putExtra("TITLE", "体质报告");
                                    startActivity(i);
                                    // Both paths call finish, so pressing back from the report
                                    // does not return to the questionnaire.
                                    finish();
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent i = new Intent(BabyHealthQuestionActivity.this, ShowWebActivity.class);
                        i.putExtra("URL", url);
                        i.putExtra("TITLE", "体质报告");
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onExtFailure(int code, String content, Throwable error) {
                        dismissLoading();
                        showToast(content);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The checked id is read before the switch because, by the time onClick runs, a tapped
        // option is already checked in the group.
        int checkedId = answerGroup.getCheckedRadioButtonId();
        switch (v.getId()) {
            case R.id.rb_a:
                // Answering the second-to-last question swaps Next for submit, since this advance
                // lands on the last question. With 10 questions, answering index 8 moves to index
                // 9 and shows submit.
                if (currentIndex == questions.size() - 2) {
                    nextTextView.setVisibility(View.GONE);
                    submitImage.setVisibility(View.VISIBLE);
                }
                answers.set(currentIndex, "1");
                goToNext();
                break;
            case R.id.rb_b:
                if (currentIndex == questions.size() - 2) {
                    nextTextView.setVisibility(View.GONE);
                    submitImage.setVisibility(View.VISIBLE);
                }
                answers.set(currentIndex, "2");
                goToNext();
                break;
            case R.id.rb_c:
                if (currentIndex == questions.size() - 2) {
                    nextTextView.setVisibility(View.GONE);
                    submitImage.setVisibility(View.VISIBLE);
                }
                answers.set(currentIndex, "3");
                goToNext();
                break;
            case R.id.rb_d:
                if (currentIndex == questions.size() - 2) {
                    nextTextView.setVisibility(View.GONE);
                    submitImage.setVisibility(View.VISIBLE);
                }
                answers.set(currentIndex, "4");
                goToNext();
                break;
            case R.id.rb_e:
                if (currentIndex == questions.size() - 2) {
                    nextTextView.setVisibility(View.GONE);
                    submitImage.setVisibility(View.VISIBLE);
                }
                answers.set(currentIndex, "5");
                goToNext();
                break;
            case R.id.tv_pre:
                // Previous is refused on the first question, so currentIndex never goes negative.
                if (currentIndex == 0) {
                    showToast("已经是第一题");
                    return;
                }
                goToPrevious();
                break;
            case R.id.tv_next:
                if (currentIndex == questions.size() - 2) {
                    nextTextView.setVisibility(View.GONE);
                    submitImage.setVisibility(View.VISIBLE);
                }
                // Unlike an option tap, Next stores whichever option is currently checked. With
                // nothing checked it shows a toast and stores nothing.
                if (checkedId == optionARadio.getId()) {
                    answers.set(currentIndex, "1");
                } else if (checkedId == optionBRadio.getId()) {
                    answers.set(currentIndex, "2");
                } else if (checkedId == optionCRadio.getId()) {
                    answers.set(currentIndex, "3");
                } else if (checkedId == optionDRadio.getId()) {
                    answers.set(currentIndex, "4");
                } else if (checkedId == optionERadio.getId()) {
                    answers.set(currentIndex, "5");
                } else {
                    showToast("请选择答案后再进行下一题");
                    return;
                }
                goToNext();
                break;
            case R.id.iv_submit:
                // Submit takes the last question's answer from the checked option, so that the
                // final code is stored before the post.
                if (checkedId == optionARadio.getId()) {
                    answers.set(currentIndex, "1");
                } else if (checkedId == optionBRadio.getId()) {
                    answers.set(currentIndex, "2");
                } else if (checkedId == optionCRadio.getId()) {
                    answers.set(currentIndex, "3");
                } else if (checkedId == optionDRadio.getId()) {
                    answers.set(currentIndex, "4");
                } else if (checkedId == optionERadio.getId()) {
                    answers.set(currentIndex, "5");
                } else {
                    showToast("请选择答案后再提交");
                    return;
                }
                submitAnswers();
                break;
            default:
                break;
        }
    }
}

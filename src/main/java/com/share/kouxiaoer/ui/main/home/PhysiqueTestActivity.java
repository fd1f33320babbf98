/*
 * Shows the constitution test home screen: a banner with one page per tested child and, under it,
 * a score list for the selected page. initData sends users who are not logged in to LoginActivity
 * and closes; otherwise it builds the banner and the score list and asks the presenter to load
 * results. showConstitutionResults stores those results in testResults, or one placeholder when
 * the list is empty, and feeds them to the banner. updateForPosition redraws the list, tips text
 * and buttons for one entry. The start button passes every loaded patient plus selectedPosition to
 * ChildPhysiqueTableActivity, and a successful return from it closes this screen.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.ConstitutionPresenter;
import app.home.presenter.ConstitutionView;
import app.home.presenter.PhysiqueBannerAdapter;
import app.home.presenter.PhysiqueBannerClickListener;
import app.home.presenter.PhysiqueBannerPageListener;
import app.util.ActivityNavigator;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.view.WidthHeightRelativeLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ConstitutionTypeAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestPatient;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestPatientRecord;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionType;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.share.kouxiaoer.ui.main.home.physique_test.PhysiqueTestRecordActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：体质测评首页
 */
public class PhysiqueTestActivity extends BaseActivity<ConstitutionPresenter> implements ConstitutionView {

    @BindView(R.id.btn_to_test)
    public Button btn_to_test;
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.xbanner)
    public XBanner xbanner;
    @BindView(R.id.tv_report_detail)
    public TextView tv_report_detail;
    @BindView(R.id.tv_no_test_constitution)
    public TextView tv_no_test_constitution;
    @BindView(R.id.lv_constitution_type_score)
    public NotScrollListView lv_constitution_type_score;
    @BindView(R.id.iv_consult_doctor)
    public ImageView iv_consult_doctor;

    /**
     * Backing list given to typeAdapter in initScoreList; updateForPosition clears and refills
     * this same instance, so replacing it would leave the adapter showing the old list.
     */
    public List<ConstitutionType> constitutionTypes;
    public ConstitutionTypeAdapter typeAdapter;
    /**
     * One entry per banner page; positions passed to updateForPosition index into it. It starts
     * empty and is only cleared and refilled, never reassigned.
     */
    public List<ConstitutionTestResult> testResults = new ArrayList<>();
    /**
     * Reused list of patients sent to the test table screen; it is rebuilt from testResults on
     * every start click.
     */
    public ArrayList<ConstitutionTestPatient> patients;
    /**
     * Index into testResults of the page currently shown; it stays -1 until updateForPosition
     * first runs.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return 2131492965;
    }

    @Override
    public void initData() {
        // Without a login the screen opens LoginActivity with isToMain false and closes itself;
        // the early return keeps the presenter from being asked for data.
        if (!getApp().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isToMain", false);
            ActivityNavigator.startActivity(this, LoginActivity.class, bundle);
            this.finishActivity();
            return;
        }
        getTitleBar().setBackgroundResource(2131099871);
        setTitleBarLine(false);
        getTitleBar().setTitle(2131755887);
        getTitleBar().setRightText("查看历史");
        getTitleBar().setRightTextVisibility(true);
        statusBarColor(2131099730, true);
        initBanner();
        initScoreList();
        // The list is made unfocusable and the scroll view is moved to the origin so the page
        // opens at its top.
        lv_constitution_type_score.setFocusable(false);
        scrollView_root.scrollTo(0, 0);
        // Loading starts after initScoreList, so typeAdapter and constitutionTypes already exist
        // when a result is displayed.
        this.getPresenter().loadConstitutionResult(this);
    }

    @Override
    public void initEvent() {
    }

    /**
     * Static entry that lets code holding the activity switch the displayed entry.
     */
    public static void showPosition(PhysiqueTestActivity activity, int position) {
        activity.updateForPosition(position);
    }

    /**
     * Click handling and image loading go to helper objects that receive this activity; the page
     * data itself arrives later in showConstitutionResults.
     */
    public void initBanner() {
        xbanner.setOnItemClickListener(new PhysiqueBannerClickListener(this));
        xbanner.loadImage(new PhysiqueBannerAdapter(this));
    }

    /**
     * Must run before updateForPosition, which clears this list and notifies this adapter.
     */
    public final void initScoreList() {
        constitutionTypes = new ArrayList<>();
        typeAdapter = new ConstitutionTypeAdapter(this, constitutionTypes);
        lv_constitution_type_score.setAdapter(typeAdapter);
    }

    @Override
    public Class<ConstitutionPresenter> initPresenter() {
        return ConstitutionPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the one onClick uses for ChildPhysiqueTableActivity, and a RESULT_OK
        // from it finishes this screen too. Code 1 with RESULT_OK reloads the results instead;
        // other codes and results are ignored.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                this.finishActivity();
            }
        }else if(requestCode ==1 && resultCode == RESULT_OK) {
            this.getPresenter().loadConstitutionResult(this);
        }
    }

    @OnClick({R.id.btn_to_test})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.btn_to_test:
                // 开始测评
                if (patients == null) {
                    // patients is rebuilt on each click, so it holds exactly one patient per entry
                    // of testResults, in the same order. With the empty-result placeholder, that
                    // is the placeholder's patient.
                    patients = new ArrayList<>();
                } else {
                    patients.clear();
                }
                if (testResults != null && testResults.size() > 0) {
                    for (int i = 0; i < testResults.size(); i++) {
                        patients.add(testResults.get(i).getPatient());
                    }
                }
                Bundle bundle = new Bundle();
                // Index i of the data list matches entry i of testResults, so the position and the
                // list stay consistent.
                bundle.putInt("position", this.selectedPosition);
                bundle.putParcelableArrayList("data", patients);
                // Request code 5 ties this launch to the finishing branch in onActivityResult.
                ActivityNavigator.startActivityForResult(this, ChildPhysiqueTableActivity.class, 5, bundle);
                break;
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        // The right-hand title text set in initData (view history) opens the record screen.
        super.onRightTxtClick(view);
        // 查看历史
        ActivityNavigator.startActivity(this, PhysiqueTestRecordActivity.class);
    }

    @Override
    public void onRequestError(String title, String msg) {
        // Only the message is shown; the title argument is not used.
        showErrorMsg(msg);
    }

    @Override
    public void showConstitutionResults(List<ConstitutionTestResult> constitutionResults) {
        // A null list leaves testResults, the banner and the score list unchanged, but the scroll
        // view below is still made visible.
        if (constitutionResults != null) {
            this.testResults.clear();
            if (constitutionResults != null && constitutionResults.size() > 0) {
                this.testResults.addAll(constitutionResults);
                // Clip-children mode is switched on only for real results, not for the placeholder
                // page.
                xbanner.setIsClipChildrenMode(true);
            } else {
                // 默认数据
                ConstitutionTestResult testResult = new ConstitutionTestResult();
                testResult.setLocalUntested(true);
                ConstitutionTestPatient patient = new ConstitutionTestPatient();
                patient.setStatus(false);
                testResult.setPatient(patient);

                this.testResults.add(testResult);
                showErrorMsg("请先绑定就诊卡！体质测评适合1-12岁儿童。");
            }

            // testResults is passed as the banner data, and the positions used elsewhere index
            // into it.
            xbanner.setBannerData(2131493154, this.testResults);
            if (this.testResults != null && this.testResults.size() > 0) {
                // The off-screen limit equals the entry count; for example, 3 results keep 3 pages
                // alive. updateForPosition(0) then shows the first entry without waiting for a
                // page change.
                this.xbanner.getViewPager().setOffscreenPageLimit(this.testResults.size());
                updateForPosition(0);
            }

            // A new page listener built with this activity is attached on every non-null load.
            xbanner.setOnPageChangeListener(new PhysiqueBannerPageListener(this));
        }
        scrollView_root.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the lower half for testResults[position]: score list, tips text, start button label
     * and visibility, and the consult image. It clears constitutionTypes first and notifies
     * typeAdapter last, so one call never leaves entries from two results mixed. position must be
     * a valid index into testResults.
     */
    public final void updateForPosition(int position) {
        this.selectedPosition = position;
        // Default tips used when the entry has no patient; then the list stays empty and the
        // button and view states from the previous entry are kept.
        String tips = getString(2131755512);
        constitutionTypes.clear();

        if (testResults.get(position).getPatient() != null) {
            btn_to_test.setVisibility(View.GONE);
            tv_report_detail.setVisibility(View.VISIBLE);
            lv_constitution_type_score.setVisibility(View.VISIBLE);
            iv_consult_doctor.setVisibility(View.GONE);

            // With a patient, tips start as the name plus "not yet tested", with 您 as the fallback
            // through trimOrDefault, and they are replaced below when scores exist.
            tips = TextFormatUtils.trimOrDefault(testResults.get(position).getPatient().getPatientName(), "您") + "还没有测评";
            boolean hasDate = false;
            // A record supplies the adapter's max score and its selected index (the record's
            // getMin value); max 30 and min 2 pass straight through as 30 and 2. Only a non-empty
            // list counts as data: a record with a null or empty list still falls into the default
            // block, which overwrites max and index with 25 and 0.
            ConstitutionTestPatientRecord record = testResults.get(position).getRecord();
            if (record != null) {
                this.typeAdapter.setMaxScore(testResults.get(position).getRecord().getMax());
                this.typeAdapter.setSelectedIndex(testResults.get(position).getRecord().getMin());
                if (testResults.get(position).getRecord().getList() != null && testResults.get(position).getRecord().getList().size() > 0) {
                    hasDate = true;
                    this.constitutionTypes.addAll(testResults.get(position).getRecord().getList());
                    // The formatted tips use the patient name with an empty fallback, and the
                    // button switches to "test again".
                    tips = String.format(getString(2131755515), TextFormatUtils.trimOrDefault(testResults.get(position).getPatient().getPatientName(), ""));
                    this.btn_to_test.setText("再次测评");
                }
            }

            // Without scores the list shows sixteen placeholder types, type1 to type16, each with
            // score 0, against a max of 25 and index 0, and the button reads "start test".
            if (!hasDate) {
                // 默认数据
                this.typeAdapter.setMaxScore(25);
                this.typeAdapter.setSelectedIndex(0);
                ConstitutionType type1 = new ConstitutionType();
                type1.setName("平和质");
                type1.setPhysiqueType("type1");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("积热质");
                type1.setPhysiqueType("type2");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("阴虚质");
                type1.setPhysiqueType("type3");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("气郁质");
                type1.setPhysiqueType("type4");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("痰湿质");
                type1.setPhysiqueType("type5");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("湿热质");
                type1.setPhysiqueType("type6");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("特禀质");
                type1.setPhysiqueType("type7");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("脾气不足质");
                type1.setPhysiqueType("type8");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("肺气不足质");
                type1.setPhysiqueType("type9");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("肾气不足质");
                type1.setPhysiqueType("type10");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("脾虚肝旺质");
                type1.setPhysiqueType("type11");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("气虚痰湿质");
                type1.setPhysiqueType("type12");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("气阴两虚质");
                type1.setPhysiqueType("type13");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("肺肾不足质");
                type1.setPhysiqueType("type14");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("肺脾不足质");
                type1.setPhysiqueType("type15");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                type1 = new ConstitutionType();
                type1.setName("脾肾不足质");
                type1.setPhysiqueType("type16");
                type1.setScore(0);
                this.constitutionTypes.add(type1);
                this.btn_to_test.setText("开始测评");
            }

            // Button visibility follows the patient's status alone and overrides the GONE set
            // above; the placeholder patient has status false, so its button stays hidden.
            if (testResults.get(position).getPatient().isStatus()) {
                btn_to_test.setVisibility(View.VISIBLE);
            } else {
                btn_to_test.setVisibility(View.GONE);
            }

            // 混合体质
            if (testResults.get(position).getPatient().isMix()) {
                // 隐藏得分条
                lv_constitution_type_score.setVisibility(View.GONE);
                iv_consult_doctor.setVisibility(View.VISIBLE);
            }
        }
        // Notifying after all edits lets the adapter pick up the cleared and refilled
        // constitutionTypes in one pass.
        this.typeAdapter.notifyDataSetChanged();
        this.tv_no_test_constitution.setText(tips);
    }

    /**
     * Holder for five views of one banner page; PhysiqueTestActivity$ViewHolder_ViewBinding fills
     * and clears its fields.
     */
    public class ViewHolder {
        @BindView(R.id.rlayout_content)
        public WidthHeightRelativeLayout rlayout_content;
        @BindView(R.id.tv_constitution_type_name)
        public TextView tv_constitution_type_name;
        @BindView(R.id.tv_patient_height)
        public TextView tv_patient_height;
        @BindView(R.id.tv_patient_weight)
        public TextView tv_patient_weight;
        @BindView(R.id.tv_test_time)
        public TextView tv_test_time;
    }
}

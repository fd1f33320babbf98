/*
 * Shows constitution test results as a banner with one page per result, plus a score list for the
 * selected result. Results come from the intent's "data" list, as passed by the questionnaire
 * screen. If that list is absent, they are requested by recordId through the presenter, which
 * reports back through onResultsLoaded or showError. onResultsLoaded copies the results, fills the
 * banner, selects the first result and then attaches the page-change listener. showConstitutionAt
 * refills constitutionTypes, the list the score adapter displays, for one result.
 */
package com.share.kouxiaoer.ui.main.home.physique_test;

import app.physique.LoginPresenter;
import app.physique.PhysiqueResultBannerClickListener;
import app.physique.PhysiqueResultBannerLoader;
import app.physique.PhysiqueResultPageChangeListener;
import app.physique.PhysiqueResultView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.view.WidthHeightRelativeLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ConstitutionTypeAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestPatientRecord;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionType;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class PhysiqueResultActivity extends BaseActivity<LoginPresenter> implements PhysiqueResultView {
    @BindView(R.id.xbanner)
    public XBanner xbanner;
    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;                   //体质测试结果分数布局
    @BindView(R.id.lv_constitution_type_score)
    public NotScrollListView lv_constitution_type_score;   //显示体质测试结果得分
    @BindView(R.id.tv_report_detail)
    public TextView tv_report_detail;                           //查看报告
    @BindView(R.id.tv_no_test_constitution)
    public TextView tv_no_test_constitution;
    @BindView(R.id.iv_consult_doctor)
    public ImageView iv_consult_doctor;      //混合体质时显示

    /**
     * Built over constitutionTypes, so showConstitutionAt clears and refills that list and then
     * notifies the adapter.
     */
    public ConstitutionTypeAdapter typeAdapter;
    public List<ConstitutionType> constitutionTypes;


    /**
     * The activity's own copy of the results, used as banner data and indexed by
     * showConstitutionAt; created up front so it is never null.
     */
    public List<ConstitutionTestResult> results = new ArrayList<>();

    /**
     * -1 until the first showConstitutionAt call.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_physique_result;
    }

    @Override
    public Class<LoginPresenter> initPresenter() {
        return LoginPresenter.class;
    }

    public void initBanner() {
        xbanner.setOnItemClickListener(new PhysiqueResultBannerClickListener(this));
        xbanner.loadImage(new PhysiqueResultBannerLoader(this));
    }

    /**
     * Must run before onResultsLoaded, because showConstitutionAt clears constitutionTypes and
     * configures typeAdapter; initData calls it first.
     */
    public final void initAdapter() {
        constitutionTypes = new ArrayList<>();
        typeAdapter = new ConstitutionTypeAdapter(this, constitutionTypes);
        lv_constitution_type_score.setAdapter(typeAdapter);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        getTitleBar().setBackgroundResource(R.color.header_bg);
        getTitleBar().setTitle(R.string.test_result);
        setTitleBarLine(false);
        statusBarColor(R.color.colorPrimary, true);
        initBanner();
        initAdapter();
        // Keeps the embedded list from taking focus, and scrollTo(0, 0) places the page at its
        // top.
        lv_constitution_type_score.setFocusable(false);
        scrollView_root.scrollTo(0, 0);
        // A non-empty intent list wins and no request is made. recordId is used only otherwise.
        // With neither, nothing loads and scrollView_root keeps whatever visibility the layout
        // gives it.
        testResults = getIntent().getParcelableArrayListExtra("data");
        recordId = getIntent().getStringExtra("recordId");
        if (testResults != null && testResults.size() > 0) {
            onResultsLoaded(testResults);
        } else if (!TextFormatUtils.isEmpty(recordId)) {
            getPresenter().loadTestResults(this, recordId);
        }
    }

    public ArrayList<ConstitutionTestResult> testResults;
    public String recordId;

    @Override
    public void showError(String title, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void onResultsLoaded(List<ConstitutionTestResult> results) {
        if (results != null) {
            this.results.clear();
            if (results != null && results.size() > 0) {
                this.results.addAll(results);
                xbanner.setIsClipChildrenMode(true);
                // For a non-empty list, showConstitutionAt(0) runs just below and replaces this
                // text.
                tv_no_test_constitution.setText(String.format(getString(R.string.not_test_tip4), "张三"));
            }
            xbanner.setBannerData(R.layout.item_physique_result_banner, this.results);
            if (this.results != null && this.results.size() > 0) {
                // The page limit equals the result count, so with 3 results all pages stay created
                // while paging.
                xbanner.getViewPager().setOffscreenPageLimit(this.results.size());
                showConstitutionAt(0);
            }
            xbanner.setOnPageChangeListener(new PhysiqueResultPageChangeListener(this));
        }
        scrollView_root.setVisibility(View.VISIBLE);
    }

    /**
     * If the selected result has no patient, the list is emptied, the not_test_tip3 text is shown,
     * and the visibility of the report, list and consult views is left as it was. Otherwise,
     * record data fills the list when it has entries; if not, placeholder types are used. A mixed
     * result then hides the list in favour of the consult image.
     */
    public final void showConstitutionAt(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        String tn = getString(R.string.not_test_tip3);
        constitutionTypes.clear();
        if (results.get(this.selectedIndex).getPatient() != null) {
            tv_report_detail.setVisibility(View.VISIBLE);
            lv_constitution_type_score.setVisibility(View.VISIBLE);
            iv_consult_doctor.setVisibility(View.GONE);
            tn = TextFormatUtils.trimOrDefault(results.get(this.selectedIndex).getPatient().getPatientName(), "")
                    + "还没有测评";
            // This text is overwritten by the final setText(tn) at the end of the method.
            tv_no_test_constitution.setText(results.get(this.selectedIndex).getPatient().getPatientName() + "还没有测评");
            boolean hasData = false;
            ConstitutionTestPatientRecord record = results.get(selectedIndex).getRecord();
            if (record != null) {
                typeAdapter.setMaxScore(results.get(selectedIndex).getRecord().getMax());
                // The record's max and min set the adapter's score ceiling and selected index; a
                // record whose list is empty has both replaced in the placeholder branch.
                typeAdapter.setSelectedIndex(results.get(selectedIndex).getRecord().getMin());
                if (results.get(selectedIndex).getRecord().getList() != null &&
                        results.get(selectedIndex).getRecord().getList().size() > 0) {//测试结果不为空
                    constitutionTypes.addAll(results.get(selectedIndex).getRecord().getList());
                    hasData = true;
                    tn = String.format(getString(R.string.not_test_tip4), TextFormatUtils.trimOrDefault(results.get(this.selectedIndex).getPatient().getPatientName(), ""));
                }
            }
            // Reached when there is no record or its list is empty. It shows 16 fixed types, type1
            // to type16 in order, each scored 0 against a max of 25, with the first selected.
            if (!hasData) {
                typeAdapter.setMaxScore(25);
                typeAdapter.setSelectedIndex(0);
                ConstitutionType type1 = new ConstitutionType();
                type1.setName("平和质");
                type1.setPhysiqueType("type1");
                type1.setScore(0);
                constitutionTypes.add(type1);

                ConstitutionType type2 = new ConstitutionType();
                type2.setName("积热质");
                type2.setPhysiqueType("type2");
                type2.setScore(0);
                constitutionTypes.add(type2);

                ConstitutionType type3 = new ConstitutionType();
                type3.setName("阴虚质");
                type3.setPhysiqueType("type3");
                type3.setScore(0);
                constitutionTypes.add(type3);

                ConstitutionType type4 = new ConstitutionType();
                type4.setName("气郁质");
                type4.setPhysiqueType("type4");
                type4.setScore(0);
                constitutionTypes.add(type4);

                ConstitutionType type5 = new ConstitutionType();
                type5.setName("痰湿质");
                type5.setPhysiqueType("type5");
                type5.setScore(0);
                constitutionTypes.add(type5);

                ConstitutionType type6 = new ConstitutionType();
                type6.setName("湿热质");
                type6.setPhysiqueType("type6");
                type6.setScore(0);
                constitutionTypes.add(type6);

                ConstitutionType type7 = new ConstitutionType();
                type7.setName("特禀质");
                type7.setPhysiqueType("type7");
                type7.setScore(0);
                constitutionTypes.add(type7);

                ConstitutionType type8 = new ConstitutionType();
                type8.setName("脾气不足质");
                type8.setPhysiqueType("type8");
                type8.setScore(0);
                constitutionTypes.add(type8);

                ConstitutionType type9 = new ConstitutionType();
                type9.setName("肺气不足质");
                type9.setPhysiqueType("type9");
                type9.setScore(0);
                constitutionTypes.add(type9);

                ConstitutionType type10 = new ConstitutionType();
                type10.setName("肾气不足质");
                type10.setPhysiqueType("type10");
                type10.setScore(0);
                constitutionTypes.add(type10);

                ConstitutionType type11 = new ConstitutionType();
                type11.setName("脾虚肝旺质");
                type11.setPhysiqueType("type11");
                type11.setScore(0);
                constitutionTypes.add(type11);

                ConstitutionType type12 = new ConstitutionType();
                type12.setName("气虚痰湿质");
                type12.setPhysiqueType("type12");
                type12.setScore(0);
                constitutionTypes.add(type12);

                ConstitutionType type13 = new ConstitutionType();
                type13.setName("气阴两虚质");
                type13.setPhysiqueType("type13");
                type13.setScore(0);
                constitutionTypes.add(type13);

                ConstitutionType type14 = new ConstitutionType();
                type14.setName("肺肾不足质");
                type14.setPhysiqueType("type14");
                type14.setScore(0);
                constitutionTypes.add(type14);

                ConstitutionType type15 = new ConstitutionType();
                type15.setName("肺脾不足质");
                type15.setPhysiqueType("type15");
                type15.setScore(0);
                constitutionTypes.add(type15);

                ConstitutionType type16 = new ConstitutionType();
                type16.setName("脾肾不足质");
                type16.setPhysiqueType("type16");
                type16.setScore(0);
                constitutionTypes.add(type16);

            }
            // getPatient is non-null here, and the mixed check applies to both real and
            // placeholder data.
            if (results.get(this.selectedIndex).getPatient().isMix()) {
                lv_constitution_type_score.setVisibility(View.GONE);
                iv_consult_doctor.setVisibility(View.VISIBLE);
            }
        }
        typeAdapter.notifyDataSetChanged();
        // tn is the last text set, so it replaces any text assigned earlier in this method or in
        // onResultsLoaded.
        tv_no_test_constitution.setText(tn);
    }

    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
    }


    /**
     * Its fields are filled by PhysiqueResultActivity$ViewHolder_ViewBinding; being a non-static
     * inner class, each instance belongs to an activity instance.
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

/*
 * Shows the evaluations of one doctor, loaded page by page, 10 rows at a time, into a pull-to-load
 * list. The doctor id, name and patient number come from the intent. pageIndex, loading and
 * isLastPage are shared between loadEvaluations and onLoadMore. onLoadMore advances the page only
 * when no request is running and the last response was full, and a failed request moves the page
 * back. The submit button opens ActMedicalRecord for logged-in users.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.EvaluateAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.EvaluateBean;
import com.share.kouxiaoer.model.EvaluateEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.uitool.base.Log;
import com.share.uitool.view.ShareListView;

import java.util.ArrayList;

/**
 * 医生评价列表，展示所有评价
 */
public class EvaluateListActivity extends ShareBaseActivity implements
        View.OnClickListener, ShareListView.ShareListViewListener {
    private ShareListView evaluateListView; // 评价列表
    private EvaluateAdapter evaluateAdapter; // 评价的适配器
    private TextView noEvaluateHint; // 没有评价的文案提示
    /**
     * Field copy of the page being requested; onLoadMore advances it and a failed request moves it
     * back by one.
     */
    private int pageIndex = 1; // 请求评价的当前页
    private String doctorId; // 医生id
    /**
     * True from the start of a request until either callback runs; onLoadMore ends the pull
     * without requesting while it is set.
     */
    private boolean loading = false; // 标识正在数据正在加载

    private String doctorName; // 医生姓名

    private TextView titleText; // 标题文字

    private ImageView backImage; // 标题栏左边的返回图标

    /**
     * Set after each successful response that held fewer than 10 rows, the page size sent. For
     * example, 7 rows makes it true, and the next pull shows the no-more toast instead of
     * requesting.
     */
    private boolean isLastPage = false; // true 表示是最后一页数据了，否则不是

    private Gson gson; // gson的序列化和反序列化的封装对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evulates_list);
        initArgs();
        initTitleBar();
        initListView();
        // Without a login nothing is requested; only the toast appears and the list stays empty.
        if (getShareApplication().isLogin(this)) {
            loadEvaluations(pageIndex);
        } else {
            this.showToast("亲，请先登录");
        }
    }

    /**
     *
     * 初始化参数
     */
    private void initArgs() {
        // 获取前一个页面传流过来的医生id
        doctorId = getIntent().getStringExtra("doctorId");
        doctorName = getIntent().getStringExtra("doctorName");

        gson = new Gson();
    }

    /**
     *
     * 为列表设置各种监听器以及初始化数据
     */
    private void initListView() {
        noEvaluateHint = (TextView) findViewById(R.id.no_evaluate_hint);
        evaluateListView = (ShareListView) findViewById(R.id.listview_evaluates);
        evaluateListView.setPullLoadEnable(true);
        // Because refresh is off, onRefresh is left empty.
        evaluateListView.setPullRefreshEnable(false);// 评价不支持下拉刷新
        evaluateListView.setShareListViewListener(this);
        evaluateListView.setFooterDividersEnabled(false);
        evaluateListView.setShareListViewListener(this);

        evaluateAdapter = new EvaluateAdapter(this);
        evaluateListView.setAdapter(evaluateAdapter);

        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    /**
     *
     * 设置标题以及左边的图标属性
     */
    private void initTitleBar() {
        backImage = (ImageView) findViewById(R.id.title_left_img);
        backImage.setImageResource(R.drawable.back);
        backImage.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText(doctorName);
        backImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 
     * 请求评价列表的数据接口
     * 
     */
    public void loadEvaluations(int pageIndex) {
        // Tests the field, not the parameter. Callers pass the field, so they match. Only the
        // first page clears rows already shown.
        if (this.pageIndex == 1) {
            evaluateAdapter.clear();
        }
        loading = true;

        showLoading(getString(R.string.loading_txt));

        RequestParams params = new RequestParams();
        params.put("docno", doctorId);
        params.put("pageIndex", pageIndex);
        params.put("pagesize", 10);
        // The patient number is forwarded from the intent as is; the submit button passes the same
        // extra on to ActMedicalRecord.
        params.put("patientno", getIntent().getStringExtra("patientno"));

        Log.i("评价列表：" + ApiUrls.getUrl("/Service/GetEvaluationList.ashx") + "?"
                + params.toString());

        RequestUtils.get(EvaluateListActivity.this,
                ApiUrls.getUrl("/Service/GetEvaluationList.ashx"),
                params, new BaseAsyncHttpHandler() {

                    @Override
                    public void onExtSuccess(int statusCode, String content) {

                        EvaluateListActivity.this.dismissLoading();
                        loading = false;
                        EvaluateEntity evaluateEntity = gson.fromJson(
                                content, EvaluateEntity.class);
                        if (evaluateEntity != null) {
                            ArrayList<EvaluateBean> evaluatesByRequest = evaluateEntity
                                    .getRows();
                            evaluateAdapter.addEvaluates(evaluatesByRequest);
                            // Inside the callbacks pageIndex is the method parameter. An empty
                            // first page shows the hint and turns pull-load off; any other result
                            // hides the hint and turns it back on.
                            if (pageIndex == 1
                                    && evaluatesByRequest.size() == 0) {
                                noEvaluateHint
                                        .setVisibility(View.VISIBLE);
                                evaluateListView.setPullLoadEnable(false);
                            } else {
                                noEvaluateHint.setVisibility(View.GONE);
                                evaluateListView.setPullLoadEnable(true);
                            }

                            // 判断当前页是否是最后一页数据
                            isLastPage = evaluatesByRequest.size() < 10;
                        }
                    }

                    @Override
                    public void onExtFailure(int statusCode, String content,
                            Throwable error) {
                        EvaluateListActivity.this.dismissLoading();
                        loading = false;
                        // Moves the field back to the page before the failed one, so the next pull
                        // asks for the same page again: if onLoadMore had moved it to 3, it
                        // returns to 2.
                        if (pageIndex > 1) {
                            EvaluateListActivity.this.pageIndex = pageIndex - 1;
                        }
                    }
                });

    }

    /**
     * Left empty since pull-to-refresh is disabled in initListView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img: // 返回
                onBackPressed();
                break;
            case R.id.btn_submit:

                // 判断是否登录
                if (!getShareApplication().isLogin(this)) {
                    ShareApplication.showLoginDialog(this);
                } else {
                    Intent start = new Intent(EvaluateListActivity.this, ActMedicalRecord.class);
                    start.putExtra("patientno", getIntent().getStringExtra("patientno"));
                    startActivity(start);
                }

            // The btn_submit case falls through to here, which only breaks.
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // While a request is in flight the pull is ended with stopLoadMore rather than starting a
        // second request.
        if (!loading) {
            if (isLastPage) {
                showToast("没有更多数据了");
                evaluateListView.setPullLoadEnable(false);
            } else {
                // The field is advanced before loading, because the failure callback restores it
                // from the page number passed here.
                pageIndex += 1;
                loadEvaluations(pageIndex);
                evaluateListView.setPullLoadEnable(true);
            }
        } else {
            evaluateListView.stopLoadMore();
        }
    }
}

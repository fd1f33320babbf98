/*
 * Lists the medical visit records for the patient number received in the "patientno" extra. The
 * records are loaded page by page, 10 rows a page, from a server endpoint into a pull-to-refresh
 * list. onResume always reloads page 1. A pull-to-refresh sets pageNo to 0 and reuses onLoadMore,
 * which waits 500 ms, increments pageNo and requests that page. The response callback replaces the
 * list for page 1 and appends for later pages, then counts totalPages from the result total to
 * switch load-more on or off. Tapping a row opens a detail screen with that record.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.MedicalRecordAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.MedicalRecordBean;
import com.share.kouxiaoer.model.MedicalRecordEntity;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 就诊记录
 *
 */
public class ActMedicalRecord extends ShareBaseActivity implements
        AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
    private Context context;

    private ImageView backButton;
    private TextView titleView;


    private ShareListView listView;
    private Handler handler;

    /**
     * Used only as the key removed from CacheManager on refresh. It is never assigned here, so it
     * keeps its default of 0.
     */
    private int lastSelectedIndex;
    private boolean refreshing;
    protected MedicalRecordAdapter adapter;
    protected ArrayList<MedicalRecordBean> records;
    // 用来显示刷新时间
    private String lastRefreshTime = "";
    // 页号
    protected int pageNo = 1;
    // 总页数
    private int totalPages = 0;
    /**
     * Fixed company id sent as "companyid" with every record request.
     */
    private static final String companyid = "39";
    private String patientNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_recommandlist);
        context = this;
        patientNo = getIntent().getStringExtra("patientno");

        handler = new Handler();
        initListView();
        initTitleBar();
    }

    private void initTitleBar() {
        backButton = (ImageView) findViewById(R.id.title_left_img);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("就诊记录");
        backButton.setImageResource(R.drawable.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initListView() {
        listView = (ShareListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the page counter so that a later load-more continues from page 2 after this
        // page-1 reload.
        pageNo = 1;
        loadRecords(1);
    }

    /**
     * 加载就诊记录
     * @param page 页号
     */
    private void loadRecords(final int page) {
        showProgress(getString(R.string.loading_txt));
        HttpClient2 httpClient = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("companyid", companyid);
        params.put("patientno", patientNo);//柜台卡号
        // The requested page comes from the argument, not from pageNo. The two can differ by the
        // time the response arrives.
        params.put("pageindex", page);
        // Keep this in step with the 10 rows a page that totalPages is counted by.
        params.put("pagesize", 10);

        Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/SeeDoctorList.aspx?" + params.toString()));
        httpClient.request(ApiUrls.getUrl("/Service/KouXiaoEr/SeeDoctorList.aspx"), params,
                new HttpCallback2() {

                    @Override
                    public void onHttpSuccess(Object t) {
                        dismissProgress();
                        MedicalRecordEntity result = (MedicalRecordEntity) t;
                        if (result != null) {
                            // getResults is taken as the total record count, because totalPages
                            // below is derived from it.
                            int item = result.getResults();
                            if (item > 0) {
                                // Page 1 replaces the list and builds a new adapter. Later pages
                                // append to the existing list; a missing adapter is built for it.
                                if (page == 1) {
                                    // Page 1 replaces the list reference with the returned rows.
                                    // If the rows are null, records becomes null and no adapter is
                                    // built here.
                                    records = result.getRows();
                                    if (records != null) {
                                        Log.e("docotorList============"
                                                + records.toString());
                                        adapter = new MedicalRecordAdapter(
                                                context, records);
                                        listView.setAdapter(adapter);
                                    }
                                }else {
                                    // Later pages are appended only when both lists exist. A later
                                    // page's rows are dropped when records is null.
                                    if (result.getRows() != null && records != null) {
                                        records.addAll(result.getRows());
                                    }
                                }

                                // Shows the no-data toast when a list exists but holds no rows.
                                if(records!=null && records.size() == 0){
                                    showToast(context,
                                            getString(R.string.no_data));
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else if (records != null) {
                                    adapter = new MedicalRecordAdapter(
                                            context, records);
                                    listView.setAdapter(adapter);
                                }
                            } else {
                                showToast(context,
                                        getString(R.string.no_data));
                            }

                            // 总页数
                            if (item % 10 == 0) {
                                totalPages = item / 10;
                            } else {
                                totalPages = item / 10 + 1;
                            }

                            // Compares pageNo, not the page just loaded. For example, with pageNo
                            // 3 and totalPages 3, pull-load is turned off.
                            if (pageNo >= totalPages) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                        }
                    }

                    @Override
                    public void onHttpStarted() {
                    }

                    @Override
                    public void onHttpFailure(Exception e) {
                        dismissProgress();
                        // If the failed page is still the current pageNo, pageNo steps back one so
                        // the next pull-load asks for the same page again. For example, if page 2
                        // fails, pageNo becomes 1 and the next load-more requests page 2.
                        if (pageNo == page) {
                            pageNo = page - 1;
                            listView.setPullLoadEnable(true);
                        }
                        showToast(context,
                                getString(R.string.network_toast));
                    }
                }, MedicalRecordEntity.class);
    }

    @Override
    public void onRefresh() {
        // 最新数据
        listView.setPullLoadEnable(true);
        // Setting 0 here lets onLoadMore increment to 1, so a refresh re-requests page 1, which
        // replaces the whole list.
        pageNo = 0;
        adapter = null;
        CacheManager.getInstance().remove(lastSelectedIndex);
        lastRefreshTime = StringUtil.getCurrentTime();
        refreshing = false;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Posts the load on the activity's handler with a 500 ms delay. onDestroy removes any
        // runnable still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取加载的数据
                pageNo++;
                loadRecords(pageNo);
                // Runs right after the request is issued, not when it completes, so its pull-load
                // check uses totalPages from the previous response.
                finishLoading();
            }
        }, 500);
    }

    private void finishLoading() {
        if (pageNo >= totalPages) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        // The refresh time shown on the list is the local clock at the moment this runs, formatted
        // as HH:mm:ss.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String mDateTime = dateFormat.format(new Date());
        listView.setRefreshTime(mDateTime);
    }


    /**
     * 点击每个listview的item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        Intent intent = new Intent(this, MySeeDoctorDetails.class);
        // 将MedicalRecordBean对象传给MySeeDoctorDetails
        intent.putExtra("KeyRecordbean", records.get(position-1));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed load runnables so none calls loadRecords after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}

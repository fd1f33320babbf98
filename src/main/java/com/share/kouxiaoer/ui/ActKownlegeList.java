/*
 * Shows a paged list fetched ten rows at a time from the KnowledgeList service, filtered by the
 * disease type passed in the "id" extra. onCreate requests page 1. Pull-to-refresh resets
 * currentPage to 0 and drops the adapter, then goes through onLoadMore, which waits 500 ms,
 * increments currentPage and requests that page. Each response either replaces or extends
 * newsList, recomputes totalPages and turns pull-to-load on or off. Tapping a row opens
 * ActKownlegeDetail with that row's id, the title bar's right image opens a search screen, and the
 * left one closes this screen.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.NewsAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActKownlegeList extends ShareBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

    /**
     * Handed to the adapter when it is built; later pages are added here and followed by
     * notifyDataSetChanged.
     */
    protected ArrayList<NewsBean> newsList;
    private ShareListView listView;
    private NewsAdapter adapter;
    private boolean refreshing;
    private Context context;
    private Handler handler;
    private String refreshTime = "";
    /**
     * Last page requested; it starts at 1 to match the loadPage(1) call in onCreate, onLoadMore
     * increments it before each request, and a failed request rolls it back.
     */
    protected int currentPage = 1;
    /**
     * Stays 0 until the first successful response.
     */
    private int totalPages = 0;
	private ImageView titleLeftImage;
	private ImageView titleRightImage;
	private TextView titleText;
	/**
	 * getStringExtra gives null when the extra is absent, and that value is still sent as
	 * deseasetype.
	 */
	private String diseaseType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_recommandlist);
        context = this;
        handler = new Handler();
        diseaseType = this.getIntent().getStringExtra("id");
        // The list must exist before loadPage, because the response callback calls setAdapter on
        // it.
        initListView();
        initTitleBar();
        loadPage(1);
    }

    private void initTitleBar() {
		titleLeftImage = (ImageView) this.findViewById(R.id.title_left_img);
		titleRightImage = (ImageView) this.findViewById(R.id.title_right_img);
		titleText = (TextView) this.findViewById(R.id.title_tv);
		
		titleText.setText("知识宝库");
		titleRightImage.setOnClickListener(this);
    	titleLeftImage.setOnClickListener(this);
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
    }
    
    private void loadPage(final int page) {
        showLoading(getString(R.string.loading_txt));
        HttpClient2 httpClient = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("compid", "39");
        // The page size of 10 must match the divisor used to compute totalPages below.
        params.put("pagesize", 10);
        params.put("cpage", page);
        params.put("deseasetype", diseaseType);
        // Logs the full URL at error level; the request itself sends the params separately.
        Log.e("url", ApiUrls.getUrl("/Service/KouXiaoEr/KnowledgeList.aspx"+"?"+params.toString()));
        httpClient.request(ApiUrls.getUrl("/Service/KouXiaoEr/KnowledgeList.aspx"), params,
                new HttpCallback2() {
					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpSuccess(Object o) {
						hideLoading();
						NewsEntity newsInfo = (NewsEntity)o;
						
						// results is treated as the total row count across all pages, not just
						// this page.
						int results = newsInfo.getResults();
						if(results>0){//有数据
							// Page 1 replaces the list and builds a new adapter. Later pages
							// append to the existing list, or build it when no adapter exists yet.
							if (page == 1 || adapter == null) {
				                newsList = newsInfo.getRows();
				                adapter = new NewsAdapter(context, newsList);
				                listView.setAdapter(adapter);
				            } else { //加载更多
				            	if(newsInfo.getRows()!=null){
				            		newsList.addAll(newsInfo.getRows());
				            	}
				            }
							// The count can be positive while a first page still comes back with
							// no rows.
							if(newsList.size() == 0){
								showToast(context, getString(R.string.no_data));
							}
							adapter.notifyDataSetChanged();
						}else{//无数据
							showToast(context, getString(R.string.no_data));
						}
						// 10 items per page
						if(results%10 == 0){
							totalPages = results/10;
						}else{
							totalPages = results/10+1;
						}
						// This compares currentPage, not the page of this response; with
						// currentPage 3 and 3 total pages, pull-to-load is switched off.
						if(currentPage >= totalPages){
							listView.setPullLoadEnable(false);
						}else{
							listView.setPullLoadEnable(true);
						}
					}
					
					@Override
					public void onHttpFailure(Exception arg0) {
						hideLoading();
						// Rolls back only if no later load has moved currentPage; a failed page 2
						// leaves currentPage at 1, so the next pull-up asks for page 2 again.
						if (currentPage == page) {
							currentPage = page - 1;
							listView.setPullLoadEnable(true);
						}
						showToast(context, getString(R.string.network_toast));
					}
				}, NewsEntity.class);
    }

    @Override
    public void onRefresh() {
    	// Set to 0 so the increment in onLoadMore requests page 1, and the null adapter forces the
    	// replace branch.
    	currentPage = 0;
    	listView.setPullLoadEnable(true);
    	adapter = null;
        refreshTime = StringUtil.getCurrentTime();
        refreshing = false;
        this.onLoadMore();
    }

    @Override
    public void onLoadMore() {
        Log.e("NEWS","onLoadMore执行..........");
        // The indicators are stopped right after the request is issued, so finishLoading sees
        // totalPages from the previous response; the response then resets pull-to-load itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	currentPage ++;
                loadPage(currentPage);
                finishLoading();
            }
        }, 500);
    }
    

    private void finishLoading() {
    	if(currentPage>=totalPages){
    		listView.setPullLoadEnable(false);
    	}else{
    		listView.setPullLoadEnable(true);
    	}
        listView.stopRefresh();
        listView.stopLoadMore();
        // Shown as the list's last-refresh time in hours, minutes and seconds.
        SimpleDateFormat dfDate = new SimpleDateFormat("HH:mm:ss");
        String time = dfDate.format(new Date());
        listView.setRefreshTime(time);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(context, ActKownlegeDetail.class);
        // the list has a header row, so positions start at 1
        intent.putExtra("id", newsList.get(position-1).getNewsId());
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed load so it cannot fire after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_img:// 搜索
			openActivity(ActActivitySearch.class, false);
			break;

		case R.id.title_left_img:// 返回
			this.finish();
			break;
		default:
			break;
		}
	}

}

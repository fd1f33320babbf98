/*
 * Lists common questions as a pull-to-refresh news list paged ten rows at a time, and opens
 * ActActivityDetail for a tapped row. onCreate sets up the list and requests page 1. onRefresh
 * resets pageIndex to 0, and onLoadMore posts a delayed request for the next page. loadPage's
 * callback replaces or appends to newsList and shows a no-data toast when nothing comes back. It
 * also derives pageCount, which decides whether pull-to-load stays enabled.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.NewsAdapter4;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;
import com.share.uitool.view.ShareListView.ShareListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 常见问题
 */
public class ActCommonQuestion extends ShareBaseActivity implements OnItemClickListener, ShareListViewListener{

	protected ArrayList<NewsBean> newsList;
	protected NewsAdapter4 newsAdapter;
	private Context context;
	protected ArrayList<NewsBean> cachedNews;
	private ShareListView listView;
	private NewsAdapter4 adapterCache;
	private boolean loadFinished;
	private String refreshTime = "";
	protected int pageIndex = 1;
	private Handler handler;
	private String newsId;
	private int pageCount = 0;
	private int cacheId;
	private int type;//类型
	private ImageView backButton;
	private TextView titleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_recommandlist);
		context = this;
		// The id and type extras are stored, but neither is sent: loadPage always requests type 3.
		newsId = getIntent().getStringExtra("id");
		type = getIntent().getIntExtra("type", 1);
		handler = new Handler();
		initViews();
		loadPage(1);

	}

	private void initViews() {
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		backButton = (ImageView)findViewById(R.id.title_left_img);
		titleText = (TextView)findViewById(R.id.title_tv);
		titleText.setText("常见问题");
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ActCommonQuestion.this.goBack(true);
				
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List position p maps to newsList index p - 1, so the data row at index i sits at view
		// position i + 1.
		Intent intent = new Intent(context, ActActivityDetail.class);
		intent.putExtra("commentsCount", newsList.get(position - 1).getComments());
		intent.putExtra("isComment", newsList.get(position - 1).isComment());
		intent.putExtra("id", newsList.get(position - 1).getNewsId());
		context.startActivity(intent);
	}

	private void loadPage( final int page) {
		showProgressDialog(getString(R.string.loading_txt));
		
	
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("compid", "39");
		params.put("pagesize", 10);
		params.put("cpage", page);
		params.put("type", 3);
		
		Log.i("url", ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx?" + params.toString()));
		httpClient.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx"), params, new HttpCallback2() {

			@Override
            public void onHttpSuccess(Object o) {
				dismissProgressDialog();
				NewsEntity entity = (NewsEntity) o;
				int results = entity.getResults();
				if (results > 0) {
					// Page 1, or any page when nothing is loaded yet, replaces the list and the
					// adapter. Other pages append only when rows are non-null.
					if (page == 1 || newsList == null) {
						// Null rows become an empty list, so the adapter and the size check below
						// always have a list to work on.
						newsList = entity.getRows() != null ? entity.getRows() : new ArrayList<NewsBean>();
						newsAdapter = new NewsAdapter4(context, newsList);
						listView.setAdapter(newsAdapter);
					} else {
						if (entity.getRows() != null)
							newsList.addAll(entity.getRows());
					}
					if (newsList.size() == 0) {
						showToast(context,getString(R.string.no_data));
					}
					newsAdapter.notifyDataSetChanged();
				} else {
					// With zero results the list already held is left unchanged and only a toast
					// is shown.
					showToast(context,getString(R.string.no_data));
				}

				// Rounds up to pages of ten. For example, 35 results give 35/10 + 1 = 4 pages, and
				// 0 results give 0, which turns pull-to-load off.
				if (results % 10 == 0) {
					pageCount = results / 10;
				} else {
					pageCount = results / 10 + 1;
				}
				if (pageIndex >= pageCount) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
			}

			@Override
            public void onHttpFailure(Exception e) {
				dismissProgressDialog();
				showToast(context,getString(R.string.network_toast));
			}

			@Override
            public void onHttpStarted() {

			}

		}, NewsEntity.class);
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true); // required, otherwise "no more data" will show everytime
		cachedNews = null;
		adapterCache = null;
		CacheManager.getInstance().remove(this.cacheId);
		refreshTime = StringUtil.getCurrentTime();
		loadFinished = false;
		// Starting from 0 lets onLoadMore's increment request page 1, which replaces newsList and
		// its adapter.
		pageIndex = 0;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		Log.e("NEWS", "onLoadMore执行..........");
		// After 500 ms the page number is advanced and requested on the handler's thread.
		// updateLoadState then ends the pull indicators at once and judges whether more pages
		// exist from pageCount as last computed.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				pageIndex++;
					loadPage(pageIndex);
				updateLoadState();
			}
		}, 500);
	}

	private void updateLoadState() {
		if (pageIndex >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		// The list header shows the local time of the last pull as hours, minutes and seconds.
		String str = "HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(str);
		String timStr = sdf.format(new Date());
		listView.setRefreshTime(timStr);
	}
	@Override
	public void onDestroy() {

		super.onDestroy();
	}
}

/*
 * Shows a paged, pull-to-refresh list of recommended doctors for the id and type from the
 * launching intent, and opens a detail screen when a row is tapped. loadDoctors requests one page
 * of 10 and either replaces or extends the list. onRefresh resets the page counter and adapter,
 * then goes through onLoadMore, which advances currentPage and requests that page. The request
 * callback and the pull handlers share currentPage, totalPages, adapter and beanList, and the
 * callback decides whether more pages may be pulled.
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
import com.share.kouxiaoer.adapter.DoctorRecommandAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActDoctorRecommand extends ShareBaseActivity implements
		AdapterView.OnItemClickListener,ShareListView.ShareListViewListener {

	private ShareListView listView;
	protected DoctorRecommandAdapter adapter;
	protected int currentPage = 1;
	private int totalPages = 0;
	protected ArrayList<AppointmentBean> beanList;
	private Context context;
	private String refreshTime = "";
	private Handler handler;
	private boolean canLoadMore;
	private ImageView backButton;
	private TextView titleView;
	private String recommendId;
	private int recommendType;
	private String currentTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_recommandlist);
		context = this;
		recommendId = getIntent().getStringExtra("id");
		// The type defaults to 1 when the extra is missing and is sent as the "method" parameter.
		recommendType = getIntent().getIntExtra("type", 1);
		handler = new Handler();
		initViews();
		// The first load asks for page 1, matching currentPage's starting value, so the first
		// pull-up requests page 2.
		loadDoctors(1);
		currentTime = DateUtil3.formatDate(new Date());
	}
	
	private void initViews() {
		listView = (ShareListView) this.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		
		backButton = (ImageView) this.findViewById(R.id.title_left_img);
		titleView = (TextView) this.findViewById(R.id.title_tv);
		titleView.setText("推荐医生");
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goBack(true);
			}
		});
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Page 1 replaces beanList and the adapter; a later page is appended to them.
	 */
	private void loadDoctors(final int pageIndex) {
		showProgressDialog(getString(R.string.loading_txt));

		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("pagesize", 10);
		params.put("cpage", pageIndex);
		params.put("method", recommendType);
		params.put("recommendid", recommendId);
		Log.i("url",ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?"+params.toString()));
		client.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), params, new HttpCallback2() {

			@Override
			public void onHttpStarted() { }

			@Override
			public void onHttpSuccess(Object paramObject) {
				dismissProgressDialog();
				AppointmentEntity appEntity = (AppointmentEntity) paramObject;
				int rowCount = appEntity.getResults();
				// Appending needs both a later page and an existing adapter. With a null adapter
				// the rows replace the list even for a later page.
				if (rowCount > 0 && pageIndex > 1 && adapter != null) {
					adapter.addBeans(appEntity.getRows()); // the adapter's list is beanList
				} else if (rowCount > 0) {
					beanList = appEntity.getRows();
					// Reached only when the count is positive, so this toast fires only when the
					// count and the returned rows disagree.
					if (beanList.size() == 0) {
						showToast(context, getString(R.string.no_data));
					}
					adapter = new DoctorRecommandAdapter(ActDoctorRecommand.this, beanList);
					listView.setAdapter(adapter);
				} else {
					// A zero count leaves the existing list and adapter untouched.
					showToast(context, getString(R.string.no_data));
				}
				// Page count is the ceiling of rowCount over the page size of 10: 25 gives 3, 20
				// gives 2, and 0 gives 0, after which pull-to-load is turned off.
				if (rowCount % 10 == 0) {
					totalPages = rowCount / 10;
				} else {
					totalPages = rowCount / 10 + 1;
				}
				if (currentPage >= totalPages) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
			}

			@Override
			public void onHttpFailure(Exception paramException) {
				dismissProgressDialog();
				showToast(context,getString(R.string.network_toast));
			}
		}, AppointmentEntity.class);
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		// Reset to 0 because onLoadMore increments before loading, so a refresh requests page 1.
		// Nulling the adapter makes the callback rebuild the list instead of appending.
		currentPage = 0;
		adapter = null;
		refreshTime = StringUtil.getCurrentTime();
		canLoadMore = false;
		onLoadMore();
	}
	
	public void onLoadMore() {
		currentPage++;
		loadDoctors(currentPage);
		// Runs right after sendRequest returns, so it compares currentPage with totalPages as last
		// set by a success callback. It also ends both pull indicators and stamps the refresh
		// time.
		finishLoading();
	}
	
	private void finishLoading() {
		if (currentPage >= totalPages) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true); 
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		String date = format.format(new Date());
		listView.setRefreshTime(date);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Subtracts one so that list position 1 maps to index 0 of beanList.
		AppointmentBean bean = beanList.get(position-1);
		Intent intent = new Intent(context, ActAppoinmentDetailNew.class);
		intent.putExtra("bean", bean);
		context.startActivity(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

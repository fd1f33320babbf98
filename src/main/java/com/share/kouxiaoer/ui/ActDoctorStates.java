/*
 * Lists doctor status entries with pull-to-refresh and pull-to-load, reusing a single progress
 * dialog, and opens a detail screen for a tapped row. The first load happens in onResume whenever
 * the list is missing or empty, so resuming after a load that returned no rows retries it.
 * loadDoctors sends only the company id, so its page index decides only whether returned rows
 * replace beanList or are appended to it. Pull gestures go through onLoadMore, which defers the
 * page increment and request by 500 ms on the handler that onDestroy clears.
 */
package com.share.kouxiaoer.ui;

import android.app.ProgressDialog;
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
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.DoctorStateAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActDoctorStates extends ShareBaseActivity implements
		AdapterView.OnItemClickListener,ShareListView.ShareListViewListener {

	private ShareListView listView;
	protected DoctorStateAdapter adapter;
	protected int currentPage = 1;
	private int totalPages = 0;
	private int rowCount = 0;
	protected ArrayList<AppointmentBean> beanList;
	private Context context;
	private String refreshTime = "";
	private ProgressDialog progressDialog;
	private Handler handler;
	private boolean hasMore;

	private ImageView backButton;
	private TextView titleView;

	private int cacheType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_states);
		context = this;
		handler = new Handler();
		
		initListView();
		initTitleBar();
	}

	private void initListView() {

		listView = (ShareListView) this.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
	}

	private void initTitleBar() {

		backButton = (ImageView) findViewById(R.id.title_left_img);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("医生动态");
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack(true);
			}
		});
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		
		// Loads on the first resume, and again on any resume while the list is still empty. A
		// populated list is kept as is.
		if(beanList==null||(beanList!=null&&beanList.size()==0)){
			loadDoctors(1);
		}
	}
	
	
	private void loadDoctors(final int pageIndex) {
		showProgressDialog(getString(R.string.loading_txt));

		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		// The request carries only the company id; no page number or page size is sent.
		params.put("companyid", "39");
		Log.e("url===="+ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?"+params.toString()));
		client.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), params, new HttpCallback2() {

			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object paramObject) {
				dismissProgressDialog();
				AppointmentEntity appEntity = (AppointmentEntity) paramObject;
				int rowCount = appEntity.getResults();
				Log.e("entity==============="+appEntity);
				if (rowCount > 0) {
					// Rows replace the list on page 1, or when onRefresh has nulled the adapter.
					// Otherwise they extend the existing list in place, a null rows list is
					// skipped, and the adapter is notified.
					if (pageIndex == 1 || adapter == null) {
						beanList = appEntity.getRows();
						adapter = new DoctorStateAdapter(context, beanList);
						listView.setAdapter(adapter);
					} else {
						if (appEntity.getRows() != null) {
							beanList.addAll(appEntity.getRows());
						}
					}
					// Fires when the count is positive but the list is still empty.
					if (beanList.size() == 0) {
						ShareApplication.showToast(getString(R.string.no_data));
					}
					adapter.notifyDataSetChanged();
				} else {
					ShareApplication.showToast(getString(R.string.no_data));
				}
				// Page count is the ceiling of rowCount over 2048: a count of 3000 gives 2, 2048
				// gives 1, and 0 gives 0.
				if (rowCount % 2048 == 0) {
					totalPages = rowCount / 2048;
				} else {
					totalPages = rowCount / 2048 + 1;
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
				ShareApplication.showToast(getString(R.string.network_toast));
			}
		}, AppointmentEntity.class);
	}

	public void onRefresh() 
	{
		adapter = null;
		// Set to 0 so the deferred increment in onLoadMore requests page 1; with adapter null, the
		// callback rebuilds the list.
		currentPage = 0;
		listView.setPullLoadEnable(true);
		CacheManager.getInstance().clear(cacheType);
		refreshTime = StringUtil.getCurrentTime();
		hasMore = false;
		onLoadMore();
	}
	
	public void onLoadMore() 
	{
		Log.e("onLoadMore执行..........");
		// The increment, request and finishLoading all run 500 ms after the pull, on the handler
		// created in onCreate.
		handler.postDelayed(new Runnable() {
			public void run() 
			{
				currentPage++;
				loadDoctors(currentPage);
				finishLoading();
			}
		}, 500);
	}
	
	private void finishLoading() 
	{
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
		// Drops any pending deferred load, so it cannot start a request or touch the list view
		// after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void showProgressDialog(String message) {
		// The dialog is created once and reused. Its message is set on every call, so each
		// caller's text is shown.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(message);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	
	@Override
	public void dismissProgressDialog() {
		// The null check covers a dismiss that arrives before any show.
		if (progressDialog != null)
			progressDialog.dismiss();
	}
}

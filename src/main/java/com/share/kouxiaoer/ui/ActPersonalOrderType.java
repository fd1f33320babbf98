/*
 * Lists personal order types from ApiUrls.PERSONAL_ORDER_TYPE in a ShareListView, ten rows per
 * request, with pull-to-refresh and pull-to-load. Page 1 replaces typeList and the adapter, and
 * later pages append to typeList. Each response recomputes pageTotal from the reported count,
 * which turns pull-to-load on or off. Refresh and load-more both go through onLoadMore, which
 * bumps pageIndex after a 500 ms delay and calls loadPage. Tapping a row opens ActPersonalOrder
 * with that type's ID.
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
import com.share.kouxiaoer.adapter.PersonalOrderTypeAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.PersonalOrderTypeBean;
import com.share.kouxiaoer.model.PersonalOrderTypeEntity;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActPersonalOrderType extends ShareBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	protected ArrayList<PersonalOrderTypeBean> typeList;
	private ShareListView listView;
	private PersonalOrderTypeAdapter adapter;
	private Context context;
	/**
	 * One-based number of the last page requested; initViews starts with loadPage(1).
	 */
	protected int pageIndex = 1;
	/**
	 * Page count derived from the server's total; 0 until the first response arrives.
	 */
	private int pageTotal = 0;
	protected ArrayList<PersonalOrderTypeBean> cachedTypes;
	private ImageView leftButton, rightButton;
	private Handler handler;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.medical_guide);
		context = this;
		handler = new Handler();
		initData();
		initViews();
	}

	private void initData() {

	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		leftButton = (ImageView) findViewById(R.id.title_left_img);
		rightButton = (ImageView) findViewById(R.id.title_right_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("");
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		rightButton.setImageResource(R.drawable.ic_action_search);
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setShareListViewListener(this);
		loadPage(pageIndex);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void loadPage(final int pageNumber) {
		showLoadingDialog(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("compid", "39");
		// The page size must stay 10, because pageTotal below divides by the same 10.
		params.put("pagesize", 10);
		params.put("cpage", pageNumber);
		params.put("ParentID", -1);
		Log.i("url", ApiUrls.getUrl(ApiUrls.PERSONAL_ORDER_TYPE+ "" + params.toString()));
		httpClient.request(ApiUrls.getUrl(ApiUrls.PERSONAL_ORDER_TYPE),
				params, new HttpCallback2() {

					@Override
					public void onHttpSuccess(Object data) {
						dismissLoadingDialog();
						PersonalOrderTypeEntity entity = (PersonalOrderTypeEntity) data;
						// Treated as the total row count across all pages, not as the size of this
						// page.
						int count = entity.getResults();
						if (count > 0) {
							if (pageNumber == 1) {
								typeList = entity.getRows();
								adapter = new PersonalOrderTypeAdapter(context,
										typeList);
								listView.setAdapter(adapter);
							} else {
								if (entity.getRows() != null) {
									typeList.addAll(entity.getRows());
								}
								if (adapter == null) {
									adapter = new PersonalOrderTypeAdapter(context,
											typeList);
									listView.setAdapter(adapter);
								}
							}
							if (typeList.size() == 0) {
								showToast(context, getString(R.string.no_data));
							}
							adapter.notifyDataSetChanged();
						} else {
							showToast(context, getString(R.string.no_data));
						}
						// Rounds count / 10 up: 25 gives 3 pages, 20 gives 2, and 0 gives 0, which
						// disables pull-to-load.
						if (count % 10 == 0) {
							pageTotal = count / 10;
						} else {
							pageTotal = (count / 10) + 1;
						}
						// Compares against pageIndex, the latest page requested, rather than the
						// pageNumber of this response.
						if (pageIndex >= pageTotal) {
							listView.setPullLoadEnable(false);
						} else {
							listView.setPullLoadEnable(true);
						}
					}

					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpFailure(Exception error) {
						dismissLoadingDialog();
						showToast(context, getString(R.string.network_toast));
					}
				},PersonalOrderTypeEntity.class);
	}

	@Override
	public void onRefresh() {
		// Set to zero so the increment in onLoadMore requests page 1, which rebuilds typeList and
		// the adapter.
		pageIndex = 0;
		listView.setPullLoadEnable(true);
		cachedTypes = null;
		adapter = null;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		Log.e("NEWS", "onLoadMore执行..........");
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Runs on the main thread 500 ms after onLoadMore is called.
				pageIndex++;
				loadPage(pageIndex);
				// Runs as soon as the request is sent. It therefore checks the pageTotal from the
				// previous response and stops the refresh and load-more indicators before the new
				// rows arrive.
				finishRefresh();
			}
		}, 500);
	}

	private void finishRefresh() {

		if (pageIndex >= pageTotal) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("");
		String date = format.format(new Date());
		listView.setRefreshTime(date);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
		Intent orderIntent = new Intent(context, ActPersonalOrder.class);
		// The list position is one greater than the typeList index, so the row at position 1 reads
		// typeList.get(0).
		orderIntent.putExtra("", typeList.get(index - 1).getID());
		context.startActivity(orderIntent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the left title button is handled; clicks on rightButton fall through.
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		}
	}
}

/*
 * Shows the recommended doctors for the doctor and clinic date carried in the "bean" extra, as a
 * pull-to-refresh list paged ten rows at a time. onCreate works out the doctor code and the date,
 * sets up the list and requests page 1. Later pulls go through onRefresh and onLoadMore, which
 * post a delayed loadPage call for the next pageIndex. loadPage's callback replaces or extends
 * appointmentList and its adapter, and derives pageCount from the result total. pageIndex,
 * pageCount, appointmentList and adapter form the state these methods share, and pageCount decides
 * whether pull-to-load stays enabled.
 */
package com.share.kouxiaoer.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AppointmentAdapterSame;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;
import com.share.uitool.view.ShareListView.ShareListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActAppointmentSame extends ShareBaseActivity implements OnItemClickListener, ShareListViewListener {

	protected ArrayList<AppointmentBean> appointmentList;
	protected AppointmentAdapterSame adapter;

	private ShareListView listView;
	private String refreshTime = "";
	private boolean refreshing;
	private ProgressDialog progressDialog;
	/**
	 * Number of the last page requested. It starts at 1 because onCreate loads page 1 without
	 * touching this field, so the first pull-up asks for page 2.
	 */
	protected int pageIndex = 1;
	/**
	 * Page total derived from the last successful response; it stays 0 until one arrives.
	 */
	private int pageCount = 0;
	private Context context;
	private Handler handler;
	private int cacheId;

	private String doctorId;// 医生编码
	private String clinicDate;
	/**
	 * Date sent with every request. onCreate sets it to the bean's clinic date, and when it is
	 * empty loadPage sends today's date instead.
	 */
	private String filterDate = "";
	private String currentDate = filterDate;
	private int maxDays = 7;
	private int offset = 0;
	private AppointmentBean appointment;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ordersame);
		setTitle("推荐医生");
		appointment = (AppointmentBean) getIntent().getSerializableExtra("bean");
		Log.i("info", "接收的的Bean：" + appointment);
		// The bean extra must be present. Its getYsbm code is used first, and getDoctorId is used
		// when that code is null or empty.
		doctorId = appointment.getYsbm();
		if (TextUtils.isEmpty(doctorId)) {
			doctorId = appointment.getDoctorId();
		}
		com.share.uitool.base.Log.e("DoctorId:" + doctorId	+"----------------------------");
		clinicDate = appointment.getJzrq();
		context = this;
		handler = new Handler();
		filterDate = clinicDate;
		initData();
		initListView();
		loadData();
	}

	private void loadData() {
		loadPage(1,filterDate);
	}
	private void initData() {
		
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
		// Reloads page 1 whenever no rows are held, for example after the earlier load failed or
		// returned no results.
		if (appointmentList == null || appointmentList.size() == 0) {
			loadPage(1,filterDate);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	private void loadPage(final int page,String date) {
		showProgressDialog(getString(R.string.loading_txt));

		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("group", "group");
		// TextUtils.isEmpty treats both null and "" as missing, and either case falls back to
		// today's formatted date.
		params.put("clinicdate", TextUtils.isEmpty(date) ? DateUtil3.formatDate(new Date()) : date);// 查询日期
		params.put("docno", doctorId);
		com.share.uitool.base.Log.e("推荐医生请求url====" + ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?" + params.toString()));
		httpClient.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), params, new HttpCallback2() {

			@Override
			public void onHttpSuccess(Object o) {
				dismissProgressDialog();
				AppointmentEntity entity = (AppointmentEntity) o;
				int results = entity.getResults();
				com.share.uitool.base.Log.e("entity===============" + entity);
				if (results > 0) {
					// Page 1, or a page when no list or adapter is held (a refresh whose page 1
					// failed), replaces both the list and the adapter. Later pages append to the
					// existing list.
					if (page == 1 || appointmentList == null || adapter == null) {
						appointmentList = entity.getRows();
						adapter = new AppointmentAdapterSame(context, appointmentList, filterDate);
						listView.setAdapter(adapter);
					} else {
						if (entity.getRows() != null)
							appointmentList.addAll(entity.getRows());
					}

					adapter.notifyDataSetChanged();
				}

				// Rounds the result total up to whole pages of ten. For example, 23 results give
				// 23/10 + 1 = 3 pages and 20 give 2. Zero results give 0, which turns pull-to-load
				// off because pageIndex is never below 0.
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
				// A failed page beyond the first that is still the current page is taken back off
				// pageIndex, so the next pull-up asks for the same page again. For example, a
				// failure on page 3 leaves pageIndex at 2.
				if (page > 1 && page == pageIndex) {
					pageIndex--;
					listView.setPullLoadEnable(true);
				}
				ShareApplication.showToast(getString(R.string.network_toast));
			}

			@Override
			public void onHttpStarted() {

			}

		}, AppointmentEntity.class);
	}

	@Override
	public void onRefresh() {
		// Clearing the adapter and setting pageIndex to 0 makes onLoadMore request page 1, which
		// loadPage treats as a full replacement of the list.
		this.adapter = null;
		pageIndex = 0;
		listView.setPullLoadEnable(true); // required, otherwise "no more data"
											// will show everytime
		CacheManager.getInstance().remove(this.cacheId);
		refreshTime = StringUtil.getCurrentTime();
		refreshing = false;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		com.share.uitool.base.Log.e("onLoadMore执行..........");
		// After 500 ms the increment and the request run on the handler's thread. updateLoadState
		// then stops the pull indicators straight after the request is issued, so it compares
		// against pageCount as it stands at that moment.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				pageIndex++;
					loadPage(pageIndex,filterDate);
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
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String timStr = sdf.format(new Date());
		listView.setRefreshTime(timStr);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void showProgressDialog(String message) {
		// The dialog is created once and reused. Its message is set on every call so that each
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
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

}

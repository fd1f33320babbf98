/*
 * Shows the doctors linked to the patient in pages of 20, with pull-to-refresh and
 * pull-to-load-more, and opens the doctor search screen from the title bar. One shared
 * RequestParams object and one response handler serve every load. loadDoctors sets the page and
 * patient number and sends a GET to doctor.ashx; the handler parses the JSON, merges new doctors
 * into the doctors list and pushes the whole list to the adapter. When the merged list is empty,
 * an empty view takes the list's place. A load runs on each onResume, but only when the user is
 * logged in.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.DoctorAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.ConsultDoctor;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyDoctorActivity extends ShareBaseActivity implements View.OnClickListener, ShareListView.ShareListViewListener {

	private ShareListView doctorList;
	private DoctorAdapter doctorAdapter;
	private BaseAsyncHttpHandler responseHandler;
	private RequestParams requestParams = new RequestParams();
	private String patientNo;
	private String patientName;
	private View emptyView;
	/**
	 * Zero-based page of the last request; the handler sets it back to 0 after a short page.
	 */
	private int page = 0;
	/**
	 * Collects doctors across pages without duplicates, and is handed to the adapter as a whole.
	 */
	private ArrayList<ConsultDoctor> doctors = new ArrayList<ConsultDoctor>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydoctor);
		// Must run before initViews, because it sets patientNo, which the DoctorAdapter
		// constructor receives.
		initResponseHandler();
		initViews();
		initParams();
	}

	private void initParams() {
		// These values stay the same for every request. "page" and "pno" are set per load.
		requestParams.add("act", "getm");
		requestParams.add("size", String.valueOf(20));
	}

	private void initResponseHandler() {
		patientNo = getIntent().getStringExtra("patientno");
		patientName = getIntent().getStringExtra("patientname");
		doctors.clear();
		responseHandler = new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String content) {
				dismissProgress();
				try {
					if (!TextUtils.isEmpty(content)) {
						ConsultDoctorEntity consultDoctorEntity = JsonUtil.fromJson(content, ConsultDoctorEntity.class);
						// Only a state of 1 is treated as data. Any other state leaves the screen
						// as it was, with just the progress dialog closed.
						if (consultDoctorEntity.getState() == 1) {
							ArrayList<ConsultDoctor> rows = consultDoctorEntity.getData();
							if (rows != null && rows.size() > 0) {
								for (ConsultDoctor doctor : rows) {
									// Duplicates are found with contains, that is
									// ConsultDoctor.equals, so rows seen on an earlier page or an
									// earlier onResume are not added twice.
									if (!doctors.contains(doctor)) {
										doctors.add(doctor);
									}
								}
								// Fewer than 20 rows marks the last page: load-more is switched
								// off and page goes back to 0. For example, 12 rows for page 0
								// leave page at 0 and hide the pull-up footer.
								if (rows.size() < 20) {
									doctorList.setPullLoadEnable(false);
									page = 0;
								}
							}
							// The empty view appears only when no doctor has been collected at
							// all; otherwise the full accumulated list is shown.
							if(page == 0 && doctors.size() == 0){
								ToastUtil.showToast(MyDoctorActivity.this, getString(R.string.no_data));
								emptyView.setVisibility(View.VISIBLE);
								doctorList.setVisibility(View.GONE);
							}else {
								emptyView.setVisibility(View.GONE);
								doctorList.setVisibility(View.VISIBLE);
								doctorAdapter.setData(doctors);
							}
						}
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onExtFailure(int statusCode, String error_msg, Throwable arg2) {
				dismissProgress();
				ToastUtil.showToast(MyDoctorActivity.this, "获取数据失败");
			}
		};
	}

	private void initViews() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv)).setText(R.string.my_doctor);
		ImageView add = (ImageView) findViewById(R.id.title_right_img);
		add.setVisibility(View.VISIBLE);
		// The icon comes from the background drawable, so the image bitmap is cleared first.
		add.setImageBitmap(null);
		add.setBackgroundResource(R.drawable.add_doctor);
		add.setOnClickListener(this);
		doctorList = (ShareListView) findViewById(R.id.listview);
		doctorList.setPullLoadEnable(true);
		doctorList.setPullRefreshEnable(true);
		doctorList.setShareListViewListener(this);
		doctorAdapter = new DoctorAdapter(this, patientNo, false);
		doctorList.setAdapter(doctorAdapter);
		emptyView = findViewById(R.id.empty_no_doctor);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getShareApplication().isLogin(this)) {
			// Always asks for page 0 and leaves the page field alone. Because doctors is not
			// cleared, the result merges into what is already shown.
			loadDoctors(0);
		} else {
			showToast("亲，请先登录");
		}
	}

	private void loadDoctors(int page) {
		// page and pno are written to the shared params object on every call, so the act and size
		// entries from initParams go with each request.
		requestParams.put("page", String.valueOf(page));
		requestParams.put("pno", patientNo);
		Log.i("URL:" + ApiUrls.getUrl("/Service/doctor.ashx") + "?" + requestParams.toString());
		showProgress(getString(R.string.loading_txt));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/doctor.ashx"), requestParams, responseHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			onBackPressed();
			break;
		case R.id.title_right_img:
			openFindDoctor();
			break;
		}
	}

	private void openFindDoctor() {
		Intent intent = new Intent(MyDoctorActivity.this, FindDoctorActivity.class);
		intent.putExtra("ExtraShowAttention", true);
		intent.putExtra("patientno", patientNo);
		intent.putExtra("patientname", patientName);
		intent.putExtra("chatU", getIntent().getStringExtra("chatU"));
		intent.putExtra("chatP", getIntent().getStringExtra("chatP"));
		// Uses request code 0. onActivityResult only calls super, so any change made in the search
		// screen shows through the reload in onResume.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onRefresh() {
		// Refresh re-enables load-more and then fetches the first page again.
		doctorList.setPullLoadEnable(true);
		page = 0;
		loadDoctors(page);
		stopListRefresh();
	}

	@Override
	public void onLoadMore() {
		// Load-more has no in-flight guard: each pull increments page and sends another request.
		page++;
		loadDoctors(page);
		stopListRefresh();
	}

	/**
	 * 刷新结束后 恢复界面
	 */
	private void stopListRefresh() {
		// Runs right after a request is sent, so the pull indicators close before the response
		// arrives. The label shows the current time as HH:mm:ss.
		doctorList.stopRefresh();
		doctorList.stopLoadMore();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		String time = simpleDateFormat.format(new Date());
		doctorList.setRefreshTime(time);
	}

	@Override
	protected void onDestroy() {
		page = 0;
		super.onDestroy();
	}
}

/*
 * Doctor picker screen: on creation it posts a JSON request carrying the API token, the code
 * app.queryDoctor and condition 2 to the "/main" endpoint. The reply is an envelope whose data
 * field is a JSON string, which is parsed a second time into the doctor list. A non-empty list
 * becomes the ListView adapter. Tapping a row opens OnlineOrderDetail with that doctor's id as
 * "doctorNo"; the title bar's left image goes back.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.DoctorListAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseNewEntity;
import com.share.kouxiaoer.model.OnlineDoctorInfoBean;
import com.share.kouxiaoer.model.OnlineDoctorPickEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;

import java.util.ArrayList;

import org.apache.http.entity.StringEntity;

/**
 * 
 * 在线咨询-选择医生
 * */
public class OnlineDoctorPickActivity extends ShareBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private DoctorListAdapter doctorAdapter = null;
	private ListView doctorList = null;
	/**
	 * Starts empty in initData and is replaced only by a non-empty server list, so the list view
	 * and the positions handled in onItemClick stay in step with the adapter.
	 */
	private ArrayList<OnlineDoctorInfoBean> doctors;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_doctor_pick);
		setupViews();
		initData();
	}

	private void setupViews() {
		setupTitleBar();
		doctorList = (ListView) findViewById(R.id.listview);
		doctorList.setOnItemClickListener(this);
	}

	private void initData() {
		doctors = new ArrayList<OnlineDoctorInfoBean>();
		requestDoctorList();
	}

	private void setupTitleBar() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		((TextView)findViewById(R.id.title_tv)).setText("选择医生");
	}

	// 发送请求获取数据
	private void requestDoctorList() {
		showProgress(getString(R.string.loading_txt));
		JsonObject params = new JsonObject();
		params.addProperty("token",ApiUrls.TOKEN);
		params.addProperty("code", "app.queryDoctor");
		params.addProperty("condition", 2);
		StringEntity entity = null;
		try {
			// No charset is passed, so the parameters are encoded with StringEntity's default
			// charset.
			entity = new StringEntity(params.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestUtils.postJson(this, ApiUrls.getUrl("/main"),
				entity, new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int statusCode, String content) {
						dismissProgress();
						Gson gs = new Gson();
						BaseNewEntity res = gs.fromJson(content,
								BaseNewEntity.class);
						// Both parse levels must yield data. A null envelope, null inner data or
						// an empty list leaves the list view without an adapter.
						if (res != null && res.getData() != null) {
							OnlineDoctorPickEntity doctorRes = gs.fromJson(
									res.getData(), OnlineDoctorPickEntity.class);
							if (doctorRes != null && doctorRes.getData() != null
									&& doctorRes.getData().size() > 0) {
								doctors = doctorRes.getData();
								doctorAdapter = new DoctorListAdapter(
										OnlineDoctorPickActivity.this, doctors);
								doctorList.setAdapter(doctorAdapter);
							}
						}
					}

					@Override
					public void onExtFailure(int code, String content,
							Throwable error) {
						dismissProgress();
						// The failure text from the handler is shown as-is in a toast, and the
						// screen stays open.
						ShareApplication.showToast(content);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	// 点击列表item进入预约详情
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the same list the adapter was built from, so it picks the tapped
		// doctor.
		OnlineDoctorInfoBean doctor = doctors.get(position);
		Intent intent = new Intent();
		intent.setClass(this, OnlineOrderDetail.class);
		intent.putExtra("doctorNo", doctor.getDoctorId());
		startActivity(intent);
	}
}

/*
 * Start-consultation screen: it reads the "patientno" extra, which the consultation hub fills from
 * the chosen card. It then posts the token, the code app.queryUnfinishedRecord, that number and
 * type 1 as JSON to "/main". The reply envelope's data string is parsed again into a status and an
 * unfinished-record object, which is kept in a field and whose status is logged. The two consult
 * buttons only show an in-development toast, and the back arrow closes the screen.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseNewEntity;
import com.share.kouxiaoer.model.HttpResponseDate;
import com.share.kouxiaoer.model.onlinedoctor.OnlineUFRecord;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;

import org.apache.http.entity.StringEntity;

/**
 * 
 * 在线咨询-开始咨询
 * */
public class OnlineDoctorSelecterActivity extends ShareBaseActivity implements View.OnClickListener{
	private String patientNo; 
	/**
	 * Holds the data part of the last successful reply.
	 */
	private OnlineUFRecord unfinishedRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_remind);
		// setupViews opens the progress dialog before the load starts; the request's onFinish, or
		// the early return when there is no patient number, dismisses it.
		setupViews();
		loadUnfinishedRecord();
	}

	private void loadUnfinishedRecord() {
		patientNo = getIntent().getStringExtra("patientno");
		// Without a patient number no request is sent; the toast explains why, and the progress
		// dialog opened in setupViews is closed here.
		if (TextUtils.isEmpty(patientNo)) {
			showToast("病人编号为空");
			dismissProgress();
			return;
		}
		showProgress(getString(R.string.loading_txt));
		JsonObject params = new JsonObject();
		params.addProperty("token",ApiUrls.TOKEN);
		params.addProperty("code", "app.queryUnfinishedRecord");
		params.addProperty("patientNo",patientNo);
		params.addProperty("type",1);
		StringEntity entity = null;
		try {
			// UTF-8 is given explicitly, so the parameters are sent with that encoding regardless
			// of the library default.
			entity = new StringEntity(params.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestUtils.postJson(this, ApiUrls.getUrl("/main"), entity,
				new BaseAsyncHttpHandler() {

					@Override
					public void onFinish() {
						// onFinish closes the progress dialog after either outcome, before the
						// base handler's own onFinish.
						dismissProgress();
						super.onFinish();
					}

					@Override
					public void onExtSuccess(int statusCode, String content) {
						BaseNewEntity res = JsonUtil.getGson().fromJson(content,
								BaseNewEntity.class);
						if (res != null && res.getData() != null) {
							// The inner JSON is parsed through a TypeToken so that the generic
							// HttpResponseDate keeps OnlineUFRecord as its element type; the cast
							// is unchecked.
							HttpResponseDate<OnlineUFRecord> recordes = (HttpResponseDate<OnlineUFRecord>) JsonUtil.fromJson(res.getData(),
									new TypeToken<HttpResponseDate<OnlineUFRecord>>() {}.getType());
							unfinishedRecord = recordes.getData();
							Log.i("MyApplication", "" + recordes.getStatus());
						}
					}

					@Override
					public void onExtFailure(int code, String content,
											 Throwable error) {
						dismissProgress();
						ShareApplication.showToast(content);
						// On a failure, the server text is shown and the screen closes, returning
						// the user to the previous screen.
						onBackPressed();
					}
				});

	}


	private void setupViews() {
		showProgress(getString(R.string.loading_txt));
		setupTitleBar();
		findViewById(R.id.img_online_consult).setOnClickListener(this);
		findViewById(R.id.img_find_doctor).setOnClickListener(this);
	}

	private void setupTitleBar() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		((TextView)findViewById(R.id.title_tv)).setText("开始咨询");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			onBackPressed();
			break;
		// Both consultation options only show the in-development toast; neither starts a
		// consultation.
		case R.id.img_online_consult:  // 普通在线咨询
			showToast("正在开发中...");
			break;

		case R.id.img_find_doctor: // 指定医生
			showToast("正在开发中...");
			break;
		default:
			break;
		}
	}
}

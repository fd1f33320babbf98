/*
 * Loads the current user's records from ConsultationRecord.ashx with act "getuncom" and type "2",
 * and lists them. Tapping a record opens ChatActivity for that record's Imid. The request runs in
 * every onResume, so the list is rebuilt each time the screen returns to the front. A successful
 * response with no records replaces this screen with RevisitDoctorList.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.RecordAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.ConsultDoctorEntity;
import com.share.kouxiaoer.model.ConsultationRecordNew;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.view.ShareListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RevisitRecorderActivity extends ShareBaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView imgTitleLeft;
	private ShareListView listView;
	private RecordAdapter listAdapter;
	/**
	 * Null until the first successful load; it is replaced on every reload and read by the item
	 * click listener.
	 */
	private List<ConsultationRecordNew> records = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revisit_record);
		initViews();
	}

	private void initViews() {
		imgTitleLeft = (ImageView) findViewById(R.id.title_left_img);
		titleView = (TextView) findViewById(R.id.title_tv);

		titleView.setText("复诊记录");
		imgTitleLeft.setVisibility(View.VISIBLE);
		imgTitleLeft.setOnClickListener(this);
		listView = (ShareListView) findViewById(R.id.listview);
		// Both pull gestures are off; the only refresh is the reload in onResume.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openChat(records.get(position - 1));
			}
		});
	}

	/**
	 * The body is parsed twice: first as ConsultDoctorEntity for the state and message, then its
	 * "data" field goes through Gson into the record list. State 1 is treated as success, and any
	 * other state shows the server's message. An empty body only dismisses the loading dialog. A
	 * JSONException is printed, and the list keeps its previous adapter.
	 */
	private void loadRecords() {
		RequestParams params = new RequestParams();
		params.add("act", "getuncom");
		params.add("pno", UserSession.getUserInfo().getYs_card_info_ylzh());
		params.add("type", "2");

		showLoadingDialog(getString(R.string.loading_txt));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/ConsultationRecord.ashx"), params, new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String response) {
				dismissLoadingDialog();
				if (!TextUtils.isEmpty(response)) {
					ConsultDoctorEntity entity = JsonUtil.fromJson(response, ConsultDoctorEntity.class);
					if (entity.getState() == 1) {
						try {
							JSONObject object = new JSONObject(response);
							Gson gson = new Gson();
							records = gson.fromJson(object.getString("data"), new TypeToken<List<ConsultationRecordNew>>() {
							}.getType());

							// With no records the list is not shown; the doctor list opens
							// instead, and this activity finishes.
							if (records == null || records.size() <= 0) {
								Intent intent=new Intent(RevisitRecorderActivity.this,RevisitDoctorList.class);
								startActivity(intent);
								finish();
							}else{
								listAdapter = new RecordAdapter(RevisitRecorderActivity.this, records);
								listView.setAdapter(listAdapter);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						ToastUtil.showToast(RevisitRecorderActivity.this, entity.getMsg());
					}
				}
			}

			@Override
			public void onExtFailure(int statusCode, String responseString, Throwable error) {
				dismissLoadingDialog();
				ToastUtil.showToast(RevisitRecorderActivity.this, getString(R.string.submit_fauilre_try));
			}
		});
	}

	/**
	 * Passes the patient and chat extras from this activity's launching intent through to the chat
	 * screen and marks it with "Revisit" set to "1".
	 */
	private void openChat(ConsultationRecordNew cr) {
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", cr.getImid());
		intent.putExtra("cr", cr);
		intent.putExtra("patientno", getIntent().getStringExtra("patientno"));
		intent.putExtra("patientname", getIntent().getStringExtra("patientname"));

		intent.putExtra("chatU", getIntent().getStringExtra("chatU"));
		intent.putExtra("chatP", getIntent().getStringExtra("chatP"));
		intent.putExtra("Revisit", "1");
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();

		loadRecords();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		default:
			break;
		}
	}

}

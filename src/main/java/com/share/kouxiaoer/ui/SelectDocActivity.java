/*
 * Lets the user pick a doctor and opens the appointment detail screen for that doctor. onCreate
 * builds the views and then requests the list from the doctor service. A successful reply with a
 * non-empty list becomes a DoctorListAdapter2 on the list view. Every edit of the search box
 * passes its text to the adapter's filter, and tapping a row starts ActAppoinmentDetailNew with
 * that doctor's id, name and two pictures.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.DoctorListAdapter2;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.DoctorBaseInfoBean;
import com.share.kouxiaoer.model.DoctorBaseInfoEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.JsonUtil;

import java.util.ArrayList;

/**
 * Doctor选择
 */
public class SelectDocActivity extends ShareBaseActivity implements
		OnItemClickListener {

	/**
	 * Null until a reply with state 1 arrives.
	 */
	private ArrayList<DoctorBaseInfoBean> doctors = null;// 医生列表
	/**
	 * Created only for a non-empty list, so filtering has nothing to act on otherwise.
	 */
	private DoctorListAdapter2 adapter = null;
	private ListView listView = null;
	private ImageView backButton = null;
	private EditText searchEdit = null;
	private TextView switchText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_org_doctor);
		initViews();
		loadDoctors();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_img);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		searchEdit = (EditText) findViewById(R.id.edt_search);
		searchEdit.setHint("请输入医生姓名");
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				filterDoctors();

			}
		});
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		switchText = (TextView) findViewById(R.id.tv_switch);
		// Hidden on this screen, so its back action is out of reach.
		switchText.setVisibility(View.GONE);
		switchText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	/**
	 * 通过搜索文字过滤医生列表
	 */
	private void filterDoctors() {
		String key = searchEdit.getText().toString();
		// Typing before the list has loaded, or after an empty or failed load, does nothing
		// because the adapter is still null.
		if (adapter != null) {
			adapter.filter(key);
		}

	}

	// 获取医生列表
	private void loadDoctors() {
		RequestParams params = new RequestParams();
		params.add("act", "list2");
		RequestUtils.get(SelectDocActivity.this,
				ApiUrls.getUrl("/Service/doctor.ashx"), params,
				new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int statusCode, String bodyStr) {
						// An empty body is ignored without a message; a reply whose state isn't 1
						// shows the server's msg.
						if (!TextUtils.isEmpty(bodyStr)) {
							DoctorBaseInfoEntity entity = JsonUtil.fromJson(bodyStr,
									DoctorBaseInfoEntity.class);
							if (entity.getState() == 1) {
								doctors = entity.getData();
								if (doctors != null && doctors.size() > 0) {
									// An empty list creates no adapter, so the list view stays
									// blank.
									adapter = new DoctorListAdapter2(
											SelectDocActivity.this, doctors);
									listView.setAdapter(adapter);
								}
							} else {
								showToast(entity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String bodyStr,
							Throwable error) {
						// Every HTTP failure gives the same retry toast, whatever the status code.
						showToast("发送失败，请重试");
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The item comes from doctors, the list the adapter shows (a search narrows it in place).
		final DoctorBaseInfoBean item = doctors.get(position);
		
		// The chosen doctor's id, name, head picture and big picture travel as extras, and no
		// result is returned to the caller.
		Intent intent=new Intent(this, ActAppoinmentDetailNew.class);
		intent.putExtra("Doctorid", item.getDoctorid());
		 intent.putExtra("Doctorname", item.getDoctorname());
		 intent.putExtra("Headpicture", item.getHeadpicture());
		 intent.putExtra("Bigpicture", item.getBigpicture());
		startActivity(intent);

	}
}

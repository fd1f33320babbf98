/*
 * Shows a fixed list of appointment time slots handed over by the starting intent, with
 * pull-to-refresh and pull-to-load both turned off.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AppointmentTimeAdapter;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.uitool.view.ShareListView;

import java.util.ArrayList;

/**
 * 预约的所有时段列表
 */
public class ActAppointmentOtherTime extends ShareBaseActivity {
	private ShareListView listView;
	private AppointmentTimeAdapter adapter;
	private ArrayList<AppointmentBean> appointments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ordersame);

		Intent intent = getIntent();
		// Beans arrive as separate extras keyed AppointmentBean_0 through
		// AppointmentBean_(total-1). With a missing or zero total, appointments stays null and
		// loadAppointments sets no adapter.
		int total = intent.getIntExtra("total", 0);
		if (total > 0) {
			appointments = new ArrayList<AppointmentBean>();
			for (int i = 0; i < total; i++) {
				AppointmentBean bean = (AppointmentBean) getIntent()
						.getSerializableExtra("AppointmentBean_" + i);
				appointments.add(bean);
			}
		}

		initViews();
		loadAppointments();
	}

	private void initViews() {
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		
		TextView textView1= (TextView) findViewById(R.id.textView1);
		textView1.setText("所有时段");
	}

	private void loadAppointments() {
		if (appointments != null) {
			adapter = new AppointmentTimeAdapter(this, appointments);
			listView.setAdapter(adapter);
		}
	}
}

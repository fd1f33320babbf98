/*
 * Screen where the user enters a delay in minutes for a reminder. onClick reads the patientno
 * extra from the launching intent and hands it to returnMinutes. That method parses the number,
 * returns it together with the patient number via setResult, and finishes the screen.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

public class DateSetActivity extends ShareBaseActivity implements
		View.OnClickListener {
	private EditText minuteInput; // 时间
	private TextView titleView;
	private ImageView backButton;
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_picker);
		initViews();
		initListener();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("设置时间");
		backButton = (ImageView) findViewById(R.id.title_left_img);
		okButton = (Button) findViewById(R.id.btn_ok);
		minuteInput = (EditText) findViewById(R.id.edt_minute);
	}

	private void initListener() {
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * Empty input and non-numeric input each show a toast and keep the screen open; a negative
	 * whole number parses and is returned unchanged.
	 */
	private void returnMinutes(String patientno) {
		String minute = minuteInput.getText().toString();
		if (!TextUtils.isEmpty(minute)) {
			int minuteDaley = 0;
			try {
				minuteDaley = Integer.parseInt(minute);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				showToast("请输入正确的分钟数");
				return;
			}
			// setResult does not start MedicalGuideActivity; only the extras reach the caller's
			// onActivityResult.
			Intent intent = new Intent(this, MedicalGuideActivity.class);
			intent.putExtra("minutes", minuteDaley);
			intent.putExtra("patientno", patientno);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			showToast("请输入多少分钟后提醒");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			Intent intent = getIntent();
			String patientno = intent.getStringExtra("patientno");
			returnMinutes(patientno);
			break;
		case R.id.title_left_img:
			onBackPressed();
			break;
		}
	}

}

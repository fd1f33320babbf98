/*
 * Shows a tip screen that returns result code 1 with the launching Intent to its caller, whether
 * the user taps the submit button or the back image, and then closes.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

public class Pay_Tip_Activity extends ShareBaseActivity {
	private ImageView backImage;
	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_shuoming);
		initTitleBar();
		Button button = (Button) findViewById(R.id.btn_submit);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setResult runs only when getIntent() is non-null; the launching Intent goes back
				// as the result data, extras included.
				if (getIntent() != null) {
					Intent intent = getIntent();
					setResult(1, intent);
				}
				finish();
			}
		});

	}

	private void initTitleBar() {
		backImage = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("温馨提示");
		backImage.setImageResource(R.drawable.back);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// On back, finishWithAnimation(true) is called before the result is set and
				// finish() runs.
				finishWithAnimation(true);
				if (getIntent() != null) {
					Intent intent = getIntent();
					setResult(1, intent);
				}
				finish();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}

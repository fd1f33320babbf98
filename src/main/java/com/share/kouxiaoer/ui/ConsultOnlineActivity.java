/*
 * Activity that only sets the head_home layout when created and attaches no listeners or data.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

public class ConsultOnlineActivity extends ShareBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.head_home);
		
	}
}

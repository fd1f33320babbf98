/*
 * Displays an HTML string passed in the "webData" Intent extra inside a WebView, under a fixed
 * title bar whose back image closes the screen.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

/**
 * @description 协议详情页面
 */
public class ProtocolActivity extends ShareBaseActivity {
	private ImageView backImage;
	private TextView titleText;
	private WebView webView;
	private String webData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protocol_layout);
		initWebView();
	}
	
	private void initWebView(){
		initTitleBar();
		webView = (WebView) findViewById(R.id.webview);
		webData = getIntent().getStringExtra("webData");
		// With a null base URL the content loads with about:blank as its base, so relative links
		// and resource paths in webData resolve against no server; the string is read as UTF-8
		// HTML.
		webView.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null);
	}
	
	private void initTitleBar() {
		backImage = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("协议详情");
		backImage.setImageResource(R.drawable.back);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}

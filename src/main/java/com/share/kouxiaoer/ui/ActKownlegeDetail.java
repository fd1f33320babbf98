/*
 * Shows one knowledge entry as a web page. The URL is built from the detail path plus the "id"
 * extra and is loaded into a WebView every time the screen starts. Links are followed inside the
 * same WebView. A progress bar tracks loading and hides itself at 100. The title bar offers a back
 * arrow that finishes the screen, and the right button is hidden.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;

public class ActKownlegeDetail extends ShareBaseActivity implements
		View.OnClickListener {

	private WebView webView;
	private String url;
	private String id;
	private ProgressBar progressBar;

	private ImageView backButton;
	private TextView titleView;
	private ImageView rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		id = getIntent().getStringExtra("id");
		// The id is appended directly after the detail path with no separator added here.
		url = ApiUrls.getUrl(ApiUrls.knowledgeDetailPath)
				+ id;
		initWebView();
		initTitleBar();

	}

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads the clicked link in this WebView and returns true, so the navigation stays
				// in the app instead of going to another handler.
				view.loadUrl(url);
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				progressBar.setProgress(progress);
				progressBar.postInvalidate();
				// The bar reappears whenever a new load reports less than 100, for example after
				// following a link.
				if (progress == 100) 
					progressBar.setVisibility(View.GONE);
				else
					progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.title_left_img);
		rightButton = (ImageView) findViewById(R.id.title_right_img);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("详情");
		backButton.setImageResource(R.drawable.back);
		backButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);

		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on each return to the foreground, so the page is loaded again each time,
		// not just on creation.
		loadUrl(url);
	}

	private void loadUrl(String string) {
		// Guards against onStart running before initWebView has assigned the view.
		if (webView != null) {
			webView.loadUrl(string);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		case R.id.title_right_img:
			onRightButtonClick();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Closes the screen directly without stepping back through the WebView's page history.
		finish();
	}

	private void onRightButtonClick() {

	}
}

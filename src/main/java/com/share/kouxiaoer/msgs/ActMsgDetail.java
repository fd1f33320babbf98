/*
 * Shows a pushed message or a news item as a web page inside this screen. onCreate takes the
 * message id and type from the launching intent, builds the page URL from an ApiUrls path plus the
 * id, and reports the message as read to the server. initWebView configures the view, and onStart
 * loads the URL that onCreate stored. Because of this, the page reloads each time the activity
 * becomes visible again. The back image in the title bar and the back key both close the screen
 * with an animation.
 */
package com.share.kouxiaoer.msgs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntity;

public class ActMsgDetail extends ShareBaseActivity implements View.OnClickListener {

	private ImageView titleLeftImg;
	private TextView titleText;
	private WebView webView;
	private ProgressBar progressBar;
	private String msgId;
	/** 消息类型 */
	private String msgType="news";
	private String pid="";
	
	private String url;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		initTitleBar();
		titleText.setText("详情");

		msgId = getIntent().getStringExtra("id");
		
		Log.e(msgId,pid+"消息----------");
		
		// A non-empty "id" extra means the caller supplied the id and type directly, as
		// MessagePushService.prepareIntent does. Otherwise the id is read from the extras under
		// key JPushInterface.EXTRA_EXTRA.
		if(msgId!=null && !msgId.equals("")){
			Log.e(msgId,pid+"普通消息----------");
			pid = getIntent().getStringExtra("pid");
			Log.e("", "id="+ApiUrls.getUrl(ApiUrls.pushMsgPath + msgId + ",pid="+pid));
			msgType=getIntent().getStringExtra("type");
		}else{//激光推送的消息
			msgType="pushmsg";
			Bundle bundle = getIntent().getExtras();
			bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			msgId=bundle.getString(JPushInterface.EXTRA_EXTRA);
			
			// The JPush extra is a JSON-like string, and only its first key/value pair is used.
			// For example, {"id":"42"} loses its quotes and braces to become id:42, and split(",")
			// gives ["id:42"]. Then split(":")[1] gives "42". If the first pair has no colon,
			// msgId keeps the raw extra string, quotes included. A value that itself contains ':'
			// is cut at that colon.
			String[] str = msgId.replace("\"", "").replace("{", "").replace("}", "").split(",");
			
			if(str.length>0){
				if(str[0].contains(":")){
					msgId = str[0].split(":")[1];
				}
			}
			
			Log.e(msgId,pid+"激光消息----------");
			
			pid=null;

		}
	
		// Only the types "pushmsg" and "news" set url and mark the message read. For any other
		// type, url stays unset and no read report is sent.
		if(msgType.equals("pushmsg")){
			titleText.setText("消息详情");
			url=ApiUrls.getUrl(ApiUrls.pushMsgPath + msgId);
			Log.e("url", "mUrl="+url);
			markMsgRead(msgId);
		}else if(msgType.equals("news")){
			url=ApiUrls.getUrl(ApiUrls.newsPath + msgId);
			titleText.setText("消息详情");
			markMsgRead(msgId);
		}
		
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		// Every type except "peccancy" gets the single-column layout, which fits the page content
		// to the screen width.
		if(!msgType.equals("peccancy")){
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			// The view loads the link itself and returns true, so tapped links open in this
			// WebView instead of being handed to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				progressBar.setProgress(newProgress);
				progressBar.postInvalidate();
				// The bar is hidden once loading reaches 100. Nothing here shows it again for
				// later loads.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				}
			}
		});

	}

	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setOnClickListener(this);
		titleLeftImg.setVisibility(View.VISIBLE);
		titleLeftImg.setOnClickListener(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		loadUrl(url);
	}

	private void loadUrl(String url) {
		if (webView != null) {
			webView.loadUrl(url);
		}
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
	
	@Override
	public void onBackPressed() {
		finishWithAnimation(true);
	}
	
	/**
	 * Sends type=isosave, the current session's user id and the message id to UserServer.aspx. The
	 * message id goes under the key "pid", not the activity's pid field. The reply is parsed as
	 * BaseEntity and only logged, and failures are ignored.
	 */
	private void markMsgRead(String id) {
		HttpClient2 hc = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("type", "isosave");
		params.put("uid", UserSession.getCurrent().getUserid());
		params.put("pid", id);
		hc.request(ApiUrls.getUrl("/Service/UserServer.aspx"), params, new HttpCallback2() {
			@Override
			public void onHttpSuccess(Object result) {
				if(result!=null){
					Log.e("markReadMsg", "BaseEntity======="+result.toString());
				}
			}

			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpFailure(Exception error) {
			}
		}, BaseEntity.class);
	}
}

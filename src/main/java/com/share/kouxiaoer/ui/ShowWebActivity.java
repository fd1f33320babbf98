/*
 * Shows a web page whose URL and title come from the Intent extras URL and TITLE. The page loads
 * with JavaScript on, a single-column layout and a transparent background, and a progress bar
 * tracks loading.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

public class ShowWebActivity extends ShareBaseActivity
{
	private WebView webview;
	private ProgressBar progressBar;
	/**
	 * Overwritten in onCreate by the extra, so it becomes null if the extra is absent.
	 */
	private String url = "";
	private String title = "";
	private View backView;
	 private TextView titleView;
	@SuppressLint("SetJavaScriptEnabled")
	 private boolean scriptEnabled = false;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_common);
		
		url = this.getIntent().getStringExtra("URL");
		title = this.getIntent().getStringExtra("TITLE");
		
		 backView = this.findViewById(R.id.title_left_img);
	        backView.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	onBackPressed();
	            }
	        });

	        titleView = (TextView)findViewById(R.id.title_tv);
	        // The title comes straight from the TITLE extra.
	        titleView.setText(title);

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		
		webview = (WebView) findViewById(R.id.webview) ;
        
        // Turn on javascript on this webview
        webview.getSettings().setJavaScriptEnabled(true);
        
        //增加界面的自适应功能，
        WebSettings dataSettings = webview.getSettings();
        dataSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
       
        //背景设为透明
        webview.setBackgroundColor(0);
        
        // Only hides the bar; once loading reaches 100 it stays hidden for any later loads in this
        // screen.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.postInvalidate();
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // No WebViewClient is set, so link taps are handed to the system rather than loaded in
        // this view.
        webview.loadUrl(url);
	}
}

/*
 * Opens a shop page in a WebView and hands it data once it loads. onCreate reads the page URL and
 * a response string from the Intent, builds the WebView in initViews, then loads the URL. When a
 * page finishes, the client calls a page script function with the response text. Link navigation
 * stays in the WebView, except Alipay scheme links, which go to an app that can handle them when
 * one is installed. A progress bar tracks loading and hides at 100.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

/**
 * 商铺查看
 *
 */
public class ShopWebActivity extends ShareBaseActivity implements
        View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;
    private String shopUrl;
    /**
     * Inserted verbatim as the argument of a JavaScript call, so it only works when the text is a
     * valid JS expression such as a JSON object.
     */
    private String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_shop);

		shopUrl = getIntent().getStringExtra("Shop_Url");
        response = getIntent().getStringExtra("response") ;
        initViews();
        loadPage(shopUrl) ;
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		
		WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本  
        webView.getSettings().setSupportZoom(true);//设置支持缩放 
        webView.setWebViewClient(new WebViewClient(){
        	@Override
        	public void onPageFinished(WebView view, String url) {
        		super.onPageFinished(view, url);
        		//调用js方法
        		String URI = "load_kouxiaoer(" + response + ")" ;
        		webView.loadUrl("javascript:" + URI);
        	}
        	
        	
        	// Returning true stops the WebView from navigating by itself. Ordinary URLs are
        	// reloaded here explicitly, and Alipay links are passed to an outside activity
        	// instead.
        	@Override
        	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        		// 处理支付宝支付
        		if( url.contains("alipays://platformapi") ){
        		   // If no installed app resolves the alipays URL, the tap is dropped without any
        		   // message.
        		   if (isAlipayAvailable(ShopWebActivity.this)) {
        		       Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri
        		               .parse(url));
        		       startActivity(intent1);        		
        	        }
        		} else {
        		view.loadUrl(url);
        		}
        		return true;
        		}
        	});
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shows the bar again for each new load below 100 and hides it once loading
                // completes.
                progressBar.setProgress(newProgress);
                progressBar.postInvalidate();
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Does nothing if called before initViews has set webView.
     */
    private void loadPage(String id) {
    	if(webView != null){
    		webView.loadUrl(id);
    	}
    }

    // 返回上一页面
    public void backnextView(View v) {
        // Public with a single View parameter, matching the signature Android uses for layout
        // onClick handlers.
        onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Only the title back image is handled; clicks from other views are ignored.
        if (id == R.id.title_left_img ) {
            onBackPressed();
            overridePendingTransition(R.anim.sett_right_in, R.anim.sett_right_out);
        }
    }
    /** 
     * 判断支付宝是否安装
     * 
     * @param context 
     * @return 如果安装返回true;没安装返回false 
     */  
    public static boolean isAlipayAvailable(Context context) {  
    	// Checks whether any installed activity resolves an alipays URI; resolveActivity returns
    	// null when none does.
    	Uri uri = Uri.parse("alipays://platformapi/startApp");  
		Intent intent = new Intent(Intent.ACTION_VIEW , uri);  
		  
		boolean isExistAlipayApp = intent.resolveActivity(context.getPackageManager()) != null;  
		return isExistAlipayApp;
    }  
}

/*
 * Shows the web page named by the agreementUrl extra and asks the user to tick an agreement
 * clause. The user can then move on to QuickConditionDescActivity, or a consultation order is
 * submitted through the presenter. initData configures the WebView, installs the two inner clients
 * and loads the page; the clients make the clause and next button visible when the page finishes
 * or fails, and drive the progress bar. The agreed flag, flipped by the clause, gates next. Both
 * follow-on screens open with request code 1, whose return finishes this screen, while code 88
 * serves the page's file chooser.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.config.AgreementUrls;

import app.consultation.AddRecordView;
import app.consultation.ConsultationOrderPresenter;
import app.consultation.ProgressHider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.AddConsultationRecord2;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;

import app.web.BaseWebViewClient;

import java.io.File;

import app.util.ActivityNavigator;
import app.util.LogUtils;
import app.util.ViewClickGuard;
import app.util.WebViewUtil;
import app.util.AppUtil;

public class FollowingSymptomActivity extends BaseActivity<ConsultationOrderPresenter> implements AddRecordView {

    @BindView(R.id.tv_clause)
    public TextView tv_clause;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.btn_next)
    public TextView btn_next;

    public BaseWebViewClient webViewClient = null;
    /**
     * Single-Uri file callback; when set, onActivityResult passes it the picked Uri or null and
     * then clears it.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser and answered once in onActivityResult, which then clears it so each
     * chooser session gets one reply.
     */
    public ValueCallback<Uri[]> uploadMessageLollipop;
    /**
     * Request code for the image chooser; the onActivityResult parameter of the same name shadows
     * it, hence this.requestCode there.
     */
    public final int requestCode = 88;
    /**
     * Starts false, so next does nothing until the clause has been tapped an odd number of times.
     */
    public boolean agreed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_up_symptom;
    }

    @Override
    public Class<ConsultationOrderPresenter> initPresenter() {
        return ConsultationOrderPresenter.class;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Called from initData before the clients are set and the page is loaded, so the first load
     * already uses these settings.
     */
    public void initWebSettings() {
        WebSettings ws = mWebView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        ws.setJavaScriptEnabled(true);
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否可以缩放
        ws.setSupportZoom(true);
        //启用内置缩放
        ws.setBuiltInZoomControls(true);
        //不显示缩放按钮
        ws.setDisplayZoomControls(false);
        ws.setUseWideViewPort(true);//将图片调整到适合webview的大小
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //不保存账号密码
        ws.setSavePassword(false);
        ws.setSaveFormData(true);// 保存表单数据
        ws.setDatabaseEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        //设置编码格式
        ws.setDefaultTextEncodingName("utf-8");
        ws.setDefaultFontSize(20);
        ws.setMinimumFontSize(12);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);//允许第三方
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//软件兼容
        }
        //设置定位的数据库路径
        ws.setGeolocationDatabasePath(mWebView.getContext()
                .getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //启用地理定位
        ws.setGeolocationEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置H5页面加载内容的加载优先级
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//https和http混合
        }
        // Appends the marker directly to the default agent with no space, e.g. default agent A
        // becomes A followed by kouxiaoer/ and the app version, since File.separator is a slash on
        // Android.
        ws.setUserAgentString(ws.getUserAgentString() + "kouxiaoer" + File.separator + AppUtil.getAppVersion(FollowingSymptomActivity.this));
        // Web contents debugging is turned on only when AgreementUrls.isDebug() is true and only
        // on KitKat or later, where the static method exists.
        if (AgreementUrls.isDebug()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ws.setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ws.setAllowUniversalAccessFromFileURLs(false);
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowContentAccess(true);
            ws.setAppCacheEnabled(true);
        }
        WebViewUtil.configureCache(this, mWebView);
    }

    /**
     * Makes the clause and next button visible once the page finishes or either error callback
     * fires, so they appear whether or not the page loads.
     */
    private class CustomWebViewClient extends BaseWebViewClient {

        public CustomWebViewClient(WebView mWebView) {
            super(mWebView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            tv_clause.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.debug("调试：网页start", url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }


        /**
         * Newer-API error callback; it and the older overload below do the same visibility work,
         * so either platform path shows the controls.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.debug("调试：网页error", "-onReceivedError()");
            tv_clause.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.debug("调试：网页error", "-onReceivedError()");
            tv_clause.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drives the progress bar, the geolocation prompt and the file chooser; openFileChooser
     * launches an image picker under requestCode so onActivityResult can route the result.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        // ProgressHider (app.consultation) reaches the screen through this field.
        public final FollowingSymptomActivity activity = FollowingSymptomActivity.this;
        public void openFileChooser() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            FollowingSymptomActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), requestCode);
        }

        /**
         * The dialog cannot be cancelled, so only one of its two buttons answers the callback; the
         * last argument false means the answer is not retained and the page is asked again on its
         * next request.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            new AlertDialog.Builder(FollowingSymptomActivity.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Below 100 the bar is shown if it was gone and follows the value, e.g. 40 sets it to
            // 40; at 100 it is set full and ProgressHider, given this client, is posted to run 200
            // ms later, so even a fast load shows the full bar briefly.
            if (newProgress < 100) {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);
            } else {
                progressbar.setProgress(100);
                progressbar.postDelayed(new ProgressHider(this), 200);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        /**
         * Returning true tells WebView the request is handled and its callback will be answered
         * later, here in onActivityResult.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadMessageLollipop = filePathCallback;
            openFileChooser();
            return true;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the image chooser reach the callbacks; code 1 comes from the screens
        // opened by next or by showAddRecordSuccess.
        if (requestCode == this.requestCode) {
            if (null != uploadMessage) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
            if (null != uploadMessageLollipop) {
                // A cancelled pick, a null intent or one without a data string yields null;
                // otherwise the data string is parsed into a one-element array, e.g. an OK result
                // carrying a content Uri gives an array holding that Uri.
                Uri[] results = data == null || resultCode != RESULT_OK || data.getDataString() == null ? null : new Uri[]{Uri.parse(data.getDataString())};
                uploadMessageLollipop.onReceiveValue(results);
                uploadMessageLollipop = null;
            }
        } else if (requestCode == 1) {
            // Whatever result code the follow-on screen returns, this screen reports RESULT_OK to
            // its own caller and closes.
            setResult(RESULT_OK);
            finishActivity();
        }
    }


    @Override
    public void initData() {
        getTitleBar().setTitle(R.string.add_followup_symptom);
        setTitleBarLine(false);
        // 初始化WebView
        initWebSettings();
        // The clients are installed before loadUrl so the first page load already reports progress
        // and finish events to them.
        webViewClient = new CustomWebViewClient(mWebView);
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(getIntent().getStringExtra("agreementUrl"));
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not only this one, so
        // this pair must stay balanced with onPause.
        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void showFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    @OnClick({R.id.tv_clause, R.id.btn_next})
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.tv_clause:
                toggleAgreement();
                break;
            case R.id.btn_next:
                // The agreed flag is checked here as well, on top of toggleAgreement enabling or
                // disabling the button.
                if (!isAgreed()) {
                    return;
                }
                // remoteConsultationType 1 goes to the condition description screen with all
                // extras forwarded. Otherwise the order is submitted; a missing extra reads as 0
                // here but as 2 in the presenter call, so it takes the order path with type 2.
                if (getIntent().getIntExtra("remoteConsultationType", 0) == 1) {
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        ActivityNavigator.startForResult(this, QuickConditionDescActivity.class, 1, bundle);
                    }
                } else {
                    // 提交订单
                    getPresenter().addConsultationOrder(this, getIntent().getStringExtra("patientNo")
                            , getIntent().getIntExtra("remoteConsultationType", 2)
                            , getIntent().getIntExtra("entranceStatus", 1)
                            , getIntent().getStringExtra("doctorId"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each tap flips agreed and restyles both views: agreed gives the selected icon and an enabled
     * button, otherwise the unselected icon and a disabled button.
     */
    public void toggleAgreement() {
        agreed = !agreed;
        if (agreed) {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_round, 0, 0, 0);
            btn_next.setEnabled(true);
            btn_next.setBackgroundResource(R.drawable.row_button_level);
        } else {
            tv_clause.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_unselect_round, 0, 0, 0);
            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.row_button_disabled);
        }
    }

    public final boolean isAgreed() {
        if (!agreed) {
            return false;
        }
        return true;
    }

    /**
     * Called on a successful order; opens the order detail screen for the returned payId with
     * request code 1, so returning from it finishes this screen through onActivityResult.
     */
    @Override
    public void showAddRecordSuccess(AddConsultationRecord2 addConsultationRecord2) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", addConsultationRecord2.getPayId());
        bundle.putString("title", "咨询");
        bundle.putString("paySuccessToNext", "toCollect");
        ActivityNavigator.startForResult(this, OrderDetailZixunActivity.class, 1, bundle);
    }
}

/*
 * Hosts a DWebView that loads either a URL or an inline HTML string taken from the launching
 * intent, and exposes a JS bridge object named "kouxiaoer" so page scripts can read login and
 * device data and trigger payment, sharing, order navigation, patient selection and agreement
 * dialogs. Asynchronous bridge calls that wait for a reply store their CompletionHandler in an
 * activity field. That field is completed later from a presenter callback (the view interface
 * methods below) or from onActivityResult, so each field only ever answers the most recent request
 * of its kind. Payment starts in showPayTypeDialog, continues through showPayTypes and the
 * pay-type dialog listeners, and ends in sendPayResult, which completes payCallback. The bridge is
 * attached only to pages served from AgreementUrls.SERVER_HOST or from local asset files. The
 * static accessors at the end let the app.detail task and listener classes read and change this
 * shared state.
 */
package com.share.kouxiaoer.ui.web;

import app.config.AgreementUrls;

import app.account.ClauseView;
import app.account.PayOrderCallback2;
import app.account.ValvoBexView;
import app.account.PayOrderView;
import app.account.PayTypeCallback;
import app.account.PayTypeView;

import app.detail.AdDetailPresenter;
import app.detail.AdDetailView;
import app.detail.AgreeDialogListener;
import app.detail.AliPayResultListener;
import app.detail.AltShareTask;
import app.detail.DismissLoadingRunnable;
import app.detail.ExitLoginRunnable;
import app.detail.HideTitleRunnable;
import app.detail.JsResultCancelListener;
import app.detail.JsResultConfirmCallback;
import app.detail.LoginCheckRunnable;
import app.detail.LoginPromptTask;
import app.detail.MergePayPresenter;
import app.detail.OrderDetailNavigator;
import app.detail.PatientSelectListener;
import app.detail.PayDialogDismissListener;
import app.detail.PayResultListener;
import app.detail.PayTypeNameListener;
import app.detail.PayTypeChosenListener;
import app.detail.PresenterRefreshRunnable;
import app.detail.SaveImageTask;
import app.detail.ShareTask;
import app.detail.ShowErrorRunnable;
import app.detail.ShowLoadingRunnable;
import app.detail.ShowTitleRunnable;
import app.detail.WebConfirmListener;
import app.detail.WebDownloadListener;
import app.detail.WebHideRightTextTask;
import app.detail.WebProgressHideTask;
import app.detail.WebTitleUpdater;

import app.helper.DialogUtils;

import app.pay.AlipayPayHelper;
import app.pay.WxPayHelper;

import app.util.ActivityNavigator;
import app.util.AppUtil;
import app.util.DeviceInfo;
import app.util.LogUtils;
import app.util.TextFormatUtils;
import app.util.WebViewUtil;

import wendu.dsbridge.CompletionHandler;

import android.app.DownloadManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.PayEvent;
import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.entity.resp.main.my.OrderPayResult;
import com.share.kouxiaoer.entity.resp.main.my.PayOrder;
import com.share.kouxiaoer.receiver.DownloadCompleteReceiver;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

import app.web.BaseWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import wendu.dsbridge.DWebView;

/**
 * 网页详情，通过JS桥与网页交互
 */
public class WebActivity extends BaseActivity<AdDetailPresenter> implements AdDetailView, PayTypeView, PayOrderView, PayOrderCallback2, PayTypeCallback, ValvoBexView, ClauseView {

    /**
     * Driven by ChromeClient.onProgressChanged: made visible while progress is below 100, then
     * hidden shortly after it reaches 100.
     */
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.mWebView)
    public DWebView mWebView;

    /**
     * Assigned in initView; holds the ViewClient that gates the JS bridge per page and routes
     * special links out of the WebView.
     */
    public BaseWebViewClient webViewClient = null;
    /**
     * Created lazily on the first showPayTypes call and reused afterwards; setPayTypeDialog can
     * replace it, and setting it to null makes the next showPayTypes build a new one.
     */
    public ChoosePayTypeDialog payTypeDialog = null;
    /**
     * Reset to false each time pay types are shown; otherwise read and written only through
     * isPaying/setPaying.
     */
    public boolean paying = false;
    /**
     * Pending file-chooser callback from onShowFileChooser; onActivityResult delivers the picked
     * Uri and clears it, so only one chooser can be outstanding at a time.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Refilled by onHospitalCardsLoaded; this same list instance is handed to the patient dialog.
     */
    public List<ValvoBex> patients = new ArrayList<>();
    /**
     * hasPatients is true only when the last load returned at least one card; loadingPatients is
     * cleared whenever cards arrive.
     */
    public boolean hasPatients = false, loadingPatients = false;
    public ChoosePatientDialog patientDialog;

    public String title;
    public String url;
    public boolean showClose;

    /**
     * Request code for the image chooser; it must stay different from 1, 2 and 3, which
     * onActivityResult uses for login, order detail and patient reload.
     */
    public final int FILECHOOSER_RESULTCODE = 88;


    /**
     * Single-Uri chooser callback; if set, onActivityResult delivers the picked Uri (or null) and
     * clears it.
     */
    public ValueCallback<Uri> uploadMessage;

    /**
     * backClickEnabled is changed by the page through setEnabledBackClick; familyPayEnabled comes
     * from showPayTypeDialog and is passed to loadFamilyPayType.
     */
    public boolean familyPayEnabled = false, backClickEnabled = true;
    /**
     * orderNo and money come from the page's showPayTypeDialog arguments; payType starts as
     * "aliPay", is changed through setPayType, and is reported in every pay result sent to the
     * page.
     */
    public String orderNo, money, payType = "aliPay";

    /**
     * Each handler holds only the latest bridge request of its kind; a new call of the same bridge
     * method overwrites the previous one before it is answered.
     */
    public CompletionHandler<String> payCallback, orderDetailCallback, loginCallback, patientCallback, agreementCallback;

    /**
     * Registered in initView and unregistered in onDestroy, so the two must stay paired.
     */
    public DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver();

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean isBackToMain() {
        return true;
    }

    @Override
    public Class<AdDetailPresenter> initPresenter() {
        return AdDetailPresenter.class;
    }

    @Override
    public void initData() {
        // Reads the launch extras: the close icon appears only when "isShowClose" is true, and a
        // null title becomes "" so the title bar is left untouched.
        showClose = getIntent().getBooleanExtra("isShowClose", false);
        title = TextFormatUtils.trimOrDefault(getIntent().getStringExtra("title"), "");
        url = getIntent().getStringExtra("url");
        if (getIntent().hasExtra("webShowTag")) { // 旧版 WebViewActivity 的调用者（关于我们）按编号指定医院网站的页面
            // Builds the page address from the numeric tag; for example, tag 5 gives BASE_URL +
            // newsPath + "5". A missing int extra would give 0, but hasExtra guards this branch.
            url = AgreementUrls.BASE_URL + com.share.kouxiaoer.api.ApiUrls.newsPath + getIntent().getIntExtra("webShowTag", 0);
        }
        if (showClose) {
            getTitleBar().setLeftCloseIcon(R.mipmap.ic_close_basis);
            getTitleBar().setLeftCloseIconVisibility(true);
        }
        if (!TextFormatUtils.isEmpty(title)) {
            getTitleBar().setTitle(title);
        }
        // With no URL the toast is shown and nothing is loaded, but the title bar has already been
        // configured above.
        if (TextUtils.isEmpty(url)) {
            showToast("地址不能为空");
            return;
        }
        // startsWith("http") already covers "https". The http check is case-sensitive, while the
        // asset prefix is compared in lower case. Any other string is treated as HTML markup, not
        // as an address.
        if (url.startsWith("https") || url.startsWith("http")
                || url.toLowerCase().startsWith("file:///android_asset")) {
            mWebView.loadUrl(url);
        } else {
            // A null base URL means relative links in the inline HTML have no origin to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, fitImagesToWidth(url), "text/html", "UTF-8", null);
        }
    }

    /**
     * Jsoup wraps the fragment in a full html/head/body document, and every img gets width="100%"
     * and height="auto". For example, "<p><img src=a></p>" comes back as a whole document whose
     * body holds <p><img src="a" width="100%" height="auto"></p>.
     */
    public final String fitImagesToWidth(String htmlText) {
        org.jsoup.nodes.Document doc = Jsoup.parse(htmlText);
        org.jsoup.select.Elements imgs = doc.getElementsByTag("img");
        for (Element i : imgs) {
            //图片宽度铺满屏幕，高度自适应
            i.attr("width", "100%").attr("height", "auto");
        }
        LogUtils.d(TAG, doc.toString());
        return doc.toString();
    }

    @Override
    public void initEvent() {
        // Download requests from the page go to WebDownloadListener, which receives this activity.
        mWebView.setDownloadListener(new WebDownloadListener(this));
    }

    @Override
    public void initView() {
        // Order matters here: EventBus is registered before any PayEvent can arrive, the settings
        // (which also attach the bridge) are applied before the clients are set, and the download
        // receiver registered here is the one onDestroy unregisters.
        super.initView();
        EventBusHelper.getInstance().register(this);
        initWebSettings();
        webViewClient = new ViewClient(mWebView);
        mWebView.setWebChromeClient(new ChromeClient());
        mWebView.setWebViewClient(webViewClient);
        registerDownloadReceiver();
    }

    public void initWebSettings() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 支持js,
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(true);// 启用内置缩放装置
        settings.setDisplayZoomControls(false);// 禁止缩放按钮
        settings.setUseWideViewPort(true);// 使用宽屏模式
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);// 不保存密码
        settings.setSaveFormData(true);// 保存表单数据
        // Attaches the bridge for the first load; ViewClient.onPageStarted then re-adds or removes
        // it for every page that starts.
        mWebView.addJavascriptObject(new JsBridge(this), "kouxiaoer"); //给JS对象取个别名
        settings.setDatabaseEnabled(true); // 开启数据库
        settings.setLoadsImagesAutomatically(true);// 支持自动加载所有图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码，显示就不会乱码
        settings.setDefaultFontSize(20);// 设置默认字体大小
        settings.setMinimumFontSize(12);// 设置 WebView 支持的最小字体大小（适配）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        settings.setGeolocationDatabasePath(mWebView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());// 设置定位的数据库路径
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 按需启用插件
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 设置渲染优先级
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 允许HTTPS页面加载HTTP内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Appends to the default user agent with no separating space. For example,
        // "...Safari/537.36" with app version 12 becomes "...Safari/537.36kouxiaoer/12", since
        // File.separator is "/" on Android.
        settings.setUserAgentString(settings.getUserAgentString() + "kouxiaoer" + File.separator + AppUtil.getAppVersion(this));// 设置UserAgent
        // Remote debugging of page scripts is switched on only in debug configuration and on
        // KitKat or later.
        if (AgreementUrls.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// js调试
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);// 不需用户点击即可播放音频
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// 允许本地网页访问文件和内容
            settings.setAllowUniversalAccessFromFileURLs(true);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowContentAccess(true);
            settings.setAppCacheEnabled(true);
        }
        // Cache mode and storage are configured by WebViewUtil, after all the settings above.
        WebViewUtil.configureCache(this, mWebView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Runs on the main thread. Only "pay_from_h5" events are handled: status 0 ends through
        // finishWithDelay, and any other status goes to the page through sendPayResult. For
        // example, -2 is reported as "用户取消！".
        switch (event.getEventType()) {
            case "pay_from_h5":
                if (event.getPayStatus() == 0) {
                    finishWithDelay();
                } else {
                    sendPayResult(event.getPayStatus(), event.getErrMsg());
                }
                break;
        }
    }

    public final void finishWithDelay(){
        // Sets RESULT_OK and shows the loading dialog. After 2000 ms, PresenterRefreshRunnable
        // runs on the looper of the calling thread, which is the main thread when this is reached
        // from onEvent.
        setResult(RESULT_OK);
        showLoadingDialog();
        new Handler().postDelayed(new PresenterRefreshRunnable(this), 2000L);
    }

    public final void registerDownloadReceiver() {
        // Listens only for DownloadManager completion broadcasts; downloads queued by downloadFile
        // report through this receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    public void onLeftBackClick(View view) {
        // The toolbar back button walks the page history first and leaves the screen only when
        // there is nothing to go back to.
        if(mWebView.canGoBack()){
            mWebView.goBack();
        } else {
            super.onLeftBackClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        // When the page has disabled back, the hardware key is swallowed completely: the page does
        // not go back and the activity does not close.
        if (backClickEnabled) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process; onResume mirrors
        // this in reverse order.
        mWebView.pauseTimers();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver and tears down the WebView before super.onDestroy, and
        // unregisters from EventBus so no PayEvent reaches a destroyed screen.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        if (mWebView != null) {
            WebViewUtil.destroyWebView(mWebView);
        }
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    private class ViewClient extends BaseWebViewClient {

        public ViewClient(WebView view) {
            super(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            // Network images are blocked while a page loads and are unblocked in onPageFinished or
            // in any error callback, so the text renders first.
            mWebView.getSettings().setBlockNetworkImage(true); //设置WebView不加载图片
            // The host is compared case-insensitively. A URL with no host, such as a data or
            // javascript URL, gets null from getHost, fails the comparison and loses the bridge
            // unless it is a local asset.
            if (AgreementUrls.SERVER_HOST.equalsIgnoreCase(Uri.parse(url).getHost()) || url.toLowerCase().startsWith("file:///android_asset")) {
                mWebView.addJavascriptObject(new JsBridge(WebActivity.this), "kouxiaoer"); // 只有本应用的网页能调用JS桥
            } else {
                mWebView.removeJavascriptObject("kouxiaoer");
            }
            super.onPageStarted(view, url, facIcon);
            LogUtils.d("调试：网页start", url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.getSettings().setBlockNetworkImage(false);  //加载网络图片
            // The page's own title replaces the title from the intent once loading finishes.
            setTitleText(view.getTitle());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Unblocks images here too, so a failed load does not leave network images blocked for
            // later pages.
            mWebView.getSettings().setBlockNetworkImage(false);  //加载网络图片
            LogUtils.d("调试：网页error", "-onReceivedError()-" + "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Same image unblock as the older overload, for the request-based error callback.
            mWebView.getSettings().setBlockNetworkImage(false);  //加载网络图片
            LogUtils.d("调试：网页error", "-onReceivedError()" + error.toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书有误时不继续加载
            handler.cancel();
            // The handler is cancelled before super is called, and network images are then
            // unblocked again.
            super.onReceivedSslError(view, handler, error);
            mWebView.getSettings().setBlockNetworkImage(false);  //加载网络图片
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL, so an empty URL is simply
            // ignored.
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast("请安装微信最新版!");
                }
                return true;
            }

            //应用内页面、其他应用或非网页链接不交给WebView加载
            if (ActivityNavigator.openNativePage(WebActivity.this, url)
                    || ActivityNavigator.openExternalApp(WebActivity.this, url)
                    || !ActivityNavigator.isWebUrl(url)) {
                return true;
            }

            // Only ordinary web URLs that no native page or external app claimed reach the base
            // client. The checks short-circuit in order: native page first, then external app,
            // then the web-URL test.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    public class ChromeClient extends WebChromeClient {
        // The split-out tasks (app.detail) reach the screen through this field.
        public final WebActivity outer = WebActivity.this;
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the app promises to answer filePathCallback; onActivityResult
            // does so once and clears it. A second chooser opened before the first result
            // overwrites the stored callback.
            uploadMessageAboveL = filePathCallback;
            openFileChooser();
            return true;
        }

        public void openFileChooser() {
            // Offers only openable image content, through a system chooser, with request code
            // FILECHOOSER_RESULTCODE.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        //询问用户后授予网页地理定位权限，不保留授权
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog cannot be cancelled, so the user must press one of the two buttons, and
            // each button answers the callback exactly once.
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            new AlertDialog.Builder(WebActivity.this)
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
        public void onReceivedTitle(WebView view, String titleText) {
            super.onReceivedTitle(view, titleText);
            // Keeps the title bar in step with the document title as soon as it arrives, before
            // onPageFinished.
            setTitleText(view.getTitle());
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Below 100 the bar is shown and updated. At 100 it is filled completely, then
            // WebProgressHideTask runs 200 ms later so the full bar is briefly visible.
            if (newProgress < 100) {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE); // 加载网页的时候显示进度条
                }
                progressbar.setProgress(newProgress); // 设置进度值，刷新数据
            } else {
                progressbar.setProgress(100);
                progressbar.postDelayed(new WebProgressHideTask(this), 200L);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true tells the WebView the alert is handled here. The JsResult is given to
            // both the confirm callback and the cancel listener so either path can complete it,
            // which the page's script waits on.
            DialogUtils.showMessageDialog(WebActivity.this, "提示", message, new JsResultConfirmCallback(this, result)
            ).setOnCancelListener(new JsResultCancelListener(this, result));
            return true;
        }

    }

    public final void setTitleText(String titleText) {
        // Called from both onReceivedTitle and onPageFinished; it overwrites any title set from
        // the intent.
        getTitleBar().setTitle(titleText);
    }

    public class JsBridge {
        public Context context;
        // The split-out tasks (app.detail) reach the screen through these fields.
        public final WebActivity activity = WebActivity.this, outer = WebActivity.this;

        public JsBridge(Context context) {
            // The context is the activity passed in by initWebSettings or onPageStarted; it is
            // used for app version and device queries.
            this.context = context;
        }

        @JavascriptInterface
        public void showLoginDialog(Object object, CompletionHandler<String> loginCallback) {
            LogUtils.d(TAG, "showLoginDialog 参数：" + object);
            // The handler is stored before the UI task runs; onActivityResult answers it for
            // request code 1.
            WebActivity.this.loginCallback = loginCallback;
            runOnUiThread(new LoginPromptTask(this));
        }

        @JavascriptInterface
        public boolean setEnabledBackClick(Object isEnabledBackClick) {
            LogUtils.d(TAG, "setEnabledBackClick 参数：" + isEnabledBackClick);
            // The argument is turned into a string and parsed by Boolean.valueOf, so only "true"
            // (any case) enables back; for example, "1" or "yes" disables it. A null argument
            // leaves the flag unchanged.
            if (isEnabledBackClick != null) {
                backClickEnabled = Boolean.valueOf(String.valueOf(isEnabledBackClick));
            }
            return true;
        }

        @JavascriptInterface
        public boolean finish(Object object) {
            LogUtils.d(TAG, "finish 参数：" + object);
            // Returns true to the script right away; the screen is closed through finishActivity.
            finishActivity();
            return true;
        }

        @JavascriptInterface
        public void showTitleBar(Object object) {
            LogUtils.d(TAG, "showTitleBar 参数：" + object);
            // The raw argument is passed to ShowTitleRunnable, which runs on the UI thread.
            runOnUiThread(new ShowTitleRunnable(this, object));
        }

        @JavascriptInterface
        public void hideTitleBar(Object object) {
            LogUtils.d(TAG, "hideTitleBar 参数：" + object);
            runOnUiThread(new HideTitleRunnable(this));
        }

        @JavascriptInterface
        public void showRightText(Object object) {
            LogUtils.d(TAG, "showRightText 参数：" + object);
            runOnUiThread(new WebTitleUpdater(this, object));
        }

        @JavascriptInterface
        public void hideRightText(Object object) {
            LogUtils.d(TAG, "hideRightText 参数：" + object);
            runOnUiThread(new WebHideRightTextTask(this));
        }

        @JavascriptInterface
        public boolean isLogin(Object object) {
            LogUtils.d(TAG, "isLogin 参数：" + object);
            // Answered synchronously from the application's login state.
            return getApp().isLogin();
        }

        @JavascriptInterface
        public String getUserId(Object object) {
            // A logged-out user gets an empty string, not null.
            if (getApp().isLogin()) {
                return getApp().getUserIdString();
            } else {
                LogUtils.d(TAG, "getUserId 参数：" + object);
                return "";
            }
        }

        @JavascriptInterface
        public String getToken(Object object) {
            // A logged-out user gets an empty string.
            if (getApp().isLogin()) {
                return "YOUR_TOKEN";
            } else {
                LogUtils.d(TAG, "getToken 参数：" + object);
                return "";
            }
        }

        @JavascriptInterface
        public String getUserInfo(Object object) {
            LogUtils.d(TAG, "getUserInfo 参数：" + object);
            // The application's user info is serialized with fastjson and returned as a JSON
            // string.
            return JSON.toJSONString(getApp().getUserInfo());
        }

        @JavascriptInterface
        public String getAppVersion(Object object) {
            LogUtils.d(TAG, "getAppVersion 参数：" + object);
            return String.valueOf(AppUtil.getAppVersion(context));
        }

        @JavascriptInterface
        public String getUuid(Object object) {
            LogUtils.d(TAG, "getUuid 参数：" + object);
            return DeviceInfo.getUuid(context);
        }

        @JavascriptInterface
        public String getSystemVersion(Object object) {
            LogUtils.d(TAG, "getSystemVersion 参数：" + object);
            return DeviceInfo.getSystemVersion();
        }

        @JavascriptInterface
        public String getSystemType(Object object) {
            LogUtils.d(TAG, "getSystemType 参数：" + object);
            // Reported as "brand/model", joined by a slash.
            return DeviceInfo.getSystemBrand() + "/" + DeviceInfo.getSystemModel();
        }

        @JavascriptInterface
        public String getSystemInfo(Object object) {
            // Combines the four single-value queries into one JSON object. If a put fails, the
            // exception is printed and whatever was already added is still returned.
            JSONObject json = new JSONObject();
            try {
                json.put("uuid", DeviceInfo.getUuid(context));
                json.put("systemVersion", DeviceInfo.getSystemVersion());
                json.put("systemType", DeviceInfo.getSystemBrand() + "/" + DeviceInfo.getSystemModel());
                json.put("appVersion", AppUtil.getAppVersion(context));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        @JavascriptInterface
        public void showPayTypeDialog(Object object, CompletionHandler<String> payCallback) {
            LogUtils.d(TAG, "showPayTypeDialog 参数：" + object);
            // The argument is cast to org.json.JSONObject. Missing keys give "" for strings and
            // false for isEnableFamilyPay. The callback is kept in payCallback, and the flow
            // continues when the presenter calls showPayTypes.
            JSONObject jsonObject = (JSONObject) object;
            orderNo = jsonObject.optString("orderNo");
            money = jsonObject.optString("money");
            familyPayEnabled = jsonObject.optBoolean("isEnableFamilyPay");
            WebActivity.this.payCallback = payCallback;
            getPresenter().loadPayTypes(WebActivity.this);
        }

        @JavascriptInterface
        public void shareWeChat(Object object,CompletionHandler<String> shareCallback) {
            LogUtils.d(TAG, "shareWeChat 参数：" + object);
            JSONObject jsonObject = (JSONObject) object;
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            String url = jsonObject.optString("url");
            // optInt gives 0 when shareType is missing; the share callback goes straight into the
            // task and is not kept in a field.
            int shareType = jsonObject.optInt("shareType");
            String imgUrl = jsonObject.optString("imgUrl");
            runOnUiThread(new ShareTask(this, shareType, title, content, imgUrl, url, shareCallback));
        }

        @JavascriptInterface
        public void shareWeChatMoments(Object object, CompletionHandler<String> shareCallback) {
            LogUtils.d(TAG, "shareWeChatMoments 参数：" + object);
            JSONObject jsonObject = (JSONObject) object;
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content");
            String url = jsonObject.optString("url");
            // Reads the same fields as shareWeChat but hands them to AltShareTask; shareType
            // defaults to 0 when missing.
            int shareType = jsonObject.optInt("shareType");
            String imgUrl = jsonObject.optString("imgUrl");
            runOnUiThread(new AltShareTask(this, shareType, title, content, imgUrl, url, shareCallback));
        }

        @JavascriptInterface
        public void toOrderDetail(Object object, CompletionHandler<String> detailCallback) {
            // Stored before the try so that the catch branch can still report an error, such as a
            // ClassCastException when the argument is not a JSON object.
            WebActivity.this.orderDetailCallback = detailCallback;
            try {
                LogUtils.d(TAG, "toOrderDetail 参数：" + object);
                JSONObject jsonObject = (JSONObject) object;
                String orderNo = jsonObject.optString("orderNo");
                int orderType = jsonObject.optInt("orderType");
                // An empty or missing orderNo is answered at once with status -1. Otherwise
                // navigation runs on the UI thread, and onActivityResult answers for request code
                // 2.
                if (TextFormatUtils.isEmpty(orderNo)) {
                    if (WebActivity.this.orderDetailCallback != null) {
                        WebActivity.this.orderDetailCallback.complete(buildErrorJson(-1, "orderNo 参数为null"));
                    }
                } else {
                    runOnUiThread(new OrderDetailNavigator(this, orderNo, orderType));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (WebActivity.this.orderDetailCallback != null) {
                    WebActivity.this.orderDetailCallback.complete(buildErrorJson(-1, e.getMessage()));
                }
            }
        }

        @JavascriptInterface
        public void agreementDialog(Object object, CompletionHandler<String> agreementCallback) {
            LogUtils.d(TAG, "agreementDialog 参数：" + object);
            WebActivity.this.agreementCallback = agreementCallback;
            // This cast is outside any try, unlike toOrderDetail. A missing agreementType is
            // answered with -1; otherwise the presenter loads the clause and the result arrives in
            // showClause.
            String agreementType = ((JSONObject) object).optString("agreementType");
            if (TextFormatUtils.isEmpty(agreementType)) {
                if (WebActivity.this.agreementCallback != null) {
                    WebActivity.this.agreementCallback.complete(buildErrorJson(-1, "agreementType 参数为null"));
                }
            } else {
                getPresenter().loadClause(WebActivity.this, agreementType);
            }
        }

        @JavascriptInterface
        public void choosePatient(Object object, CompletionHandler<String> patientCallback) {
            LogUtils.d(TAG, "choosePatient 参数：" + object);
            // Stored for later. The patient list eventually arrives in onHospitalCardsLoaded, and
            // a failure is answered in onHospitalCardsFailed.
            WebActivity.this.patientCallback = patientCallback;
            runOnUiThread(new LoginCheckRunnable(this));
        }

        @JavascriptInterface
        public void dismissLoading(Object object){
            LogUtils.d(TAG, "dismissLoading 参数：" + object);
            runOnUiThread(new DismissLoadingRunnable(this));
        }

        @JavascriptInterface
        public void showLoading(Object object){
            LogUtils.d(TAG, "showLoading 参数：" + object);
            // The raw argument is passed to ShowLoadingRunnable on the UI thread.
            runOnUiThread(new ShowLoadingRunnable(this, object));
        }

        @JavascriptInterface
        public void showYesDialog(Object object){
            // Unlike its neighbours, this logs nothing; the argument goes to ShowErrorRunnable.
            runOnUiThread(new ShowErrorRunnable(this, object));
        }

        @JavascriptInterface
        public void saveImage(Object object, CompletionHandler<String> saveCallback){
            LogUtils.d(TAG, "saveImage 参数：" + object);
            // The save callback is not stored in a field: an empty imgUrl is answered with -1
            // here, and otherwise the callback travels with SaveImageTask.
            String imgUrl = ((JSONObject) object).optString("imgUrl");
            if (TextFormatUtils.isEmpty(imgUrl)) {
                if (saveCallback != null) {
                    saveCallback.complete(buildErrorJson(-1, "保存图片：imgUrl 参数为null"));
                }
            } else {
                runOnUiThread(new SaveImageTask(this, imgUrl, saveCallback));
            }

        }

        @JavascriptInterface
        public boolean exitLogin(Object object){
            LogUtils.d(TAG, "exitLogin 参数：" + object);
            // Returns true before ExitLoginRunnable has run on the UI thread.
            runOnUiThread(new ExitLoginRunnable(this));
            return true;
        }

    }

    public final String buildErrorJson(int statusCode, String message) {
        // Passes a null data value. Android's JSONObject.put with a null value removes the key, so
        // buildErrorJson(-1, "x") gives {"status":-1,"msg":"x"}; a null message drops "msg" as
        // well.
        return buildResponseJson(statusCode, message, null);
    }
    public final String buildResponseJson(int statusCode, String message, Object responseObj){
        JSONObject jsonObj = new JSONObject();
        try {
            // put returns the same object, so the three keys are chained; a failing put is logged
            // and the fields added so far are returned.
            jsonObj.put("status", statusCode).put("msg", message).put("data", responseObj);
        } catch (JSONException e) {
            LogUtils.error(TAG, "-requestServer()--", e);
        }
        return jsonObj.toString();
    }

    @Override
    public void showPayResult(OrderPayResult payResult) {
        // State 1 is reported to the page as success (0). States 0, -1, -8, -3 and -2 are reported
        // as -1 with the server remark. Any other state sends nothing. A null result shows a
        // dialog that tells the user to check again later.
        if (payResult != null) {
            switch (payResult.getState()) {
                case 1:
                    notifyPayStatus(0);
                    break;
                case 0:
                case -1:
                case -8:
                case -3:
                case -2:
                    sendPayResult(-1, payResult.getRemark()); //向H5传递支付结果
                    break;
            }
        } else {
            showErrorMsg("订单确认中，请5分钟后检查订单状态!", new WebConfirmListener(this));
        }
    }

    @Override
    public void showClause(String errorCode, String clauseContent) {
        // errorCode is not used. The clause text is shown with "不同意" and "同意" buttons, and
        // AgreeDialogListener handles the choice.
        DialogUtils.showYesNoDialog(this, "需您同意以下协议", clauseContent, true, "不同意", "同意", new AgreeDialogListener(this));
    }

    @Override
    public void showPayOrder(boolean isSuccess, PayOrder order) {
        // A successful order with a sign starts the Alipay SDK, whose result goes to
        // AliPayResultListener. Success without a sign sends nothing. A failure calls
        // notifyPayStatus(0), which the page receives as payStatus 0.
        if (isSuccess) {
            if (order != null && !TextFormatUtils.isEmpty(order.getSign())) {
                AlipayPayHelper.pay(this, order.getSign(), new AliPayResultListener(this));
            }
        } else {
            notifyPayStatus(0);
        }
    }

    @Override
    public void showPayOrderRefresh(boolean isSuccess, PayOrder order) {
        // Mirrors showPayOrder, but the signed order is passed to WxPayHelper and its result goes
        // to PayResultListener.
        if (isSuccess) {
            if (order != null && !TextFormatUtils.isEmpty(order.getSign())) {
                WxPayHelper.pay(this, order.getSign(), new PayResultListener(this));
            }
        } else {
            notifyPayStatus(0);
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        // The dialog is shown and its three listeners are attached only when it is first built;
        // later calls reuse it. Pay types and the amount are refreshed every time, and the
        // family-pay lookup then answers through onPayTypeSelected.
        paying = false;
        if (payTypeDialog == null) {
            payTypeDialog = new ChoosePayTypeDialog(WebActivity.this, R.style.typeDialog);
            payTypeDialog.show();
            payTypeDialog.setConfirmListener(new PayTypeChosenListener(this));
            payTypeDialog.setSelectListener(new PayTypeNameListener(this));
            payTypeDialog.setOnDismissListener(new PayDialogDismissListener(this));
        }
        payTypeDialog.showPayTypes(money, payTypes);
        getPresenter().loadFamilyPayType(this, orderNo, familyPayEnabled);
    }

    @Override
    public void onPayTypeSelected(PayType payType) {
        // Appends the extra pay type to an existing dialog; if the dialog does not exist yet, the
        // type is dropped.
        if (payTypeDialog != null) {
            payTypeDialog.addPayType(payType);
        }
    }

    @Override
    public void showPayFailure(String errMsg, String errMsg2) {
        // Only the second message is passed to the page; the first is ignored.
        sendPayResult(-1, errMsg2); //向H5传递支付结果
    }

    @Override
    public void showPayStatusError(String errCode, String errMsg) {
        sendPayResult(-1, errMsg); //向H5传递支付结果
    }

    @Override
    public void showOrderError(String errCode, String errMsg) {
        sendPayResult(-1, errMsg); //向H5传递支付结果
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> cards) {
        // The list is cleared before refilling, and the dialog is shown even when no cards came
        // back, with hasPatients set to false.
        patients.clear();
        loadingPatients = false;
        if (cards != null && cards.size() > 0) {
            hasPatients = true;
            patients.addAll(cards);
        } else {
            hasPatients = false;
        }
        showPatientDialog();
    }

    @Override
    public void onHospitalCardsFailed(String errCode, String errMsg) {
        // A failure only answers the page with -1; no dialog is shown and loadingPatients is left
        // as it was.
        if (patientCallback != null) {
            patientCallback.complete(buildErrorJson(-1, errMsg));
        }
    }

    public void onExitError(String errCode, String errMsg) {
        // Reported to the page through the pay callback with status -1.
        sendPayResult(-1, errMsg);
    }

    @Override
    public void onPayCompleted() {
        notifyPayStatus(0);
    }

    /**
     * 通知网页支付状态
     */
    public final void notifyPayStatus(int state) {
        // The message is null, so state 0 becomes "支付成功！" and -2 becomes "用户取消！", while -1 becomes
        // "支付失败！" with nothing appended.
        sendPayResult(state, null);
    }

    /**
     * 通过回调将支付结果传给网页
     */
    public final void sendPayResult(int payStatus, String msg) {
        // Does nothing when the page never started a payment. payCallback is not cleared, so later
        // results reuse the same handler. For example, sendPayResult(-1, "x") sends
        // {"payType":"aliPay","payStatus":-1,"errorMsg":"支付失败！x"}. A status outside -2, -1 and 0
        // sends no errorMsg key.
        if (payCallback != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("payType", payType);
                json.put("payStatus", payStatus);
                switch (payStatus) {
                    case -1:
                        json.put("errorMsg", "支付失败！" + TextFormatUtils.trimOrDefault(msg, ""));
                        break;
                    case -2:
                        json.put("errorMsg", "用户取消！");
                        break;
                    case 0:
                        json.put("errorMsg", "支付成功！");
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            payCallback.complete(json.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes: FILECHOOSER_RESULTCODE for the chooser, 1 for login, 2 for order detail,
        // 3 for reloading patients.
        switch(requestCode){
            case FILECHOOSER_RESULTCODE:
                if (uploadMessage != null) {
                    // Cancellation or a missing intent hands null to the page, which releases its
                    // file input.
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    // Only the single data URI is forwarded, as a one-element array; cancellation
                    // or a missing data string gives null.
                    Uri[] results = intent == null || resultCode != RESULT_OK || intent.getDataString() == null ? null : new Uri[]{Uri.parse(intent.getDataString())};
                    uploadMessageAboveL.onReceiveValue(results);
                    uploadMessageAboveL = null;
                }
                break;
            case 1:
                if (loginCallback != null) {
                    // RESULT_OK is reported as status 0 "登录成功"; anything else, including back-out,
                    // is reported as -1 "未登录".
                    if (resultCode == RESULT_OK) {
                        loginCallback.complete(buildErrorJson(0, "登录成功"));
                    }else{
                        loginCallback.complete(buildErrorJson(-1,"未登录"));
                    }
                }
                break;
            case 2:
                if (orderDetailCallback != null) {
                    // Reported as status 0 whatever resultCode the detail screen returned.
                    orderDetailCallback.complete(buildErrorJson(0, "跳转详情成功"));
                }
                break;
            case 3:
                // Reloads all patients; the result returns through onHospitalCardsLoaded, which
                // shows the dialog again. The dialog is given request type 3, the same value
                // handled here.
                getPresenter().loadAllPatients(this);
                break;
        }
    }

    public final void showPatientDialog() {
        // Clears every local check mark so the dialog always opens with nothing selected.
        if (patients != null && patients.size() > 0) {
            for (int i = 0; i < patients.size(); i++) {
                if (patients.get(i).isLocalChecked()) {
                    patients.get(i).setLocalChecked(false);
                }
            }
        }
        // The dialog is built once and reused. It is shown before the list is set, and its
        // listener and dismiss listener are replaced with new instances on every call.
        if (patientDialog == null) {
            patientDialog = new ChoosePatientDialog(this);
        }
        patientDialog.show();
        patientDialog.setPatients(patients);
        patientDialog.setRequestType(3);
        patientDialog.setListener(new PatientSelectListener(this));
        patientDialog.setOnDismissListener(new MergePayPresenter(this));
    }

    public final void downloadFile(String url, String contentDisposition, String mimetype) {
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 允许媒体扫描器扫描下载的文件
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setShowRunningNotification(true);//设置是否在通知栏中显示此下载请求的下载进度
        request.setAllowedOverMetered(true);//是否允许计量网络下载
        request.setAllowedOverRoaming(true);//是否允许漫游时下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);//设置允许使用的网络类型，这里是移动网络和wifi都可以

        //根据url返回文件名
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        LogUtils.d(TAG, "fileName:{}" + fileName);
        // 设置下载文件保存的路径和文件名
        request.setTitle(fileName);
        // The file is saved in the public Downloads directory under the guessed name; the system
        // resolves name clashes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType(mimetype);
        request.setVisibleInDownloadsUi(true);
        // 把下载任务添加进队列 ，返回id
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The queue id is only logged; completion is reported through the broadcast that
        // downloadReceiver listens for.
        long downloadId = downloadManager.enqueue(request);
        LogUtils.d(TAG, "downloadId:{}" + downloadId);
    }

    // Accessors for the split-out classes (app.detail).
    public static String buildErrorFor(WebActivity a, int statusCode, String message) { return a.buildErrorJson(statusCode, message); }
    /**
     * Each static accessor is a one-line forward to the instance member, so the app.detail classes
     * can reach the final methods and fields through a WebActivity reference.
     */
    public static String buildResponseFor(WebActivity a, int statusCode, String message, Object responseObj) { return a.buildResponseJson(statusCode, message, responseObj); }
    public static void callDownloadFile(WebActivity a, String url, String contentDisposition, String mimetype) { a.downloadFile(url, contentDisposition, mimetype); }
    public static void callFinishActivity(WebActivity a) { a.finishActivity(); }
    public static void callFinishWithDelay(WebActivity a) { a.finishWithDelay(); }
    public static void callShowPatientDialog(WebActivity a) { a.showPatientDialog(); }
    public static void dispatchPayStatus(WebActivity a, int payStatus, String msg) { a.sendPayResult(payStatus, msg); }
    public static void notifyPayStatusFor(WebActivity a, int state) { a.notifyPayStatus(state); }
    public static void setTitleFor(WebActivity a, String titleText) { a.setTitleText(titleText); }
    public static CompletionHandler<String> getAgreementCallback(WebActivity a) { return a.agreementCallback; }
    public static CompletionHandler<String> getLoginCallback(WebActivity a) { return a.loginCallback; }
    public static CompletionHandler<String> getPatientCallback(WebActivity a) { return a.patientCallback; }
    public static String getOrderNo(WebActivity a) { return a.orderNo; }
    public static String getPayType(WebActivity a) { return a.payType; }
    /**
     * Changes the payType that every later sendPayResult reports to the page.
     */
    public static void setPayType(WebActivity a, String payType) { a.payType = payType; }
    public static boolean isHasPatients(WebActivity a) { return a.hasPatients; }
    /**
     * The flag set here is cleared again by onHospitalCardsLoaded but not by
     * onHospitalCardsFailed.
     */
    public static void setLoadingPatients(WebActivity a, boolean v) { a.loadingPatients = v; }
    public static boolean isPaying(WebActivity a) { return a.paying; }
    /**
     * Paired with isPaying. showPayTypes resets the flag to false each time the pay dialog is
     * refreshed.
     */
    public static void setPaying(WebActivity a, boolean v) { a.paying = v; }
    /**
     * Passing null makes the next showPayTypes build a new dialog and attach fresh listeners.
     */
    public static void setPayTypeDialog(WebActivity a, ChoosePayTypeDialog dialog) { a.payTypeDialog = dialog; }
}

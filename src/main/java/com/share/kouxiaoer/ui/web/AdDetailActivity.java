/*
 * Shows an ad detail screen: a WebView loads either an address or an HTML string taken from the
 * intent, and beneath it sits a paged comment list with favorite, share and comment-input controls
 * backed by CommentPresenter. initView configures the WebView, its two clients and a download
 * receiver, initData reads the extras and starts the load, and initEvent attaches the download,
 * refresh and long-press listeners. When a page finishes, WebClient fetches the first comment page
 * (only on the first finish), places the favorite controls and injects a script that sends image
 * taps back through JsInterface. Presenter results arrive through the CommentView and ValvoBexView
 * callbacks, which share the comments list, totalComments, pageIndex and the badge. Helpers in
 * app.detail reach this state through the static accessors at the end.
 */
package com.share.kouxiaoer.ui.web;

import app.account.ValvoBexView;

import android.support.v4.content.ContextCompat;

import app.config.AgreementUrls;

import app.detail.AdDetailCancelListener;
import app.detail.AdProgressHideTask;
import app.detail.AdDetailConfirmCallback;
import app.detail.AdDetailLongClickListener;
import app.detail.CommentPresenter;
import app.detail.AdDownloadListener;
import app.detail.AdRefreshListener;
import app.detail.CommentView;
import app.detail.ImageDialogItemClickListener;
import app.detail.PatientChooseListener;
import app.detail.QrCodeObserver;
import app.detail.QrCodeScanConsumer;

import app.event.EventBusHelper;

import app.helper.AdNavigator;
import app.helper.DialogUtils;
import app.helper.ShareHelper;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.peldevex.lib_common.view.badgeview.QBadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.CommentAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AdFavoriteEvent;
import com.share.kouxiaoer.entity.resp.main.Comment;
import com.share.kouxiaoer.entity.resp.main.CommentContent;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.receiver.DownloadCompleteReceiver;
import com.share.kouxiaoer.ui.CommentActivity;
import com.share.kouxiaoer.ui.main.ShowPreviewImageActivity;
import com.share.kouxiaoer.view.NoScrollWebView;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;
import com.share.kouxiaoer.view.dialog.SendTextDialog;

import app.web.BaseWebViewClient;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.AppUtil;
import app.util.LogUtils;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;
import app.util.WebViewUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 广告详情页
 */
public class AdDetailActivity extends BaseActivity<CommentPresenter> implements CommentView, ValvoBexView {

  /**
   * Load-more state is set by showCommentContent and showFailure; the refresh and load-more
   * listener is AdRefreshListener, attached in initEvent.
   */
  @BindView(R.id.refresh_layout)
  public SmartRefreshLayout refresh_layout;

  @BindView(R.id.web_view)
  public NoScrollWebView mWebView;

  @BindView(R.id.progressbar)
  public ProgressBar progressbar;

  @BindView(R.id.iv_to_comment)
  public ImageView iv_to_comment;
  @BindView(R.id.iv_share)
  public ImageView iv_share;
  @BindView(R.id.iv_favorite)
  public ImageView iv_favorite;
  @BindView(R.id.lv_comment)
  public NotScrollListView lv_comment;

  @BindView(R.id.layout_input)
  public LinearLayout layout_input;
  @BindView(R.id.layout_comment)
  public LinearLayout layout_comment;
  @BindView(R.id.tv_comment)
  public TextView tv_comment;

  @Override
  public int getLayoutId() {
    return 2131492894;
  }

  // url
  public String url;

  // 广告id
  public String adId;
  // title
  public String title;
  //subTitle
  public String subTitle;
  // imageUrl
  public String imageUrl;

  // 是否显示关闭按钮
  public boolean showClose;

  /**
   * From the isComment extra. When true, favorite lives in the bottom input bar (iv_favorite);
   * when false, it lives in the title bar's right icons. onPageFinished and setLiked both branch
   * on it.
   */
  public boolean commentEnabled;

  // 是否收藏
  public boolean favorite;

  /**
   * Kept in a field so it is the same instance passed to setWebViewClient in initView.
   */
  public BaseWebViewClient webClient = null;

  // 评论列表
  public List<Comment> comments;
  // 评论Adapter
  public CommentAdapter commentAdapter;

  /**
   * Becomes true only after onHospitalCardsLoaded receives a non-empty list; while false, each
   * tv_comment tap requests the cards again.
   */
  public boolean hasPatients = false;
  public ChoosePatientDialog patientDialog;

  public SendTextDialog sendDialog;

  /**
   * Pages are 1-based: page 1 replaces the list in showCommentContent, and later pages append to
   * it.
   */
  public int pageSize = 10;
  public int pageIndex = 1;

  // 是否是第一次加载网页
  public boolean firstLoad = true;

  // 评论总数
  public int totalComments;

  @Override
  public void onRight2Click(View view) {
    super.onRight2Click(view);
    // Title-bar favorite icon, shown only when comments are disabled. It asks the presenter for
    // the opposite state, and setLiked records the answer.
    if (getApp().isLogin()) {
      getPresenter().toggleFavorite(this, adId, !favorite);
    } else {
      DialogUtils.showLoginRequiredDialog(this);
    }
  }

  @Override
  public void onRightOtherClick(View view) {
    super.onRightOtherClick(view);
    // Title-bar share icon; it makes the same share call as iv_share.
    ShareHelper.shareOneKeyFromActivity(this, title, subTitle, imageUrl, url);
  }

  @OnClick({R.id.tv_comment, R.id.iv_to_comment, R.id.iv_favorite, R.id.iv_share})
  public void onClick(View view) {
    ViewClickGuard.disableTemporarily(view);
    switch (view.getId()) {

      case R.id.tv_comment:
        if (getApp().isLogin()) {
          // Cards are not known yet, so they are fetched; onHospitalCardsLoaded then builds and
          // shows the dialog itself, which is why this tap returns here.
          if (!hasPatients) {
            getPresenter().loadHospitalCards(this);
            return;
          }
          if (patientDialog != null) {
            patientDialog.show();
          }
        } else {
          DialogUtils.showLoginRequiredDialog(this);
        }
        break;
      case R.id.iv_to_comment:

        Bundle bundle = new Bundle();
        bundle.putString("id",adId);

        // Request code 3 is matched in onActivityResult, which prepends the comments returned by
        // CommentActivity.
        ActivityNavigator.startActivityForResult(this, CommentActivity.class, 3, bundle);

        break;
      case R.id.iv_favorite:
        if (getApp().isLogin()) {
          getPresenter().toggleFavorite(this, adId, !favorite);
        } else {
          DialogUtils.showLoginRequiredDialog(this);
        }
        break;
      case R.id.iv_share:
        ShareHelper.shareOneKeyFromActivity(this, title, subTitle, imageUrl, url);
      default:
        break;
    }
  }

  @Override
  public void finish() {
    // Posts the current favorite state on every finish, whether or not it changed, so subscribers
    // always receive the final value.
    EventBusHelper.getInstance().post(new AdFavoriteEvent("AdFavorite",adId, favorite));
    super.finish();
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    showClose = intent.getBooleanExtra("isShowClose", false);
    // Missing text extras become empty strings, so adId, title, subTitle and imageUrl are never
    // null afterwards.
    adId = TextFormatUtils.trimOrDefault(intent.getStringExtra("id"), "");
    title = TextFormatUtils.trimOrDefault(intent.getStringExtra("title"), "");
    subTitle = TextFormatUtils.trimOrDefault(intent.getStringExtra("subTitle"), "");
    imageUrl = TextFormatUtils.trimOrDefault(intent.getStringExtra("imageUrl"), "");
    commentEnabled = getIntent().getBooleanExtra("isComment", false);
    favorite = getIntent().getBooleanExtra("isFavorite", false);
    // url is read untrimmed and may be either a web address or raw HTML.
    url = getIntent().getStringExtra("url");

    updateTitle(title);
    if (showClose) {
      getTitleBar().setLeftCloseIcon(2131624053);
      getTitleBar().setLeftCloseIconVisibility(true);
    }
    // Built before the url check, so comments and commentAdapter exist for every later callback
    // even when nothing is loaded.
    initCommentList();
    if (TextUtils.isEmpty(url)) {
      showToast("地址不能为空");
      return;
    }// 加载网页

    // Any string starting with http is loaded as an address. Otherwise it is treated as HTML, its
    // images are widened by injectImageSize, and it is loaded with no base URL.
    if (url.startsWith("https") || url.startsWith("http")) {
      mWebView.loadUrl(url);
    } else {
      mWebView.loadDataWithBaseURL(null, injectImageSize(url), "text/html", "UTF-8", null);
    }


  }

  public final void initCommentList() {
    comments = new ArrayList<>();
    commentAdapter = new CommentAdapter(this, comments);
    lv_comment.setAdapter(commentAdapter);
  }

  @Override
  public void initEvent() {
    // The static callDownload and handleLongClickView accessors forward these listeners into
    // startDownload and handleLongClick.
    mWebView.setDownloadListener(new AdDownloadListener(this));
    refresh_layout.setOnRefreshLoadMoreListener(new AdRefreshListener(this));


    mWebView.setOnLongClickListener(new AdDetailLongClickListener(this));
  }

  @Override
  public Class<CommentPresenter> initPresenter() {
    return CommentPresenter.class;
  }

  @Override
  public void initView() {
    super.initView();
    // Settings are applied before the clients are attached; the receiver registered here is
    // unregistered in onDestroy.
    initWebSettings();
    webClient = new WebClient(mWebView);
    mWebView.setWebChromeClient(new ChromeClient());
    mWebView.setWebViewClient(webClient);
    registerDownloadReceiver();
  }

  /**
   * JS交互类
   */
  public class JsInterface {

    // 上下文
    public Context context;

    /**
     * 构造函数
     */
    public JsInterface(Context context) {
      this.context = context;
    }

    /**
     * 显示大图
     */
    @JavascriptInterface
    public void showBigImage(String url, String urls[]) {
      // Called by the script from injectImageClick with the tapped src and every img src on the
      // page. with ends as the index of the first match, or 0 if none matches; e.g. urls [a,b,c]
      // and url b open the preview at position 1. Null or empty urls open nothing.
      LogUtils.d(TAG, "showBigImage: " + url);

      int with = 0;
      if (urls != null && urls.length > 0) {
        for (int i = 0; i < urls.length; i++) {
          if (ObjectUtils.equals(urls[i], url)) {
            with = i;
            break;
          }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("position", with);
        List<String> datas = new ArrayList<String>();
        Collections.addAll(datas, urls);
        bundle.putStringArrayList("data", (ArrayList<String>) datas);
        ActivityNavigator.startActivity(context, ShowPreviewImageActivity.class, bundle);
      }
    }

    @JavascriptInterface
    public void showYesDialog(String msg) {
      // The one-argument form passes null as the second argument to showErrorMsg.
      showErrorMsg(msg, null);
    }

    @JavascriptInterface
    public void showYesDialog(String cancel, String confirm) {
      // Both strings go unchanged to the three-argument showErrorMsg, with null as the last
      // argument.
      showErrorMsg(cancel, confirm, null);
    }

  }

  public void initWebSettings() {
    WebSettings webSettings = mWebView.getSettings();

    // 启用JavaScript
    webSettings.setJavaScriptEnabled(true);
    webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 设置正常字体大小
    // 允许JavaScript自动打开窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 支持缩放
    webSettings.setSupportZoom(true);
    // 内置缩放工具
    webSettings.setBuiltInZoomControls(true);
    // 隐藏缩放按钮
    webSettings.setDisplayZoomControls(false);
    // 更适应屏幕大小
    webSettings.setUseWideViewPort(true);
    // 缩放至屏幕宽度
    webSettings.setLoadWithOverviewMode(true);
    // 禁止保存密码
    webSettings.setSavePassword(false);
    webSettings.setSaveFormData(true);
    // Exposes JsInterface to page scripts as window.kouxiaoer; the script in injectImageClick
    // calls through this name.
    mWebView.addJavascriptInterface(new JsInterface(this), "kouxiaoer");

    // 启用数据库
    webSettings.setDatabaseEnabled(true);

    // 自动加载图片
    webSettings.setLoadsImagesAutomatically(true);
    // 设置默认文本编码
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setDefaultFontSize(20);
    webSettings.setMinimumFontSize(12);
    if (android.os.Build.VERSION.SDK_INT >= 21) {
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.setAcceptThirdPartyCookies(mWebView, true);
    }

    // Geolocation data is kept in the app-private database directory.
    String dir = mWebView.getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

    // 设置定位的数据库路径
    webSettings.setGeolocationDatabasePath(dir);
    // 开启定位
    webSettings.setGeolocationEnabled(true);
    // 开启插件
    webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

    // 设置渲染优先级
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    if (Build.VERSION.SDK_INT >= 21) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    String currentUserAgent = webSettings.getUserAgentString();
    // Appends kouxiaoer, a separator and the app version to the default agent. On Android
    // File.separator is a slash, so version 2.0 yields ...kouxiaoer/2.0.
    String userAgent = currentUserAgent + "kouxiaoer" + File.separator + AppUtil.getAppVersion(this);
    webSettings.setUserAgentString(userAgent);
    // Remote inspection of page content is enabled only in the debug configuration on KitKat or
    // later.
    if (AgreementUrls.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    // 自动播放
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      webSettings.setMediaPlaybackRequiresUserGesture(false);
    }
    // 不允许文件地址跨域访问
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowContentAccess(true);

      webSettings.setAppCacheEnabled(true);
    }

    WebViewUtil.configureCache(this,mWebView);

  }

  /**
   * WebView 主Event类
   */
  private class WebClient extends BaseWebViewClient {

    public WebClient(WebView webView) {
      super(webView);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Network images stay blocked from page start until onPageFinished, an error callback or
      // onReceivedSslError lifts the block.
      mWebView.getSettings().setBlockNetworkImage(true);
      super.onPageStarted(view, url, favicon);
      LogUtils.i("调试：网页start", url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

      // Returning true stops the WebView from loading the URL, so an empty URL is swallowed.
      if (TextUtils.isEmpty(url)) {
        return true;
      }
      // The pay scheme is handed to an external app. If no app handles it, a toast asks the user
      // to install it, and the WebView never loads it.
      if (url.startsWith("weixin://wap/pay?")) { // 微信支付
        try {
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          Uri content_url = Uri.parse(url);
          intent.setData(content_url);
          startActivity(intent);
        } catch (ActivityNotFoundException ane) {
          showToast("请安装微信最新版!");
        }
        return true;
       } else if (ActivityNavigator.handleThirdPartyScheme(AdDetailActivity.this, url)) {
        return true;
      } else if (ActivityNavigator.handleIntentScheme(AdDetailActivity.this, url)) {
        return true;
      } else if (!ActivityNavigator.isHttpUrl(url)) {
        // 禁止所有协议跳转
        return true;
      }
      // Order matters here. URLs containing any of the three listed hosts open in a separate
      // WebActivity with a close button; other URLs containing the shorter clinic fragment load in
      // place. Both carry the entry env parameter, and everything else falls through to
      // BaseWebViewClient.
      if(ActivityNavigator.isHttpUrl(url)){
        if (url.toLowerCase().contains("clinic-app.example") || url.toLowerCase().contains("regional-clinic.example") || url.toLowerCase().contains("herbal-partner.example")) {
          Bundle bundle = new Bundle();
          bundle.putBoolean("isShowClose", true);
          bundle.putString("url", appendEnvParam(url));
          ActivityNavigator.startActivity(AdDetailActivity.this,WebActivity.class,bundle);
          return true;
        } else if (url.toLowerCase().contains("clinic-app")) {
          view.loadUrl(appendEnvParam(url));
          return true;
        }
      }
      return super.shouldOverrideUrlLoading(view, url);
    }

    // 把入口地址中的env参数带到新地址上
    public String appendEnvParam(String originUrl) {
      // Copies from the entry url everything after the ? or & that precedes env=, preferring
      // ?env=. E.g. entry ...?a=1&env=uat&b=2 yields env=uat&b=2, so later parameters travel too.
      // AdNavigator.appendQueryParam then adds that text to originUrl; without env in the entry,
      // originUrl is returned unchanged.
      if (!TextFormatUtils.isEmpty(AdDetailActivity.this.url) && (AdDetailActivity.this.url.contains("&env=") || AdDetailActivity.this.url.contains("?env="))) {
        String entry = AdDetailActivity.this.url;
        String env = entry.substring((entry.contains("?env=") ? entry.indexOf("?env=") : entry.indexOf("&env=")) + 1);
        return AdNavigator.appendQueryParam(originUrl, env);
      }
      return originUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      mWebView.getSettings().setBlockNetworkImage(false);
      updateTitle(view.getTitle());
      // Comments are fetched only after the first page finishes; later navigations inside the
      // WebView do not reload them.
      if (firstLoad) {
        getPresenter().loadComments(AdDetailActivity.this, adId, pageIndex, pageSize);
      }
      // Sets the favorite icon from the intent's isFavorite value in whichever place
      // commentEnabled selects, and shows the input bar or the title-bar icons accordingly.
      if (commentEnabled) {
        if (favorite) {
          iv_favorite.setImageResource(2131624170);
        } else {
          iv_favorite.setImageResource(2131624169);
        }
        layout_input.setVisibility(View.VISIBLE);
      } else {
        getTitleBar().setRightOtherIconVisibility(true);
        getTitleBar().setRightOtherIcon(2131624171);
        if (favorite) {
          getTitleBar().setRight2Icon(2131624170);
        } else {
          getTitleBar().setRight2Icon(2131624169);
        }
        getTitleBar().setRight2IconVisibility(true);
      }
      LogUtils.i("调试：网页finish", url);
      // Cleared after the first finish so the comment request is not repeated.
      firstLoad = false;
      //注册图像点击事件
      injectImageClick(mWebView);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Lifts the image block so a failed load does not leave images disabled.
      mWebView.getSettings().setBlockNetworkImage(false);
      LogUtils.i("调试：网页error", "-onReceivedError()" );
    }
    @TargetApi(8)
 @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      mWebView.getSettings().setBlockNetworkImage(false);
      LogUtils.i("调试：网页error", "-onReceivedError()" );
    }

    @Override
    public void onLoadResource(WebView view, String url) {
      super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // 证书有误时不继续加载
      handler.cancel();
      // handler.cancel() stops the load, and images are unblocked as in the error callbacks.
      super.onReceivedSslError(view, handler, error);
      mWebView.getSettings().setBlockNetworkImage(false);
    }

  }

  /**
   * WebView 框架类
   */
  public class ChromeClient extends WebChromeClient {
    // AdProgressHideTask (app.detail) reaches the screen through this field.
    public final AdDetailActivity outer = AdDetailActivity.this;

    public ChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // Below 100 the bar is made visible and updated.
      if (newProgress < 100) {
        if (progressbar.getVisibility() == View.GONE) {
          progressbar.setVisibility(View.VISIBLE);
        }
        progressbar.setProgress(newProgress);
      } else {
        progressbar.setProgress(100);
        // At 100 the bar is filled, and AdProgressHideTask runs 200 ms later; that task reaches
        // the activity through the outer field.
        progressbar.postDelayed(new AdProgressHideTask(this), 200);
      }
      super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      updateTitle(view.getTitle());
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
      // 用对话框显示网页中的提示
      DialogUtils.showMessageDialog(AdDetailActivity.this, "提示", message, new AdDetailConfirmCallback(this, result))
          .setOnCancelListener(new AdDetailCancelListener(this, result));
      // Returning true tells the WebView the app owns this alert. The JsResult goes to both the
      // dialog's confirm callback and its cancel listener.
      return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
      // The dialog cannot be dismissed by cancelling, so a button press always answers the
      // callback. The final false asks the engine not to remember the choice.
      new AlertDialog.Builder(AdDetailActivity.this)
          .setMessage(origin + " 请求获取您的位置")
          .setCancelable(false)
          .setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              callback.invoke(origin, true, false);// 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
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
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
      // The callback is kept until onActivityResult settles it under fileChooserRequestCode;
      // returning true tells the WebView the app is handling the chooser.
      uploadMessageArray = filePathCallback;
      chooseFile();
      return true;
    }

    public void chooseFile() {
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      // Only images are offered in the system picker.
      i.setType("image/*");
      startActivityForResult(Intent.createChooser(i, "File Browser"), fileChooserRequestCode);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    mWebView.onResume();
    // Pairs with onPause: resumeTimers undoes the pauseTimers there, which acts on all WebViews in
    // the app.
    mWebView.resumeTimers();
    // 激活WebView为活跃状态，能正常执行网页的响应
  }

  @Override
  public void onPause() {
    super.onPause();
    mWebView.onPause();
    // 当页面被失去焦点被切换到后台不可见状态，需要执行onPause
    // 通过onPause动作通知内核暂停所有的动作，比如DOM的解析、plugin的执行、JavaScript执行。
    mWebView.pauseTimers();
    // 当应用程序(存在webview)被切换到后台时，这个方法不仅仅针对当前的webview而是全局的全应用程序的webview
    // 它会暂停所有webview的layout，parsing，javascripttimer。降低CPU功耗。

  }

  /**
   * Created with the activity so that registerDownloadReceiver and onDestroy refer to the same
   * instance.
   */
  public DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver();

  @Override
  public void onDestroy() {
    // Unregistering and destroying the WebView both happen before super.onDestroy.
    if (downloadReceiver != null) {
      unregisterReceiver(downloadReceiver);
    }
    if (mWebView != null) {
      WebViewUtil.destroyWebView(mWebView);
    }
    super.onDestroy();
  }

  public String patientNo;
  public String patientName;
  public String qrCodeText;

  /**
   * 注册下载完成广播
   */
  public final void registerDownloadReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    registerReceiver(downloadReceiver, filter);
  }

  public final void startDownload(final String url, String contentDisposition, String mimetype) {
    // Enqueues the download on the system DownloadManager; its completion arrives as
    // ACTION_DOWNLOAD_COMPLETE at downloadReceiver.
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    // 允许媒体扫描，根据下载的文件类型被加入相册、音频等媒体库
    request.allowScanningByMediaScanner();
    // 设置通知的显示类型，下载进行时和完成后显示通知
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setShowRunningNotification(true);
    // 允许在计费流量下下载
    request.setAllowedOverMetered(true);
    // 允许漫游时下载
    request.setAllowedOverRoaming(true);
    // 允许下载的网路类型
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
    // 设置下载文件保存的路径和文件名
    String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
    LogUtils.i(TAG, "fileName:{}" + fileName);
    // The name guessed from the URL, content disposition and mime type serves as both the
    // notification title and the file name in public Downloads.
    request.setTitle(fileName);
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
    request.setMimeType(mimetype);
    request.setVisibleInDownloadsUi(true);
    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    long downloadId = manager.enqueue(request);
    LogUtils.i(TAG, "downloadId:{}" + downloadId);
  }

  /**
   * Ties the chooser launched in ChromeClient.chooseFile to the branch in onActivityResult.
   */
  public final int fileChooserRequestCode = 88;
  public ValueCallback<Uri[]> uploadMessageArray;
  @SuppressWarnings("unused")
  public ValueCallback<Uri> uploadMessage;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each pending callback receives exactly one value and is then cleared. A cancel, no data or a
    // missing data string passes null, which still ends the page's chooser request.
    if (requestCode == fileChooserRequestCode) {
      if (uploadMessage != null) {
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        uploadMessage.onReceiveValue(result);
        uploadMessage = null;
      }
      if (uploadMessageArray != null) {
        Uri[] results = data == null || resultCode != RESULT_OK || data.getDataString() == null ? null : new Uri[] { Uri.parse(data.getDataString()) };
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
      }
    } else if (requestCode == 1) {
      // Request 1: after an OK result the hospital cards are reloaded, which rebuilds the patient
      // dialog.
      if (resultCode == RESULT_OK) {
        getPresenter().loadHospitalCards(this);
      }
    } else if (requestCode == 3) {

      if (resultCode == RESULT_OK) {
        // Returned comments go to the top and the total grows by their count; e.g. a total of 12
        // with 2 returned shows 14.
        ArrayList<Comment> commentContent = data.getParcelableArrayListExtra("data");
        if (commentContent != null && commentContent.size() > 0) {
          comments.addAll(0, commentContent);
          commentAdapter.notifyDataSetChanged();
          totalComments = totalComments + commentContent.size();
          updateCommentBadge(totalComments);
        }
      }
    }
  }

  public QBadgeView commentBadge = null;

  @Override
  public void showCommentContent(CommentContent commentContent) {
    // Page 1 replaces the list; a non-null result with a list is appended on any page.
    if (pageIndex == 1) {
      comments.clear();
    }
    boolean hasMore = false;
    if (commentContent != null) {
      totalComments = commentContent.getTotal();
      if (commentContent.getList() != null) {
        comments.addAll(commentContent.getList());
        // More pages are assumed only when exactly 10 items came back and pageIndex is below the
        // page count. E.g. with 3 pages, pageIndex 2 and 10 items means more remain; at pageIndex
        // 3 none do. The 10 is a literal, not pageSize.
        if (commentContent.getList().size() == 10 && pageIndex < commentContent.getPages()) {
          hasMore = true;
        }
      }
    }
    // Later pages must also end the running load-more, marking no more data when hasMore is false;
    // on page 1 only the enabled flags change.
    if (pageIndex != 1) {
      if (hasMore) {
        refresh_layout.finishLoadMore();
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setEnableAutoLoadMore(true);
      } else {
        refresh_layout.finishLoadMoreWithNoMoreData();
        refresh_layout.setEnableAutoLoadMore(false);
      }
    } else {
      if (hasMore) {
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setEnableAutoLoadMore(true);
      } else {
        refresh_layout.setEnableAutoLoadMore(false);
      }
    }
    commentAdapter.notifyDataSetChanged();
    updateCommentVisibility();
    updateCommentBadge(totalComments);
  }

  @Override
  public void showFailure(String code, String msg) {
    // Only a failed later page ends the load-more as failed. It steps pageIndex back by one, never
    // below 1, so the next load asks for the same page again.
    if (pageIndex != 1) {
      refresh_layout.finishLoadMore(false);
      if (pageIndex > 1) {
        pageIndex--;
      }
    }
  }

  @Override
  public void showError(String code, String msg) {
    showErrorMsg(msg);
  }

  @Override
  public void showComment(Comment comment) {
    // The input dialog closes whether or not a comment came back.
    if (sendDialog != null) {
      sendDialog.dismiss();
    }
    if (comment != null) {
      comments.add(0, comment);
      commentAdapter.notifyDataSetChanged();
      // The new comment is added locally at the top; totalComments is increased by one instead of
      // being re-fetched.
      totalComments++;
      updateCommentBadge(totalComments);
      updateCommentVisibility();
      showToast("发送成功！");
    }
  }

  @Override
  public void onHospitalCardsLoaded(List<ValvoBex> cards) {
    // hasPatients reflects whether this load returned any cards.
    if (cards != null && cards.size() > 0) {
      hasPatients = true;
    } else {
      hasPatients = false;
    }
    // A new dialog is built on every load, even for an empty list, and PatientChooseListener
    // handles the pick.
    patientDialog = new ChoosePatientDialog(this);
    patientDialog.show();
    patientDialog.setPatients(cards);
    patientDialog.setRequestType(1);
    patientDialog.setListener(new PatientChooseListener(this));
  }

  @Override
  public void onHospitalCardsFailed(String code, String msg) {
    showErrorMsg(msg);
  }

  @Override
  public boolean isBackToMain() {
    // 是否返回主页【当返回栈里面,除了当前页没有其它剩余页面，就返回到主页】
    return true;
  }

  public final void updateTitle(String title) {
    // A title passed in the intent always wins. Otherwise the page title is used unless it is
    // empty, contains about:blank or contains a common image extension in either case.
    if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
      if (!TextFormatUtils.isEmptyString(title) && !title.contains(".jpg") && !title.contains(".png") && !title.contains(".JPG") && !title.contains(".PNG") && !title.contains(".JPEG")
          && !title.contains(".jpeg") && !title.contains("about:blank")) {
        getTitleBar().setTitle(title);
      }
    } else {
      getTitleBar().setTitle(getIntent().getStringExtra("title"));
    }
  }

  @Override
  public void onBackPressed() {

    // Steps back through WebView history before leaving the screen; onLeftBackClick does the same.
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      super.onBackPressed();
    }

  }

  @Override
  public void onLeftBackClick(View v) {
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      super.onLeftBackClick(v);
    }
  }

  public final void updateCommentVisibility() {
    // layout_comment is shown only while comments holds items, and visibility is set only when it
    // actually changes.
    if (comments != null && comments.size() > 0) {
      if (layout_comment.getVisibility() != View.VISIBLE) {
        layout_comment.setVisibility(View.VISIBLE);
      }
    } else {
      if (layout_comment.getVisibility() != View.GONE) {
        layout_comment.setVisibility(View.GONE);
      }
    }
  }

  public final void updateCommentBadge(int totalComments) {
    // Totals of 0 or less change nothing, so an existing badge keeps its old text.
    if (totalComments > 0) {
      String msg;
      // Above 10000 the count is shown in units of 10000: 20000 gives 2w, while 25000 goes through
      // formatOneDecimal(2.5) and gets w+. Exactly 10000 stays 10000.
      if (totalComments > 10000) {
        if (totalComments % 10000 == 0) {
          msg = totalComments / 10000 + "w";
        } else {
          msg = TextFormatUtils.formatOneDecimal(totalComments / 10000.0) + "w+";
        }
      } else {
        msg = String.valueOf(totalComments);
      }
      // The badge is created and bound to iv_to_comment once; later calls only change its text.
      if (commentBadge == null) {
        commentBadge = new QBadgeView(this);
        commentBadge.setBadgeGravity(Gravity.END | Gravity.TOP).bindTarget(iv_to_comment).setBadgeTextSize(8.0F, true).setExactMode(false).setBadgePadding(2.0F, true).setBadgeBackgroundColor(ContextCompat.getColor(this, 2131099751)).setBadgeText(msg);
      } else {
        commentBadge.setBadgeText(msg);
      }
    }

  }

  /**
   * 图片长按菜单
   */
  public ArrayAdapter<String> imageMenuAdapter;

  public final void showImageMenu(final String imgURL) {

    // A one-item menu whose click listener receives the image URL. saveImage also starts at once,
    // before any item is chosen.
    imageMenuAdapter = new ArrayAdapter<>(this, 2131493129);

    imageMenuAdapter.add("保存图片到本地");

    DialogUtils.showListDialog(this, imageMenuAdapter, new ImageDialogItemClickListener(this,imgURL));
    saveImage(imgURL);

  }

  // 在后台处理长按的图片，结果回到主线程
  public final void saveImage(final String imgUrl) {

    // The emission of QrCodeObserver runs on the io scheduler, and QrCodeScanConsumer receives the
    // result on the main thread. BUFFER keeps every emitted item until it is consumed.
    Flowable.create(new QrCodeObserver(this, imgUrl), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new QrCodeScanConsumer(this));
  }

  public final String injectImageSize(String html) {
    // 图片宽度设为100%，高度自适应
    Document doc = Jsoup.parse(html);
    // Jsoup wraps the fragment into a full document, so the returned string is that document's
    // HTML with every img set to width 100% and height auto.
    Elements elements = doc.getElementsByTag("img");
    for (Element element : elements) {
      element.attr("width", "100%").attr("height", "auto");
    }
    LogUtils.i(TAG, doc.toString());
    return doc.toString();
  }

  public final void injectImageClick(final WebView webview) {

    // Runs after every page finish. The script collects all img srcs into one array, then gives a
    // click handler to each image that has no href on its parent and no onclick attribute. The
    // handler calls window.kouxiaoer.showBigImage with the image's src and that array.
    webview.loadUrl(
        "javascript:(function(){"
        +"var objs = document.getElementsByTagName(\"img\"); "
        +" var array=new Array(); "
        +" for(var j=0;j<objs.length;j++){"
        +" array[j]=objs[j].src;"
        +" } "
        +" for(var i=0;i<objs.length;i++) "
        +" {"
        +"if(!objs[i].parentNode.getAttribute(\"href\")&&!objs[i].getAttribute(\"onclick\"))"
        +"{  objs[i].onclick=function()"
        +"    {"
        +"      window.kouxiaoer.showBigImage(this.src,array);"
        +"    }"
        +"   }"
        + "}" +
      "})()");

  }

  public final void handleLongClick(View view) {
    // Only a WebView long press on an image, or on an image inside a link, opens the menu;
    // getExtra holds the image URL.
    if (view == null) {
      return;
    }
    if (view instanceof WebView) {
      final WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
      if (hitTestResult == null) {
        return;
      }
      int type = hitTestResult.getType();
      if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

        // 图片
        LogUtils.e("", "webView----" + hitTestResult.getExtra());

        showImageMenu(hitTestResult.getExtra());

      }
    }
  }

  @Override
  public void setLiked(boolean liked) {
    // RESULT_OK tells the caller that the favorite state may have changed. The icon is updated in
    // the same place onPageFinished chose.
    setResult(RESULT_OK);
    favorite = liked;
    if (commentEnabled) {
      if (liked) {
        iv_favorite.setImageResource(2131624170);
      } else {
        iv_favorite.setImageResource(2131624169);
      }
    } else {
      if (liked) {

        getTitleBar().setRight2Icon(2131624170);
      } else {
        getTitleBar().setRight2Icon(2131624169);

      }
    }

  }

  // Accessors for the split-out classes (app.detail).
  public static void callDownload(AdDetailActivity a, String url, String contentDisposition, String mimetype) { a.startDownload(url, contentDisposition, mimetype); }
  public static void handleLongClickView(AdDetailActivity a, View view) { a.handleLongClick(view); }
  /**
   * The page accessors below change the same pageIndex that showCommentContent and showFailure
   * read.
   */
  public static String getAdId(AdDetailActivity a) { return a.adId; }
  public static ArrayAdapter<String> getImageMenuAdapter(AdDetailActivity a) { return a.imageMenuAdapter; }
  public static int getPageIndex(AdDetailActivity a) { return a.pageIndex; }
  public static void setPageIndex(AdDetailActivity a, int pageIndex) { a.pageIndex = pageIndex; }
  public static void nextPageIndex(AdDetailActivity a) { a.pageIndex++; }
  public static int getPageSize(AdDetailActivity a) { return a.pageSize; }
  public static String getPatientNo(AdDetailActivity a) { return a.patientNo; }
  /**
   * patientNo, patientName and qrCodeText are set and read only through these accessors within the
   * shown code.
   */
  public static void setPatientNo(AdDetailActivity a, String v) { a.patientNo = v; }
  public static String getPatientName(AdDetailActivity a) { return a.patientName; }
  public static void setPatientName(AdDetailActivity a, String v) { a.patientName = v; }
  public static String getQrCodeText(AdDetailActivity a) { return a.qrCodeText; }
  public static void setQrCodeText(AdDetailActivity a, String v) { a.qrCodeText = v; }
  public static SendTextDialog getSendDialog(AdDetailActivity a) { return a.sendDialog; }
  public static void setSendDialog(AdDetailActivity a, SendTextDialog dialog) { a.sendDialog = dialog; }
}

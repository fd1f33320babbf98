/*
 * Shows one article or activity page in a WebView, with swipe navigation to neighbouring articles,
 * related tags and news, comments, collecting, sharing and sign-up. onCreate reads the intent,
 * then loads the page HTML on a background task, or loads the cached HTML that the previous screen
 * passed in. It also prefetches the next article's HTML so a forward swipe can hand it on. Moving
 * to another article starts a fresh copy of this activity with the shared id and comment-count
 * lists and finishes the current one. Collecting and commenting first fetch the user's cards, show
 * a picker, and then run the action remembered in pendingAction.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity2;
import com.share.kouxiaoer.adapter.CommentListAdapter;
import com.share.kouxiaoer.adapter.NewsThumbAdapter;
import com.share.kouxiaoer.adapter.SearchTagListener;
import com.share.kouxiaoer.adapter.TagAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RetrofitClient;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.CommentBean;
import com.share.kouxiaoer.model.HotTagBean;
import com.share.kouxiaoer.model.LabelModel;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.TagNewsEntity;
import com.share.kouxiaoer.util.CommentLoader;
import com.share.kouxiaoer.util.DialogUtils;
import app.helper.ShareHelper;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.kouxiaoer.view.ValvoBexDialog;
import com.share.kouxiaoer.widdget.TouchWebView;
import com.share.uitool.base.Log;
import com.share.uitool.view.HorizontalListView;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情 EnterActivity 立即进入
 */
@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class ActActivityDetail extends ShareBaseActivity2 implements
        View.OnClickListener, SearchTagListener {
    // Comment input popup, built once in initViews and shown or dismissed as needed; its text
    // field survives between showings until cleared.
    private PopupWindow popupWindow;

    private TouchWebView webView;
    private String articleUrl;
    private EditText commentEdit;
    private ImageButton writeCommentButton;
    private ImageView enterImage;
    private ShareApplication shareApp;
    private String newsId;
    private String type;
    private TextView cancelText;
    private TextView sendText;
    // Only the value "1" shows the enter image; any other value, including null from a missing
    // extra, hides it.
    private String enableSign = "";
    private String isComment;
    private String newsTitle = "";
    private ProgressBar progressBar;
    private TextView postCountText;
    private LinearLayout postLayout;
    // The count delta last reported back by the comments screen; it is added to commentCount
    // rather than replacing it.
    private int newCommentCount;
    private TextView titleHots;
    private ListView hotsListView;
    private CommentListAdapter commentAdapter;

    // Ids of the articles a swipe can move through, in order; index i here matches index i in
    // commentCounts.
    private ArrayList<String> newsIds;
    // Comment count per article in newsIds, kept in step so a neighbour opens with its count
    // already known.
    private ArrayList<Integer> commentCounts;
    final int DIRECTION_PREV = 0;
    final int DIRECTION_NEXT = 1;
    // Position of newsId within newsIds, or -1 when there is no list or the id is not in it; -1
    // turns swipe navigation off.
    private int currentIndex = -1;
    // Count shown in the bottom bar, seeded from the intent, raised by new comments and returned
    // to the caller on back.
    private int commentCount;
    // The view id (collect button or send text) whose action runs once a card is picked in the
    // card dialog.
    private int pendingAction;
    private ValvoBexDialog cardDialog;
    private LinearLayout bottomLayout;
    private CommentLoader commentLoader;
    private LinearLayout tagNewsLayout;

    // HTML handed over by the previous screen for this article; when present, the network load in
    // onCreate is skipped.
    private String nextHtml;
    // HTML prefetched for the next article in newsIds, passed on only when the user moves forward.
    private String nextPage;
    private ListView tagListView;
    protected TagAdapter tagAdapter;
    // Tags from the tag request; they are shown two per row through tagLabels.
    private ArrayList<HotTagBean> hotTags = null;
    // 新闻列表
    private HorizontalListView hotNewsListView;
    private ArrayList<NewsBean> newsList1 = null;
    protected ArrayList<LabelModel> tagLabels = null;
    protected NewsThumbAdapter newsAdapter;

    // 左右滑动切换上一篇/下一篇
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // A fling without both start and end events is left unhandled, so the caller treats it as
        // not consumed.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && e2 != null) {
                float deltaX = e2.getX() - e1.getX();
                float deltaY = e2.getY() - e1.getY();
                // A finger moving right (positive deltaX) goes to the previous article, moving
                // left goes to the next. A mostly vertical fling (scrolling the article) is
                // consumed without moving.
                if (Math.abs(deltaX) <= Math.abs(deltaY)) {
                    return true;
                }
                if (deltaX > 0.0F) {
                    navigate(DIRECTION_PREV);
                } else if (deltaX < 0.0F) {
                    navigate(DIRECTION_NEXT);
                }
                return true;
            }
            return false;
        }
    };

    // Created in onCreate; until then dispatchTouchEvent skips gesture detection.
    private GestureDetector gestureDetector;

    // Every touch is shown to the gesture detector before normal dispatch, so a horizontal fling
    // over the WebView still switches article. The detector's result is ignored and the event is
    // always passed on, so the page keeps scrolling and receiving taps.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    // The calls run in a needed order: initViews must come before readIntent, which sets the enter
    // image's visibility, and readIntent must come before initWebView, which loads nextHtml.
    // initBottomBar creates the comment loader that loadComments uses.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.webview_list);
        gestureDetector = new GestureDetector(this, gestureListener);

        initViews();
        readIntent();
        initWebView();
        initBottomBar();
        loadTags();
        loadComments();

        Log.e("执行++++++++");
        // The network download runs only when no cached HTML was passed in; otherwise initWebView
        // has already loaded it.
        if (TextUtils.isEmpty(nextHtml)) {
            new ArticleLoader().execute(new String[]{articleUrl});
            showProgress("正在加载中...");
        }

        // Prefetching only makes sense when there is a neighbour to swipe to. For example, with
        // five ids and currentIndex 2, the article at index 3 is fetched; at index 4 nothing is
        // fetched. With currentIndex -1 the first id is fetched.
        if (newsIds != null && newsIds.size() > 1) {
            // 如果是最后一篇就不缓存了
            if (currentIndex + 1 < newsIds.size()) {
                String baseUrl = ApiUrls.getUrl(ApiUrls.newsPath);
                String nextUrl = baseUrl + newsIds.get(currentIndex + 1);
                // 加载下一篇文档

                new NextPageLoader().execute(new String[]{nextUrl});
            }
        }

    }

    // Binds the views and the related-news click handler, and builds the comment popup that
    // showCommentPopup later displays.
    private void initViews() {
        enterImage = (ImageView) findViewById(R.id.iv_enter);
        enterImage.setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewById(R.id.buttom_layout);
        tagNewsLayout = (LinearLayout) findViewById(R.id.tag_news_layout);
        titleHots = (TextView) findViewById(R.id.tv_title_hots);
        tagListView = (ListView) findViewById(R.id.listview_tag);
        hotsListView = (ListView) findViewById(R.id.listview_hots);
        // 热门新闻列表：定制adapter数据
        hotNewsListView = (HorizontalListView) findViewById(R.id.hListView);
        // 绑定监听事件：切换页面
        hotNewsListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // Opening a related article makes the related list the new navigation list, so
                    // swipes on the new screen move through these news items.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // 跳到指定页面
                        Intent intent = new Intent(ActActivityDetail.this,
                                ActActivityDetail.class);
                        // position indexes newsList1 directly, because the adapter set in loadTags
                        // is built from the same list.
                        NewsBean newsRate = newsList1.get(position);
                        intent.putExtra("id", newsRate.getNewsId());
                        intent.putExtra("ids", extractIds(newsList1));
                        intent.putExtra("commentList",
                                extractCommentCounts(newsList1));
                        intent.putExtra("EnableSign", newsRate.getEnableSign());
                        intent.putExtra("isComment", newsRate.isComment());
                        intent.putExtra("NewTitle", newsRate.getNewsTitle());
                        intent.putExtra("commentsCount", newsRate.getComments());

                        startActivity(intent);
                        // The current screen closes, so going from one related article to the next
                        // does not stack screens.
                        finish();

                    }
                });

        // The popup view is inflated without a parent; its size comes from the PopupWindow below.
        View popView = getLayoutInflater().inflate(
                R.layout.popup_comment_view, null);

        // 初始化内部文本框控件
        cancelText = (TextView) popView.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(this);
        sendText = (TextView) popView.findViewById(R.id.tv_send);
        sendText.setOnClickListener(this);
        commentEdit = (EditText) popView.findViewById(R.id.et_content);
        popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,// 宽
                LayoutParams.WRAP_CONTENT);// 高

        // Focusable, so the text field can take keyboard input; INPUT_METHOD_NEEDED and
        // ADJUST_RESIZE keep the popup above the soft keyboard.
        popupWindow.setFocusable(true);
        // 设置使控件可以获得焦点，以响应虚拟键盘的“完成”键等。
        popupWindow
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimPop);
    }

    // Anchors the popup to the bottom edge of the root layout, with no offset.
    public void showCommentPopup() {
        // 设置popupWindow显示的位置,相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），下面是相对于按钮的x,y轴的偏移
        popupWindow.showAtLocation((View) findViewById(R.id.rl_parent), Gravity.BOTTOM, 0, 0);

    }

    // Builds the id list in the same order as the news list, so position i in both lists refers to
    // the same article.
    private ArrayList<String> extractIds(ArrayList<NewsBean> list) {
        ArrayList<String> newsIds = new ArrayList<String>();
        for (NewsBean news : list) {
            newsIds.add(news.getNewsId());
        }
        return newsIds;
    }

    // Parallel to extractIds: element i is the comment count of news item i, which openArticle
    // later reads with the same index.
    private ArrayList<Integer> extractCommentCounts(
            ArrayList<NewsBean> list) {
        ArrayList<Integer> commentCounts = new ArrayList<Integer>();
        for (NewsBean news : list) {
            commentCounts.add(news.getComments());
        }
        return commentCounts;
    }

    // 标签：先获取标签，再创建标签显示类
    private void loadTags() {
        // Requests the tags and related news for newsId, then fills both lists; the section is
        // hidden when neither list has content.
        HttpClient2 httpClient = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("act", "tag");
        params.put("newid", newsId);

        String url = ApiUrls.getUrl("/Service/NewsTagHandler.ashx");
        httpClient.get(url, params, new HttpCallback2() {

            @Override
            public void onHttpSuccess(Object obj) {

                TagNewsEntity entity = (TagNewsEntity) obj;
                if (entity != null && entity.getData() != null) {
                    hotTags = entity.getData().getTag();
                    newsList1 = entity.getData().getNews();
                    // 显示标签和新闻
                    if ((hotTags != null && hotTags.size() > 0)
                            || (newsList1 != null && newsList1.size() > 0)) {
                        tagNewsLayout.setVisibility(View.VISIBLE);
                    } else {
                        tagNewsLayout.setVisibility(View.GONE);
                    }

                    // Tags are packed two per row. For example, five tags give rows (0,1), (2,3)
                    // and (4), and the last row has no right label.
                    if (hotTags != null && hotTags.size() > 0) {
                        tagLabels = new ArrayList<LabelModel>();
                        for (int i = 0; i < hotTags.size(); i = i + 2) {
                            LabelModel label = new LabelModel();
                            label.setLeftLabel(hotTags.get(i).getTagname());
                            if ((i + 1) < hotTags.size()) {
                                label.setRightLabel(hotTags.get(i + 1)
                                        .getTagname());
                            }
                            tagLabels.add(label);
                        }
                        // This screen is the tag listener, so tapping a tag reaches onSearchTag.
                        tagAdapter = new TagAdapter(ActActivityDetail.this,
                                tagLabels);
                        tagAdapter.setSearchTagListener(ActActivityDetail.this);
                        tagListView.setAdapter(tagAdapter);
                        ToastUtil.setListViewHeight(tagListView);
                        tagAdapter.notifyDataSetChanged();
                    }

                    // Related news is stored in newsList1, which the item click handler and
                    // openArticle read later.
                    if (newsList1 != null && newsList1.size() > 0) {
                        newsAdapter = new NewsThumbAdapter(
                                ActActivityDetail.this, newsList1);
                        hotNewsListView.setAdapter(newsAdapter);
                        newsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A response without data hides the whole tag and news section.
                    tagNewsLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onHttpStarted() {
            }

            // Only a toast is shown; the section keeps whatever visibility it had.
            @Override
            public void onHttpFailure(Exception error) {
                ShareApplication.showToast(getString(R.string.network_toast));
            }
        }, TagNewsEntity.class);
    }

    // Moves one step through newsIds. Nothing happens when currentIndex is -1. At either end a
    // toast is shown instead: for example, with three ids, a next swipe at index 2 stays put.
    public void navigate(int direction) {

        switch (direction) {
            case DIRECTION_PREV:
                // The index is changed before openArticle, which reads the new position.
                if (currentIndex > -1) {
                    if (currentIndex > 0) {
                        currentIndex--;
                        openArticle(direction);
                    } else {
                        showToast("已经是第一篇");
                    }
                }
                break;
            case DIRECTION_NEXT:
                if (currentIndex > -1) {
                    // newsIds is non-null here, because currentIndex only leaves -1 when
                    // readIntent found the id in that list.
                    if (currentIndex < newsIds.size() - 1) {
                        currentIndex++;
                        openArticle(direction);
                    } else {
                        showToast("已经是最后一篇");
                    }
                }
                break;
        }

    }

    // Starts this activity again for the article at currentIndex, passing on the same id and count
    // lists, so the new screen finds its own index.
    private void openArticle(int direction) {
        newsId = newsIds.get(currentIndex);
        commentCount = commentCounts.get(currentIndex);
        Intent intent = new Intent(this, ActActivityDetail.class);
        intent.putExtra("commentsCount", commentCount);
        intent.putExtra("id", newsId);
        intent.putExtra("ids", newsIds);
        // newsList1 and newsIds may be different lists, so the comment flag is only taken from
        // newsList1 when the entry at the same index has the same id.
        if (newsList1 != null && newsList1.size() > currentIndex
                && TextUtils.equals(newsId, newsList1.get(currentIndex).getNewsId())) {
            String isComment = newsList1.get(currentIndex).isComment();
            intent.putExtra("isComment", isComment);
        }
        intent.putExtra("commentList", commentCounts);
        intent.putExtra("type", type);
        // nextPage holds the article that was at the old index plus one, which is the new
        // currentIndex only after a forward step; a backward move loads from the network.
        if (!TextUtils.isEmpty(nextPage)) {
            // 把缓存的下一篇的页面传过去
            if (direction == DIRECTION_NEXT) {
                intent.putExtra("next", nextPage);
            }
        }
        startActivity(intent);

        // Backward moves use the right-push animation and forward moves use the left-push
        // animation, so the slide follows the swipe.
        if (direction == DIRECTION_PREV) {
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        } else {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        // This screen closes after starting its replacement, so swiping never grows the back
        // stack.
        finish();
    }

    private String wxAppId = "YOUR_WECHAT_APP_ID";

    // Reads the navigation context and page settings from the intent, then picks the page URL.
    private void readIntent() {
        shareApp = (ShareApplication) getApplicationContext();
        newsId = getIntent().getStringExtra("id");
        newsIds = getIntent().getStringArrayListExtra("ids");
        commentCounts = getIntent().getIntegerArrayListExtra("commentList");
        isComment = getIntent().getStringExtra("isComment");
        // indexOf returns -1 when the id is not in the list, which leaves navigation off.
        if (!TextUtils.isEmpty(newsId) && newsIds != null && newsIds.size() > 0) {
            currentIndex = newsIds.indexOf(newsId);
        }
        // Present only when the previous screen prefetched this article's HTML.
        if (getIntent().hasExtra("next")) {
            nextHtml = getIntent().getStringExtra("next");
        }
        enableSign = getIntent().getStringExtra("EnableSign");
        newsTitle = getIntent().getStringExtra("NewTitle");
        commentCount = getIntent().getIntExtra("commentsCount", 0);
        Log.e(enableSign + "是否可以显示参加");
        // The URL is picked in order: the news path plus id by default, then a passed url when
        // there is no id, then the advert page when the type is "valueAdvert", which wins over
        // both.
        articleUrl = ApiUrls.getUrl(ApiUrls.newsPath) + newsId;
        // A link advert (ActHome, type 1) passes its page's url and no id: that page is shown.
        if (TextUtils.isEmpty(newsId) && getIntent().hasExtra("url")) {
            articleUrl = getIntent().getStringExtra("url");
        }

        Log.e(articleUrl + "活动URL");
        type = getIntent().getStringExtra("type");
        if ("valueAdvert".equals(type)) {
            articleUrl = ApiUrls.getUrl("/Service/advertinfo.aspx") + "?id=" + newsId;
        }

        // enterImage is already bound here, because initViews ran first.
        if ("1".equals(enableSign)) {
            enterImage.setVisibility(View.VISIBLE);
        } else {
            enterImage.setVisibility(View.GONE);
        }
    }

    // Configures the WebView and loads nextHtml if one was passed; otherwise the page arrives
    // later from ArticleLoader.
    @SuppressLint({"JavascriptInterface", "NewApi"})
    private void initWebView() {
        webView = (TouchWebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The page reaches the JsBridge object under the name "handler".
        webView.addJavascriptInterface(new JsBridge(), "handler");

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        // 不显示放大、缩小按钮
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Every link is loaded in this same WebView instead of being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // The bar tracks loading progress and is hidden for good once a load reaches 100;
            // later loads do not show it again.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.postInvalidate();
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

        });

        // Cached HTML is loaded directly as data, with no network request for this article.
        if (!TextUtils.isEmpty(nextHtml)) {
            // 使用下一篇的HTML文档（文件对应的都是HTML内容）
            String mimeType = "text/html";
            String encoding = "UTF-8";
            webView.loadDataWithBaseURL(null, nextHtml, mimeType, encoding,
                    null);
        }
    }

    // Binds the bottom bar and creates commentLoader, which loadComments, collecting and
    // commenting all use.
    private void initBottomBar() {
        postCountText = (TextView) findViewById(R.id.post_count);
        postLayout = (LinearLayout) findViewById(R.id.ll_post);
        postLayout.setOnClickListener(this);
        // Shows the count taken from the intent, which is 0 when none was passed.
        setCommentCount(commentCount);

        collectButton = (ImageButton) findViewById(R.id.buttom_collect);
        collectButton.setOnClickListener(this);

        backButton = (ImageButton) findViewById(R.id.buttom_back);
        backButton.setOnClickListener(this);

        writeCommentButton = (ImageButton) findViewById(R.id.buttom_write_comment);
        writeCommentButton.setOnClickListener(this);
        // The write button only appears when the flag is the exact string "true"; INVISIBLE keeps
        // its space in the bar.
        if ("true".equals(isComment)) {
            writeCommentButton.setVisibility(View.VISIBLE);
        } else {
            writeCommentButton.setVisibility(View.INVISIBLE);
        }


        findViewById(R.id.buttom_share).setOnClickListener(this);

        commentLoader = new CommentLoader(this);
    }

    // Dispatches clicks from the bottom bar, the popup and the enter image; collect and send both
    // go through the card picker first.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the enter screen needs a logged-in user; otherwise the login dialog is
            // shown.
            case R.id.iv_enter:
                // 是否已经登陆
                if (shareApp.isLogin(this)) {
                    Intent intent = new Intent();
                    intent.setClass(ActActivityDetail.this, EnterActivity.class);
                    intent.putExtra("newsId", newsId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.pop_push_up_in,
                            R.anim.pop_push_down_out);
                } else {
                    ShareApplication.showLoginDialog(this);
                }
                break;
            case R.id.buttom_write_comment:
                showCommentPopup();
                break;
            // Cancelling also clears the draft, so the next popup opens empty.
            case R.id.tv_cancel:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                commentEdit.setText("");
                break;
            case R.id.tv_send:
                // 先输入评论内容，再选择就诊卡，再提交
                rememberActionAndLoadCards(R.id.tv_send);
                break;
            // Sign-up needs a logged-in user, like the enter image.
            case R.id.title_right_btn:
                // 是否已经登陆
                if (shareApp.isLogin(this)) {
                    submitEntrance();
                } else {
                    ShareApplication.showLoginDialog(this);
                }
                break;
            // Request code 0 ties this screen's result to the count update in onActivityResult.
            case R.id.ll_post:
                Intent postIntent = new Intent(this, CommentsActivity.class);
                postIntent.putExtra("id", newsId);
                postIntent.putExtra("isComment", isComment);
                startActivityForResult(postIntent, 0);
                break;
            // The collect action also needs a card, so it goes through the same picker as sending.
            case R.id.buttom_collect:
                rememberActionAndLoadCards(R.id.buttom_collect);
                break;
            // Shares the article using its title as both title and text, with the resolved page
            // URL as the link.
            case R.id.buttom_share:
                ShareHelper.shareOneKeyFromActivity(this, newsTitle, newsTitle, null, articleUrl);
                break;
            case R.id.buttom_back:
                this.onBackPressed();
                break;
        }
    }

    private ImageButton backButton;
    private ImageButton collectButton;

    // Loads the first page of comments for newsId; the section title is hidden when that page is
    // empty.
    public void loadComments() {
        commentLoader.load(newsId, 1, new CommentLoader.LoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(boolean success) {
            }

            // A new adapter is built on each load, replacing any earlier list.
            @Override
            public void onLoaded(ArrayList<CommentBean> comments) {

                // 评论列表
                commentAdapter = new CommentListAdapter(ActActivityDetail.this);
                commentAdapter.setData(comments);
                hotsListView.setAdapter(commentAdapter);
                ToastUtil.setListViewHeight(hotsListView);
                commentAdapter.notifyDataSetChanged();
                if (comments.size() == 0) {
                    titleHots.setVisibility(View.GONE);
                } else {
                    titleHots.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    // Writes the number as plain text, so 15 shows as "15".
    private void setCommentCount(int count) {
        String commentCount = "" + count;
        postCountText.setText(commentCount);
    }

    // A return from the comments screen (code 0) adds the count it reports: for example, 12 plus 3
    // new comments shows 15. Code 11 comes from the card dialog and reloads the cards, keeping the
    // earlier pendingAction.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("**resultCode**:" + requestCode + " , " + (intent == null));
        if (requestCode == 0 && resultCode == RESULT_OK && intent != null) {
            newCommentCount = intent
                    .getIntExtra("kyeCommentCount", 0);
            commentCount += newCommentCount;
            setCommentCount(commentCount);
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            // 请求就诊卡
            loadHospitalCards();
        }

    }

    // Trimmed, so input that is only spaces counts as empty in the send check.
    private String getCommentText() {
        return commentEdit.getText().toString().trim();
    }

    // Posts a sign-up for newsId with the user id when the app object is available. A progress
    // dialog runs from start until either success or failure.
    private void submitEntrance() {
        RequestParams2 params = new RequestParams2();
        params.put("type", "kxerjoin");
        if (shareApp != null) {
            params.put("userid", shareApp.getUserId(this));
        }
        params.put("newid", newsId);
        // A fixed company id sent with every sign-up.
        params.put("companyid", "39");

        HttpClient2 httpClient = HttpClient2.getInstance();
        String url = ApiUrls.getUrl("/Service/Public/entrance.ashx");

        httpClient.post(url, params, new HttpCallback2() {

            @Override
            public void onHttpSuccess(Object obj) {
                // A failed sign-up shows the server's own message; a null entity shows nothing.
                dismissProgress();
                BaseEntity entity = (BaseEntity) obj;
                if (entity != null) {
                    if (entity.getSuccess()) {
                        showToast("恭喜报名成功！");
                    } else {
                        showToast(entity.getMsg());
                    }
                }
            }

            // The progress dialog opens when the request starts and is closed by both outcome
            // callbacks.
            @Override
            public void onHttpStarted() {
                showProgress("数据提交中..");
            }

            @Override
            public void onHttpFailure(Exception error) {
                dismissProgress();
                showToast("网络错误");
            }
        }, BaseEntity.class);

    }

    // Always returns RESULT_OK with the current comment count, so the caller can refresh its own
    // count for this article.
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Activity有结果返回时，intent保存执行动作
        data.putExtra("keyMyComments", commentCount);
        setResult(RESULT_OK, data);
        finish();
    }

    // 标签界面事件
    @Override
    public void onSearchTag(String tag) {
        Intent intent = new Intent();
        intent.putExtra("SearchTag", tag);
        intent.setClass(this, TitleSearchActivity.class);
        startActivity(intent);
    }

    // 注册到网页的 "handler" 接口
    class JsBridge {

    }


    // Pending card requests are cancelled and the picker is closed, so no callback reaches this
    // destroyed screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
        // Dismissed and dropped so the destroyed screen holds no dialog.
        if (cardDialog != null) {
            cardDialog.dismiss();
        }
        cardDialog = null;
    }

    // 销毁网络请求流
    public void disposeSubscriptions() {
        // After dispose, the composite stays disposed, so later bindSubscription calls are
        // cancelled as soon as they are added.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    // 绑定且订阅操作：
    public void bindSubscription(Observable observable, io.reactivex.observers.DisposableObserver observer) {
        // Created lazily, so a screen that never loads cards holds no composite.
        if (compositeDisposable == null) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }

        // The observer is registered before subscribing, so disposal in onDestroy covers a request
        // that is still running.
        compositeDisposable.add(observer);
        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can touch views.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    // 先获取就诊卡，再执行收藏或评论
    private void rememberActionAndLoadCards(int action) {
        // The action is stored first, because the card dialog's select callback reads it later.
        pendingAction = action;
        loadHospitalCards();
    }

    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    // Fetches the user's cards and opens the picker. It is also called again after the card
    // dialog's request code 11 returns.
    public void loadHospitalCards() {

        // The progress dialog is closed in onComplete.
        showProgress("正在加载中...");
        ValvoBexParam param = new ValvoBexParam();

        if (shareApp != null) {
            param.setUserId(shareApp.getUserId(this));
        }

        param.setCode("app.getPatientInfoByUserId");

        // The raw type is used so bindSubscription can take the observable without a type
        // argument.
        Observable observable = RetrofitClient.getInstance().getApi(this).getPatientList(param);

        bindSubscription(observable, new ResultCallback<String>() {
            @Override
            public void onFailure(String status, String msg) {
                DialogUtils.showDialog(ActActivityDetail.this, "提示", msg, "我知道了", null);
            }

            @Override
            public void onComplete() {
                dismissProgress();
            }


            @Override
            public void onSuccess(Resp<String> t) {
                // The data field is a JSON string with its own status. An empty string opens no
                // dialog and runs no action.
                if (!TextFormatUtils.isEmpty(t.getData())) {

                    // The anonymous subclass keeps the nested generic type, so the list elements
                    // are parsed as ValvoBex rather than as plain maps.
                    com.alibaba.fastjson.TypeReference<RespData<List<ValvoBex>>> reference =
                            new com.alibaba.fastjson.TypeReference<RespData<List<ValvoBex>>>() {
                            };


                    RespData<List<ValvoBex>> respData = com.alibaba.fastjson.JSON.parseObject(t.getData(), reference);

                    if (respData != null) {

                        // Status "0" opens the picker; any other status goes to onFailure, which
                        // shows the server's message in a dialog.
                        if (respData.getStatus().equals("0")) {
                            showCardDialog(respData.getData());
                        } else {
                            onFailure(respData.getStatus(), respData.getMsg());
                        }

                    }

                }
            }
        });
    }

    // Opens a new picker for the cards. The chosen card supplies the ids that the pending collect
    // or comment call needs.
    public void showCardDialog(List<ValvoBex> cards) {
        cardDialog = new ValvoBexDialog(this);
        cardDialog.show();
        cardDialog.setCards(cards);
        // Request code 11 is what onActivityResult checks to reload the cards.
        cardDialog.setRequestCode(11);
        cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {
            @Override
            public void onCardSelected(ValvoBex card) {
                // Dropped once a card is picked, so onDestroy does not try to dismiss it again.
                cardDialog = null;
                switch (pendingAction) {
                    case R.id.buttom_collect:
                        // Collecting sends only the card's Ylzh value; on success the button
                        // switches to its pressed image.
                        commentLoader.collect(newsId, card.getYlzh(), new CommentLoader.CollectCallback() {
                            @Override
                            public void onCollected() {
                                collectButton.setBackgroundResource(R.drawable.buttom_collect_pressed);
                            }
                        });
                        break;
                    case R.id.tv_send:
                        String commentText = getCommentText();
                        // The text check comes after the card is chosen; an empty comment shows a
                        // toast, and the popup stays open.
                        if (!TextUtils.isEmpty(commentText)) {
                            commentLoader.submitComment(newsId, commentText, card.getCardid(),
                                    card.getYlzh(),
                                    card.getXm(),
                                    new CommentLoader.SubmitCallback() {
                                        @Override
                                        public void onSubmitted() {
                                            commentEdit.setText("");
                                            commentCount += 1;
                                            setCommentCount(commentCount);
                                            // Keeps the per-article count list in step, so
                                            // navigating away and back shows the new count. An
                                            // entry opened without the list has none to keep.
                                            if (commentCounts != null && currentIndex > -1) {
                                                commentCounts.set(currentIndex, commentCount);
                                            }
                                            if (popupWindow != null && popupWindow.isShowing()) {
                                                popupWindow.dismiss();
                                            }
                                        }
                                    });
                        } else {
                            showToast("请输入评论");
                        }
                        break;
                }
            }
        });
    }


    // Downloads the current article's HTML off the main thread, then shows it in the WebView on
    // the main thread.
    class ArticleLoader extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            String[] urls = (String[]) params;
            return download(urls);
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Object result) {
            String html = (String) result;
            showArticleContent(html);
        }

        /**
         * Reads the whole response as UTF-8 text, line by line. Exceptions are only logged, and
         * the method returns whatever was built, which is null on failure.
         */
        protected String download(String... urlArr) {
            HttpURLConnection conn = null;
            InputStream mInputStream = null;
            InputStreamReader mInputStreamReader = null;
            BufferedReader br = null;
            URL url;
            String html = null;
            try {
                url = new URL(urlArr[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("contentType", "UTF-8");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                conn.setUseCaches(true);
                mInputStream = conn.getInputStream();
                mInputStreamReader = new InputStreamReader(mInputStream, "UTF-8");
                br = new BufferedReader(mInputStreamReader);
                String line = "";
                while ((line = br.readLine()) != null) {
                    // html starts as null, so the first concatenation writes the four characters
                    // "null" in front of the page; each line is followed by a line break. If
                    // nothing is read or the connection fails, the method returns
                    // null.
                    html = html + line + "\n";
                }
                mInputStream.close();
                mInputStreamReader.close();
                br.close();
                conn.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the buffered reader also closes the wrapped stream; if no reader was
                // made, only the raw stream is closed. The connection is disconnected in every
                // case.
                try {
                    if (br != null) {
                        br.close();
                    } else if (mInputStream != null) {
                        mInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return html;
        }

        /**
         * Runs on the main thread; it closes the progress dialog opened in onCreate either way.
         */
        @SuppressLint("NewApi")
        protected void showArticleContent(String html) {
            dismissProgress();

            if (!TextUtils.isEmpty(html)) {
                String mimeType = "text/html";
                String encoding = "UTF-8";
                // pos is 4, the length of the "null" prefix that download writes, so
                // "null<html>..." becomes "<html>...".
                int pos = "html".length();
                String con = html.substring(pos);
                Log.e("得到数据" + con);
                webView.loadDataWithBaseURL(null, con, mimeType, encoding, null);
            } else {
                showToast(getString(R.string.network_toast));
            }
        }

    }

    // Prefetches the next article's HTML and keeps it in nextPage for openArticle; it shows no UI
    // and no error.
    class NextPageLoader extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            String[] urls = (String[]) params;
            return download(urls);
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Object result) {
            String html = (String) result;
            storeNextPage(html);
        }

        /**
         * Same download as in ArticleLoader, including the "null" prefix in front of the first
         * line.
         */
        protected String download(String... urlArr) {
            HttpURLConnection conn = null;
            InputStream mInputStream = null;
            InputStreamReader mInputStreamReader = null;
            BufferedReader br = null;
            URL url;
            String html = null;
            try {
                url = new URL(urlArr[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("contentType", "UTF-8");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                conn.setUseCaches(true);
                mInputStream = conn.getInputStream();
                mInputStreamReader = new InputStreamReader(mInputStream, "UTF-8");
                br = new BufferedReader(mInputStreamReader);
                String line = "";
                while ((line = br.readLine()) != null) {
                    html = html + line + "\n";
                }
                mInputStream.close();
                mInputStreamReader.close();
                br.close();
                conn.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    } else if (mInputStream != null) {
                        mInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return html;
        }

        @SuppressLint("NewApi")
        protected void storeNextPage(String html) {
            // On failure nextPage stays as it was, so a forward swipe falls back to loading over
            // the network.
            if (!TextUtils.isEmpty(html)) {
                // 下一篇的html文档，前四个字符是"null"去掉
                String con = html.substring("html".length());
                nextPage = con;
            }
        }

    }


}

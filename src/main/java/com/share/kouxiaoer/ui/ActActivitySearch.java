/*
 * Searches activity articles by keyword and by a date range picked from a drop-down popup, and
 * shows paged results in a pull-to-refresh list. A search tap or a date choice stores the filter
 * and calls onRefresh, which empties the list and sets pageIndex to 0; onLoadMore then posts a
 * step that increments pageIndex and calls loadNews. The request callback replaces or extends
 * newsList and recomputes pageCount from the reported total, and both values decide whether
 * pull-to-load stays on. No request is made until the first search or date choice.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.NewsAdapter2;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 文章搜索
 *
 */
public class ActActivitySearch extends ShareBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
    private ImageView leftButton, rightButton;
    private ShareListView listView;
    protected ArrayList<NewsBean> cachedNews;
    // 列表适配器
    private NewsAdapter2 adapter;
    private String refreshTime = "";
    private boolean loadFinished;
    private Context context;
    private TextView titleText;
    private Handler handler;
    /**
     * dateType 0 means no date filter; the popup buttons set 1, 2 or 3.
     */
    protected int pageIndex = 1, dateType;
    /**
     * Page total from the last successful response; while it is still 0 the first refreshFooter
     * turns pull-to-load off until the response sets it again.
     */
    private int pageCount = 0;
    private ImageView dateButton;
    protected String keyword = "";
    private View searchButton;
    private EditText keywordEdit;
    private PopupWindow datePopup;
    private ImageView arrowImage;
    private View popupView;
    private ImageView date1Button, date2Button, date3Button;
    protected ArrayList<NewsBean> newsList;
    /**
     * Shared by the three popup buttons: it records the range, closes the popup, hides the arrow
     * and reloads from page 1 with the current keyword. An unknown id leaves dateType as it was
     * but still reloads.
     */
    View.OnClickListener dateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_date1:
                    dateType = 1;
                    break;
                case R.id.img_date2:
                    dateType = 2;
                    break;
                case R.id.img_date3:
                    dateType = 3;
                    break;

                default:
                    break;
            }
            if (datePopup != null) {
                datePopup.dismiss();
            }
            arrowImage.setVisibility(View.GONE);
            onRefresh();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;
        handler = new Handler();
        // The list is set up before the title bar; neither step sends a request, so the screen
        // stays empty until a search.
        initListView();
        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        leftButton = (ImageView) findViewById(R.id.title_left_img);
        rightButton = (ImageView) findViewById(R.id.title_right_img);
        titleText = (TextView) findViewById(R.id.title_tv);

        titleText.setText("专题活动");
        leftButton.setVisibility(View.VISIBLE);
        // The right icon is hidden because this screen has its own search box; it still gets the
        // click listener, which onClick has no case for.
        rightButton.setVisibility(View.GONE);
        rightButton.setImageResource(R.drawable.ic_action_search);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        listView = (ShareListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);

        dateButton = (ImageView) findViewById(R.id.sp_date);
        keywordEdit = (EditText) findViewById(R.id.et_keyword);
        searchButton = findViewById(R.id.img_search);
        arrowImage = (ImageView) findViewById(R.id.array);

        searchButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests one page of 10 items; page is final so the callback can tell the first page from an
     * appended one even after pageIndex has moved on.
     */
    private void loadNews(final int page, String keyword) {
        showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 hc = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("compid", "39");
        params.put("pagesize", 10);
        params.put("cpage", page);
        params.put("type", 2);
        params.put("keyword", keyword);
        // The ternary sends an empty string with no date chosen and the number 1 to 3 otherwise,
        // so timetype is always in the request.
        params.put("timetype", dateType == 0 ? "" : Integer.valueOf(dateType));
        Log.e("ActActivitySearch===url==" + ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx?" + params.toString()));
        hc.request(ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx"),
                params, new HttpCallback2() {

                    @Override
                    public void onHttpStarted() {

                    }

                    @Override
                    public void onHttpSuccess(Object info) {
                        dismissLoadingDialog();
                        NewsEntity entity = (NewsEntity) info;
                        // results is read as the total number of matches, not the size of this
                        // page; it feeds the page count below.
                        int results = entity.getResults();
                        Log.e("entity" + entity.toString());
                        if (results > 0) {
                            // Page 1 replaces the list and the adapter. Later pages append to the
                            // list the adapter already holds, so notifyDataSetChanged() shows
                            // them; after a pull-down has dropped the adapter, one is built for it.
                            if (page == 1) {
                                // 初始加载
                                newsList = entity.getRows();
                                adapter = new NewsAdapter2(context, newsList);
                                listView.setAdapter(adapter);

                            } else {
                                // 下一页加载
                                if (entity.getRows() != null) {
                                    newsList.addAll(entity.getRows());
                                }
                                if (adapter == null) {
                                    adapter = new NewsAdapter2(context, newsList);
                                    listView.setAdapter(adapter);
                                }
                            }
                            // Reached when the total is positive but the rows delivered so far are
                            // empty.
                            if (newsList.size() == 0) {
                                showToast(context, getString(R.string.no_data));
                            }
                            // 更新适配器
                            adapter.notifyDataSetChanged();

                        } else {
                            showToast(context, getString(R.string.no_data));
                        }
                        // Ceiling division by the page size 10: 25 results give 25/10 + 1 = 3
                        // pages, 30 give 3, and 0 gives 0.
                        if (results % 10 == 0) {
                            pageCount = results / 10;
                        } else {
                            pageCount = results / 10 + 1;
                        }
                        // Compares the latest requested page, not this response's page; with 3
                        // pages, loading page 3 turns pull-to-load off.
                        if (pageIndex >= pageCount) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                    }

                    @Override
                    public void onHttpFailure(Exception error) {
                        dismissLoadingDialog();
                        // Steps back only if no later request has moved pageIndex, so the next
                        // pull asks for the same page; e.g. a failed page 2 leaves pageIndex at 1.
                        if (pageIndex == page) {
                            pageIndex = page - 1;
                            listView.setPullLoadEnable(true);
                        }
                        showToast(context, getString(R.string.network_toast));
                    }

                }, NewsEntity.class);
    }

    @Override
    public void onRefresh() {
        // 0 because onLoadMore increments before loading, which makes the first request page 1.
        pageIndex = 0;
        listView.setPullLoadEnable(true);
        cachedNews = null;
        adapter = null;
        // A null adapter clears the rows at once; the page-1 response installs a new one.
        listView.setAdapter(adapter);
        refreshTime = StringUtil.getCurrentTime();
        loadFinished = false;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Posting runs the increment and request on a later pass of the main looper instead of
        // inside the caller.
        handler.post(new Runnable() {

            @Override
            public void run() {
                pageIndex++;
                loadNews(pageIndex, keyword);
                // This runs as soon as the request is sent, so it compares against pageCount from
                // the previous response; the success callback then sets pull-to-load again from
                // the new total.
                refreshFooter();
            }
        });
    }

    /**
     * 刷新列表底部
     */
    private void refreshFooter() {
        if (pageIndex >= pageCount) {
            listView.setPullLoadEnable(false);
        } else {
            listView.setPullLoadEnable(true);
        }
        // Ends both the pull-down and pull-up indicators, whichever gesture started the load.
        listView.stopRefresh();
        listView.stopLoadMore();
        // The shown refresh time is the local clock when the request was sent, as hours, minutes
        // and seconds.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
        String date = df.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(context, ActActivityDetail.class);
        // Positions are offset by one row ahead of the data: position 1 reads newsList index 0.
        intent.putExtra("commentsCount", newsList.get(position - 1).getComments());
        intent.putExtra("isComment",
                newsList.get(position - 1).isComment());
        intent.putExtra("id",
                newsList.get(position - 1).getNewsId());
        intent.putExtra("EnableSign",
                newsList.get(position - 1).getEnableSign());
        context.startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.sp_date:
                showDatePopup(arrowImage);
                break;
            case R.id.img_search:
                // The keyword is trimmed; an empty one still reloads and is sent as an empty
                // keyword.
                keyword = keywordEdit.getText().toString().trim();
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * 显示日期筛选弹窗
     */
    private void showDatePopup(View parent) {
        // The popup is built once and reused; its dismiss listener hides the arrow however it
        // closes.
        if (datePopup == null) {
            // 一个自定义的布局，作为显示的内容
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popupView = layoutInflater.inflate(R.layout.pop1, null);
            arrowImage.setVisibility(View.VISIBLE);
            date1Button = (ImageView) popupView.findViewById(R.id.img_date1);
            date2Button = (ImageView) popupView.findViewById(R.id.img_date2);
            date3Button = (ImageView) popupView.findViewById(R.id.img_date3);
            date1Button.setOnClickListener(dateClickListener);
            date2Button.setOnClickListener(dateClickListener);
            date3Button.setOnClickListener(dateClickListener);
            // Full screen width and a fixed height of 100 pixels.
            datePopup = new PopupWindow(popupView, ShareApplication.screenWidth, 100);// 自定义高度

            // 设置PopupWindow监听器
            datePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // PopupWindow隐藏时
                @Override
                public void onDismiss() {
                    arrowImage.setVisibility(View.GONE);
                }

            });
            // A background drawable is set so that outside touches and the back key can dismiss
            // the popup.
            datePopup.setBackgroundDrawable(new BitmapDrawable());

        }
        datePopup.setFocusable(true);// 获取焦点
        datePopup.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        // The arrow is shown while the popup is open; dismissal and the date listener hide it.
        arrowImage.setVisibility(View.VISIBLE);
        datePopup.showAsDropDown(parent, 0, 0);
    }
}

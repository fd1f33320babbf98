/*
 * Shows a paged list of seller entries from the KNewsList service, ten rows per request, in a
 * pull-to-refresh list. onCreate requests page 1. Pulling up calls onLoadMore, which increments
 * pageIndex and calls loadPage through the handler; pulling down goes through onRefresh, which
 * resets pageIndex to 0 so the next load is page 1 again. Each response either replaces (page 1)
 * or extends the shared news list and recomputes pageCount, which decides whether pull-to-load
 * stays enabled. Tapping a row opens ActActivityDetail with that row's news id.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.NewsAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActSellers extends ShareBaseActivity implements AdapterView.OnItemClickListener,
        ShareListView.ShareListViewListener {

    protected NewsAdapter adapter;
    /**
     * The rows on screen; the adapter wraps this same list, so rows appended here appear after
     * notifyDataSetChanged.
     */
    protected ArrayList<NewsBean> news;
    protected ArrayList<NewsBean> cachedNews;
    private ShareListView listView;
    private boolean refreshing;
    private Context context;
    private int typeId;
    private TextView titleView;
    private Handler handler;
    private String refreshTime = "";
    /**
     * Last page number requested; starts at 1 to match the loadPage(1) call in onCreate.
     */
    protected int pageIndex = 1;
    /**
     * Total pages from the latest response; stays 0 until the first response arrives.
     */
    private int pageCount = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sellers);
        context = this;
        handler = new Handler();
        initListView();
        loadPage(1);
        initTitleBar();
    }

    private void initListView() {
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);
    }

    private void initTitleBar() {
        titleView = findViewById(R.id.title_tv);
        titleView.setText("商家");// 设置标题
        ImageView backView = findViewById(R.id.title_left_img);
        backView.setImageResource(R.drawable.back);
        // The back arrow is hidden, but tapping the title text still calls goBack.
        backView.setVisibility(View.GONE);
        titleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goBack(true);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goBack(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The page argument is captured for the callback, which compares it with pageIndex to tell
     * whether a failed request is still the latest one.
     */
    private void loadPage(final int page) {
        showLoading(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("compid", "39");
        params.put("pagesize", 10);
        params.put("cpage", page);
        params.put("type", 1);
        Log.e("url", ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx?" + params.toString()));
        client.request(ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx"), params, new HttpCallback2() {

            @Override
            public void onHttpStarted() {
            }

            @Override
            public void onHttpSuccess(Object bean) {
                hideLoading();
                NewsEntity newses = (NewsEntity) bean;
                int total = newses.getResults();
                // Used as the row count across all pages, as the page-count step below shows, not
                // as the size of this page.
                if (total > 0) {
                    // Page 1 replaces the list and builds a fresh adapter; later pages append to
                    // the existing list, building news and adapter first if they are missing.
                    if (page == 1) {
                        news = newses.getRows();
                        adapter = new NewsAdapter(context, news);
                        listView.setAdapter(adapter);
                    } else {
                        if (news == null) {
                            news = new ArrayList<NewsBean>();
                        }
                        if (adapter == null) {
                            adapter = new NewsAdapter(context, news);
                            listView.setAdapter(adapter);
                        }
                        if (newses.getRows() != null) {
                            news.addAll(newses.getRows());
                        }
                    }
                    if (news.size() == 0) {
                        showToast(context, getString(R.string.no_data));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(context, getString(R.string.no_data));
                }
                // Rounds up to whole pages: total 23 gives 23/10+1 = 3 pages, total 20 gives
                // exactly 2, and total 0 gives 0, which turns pull-to-load off.
                if (total % 10 == 0) {
                    pageCount = total / 10;
                } else {
                    pageCount = total / 10 + 1;
                }
                if (pageIndex >= pageCount) {
                    listView.setPullLoadEnable(false);
                }else{
                    listView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onHttpFailure(Exception e) {
                hideLoading();
                // Rolls back only if pageIndex still points at this page, so the next pull-up asks
                // for it again; for example, a failed page 3 with pageIndex 3 sets pageIndex to 2.
                if (pageIndex == page) {
                    pageIndex = page - 1;
                    listView.setPullLoadEnable(true);
                }
                showToast(context, getString(R.string.network_toast));
            }
        }, NewsEntity.class);
    }

    public void onRefresh() {
        listView.setPullLoadEnable(true);
        cachedNews = null;
        adapter = null;
        // Clears cached entries stored under typeId before reloading.
        CacheManager.getInstance().clear(typeId);
        refreshTime = StringUtil.getCurrentTime();
        refreshing = false;
        // 重新从第一页加载
        pageIndex = 0;
        this.onLoadMore();
    }

    public void onLoadMore() {
        Log.e("NEWS", "onLoadMore执行..........");
        // Posting defers the increment and the request until the current listener callback has
        // returned.
        handler.post(new Runnable() {
            public void run() {
                pageIndex++;
                loadPage(pageIndex);
                // Runs right after the request is sent, not when it completes, so it compares
                // against pageCount from the previous response and stops both the header and
                // footer indicators at once.
                updateLoadState();
            }
        });
    }

    /**
     * 更新刷新和加载状态
     */
    private void updateLoadState() {
        if (pageIndex>=pageCount) {
            listView.setPullLoadEnable(false);
        }else{
            listView.setPullLoadEnable(true);
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        // The refresh label shows the time of day only, such as 14:05:09.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String current = format.format(date);
        listView.setRefreshTime(current);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position 包含列表头部，需减一
        Intent commentListIntent = new Intent(context, ActActivityDetail.class);
        // Relies on news holding the rows the adapter shows, in the same order.
        commentListIntent.putExtra("id", news.get(position - 1).getNewsId());
        context.startActivity(commentListIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}

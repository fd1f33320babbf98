/*
 * Lists activity articles page by page in a pull-to-refresh list, loading page 1 on create, and
 * opens ActActivityDetail for a tapped row or ActActivitySearch from the title's search icon. A
 * pull-down sets pageIndex to 0 and a pull-up posts a delayed step that increments it and requests
 * that page, so both gestures reach loadNews through onLoadMore. The request callback replaces or
 * extends newsList and its adapter and derives pageCount from the reported total, which
 * refreshFooter and the callback use to turn pull-to-load on or off.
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
import com.share.kouxiaoer.adapter.NewsAdapter2;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 专题活动列表
 *
 */
public class ActActivitySpecial extends ShareBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
    private ImageView leftButton, rightButton;
    private ShareListView listView;
    // 列表适配器
    private NewsAdapter2 adapter;
    private String refreshTime = "";
    private boolean loadFinished;
    private Context context;
    private TextView titleText;
    private Handler handler;
    protected int pageIndex = 1;
    private int pageCount = 0;
    protected ArrayList<NewsBean> newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_recommandlist);
        context = this;
        handler = new Handler();
        initListView();
        initTitleBar();
        // Matches pageIndex's starting value of 1, so the next pull-up asks for page 2.
        loadNews(1);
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
        rightButton.setVisibility(View.VISIBLE);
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

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * page is final so the callback can tell whether it answers the first page; page 1 replaces
     * newsList and the adapter, and later pages append to the list the current adapter already
     * holds.
     */
    private void loadNews(final int page) {
        showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 hc = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("compid", "39");
        params.put("pagesize", 10);
        params.put("cpage", page);
        params.put("type", 2);
        Log.i("url", ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx?" + params.toString()));
        hc.request(ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx"),
                params, new HttpCallback2() {

                    @Override
                    public void onHttpStarted() {

                    }

                    @Override
                    public void onHttpSuccess(Object info) {
                        dismissLoadingDialog();
                        NewsEntity entity = (NewsEntity) info;
                        int results = entity.getResults();
                        if (results > 0) {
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
                            if (newsList.size() == 0) {
                                showToast(context, getString(R.string.no_data));
                            }
                            // 更新适配器
                            adapter.notifyDataSetChanged();

                        } else {
                            showToast(context, getString(R.string.no_data));
                        }
                        // Pages of 10 rounded up: 21 results give 21/10 + 1 = 3 pages, 20 give 2,
                        // and 0 gives 0.
                        if (results % 10 == 0) {
                            pageCount = results / 10;
                        } else {
                            pageCount = results / 10 + 1;
                        }
                        // Uses pageIndex, the latest page asked for, so loading the last page
                        // turns pull-to-load off.
                        if (pageIndex >= pageCount) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                    }

                    @Override
                    public void onHttpFailure(Exception error) {
                        dismissLoadingDialog();
                        // Only the dialog and a toast change here; pageIndex and the list keep
                        // their current values.
                        showToast(context, getString(R.string.network_toast));
                    }

                }, NewsEntity.class);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        listView.setPullLoadEnable(true);
        // Only the field is cleared; the list keeps showing the old rows until the page-1 response
        // sets a new adapter.
        adapter = null;
        refreshTime = StringUtil.getCurrentTime();
        loadFinished = false;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        Log.e("NEWS", "onLoadMore执行..........");
        // The step runs 500 ms later on the main looper; onDestroy removes it if it is still
        // pending.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pageIndex++;
                loadNews(pageIndex);
                // Runs right after the request is sent, so it uses pageCount from the previous
                // response until the callback updates it.
                refreshFooter();
            }
        }, 500);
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
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
        String date = df.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Log.i("info", "活动专题　OnItemClick");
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
        // A null token removes every pending runnable and message on this handler, including a
        // delayed load.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.title_right_img:
                openActivity(ActActivitySearch.class, false);
                break;
            default:
                break;
        }
    }


}

/*
 * Shows a paged news list, fetched ten rows at a time from the KNewsList service, under a header
 * with an auto-scrolling advert gallery filled from AdvertManager under key 165. onCreateView
 * builds the list and header once, shows any cached adverts and requests page 1. Later pages come
 * through the list's load-more callback, which increments pageIndex and calls loadNews.
 * Pull-to-refresh resets pageIndex to 0 and clears the news and advert caches before taking that
 * same path. Advert replies reach the Handler as message 14, which either fills the gallery or
 * removes the header and lowers headerCount, so item clicks still map to the right news row.
 */
package com.share.kouxiaoer.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.adapter.NewsAdapter4;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.util.PageTracker;
import com.share.uitool.base.Log;
import com.share.uitool.view.ShareGallery;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommonQuesFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, ShareListView.ShareListViewListener  {
    protected ArrayList<NewsBean> newsList;
    protected NewsAdapter4 newsAdapter;
    /**
     * Rows shown by newsAdapter. They are replaced on page 1, grown by appending later pages, and
     * indexed by onItemClick after subtracting headerCount.
     */
    protected ArrayList<NewsBean> newsRows;
    /**
     * Last page requested. It starts at 1 to match the initial loadNews(1), is set to 0 by
     * onRefresh, is incremented by onLoadMore before each request, and is stepped back when that
     * request fails.
     */
    protected int pageIndex = 1;
    /**
     * Computed from the server total in each successful response, and 0 until the first one
     * arrives.
     */
    private int pageCount = 0;// 总页数
    private ShareListView listView;
    private NewsAdapter4 cachedAdapter;
    private int channelId;
    private boolean needsReload;
    private View rootView;
    private Context context;
    private Handler handler;
    private ProgressDialog progressDialog;

    //广告
    private ArrayList<AdvertBean> advertList;// 广告列表
    private AdvertAdapter advertAdapter;
    private ShareGallery gallery;
    private ArrayList<ImageView> cursorViews;
    private LinearLayout cursorLayout;
    private RelativeLayout advertLayout;
    private int cursorPadding = 8;
    private View headerView;
    /**
     * Number of list positions before the first news row. It is 2 while the advert header is shown
     * and is lowered to 1 when an empty advert reply arrives.
     */
    private int headerCount = 2;
    private TextView titleView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built once and kept in rootView. A later call detaches it from its previous
        // parent so it can be attached again, and none of the setup below runs twice.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }

        rootView = inflater.inflate(R.layout.doctor_recommandlist, null);
        context = getActivity();
        // Message 14 carries the advert list requested by loadAdverts. Any other message only
        // dismisses the progress dialog.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 14) {
                    advertList = (ArrayList<AdvertBean>) msg.obj;
                    if(advertList ==null||advertList.size()==0){
                        // 没有广告时移除广告头部
                        listView.removeHeaderView(headerView);
                        headerCount = 1;
                    }else{
                        // The gallery is filled from the manager's cache for key 165, not from
                        // msg.obj itself.
                        setAdverts(com.share.kouxiaoer.manager.AdvertManager.getInstance().getAdverts(165));
                    }
                } else {
                    hideProgress();
                }
            }
        };
        // Order matters here. initListView creates headerView, initAdvert then looks up the
        // gallery views inside it, and loadNews needs listView to attach the adapter.
        initListView(rootView);
        initAdvert(headerView);
        loadNews(1);
        return rootView;
    }

    private void initListView(View rootView) {
        rootView.findViewById(R.id.layout_top).setVisibility(View.GONE);

        listView = (ShareListView) rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);
        listView.setFooterDividersEnabled(false);

        headerView = LayoutInflater.from(context).inflate(
                R.layout.head_home, null);
        listView.addHeaderView(headerView);
    }

    private void initAdvert(View headerView) {
        advertLayout = (RelativeLayout) headerView
                .findViewById(R.id.layout_advert);
        // The advert area is as wide as the screen and half as tall, e.g. 720 by 360 pixels on a
        // 720-pixel-wide screen.
        advertLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ShareApplication.screenWidth, ShareApplication.screenWidth / 2));
        gallery = (ShareGallery) headerView
                .findViewById(R.id.viewFlingLayout);
        cursorLayout = (LinearLayout) headerView.findViewById(R.id.layout_cursor);
        titleView = (TextView) headerView.findViewById(R.id.explain_title);
        // Uses whatever adverts are already cached. If there are none, the gallery starts empty
        // and onResume requests them.
        advertList = com.share.kouxiaoer.manager.AdvertManager.getInstance().getAdverts(165);
        setAdverts(advertList);
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                Intent i = new Intent();
                i.setClass(context, ActActivityDetail.class);
                // The item index arg2 indexes advertList directly, and the extras tell the detail
                // screen to treat the id and url as an advert.
                if (advertList == null) {
                    return;
                }
                AdvertBean adv = advertList.get(arg2);
                i.putExtra("commentsCount",adv.getComments());// 评论数
                i.putExtra("isComment",adv.isComment());// 是否支持评论
                i.putExtra("id",adv.getId());
                i.putExtra("type", "valueAdvert");
                i.putExtra("url", adv.getUrl());
                context.startActivity(i);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("CommonQuesFragment");
        // Adverts are requested only when the cache for key 165 is empty, so returning to the page
        // reuses them. Auto-scroll is switched back on each time.
        advertList = com.share.kouxiaoer.manager.AdvertManager.getInstance().getAdverts(165);
        if(advertList ==null||advertList.size()==0){
            loadAdverts();
        }
        if(gallery!=null)
            gallery.setIsAutoScorll(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd("CommonQuesFragment");
    }

    /**
     * The reply is posted to handler, which handles it as message 14.
     */
    private void loadAdverts() {
        com.share.kouxiaoer.manager.AdvertManager.getInstance().requestAdverts(
                10,
                165,
                5, handler);
    }

    /**
     * Rebuilds the gallery adapter, the caption and the cursor row for the given list. A null list
     * counts as zero adverts, which leaves the caption and any earlier cursors as they were.
     */
    private void setAdverts(final ArrayList<AdvertBean> ads) {
        advertAdapter = new AdvertAdapter(context, ads);
        gallery.setAdapter(advertAdapter);
        int size = ads == null ? 0 : ads.size();
        if(ads!=null&&ads.size()>0)
            titleView.setText(ads.get(0).getSummary());
        initCursors(size);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Each selection highlights the matching cursor and shows that advert's summary.
                if (ads != null) {
                    selectCursor(arg2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        gallery.setIsAutoScorll(true);
        gallery.setMaxCount(size);
    }

    /**
     * 创建游标
     */
    public void initCursors(int count) {
        // With a count of 0 nothing changes, so cursors from an earlier list stay. Otherwise the
        // row is cleared, the caption view is put back first, and one cursor per advert follows at
        // image level 0.
        if (count > 0) {
            cursorViews = new ArrayList<ImageView>();
            ImageView cursorView;
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            cursorLayout.removeAllViews();
            cursorLayout.addView(titleView);
            for (int i = 0; i < count; i++) {
                cursorView = new ImageView(context);
                cursorView.setPadding(0, cursorPadding, cursorPadding,
                        cursorPadding);
                cursorView.setLayoutParams(lparams);
                cursorView.setImageResource(R.drawable.cursor);
                cursorView.setImageLevel(0);
                cursorLayout.addView(cursorView);
                cursorViews.add(cursorView);
            }
        }
    }

    /**
     * 选择游标
     */
    public void selectCursor(int position) {
        // Out-of-range positions are ignored. Level 1 marks the selected cursor and level 0 the
        // rest, e.g. position 2 out of 4 lights only the third dot.
        if ((cursorViews != null) && (position >= 0)
                && position < cursorViews.size()) {
            for (int i = 0; i < cursorViews.size(); i++) {
                cursorViews.get(i).setImageLevel(0);
            }
            cursorViews.get(position).setImageLevel(1);
            if (advertList != null && advertList.size() > 0)
                titleView.setText(advertList.get(position).getSummary());
        }
    }

    /**
     * Shows the progress dialog and requests one page of ten rows. The dialog is hidden in both
     * the success and the failure callback.
     */
    private void loadNews(final int page) {
        showProgress(getString(R.string.loading_txt));
        HttpClient2 hc = HttpClient2.getInstance();
        RequestParams2 rp = new RequestParams2();
        rp.put("compid", "39");
        rp.put("pagesize", 10);
        rp.put("cpage", page);
        rp.put("type", 3);

        Log.i(ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx"
                + "?" + rp.toString()));

        hc.request(ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx"),
                rp, new HttpCallback2() {

                    @Override
                    public void onHttpStarted() {
                    }

                    @Override
                    public void onHttpSuccess(Object o) {
                        hideProgress();
                        NewsEntity response = (NewsEntity) o;
                        // results is the total row count across all pages, not the size of this
                        // page. When it is 0, the list is left as it was.
                        int total = response.getResults();
                        if (total > 0) {
                            // Page 1, or any page when nothing is loaded yet, replaces the rows
                            // and the adapter. Later pages append to newsRows.
                            if (page == 1 || newsRows == null) {
                                newsRows = response.getRows();
                                newsAdapter = new NewsAdapter4(
                                        context, newsRows);
                                listView.setAdapter(newsAdapter);
                            } else if (response.getRows() != null) {
                                newsRows.addAll(response.getRows());
                            }
                            if (newsRows.size() == 0) {
                                showToast(context,
                                        context.getString(R.string.no_data));
                            }
                            newsAdapter.notifyDataSetChanged();
                        }

                        // 获取页码
                        if (total % 10 == 0) {
                            pageCount = total / 10;
                        } else {
                            pageCount = total / 10 + 1;
                        }

                        // Load-more stays enabled until the current page reaches the last one.
                        if (pageIndex >= pageCount){
                            listView.setPullLoadEnable(false);
                        }else{
                            listView.setPullLoadEnable(true);
                        }
                    }

                    @Override
                    public void onHttpFailure(Exception e) {
                        hideProgress();
                        // The failed page is asked for again on the next load-more.
                        if (pageIndex == page) {
                            pageIndex--;
                        }
                        showToast(context,
                                context.getString(R.string.network_toast));
                    }
                }, NewsEntity.class);
    }

    @Override
    public void onRefresh() {
        // Clears cached news and advert key 165, then requests adverts again and reloads page 1
        // through onLoadMore, which increments pageIndex first.
        listView.setPullLoadEnable(true);
        pageIndex = 0;

        newsList = null;
        cachedAdapter = null;
        CacheManager.getInstance().clearCache(channelId);
        needsReload = false;
        advertList = null;
        advertAdapter = null;
        com.share.kouxiaoer.manager.AdvertManager.getInstance().clearAdverts(165);

        loadAdverts();
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The request starts 500 ms after the gesture. pageIndex is incremented inside the delayed
        // task, so the incremented value is the page that loadNews asks for.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex++;
                loadNews(pageIndex);

                // updateLoadState runs right after the request is sent and before its reply. It
                // therefore compares pageIndex with the pageCount of the previous response, and
                // the success callback checks again.
                updateLoadState();
            }
        }, 500);
    }

    /**
     * Enables load-more only while pages remain, stops both list indicators, and stamps the
     * refresh time as HH:mm:ss.
     */
    private void updateLoadState() {
        if (pageIndex >= pageCount){
            listView.setPullLoadEnable(false);
        }else{
            listView.setPullLoadEnable(true);
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String time = sdf.format(date);
        listView.setRefreshTime(time);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions below headerCount belong to the headers. The rest map to newsRows after
        // subtracting headerCount, e.g. with headerCount 2, position 5 opens newsRows[3].
        if (position < headerCount) {
            return;
        }
        Intent i = new Intent(context, ActActivityDetail.class);
        i.putExtra("commentsCount",newsRows.get(position-headerCount).getComments());// 评论数
        i.putExtra("isComment",newsRows.get(position-headerCount).isComment());// 是否支持评论
        i.putExtra("id",newsRows.get(position-headerCount).getNewsId());
        context.startActivity(i);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        // Drops the cached adverts for key 165, so a newly created fragment requests them again in
        // onResume.
        com.share.kouxiaoer.manager.AdvertManager.getInstance().clearAdverts(165);
    }

    @Override
    public void showProgress(String msg) {
        // The dialog is created on first use and then reused, and its message is set on every
        // call.
        if(progressDialog == null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgress() {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows an advert gallery as a header above a paged news list, and opens a detail screen when
 * either one is tapped. onCreateView builds the list and header, fills the gallery from
 * AdvertManager's cache and then shows cached news or starts a network load. Both managers report
 * back through the one shared handler: a message with what 14 carries adverts, and any other
 * message carries a news result whose arg1 is a status code. onRefresh clears both caches and
 * reloads them. A news item is opened with its id as the request code, so onActivityResult can
 * write the returned comment count back into the list.
 */
package com.share.kouxiaoer.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.adapter.NewsAdapter2;
import com.share.kouxiaoer.manager.AdvertManager;
import com.share.kouxiaoer.manager.NewsCache;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.util.PageTracker;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareGallery;
import com.share.uitool.view.ShareListView;
import com.share.uitool.view.ShareListView.ShareListViewListener;

import java.util.ArrayList;

/**
 * Implements OnItemClickListener for gallery taps only, since the news list gets its own anonymous
 * listener, and ShareListViewListener for pull-to-refresh and load-more.
 */
public class BabyFragment extends BaseFragment implements OnItemClickListener,
       ShareListViewListener {
    /**
     * Kept across view recreation so onCreateView can hand back the same tree instead of inflating
     * and loading again.
     */
    private View rootView;

    // 广告列表拖拽浏览空间
    private ShareGallery gallery;
    private LinearLayout cursorLayout;
    private TextView explainTitle;
    private RelativeLayout advertLayout;
    private AdvertAdapter advertAdapter;
    /**
     * One indicator per advert, in gallery order, so a gallery position is also an index here.
     */
    private ArrayList<ImageView> cursorViews;

    // 新闻列表listview的定义和初始化
    private ShareListView listView;
    /**
     * Assigned from the cache or from a handler message only while it is null, and the adapter is
     * built on this same reference.
     */
    protected ArrayList<NewsBean> newsList;
    private View headerView;
    private NewsAdapter2 newsAdapter;

    /**
     * Set in onCreateView and used for the handler's toasts and for building adapters.
     */
    private Context context;
    // 网络请求回调函数
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 14) {
                advertList = (ArrayList<AdvertBean>) msg.obj;
                // With no adverts the header view is removed, so headerCount drops to 1 to keep
                // the news click position mapping correct.
                if (null == advertList || advertList.size() == 0) {
                    listView.removeHeaderView(headerView);
                    headerCount = 1;
                } else {
                    // Refills the gallery from AdvertManager's cache rather than from msg.obj.
                    setupGallery(AdvertManager.getInstance()
                            .getAdverts(4));
                }
            } else {
                dismissProgress();
                // Every non-advert message ends the current load, and clearing isLoading here is
                // what lets the next onLoadMore run.
                isLoading = false;
                listView.stopLoadMore();
                // -11 with a list disables further paging, -10 shows a network error, 0 shows "no
                // data", and any other value treats msg.obj as the news list.
                switch (msg.arg1) {
                    case -11: {
                        if (null == msg.obj) {
                            if (null != newsList
                                    && newsList.size() != 0) {
                                listView.setPullLoadEnable(false);
                            } else {
                                Toast.makeText(context, "暂无数据",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            listView.setPullLoadEnable(false);
                            // A list that is already present is kept, and only the first result
                            // after a reset is taken from the message.
                            if (null == newsList) {
                                newsList = (ArrayList<NewsBean>) msg.obj;
                            }
                            if (null == newsAdapter) {
                                newsAdapter = new NewsAdapter2(
                                        context,
                                        newsList);
                                listView.setAdapter(newsAdapter);
                            }
                        }
                        break;
                    }
                    case -10: {
                        Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    }
                    case 0: {
                        Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    }
                    default: {
                        // Any other status fills an empty list from msg.obj, and a null there ends
                        // with a "no data" toast and no adapter.
                        if (null == newsList) {
                            newsList = (ArrayList<NewsBean>) msg.obj;
                            if (newsList == null) {
                                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            }
                        }
                        if (null == newsAdapter) {
                            newsAdapter = new NewsAdapter2(context,
                                    newsList);
                            listView.setAdapter(newsAdapter);
                        }
                    }
                }

                // Runs after every news status so that list changes already held by the adapter
                // are shown.
                if (null != newsAdapter) {
                    newsAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Stays empty until the first onRefresh stamps the current time.
     */
    private String refreshTime = "";
    /**
     * Passed to setPadding, so it is in pixels, on the top, right and bottom of each cursor.
     */
    private int cursorPadding = 8;
    private ArrayList<AdvertBean> advertList;
    private boolean isLoading;
    private int categoryId = 3;
    /**
     * List positions below this are header rows, and position p maps to newsList index p -
     * headerCount. For example, position 2 becomes index 0.
     */
    private int headerCount = 2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached tree is detached from its old container
        // before it is returned.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.home, null);
        context = getActivity();
        // The order matters: initListView creates headerView, which initAdvert searches, and
        // loadCachedNews needs listView.
        initListView(rootView);
        initAdvert(headerView);
        loadCachedNews();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int comments = 0;
        Activity activity = getActivity();
        // Only a successful result with data updates counts.
        if (resultCode != activity.RESULT_OK || data == null) {
            return;
        }
        comments = data.getIntExtra("keyMyComments", 0);

        // The request code is the news id that was parsed in the list click handler, so turning it
        // back into a string recovers the id.
        String id = String.valueOf(requestCode);
        updateComments(id, comments);
        // 更新评论数
        newsAdapter.updateComments(id, comments);

    }

    private void initListView(View rootView) {
        listView = (ShareListView) rootView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Taps on header rows, or before any news has loaded, are ignored.
                if (arg2 < headerCount || null == newsList) {
                    return;
                }
                Intent intent = new Intent(context, ActActivityDetail.class);
                NewsBean bean = newsList.get(arg2 - headerCount);

                intent.putExtra("id", bean.getNewsId());
                intent.putExtra("isComment", bean.isComment());
                // The id and comment lists are built in the same order, so index i in one matches
                // index i in the other.
                intent.putExtra("ids", getNewsIds(newsList));
                intent.putExtra("commentList", getNewsComments(newsList));
                intent.putExtra("EnableSign", newsList.get(arg2 - headerCount).getEnableSign());
                intent.putExtra("NewTitle", bean.getNewsTitle());
                intent.putExtra("commentsCount", bean.getComments());

                // The news id doubles as the request code, which onActivityResult turns back into
                // the id.
                startActivityForResult(intent, Integer.parseInt(bean.getNewsId()));
            }
        });
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setShareListViewListener(this);

        // Inflated here and later passed to initAdvert, which looks up the gallery views inside
        // it.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_home, null);
        listView.addHeaderView(headerView);
    }

    private ArrayList<String> getNewsIds(ArrayList<NewsBean> list) {
        ArrayList<String> list2 = new ArrayList<String>();
        for (NewsBean bean : list) {
            list2.add(bean.getNewsId());
        }
        return list2;
    }

    private ArrayList<Integer> getNewsComments(ArrayList<NewsBean> list) {
        ArrayList<Integer> list2 = new ArrayList<Integer>();
        for (NewsBean bean : list) {
            list2.add(bean.getComments());
        }
        return list2;
    }

    /**
     * Updates only the first news item with a matching id. No match leaves the list unchanged.
     */
    private void updateComments(String id, int comments) {
        for (NewsBean bean : newsList) {
            if (id.equals(bean.getNewsId())) {
                bean.setComments(comments);
                break;
            }
        }
    }

    private void initAdvert(View rootView) {
        advertLayout = (RelativeLayout) rootView.findViewById(R.id.layout_advert);
        // Keeps the advert box at 2:1, so a 1080-pixel-wide screen gives a 540-pixel-high header.
        advertLayout.setLayoutParams(new LayoutParams(ShareApplication.screenWidth, ShareApplication.screenWidth / 2));
        gallery = (ShareGallery) rootView.findViewById(R.id.viewFlingLayout);
        cursorLayout = (LinearLayout) rootView.findViewById(R.id.layout_cursor);
        explainTitle = (TextView) rootView.findViewById(R.id.explain_title);
        // 加载广告列表数据
        advertList = AdvertManager.getInstance().getAdverts(4);
        // setupGallery accepts a null or empty list and then shows no cursors.
        setupGallery(advertList);
        gallery.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.trackPageStart("BabyFragment");
        // Re-reads the advert cache on every resume and asks the server only when it is empty.
        // News is reloaded only when the list is missing or empty.
        advertList = AdvertManager.getInstance().getAdverts(4);
        if (null == advertList || advertList.size() == 0) {
            loadAdvertsFromServer();
        }
        if (null == newsList || newsList.size() == 0) {
            loadCachedNews();
        }
        if (null != gallery) {
            gallery.setIsAutoScorll(true);
        }
    }

    /**
     * 从缓存加载新闻数据，缓存为空时从网络加载
     */
    public void loadCachedNews() {
        // Replaces newsList with the cache's list. An empty cache starts a network load instead,
        // and a full cache builds the adapter once and stops paging if the cache reports its last
        // page.
        newsList = NewsCache.getInstance().getNews(categoryId);
        if (null == newsList || newsList.size() == 0) {
            onLoadMore();
        } else {
            if (null == newsAdapter) {
                newsAdapter = new NewsAdapter2(context, newsList);
                listView.setAdapter(newsAdapter);
            }
            if (NewsCache.getInstance().isLastPage(categoryId)) {
                listView.setPullLoadEnable(false);
            }
        }
        if (null != newsAdapter) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets both pull indicators and shows the time of the last refresh.
     */
    private void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(refreshTime);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Paging is turned back on because a last page may have disabled it. Nulling the list and
        // adapter makes the handler rebuild both from the first result.
        listView.setPullLoadEnable(true);

        newsList = null;
        newsAdapter = null;
        NewsCache.getInstance().clearNews(categoryId);

        advertList = null;
        advertAdapter = null;
        AdvertManager.getInstance().clearAdverts(4);
        // The advert reload runs alongside the news reload that onLoadMore starts below.
        loadAdvertsFromServer();
        refreshTime = StringUtil.getCurrentTime();
        onLoadMore();

    }

    @Override
    public void onLoadMore() {
        // The flag stays set until the handler gets a news message, so repeated pulls do not start
        // overlapping requests.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Posted to the handler's thread, and finishLoading runs right after the request is
        // issued. The handler later calls stopLoadMore again when the result arrives.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadNewsFromServer();
                finishLoading();
            }
        });
    }

    private void loadNewsFromServer() {
        showProgress("数据加载中..");
        NewsCache.getInstance().loadNews(10, categoryId, handler);
    }

    private void loadAdvertsFromServer() {
        AdvertManager.getInstance().loadAdverts(10, 4,
                4, handler);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The gallery position is used directly as the advert index, with no header offset. The
        // detail screen is started without a result, so advert comment counts are not written
        // back.
        if (null == advertList) {
            return;
        }
        Intent intent = new Intent(context, ActActivityDetail.class);
        AdvertBean bean = advertList.get(arg2);
        intent.putExtra("commentsCount", bean.getComments());
        intent.putExtra("id", bean.getId());
        intent.putExtra("isComment", bean.isComment());
        intent.putExtra("ids", getAdvertIds(advertList));
        intent.putExtra("commentList", getAdvertComments(advertList));

        intent.putExtra("type", "valueAdvert");
        intent.putExtra("url", bean.getUrl());
        context.startActivity(intent);
    }

    private ArrayList<String> getAdvertIds(ArrayList<AdvertBean> list) {
        ArrayList<String> list2 = new ArrayList<String>();
        for (AdvertBean bean : list) {
            list2.add(bean.getId());
        }
        return list2;
    }

    private ArrayList<Integer> getAdvertComments(ArrayList<AdvertBean> list) {
        ArrayList<Integer> list2 = new ArrayList<Integer>();
        for (AdvertBean bean : list) {
            list2.add(bean.getComments());
        }
        return list2;
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.trackPageEnd("BabyFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdvertManager.getInstance().clearAdverts(4);
    }

    /**
     * Builds a new adapter each time, shows the first advert's summary, rebuilds the cursors and
     * sets the gallery's maximum count to the number of adverts.
     */
    private void setupGallery(ArrayList<AdvertBean> advertList) {
        advertAdapter = new AdvertAdapter(context, advertList);
        gallery.setAdapter(advertAdapter);
        int length = advertList == null ? 0 : advertList.size();
        if (advertList != null && advertList.size() > 0) {
            explainTitle.setText(advertList.get(0).getSummary());
        }

        addCursors(length);
        gallery.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Checks the list that was passed to setupGallery, not the field.
                if (null != advertList) {
                    selectCursor(arg2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        gallery.setIsAutoScorll(true);
        gallery.setMaxCount(length);
    }

    /**
     * 添加广告的滚动控制光标
     */
    public void addCursors(int length) {
        // A length of 0 leaves the earlier cursors and cursorViews untouched.
        if (length > 0) {
            cursorViews = new ArrayList<ImageView>();
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The two gravity flags use separate bits, so adding them gives the same value as
            // OR-ing them.
            params.gravity = Gravity.RIGHT + Gravity.CENTER_VERTICAL;
            // removeAllViews also removes explainTitle, so the title is added back first to keep
            // it ahead of the cursors.
            cursorLayout.removeAllViews();
            cursorLayout.addView(explainTitle);
            for (int i = 0; i < length; i++) {
                ImageView cursor = new ImageView(context);
                cursor.setPadding(0, cursorPadding, cursorPadding, cursorPadding);
                cursor.setLayoutParams(params);
                cursor.setImageResource(R.drawable.cursor);
                // Level 0 is the unselected state. selectCursor switches one cursor to level 1.
                cursor.setImageLevel(0);
                cursorLayout.addView(cursor);
                cursorViews.add(cursor);
            }
        }
    }

    /**
     * 选择广告的指示光标的位置
     */
    public void selectCursor(int index) {
        if (null == cursorViews)
            return;
        // An index outside the cursor range is ignored, which leaves the current highlight and
        // title unchanged.
        if (index < 0 || index >= cursorViews.size())
            return;
        for (int i = 0; i < cursorViews.size(); i++) {
            cursorViews.get(i).setImageLevel(0);
        }
        cursorViews.get(index).setImageLevel(1);
        if (null != advertList && advertList.size() > 0) {
            // Reads the advertList field at the same index, so the summary matches the highlighted
            // cursor only while the field and the cursors come from the same list.
            explainTitle.setText(advertList.get(index).getSummary());
        }
    }
}

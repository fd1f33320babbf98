/*
 * Shows the home screen: a scrolling list of news items under a header that holds an advert
 * carousel with position dots and four shortcut buttons. News and adverts come from the NewsCache
 * and AdvertManager singletons. When those caches are empty, requests are sent with this
 * activity's handler, and the handler later receives the results on the main thread. The handler
 * tells the two replies apart by msg.what: 14 means adverts, and anything else is treated as a
 * news reply whose outcome is in arg1. The flags loadingMore and the nullable newsList/newsAdapter
 * pair decide whether a new request is sent and whether a new adapter is built.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.adapter.NewsAdapter2;
import com.share.kouxiaoer.manager.AdvertManager;
import com.share.kouxiaoer.manager.NewsCache;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.NewsBean;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareGallery;
import com.share.uitool.view.ShareListView;

import java.util.ArrayList;

/**
 * 描述：首页
 */
public class ActHome extends ShareBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		ShareListView.ShareListViewListener {

	// 控件
	private ShareListView listView;
	/**
	 * Built lazily over whatever newsList holds at that moment. Setting it to null, as onRefresh
	 * does, makes the next reply or loadNews call create and attach a fresh adapter.
	 */
	private NewsAdapter2 newsAdapter;
	/**
	 * Replies only fill this field while it is null, so a reply never replaces a list that is
	 * already shown.
	 */
	protected ArrayList<NewsBean> newsList;
	private boolean refreshing;// 下拉刷新
	/**
	 * Set when a news request is queued and cleared when any non-advert reply arrives. While it is
	 * set, further pull-up loads are ignored.
	 */
	private boolean loadingMore;// 加载更多
	private AdvertAdapter advertAdapter;
	private ShareGallery advertGallery;
	/**
	 * Gallery clicks index this list directly by position.
	 */
	private ArrayList<AdvertBean> adverts;
	private ArrayList<ImageView> cursorViews;
	private LinearLayout cursorLayout;
	private RelativeLayout advertLayout;
	private View headView;

	// 中间按钮
	private LinearLayout centerLayout1;
	private LinearLayout centerLayout2;
	private LinearLayout centerLayout3;
	private LinearLayout centerLayout4;
	
	// 变量
	private String refreshTime = "";// 最后刷新时间
	/**
	 * Passed to setPadding as pixels on the top, right and bottom of each dot.
	 */
	private int cursorPadding = 8;
	private Context context;
	/**
	 * advertType and newsType are the keys passed to AdvertManager and NewsCache for every get,
	 * clear and request call.
	 */
	private int advertType = 1;
	private int newsType = 2;

	/**
	 * 处理服务器响应信息
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// The advert result is stored in adverts, but the carousel is rebuilt from
			// AdvertManager's own list for the same type. This branch returns early, so the
			// loading indicator and loadingMore are left untouched.
			if (msg.what == 14) { // 广告数据
				adverts = (ArrayList<AdvertBean>) msg.obj;
				if (adverts != null) {
					showAdverts(AdvertManager.getInstance().getAdverts(advertType));
				}
				return;
			}
			// Every other message is a news reply, so loading ends here whether the reply
			// succeeded or failed.
			dismissLoading();
			loadingMore = false;
			listView.stopLoadMore();
			int result = msg.arg1;
			if (result != 0) {
				switch (result) {
				// When there is no payload, pull-up is disabled if rows are already shown, and a
				// toast is shown otherwise. When there is a payload, pull-up is disabled and the
				// payload is adopted only if no list exists yet.
				case -11: // 数据已全部加载
					if (msg.obj == null) {
						if (newsList != null && newsList.size() != 0) {
							listView.setPullLoadEnable(false);
							break;
						}
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
						break;
					}
					listView.setPullLoadEnable(false);
					if (newsList == null) {
						newsList = (ArrayList<NewsBean>) msg.obj;
					}
					if (newsAdapter == null) {
						newsAdapter = new NewsAdapter2(context, newsList);
						listView.setAdapter(newsAdapter);
					}
					break;
				case -10: // 服务器连接异常
					Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT).show();
					break;
				// Any other non-zero code is treated as data. A null payload with no existing list
				// produces the "no data" toast.
				default:
					if (newsList == null) {
						newsList = (ArrayList<NewsBean>) msg.obj;
						if (newsList == null) {
							Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
							break;
						}
					}
					if (newsAdapter == null) {
						newsAdapter = new NewsAdapter2(context, newsList);
						listView.setAdapter(newsAdapter);
					}
					break;
				}
			} else {
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
			}
			if (newsAdapter != null)
				newsAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.home);

		// initListView must run first because it inflates headView, which the next two calls look
		// up views in.
		initListView();
		initAdvert(headView);
		initCenterButtons(headView);

		loadNews();
	}

	/**
	 * 设置中间按钮
	 * @param headView
	 */
	private void initCenterButtons(View headView){
		centerLayout1 = (LinearLayout)headView.findViewById(R.id.img_home_center1);
		centerLayout2 = (LinearLayout)headView.findViewById(R.id.img_home_center2);
		centerLayout3 = (LinearLayout)headView.findViewById(R.id.img_home_center3);
		centerLayout4 = (LinearLayout)headView.findViewById(R.id.img_home_center4);
		
		centerLayout1.setOnClickListener(this);
		centerLayout2.setOnClickListener(this);
		centerLayout3.setOnClickListener(this);
		centerLayout4.setOnClickListener(this);
	}
	
	/**
	 * 初始化列表
	 */
	private void initListView() {
		listView = (ShareListView) findViewById(R.id.listview);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.i("info", "home Activity onItemClick");
				// Click positions include the list's header rows, and the code offsets them by
				// two. For example, position 2 maps to newsList index 0, and smaller or
				// out-of-range positions are ignored.
				if (newsList == null || position - 2 < 0 || position - 2 >= newsList.size())
					return;
				Intent intent = new Intent(context, ActActivityDetail.class);
				intent.putExtra("commentsCount",
						newsList.get(position - 2).getComments());
				intent.putExtra("isComment", newsList.get(position - 2).isComment());
				intent.putExtra("id", newsList.get(position - 2).getNewsId());
				intent.putExtra("EnableSign",
						newsList.get(position - 2).getEnableSign());
				intent.putExtra("NewTitle",
						newsList.get(position - 2).getNewsTitle());
				context.startActivity(intent);
				// The detail screen is started before this activity finishes with an animation.
				finishWithAnimation(false);

			}
		});
		
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);

		LayoutInflater headInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		headView = headInflater.inflate(R.layout.head_home, null);
		// The header is added here, before any setAdapter call in loadNews or the handler. Older
		// ListView versions require that order.
		listView.addHeaderView(headView);
		
		
	}

	/**
	 * 初始化轮播
	 */
	private void initAdvert(View headView) {
		advertLayout = (RelativeLayout) headView.findViewById(R.id.layout_advert);
        // The height keeps a 640:233 ratio to the screen width. For example, 1080 × 233 / 640
        // gives 393 after integer division.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ShareApplication.screenWidth,
                ShareApplication.screenWidth * 233 / 640);
		advertLayout.setLayoutParams(params);
		advertGallery = (ShareGallery) headView.findViewById(R.id.viewFlingLayout);
		cursorLayout = (LinearLayout) headView.findViewById(R.id.layout_cursor);
		

		// Cached adverts are shown immediately. A null list shows an empty carousel with no dots
		// until onResume requests adverts.
		adverts = AdvertManager.getInstance().getAdverts(advertType);
		showAdverts(adverts);
		advertGallery.setOnItemClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Adverts and news are fetched again only when their caches are empty, so returning to
		// this screen normally reuses them.
		adverts = AdvertManager.getInstance().getAdverts(advertType);
		if (adverts == null || adverts.size() <= 0) {
			requestAdverts();
		}
		if (newsList == null || newsList.size() == 0) {
			loadNews();
		}
		if (advertGallery != null) {
			advertGallery.setIsAutoScorll(true);
		}
	}

	/**
	 * 加载数据
	 */
	public void loadNews() {
		// A non-empty cache is shown without a request. An empty cache falls through to
		// onLoadMore.
		newsList = NewsCache.getInstance().getNews(newsType);
		if (newsList == null || newsList.size() == 0)
			onLoadMore();
		else {
			if (newsAdapter == null) {
				newsAdapter = new NewsAdapter2(context, newsList);
				listView.setAdapter(newsAdapter);
			}
			// When the cache reports that all items are loaded, pull-up is disabled so no more
			// pages are requested.
			if (NewsCache.getInstance().isAllLoaded(newsType))// 数据加载完
				listView.setPullLoadEnable(false);
		}
		if (newsAdapter != null)
			newsAdapter.notifyDataSetChanged();
	}

	/**
	 * 处理加载完成事件
	 */
	private void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(refreshTime);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		refreshing = false;
		listView.setPullLoadEnable(true);
		// 清除缓存
		newsList = null;
		newsAdapter = null;
		NewsCache.getInstance().clearNews(newsType);
		adverts = null;
		advertAdapter = null;
		AdvertManager.getInstance().clearAdverts(advertType);
		// 从服务器重新获取数据
		requestAdverts();
		refreshTime = StringUtil.getCurrentTime();
		// Cleared so the onLoadMore call below cannot be skipped by a load still in flight.
		loadingMore = false;
		onLoadMore();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		if (loadingMore)// 加载中
			return;
		loadingMore = true;
		// The request is posted to run on the main thread after the current event finishes.
		handler.post(new Runnable() {
			@Override
			public void run() {
				requestNews();
				// The refresh and load-more spinners stop right after the request is sent, not
				// when the reply arrives.
				finishRefresh();

			}
		});
	}

	/**
	 * 访问服务器获取新闻列表
	 */
	private void requestNews() {
		showLoading("数据加载中..");
		NewsCache.getInstance().requestNews(10, newsType, 20, handler);
	}

	/**
	 * 访问服务器获取广告信息列表
	 */
	private void requestAdverts() {
		AdvertManager.getInstance().requestAdverts(5, advertType, 1, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转传值,跳转新闻解析类型
		if (adverts == null)
			return;
		Intent intent = new Intent(context, ActActivityDetail.class);
		// The gallery position indexes adverts directly.
		AdvertBean ad = adverts.get(position);
		// Type 0 passes an id and type 1 passes a URL. Any other type passes only isComment.
		if (ad.getType() == 0) {
			intent.putExtra("id", ad.getId());
			intent.putExtra("type", 0);
		} else if (ad.getType() == 1) {
			intent.putExtra("url", ad.getUrl());
			intent.putExtra("type", 1);
		}
		intent.putExtra("isComment", ad.isComment());
		context.startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the advert cache makes the next instance request fresh adverts in onResume.
		AdvertManager.getInstance().clearAdverts(advertType);
	}

	/**
	 * 显示公告广告
	 */
	private void showAdverts(final ArrayList<AdvertBean> advertList) {
		advertAdapter = new AdvertAdapter(context, advertList);
		advertGallery.setAdapter(advertAdapter);
		// A null list is counted as zero adverts.
		int count = advertList == null ? 0 : advertList.size();
		createCursor(count);
		advertGallery
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
						if (advertList != null)
							selectCursor(arg2);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		advertGallery.setIsAutoScorll(true);
		// The gallery's count is set to the number of adverts, so auto-scroll uses the same count
		// as the dots.
		advertGallery.setMaxCount(count);
	}

	/**
	 * 创建游标
	 */
	public void createCursor(int advertCount) {
		// With zero adverts, the existing dots and cursorViews are left as they are.
		if (advertCount > 0) {
			cursorViews = new ArrayList<ImageView>();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			// Old dots are removed so repeated calls do not stack them.
			cursorLayout.removeAllViews();
			for (int i = 0; i < advertCount; i++) {
				ImageView item = new ImageView(context);
				item.setPadding(0, cursorPadding, cursorPadding, cursorPadding);
				item.setLayoutParams(params);
				item.setImageResource(R.drawable.cursor);
				item.setImageLevel(0);
				cursorLayout.addView(item);
				cursorViews.add(item);
			}
		}
	}

	/**
	 * 选择游标
	 */
	public void selectCursor(int index) {
		// Out-of-range indexes are ignored. Otherwise every dot is reset to level 0 and only the
		// chosen one is set to level 1.
		if (cursorViews == null || index < 0 || index >= cursorViews.size())
			return;
		for (int i = 0; i < cursorViews.size(); i++) {
			ImageView img = cursorViews.get(i);
			img.setImageLevel(0);
		}

		ImageView item = cursorViews.get(index);
		item.setImageLevel(1);
	}

	@Override
	public void onClick(View v) {
		// Each of the four header buttons opens its own screen without finishing this one.
		switch (v.getId()) {
		case R.id.img_home_center1:
			openActivity(ActDoctorRecommandType.class, false);
			break;
		case R.id.img_home_center2:
			openActivity(ActDoctorStates.class, false);
			break;
		case R.id.img_home_center3:
			openActivity(ActActivitySpecial.class, false);
			break;
		case R.id.img_home_center4:
			openActivity(ActCommonQuestion.class, false);
			break;

		default:
			break;
		}
		
	}


}

/*
 * Shows the news of category 2 in a pull-to-refresh list under an auto-scrolling advert gallery
 * read from AdvertManager under key 3. News comes from NewsCache: loadNews shows what is cached,
 * and otherwise onLoadMore asks NewsCache to fetch. Fetch results and errors arrive on one handler
 * keyed by msg.arg1, while advert replies arrive as message 14. The loading flag blocks a second
 * fetch until that handler has run. Opening a news item passes the whole list's ids and comment
 * counts, and the comment count sent back is written into both newsList and the adapter.
 */
package com.share.kouxiaoer.ui.fragment;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;

public class HospitalNewsFragment extends BaseFragment implements AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	private NewsAdapter2 newsAdapter;
	protected ArrayList<NewsBean> newsList;

	private ShareListView listView;

	private Context context;

	/**
	 * Set while a news fetch is pending; any non-advert handler message clears it.
	 */
	private boolean loading;

	/**
	 * Stamped by onRefresh and shown by onLoadComplete; it stays an empty string until the first
	 * pull-to-refresh.
	 */
	private String lastRefreshTime = "";
	// ///////////////////////轮播部分
	private ArrayList<AdvertBean> adverts;
	private AdvertAdapter advertAdapter;
	private ShareGallery gallery;
	private ArrayList<ImageView> cursors;
	private int cursorPadding = 2 * 4;
	private LinearLayout cursorLayout;
	private View headerView;
	private RelativeLayout advertLayout;

	private TextView titleView;
	private View rootView;
	/**
	 * NewsCache key used for every read, clear and request in this fragment.
	 */
	private int categoryId = 2;
	/**
	 * List positions before the first news item; it drops to 1 when the handler removes the advert
	 * header.
	 */
	private int headerCount = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built once and reused, so it is detached from any previous parent before
		// being returned.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		} else {
			rootView = inflater.inflate(R.layout.home, null);
			context = getActivity();
			initListView(rootView);
			initGallery(headerView);
			// News is loaded when the view is first built; onResume loads again only while the
			// list is still empty.
			loadNews();
		}
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The request code is the news id passed to startActivityForResult, so it is turned back
		// into a string to find the item. The returned comment count, or 0 when absent, updates
		// both the list and the adapter.
		if (resultCode == getActivity().RESULT_OK && data != null) {
			int comment = data.getIntExtra("keyMyComments", 0);
			updateComments(String.valueOf(requestCode), comment);
			newsAdapter.updateComments(String.valueOf(requestCode), comment);
		}
	}

	private void initListView(View contentView) {
		listView = (ShareListView) contentView.findViewById(R.id.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent(context, ActActivityDetail.class);
				// Header taps, and taps before any news has loaded, do nothing; e.g. with
				// headerCount 2, position 3 opens newsList[1].
				if (newsList == null || position < headerCount) {
					return;
				}
				NewsBean newsBean = newsList.get(position - headerCount);
				intent.putExtra("id", newsBean.getNewsId());
				intent.putExtra("isComment", newsBean.isComment());
				intent.putExtra("ids", collectNewsIds(newsList));
				intent.putExtra("commentList", collectNewsComments(newsList));
				intent.putExtra("EnableSign", newsList.get(position - headerCount).getEnableSign());
				intent.putExtra("NewTitle", newsBean.getNewsTitle());
				intent.putExtra("commentsCount", newsBean.getComments());
				// Integer.parseInt requires a numeric news id; the same number comes back as
				// requestCode in onActivityResult.
				startActivityForResult(intent, Integer.parseInt(newsBean.getNewsId()));

			}
		});
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		headerView = LayoutInflater.from(context).inflate(R.layout.head_home, null);
		listView.addHeaderView(headerView);
	}

	/**
	 * Returns ids in list order, matching collectNewsComments index for index.
	 */
	private ArrayList<String> collectNewsIds(ArrayList<NewsBean> list) {

		ArrayList<String> retList = new ArrayList<String>();
		for (NewsBean bean : list) {
			retList.add(bean.getNewsId());
		}
		return retList;
	}

	private ArrayList<Integer> collectNewsComments(ArrayList<NewsBean> list) {

		ArrayList<Integer> retList = new ArrayList<Integer>();
		for (NewsBean bean : list) {
			retList.add(bean.getComments());
		}
		return retList;
	}

	/**
	 * Only the first item with a matching id is updated.
	 */
	private void updateComments(String newsId, int comments) {

		for (NewsBean newsBean : newsList) {
			if (newsId.equals(newsBean.getNewsId())) {
				newsBean.setComments(comments);
				break;
			}
		}
	}

	private void initGallery(View headerView) {

		advertLayout = (RelativeLayout) headerView.findViewById(R.id.layout_advert);
		advertLayout.setLayoutParams(new LinearLayout.LayoutParams(ShareApplication.screenWidth, ShareApplication.screenWidth / 2));
		gallery = (ShareGallery) headerView.findViewById(R.id.viewFlingLayout);
		cursorLayout = (LinearLayout) headerView.findViewById(R.id.layout_cursor);
		titleView = (TextView) headerView.findViewById(R.id.explain_title);
		adverts = AdvertManager.getInstance().getAdverts(3);
		showAdverts(adverts);

		// Gallery taps go to this fragment's onItemClick, which opens adverts; list taps use the
		// separate listener set in initListView.
		gallery.setOnItemClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("HospitalNewsFragment");
		adverts = AdvertManager.getInstance().getAdverts(3);
		if (adverts == null || adverts.size() == 0) {
			requestAdverts();
		}
		if (newsList == null || newsList.size() == 0) {
			loadNews();
		}
		if (gallery != null) {
			gallery.setIsAutoScorll(true);
		}
	}

	public void loadNews() {

		// Takes NewsCache's list for the category. When it is non-empty, an existing adapter is
		// kept, and load-more turns off once the cache reports everything loaded.
		newsList = NewsCache.getInstance().getNews(categoryId);
		if (newsList != null && newsList.size() != 0) {
			if (newsAdapter == null) {
				newsAdapter = new NewsAdapter2(context, newsList);
				listView.setAdapter(newsAdapter);

			}
			if (NewsCache.getInstance().isAllLoaded(categoryId)) {
				listView.setPullLoadEnable(false);
			}
		} else {
			// With nothing cached a fetch starts, and the handler builds the adapter from the
			// reply.
			onLoadMore();
		}
		if (newsAdapter != null) {
			newsAdapter.notifyDataSetChanged();
		}
	}

	private void onLoadComplete() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(lastRefreshTime);
	}

	@Override
	public void onRefresh() {
		// Drops the list, the adapter and both caches, so the handler adopts the next reply as a
		// new list with a new adapter.
		listView.setPullLoadEnable(true);
		newsList = null;
		newsAdapter = null;
		NewsCache.getInstance().clear(categoryId);
		adverts = null;
		advertAdapter = null;
		AdvertManager.getInstance().clearAdverts(3);
		requestAdverts();
		lastRefreshTime = StringUtil.getCurrentTime();
		onLoadMore();
	}

	@Override
	public void onLoadMore() {

		// A second call while a fetch is pending is dropped, so pulls cannot stack requests.
		if (loading) {
			return;
		}
		loading = true;
		handler.post(new Runnable() {

			@Override
			public void run() {
				// onLoadComplete stops the pull indicators right after the request is sent,
				// without waiting for the reply.
				requestNews();
				onLoadComplete();
			}
		});
	}

	private void requestNews() {

		showProgress("数据加载中..");
		NewsCache.getInstance().requestNews(10, categoryId, handler);
	}

	/**
	 * Built at field initialisation, so it already exists when onCreateView calls loadNews.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// 14: 广告数据返回
			if (msg.what == 14) {
				adverts = (ArrayList<AdvertBean>) msg.obj;
				if (adverts == null || adverts.size() == 0) {
					listView.removeHeaderView(headerView);
					headerCount = 1;
				} else {
					showAdverts(AdvertManager.getInstance().getAdverts(3));
				}
			} else {
				dismissProgress();
				loading = false;
				listView.stopLoadMore();
				// arg1 selects the outcome. 0 and -10 only show a toast. -11 ends load-more unless
				// nothing is listed and msg.obj is null. Any other value adopts msg.obj as the
				// list.
				switch (msg.arg1) {
				case 0:
					Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
					break;
				case -10:
					Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT).show();
					break;
				case -11:
					if (msg.obj == null) {
						if (newsList == null || newsList.size() == 0) {
							Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
						} else {
							listView.setPullLoadEnable(false);
						}
					} else {
						listView.setPullLoadEnable(false);
						if (newsList == null) {
							newsList = (ArrayList<NewsBean>) msg.obj;
						}
						if (newsAdapter == null) {
							newsAdapter = new NewsAdapter2(context, newsList);
							listView.setAdapter(newsAdapter);
						}
					}
					break;

				default:
					// As in the -11 case, msg.obj becomes the list only when none is held. A null
					// reply with no list shows the empty toast and skips building an adapter.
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
				// Runs after every outcome, so any adapter redraws.
				if (newsAdapter != null) {
					newsAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	private void requestAdverts() {
		// The reply comes back on handler as message 14.
		AdvertManager.getInstance().requestAdverts(10, 3, 3, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context, ActActivityDetail.class);
		// Ignored while no adverts are held. The extras carry the tapped advert plus the ids and
		// comment counts of all adverts, in order.
		if (adverts == null) {
			return;
		}
		AdvertBean advert = adverts.get(position);
		intent.putExtra("commentsCount", advert.getComments());
		intent.putExtra("id", advert.getId());
		intent.putExtra("isComment", advert.isComment());
		intent.putExtra("ids", collectAdvertIds(adverts));
		intent.putExtra("commentList", collectAdvertComments(adverts));
		intent.putExtra("type", "valueAdvert");
		intent.putExtra("url", advert.getUrl());
		context.startActivity(intent);
	}

	private ArrayList<String> collectAdvertIds(ArrayList<AdvertBean> list) {

		ArrayList<String> retList = new ArrayList<String>();
		for (AdvertBean bean : list) {
			retList.add(bean.getId());
		}
		return retList;
	}

	private ArrayList<Integer> collectAdvertComments(ArrayList<AdvertBean> list) {

		ArrayList<Integer> retList = new ArrayList<Integer>();
		for (AdvertBean bean : list) {
			retList.add(bean.getComments());
		}
		return retList;
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("HospitalNewsFragment");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the key-3 advert cache, so a later onResume finds it empty and requests it again.
		AdvertManager.getInstance().clearAdverts(3);

	}

	/**
	 * Replaces the gallery's adapter on every call and titles it with the first advert; a null
	 * list counts as zero items for the dots and the gallery's max count.
	 */
	private void showAdverts(final ArrayList<AdvertBean> datas) {
		advertAdapter = new AdvertAdapter(context, datas);
		gallery.setAdapter(advertAdapter);
		int count = datas == null ? 0 : datas.size();
		if (datas != null && datas.size() > 0) {
			titleView.setText(datas.get(0).getSummary());
		}
		showCursors(count);

		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (datas != null) {
					selectCursor(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		gallery.setIsAutoScorll(true);
		gallery.setMaxCount(count);

	}

	/**
	 * The strip is rebuilt only for a positive count, with titleView re-added ahead of one level-0
	 * dot per advert; zero leaves the old strip in place.
	 */
	public void showCursors(int count) {
		if (count > 0) {
			cursors = new ArrayList<ImageView>();
			LinearLayout.LayoutParams cursorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			cursorParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;// 靠右
			cursorLayout.removeAllViews();
			cursorLayout.addView(titleView);
			for (int i = 0; i < count; i++) {
				ImageView cursor = new ImageView(context);
				cursor.setPadding(0, cursorPadding, cursorPadding, cursorPadding);
				cursor.setLayoutParams(cursorParams);
				cursor.setImageResource(R.drawable.cursor);
				cursor.setImageLevel(0);
				cursorLayout.addView(cursor);
				cursors.add(cursor);
			}
		}
	}

	/**
	 * Indexes outside the dot list are ignored. Otherwise only the chosen dot gets level 1, and
	 * the title follows that advert's summary.
	 */
	public void selectCursor(int index) {
		if (cursors != null && index >= 0 && index < cursors.size()) {
			for (int i = 0; i < cursors.size(); i++) {
				cursors.get(i).setImageLevel(0);
			}
			cursors.get(index).setImageLevel(1);
			if (adverts != null && adverts.size() > 0) {
				titleView.setText(adverts.get(index).getSummary());
			}
		}
	}
}

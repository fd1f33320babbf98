/*
 * Shows a paged list of activity-topic news items below a header that holds an auto-scrolling
 * advert gallery with position dots. The view is built once in onCreateView and reused. News pages
 * of 10 come from an HTTP request and are appended to newsList. Adverts are read from
 * AdvertManager's cache, or fetched through it with the result delivered to the handler.
 * Pull-to-refresh sets currentPage to 0 and calls onLoadMore, which increments it, so a refresh
 * always requests page 1 and replaces the adapter. Tapping a news row or an advert opens
 * ActActivityDetail; for news rows, the returned comment count is written back to the matching
 * row.
 */
package com.share.kouxiaoer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.adapter.NewsAdapter2;
import com.share.kouxiaoer.manager.AdvertManager;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsEntity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.util.PageTracker;
import com.share.uitool.view.ShareGallery;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 活动专题
 */
public class ActivitySpecialFragment extends BaseFragment implements AdapterView.OnItemClickListener, ShareListView.ShareListViewListener{

	/**
	 * Inflated once and kept across view re-creation, so list state and loaded pages survive when
	 * the fragment's view is rebuilt.
	 */
	private View rootView;

	private ShareListView listView; // 列表
	protected ArrayList<NewsBean> newsList; // 专题列表
	/**
	 * Holds the last page requested; onLoadMore increments it before each request, so a refresh
	 * that sets it to 0 requests page 1.
	 */
	protected int currentPage = 1; // 当前页号
	/**
	 * Derived from the server's total count in onHttpSuccess; it stays 0 until the first response
	 * arrives.
	 */
	private int pageCount = 0; // 总页数
	private Context context;
	private Handler handler;
	private NewsAdapter2 newsAdapter;
	private RelativeLayout advertLayout;
	private ShareGallery advertGallery;
	private LinearLayout cursorLayout;
	private TextView explainTitle;
	private ArrayList<ImageView> cursorImages;
	private int cursorPadding = 8;
	private boolean loading = false; // 是否正在加载数据
	private View headerView;
	/**
	 * Subtracted from list positions in onItemClick to find the newsList index; drops to 1 when
	 * the advert header is removed.
	 */
	private int headerCount = 2;

	private ArrayList<AdvertBean> advertList;// 广告
	private AdvertAdapter advertAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On later calls the cached view is only detached from its old parent, because a view
		// cannot be added to a new container while it still has a parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.doctor_recommandlist, null);

			context = getActivity();
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Message 14 carries the advert list loaded by AdvertManager.loadAdverts; any
					// other message only dismisses the progress dialog.
					if (msg.what == 14) {
						// 加载广告
						advertList = (ArrayList<AdvertBean>) msg.obj;
						// With no adverts, the advert header is removed, so row positions shift by
						// one and headerCount must follow.
						if (advertList == null || advertList.size() == 0) {
							listView.removeHeaderView(headerView);
							headerCount = 1;
							return;
						}

						setAdverts(AdvertManager.getInstance().getAdverts(164));
					} else {
						dismissProgress();
					}
				}
			};

			initListView(rootView);
			// Must run after initListView, because headerView is only inflated there.
			initAdvert(headerView);
			loadNews(1);

		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}

	/**
	 * init the listview layout
	 * 
	 * @param rootView
	 */
	private void initListView(View rootView) {
		rootView.findViewById(R.id.layout_top).setVisibility(View.GONE);
		listView = (ShareListView) rootView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		headerView = LayoutInflater.from(context).inflate(R.layout.head_home, null);
		listView.addHeaderView(headerView);
	}

	private void initAdvert(View rootView) {
		advertLayout = (RelativeLayout) rootView.findViewById(R.id.layout_advert);
		// Gives the advert area a 2:1 shape from the screen width, e.g. a width of 1080 gives a
		// height of 540.
		advertLayout.setLayoutParams(new LinearLayout.LayoutParams(ShareApplication.screenWidth, ShareApplication.screenWidth / 2));
		advertGallery = (ShareGallery) rootView.findViewById(R.id.viewFlingLayout);
		cursorLayout =  (LinearLayout) rootView.findViewById(R.id.layout_cursor);
		explainTitle = (TextView) rootView.findViewById(R.id.explain_title);

		advertList = AdvertManager.getInstance().getAdverts(164);
		setAdverts(advertList);
		advertGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// advertList is cleared by onRefresh until new adverts arrive, so taps during that
				// gap do nothing.
				if (advertList == null) {
					return;
				}
				Intent intent = new Intent();
				intent.setClass(context, ActActivityDetail.class);
				AdvertBean advert = advertList.get(position);
				intent.putExtra("commentsCount", advert.getComments());
				intent.putExtra("id", advert.getId());
				intent.putExtra("isComment", advert.isComment());
				// Sends the ids of every advert in list order, not just the tapped one.
				intent.putExtra("ids", getAdvertIds(advertList));
				intent.putExtra("type", "valueAdvert");
				intent.putExtra("url", advert.getUrl());
				context.startActivity(intent);
			}
		});
	}

	private ArrayList<String> getAdvertIds(ArrayList<AdvertBean> advertList) {

		ArrayList<String> ids = new ArrayList<String>();
		for (AdvertBean b : advertList) {
			ids.add(b.getId());
		}
		return ids;
	}

	@Override
	public void onResume() {
		super.onResume();

		PageTracker.onPageStart("ActivitySpecialFragment");
		// 没有缓存的广告时从网络加载
		advertList = AdvertManager.getInstance().getAdverts(164);
		// Only an empty cache triggers a network fetch; the result comes back through the handler
		// as message 14.
		if (advertList == null || advertList.size() == 0) {
			loadAdverts();
		}

		if (advertGallery != null) {
			advertGallery.setIsAutoScorll(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("ActivitySpecialFragment");
	}

	private void loadAdverts() {
		AdvertManager.getInstance().loadAdverts(10, 164, 4, handler);
	}

	/**
	 * 查询专题列表
	 * 
	 * @param page
	 *            页号
	 */
	private void loadNews(final int page) {
		showProgress(getString(R.string.loading_txt));
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("compid", "39");
		requestParams.put("pagesize", 10);
		requestParams.put("cpage", page);
		// 2-活动专题
		requestParams.put("type", 2);

		Log.i("url", ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx?" + requestParams.toString()));
		String url = ApiUrls.getUrl("/Service/KouXiaoEr/KNewsList.aspx");
		client.request(url, requestParams,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpFailure(Exception e) {
						dismissProgress();
						loading = false;
						showToast(getString(R.string.network_toast));
					}

					@Override
					public void onHttpSuccess(Object entity) {
						dismissProgress();
						loading = false;
						NewsEntity newsEntity = (NewsEntity) entity;
						// The server's total item count across all pages, not the size of this
						// page.
						int totalCount = newsEntity.getResults();
						// A total of 0, or a later page arriving after a refresh dropped the adapter,
						// leaves the current list and adapter untouched.
						if (totalCount > 0 && (page == 1 || newsAdapter != null)) {
							// Page 1 replaces the list and creates a new adapter; later pages
							// append to the existing list.
							if (page == 1) {
								newsList = newsEntity.getRows();
								newsAdapter = new NewsAdapter2(context, newsList);
								listView.setAdapter(newsAdapter);
							} else {
								if (newsEntity.getRows() != null) {
									newsList.addAll(newsEntity.getRows());
								}
							}
							if (newsList.size() == 0) {
								showToast(getString(R.string.no_data));
							}
							newsAdapter.notifyDataSetChanged();
						}

						// Rounds up to whole pages of 10: 25 items gives 2 + 1 = 3 pages, 30 gives
						// 3, and 0 gives 0, which turns off load-more.
						if (totalCount % 10 == 0) {
							pageCount = totalCount / 10;
						} else {
							pageCount = totalCount / 10 + 1;
						}

						if (currentPage >= pageCount) {
							listView.setPullLoadEnable(false);
						} else {
							listView.setPullLoadEnable(true);
						}
					}
				}, NewsEntity.class);
	}

	@Override
	public void onRefresh() {
		// Set to 0 so that the increment in onLoadMore makes the next request page 1.
		currentPage = 0;
		loading = false;
		listView.setPullLoadEnable(true);
		// A null adapter marks the list as being refreshed, so only a page-1 response rebuilds it.
		newsAdapter = null;
		//刷新时重新加载广告信息
		advertList = null;
		advertAdapter = null;
		AdvertManager.getInstance().clearAdverts(164);
		loadAdverts();
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		if (loading) {
			return;
		}
		loading = true;
		// The loading flag stays set until either HTTP callback or a refresh clears it, so repeated
		// load-more gestures send only one request at a time.
		handler.post(new Runnable() {
			@Override
			public void run() {
				currentPage++;
				loadNews(currentPage);
				// Runs right after the request is sent, so it compares against the pageCount from
				// the previous response.
				finishRefreshing();
			}
		});
	}

	/**
	 * 完成下拉刷新
	 */
	private void finishRefreshing() {
		if (currentPage >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();

		// The time shown is when the request was sent, formatted as 24-hour time.
		String refreshTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
		listView.setRefreshTime(refreshTime);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Converts a list position to a newsList index: with headerCount 2, position 2 maps to
		// index 0; taps on header rows give a negative index and are ignored.
		int index = position - headerCount;
		if (index < 0 || index >= newsList.size()) {
			return;
		}
		NewsBean news = newsList.get(index);
		intent.setClass(context, ActActivityDetail.class);
		intent.putExtra("commentsCount", news.getComments());
		intent.putExtra("id", news.getNewsId());
		intent.putExtra("isComment", news.isComment());
		intent.putExtra("ids", getNewsIds(newsList));
		intent.putExtra("EnableSign", news.getEnableSign());
		// The news id, parsed as an integer, is used as the request code; onActivityResult turns
		// it back into a string to find the row to update.
		startActivityForResult(intent, Integer.parseInt(news.getNewsId()));
	}

	private ArrayList<String> getNewsIds(ArrayList<NewsBean> newsList) {
		ArrayList<String> ids = new ArrayList<String>();
		for (NewsBean n : newsList) {
			ids.add(n.getNewsId());
		}
		return ids;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		getActivity();
		if (Activity.RESULT_OK == resultCode && intent != null) {
			// The detail screen returns the updated comment count under "keyMyComments"; it
			// defaults to 0 when absent.
			int myComments = intent.getIntExtra("keyMyComments", 0);
			newsAdapter.updateComments(String.valueOf(requestCode), myComments);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the cached adverts for this list, so the next instance fetches them again in
		// onResume.
		AdvertManager.getInstance().clearAdverts(164);
	}

	/**
	 * The parameter shadows the advertList field; the selection listener checks the parameter,
	 * while selectCursor reads the field.
	 */
	private void setAdverts(final ArrayList<AdvertBean> advertList) {
		advertAdapter = new AdvertAdapter(context, advertList);
		advertGallery.setAdapter(advertAdapter);
		// A null list yields zero cursors and a max count of 0 for the gallery.
		int cursorCount = advertList == null ? 0 : advertList.size();
		if (advertList != null && advertList.size() > 0) {
			explainTitle.setText(advertList.get(0).getSummary());
		}
		initCursor(cursorCount);
		advertGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (advertList != null) {
					selectCursor(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		advertGallery.setIsAutoScorll(true);
		advertGallery.setMaxCount(cursorCount);
	}

	public void initCursor(int count) {
		// With a count of 0, the previous cursor views and cursorImages are left as they were.
		if (count > 0) {
			cursorImages = new ArrayList<ImageView>();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity=Gravity.RIGHT | Gravity.CENTER_VERTICAL;

			cursorLayout.removeAllViews();
			// The title text view is re-added first after clearing, so it stays left of the dots.
			cursorLayout.addView(explainTitle); 
			for (int i = 0; i < count; i++) {
				ImageView cursor = new ImageView(context);
				cursor.setPadding(0, cursorPadding, cursorPadding, cursorPadding);
				cursor.setLayoutParams(params);
				cursor.setImageResource(R.drawable.cursor);
				// Level 0 draws the unselected state and level 1 the selected one, as set in
				// selectCursor.
				cursor.setImageLevel(0);
				cursorLayout.addView(cursor);
				cursorImages.add(cursor);
			}
		}
	}

	public void selectCursor(int position) {
		// Out-of-range positions are ignored, so a gallery position beyond the number of cursors
		// changes nothing.
		if (cursorImages != null && position >= 0 && position < cursorImages.size()) {
			for (int i = 0; i < cursorImages.size(); i++) {
				ImageView cursorItem = cursorImages.get(i);
				cursorItem.setImageLevel(0);
			}
			cursorImages.get(position).setImageLevel(1);
			if (advertList != null && advertList.size() > 0) {
				// The caption follows the selected advert, read from the advertList field by the
				// same index as the cursor.
				explainTitle.setText(advertList.get(position).getSummary());
			}
		}
	}
}

/*
 * Search screen that shows saved search history and hot tags as two-per-row tag lists, and
 * replaces them with paged news results once a keyword is searched. A keyword comes from the
 * launching intent, the search button or a tapped tag. The button and tag paths first record it in
 * a history of up to ten entries kept in preferences and redraw the history list. Every path then
 * calls searchNews with page 1, which fetches ten items per page and either replaces or extends
 * newsList, the list that the item-click handler, onActivityResult and updateComments share. The
 * keyword and pageIndex fields hold the current query so that pull-to-refresh and load-more can
 * repeat it.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.NewsAdapter2;
import com.share.kouxiaoer.adapter.SearchTagListener;
import com.share.kouxiaoer.adapter.TagAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.HotTagBean;
import com.share.kouxiaoer.model.HotTagEntity;
import com.share.kouxiaoer.model.LabelModel;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.model.NewsSearchEntity;
import com.share.kouxiaoer.util.PrefUtil;
import com.share.uitool.view.ShareListView;
import com.share.uitool.view.ShareListView.ShareListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 标题栏搜索页面
 */
public class TitleSearchActivity extends ShareBaseActivity implements
		OnClickListener, SearchTagListener, ShareListViewListener {
	private LinearLayout historyLayout, hotLayout;
	private ShareListView historyList, hotList, contentList;
	private EditText searchInput;
	private ImageView clearIcon;
	private Button searchButton;
	/**
	 * Saved keywords, newest first, read from and written back to the history_search preference;
	 * null until a read returns a list or the first search creates one.
	 */
	private ArrayList<String> searchHistory = null;
	/**
	 * Rows for the history list, each holding up to two consecutive history entries; hotLabels
	 * does the same for hot tags.
	 */
	private List<LabelModel> historyLabels = null;
	private TagAdapter historyAdapter = null, hotAdapter = null;
	private NewsAdapter2 newsAdapter = null;
	private List<LabelModel> hotLabels = null;
	private ArrayList<HotTagBean> hotTags = null;
	private ArrayList<NewsBean> newsList = null;
	/**
	 * Page last requested; set to 1 whenever a new query starts and back to 0 when a page returns
	 * fewer than ten items.
	 */
	private int pageIndex = 0;
	/**
	 * Query that onRefresh and onLoadMore repeat; set wherever a new search starts.
	 */
	private String keyword = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_search);
		// initViews must run first, because showHistory and the network callbacks use the views it
		// looks up.
		initViews();
		showHistory();
		initData();
		// 如果从标签演过来，调用接口，加载搜索项目列表
		Intent intent = getIntent();
		// A launch carrying a SearchTag extra searches at once but, unlike onSearchTag, does not
		// add the tag to history.
		if (intent.hasExtra("SearchTag")) {
			keyword = intent.getStringExtra("SearchTag");
			searchInput.setText(keyword);
			pageIndex = 1;
			searchNews(keyword, pageIndex);
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 加载热门设置列表
		loadHotTags();
	}

	/***
	 * 显示历史记录与数据
	 */
	private void showHistory() {
		// 加载历史记录列表
		searchHistory = PrefUtil.getStringList(this, "history_search",
				"history_search_key");
		// Entries are paired into rows: i steps by two, the left label gets entry i and the right
		// gets i + 1 when present. With five entries the rows are (0,1), (2,3) and (4) with no
		// right label.
		if (searchHistory != null && searchHistory.size() > 0) {
			this.historyLayout.setVisibility(View.VISIBLE);
			historyLabels = new ArrayList<LabelModel>();
			for (int i = 0; i < searchHistory.size(); i += 2) {
				LabelModel labelModel = new LabelModel();
				labelModel.setLeftLabel(searchHistory.get(i));
				if ((i + 1) < searchHistory.size())
					labelModel.setRightLabel(searchHistory.get(i + 1));

				historyLabels.add(labelModel);
			}
			// A fresh adapter is built on every call, so callers that change searchHistory only
			// need to call this method again.
			historyAdapter = new TagAdapter(this, historyLabels);
			historyAdapter.setSearchTagListener(this);
			historyList.setAdapter(historyAdapter);
		} else {
			this.historyLayout.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		historyLayout = (LinearLayout) findViewById(R.id.ll_history);
		hotLayout = (LinearLayout) findViewById(R.id.ll_hot);

		historyList = (ShareListView) findViewById(R.id.listview_history);
		// History and hot lists are fixed tag lists, so both pull gestures are off; only
		// contentList reports refresh and load-more to this activity.
		historyList.setPullLoadEnable(false);
		historyList.setPullRefreshEnable(false);

		hotList = (ShareListView) findViewById(R.id.listview_hot);
		hotList.setPullLoadEnable(false);
		hotList.setPullRefreshEnable(false);

		contentList = (ShareListView) findViewById(R.id.listview_content);
		contentList.setShareListViewListener(this);
		
		searchInput = (EditText) findViewById(R.id.search_et_input);
		clearIcon = (ImageView) findViewById(R.id.search_iv_delete);
		clearIcon.setVisibility(View.GONE);
		clearIcon.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty input hides the clear icon and makes the button a cancel button, which
				// onClick answers with finish; any text makes it a search button again.
				if (TextUtils.isEmpty(s.toString())) {
					clearIcon.setVisibility(View.GONE);
					searchButton.setText("取消");
				} else {
					clearIcon.setVisibility(View.VISIBLE);
					searchButton.setText("搜索");
				}
			}
		});

		contentList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row positions are read as one ahead of newsList indices, hence position - 1. The
				// detail screen gets every loaded id and comment count, and the news id parsed as
				// an int becomes the request code, so onActivityResult can tell which item came
				// back.
				Intent it = new Intent(TitleSearchActivity.this,
						ActActivityDetail.class);
				// 知识详情参数
				NewsBean mBean = newsList.get(position - 1);
				it.putExtra("id", mBean.getNewsId());
				it.putExtra("ids", getNewsIds(newsList));
				it.putExtra("commentList", getNewsComments(newsList));
				it.putExtra("isComment", mBean.isComment()); // 是否可以评论
				it.putExtra("EnableSign", mBean.getEnableSign()); // 是否可以报名
				it.putExtra("NewTitle", mBean.getNewsTitle()); // 赋值新闻标题
				it.putExtra("commentsCount", mBean.getComments()); // 评论条数
				startActivityForResult(it, Integer.parseInt(mBean.getNewsId()));
			}
		});
	}

	/**
	 * Copies ids in newsList order so index i matches row i of the results; getNewsComments does
	 * the same for comment counts.
	 */
	private ArrayList<String> getNewsIds(ArrayList<NewsBean> newsList) {
		ArrayList<String> ids = new ArrayList<String>();
		for (NewsBean news : newsList) {
			ids.add(news.getNewsId());
		}
		return ids;
	}

	private ArrayList<Integer> getNewsComments(ArrayList<NewsBean> newsList) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (NewsBean news : newsList) {
			ids.add(news.getComments());
		}
		return ids;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is the news id from the item click, turned back into a string to match
		// getNewsId. The new count defaults to 0 when the extra is missing, and both newsList and
		// the adapter are given it.
		if (resultCode == RESULT_OK) {
			if (data != null) { // 回来了
				int myComments = data.getIntExtra("keyMyComments", 0);
				updateComments(String.valueOf(requestCode), myComments);
				// 更新adapter
				newsAdapter.updateComments(String.valueOf(requestCode), myComments);
			}
		}
	}
	
	/**
	 * Linear scan that stops at the first bean whose id matches; an unknown id changes nothing.
	 */
	private void updateComments(String id, int comments) {
		for (NewsBean news : newsList) {
			if (id.equals(news.getNewsId())) {
				news.setComments(comments);
				return;
			}
		}
	}

	/**
	 * 获取热门设置标签
	 */
	private void loadHotTags() {
		// The loading dialog shown here is dismissed on both success and failure; a null entity
		// leaves hotLayout as it was.
		showLoadingDialog(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("act", "tagrm");
		httpClient.request(
				(ApiUrls.getUrl("/Service/NewsTagHandler.ashx")),
				params, new HttpCallback2() {
					@Override
					public void onHttpSuccess(Object bean) {
						dismissLoadingDialog();
						HotTagEntity entity = (HotTagEntity) bean;
						if (entity != null) {
							Log.e("", "entity===============" + entity);
							hotTags = entity.getData();
							if (hotTags != null && hotTags.size() > 0) {
								hotLayout.setVisibility(View.VISIBLE);
								hotLabels = new ArrayList<LabelModel>();
								// Tags are paired two per row the same way showHistory pairs
								// history entries.
								for (int i = 0; i < hotTags.size(); i += 2) {
									LabelModel labelModel = new LabelModel();
									labelModel.setLeftLabel(hotTags.get(i).getTagname());
									if ((i + 1) < hotTags.size())
										labelModel.setRightLabel(hotTags
												.get(i + 1).getTagname());

									hotLabels.add(labelModel);
								}
								hotAdapter = new TagAdapter(
										TitleSearchActivity.this, hotLabels);
								hotAdapter.setSearchTagListener(TitleSearchActivity.this);
								hotList.setAdapter(hotAdapter);
								hotAdapter.notifyDataSetChanged();
							} else {
								hotLayout.setVisibility(View.GONE);
							}
						}
					}
					@Override
					public void onHttpFailure(Exception e) {
						dismissLoadingDialog();
						ShareApplication.showToast(getString(R.string.network_toast));
					}
					@Override
					public void onHttpStarted() {
						
					}
				}, HotTagEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_iv_delete:
			searchInput.setText("");
			clearIcon.setVisibility(View.GONE);
			break;

		case R.id.btn_search:
			// A non-empty keyword is recorded in history before searching; an empty one closes the
			// screen.
			String keywords = searchInput.getText().toString();
			if (!TextUtils.isEmpty(keywords)) {
				if (searchHistory != null) {
					// A keyword already in history is neither moved nor saved again. Otherwise it
					// goes to the front, and at ten entries index 9, the last, is dropped first,
					// so the list stays at ten.
					if (!searchHistory.contains(keywords)) {
						if (searchHistory.size() < 10) {
							searchHistory.add(0, keywords);
						} else {
							searchHistory.remove(9);
							searchHistory.add(0, keywords);
						}
						PrefUtil.putStringList(this, "history_search",
								"history_search_key", searchHistory);
						showHistory();
					}
				} else {
					// With no stored list yet, a new one is started with this keyword alone.
					searchHistory = new ArrayList<String>();
					searchHistory.add(keywords);
					PrefUtil.putStringList(this, "history_search",
							"history_search_key", searchHistory);
					showHistory();
				}
				// 搜索请求列表数据
				pageIndex = 1;
				this.keyword = keywords;
				searchNews(keywords, pageIndex);
			} else {
				finish();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 搜索新闻
	 */
	private void searchNews(String key, final int pageIndex) {
		// The page parameter shadows the pageIndex field, so the callback writes the field through
		// TitleSearchActivity.this. Each request asks for ten rows and sends key as the title
		// parameter.
		showLoadingDialog(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("act", "tagsearnews");
		params.put("pindex", pageIndex);
		params.put("psize", 10);
		params.put("title", key);

		httpClient.request(ApiUrls.getUrl("/Service/NewsTagHandler.ashx"), params, new HttpCallback2() {

					@Override
					public void onHttpSuccess(Object bean) {
						dismissLoadingDialog();
						NewsSearchEntity entity = (NewsSearchEntity) bean;
						if (entity != null) {
							Log.e("", "entity===============" + entity);
							// The first page replaces newsList and the adapter; later pages are
							// appended to the rows already shown.
							ArrayList<NewsBean> data = entity.getData();
							if (data != null && data.size() > 0) {
								historyLayout.setVisibility(View.GONE);
								hotLayout.setVisibility(View.GONE);
								
								// A null newsList also sends a later page to the replace branch,
								// so the adapter always exists before notifyDataSetChanged.
								if (pageIndex == 1 || newsList == null) {
									newsList = data;
									contentList.setPullLoadEnable(true);
									newsAdapter = new NewsAdapter2(
											TitleSearchActivity.this, newsList);
									contentList.setAdapter(newsAdapter);
								} else {
									newsList.addAll(data);
								}
								// A page shorter than ten means no more results: load-more is
								// turned off and the pageIndex field goes to 0. With 23 matches,
								// pages 1 and 2 are full and page 3 returns 3 rows, which ends
								// paging.
								if (data.size() < 10) {
									contentList.setPullLoadEnable(false);
									TitleSearchActivity.this.pageIndex = 0;
								}
								newsAdapter.notifyDataSetChanged();
							} else {
								// An empty page brings back whichever of history and hot tags has
								// content, while contentList and newsList keep their previous
								// rows.
								if (searchHistory != null && searchHistory.size() > 0) {
									historyLayout.setVisibility(View.VISIBLE);
								} else {
									historyLayout.setVisibility(View.GONE);
								}
								if (hotTags != null && hotTags.size() > 0) {
									hotLayout.setVisibility(View.VISIBLE);
								} else {
									hotLayout.setVisibility(View.GONE);
								}
							}
						}
					}
					@Override
					public void onHttpFailure(Exception e) {
						dismissLoadingDialog();
						ShareApplication.showToast(getString(R.string.network_toast));
					}
					@Override
					public void onHttpStarted() {
						
					}
				}, NewsSearchEntity.class);
	}

	@Override
	public void onSearchTag(String label) {
		// Tag taps follow the same history rules as the search button, but have no empty check and
		// never finish the screen.
		searchInput.setText(label);
		if (searchHistory != null) {
			if (!searchHistory.contains(label)) {
				if (searchHistory.size() < 10) {
					searchHistory.add(0, label);
				} else {
					searchHistory.remove(9);
					searchHistory.add(0, label);
				}
				PrefUtil.putStringList(this, "history_search", "history_search_key",
						searchHistory);
				showHistory();
			}
		} else {
			searchHistory = new ArrayList<String>();
			searchHistory.add(label);
			PrefUtil.putStringList(this, "history_search", "history_search_key",
					searchHistory);
			showHistory();
		}
		// 搜索请求列表数据
		this.keyword = label;
		pageIndex = 1;
		searchNews(label, pageIndex);
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh turns load-more back on after a short last page had turned it off,
		// then reloads the first page.
		contentList.setPullLoadEnable(true);
		pageIndex = 1;
		searchNews(keyword, pageIndex);
		finishListLoading();
	}

	@Override
	public void onLoadMore() {
		// Requests the next page with the saved keyword; searchNews appends the new rows.
		pageIndex++;
		searchNews(keyword, pageIndex);
		finishListLoading();
	}

	/**
	 * Stops both list indicators and passes the current time, formatted as HH:mm:ss, to
	 * setRefreshTime.
	 */
	private void finishListLoading() {
		contentList.stopRefresh();
		contentList.stopLoadMore();
		String currentTime = new SimpleDateFormat("HH:mm:ss")
				.format(new Date());
		contentList.setRefreshTime(currentTime);
	}
	
	@Override
	protected void onDestroy() {
		pageIndex = 0;
		super.onDestroy();
	}
}

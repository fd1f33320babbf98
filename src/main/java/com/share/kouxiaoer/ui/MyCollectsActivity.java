/*
 * Shows the patient's favourites page by page, ten at a time, and lets the user select and delete
 * them. loadCollects fetches a page and appends it both to the collects list and to the adapter.
 * onResume and pull-to-refresh restart at page 1, pull-up asks for the next page, and the loading
 * flag keeps a refresh or load-more from starting while a request is in flight. The title-bar
 * right button toggles edit mode, in which taps mark items in the adapter instead of opening the
 * detail screen. deleteSelected reads the adapter's selection map and sends one delete request per
 * marked item; each success removes that item from collects.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.CollectsAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntityStr;
import com.share.kouxiaoer.model.CollectBean;
import com.share.kouxiaoer.model.CollectListEntity;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.kouxiaoer.util.Utility;
import com.share.uitool.base.Log;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * 用户的收藏
 */
public class MyCollectsActivity extends ShareBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {
	private ImageView titleLeftImage;
	private Button rightButton;
	private TextView titleText;
	private ShareListView listView;
	private CollectsAdapter collectAdapter;
	private LinearLayout deleteBar;
	private HttpClient2 httpClient;
	private String patientNo;
	/**
	 * 1-based number of the last page requested.
	 */
	private int pageIndex = 1;
	/**
	 * True from the moment a page request is sent until its success or failure callback runs.
	 */
	private boolean loading = false;
	/**
	 * 显示删除整个大控件和退出编辑模式的按钮
	 */
	private boolean editMode = false;
	/**
	 * Mirrors every row loaded so far, in list order; item taps and deletion read this list, not
	 * the adapter.
	 */
	private ArrayList<CollectBean> collects = new ArrayList<>();
	/**
	 * Rebuilt on each delete; it holds the collects marked in the adapter.
	 */
	private ArrayList<CollectBean> selectedCollects = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collects);
		readExtras();
		initTitleBar();
		initList();
	}

	private void readExtras() {
		patientNo = getIntent().getStringExtra("patientno");
		httpClient = HttpClient2.getInstance();
	}

	private void initList() {
		deleteBar = (LinearLayout) findViewById(R.id.view_delete);
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		listView.setShareListViewListener(this);
		collectAdapter = new CollectsAdapter(this);
		listView.setAdapter(collectAdapter);
		findViewById(R.id.delete).setOnClickListener(this);
	}

	private void initTitleBar() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		rightButton = (Button) findViewById(R.id.title_right_btn);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText(R.string.my_collects);
		titleLeftImage.setVisibility(View.VISIBLE);
		titleLeftImage.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		rightButton.setText(R.string.edit);
	}

	@Override
	protected void onResume() {
		super.onResume();
		pageIndex = 1;
		loadCollects(pageIndex);
	}

	private void loadCollects(int page) {
		// Load-more stays off while a request is pending, and both callbacks turn it back on.
		listView.setPullLoadEnable(false);
		showProgress(getString(R.string.loading_txt));
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("pagesize", 10);
		requestParams.put("pageindex", page);
		requestParams.put("patientid", patientNo);
		Log.e("url========" + ApiUrls.getUrl("/Service/KouXiaoEr/GetFavoriteListByPatientID.ashx") + "?" + requestParams.toString());
		// A page-1 load drops all earlier rows before sending, so a refresh replaces the list
		// instead of appending to it.
		if (page == 1) {
			collects.clear();
			collectAdapter.clear();
		}
		loading = true;
		httpClient.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/GetFavoriteListByPatientID.ashx"), requestParams, new HttpCallback2() {

			@Override
			public void onHttpSuccess(Object res) {
				dismissProgress();
				loading = false;
				listView.setPullLoadEnable(true);
				CollectListEntity collectEntity = (CollectListEntity) res;
				if (collectEntity != null) {
					ArrayList<CollectBean> rows = collectEntity.getRows();
					// An empty first page gives a no-data toast, while an empty later page adds
					// nothing. The check reads the pageIndex field, not the page argument.
					if (rows.size() > 0) {
						collects.addAll(rows);
						collectAdapter.addCollects(rows);
					} else if (pageIndex == 1) {
						showToast(getString(R.string.no_data));
					}
					// Fewer than ten rows means the last page. For example, a page of 7 turns
					// load-more off, while a full page of 10 leaves it on.
					if (rows.size() < 10) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				}
			}

			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpFailure(Exception ex) {
				dismissProgress();
				loading = false;
				listView.setPullLoadEnable(true);
				ShareApplication.showToast(getString(R.string.network_toast));
			}
		}, CollectListEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		case R.id.title_right_btn:
			// Leaving edit mode clears both the activity's list and the adapter's selection, so
			// edit mode opens again with nothing marked.
			editMode = !editMode;
			collectAdapter.setVisibleSelect(editMode);
			if (editMode) {
				deleteBar.setVisibility(View.VISIBLE);
			} else {
				deleteBar.setVisibility(View.GONE);
				selectedCollects.clear();
				collectAdapter.resetSelectMap();
			}
			break;
		case R.id.delete:
			deleteSelected();
			break;
		}
	}

	/**
	 * 删除选中的收藏
	 */
	private void deleteSelected() {
		Map<Long, Boolean> map = collectAdapter.getSelected();
		selectedCollects.clear();
		for (CollectBean c : collects) {
			// The adapter's selection map is keyed by the BKDRHash of the source ID. Collects whose
			// entry is missing or false are skipped.
			Boolean is = map.get(Utility.BKDRHash(c.getSourceID()));
			if (is != null && is) {
				selectedCollects.add(c);
			}
		}
		// Each selected collect gets its own request. With three selected, three requests run and
		// three toasts appear as their answers arrive.
		for (CollectBean c : selectedCollects) {
			deleteCollect(c);
		}

	}

	/**
	 * 删除一个收藏
	 */
	private void deleteCollect(final CollectBean collect) {
		showProgress("正在处理中...");
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("id", collect.getID());
		Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/DeleteFavorite.ashx?" + requestParams.toString()));
		httpClient.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/DeleteFavorite.ashx"), requestParams, new HttpCallback2() {

			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpSuccess(Object res) {
				dismissProgress();
				BaseEntityStr result = (BaseEntityStr) res;
				// The success field is compared with the string "true", ignoring case. On failure
				// the server's msg is shown when present, otherwise the generic delete_failure
				// text.
				if ("true".equalsIgnoreCase(result.getSuccess())) {
					ToastUtil.showToast(MyCollectsActivity.this, getString(R.string.delete_success));
					// collect is the same object taken from collects in deleteSelected, so remove
					// finds it; the adapter is then reset from the shortened list.
					collects.remove(collect);
					collectAdapter.setCollects(collects);
				} else if (!TextUtils.isEmpty(result.getMsg())) {
					ToastUtil.showToast(MyCollectsActivity.this, result.getMsg());
				} else {
					ToastUtil.showToast(MyCollectsActivity.this, getString(R.string.delete_failure));
				}
			}

			@Override
			public void onHttpFailure(Exception ex) {
				dismissProgress();
				ToastUtil.showToast(MyCollectsActivity.this, getString(R.string.network_toast));
			}
		}, BaseEntityStr.class);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is one ahead of the collects index: position 1 maps to
		// collects.get(0).
		CollectBean collectBean = collects.get(position - 1);
		if (editMode) {
			// Passes the source ID to the adapter's selection; deleteSelected later hashes that
			// same ID to look the entry up.
			collectAdapter.selectItem(collectBean.getSourceID());
		} else {
			Intent intent = new Intent(this, ActActivityDetail.class);
			intent.putExtra("commentsCount", collectBean.getComments());
			// The detail screen gets the source ID, the comment count and the title.
			intent.putExtra("id",collectBean.getSourceID());
			intent.putExtra("NewTitle",collectBean.getTitle());
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
		// Refresh re-enables load-more and then reloads from page 1.
		if (!loading) {
			listView.setPullLoadEnable(true);
			pageIndex = 1;
			loadCollects(pageIndex);
			stopListRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (!loading) {
			// The page only advances when no request is in flight, so quick repeated pulls cannot
			// skip a page.
			pageIndex++;
			loadCollects(pageIndex);
			stopListRefresh();
		}
	}

	/**
	 * 刷新结束后 恢复界面
	 */
	private void stopListRefresh() {
		// Runs right after a request is sent, so the pull header and footer close at once while
		// the progress dialog covers the wait. The refresh label shows the current time as
		// HH:mm:ss.
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		String time = simpleDateFormat.format(new Date());
		listView.setRefreshTime(time);
	}

}

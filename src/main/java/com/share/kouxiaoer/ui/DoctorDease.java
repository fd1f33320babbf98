/*
 * Fragment showing a pull-to-refresh, paged list of disease types; tapping a row opens
 * ActDoctorRecommand with that row's disease type id. loadData reuses an entity already held by
 * DocotorTypeController and otherwise calls onLoadMore. onLoadMore posts a CacheManager load that
 * reports back through the handler, where msg.arg1 selects the error, empty or data case. The
 * loading flag blocks overlapping loads, and onRefresh clears this type's cached pages before
 * loading again.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.DiseaseAdapter;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.controller.DocotorTypeController;
import com.share.kouxiaoer.model.DocotorDiseaseEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

public class DoctorDease extends BaseFragment implements
		AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	private ShareListView listView;
	protected DocotorDiseaseEntity diseaseEntity;
	private DiseaseAdapter adapter;
	private View rootView;
	private Context context;
	private int type;
	private String refreshTime = "";
	/**
	 * loading is set when a load is posted and cleared in the handler, so repeated pull-ups during
	 * a request are ignored.
	 */
	private boolean loadFinished, loading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.doctor_department, null);
		context = this.getActivity();
		initListView(rootView);
		loadData();
		return rootView;
	}

	private void initListView(View root) {
		listView = (ShareListView) root.findViewById(R.id.listview);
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

	public void loadData() {

		diseaseEntity = DocotorTypeController.getInstance().diseaseEntity;

		// With no cached rows it fetches a page; otherwise it binds the cached rows and, if the
		// cache reports the last page, turns off pull-to-load.
		if (diseaseEntity == null || diseaseEntity.getRows() == null) {
			onLoadMore();
		} else {
			if (adapter == null && diseaseEntity != null
					&& diseaseEntity.getRows() != null) {
				adapter = new DiseaseAdapter(context,
						diseaseEntity.getRows());
				listView.setAdapter(adapter);
			}
			if (CacheManager.getInstance().isLastPage(type)) {
				listView.setPullLoadEnable(false);
			}
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(refreshTime);
	}

	@Override
	public void onRefresh() {
		loadFinished = false;
		listView.setPullLoadEnable(true);
		diseaseEntity = null;
		adapter = null;
		// Dropping the entity, the adapter and this type's cache makes the handler build a new
		// adapter from the first page.
		CacheManager.getInstance().clear(type);
		refreshTime = StringUtil.getCurrentTime();
		// Cleared here so a refresh is not swallowed by a load still marked in progress.
		loading = false;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		if (loading) {
			return;
		}
		loading = true;
		// finishLoading runs right after requestData returns, and the handler stops the footer
		// again when the result message arrives.
		handler.post(new Runnable() {
			@Override
			public void run() {
				requestData();
				finishLoading();
			}
		});

	}

	private void requestData() {
		showProgress("数据加载中..");
		CacheManager.getInstance().load(10, type, 20,
				handler);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			dismissProgress();
			loading = false;
			listView.stopLoadMore();
			// arg1 -10 shows a network error, -11 is silent, 0 shows "no data", and any other
			// value treats msg.obj as the entity.
			switch (msg.arg1) {
			case -10:
				Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT).show();
				break;
			case -11:
				break;
			case 0:
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
				break;
			default:
				diseaseEntity = (DocotorDiseaseEntity) msg.obj;

				if (diseaseEntity == null) {
					showToast("暂无数据!");
					break;
				}
				// Once an adapter exists, a newly delivered entity is not rebound; only
				// notifyDataSetChanged runs below.
				if (adapter == null) {
					if (diseaseEntity != null
							&& diseaseEntity.getRows() != null) {
						adapter = new DiseaseAdapter(context,
								diseaseEntity.getRows());
						listView.setAdapter(adapter);
					}
				}

			}
			// This runs after every case, including the error ones.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		};
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps before any data has arrived are ignored.
		if (diseaseEntity == null || diseaseEntity.getRows() == null) {
			return;
		}
		// position 0 is the list header, so rows are offset by one
		Intent intent = new Intent(context, ActDoctorRecommand.class);
		intent.putExtra("id", diseaseEntity.getRows()
				.get(position - 1).getDiseaseTypeId());
		context.startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}

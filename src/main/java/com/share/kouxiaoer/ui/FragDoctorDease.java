/*
 * Shows disease categories for the doctor recommendation and opens the doctor list for a tapped
 * category. The data is the diseaseEntity cached on the DocotorTypeController singleton. When that
 * cache is empty, the fragment asks the controller to fetch it, and the reply comes back to
 * handler with a status in arg1 and the entity in obj. The adapter is built once from the first
 * entity, and a pull to refresh clears both the cache and the adapter so the next reply builds a
 * new one.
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
import com.share.kouxiaoer.controller.DocotorTypeController;
import com.share.kouxiaoer.model.DocotorDiseaseEntity;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;

/**
 * 医生推荐中按疾病分类的列表
 */
public class FragDoctorDease extends BaseFragment implements AdapterView.OnItemClickListener,
		ShareListView.ShareListViewListener {

	protected DocotorDiseaseEntity diseaseEntity;
	private ShareListView listView;
	private DiseaseAdapter adapter;

	private Context context;
	private View rootView;
	private String refreshTime = "";
	/**
	 * Each reply first clears the progress, the loading flag and the load-more footer. Then arg1 0
	 * shows no data, -10 a network error, -11 ends quietly, and any other value carries the entity
	 * in obj.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			dismissProgress();
			loading = false;
			listView.stopLoadMore();
			switch (msg.arg1) {
			case 0:
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
				break;
			case -10:
				Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT).show();
				break;
			case -11:
				break;
			default:
				diseaseEntity = (DocotorDiseaseEntity) msg.obj;
				if (diseaseEntity != null && diseaseEntity.getRows() != null) {
					// An existing adapter is kept and only notified, which is why onRefresh sets
					// it to null before it fetches.
					if (adapter == null) {
						adapter = new DiseaseAdapter(context, diseaseEntity.getRows());
						listView.setAdapter(adapter);
					}
				} else {
					showToast("暂无数据!");
				}
				break;
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across recreations of the fragment's view and detached from
		// its old parent, since a view can have only one parent; loadData runs only on the first
		// inflation.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		}
		rootView = inflater.inflate(R.layout.doctor_department, null);
		context = getActivity();
		initListView(rootView);
		loadData();
		return rootView;
	}

	private void initListView(View view) {
		listView = (ShareListView) view.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		listView.setPullLoadEnable(false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void loadData() {
		diseaseEntity = DocotorTypeController.getInstance().diseaseEntity;
		if (diseaseEntity != null && diseaseEntity.getRows() != null) {
			if (diseaseEntity != null && diseaseEntity.getRows() != null) {
				if (adapter == null) {
					adapter = new DiseaseAdapter(context, diseaseEntity.getRows());
					listView.setAdapter(adapter);
				}
			}
		} else {
			// With no cached entity, the first request also goes through onLoadMore, so the
			// loading flag guards it too.
			onLoadMore();
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(refreshTime);
	}

	@Override
	public void onRefresh() {
		// The controller's copy is cleared as well, so a later loadData cannot pick up the old
		// entity. loading is forced to false so the refresh starts even while an earlier fetch is
		// still pending.
		loaded = false;
		diseaseEntity = null;
		adapter = null;
		DocotorTypeController.getInstance().diseaseEntity = null;
		refreshTime = StringUtil.getCurrentTime();
		loading = false;
		onLoadMore();
	}

	/**
	 * Set when a fetch is posted and cleared by every reply to handler, so a second pull-load
	 * while one is pending does nothing.
	 */
	private boolean loading;

	@Override
	public void onLoadMore() {
		if (loading) {
			return;
		}
		loading = true;
		// The fetch is posted to handler and runs on the main thread after the current callback
		// returns. stopLoading closes the pull header right after the request is issued, not when
		// the reply arrives.
		handler.post(new Runnable() {
			public void run() {
				fetchData();
				stopLoading();
			}
		});
	}

	private void fetchData() {
		showProgress("数据加载中..");
		DocotorTypeController.getInstance().getDoctorDease(handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (diseaseEntity == null || diseaseEntity.getRows() == null) {
			return;
		}
		Intent intent = new Intent(context, ActDoctorRecommand.class);
		intent.putExtra("type", 2);
		// position - 1 skips the non-data row at index 0, so a click at position 1 opens the first
		// disease's type id, sent with type 2.
		intent.putExtra("id", diseaseEntity.getRows().get(position - 1).getDiseaseTypeId());
		context.startActivity(intent);
	}

	private boolean loaded;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

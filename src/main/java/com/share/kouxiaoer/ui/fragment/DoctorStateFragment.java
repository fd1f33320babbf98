/*
 * Shows a pull-to-refresh list of doctors fetched page by page from the DoctorList service, under
 * an auto-scrolling advert gallery with one cursor dot per advert. onResume fills both parts when
 * they are empty. Adverts come from AdvertManager's cache under key 163, or from a request whose
 * reply arrives on the handler as message 14. Doctors come from loadDoctors. The field page and
 * pageCount are shared by loadDoctors, onLoadMore, onRefresh and onLoadComplete to decide whether
 * load-more stays enabled, and headerCount maps list positions to appointment indexes.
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

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.adapter.AdvertAdapter;
import com.share.kouxiaoer.adapter.DoctorStateAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.manager.AdvertManager;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.AdvertBean;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.ui.ActAppoinmentDetailNew;
import com.share.kouxiaoer.util.PageTracker;
import com.share.uitool.base.Log;
import com.share.uitool.view.ShareGallery;
import com.share.uitool.view.ShareListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DoctorStateFragment extends BaseFragment implements AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	/**
	 * Last page number requested. It starts at 1 to match the first load from onResume, onRefresh
	 * sets it to 0 so the next increment asks for page 1, and a failed request steps it back by
	 * one.
	 */
	protected int page = 1;

	protected DoctorStateAdapter appointmentAdapter;

	protected ArrayList<AppointmentBean> appointments;

	private Handler handler;

	private Context context;

	private ShareListView listView;

	private TextView titleView;

	private boolean loading;

	private int statusType;

	/**
	 * Pages available according to the last reply, rounded up from the total at 2048 rows per
	 * page; it stays 0 until the first reply arrives.
	 */
	private int pageCount = 0;

	private View rootView;
	// ///////////////////////轮播部分
	private ArrayList<AdvertBean> adverts;
	private AdvertAdapter advertAdapter;
	private ShareGallery gallery;
	private ArrayList<ImageView> cursors;
	private int cursorPadding = 2 * 4;
	private LinearLayout cursorLayout;
	private View headerView;
	private RelativeLayout advertLayout;
	/**
	 * Number of list positions ahead of the first appointment. onItemClick subtracts it, and the
	 * handler lowers it to 1 when the advert header is removed.
	 */
	private int headerCount = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is built once and reused. It must be detached from its previous parent before
		// being returned, because a view can have only one parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		} else {
			rootView = inflater.inflate(R.layout.doctor_states, null);
			context = getActivity();
			// The handler is created here, so it exists only after the first onCreateView;
			// requestAdverts and onLoadMore both rely on it.
			handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					// 14: 广告数据返回
					if (msg.what == 14) {
						adverts = (ArrayList<AdvertBean>) msg.obj;
						if (adverts == null || adverts.size() == 0) {
							listView.removeHeaderView(headerView);
							headerCount = 1;
						} else {
							// Shows what AdvertManager now holds under key 163, not msg.obj
							// itself; msg.obj only decides whether the header is kept.
							showAdverts(AdvertManager.getInstance().getAdverts(163));
						}
					} else {
						// Every other message only closes the progress dialog.
						hideProgress();
					}
				}

			};
			initListView(rootView);
			initGallery(headerView);

		}

		return rootView;
	}

	private void initListView(View contentView) {

		listView = (ShareListView) contentView.findViewById(R.id.listview);

		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		headerView = LayoutInflater.from(context).inflate(R.layout.head_home, null);

		listView.addHeaderView(headerView);

	}

	private void initGallery(View headerView) {

		advertLayout = (RelativeLayout) headerView.findViewById(R.id.layout_advert);
		// The advert area spans the screen width at half that height, e.g. 1080 wide gives 1080 by
		// 540.
		advertLayout.setLayoutParams(new LinearLayout.LayoutParams(ShareApplication.screenWidth, ShareApplication.screenWidth / 2));
		gallery = (ShareGallery) headerView.findViewById(R.id.viewFlingLayout);
		cursorLayout = (LinearLayout) headerView.findViewById(R.id.layout_cursor);
		titleView = (TextView) headerView.findViewById(R.id.explain_title);
		adverts = AdvertManager.getInstance().getAdverts(163);
		showAdverts(adverts);

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent();
				intent.setClass(context, ActActivityDetail.class);
				// Nothing opens while no adverts are held; the click position is used as an index
				// into the adverts field.
				if (adverts == null) {
					return;
				}
				AdvertBean advert = adverts.get(position);
				intent.putExtra("commentsCount", advert.getComments());
				intent.putExtra("isComment", advert.isComment());
				intent.putExtra("id", advert.getId());
				intent.putExtra("type", "valueAdvert");
				intent.putExtra("url", advert.getUrl());
				context.startActivity(intent);

			}
		});
	}

	private void requestAdverts() {
		AdvertManager.getInstance().requestAdverts(10, 163, 3, handler);
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("DoctorStateFragment");
		// The cache is re-read on every resume, and a request is sent only when it is empty; its
		// reply comes back as message 14.
		adverts = AdvertManager.getInstance().getAdverts(163);
		if (adverts == null || adverts.size() == 0) {
			requestAdverts();
		}
		if (gallery != null) {
			gallery.setIsAutoScorll(true);
		}

		// Only page 1 is loaded here, and only while nothing is listed, so returning to the
		// fragment keeps the pages already loaded.
		if (appointments == null || appointments.size() == 0) {
			loadDoctors(1);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("DoctorStateFragment");
	}

	/**
	 * 取医生列表
	 * 
	 * @param page 页码
	 */
	private void loadDoctors(final int page) {

		showProgress(getString(R.string.loading_txt));

		HttpClient2 client2 = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		// This URL with the query string only feeds the log; the request itself goes to the bare
		// URL with the params passed separately.
		String url =ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?" + params.toString());
		Log.e("url====" + url);

		url =ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx");
		client2.sendRequest(url, params, new HttpCallback2() {

			@Override
			public void onHttpSuccess(Object t) {

				hideProgress();
				AppointmentEntity e = (AppointmentEntity) t;
				int totalCount = e.getResults();
				Log.e("entity===============" + e + " ,totalCount:" + totalCount);
				// A total of 0 leaves the list and adapter untouched.
				if (totalCount > 0) {
					// Page 1, or any page when nothing is listed yet, replaces the list and its
					// adapter. Later pages append to the existing list.
					if (page == 1 || appointments == null) {
						appointments = e.getRows();
						appointmentAdapter = new DoctorStateAdapter(context, appointments);
						listView.setAdapter(appointmentAdapter);
					} else {
						if (e.getRows() != null) {
							appointments.addAll(e.getRows());
						}
					}
					if (appointments.size() == 0) {
						ShareApplication.showToast(context.getString(R.string.no_data));
					}
					appointmentAdapter.notifyDataSetChanged();
				}

				// Rounds up to whole pages of 2048: 3000 leaves 952 over, so 1 + 1 = 2 pages; 2048
				// gives exactly 1; 0 gives 0.
				if (totalCount % 2048 == 0) {
					pageCount = totalCount / 2048;
				} else {
					pageCount = totalCount / 2048 + 1;
				}

				// Compares the field page, which the parameter of the same name shadows. For
				// example, page 1 of 2 keeps load-more on, and page 2 of 2 turns it off.
				if (DoctorStateFragment.this.page >= pageCount) {
					listView.setPullLoadEnable(false);
				} else {
					listView.setPullLoadEnable(true);
				}
			}

			@Override
			public void onHttpFailure(Exception e) {
				hideProgress();
				// The failed page is asked for again on the next load-more.
				if (DoctorStateFragment.this.page == page) {
					DoctorStateFragment.this.page--;
				}
				ShareApplication.showToast(context.getString(R.string.network_toast));
			}

			@Override
			public void onHttpStarted() {

			}
		}, AppointmentEntity.class);

	}

	@Override
	public void onRefresh() {

		// Setting page to 0 makes onLoadMore's increment request page 1, which loadDoctors treats
		// as a replacement of the list. The advert cache is dropped and fetched again at the same
		// time.
		appointmentAdapter = null;
		page = 0;
		listView.setPullLoadEnable(true);
		CacheManager.getInstance().clear(statusType);
		loading = false;
		adverts = null;
		advertAdapter = null;
		AdvertManager.getInstance().clearAdverts(163);
		requestAdverts();
		onLoadMore();
	}

	@Override
	public void onLoadMore() {

		Log.e("onLoadMore执行..........");
		// Runs after 500 ms on the main-thread handler. onLoadComplete is called right after the
		// request is sent, not after its reply, so it judges with the pageCount from the previous
		// reply.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				DoctorStateFragment.this.page++;
				loadDoctors(page);
				onLoadComplete();
			}
		}, 500);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideProgress();
		AdvertManager.getInstance().clearAdverts(163);

	}

	private void onLoadComplete() {

		if (DoctorStateFragment.this.page >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		// The pull header shows the local time of the last stop, formatted like 14:05:09.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String t = sdf.format(new Date());
		listView.setRefreshTime(t);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Taps on header rows are ignored; e.g. with headerCount 2, position 2 opens
		// appointments[0].
		if (position < headerCount) {
			return;
		}
		AppointmentBean appointment = appointments.get(position - headerCount);// 减去列表头部数量
		Intent intent = new Intent(context, ActAppoinmentDetailNew.class);
		intent.putExtra("bean", appointment);
		context.startActivity(intent);

	}

	/**
	 * Replaces the gallery's adapter on every call and titles it with the first advert; a null
	 * list is shown as zero items. The selection listener moves the highlighted dot and the title
	 * along with the gallery.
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
	 * The strip is rebuilt only when count is positive: titleView is put back first, then one dot
	 * per advert at image level 0. With zero, the previous strip and cursors list stay as they
	 * were.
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
	 * Out-of-range indexes are ignored. Otherwise every dot goes to level 0 and only the chosen
	 * one to level 1, and the title shows that advert's summary from the adverts field.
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

	private ProgressDialog progressDialog;

	@Override
	public void showProgress(String message) {
		// One dialog is created lazily and reused; its message is replaced on every call.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(message);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

}

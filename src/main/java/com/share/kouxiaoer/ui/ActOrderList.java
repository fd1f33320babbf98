/*
 * Shows the orders for the user id in UserSession in a pull-to-refresh list and opens
 * ActOrderDetail for a tapped order. Each onResume, pull-down refresh and pull-up load calls
 * loadOrderList, which asks the OrderListRequest singleton for a page of size 8 with handler as
 * the reply target. handler reads the status in arg1, builds the adapter the first time data
 * arrives, turns off load-more on a last page and refreshes the list. onDestroy cancels the
 * request and clears handler's queue.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.OrderListAdapter;
import com.share.kouxiaoer.request.OrderListRequest;
import com.share.kouxiaoer.model.OrderListBean;
import com.share.uitool.view.ShareListView;

import java.util.ArrayList;

/**
 * @title 订单列表
 */
public class ActOrderList extends ShareBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	private Context context = this;
	private OrderListAdapter adapter;
	private ArrayList<OrderListBean> orderList;
	private ShareListView listView;
	private ImageView titleLeftImg;
	private TextView titleText;
	private OrderListRequest orderRequest;
	/**
	 * Passed to OrderListRequest.load as the page size on every load.
	 */
	private int pageSize = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_page);
		initTitleBar();
		initListView();
		// onResume, which always follows, loads the list.
	}
	private void reloadOrders() {
		loadOrderList();
	}
	/**
	 * @see 初始化订单列表
	 */
	private void initListView() {
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		/** 允许加载更多 */
		listView.setPullLoadEnable(true);
		/** 允许下拉刷新 */
		listView.setPullRefreshEnable(true);
		/** 设置监听器 */
		listView.setShareListViewListener(this);
	}

	/**
	 * @see 初始化标题栏
	 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleLeftImg.setVisibility(View.VISIBLE);
		titleLeftImg.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so the list is requested again each time it comes
		// into view.
		reloadOrders();
		titleText.setText("订单列表");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		 
		default:
			break;
		}

	}

	/**
	 * @see 停止列表刷新
	 */
	private void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		// Cancels any in-flight request on the shared instance first, then reloads through
		// onLoadMore; load-more is re-enabled because handler turns it off after a last page.
		OrderListRequest.getInstance().cancelRequest();
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Waits 500 ms before loading and stopping the indicators; handler belongs to the main
		// thread, so the runnable runs on the UI thread.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				loadOrderList();
				stopListLoading();
			}
		}, 500);
	}

	/**
	 * @see 加载订单列表
	 */
	private void loadOrderList() {
		showLoading("数据加载中...");
		if (orderRequest == null) {
			orderRequest = OrderListRequest.getInstance();
		}
		orderRequest.load(null, UserSession.getInstance().getUserid(),
				pageSize, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(context, ActOrderDetail.class);
		Bundle b = new Bundle();// 创建Bundle对象
		// List position 1 maps to orderList index 0, so the tapped position is shifted down by
		// one.
		OrderListBean o=orderList.get(position-1);
		// ActOrderDetail reads this entry back from its extras under the same key.
		b.putSerializable("orderbean", o);
		
		i.putExtras(b);
		context.startActivity(i);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoading();
			// Every reply ends the load-more indicator, whatever its status.
			listView.stopLoadMore();
			int statecode = msg.arg1;
			switch (statecode) {
			case -10:
				Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT)
						.show();
				break;
			case -11:
				if (msg.obj == null) {
					if (orderList == null || orderList.size() == 0) {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
								.show();
					} else {
						listView.setPullLoadEnable(false);
					}

				} else {
					// A -11 reply marks the last page, so further pull-up loading is turned off.
					listView.setPullLoadEnable(false);
					if (orderList == null) {
						orderList = (ArrayList<OrderListBean>) msg.obj;
					}
					if (adapter == null) {
						adapter = new OrderListAdapter(context, orderList);
						listView.setAdapter(adapter);
					}
				}
				break;
			case 0:
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
				break;
			default:
				// orderList is taken from the first non-null reply only; later replies reuse the
				// existing list and adapter.
				if (orderList == null) {
					orderList = (ArrayList<OrderListBean>) msg.obj;
					if (orderList == null) {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
								.show();
						break;
					}
				}
				if (adapter == null) {
					adapter = new OrderListAdapter(context, orderList);
					listView.setAdapter(adapter);
				}
				break;
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OrderListRequest.getInstance().cancelRequest();
		// Removes a pending 500 ms runnable and any queued replies, so none of them runs after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
	}
}

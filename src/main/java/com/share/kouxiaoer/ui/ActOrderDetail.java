/*
 * Shows the line items of one order, passed in under the intent extra "orderbean", and lets the
 * user start payment from the title bar. onCreate copies the order's id, state, count, money and
 * time into fields and builds the views. onResume sets the state label and, while no items are
 * held, calls loadOrderDetails, which goes through requestOrders to the order-items endpoint. The
 * HTTP callback appends rows to orderDetails and posts a status code through sendResultMessage or
 * sendStatusMessage to handler, which builds the adapter once and refreshes it. The order state
 * drives both the title-bar label and what a tap on it does.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.OrderDetailAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.OrderListBean;
import com.share.kouxiaoer.model.PersonalOrderDetailBean;
import com.share.kouxiaoer.model.PersonalOrderDetailEntity;
import com.share.kouxiaoer.pay.MainPay;
import com.share.uitool.base.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * @title 订单详情
 */
public class ActOrderDetail extends ShareBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Context context = this;
	private String orderId;// 订单号
	private String orderTime; // 订单下单时间
	private OrderDetailAdapter adapter;
	private ArrayList<PersonalOrderDetailBean> orderDetails;
	private ListView listView;
	private ImageView titleLeftImg;
	private TextView titleText;
	private TextView titleRightImg;
	private TextView sumNumText;
	private TextView sumMoneyText;
	OrderListBean orderBean;
	private int orderCount;// 件数
	private double orderMoney;// 价格
	private int orderState;// 订单状态
	/**
	 * A pageSize of 1000 asks for the items in one page; pageIndex starts at 1 and only the
	 * success callback advances it.
	 */
	private int pageSize = 1000, pageIndex = 1;
	/**
	 * Locale.US fixes the decimal separator as '.', so 12.5 formats as "12.50" and 0.5 as "0.50"
	 * whatever the device locale.
	 */
	DecimalFormat moneyFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);

		// Expects a Serializable OrderListBean under "orderbean", as ActOrderList puts it; if the
		// extras or that entry are missing, the calls on orderBean below throw.
		Bundle b = getIntent().getExtras();
		orderBean = (OrderListBean) b.get("orderbean");
		orderId = orderBean.getID();
		orderState = orderBean.getState();
		orderCount = orderBean.getCounts();
		orderMoney = orderBean.getOrderMoney();
		orderTime = orderBean.getOrderTime();
		Log.e("orderBean=" + orderBean.toString());
		initTitleBar();
		initListAndSummary();
	}

	/**
	 * @see 初始化产品列表及合计信息
	 */
	private void initListAndSummary() {
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setHeaderDividersEnabled(false);
		listView.setDivider(null);

		sumNumText = (TextView) findViewById(R.id.tv_sum_num);
		sumMoneyText = (TextView) findViewById(R.id.tv_sum_money);
		sumNumText.setText("件数 ：" + orderCount);
		// The total shows the raw double, so 12.5 appears as 12.5 and not in the two-decimal form
		// used for payment.
		sumMoneyText.setText("总价 ：" + orderMoney);
	}

	/**
	 * @see 初始化标题栏
	 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		titleRightImg = (TextView) findViewById(R.id.title_right_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleLeftImg.setVisibility(View.VISIBLE);
		titleRightImg.setVisibility(View.VISIBLE);
		titleLeftImg.setOnClickListener(this);
		titleRightImg.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		titleText.setText("订单详情");
		// State 0 is set on its own, and states 1 to 5 are mapped in the chain below, with 4 and 5
		// sharing a label; any other value leaves the text unchanged.
		if (orderState == 0)
			titleRightImg.setText("待确认");
		if (orderState == 1) {
			titleRightImg.setText("付款");
		} else if (orderState == 2) {
			titleRightImg.setText("已取消");
		} else if (orderState == 3) {
			titleRightImg.setText("已付款");
		} else if (orderState == 4) {
			titleRightImg.setText("已收货");
		} else if (orderState == 5) {
			titleRightImg.setText("已收货");
		}
		// Fetches only while no items are held, so returning to this activity reuses the loaded
		// list and just refreshes the adapter.
		if (orderDetails == null || orderDetails.size() == 0) {
			loadOrderDetails();
		} else {
			if (adapter == null) {
				adapter = new OrderDetailAdapter(context, orderDetails,
						orderTime);
				listView.setAdapter(adapter);
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_left_img:
			finish();
			break;
		case R.id.title_right_img:
			// States 0, 2, 3, 4 and 5 only show a message; state 1 and any other value fall
			// through to start payment.
			if (orderState == 0) {
				showMessage("您的订单在等待医院确认，暂不能付款！");
			} else if (orderState == 2) {
				showMessage("您的订单已取消！");
			} else if (orderState == 3) {
				showMessage("您的订单已付款！");
			} else if (orderState == 4) {
				showMessage("您的订单已付款！");
			} else if (orderState == 5) {
				showMessage("您的订单已完成！");
			} else {
				// Pays with getOrderID rather than the getID value used to fetch items, and with
				// the amount from moneyFormat, so 88.0 becomes "88.00".
				MainPay mp = new MainPay(context);
				mp.payDetail(orderBean.getOrderID(),
						"童乐商品交易",
						"童乐商品交易描述",
						moneyFormat.format(orderBean.getOrderMoney()), 1);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * @see 加载订单详情
	 */
	private void loadOrderDetails() {
		showLoading("数据加载中..");
		requestOrders(orderId, pageSize, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens ActPeronalOrderDetail with the tapped item's shop ID as its only extra.
		PersonalOrderDetailBean bean = orderDetails.get(position);
		Intent intent = new Intent(context, ActPeronalOrderDetail.class);
		intent.putExtra("", bean.getShopID());
		context.startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoading();
			int statecode = msg.arg1;
			switch (statecode) {
			case -10:
				Toast.makeText(context, "获取网络数据错误", Toast.LENGTH_SHORT)
						.show();
				break;
			case -11:
				if (msg.obj == null) {
					if (orderDetails == null || orderDetails.size() == 0) {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					if (orderDetails == null) {
						// When the rows were non-empty, appendOrders already set orderDetails
						// before the message was sent; when they were empty, this assigns the
						// empty list.
						orderDetails = (ArrayList<PersonalOrderDetailBean>) msg.obj;
					}
					if (adapter == null) {
						adapter = new OrderDetailAdapter(context,
								orderDetails, orderTime);
						listView.setAdapter(adapter);
					}
				}
				break;
			case 0:
				Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
				break;
			default:
				if (orderDetails == null) {
					orderDetails = (ArrayList<PersonalOrderDetailBean>) msg.obj;
					if (orderDetails == null) {
						Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
								.show();
						break;
					}
				}
				if (adapter == null) {
					adapter = new OrderDetailAdapter(context, orderDetails,
							orderTime);
					listView.setAdapter(adapter);
				}
				break;
			}
			// Runs after every status, so rows appended from a later page show up even though the
			// adapter already exists.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * @see 请求订单详情列表
	 * @param orderId
	 * @param pageSize
	 * @param handler
	 */
	public synchronized void requestOrders(String orderId, int pageSize,
			Handler handler) {
		// Sends pagesize, cpage and OrderID to the order-items endpoint and has the response
		// parsed into PersonalOrderDetailEntity for the callback below; results reach handler as
		// messages with what 20.
		HttpClient2 c = HttpClient2.getInstance();
		c.setEnabled(true);
		RequestParams2 p = new RequestParams2();
		p.put("pagesize", pageSize);
		p.put("cpage", pageIndex);
		p.put("OrderID", orderId);
		String url = ApiUrls.getUrl("/Service/OrderShop.aspx");
		Log.e("url=====" + url + "?" + p.toString());
		c.request(url, p, new HttpCallback2() {

			@Override
			public void onHttpStarted() {

			}

			@Override
			public void onHttpSuccess(Object obj) {
				boolean isLast = false;
				PersonalOrderDetailEntity orders = (PersonalOrderDetailEntity) obj;
				// count is the server's total item count. With pageSize 1000, count 5 gives
				// 5/1000+1 = 1, so pageIndex 1 is not less, becomes 2, and the page is last (-11);
				// count 2500 gives 3, so pageIndex moves to 2 and arg1 carries 2500.
				int count = orders.getResults();
				if (count > 0) {
					if (pageIndex < count / pageSize + 1) {
						pageIndex++;
					} else {
						pageIndex = count / pageSize + 2;
						isLast = true;
					}
					final ArrayList<PersonalOrderDetailBean> tos = orders
							.getRows();
					if (tos != null && tos.size() != 0) {
						appendOrders(tos);
						if (isLast)
							sendResultMessage(handler, 20, -11, tos);
						else
							sendResultMessage(handler, 20, count, tos);

					} else {
						sendResultMessage(handler, 20, -11, tos);
					}
				} else {
					if (orders.getResults() == 0) {// 没有数据时
						sendStatusMessage(handler, 20, 0);
					}
				}
			}

			@Override
			public void onHttpFailure(Exception ex) {
				// Failure is reported as status -10 with no rows.
				sendStatusMessage(handler, 20, -10);
				Log.e("onHttpFailure---exception=" + ex);
			}
		}, PersonalOrderDetailEntity.class);
	}

	protected void sendResultMessage(Handler handler, int what, int statecode,
			Object obj) {
		if (handler == null)
			return;
		// Drops a still-queued message with the same what, so handler only sees the newest result;
		// every caller here uses what 20.
		if (handler.hasMessages(what)) {
			handler.removeMessages(what);
		}
		Message result = new Message();
		result.what = what;
		result.arg1 = statecode;
		result.obj = obj;
		handler.sendMessage(result);
	}

	protected void sendStatusMessage(Handler handler, int what, int statecode) {
		if (handler == null)
			return;

		handler.hasMessages(what);
		// Unlike sendResultMessage, earlier queued messages stay queued and obj is left null.
		Message stateResult = new Message();
		stateResult.what = what;
		stateResult.arg1 = statecode;
		handler.sendMessage(stateResult);
	}

	/**
	 * The first non-empty list becomes orderDetails itself, and later pages are added into it;
	 * null or empty input changes nothing.
	 */
	public void appendOrders(ArrayList<PersonalOrderDetailBean> orders) {
		if (orders != null && orders.size() > 0) {
			if (orderDetails == null) {
				orderDetails = orders;
			} else {
				orderDetails.addAll(orders);
			}
		}
	}
}

/*
 * Shows a paged, pull-to-refresh list of appointment orders and lets the user pay for several of
 * them in one payment. Each page is fetched by loadOrders through HttpUtil.pageQueryOrder and
 * accumulated in orderList for the adapter. Payment runs in a fixed order: pay button, confirm
 * dialog, showPayPopup, then a method choice that sets payType and calls payOrders. payOrders
 * either hands off to MainPay's WeChat flow or calls requestPaySign, whose signature goes to
 * MainPay with payListener. On success, paySuccess reloads page 1 and leaves selection mode; the
 * shared state is pageIndex, orderList, selectedOrders and payType.
 */
package com.share.kouxiaoer.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.BaseFragment;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.adapter.OrderListAdapter3;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.OrderBean;
import com.share.kouxiaoer.bean.OrderHttpBean;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.OrderPayInfoBean;
import com.share.kouxiaoer.model.OrderPayInfoEntity;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.ui.ActOrderListClassified;
import com.share.kouxiaoer.ui.BespeakOrderActivity;
import com.share.uitool.view.ShareListView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RegistOrderListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	private Context context;
	private View rootView;
	private ShareListView orderListView;
	private LinearLayout bottomLayout;
	private Button payButton;
	private OrderListAdapter3 adapter;

	private Handler handler;
	/**
	 * Page number of the latest request; onResume and paySuccess reset it to 1, and onRefresh sets
	 * it to 0 so that onLoadMore's increment asks for page 1.
	 */
	protected int pageIndex = 1;
	private int pageSize = 10;
	private TextView noDataText;
	/**
	 * Rows from all pages loaded so far; stays null until the first non-empty reply, and
	 * onItemClick reads it at position - 1.
	 */
	private ArrayList<OrderBean> orderList; //订单列表
	private PopupWindow payPopup;
	private MainPay.IpayListener payListener;
	/**
	 * Captured when the pay button is pressed and read later by payOrders, after the user picks a
	 * payment method in the popup.
	 */
	ArrayList<OrderBean> selectedOrders = null;
	/**
	 * Set by the popup buttons; any value other than "WECHATPAY" takes the requestPaySign path.
	 */
	private String payType = "ALIPAY";//默认支付宝支付

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	
		// Later calls reuse the inflated view; it is detached from its old parent first because a
		// view can have only one parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		}
		rootView = inflater.inflate(R.layout.order_page_classfied, null);
		context = getActivity();
		handler = new Handler();

		initViews(rootView);
		return rootView;
	}

	/**
	 * 初始化控件
	 */
	private void initViews(View rootView) {
		noDataText = (TextView) rootView.findViewById(R.id.tv_nodata);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
		payButton = (Button) rootView.findViewById(R.id.btn_pay);
		orderListView = (ShareListView) rootView.findViewById(R.id.listview);
		orderListView.setOnItemClickListener(this);
		orderListView.setPullLoadEnable(true);
		orderListView.setPullRefreshEnable(true);
		orderListView.setShareListViewListener(this);
		orderListView.setFooterDividersEnabled(false);
		orderListView.setShareListViewListener(this);
		adapter = new OrderListAdapter3(context);
		orderListView.setAdapter(adapter);
	
		payButton.setOnClickListener(new View.OnClickListener() {
			   
			@Override
			public void onClick(View arg0) {
				//支付订单
				selectedOrders = adapter.getSelectedOrders();
				// The confirm dialog appears only when at least one row is selected; otherwise a
				// toast asks the user to pick orders.
				if(selectedOrders != null && selectedOrders.size()>0){
					new AlertDialog.Builder(context)
							.setTitle("付款确认")
							.setMessage("请确认订单是否合并付款？")
							.setIcon(R.drawable.ic_launcher)
							.setNegativeButton("取消",new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0,int arg1) {
											showPayPopup(); //显示支付方式选择弹窗
											// showPayPopup must run first, because it creates the
											// payPopup being shown here; the popup is anchored at
											// the bottom of the activity's ll_main view.
											payPopup.showAtLocation((View) getActivity().findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
										}
									}).show();
				}else {
					Toast.makeText(context, "请选择要合并付款的订单", Toast.LENGTH_LONG).show();
				}
			}
		});
		//支付监听
		payListener = new MainPay.IpayListener() {
			
			@Override
			public void paySuccess() {
				// Reloading page 1 replaces the list, so paid orders show their new state.
				pageIndex = 1;
				//支付成功，隐藏底部按钮
				loadOrders(pageIndex);
				adapter.setEditMode(0);
				setBottomVisibility(View.GONE);
				//改变选择模式
				((ActOrderListClassified)getActivity()).setMode(0);
				showCheckDialog();
			}
			
			@Override
			public void payFailed() {
				
			}
		};
	}

	public void showCheckDialog(){
		new AlertDialog.Builder(getActivity())
				.setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	/**
	 * 合并支付选中的预约订单
	 */
	private void payOrders() {
		//获取选择的订单
		String orderIds = "";
		String totalPayFee=""; //订单总费用
		// With no selection, nothing is requested.
		if(selectedOrders != null && selectedOrders.size()>0){
			double totalFee = 0.0;
			for(OrderBean selectedItem : selectedOrders){
				if(selectedItem!=null){
					// Ids are joined with "|"; for example, orders A, B and C give "A|B|C".
					if(TextUtils.isEmpty(orderIds)){
						orderIds = selectedItem.getKxerOrderId(); //拼接订单ID
					}else {
						orderIds = orderIds+"|"+selectedItem.getKxerOrderId();
					}
					// Prices are summed as doubles, e.g. "12.5" and "30" give "42.50". A null or
					// non-numeric price throws.
					totalFee = totalFee+Double.valueOf(selectedItem.getTotalPrice());
				}
			}
			// The sum is rounded half-up to two decimals, so a total of 0.125 becomes "0.13".
			totalPayFee = BigDecimal.valueOf(totalFee).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			
			if("WECHATPAY".equals(payType)){
				//使用根据微信支付复杂流程支付
				MainPay payGetInfo = new MainPay(context);
				payGetInfo.getOrderInfoToPayByWX(orderIds, "童心预约医生订单", totalPayFee); //获取订单信息然后再支付
			}else {
				requestPaySign(orderIds, "童心预约医生订单", totalPayFee);
			}
		}
	}
	
	public OrderListAdapter3 getAdapter() {
		return adapter;
	}
	
	public void setBottomVisibility(int visibility) {
		bottomLayout.setVisibility(visibility);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads from page 1, which clears the rows from earlier pages.
		pageIndex = 1;
		loadOrders(pageIndex);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 加载完毕以后恢复
	 */
	private void onLoadComplete() {
		// Stops both the refresh and load-more indicators and stamps the header with the current
		// time as HH:mm:ss.
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		String time = new SimpleDateFormat("HH:mm:ss")
				.format(new Date());
		orderListView.setRefreshTime(time);
	}

	@Override
	public void onRefresh() {
		orderListView.setPullLoadEnable(true);
		pageIndex = 0;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// pageIndex is bumped before loading, so onRefresh starts it from 0 to fetch page 1.
		handler.post(new Runnable() {

			@Override
			public void run() {
				pageIndex++;
				loadOrders(pageIndex);
				// onLoadComplete runs as soon as loadOrders returns, not from the reply callback.
				onLoadComplete();
			}
		});
	}

	/**
	 * Returns seconds since the start of the current 12-hour half, because Calendar.HOUR runs
	 * 0–11; for example, 14:05:30 gives 2*3600+5*60+30 = 7530. If parsing fails, the current time
	 * is used.
	 */
	public static int timeToSeconds(String dateTime) {
		Date date = new Date();
		SimpleDateFormat sfd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		try {
			date = sfd.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int hours = c.get(Calendar.HOUR);
		int second = c.get(Calendar.SECOND);
		int minute = c.get(Calendar.MINUTE);
		int totalSeconds = hours * 3600 + minute * 60 + second;
		return totalSeconds;
	}

	/**
	 * Returns full epoch milliseconds; if parsing fails it returns now, so the order counts as
	 * zero seconds old and stays selectable.
	 */
	private long createMillis(String dateTime) {
		try {
			return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return System.currentTimeMillis();
		}
	}

	/**
	 * Uses the same 12-hour seconds count as timeToSeconds, applied to the current moment.
	 */
	private int currentSeconds() {
		Calendar c = Calendar.getInstance();
		int hours = c.get(Calendar.HOUR);
		int second = c.get(Calendar.SECOND);
		int minute = c.get(Calendar.MINUTE);
		int totalSeconds = hours * 3600 + minute * 60 + second;
		return totalSeconds;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 获得订单对象
		OrderBean bean = orderList.get(position - 1);
		// A visible bottom bar means multi-select mode, where a tap toggles the row's checkbox
		// instead of opening the order.
		if (bottomLayout.getVisibility() == View.VISIBLE) {// 多选状态
			// The full date and time are compared. For example, created at 10:00:00 and now
			// 10:06:00 gives 360 s > 300, so the row is not toggled.
			if (System.currentTimeMillis() - createMillis(bean.getCreateDate()) > 5 * 60 * 1000L) {// 为支付超时
				return;
			}

			// 改变checkbox的状态
			LinearLayout layout0 = (LinearLayout) ((LinearLayout) view)
					.getChildAt(0);
			LinearLayout layout2 = (LinearLayout) layout0.getChildAt(1);
			CheckBox checkBox = (CheckBox) layout2.getChildAt(0);
			checkBox.setChecked(!checkBox.isChecked());
		} else {
			// Outside selection mode, the tap opens BespeakOrderActivity with the order's id,
			// patient number, state and pay type.
			Intent intent = new Intent();
			intent.setClass(context, BespeakOrderActivity.class);
			intent.putExtra("orderNo", bean.getKxerOrderId());
			intent.putExtra("patientno", bean.getPatientNo());
			intent.putExtra("state", bean.getState());
			intent.putExtra("hasPayType", bean.getPayType());
			context.startActivity(intent);
		}
	}

	/**
	 * Pull-load is switched off until the reply decides whether more pages exist. The parameter
	 * shadows the field, so the callback compares against the page actually requested.
	 */
	private void loadOrders(final int pageIndex) {
		// 暂停上拉刷新
		orderListView.setPullLoadEnable(false);
		showProgress(getString(R.string.loading_txt));
		HttpUtil.pageQueryOrder(getActivity(), "2", "", pageSize, pageIndex, new HttpUtilBack() {

			@Override
			public void httpBack(boolean retBoolean, Object retValue,
					String retMsg) {
				handleOrders(retBoolean, (OrderHttpBean) retValue, retMsg);
			}

			public void handleOrders(boolean retBoolean, OrderHttpBean value,
					String retMsg) {
				dismissProgress();
				if (retBoolean) {
					// A null or empty reply returns before the no-data text and pull-load are
					// updated, so pull-load stays disabled; an empty page 1 first empties the list
					// and shows the no-data text.
					if (value == null || value.getList() == null) {
						return;
					}
					List<OrderBean> retList = value.getList();
					int totalSize = value.getSize();
					if (retList == null || retList.size() == 0) {
						if (pageIndex == 1) {
							if (orderList != null) {
								orderList.clear();
								adapter.setOrders(orderList);
								adapter.notifyDataSetChanged();
							}
							noDataText.setVisibility(View.VISIBLE);
						}
						return;
					}
					if (orderList == null) {
						orderList = new ArrayList<OrderBean>();
					}
					// Rows are applied only when the server-reported size is positive; page 1
					// replaces the list, while later pages append to it.
					if (totalSize > 0) {
						if (pageIndex == 1) {
							orderList.clear();
							orderList.addAll(retList);
						} else {
							orderList.addAll(retList);
						}
						adapter.setOrders(orderList);
						adapter.notifyDataSetChanged();
					}
					if (orderList == null || orderList.size() == 0) {
						noDataText.setVisibility(View.VISIBLE);
					} else {
						noDataText.setVisibility(View.GONE);
					}
					// Uses the server-reported size rather than the row count; for example, a size
					// of 7 with pageSize 10 disables further loading.
					if (totalSize < pageSize) {
						orderListView.setPullLoadEnable(false);//是否打开上拉刷新
					} else {
						orderListView.setPullLoadEnable(true); //是否打开上拉刷新
					}

				} else {
					// The failure toast is posted to the UI thread and skipped if the fragment is
					// no longer attached to an activity.
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() != null)
									Toast.makeText(getActivity(), "数据获取异常",
											Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}
		});
	}
	
	
	//发起支付请求(向第三方平台的)
	public void requestPaySign(String orderNo,String orderDetail,String orderTotalFee){
		// Sends the joined order ids, the current user's card number, the description and the
		// amount to PaymentHandler.ashx; the reply is parsed into OrderPayInfoEntity.
		showProgress(getString(R.string.loading_txt));
		HttpClient2 netClient2 = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("act", "getsign_new");
		params.put("orderno",orderNo);
		params.put("patientno",UserSession.getCurrentUser().getYs_card_info_ylzh());
		params.put("orderdescribe", orderDetail);
		params.put("ordermoney", orderTotalFee);
		
		Log.e("info", "url========"+ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx")+"?"+params.toString());
		netClient2.request(ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx"), params, new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object t) {
				OrderPayInfoEntity payInfoEntity = (OrderPayInfoEntity) t;
				OrderPayInfoBean payInfoBean = payInfoEntity.getData();
				dismissProgress();
				
				// The signed string goes to MainPay together with payListener, so paySuccess runs
				// the refresh; missing data shows the server's message instead.
				if(payInfoBean!=null){
					MainPay pay = new MainPay(context);
					pay.setPayListener(payListener);
					pay.payDetail(payInfoBean.getSignStr());
				}else {
					ShareApplication.showToast(payInfoEntity.getMsg());
				}
			}
			
			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpFailure(Exception e) {
				dismissProgress();
				ShareApplication.showToast(getString(R.string.network_toast));
			}
		}, OrderPayInfoEntity.class);
	}
	
	//显示支付宝或微信选择弹窗
	private void showPayPopup(){
		// A new popup is built on every call and replaces payPopup, which the buttons below
		// dismiss.
		View payPopupView = getActivity().getLayoutInflater().inflate(R.layout.popup_pay_view,null,false);
		payPopup = new PopupWindow(payPopupView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);//创建popupwindow对象
		payPopup.setAnimationStyle(R.style.AnimFade);
		// Semi-transparent dark background for the popup.
		ColorDrawable cd = new ColorDrawable(0xb0000000);
		payPopup.setBackgroundDrawable(cd);
		payPopup.setOutsideTouchable(true);

		ImageView payZFB = (ImageView) payPopupView.findViewById(R.id.img_zfb);
		ImageView payWX = (ImageView) payPopupView.findViewById(R.id.img_wx);
		Button closeButton = (Button) payPopupView.findViewById(R.id.btn_close);

		payZFB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each payment option closes the popup before it starts paying.
				payPopup.dismiss();
				payType = "ALIPAY"; //选择支付宝支付
				payOrders();  //开始支付

			}
		});
		payWX.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				payPopup.dismiss();
				payType = "WECHATPAY"; //选择微信支付
				payOrders();  //开始支付
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				payPopup.dismiss();
			}
		});
	}
	
}

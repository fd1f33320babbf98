/*
 * Shows the user's orders in a paged list with pull-to-refresh, and lets the user pay several
 * selected orders in one payment. Each page comes from HttpUtil.pageQueryOrder and goes into the
 * shared orders list, which the adapter displays and onItemClick reads by position. The pay button
 * copies the adapter's current selection into selectedOrders, asks for confirmation, and opens a
 * popup. In the popup, the user's choice sets payType and calls payMergedOrders. That method
 * either starts a WeChat payment through MainPay, or gets a signature with requestPaySign and
 * hands it to MainPay, whose success callback reloads page 1 and leaves selection mode.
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
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.OrderListAdapter3;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.OrderBean;
import com.share.kouxiaoer.bean.OrderHttpBean;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.OrderPayInfoBean;
import com.share.kouxiaoer.model.OrderPayInfoEntity;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.ui.ActOrderListClassified;
import com.share.kouxiaoer.ui.AllPayActivity;
import com.share.kouxiaoer.ui.BespeakOrderActivity;
import com.share.kouxiaoer.ui.PayNewActivity;
import com.share.kouxiaoer.ui.PayPhysicalActivity;
import com.share.uitool.view.ShareListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllOrderListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	private ShareListView listView;
	
	private OrderListAdapter3 orderAdapter;
	
	/**
	 * Holds the rows of every page loaded so far. It stays null until the first non-empty
	 * response, and onItemClick reads it with a one-row header offset.
	 */
	private ArrayList<OrderBean> orders;
	
	private TextView emptyView;
	/**
	 * The last page requested, counted from 1. onResume and paySuccess reset it to 1, and
	 * onRefresh sets it to 0 just before onLoadMore increments it.
	 */
	protected int pageIndex = 1;
	
	/**
	 * Rows asked for per request. A response whose size is below this value marks the last page.
	 */
	private int pageSize = 10;

	private View rootView;

	private Context context;

	private Handler handler;

	private LinearLayout bottomLayout;
	
	private Button payButton;
	
	/**
	 * The selection copied when the pay button is clicked. payMergedOrders reads it only later,
	 * after the user picks a payment method in the popup.
	 */
	ArrayList<OrderBean> selectedOrders = null;
	
	/**
	 * Defaults to "ALIPAY" and is overwritten by the popup icons just before payMergedOrders runs.
	 * Any value other than "WECHATPAY" takes the requestPaySign path.
	 */
	private String payType = "ALIPAY";
	
	private PopupWindow payPopup;
	
	/**
	 * Created in initViews and attached only on the requestPaySign path. The WeChat branch of
	 * payMergedOrders builds its MainPay without this listener.
	 */
	private MainPay.IpayListener payListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the view inflated earlier so list state is kept. It must first be detached from
		// its old parent, because a view can have only one parent and adding it again would throw.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		}
		// context, handler and all listeners are set up only on this first inflation.
		rootView = inflater.inflate(R.layout.order_page_classfied, null);
		context = getActivity();
		handler = new Handler();
		initViews(rootView);
		return rootView;
	}

	private void initViews(View rootView) {
		emptyView = (TextView)rootView.findViewById(R.id.tv_nodata);
		bottomLayout = (LinearLayout)rootView.findViewById(R.id.ll_bottom);
		bottomLayout.setVisibility(View.GONE);
		payButton = (Button)rootView.findViewById(R.id.btn_pay);
		listView = (ShareListView)rootView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		listView.setShareListViewListener(this);
		orderAdapter = new OrderListAdapter3(context);
		listView.setAdapter(orderAdapter);
		// With nothing selected, only a toast appears. Otherwise a confirmation dialog opens, and
		// its positive button opens the payment-method popup.
		payButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectedOrders = orderAdapter.getSelectedOrders();
				if (selectedOrders != null && selectedOrders.size() > 0) {
					new AlertDialog.Builder(context)
						.setTitle("付款确认")
						.setMessage("请确认订单是否合并付款？")
						.setIcon(R.drawable.ic_launcher)
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// If the popup is already showing, the positive button just closes
								// it. Otherwise showPayPopup builds a new popup, which is anchored
								// at the bottom of the activity's R.id.ll_main view.
								if(payPopup != null && payPopup.isShowing()) {
									payPopup.dismiss();
								}else {
									showPayPopup();
									payPopup.showAtLocation((View) getActivity().findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
								}
							}
						})
						.show();
				}else {
					Toast.makeText(context, "请选择要合并付款的订单", Toast.LENGTH_LONG).show();
				}
			}
		});
		// After a signed payment succeeds, the list reloads from page 1, the adapter and the host
		// activity return to mode 0, the bottom bar is hidden, and a notice says confirmation may
		// take a while.
		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				
				pageIndex = 1;
				loadOrders(pageIndex);
				orderAdapter.setEditMode(0);
				hideBottomBar(View.GONE);
				((ActOrderListClassified)getActivity()).setMode(0);
				showConfirmDialog();
			}

			@Override
			public void payFailed() {
				
			}
		};
		
	}

	/**
	 * A one-button message dialog, shown only from paySuccess, asking the user to check the order
	 * state later.
	 */
	public void showConfirmDialog() {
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
	 * Joins the selected order ids with "|" and sums their prices, e.g. ids A1 and B2 priced
	 * "12.5" and "18.0" give "A1|B2" and "30.50". Null entries are skipped, and a non-numeric price
	 * makes Double.valueOf throw. It uses the snapshot taken when the pay button was clicked, not
	 * the adapter's current selection.
	 */
	private void payMergedOrders() {
		String orderNo = "";
		double ordermoney = 0;
		if (selectedOrders != null && selectedOrders.size() > 0) {
			for(OrderBean order : selectedOrders) {
				if (order != null) {
					if (TextUtils.isEmpty(orderNo)) {
						orderNo = order.getKxerOrderId();
					}else {
						orderNo = orderNo + "|" + order.getKxerOrderId();
					}
					ordermoney += Double.valueOf(order.getTotalPrice());
				}
			}
			// The double sum becomes a BigDecimal rounded half-up to two places, so the server
			// gets a fixed two-decimal string. For example, a sum of 0.30000000000000004 becomes
			// "0.30".
			String money = BigDecimal.valueOf(ordermoney).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			if("WECHATPAY".equals(payType)) {
				new MainPay(context).getOrderInfoToPayByWX(orderNo, "康宁预约医生订单", money);
			}else {
				requestPaySign(orderNo, "康宁预约医生订单", money);
			}
			
		}
	}
	
	/**
	 * Gives callers the adapter that holds the rows and their checkbox selection.
	 */
	public OrderListAdapter3 getOrderAdapter() {
		return orderAdapter;
	}

	public void hideBottomBar(int visibility) {
		bottomLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Every resume, including the first display, restarts at page 1, and that load replaces
		// the list contents.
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
	  * Stops both the refresh and load-more indicators and stamps the time as HH:mm:ss. It runs
	  * right after loadOrders sends its request, not when the response arrives.
	  */
	 private void finishRefresh() {
			listView.stopRefresh();
			listView.stopLoadMore();
			String nowTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
			listView.setRefreshTime(nowTime);
		}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		// onLoadMore advances the counter, so starting from 0 reloads page 1.
		pageIndex = 0;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// The increment happens when the runnable runs on the handler's thread. After onRefresh
		// sets pageIndex to 0, the runnable makes it 1 and loadOrders(1) replaces the list; after
		// page 3, it requests page 4.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				pageIndex++;
				loadOrders(pageIndex);
				finishRefresh();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header
		OrderBean order = orders.get(position - 1);
		// The visible bottom bar means selection mode: a click toggles the checkbox instead of
		// opening a detail screen.
		if (bottomLayout.getVisibility() == View.VISIBLE) {
			// in selection mode a click toggles the row's checkbox
			LinearLayout containerLayout = (LinearLayout)((LinearLayout)view).getChildAt(0);
			LinearLayout checkBoxLayout = (LinearLayout)containerLayout.getChildAt(1);
			CheckBox checkBox = (CheckBox)checkBoxLayout.getChildAt(0);
			checkBox.setChecked(!checkBox.isChecked());
		}else {
			Intent intent = new Intent();
			// getTypeId is parsed as an integer, so a non-numeric value throws
			// NumberFormatException. Each case sends the extra keys its own target activity reads,
			// and these keys differ between cases.
			switch (Integer.valueOf(order.getTypeId())) {
			case 2:
				intent.setClass(context, BespeakOrderActivity.class);
				intent.putExtra("orderNo", order.getKxerOrderId());
				intent.putExtra("state", order.getState());
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("patientno", order.getPatientNo());
				intent.putExtra("hasPayType", order.getPayType());
				context.startActivity(intent);
				break;
			case 3:
				intent.setClass(context, PayNewActivity.class);
				intent.putExtra("typeId", order.getTypeId());
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("payId", order.getKxerOrderId());
				intent.putExtra("patientno", order.getPatientNo());
				intent.putExtra("orderNo", order.getKxerOrderId());
				context.startActivity(intent);
				break;
			case 4:
				intent.setClass(context, AllPayActivity.class);
				intent.putExtra("payState", 2);
				intent.putExtra("titleName", "理疗");
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("orderNo", order.getKxerOrderId());
				intent.putExtra("typeId", order.getTypeId());
				intent.putExtra("payType", order.getPayType());
				context.startActivity(intent);
				break;
			case 7:
				intent.setClass(context, AllPayActivity.class);
				intent.putExtra("payState", 3);
				intent.putExtra("titleName", "检查");
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("orderNo", order.getKxerOrderId());
				intent.putExtra("typeId", order.getTypeId());
				intent.putExtra("payType", order.getPayType());
				context.startActivity(intent);
				break;
			case 10:
				intent.setClass(context, AllPayActivity.class);
				intent.putExtra("payState", 4);
				intent.putExtra("titleName", "复诊");
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("orderNo", order.getKxerOrderId());
				intent.putExtra("typeId", order.getTypeId());
				intent.putExtra("payType", order.getPayType());
				context.startActivity(intent);
				break;
			case 11:
				intent.setClass(context, AllPayActivity.class);
				intent.putExtra("payState", 5);
				intent.putExtra("titleName", "养护");
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("orderNo", order.getKxerOrderId());
				intent.putExtra("typeId", order.getTypeId());
				intent.putExtra("payType", order.getPayType());
				context.startActivity(intent);
				break;
			case 12:
				intent.setClass(context, AllPayActivity.class);
				intent.putExtra("payState", 6);
				intent.putExtra("titleName", "套餐");
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("orderNo", order.getKxerOrderId());
				intent.putExtra("typeId", order.getTypeId());
				intent.putExtra("payType", order.getPayType());
				context.startActivity(intent);
				break;
			default:
				intent.setClass(context, PayPhysicalActivity.class);
				intent.putExtra("typeId", order.getTypeId());
				intent.putExtra("payId", order.getKxerOrderId());
				intent.putExtra("shareOrderId", order.getKxerOrderId());
				intent.putExtra("patientName", order.getPatientName());
				intent.putExtra("patientno", order.getPatientNo());
				// Orders with a state of 0 or less get an empty PayType extra; any other state
				// gets the pay type as a string.
				intent.putExtra("PayType", order.getState() <= 0 ? "" : String.valueOf(order.getPayType()));
				context.startActivity(intent);
				break;
			}
		}
	}
	
	/**
	 * Load-more stays off while a request is in flight. The callback uses the captured pageNum,
	 * not pageIndex, which may change before the response arrives.
	 */
	private void loadOrders(final int pageNum) {
		listView.setPullLoadEnable(false);
		showProgress(getString(R.string.loading_txt));
		HttpUtil.pageQueryOrder(getActivity(), "", "2,3,4,6,7,8,10,11,12", pageSize, pageNum, new HttpUtilBack() {
			
			@Override
			public void httpBack(boolean success, Object result, String msg) {
				OrderHttpBean response = (OrderHttpBean)result;
				dismissProgress();
				if (success) {
					// A missing body or list returns without touching the list, and load-more
					// stays off.
					if (response == null || response.getList() == null) {
						return;
					}
					List<OrderBean> dataList = response.getList();
					int size = response.getSize();
					
					// An empty page 1 clears the list and shows the empty view. An empty later
					// page keeps the existing rows but leaves load-more off.
					if (dataList == null || dataList.size() == 0) {	
						if (pageNum == 1) {
							if (orders != null) {
								orders.clear();
								orderAdapter.setOrders(orders);
								orderAdapter.notifyDataSetChanged();
							}
							emptyView.setVisibility(View.VISIBLE);
						}
						return;
					}
					
					if (orders == null) {
						orders = new ArrayList<OrderBean>();
					}
					// Uses the size reported by the response, not dataList.size(). Page 1 replaces
					// the rows; later pages are appended.
					if (size > 0) {
						if (pageNum == 1) {
							orders.clear();
							orders.addAll(dataList);
						}else {
							orders.addAll(dataList);
						}
						orderAdapter.setOrders(orders);
						orderAdapter.notifyDataSetChanged();
					}
					if(orders == null || orders.size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
					}else {
						emptyView.setVisibility(View.GONE);
					}
					// With pageSize 10, a response size of 7 marks the last page and turns
					// load-more off; a size of 10 turns it back on.
					if (size < pageSize) {
						listView.setPullLoadEnable(false);
					}else {
						listView.setPullLoadEnable(true);
					}
				}else {
					// The toast is posted to the UI thread. getActivity is checked both before
					// posting and inside the runnable, because the fragment can detach in between.
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if (getActivity() != null) {
									Toast.makeText(getActivity(), "数据获取异常", Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
				}
			}
		});
	}
	
	 /**
	  * Posts act=getsign_new with the order numbers, the current user's patient number, the
	  * description and the amount. The data returned holds a sign string that MainPay.payDetail
	  * uses with payListener; when data is null, the server's msg is shown instead.
	  */
	 public void requestPaySign(String orderNo, String describe, String ordermoney) {
	    	showProgress(getString(R.string.loading_txt));
	    	HttpClient2 httpclient = HttpClient2.getInstance();
	    	RequestParams2 params = new RequestParams2();
			params.put("act", "getsign_new");
			params.put("orderno", orderNo);
			params.put("patientno", UserSession.getCurrentUser().getYs_card_info_ylzh());
			params.put("orderdescribe", describe);
			params.put("ordermoney", ordermoney);
			Log.e("info", "url========" + ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx") + "?" + params.toString());
			httpclient.post(ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx"), params, new HttpCallback2() {

				@Override
				public void onHttpSuccess(Object result) {
					OrderPayInfoEntity payInfoData = (OrderPayInfoEntity) result;
					OrderPayInfoBean payInfoBean = payInfoData.getData();
					dismissProgress();
					if (payInfoBean != null) {
						MainPay main = new MainPay(context);
						main.setPayListener(payListener);
						main.payDetail(payInfoBean.getSignStr());
					} else {
						ShareApplication.showToast(payInfoData.getMsg());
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
	 
		/**
		 * Builds a new full-width popup on every call and leaves showing it to the caller. Each
		 * payment icon dismisses the popup, sets payType and calls payMergedOrders; the close
		 * button only dismisses.
		 */
		private void showPayPopup() {
			View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
			payPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			payPopup.setAnimationStyle(R.style.AnimFade);
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			payPopup.setBackgroundDrawable(dw);
			// Touching outside the popup closes it.
			payPopup.setOutsideTouchable(true);
			ImageView img_zfb = (ImageView) popupView.findViewById(R.id.img_zfb);
			ImageView img_wx = (ImageView) popupView.findViewById(R.id.img_wx);
			Button btn_close = (Button) popupView.findViewById(R.id.btn_close);
			img_zfb.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					payPopup.dismiss();
					payType = "ALIPAY";
					payMergedOrders();
				}
			});
			img_wx.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					payPopup.dismiss();
					payType = "WECHATPAY";
					payMergedOrders();
				}
			});
			btn_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					payPopup.dismiss();
				}
			});
		}
	
}

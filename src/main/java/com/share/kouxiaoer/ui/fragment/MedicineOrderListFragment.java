/*
 * Shows a paged, pull-to-refresh list of medicine-fee orders and lets the user pay several
 * selected orders in one payment. loadOrders fetches pages into the shared orders list, which the
 * adapter renders; onResume, onRefresh and onLoadMore all drive it through pageIndex. The pay
 * button asks for confirmation and then opens a popup where the user picks a payment type. That
 * choice is stored in payType, and payOrders joins the selected order ids and sums their prices.
 * The "ALIPAY" path goes through requestPaySign and MainPay with payListener, whose success
 * callback reloads page 1 and leaves edit mode.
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
import com.share.kouxiaoer.ui.PayNewActivity;
import com.share.uitool.view.ShareListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 药费订单列表
 */
public class MedicineOrderListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	/**
	 * Set from getActivity() when the view is first created; used for dialogs, toasts, the adapter
	 * and starting activities.
	 */
	private Context context;
	/**
	 * Created in onCreateView, so it posts to the thread that built the view.
	 */
	private Handler handler;

	/** 无数据时显示 */
	private TextView emptyView;
	/** 列表 */
	private ShareListView listView;
	/** 订单适配 */
	private OrderListAdapter3 adapter;
	/**
	 * Stays null until the first non-empty page arrives; onItemClick indexes into it.
	 */
	private ArrayList<OrderBean> orders;
	/** 选中待合并付款的订单 */
	private ArrayList<OrderBean> selectedOrders;

	/** 合并付款按钮 */
	private Button payButton;
	/** 合并付款布局 */
	private LinearLayout bottomLayout;

	/**
	 * The page most recently requested, starting at 1. Page 1 replaces the list, and any other
	 * page appends to it.
	 */
	protected int pageIndex = 1;
	/** 分页数量10 */
	private int pageSize = 10;

	private MainPay.IpayListener payListener;

	/**
	 * Cached so that re-creating the view reuses the same hierarchy and its loaded list.
	 */
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// A view can have only one parent, so the cached root is detached from its old container
		// before it is returned for reattachment.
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

	

	private void initViews(View rootView) {
		emptyView = (TextView) rootView.findViewById(R.id.tv_nodata);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
		payButton = (Button) rootView.findViewById(R.id.btn_pay);

		listView = (ShareListView) rootView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		listView.setShareListViewListener(this);

		adapter = new OrderListAdapter3(context);

		listView.setAdapter(adapter);

		payButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The selection is copied into the field here because payOrders reads
				// selectedOrders later, after the dialog and the popup.
				selectedOrders = adapter.getSelectedOrders() ;
				
				if ( selectedOrders!= null && selectedOrders.size() > 0) {
					
					new AlertDialog.Builder(context)
					.setTitle("付款确认")
					.setMessage("请确认订单是否合并付款？")
					.setIcon(R.drawable.ic_launcher)
					.setNegativeButton("取消", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton("确定", new AlertDialog.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// A second confirmation while the popup is showing dismisses it.
							// Otherwise a new popup is built and shown at the bottom of the
							// activity's ll_main view.
							if (payPopup != null && payPopup.isShowing()) {
								payPopup.dismiss();
							}else{
								showPayPopup();
								payPopup.showAtLocation((View) getActivity().findViewById(
										R.id.ll_main), Gravity.BOTTOM, 0,
										0);
							}
						}
					}).show();
				}else{
					Toast.makeText(context,"请选择要合并付款的订单",Toast.LENGTH_LONG).show();
				}
			}
		});

		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				// After a successful payment, the list reloads from page 1, edit mode is switched
				// off in the adapter and the activity, and the pay bar is hidden.
				pageIndex = 1;
				loadOrders(pageIndex);
				adapter.setEditMode(0);
				setBottomVisibility(View.GONE);
				((ActOrderListClassified) getActivity()).setMode(0);
				showCheckStatusDialog();
			}

			@Override
			public void payFailed() {

			}
		};

	}
	
	/**
	 * Only informs the user; it has a single button that dismisses it.
	 */
	public void showCheckStatusDialog(){
		new AlertDialog.Builder(getActivity())
		.setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
		.setIcon(R.drawable.ic_launcher)
		.setPositiveButton("确定", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
	
	/**
	 * Joins the selected order ids with "|" and totals their prices; for example, ids A1 and B2
	 * with prices 12.5 and 7.5 give "A1|B2" and "20.00". Null entries are skipped, and Locale.US
	 * keeps the decimal point as "." on every device locale.
	 */
	private void payOrders(){
		String orderNos = "";
		double sum = 0;
		DecimalFormat decimalFormat=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		// Does nothing when the selection is null or empty.
		if ( selectedOrders!= null && selectedOrders.size() > 0) {
			for (OrderBean orderBean : selectedOrders) {
				if (orderBean != null) {
					if (TextUtils.isEmpty(orderNos)) {
						orderNos = orderBean.getKxerOrderId();
					} else {
						orderNos = orderNos + "|" + orderBean.getKxerOrderId();
					}
					// The total is parsed as a double: a null price throws NullPointerException
					// and a non-numeric one throws NumberFormatException. For example, 12.5 and
					// 7.5 are sent as "20.00".
					sum = sum + Double.valueOf(orderBean.getTotalPrice());
				}
			}
			// The "WECHATPAY" choice hands the ids, description and amount to MainPay directly.
			// Every other payType first requests a server sign.
			if ("WECHATPAY".equals(payType)) {
				MainPay pay = new MainPay(context);
				pay.getOrderInfoToPayByWX(orderNos, "寇小儿药费订单",decimalFormat.format(sum));
			}else{
				requestPaySign(orderNos, "寇小儿药费订单", decimalFormat.format(sum));
			}
		}
	}

	/**
	 * 获取当前已展示的Adapter
	 */
	public OrderListAdapter3 getAdapter() {
		return adapter;
	}

	/**
	 * The bar's visibility also acts as the edit-mode flag in onItemClick.
	 */
	public void setBottomVisibility(int vis) {
		bottomLayout.setVisibility(vis);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume, including a return from PayNewActivity, reloads from the first page.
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

	// 加载完数据 更新数据等
	private void updateRefreshTime() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// The refresh time shown under the list is the device clock as HH:mm:ss.
		SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
		Date curDate = new Date();
		String str = formater.format(curDate);
		listView.setRefreshTime(str);
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		// Setting 0 makes the increment in onLoadMore request page 1, which loadOrders treats as a
		// full reload.
		pageIndex = 0;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		handler.post(new Runnable() {
			@Override
			public void run() {

				// The page is advanced before loading, so after onResume sets page 1, the first
				// load-more asks for page 2. onRefresh also goes through this path, from page 0.
				pageIndex += 1;
				loadOrders(pageIndex);
				updateRefreshTime();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are shifted by one, so row 1 maps to orders[0].
		OrderBean order = orders.get(position - 1);
		if (bottomLayout.getVisibility() == View.VISIBLE) {
			// This walks a fixed item layout: the checkbox is child 0 of child 1 of the item's
			// first child. Any change to the row layout breaks these casts.
			LinearLayout itemLayout = (LinearLayout) view;
			LinearLayout chkLayout = (LinearLayout) itemLayout.getChildAt(0);
			LinearLayout llCheck = (LinearLayout) chkLayout.getChildAt(1);
			CheckBox checkbox = (CheckBox) llCheck.getChildAt(0);
			checkbox.setChecked(!checkbox.isChecked());
		} else {
			// Outside edit mode, a tap opens the order's detail screen; payId and orderNo both
			// carry the same kxer order id.
			Intent intent = new Intent();
			intent.setClass(context, PayNewActivity.class);
			intent.putExtra("typeId", order.getTypeId());
			intent.putExtra("payId", order.getKxerOrderId());
			intent.putExtra("patientno", order.getPatientNo());
			intent.putExtra("orderNo", order.getKxerOrderId());
			context.startActivity(intent);
		}
	}

	private void loadOrders(final int curPage) {
		// Load-more is disabled for the duration of the request. Only a non-empty page turns it
		// back on, based on the page size.
		listView.setPullLoadEnable(false);
		showProgress(getString(R.string.loading_txt));

		// Requests pageSize rows of page curPage; the result arrives in handleResult.
		HttpUtil.pageQueryOrder(getActivity(), "3", "",
				pageSize, curPage, new HttpUtilBack() {

					@Override
					public void httpBack(boolean isSuccess, Object result,
							String msg) {
						handleResult(isSuccess, (OrderHttpBean) result, msg);
					}

					public void handleResult(boolean isSuccess,
							OrderHttpBean bean, String msg) {
						dismissProgress();

						if (isSuccess) {
							// A null bean or list returns early, leaving load-more disabled and
							// the empty view as it was.
							if (bean == null || bean.getList() == null) {
								return;
							}

							List<OrderBean> result = bean.getList();
							// The row count the server reports decides whether rows are added and
							// whether another page is offered.
							final int retCount = bean.getSize();// 返回条数
							// An empty page returns before load-more is re-enabled; an empty page 1
							// first empties the list and shows the empty view.
							if (result == null || result.size() == 0) {
								if (curPage == 1) {
									if (orders != null) {
										orders.clear();
										adapter.setOrders(orders);
										adapter.notifyDataSetChanged();
									}
									emptyView.setVisibility(View.VISIBLE);
								}
								return;
							}

							if (orders == null) {
								orders = new ArrayList<OrderBean>();
							}

							// For example, page 1 with 10 rows replaces the list, and page 2 with
							// 4 rows appends, giving 14.
							if (retCount > 0) {

								if (curPage == 1) {// 下拉刷新
									orders.clear();
									orders.addAll(result);
								} else {// 上拉加载
									orders.addAll(result);
								}

								adapter.setOrders(orders);
								adapter.notifyDataSetChanged();
							}

							if (orders != null && orders.size() != 0) {
								emptyView.setVisibility(View.GONE);
							} else {
								emptyView.setVisibility(View.VISIBLE);
							}

							// A short page counts as the last one: 10 returned rows keep load-more
							// on, while 4 turn it off.
							if (retCount < pageSize) {
								listView.setPullLoadEnable(false);
							} else {
								listView.setPullLoadEnable(true);
							}
						} else {
							// The failure toast is posted to the UI thread. The activity is
							// checked again inside the runnable because the fragment may detach
							// before it runs.
							if (getActivity() != null) {
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (getActivity() != null) {
											Toast.makeText(
													getActivity(),
													"数据获取异常", Toast.LENGTH_SHORT)
													.show();
										}
									}
								});
							}
						}
					}

				});
	}
	
	/**
	 * 请求生成付款签名
	 * 
	 * @param orderno
	 *            订单号
	 * @param describe
	 *            描述
	 * @param money
	 *            支付金额
	 */
	public void requestPaySign(String orderno, String describe, String money) {

		showProgress(getString(R.string.loading_txt));

		HttpClient2 httpClient = HttpClient2.getInstance();

		RequestParams2 params = new RequestParams2();

		// The server action is "getsign", and the patient number comes from the logged-in user's
		// session.
		params.put("act", "getsign");
		params.put("orderno", orderno);
		params.put("patientno", UserSession.getUserInfo().getYs_card_info_ylzh());
		params.put("orderdescribe", describe);
		params.put("ordermoney", money);
		Log.e("info",
				"url========"
						+ ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx")
						+ "?"
						+ params.toString());

		// The response is parsed into OrderPayInfoEntity, the class passed as the last argument.
		httpClient.request(ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx"),
				params, new HttpCallback2() {

					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpSuccess(Object result) {
						// The cast matches the class given to request.
						OrderPayInfoEntity resul = (OrderPayInfoEntity) result;
						OrderPayInfoBean paySign = resul.getData();
						dismissProgress();
						// When the server returns sign data, MainPay pays with its sign string;
						// otherwise the server's message is shown as a toast.
						if (paySign != null) {
							MainPay pay = new MainPay(context);
							pay.setPayListener(payListener);
							pay.payDetail(paySign.getSignStr());
						} else {
							ShareApplication.showToast(resul.getMsg());
						}
					}

					@Override
					public void onHttpFailure(Exception ex) {
						// Any network failure hides the progress indicator and shows the generic
						// network toast.
						dismissProgress();
						ShareApplication
								.showToast(getString(R.string.network_toast));
					}
				}, OrderPayInfoEntity.class);
	}
	

	/**
	 * Null until the first confirmation; showPayPopup replaces it with a new window each time.
	 */
	private PopupWindow payPopup;
	/**
	 * Set by the popup's buttons before payOrders runs; it starts as "ALIPAY".
	 */
	private String payType = "ALIPAY";

	private void showPayPopup() {
		View customView = getActivity().getLayoutInflater().inflate(
				R.layout.popup_pay_view, null, false);
		payPopup = new PopupWindow(customView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		payPopup.setAnimationStyle(R.style.AnimFade);
		// A background drawable together with setOutsideTouchable lets a tap outside the window
		// dismiss it.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		payPopup.setBackgroundDrawable(dw);
		payPopup.setOutsideTouchable(true);

		// 绑定事件
		ImageView imgZFB = (ImageView) customView.findViewById(R.id.img_zfb);
		ImageView imgWX = (ImageView) customView.findViewById(R.id.img_wx);
		Button btnClose = (Button) customView.findViewById(R.id.btn_close);
		imgZFB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup closes first; payType is then recorded, and payOrders reads it to
				// choose the payment path.
				payPopup.dismiss();
				payType = "ALIPAY";
				payOrders();
			}
		});
		imgWX.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				payPopup.dismiss();
				payType = "WECHATPAY";
				payOrders();
			}
		});
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				payPopup.dismiss();
			}
		});
	}
}

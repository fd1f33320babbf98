/*
 * Shows a paged, pull-to-refresh list of physiotherapy orders and lets the user check several of
 * them and pay them together. onResume, onRefresh and onLoadMore all go through loadOrders, which
 * requests pages of pageSize rows and merges them into orderList for the adapter. Paying runs pay
 * button, confirm dialog, showPayPopup, then payOrders, which either starts WeChat payment or
 * calls requestPaySign to fetch a signed string for MainPay. The fields page, orderList,
 * selectedOrders, payType and payPopup are shared across these callbacks, so their order of
 * assignment matters.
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
import com.share.kouxiaoer.ui.AllPayActivity;
import com.share.uitool.view.ShareListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhysiotherpayOrderListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	/**
	 * Created in onCreateView on the thread that builds the view; onLoadMore posts its work to it.
	 */
	private Handler handler;
	private Context context;
	private ShareListView listView;
	private LinearLayout bottomLayout;
	private Button payButton;
	private TextView emptyView;

	private OrderListAdapter3 adapter;
	private View rootView;
	/**
	 * Last requested page, counted from 1; onRefresh sets it to 0 so the increment in onLoadMore
	 * yields 1.
	 */
	protected int page = 1;
	private int pageSize = 10;
	/**
	 * Stays null until the first non-empty page arrives; it accumulates pages, backs the adapter
	 * and is indexed by onItemClick.
	 */
	private ArrayList<OrderBean> orderList;
	/**
	 * Taken from the adapter when the pay button is clicked and read later by payOrders, after a
	 * payment method is chosen in the popup.
	 */
	private ArrayList<OrderBean> selectedOrders;
	/**
	 * Attached to MainPay only in requestPaySign; the WeChat branch of payOrders does not set it.
	 */
	private MainPay.IpayListener payListener;

	private PopupWindow payPopup;
	/**
	 * Overwritten by the popup's icon handlers just before payOrders reads it.
	 */
	private String payType = "ALIPAY";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A cached view is reused on recreation, so it is first detached from its old parent,
		// because a view with a parent cannot be added again; views and listeners are therefore
		// set up only once.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.order_page_classfied, null);
			context = getActivity();
			handler = new Handler();
			initViews(rootView);
		}

		return rootView;
	}

	/**
	 * 初始化View
	 * 
	 * @param view
	 */
	private void initViews(View view) {
		emptyView = (TextView) view.findViewById(R.id.tv_nodata);
		bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
		payButton = (Button) view.findViewById(R.id.btn_pay);

		listView = (ShareListView) view.findViewById(R.id.listview);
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

				// The selection is read at click time, so a later change in the adapter does not
				// affect the order set being paid.
				selectedOrders = adapter.getSelectedOrders();
				if (selectedOrders == null || selectedOrders.size() <= 0) {
					Toast.makeText(context, "请选择要合并付款的订单",
							Toast.LENGTH_LONG).show();
				} else {
					new AlertDialog.Builder(context)
					.setTitle("付款确认")
					.setMessage("请确认订单是否合并付款？")
					.setIcon(R.drawable.ic_launcher)
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							// showPayPopup must run before showAtLocation because it is what
							// assigns payPopup; the popup is anchored to the bottom of the host
							// activity's ll_main view.
							if (payPopup != null && payPopup.isShowing()) {
								payPopup.dismiss();
							} else {
								showPayPopup();
								payPopup.showAtLocation(
										(View) getActivity().findViewById(R.id.ll_main),
										Gravity.BOTTOM, 0, 0);
							}
						}
					})
					.show();	
				}
			}
		});
		// On success the list is reloaded from page 1, edit mode and the bottom bar are turned
		// off, and the host, which must be an ActOrderListClassified for the cast to work, is
		// switched to mode 0.
		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				
				PhysiotherpayOrderListFragment.this.page = 1;
				loadOrders(page);
				adapter.setEditMode(0);
				setBottomVisibility(View.GONE);
				((ActOrderListClassified)getActivity()).setMode(0);
				showCheckTipDialog();
			}

			@Override
			public void payFailed() {
			}
		};
	}
	
	public void showCheckTipDialog(){
		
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
	 * Joins the selected order ids with "|", so ids A and B become "A|B"; null entries are
	 * skipped, and an empty or null selection does nothing.
	 */
	private void payOrders() {
		String orderId = "";
		// US symbols keep the decimal separator a dot whatever the device locale, so the amount
		// reads "42.50" and never "42,50".
		DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		if (selectedOrders != null && selectedOrders.size() > 0) {
			
			double price = 0;
			
			for (OrderBean order : selectedOrders) {

				if (order != null) {
					
					if (TextUtils.isEmpty(orderId)) {
						orderId = order.getKxerOrderId();
					} else {
						orderId += "|" + order.getKxerOrderId();
					}
					
					// A non-numeric total price throws NumberFormatException. Prices 12.5 and 30
					// are sent as "42.50".
					price += Double.valueOf(order.getTotalPrice());
				}
			}
			// Only the exact value "WECHATPAY" takes the WeChat branch; any other payType goes
			// through requestPaySign.
			if ("WECHATPAY".equals(payType)) {
				MainPay mPay = new MainPay(context);
				String productName = "安苗理疗付费订单";
				mPay.getOrderInfoToPayByWX(orderId, productName, decimalFormat.format(price));
			} else {
				String productName = "安苗理疗付费订单";
				requestPaySign(orderId, productName, decimalFormat.format(price));
			}
		}
	}

	/**
	 * 获取adapter
	 */
	public OrderListAdapter3 getAdapter() {
		return adapter;
	}

	/**
	 * This visibility also decides whether onItemClick toggles a checkbox or opens order details.
	 */
	public void setBottomVisibility(int visibility) {
		bottomLayout.setVisibility(visibility);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads page 1, which replaces the list contents.
		page = 1;
		loadOrders(page);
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
	 * 停止刷新，恢复布局
	 */
	private void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		String string = format.format(new Date());
		listView.setRefreshTime(string);
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		// Setting 0 lets onLoadMore's increment request page 1, which clears and refills
		// orderList.
		page = 0;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// finishRefresh runs right after loadOrders returns rather than from the result callback.
		handler.post(new Runnable() {
			@Override
			public void run() {
				page++;
				loadOrders(page);
				finishRefresh();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are offset by one from orderList indexes, so position 1 maps to the first
		// order.
		OrderBean bean = orderList.get(position - 1);
		// A visible bottom bar means selection mode; the checkbox is reached by a fixed child path
		// (first child, its second child, its first child), so it depends on the adapter's row
		// layout.
		if (bottomLayout.getVisibility() == View.VISIBLE) {
			CheckBox selectBox = (CheckBox) ((LinearLayout) ((LinearLayout) ((LinearLayout) view)
					.getChildAt(0)).getChildAt(1)).getChildAt(0);
			selectBox.setChecked(!selectBox.isChecked());
		} else {
			// Outside selection mode the order opens in AllPayActivity with payState 2 plus its
			// id, type id and pay type.
			Intent intent = new Intent();
			intent.setClass(context, AllPayActivity.class);
			intent.putExtra("payState", 2);
			intent.putExtra("titleName", "理疗");
			intent.putExtra("orderNo", bean.getKxerOrderId());
			intent.putExtra("typeId", bean.getTypeId());
			intent.putExtra("payType", bean.getPayType());
			context.startActivity(intent);
		}

	}

	/**
	 * 加载数据
	 * 
	 * @param page
	 */
	private void loadOrders(int page) {
		// Pull-to-load is disabled for the duration of the request and turned on again only when a
		// full page comes back.
		listView.setPullLoadEnable(false);
		showProgress(getString(R.string.loading_txt));
		HttpUtil.pageQueryOrder(getActivity(), "4", "", pageSize, page,
				new HttpUtilBack() {

					@Override
					public void httpBack(boolean flag, Object data, String errorMsg) {
						handleResult(flag, (OrderHttpBean) data, errorMsg);
					}

					public void handleResult(boolean flag, OrderHttpBean data,
							String errorMsg) {

						dismissProgress();
						if (flag) {
							// An empty or missing page returns early and pull-to-load stays off; an
							// empty page 1 first empties the list and shows the empty view.
							if (data == null || data.getList() == null) {
								return;
							}
							List<OrderBean> list = data.getList();
							// The response's size, not list.size(), controls both adding rows and
							// paging: with pageSize 10, a size of 10 keeps pull-to-load on and a
							// size of 7 turns it off.
							int size = data.getSize();

							if (list == null || list.size() == 0) {
								if (page == 1) {
									if (orderList != null) {
										orderList.clear();
										adapter.setOrders(orderList);
										adapter.notifyDataSetChanged();
									}
									emptyView.setVisibility(View.VISIBLE);
								}
								return;
							}
							if (orderList == null) {
								orderList = new ArrayList<OrderBean>();
							}
							// A non-empty list whose size is 0 or less is not added to orderList.
							if (size > 0) {
								// Page 1 replaces the whole list; later pages append to it.
								if (page == 1) {
									orderList.clear();
									orderList.addAll(list);
								} else {
									orderList.addAll(list);
								}
								adapter.setOrders(orderList);
								adapter.notifyDataSetChanged();
							}
							if (orderList == null || orderList.size() == 0) {
								emptyView.setVisibility(View.VISIBLE);
							} else {
								emptyView.setVisibility(View.GONE);
							}
							if (size < pageSize) {
								listView.setPullLoadEnable(false);
							} else {
								listView.setPullLoadEnable(true);
							}
						} else {
							// The failure toast is posted to the UI thread, and the activity is
							// checked both before posting and inside the runnable, since the
							// fragment may have been detached in between.
							if (getActivity() != null) {
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (getActivity() != null) {
											Toast.makeText(getActivity(),
													"数据获取异常", 0).show();
										}
									}
								});
							}
						}
					}
				});
	}

	/**
	 * 请求支付签名并调起支付
	 * 
	 * @param orderNo
	 *            订单号
	 * @param productName
	 *            商品名称
	 * @param price
	 *            价格
	 */
	public void requestPaySign(String orderNo, final String productName,
			final String price) {
		// Posts act=getsign with the joined order numbers, the patient number from UserSession,
		// the description and the formatted amount; the response is parsed as OrderPayInfoEntity.
		showProgress(getString(R.string.loading_txt));
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("act", "getsign");
		params.put("orderno", orderNo);
		params.put("patientno", UserSession.getInstance().getYs_card_info_ylzh());
		params.put("orderdescribe", productName);
		params.put("ordermoney", price);

		Log.e("info",
				"url========"
						+ ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx") + "?"
						+ params.toString());
		client.post(ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx"), params,
				new HttpCallback2() {
					@Override
					public void onHttpSuccess(Object o) {

						OrderPayInfoEntity entity = (OrderPayInfoEntity) o;
						OrderPayInfoBean orderPayInfoBean = entity.getData();
						dismissProgress();
						// A returned sign string is handed to MainPay together with payListener;
						// otherwise the server's message is shown. The progress dialog is
						// dismissed on every outcome, including network failure.
						if (orderPayInfoBean != null) {
							MainPay mPay = new MainPay(context);
							mPay.setPayListener(payListener);
							mPay.payDetail(orderPayInfoBean.getSignStr());
						} else {
							ShareApplication.showToast(entity.getMsg());
						}
					}

					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpFailure(Exception error) {
						dismissProgress();
						ShareApplication
								.showToast(getString(R.string.network_toast));
					}
				}, OrderPayInfoEntity.class);
	}
	
	/**
	 * Builds a new PopupWindow on each call; the translucent black background together with
	 * setOutsideTouchable lets taps outside the popup close it.
	 */
	private void showPayPopup() {
		View layout = getActivity().getLayoutInflater().inflate(
				R.layout.popup_pay_view, null, false);
		payPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		payPopup.setAnimationStyle(R.style.AnimFade);
		ColorDrawable drawable = new ColorDrawable(0xb0000000);
		payPopup.setBackgroundDrawable(drawable);
		payPopup.setOutsideTouchable(true);

		ImageView zfbImage = (ImageView) layout.findViewById(R.id.img_zfb);
		ImageView wxImage = (ImageView) layout.findViewById(R.id.img_wx);
		Button closeButton = (Button) layout.findViewById(R.id.btn_close);

		// Each method option dismisses the popup, records payType and calls payOrders, which uses
		// the selection captured when the pay button was clicked.
		zfbImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				payPopup.dismiss();
				payType = "ALIPAY";
				payOrders();
			}
		});

		wxImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				payPopup.dismiss();
				payType = "WECHATPAY";
				payOrders();
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				payPopup.dismiss();
			}
		});
	}
}

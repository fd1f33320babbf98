/*
 * Shows the user's inspection orders as a paged list with pull-to-refresh and load-more, and lets
 * several selected orders be paid in one payment. The pay button opens a confirm dialog, then a
 * popup where the user picks Alipay or WeChat. payOrders then joins the selected order IDs and
 * sums their prices. The WeChat choice goes to MainPay directly; the other choice first asks the
 * server for a sign, then passes it to MainPay together with payListener. The pageIndex field is
 * shared by onResume, onRefresh, onLoadMore and payListener, and each of them ends up calling
 * loadOrders.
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
import com.share.uitool.view.ShareListView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//检查订单列表页面
public class CheckOrderListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

	/**
	 * Cached so that a later onCreateView returns the same view tree and does not inflate it
	 * again.
	 */
	private View rootView;
	private TextView emptyView;
	private ShareListView listView;
	private LinearLayout bottomLayout;
	private Context context;
	private Handler handler;
	private Button payButton;
	private OrderListAdapter3 adapter;
	/**
	 * Holds every page loaded so far. It stays null until the first non-empty page arrives, and
	 * onItemClick indexes into it.
	 */
	private ArrayList<OrderBean> orderList;
	/**
	 * Captured when the pay button is pressed and read later by payOrders, after the user picks a
	 * payment method in the popup.
	 */
	private ArrayList<OrderBean> selectedList;
	private MainPay.IpayListener payListener;
	/**
	 * The last page requested, counting from 1. Page 1 replaces the list, and any other page is
	 * appended to it.
	 */
	protected int pageIndex = 1;
	private int pageSize = 10;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view can have only one parent, so the cached view is detached from its old container
		// before it is returned again.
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
			public void onClick(View arg0) {
				// The selection is read from the adapter at press time; an empty selection only
				// shows a toast.
				selectedList = adapter.getSelectedOrders();
				if (selectedList != null && selectedList.size() > 0) {
					new AlertDialog.Builder(context).setTitle("付款确认")
							.setMessage("请确认订单是否合并付款？")
							.setIcon(R.drawable.ic_launcher)
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.setPositiveButton("确定",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// Pressing OK dismisses the popup if it is already showing.
									// Otherwise it builds a new popup and anchors it to the bottom
									// of the activity's main layout.
									if (popupWindow != null && popupWindow.isShowing()) {
										popupWindow.dismiss();
									} else {
										showPayPopup();
										popupWindow.showAtLocation((View) getActivity().findViewById(
												R.id.ll_main), Gravity.BOTTOM, 0, 0);
									}
								}
							}).show();
				} else {
					Toast.makeText(context, "请选择要合并付款的订单", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		// Attached only in requestPaySign. On success it reloads from page 1 and turns off
		// selection in the adapter, the bottom bar and the hosting activity together.
		payListener = new MainPay.IpayListener() {
			@Override
			public void paySuccess() {
				//滚回第一页并更新数据
				pageIndex = 1;
				loadOrders(pageIndex);

				adapter.setEditMode(0);
				setBottomVisibility(View.GONE);
				((ActOrderListClassified) getActivity()).setMode(0);
				//显示提示文字
				showCheckTip();
			}

			@Override
			public void payFailed() {
			}

		};
	}
	
	public void showCheckTip() {
		new AlertDialog.Builder(getActivity())
				.setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
	
	private void payOrders(){
		if (selectedList != null && selectedList.size() > 0) {
			// Orders A1 and B2 give "A1|B2". Null entries are skipped and add nothing to the
			// total.
			String orderNos = "";
			double totalMoney = 0;
			for (OrderBean orderBean : selectedList) {
				if(orderBean != null){
					if(TextUtils.isEmpty(orderNos)){
						orderNos = orderBean.getKxerOrderId();
					} else {
						orderNos += "|" + orderBean.getKxerOrderId();
					}
					// Double.valueOf throws on a null or non-numeric price. The sum is sent with
					// two decimals, e.g. 10.0 + 20.5 gives "30.50".
					totalMoney += Double.valueOf(orderBean.getTotalPrice());
				}
			}
			// BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 (0.30000000000000004)
			// becomes "0.30".
			String money = BigDecimal.valueOf(totalMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			// Any payType other than WECHATPAY, including the default ALIPAY, goes through the
			// server sign request.
			if ("WECHATPAY".equals(payType)) {
				MainPay mainPay = new MainPay(context);
				mainPay.getOrderInfoToPayByWX(orderNos, "晨星检验订单",money);
			} else {
				requestPaySign(orderNos, "晨星检验订单",money);
			}
		}
	}

	public OrderListAdapter3 getAdapter() {
		return adapter;
	}

	/**
	 * The bar's visibility also decides what a row tap does in onItemClick.
	 */
	public void setBottomVisibility(int visibility) {
		bottomLayout.setVisibility(visibility);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the first page every time the fragment resumes, so orders paid elsewhere show
		// their new state.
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

	private void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// The refresh label shows the local time as hours, minutes and seconds.
		String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
		listView.setRefreshTime(time);
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		// Set to 0 because onLoadMore increments first, which makes the request for page 1 and so
		// replaces the list.
		pageIndex = 0;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// finishRefresh runs right after the request is issued, not when its response arrives.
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
		// Shifts the list position down by one to get the index in orderList.
		OrderBean obj = orderList.get(position - 1);
		// A visible bottom bar means selection mode, so a tap toggles the row's checkbox instead
		// of opening the order. The checkbox is found by a fixed child path in the item layout, so
		// this depends on that layout.
		if (bottomLayout.getVisibility() == View.VISIBLE) {
			LinearLayout ll = (LinearLayout) view;
			CheckBox checkBox = (CheckBox) ((LinearLayout) ((LinearLayout) ll
					.getChildAt(0)).getChildAt(1)).getChildAt(0);
			checkBox.setChecked(!checkBox.isChecked());
		} else {
			// Opens the order's payment screen with payState 3 and the order's number, type and
			// pay type.
			Intent intent = new Intent();
			intent.setClass(context, AllPayActivity.class);
			intent.putExtra("payState",3);
			intent.putExtra("titleName", "检查");
			intent.putExtra("orderNo", obj.getKxerOrderId());
			intent.putExtra("typeId", obj.getTypeId());
			intent.putExtra("payType", obj.getPayType());
			context.startActivity(intent);
		}
	}

	/**
	 * 加载订单数据
	 */
	private void loadOrders(int pageIndex) {
		// Load-more stays off while the request is in flight and is turned back on below,
		// depending on the page size returned.
		listView.setPullLoadEnable(false);
		showProgress(getString(R.string.loading_txt));
		HttpUtil.pageQueryOrder(getActivity(), "7", "", pageSize, pageIndex,
				new HttpUtilBack() {
					@Override
					public void httpBack(boolean result, Object obj, String msg) {
						handleResult(result, (OrderHttpBean) obj, msg);
					}

					// pageIndex inside this callback is the method parameter, which shadows the
					// field. It is the page that was requested, even if the field changes before
					// the response arrives.
					private void handleResult(boolean result,
							OrderHttpBean orderAllHttpBean, String msg) {
						dismissProgress();
						if (result) {
							// The progress dialog is already dismissed here, so a null response
							// only leaves the list as it was.
							if (orderAllHttpBean == null
									|| orderAllHttpBean.getList() == null) {
								return;
							}
							List<OrderBean> dataList = orderAllHttpBean.getList();
							int nSize = orderAllHttpBean.getSize();
							// An empty page returns early; an empty page 1 first empties the list
							// and shows the empty view.
							if (dataList == null || dataList.size() == 0) {
								if (pageIndex == 1) {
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
							// The server's size decides whether the list is updated. If size is 0
							// while the list has rows, those rows are ignored.
							if (nSize > 0) {
								if (pageIndex == 1) {
									orderList.clear();
									orderList.addAll(dataList);
								} else {
									orderList.addAll(dataList);
								}

								adapter.setOrders(orderList);
								adapter.notifyDataSetChanged();
							}
							if (orderList == null || orderList.size() == 0) {
								emptyView.setVisibility(View.VISIBLE);
							} else {
								emptyView.setVisibility(View.GONE);
							}
							// With pageSize 10, a size of 7 means the last page and load-more
							// stays off; a size of 10 turns it back on.
							if (nSize < pageSize) {
								listView.setPullLoadEnable(false);
							} else {
								listView.setPullLoadEnable(true);
							}
						} else {
							// The error toast is posted to the UI thread and checked against a
							// detached fragment both before and inside the Runnable.
							if (getActivity() != null) {
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (getActivity() != null) {
											Toast.makeText(getActivity(),
													"数据获取异常",
													Toast.LENGTH_SHORT).show();
										}
									}
								});
							}
						}
					}
				});
	}
	
	/**
	 * 向服务器获取支付Sign
	 */
	public void requestPaySign(String orderno,String orderdesc,String ordermoney) {
		// Sends act=getsign with the joined order numbers, the patient card number, the
		// description and the amount. A returned sign string is then handed to MainPay.
		showProgress(getString(R.string.loading_txt));
		HttpClient2 httpClient = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		String url = ApiUrls.getUrl("/Service/Public/PaymentHandler.ashx");  //支付
		params.put("act", "getsign");
		params.put("orderno", orderno);
		params.put("patientno", UserSession.getInstance().getYs_card_info_ylzh());
		params.put("orderdescribe", orderdesc);
		params.put("ordermoney", ordermoney);
		
		// Logs the full request URL with its parameters.
		Log.e("info", "url========" + url + "?" + params.toString());

		httpClient.post(url, params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {

			}

			@Override
			public void onHttpSuccess(Object object) {
				// The response is parsed into OrderPayInfoEntity. If it has no data, the server's
				// message is shown instead of paying.
				OrderPayInfoEntity ret = (OrderPayInfoEntity) object;
				OrderPayInfoBean result = ret.getData();
				dismissProgress();
				if (result != null) {
					MainPay pay = new MainPay(context);
					pay.setPayListener(payListener);
					pay.payDetail(result.getSignStr());
				} else {
					ShareApplication.showToast(ret.getMsg());
				}
			}

			@Override
			public void onHttpFailure(Exception e) {
				dismissProgress();
				ShareApplication.showToast(getString(R.string.network_toast));
			}

		}, OrderPayInfoEntity.class);
	}

	/**
	 * Created again each time showPayPopup runs; the confirm dialog checks it to toggle
	 * visibility.
	 */
	private PopupWindow popupWindow;
	/**
	 * Set by the popup's image buttons just before payOrders reads it.
	 */
	private String payType = "ALIPAY";

	private void showPayPopup() {
		View popupWindowView = getActivity().getLayoutInflater().inflate(
				R.layout.popup_pay_view, null, false);
		popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.AnimFade);
		// Translucent black behind the popup, which is also touchable outside so a tap there
		// closes it.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOutsideTouchable(true);

		ImageView zfbImage = (ImageView) popupWindowView.findViewById(R.id.img_zfb);
		ImageView wxImage = (ImageView) popupWindowView
				.findViewById(R.id.img_wx);
		Button closeBtn = (Button) popupWindowView.findViewById(R.id.btn_close);

		// Each option dismisses the popup, stores its payType and then calls payOrders, so
		// payOrders always sees the method just chosen.
		zfbImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				payType = "ALIPAY";
				payOrders();
			}
		});

		wxImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				payType = "WECHATPAY";
				payOrders();
			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});
	}
}

/*
 * Shows one follow-up visit order and lets the user pay for it, cancel it or ask for a refund.
 * initData reads the payId, patientno and typeId extras into requestParams. Each logged-in
 * onResume sends those params through NetConn, keeps the first returned row in orderBean and
 * displayedOrder, and draws it with showOrder, which passes its state to updateButtons. The pay
 * button opens a popup whose two choices set payType and call startPay, which hands the formatted
 * price to MainPay. Cancel and refund each go through a confirm dialog to their own HTTP request,
 * and a successful reply finishes the activity.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.model.RevisitedOrderBean;
import com.share.kouxiaoer.model.RevisitedOrderEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.widdget.FolderTextView;
import com.share.uitool.base.Log;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class RevisitedOrderDetail extends ShareBaseActivity implements
		OnClickListener {
	private LinearLayout codeLayout;
	private TextView titleText;
	private ImageView backButton;
	private Button titleRightButton;
	private Button payButton, cancelButton, paybackButton;// 支付，取消，退款
	private TextView orderDateText, orderStatusText, nameText, doctorText,
			amountText;
	private ImageView barcodeImage;

	private UserBean user;
	private PopupWindow payPopup;

	/**
	 * Filled once in initData and reused by every loadOrderDetail call, so the extras are read
	 * only when the activity is created.
	 */
	private RequestParams2 requestParams = new RequestParams2();

	private FolderTextView checkPointText;
	private String payId, patientNo;
	private int typeId;

	/**
	 * Locale.US keeps the decimal point a dot whatever the device locale, so 12.5 becomes "12.50".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
	private ArrayList<OrganizationBean> organizations = null;// 机构列表

	private RevisitedOrderBean orderBean;// 缓存来自服务端的订单

	/**
	 * Set by showOrder to the same row as orderBean. The pay-click guard and the pay-type check in
	 * updateButtons read this field, while pay, cancel and refund use orderBean.
	 */
	private RevisitedOrderBean displayedOrder;

	private String payType = "ALIPAY";// 默认为支付宝支付
	/**
	 * Built in initData and handed to MainPay only on the Alipay path. On success it marks the
	 * buttons paid and shows a notice that closes the activity.
	 */
	private MainPay.IpayListener payListener;

	/**
	 * 控件响应间隔，1s
	 */
	private final long clickInterval = 1000;
	/**
	 * 上次点击时间
	 */
	private long lastClickTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revisited_order_detail);
		organizations = ShareApplication.getInstance().getOrganizations();
		// initViews must run first so the views exist. initData then fills requestParams before
		// onResume, which follows onCreate, loads the order.
		initViews();
		initData();

	}

	private void initViews() {
		initTitleBar();
		payButton = (Button) findViewById(R.id.btn_pay);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		paybackButton = (Button) findViewById(R.id.btn_payback);
		orderDateText = (TextView) findViewById(R.id.tv_order_date);
		orderStatusText = (TextView) findViewById(R.id.tv_order_status);
		nameText = (TextView) findViewById(R.id.tv_name);
		doctorText = (TextView) findViewById(R.id.tv_doctor);
		checkPointText = (FolderTextView) findViewById(R.id.tv_check_point);
		amountText = (TextView) findViewById(R.id.tv_amount);
		barcodeImage = (ImageView) findViewById(R.id.img_barcode);
		codeLayout = (LinearLayout) findViewById(R.id.ll_code);

		payButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		paybackButton.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, so returning from a payment screen fetches the order again and
		// redraws its state. Without a login nothing loads and the buttons keep their layout
		// defaults.
		if (getShareApplication().isLogin(this)) {
			user = UserSession.getUser();
			// A missing card name leaves just the label; showOrder later replaces this text with
			// the order's patient name.
			nameText.setText(user.getYs_card_info_xm() == null ? "姓名："
					: "姓名：" + user.getYs_card_info_xm());
			loadOrderDetail(1);
		} else {
			showToast("亲，请先登录");
		}
	}

	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("订单详情");
		backButton.setImageResource(R.drawable.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		titleRightButton = (Button) findViewById(R.id.title_right_btn);
		titleRightButton.setText("返回首页");
		titleRightButton.setVisibility(View.VISIBLE);
		titleRightButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivity(MainActivity.class, true);
			}
		});

	}

	private void initData() {
		user = UserSession.getUser();

		payId = getIntent().getStringExtra("payId");
		patientNo = getIntent().getStringExtra("patientno");
		// typeId falls back to -1 when the extra is absent, and the two string extras are then
		// null.
		typeId = getIntent().getIntExtra("typeId", -1);
		requestParams.put("patientno", patientNo);

		requestParams.put("payid", payId);
		requestParams.put("typeid", typeId);

		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				// Marks the buttons as paid without waiting for the server; the notice that
				// follows finishes the activity once confirmed.
				updateButtons(1);
				showCancelNotice();
			}

			@Override
			public void payFailed() {

			}
		};
	}

	public void showCancelNotice() {
		new AlertDialog.Builder(this)
				.setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
								RevisitedOrderDetail.this.finish();
							}
						}).show();
	}

	private void loadOrderDetail(int responseForm) {
		showProgress(getString(R.string.loading_txt));
		// Both outcomes switch to the UI thread with runOnUiThread before touching views or the
		// progress dialog.
		NetConn.getRevisitedOrderDetail(requestParams.toString(),
				new CallBack() {
					@Override
					public void onSucces(Object data) {
						RevisitedOrderEntity entity = (RevisitedOrderEntity) data;
						showEntity(entity);
					}

					@Override
					public void onErr(int code, String msg) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								hideProgress();
								showMessage(RevisitedOrderDetail.this,
										getString(R.string.network_toast));
							}
						});

					}

					public void showEntity(final RevisitedOrderEntity entity) {

						runOnUiThread(new Runnable() { // 线程中操作ui必须在activity中添加此方法
							@Override
							public void run() {
								hideProgress();
								// A null entity is treated like a network error and disables
								// cancel and pay.
								if (entity == null) {
									showMessage(RevisitedOrderDetail.this,
											getString(R.string.network_toast));
									cancelButton.setEnabled(false);
									payButton.setEnabled(false);
									return;
								}
								ArrayList<RevisitedOrderBean> rows = entity
										.getRows();
								// An empty result disables cancel and pay but leaves orderBean and
								// the shown order as they were.
								if (rows == null || rows.size() == 0) {
									cancelButton.setEnabled(false);
									payButton.setEnabled(false);
								}
								if (rows != null && rows.size() > 0) {
									// Only the first row is used, even when the server returns
									// several.
									orderBean = rows.get(0);
									showOrder(rows.get(0));
								}

							}
						});
					}
				});
	}

	protected void showOrder(final RevisitedOrderBean order) {
		this.displayedOrder = order;
		orderDateText.setText("日期：" + order.getOrderTime());
		int orderStatus = order.getState();
		// A state not listed here leaves the status text as it was.
		switch (orderStatus) {
		case -9:// 已退款
			orderStatusText.setText("状态：" + getResources().getString(
					R.string.refunded));
			break;
		case -8: // 退款中
			orderStatusText.setText("状态：" + getResources().getString(
					R.string.refunding));
			break;
		case -3:// 已取消
			orderStatusText.setText("状态："
					+ getResources().getString(R.string.canceled));
			break;
		case -2:// 已删除
			orderStatusText.setText("状态："
					+ getResources().getString(R.string.order_deleted));
			break;
		case -1:// 支付失败
			orderStatusText.setText("状态："
					+ getResources().getString(R.string.pay_failed));
			break;
		case 0:// 待支付
			orderStatusText.setText("状态："
					+ getResources().getString(R.string.not_pay));
			break;
		case 1:// 已支付
			orderStatusText.setText("状态："
					+ getResources().getString(R.string.paied));
			break;
		}

		// Overwrites the card name set in onResume.
		nameText.setText("姓名：" + order.getPatientName());
		doctorText.setText("复诊医师：" + order.getDoctorName());
		checkPointText.setText("现病史：" + order.getConsContent());
		amountText.setText("复诊费：" + order.getTotalPrice() + "元");

		// The button layout follows the same state code as the status text.
		updateButtons(order.getState());
	}

	/**
	 * Sets the buttons and code layout from an order state. States -9, -8, -3, -2, -1 and 0 return here.
	 * State 1 and any state not listed fall through to the pay-type check below, which then
	 * overrides what case 1 set.
	 */
	private void updateButtons(int state) {
		switch (state) {
		case -9:// - 已退款
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("已退款");
			return;
		case -8:// -8 退款中
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("退款中");
			return;
		case -3:// -3 已取消
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("已取消");
			return;
		case -2:// -2 已删除
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("已删除");
			return;
		case -1:// -1 支付失败
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(true);
			payButton.setEnabled(true);
			payButton.setText("立即付款");
			return;
		case 0:// 0 待支付
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(true);
			payButton.setEnabled(true);
			payButton.setText("立即付款");
			return;
		case 1:// 1 - 已支付
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);

			payButton.setEnabled(false);
			payButton.setText("已付款");
			break;

		}
		// 已支付及其他状态再按支付方式调整按钮
		try {
			// displayedOrder must already be set. A null order or a pay type that isn't an integer
			// lands in the catch, which hides only the refund button and keeps what the switch
			// set. For example, pay type "2" hides pay and shows refund, while "0" or a negative
			// value shows the code layout instead.
			int payStatus = Integer.parseInt(displayedOrder.getPayType());
			if (payStatus > 0) {
				codeLayout.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);
				payButton.setEnabled(false);
				payButton.setVisibility(View.GONE);
				payButton.setText("已付款");
				paybackButton.setVisibility(View.VISIBLE);
			} else {
				codeLayout.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				payButton.setEnabled(false);
				payButton.setText("已付款");
				paybackButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			paybackButton.setVisibility(View.GONE);
			e.printStackTrace();
		}

	}

	public void cancelOrder(RevisitedOrderBean order) {
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();

		// companyid and type are fixed values. bookid is added only when an order is given, so a
		// null order posts without it.
		params.put("companyid", "39");
		params.put("patientno", patientNo);
		params.put("type", "cancel");

		if (order != null) {
			params.put("bookid", order.getLogId());
		}
		// Logs the full request URL with its query string before sending.
		com.share.uitool.base.Log.e(ApiUrls.getUrl("/Service/UserServerkxer.aspx?"
				+ params.toString()));
		client.request(ApiUrls.getUrl("/Service/UserServerkxer.aspx"), params,
				new HttpCallback2() {

					@Override
					public void onHttpStarted() {
						showProgress("数据提交中...");
					}

					@Override
					public void onHttpSuccess(Object obj) {
						hideProgress();

						// Success toasts and finishes the activity; a failure reply shows the
						// server's msg, and a null reply shows a generic failure toast.
						BaseEntity baseEntity = (BaseEntity) obj;
						if (baseEntity != null && baseEntity.getSuccess()) {
							showToast("订单取消成功！");
							RevisitedOrderDetail.this.finish();
						} else if (baseEntity != null) {
							showToast(baseEntity.getMsg());
						} else {
							showToast("取消失败！");
						}
					}

					@Override
					public void onHttpFailure(Exception e) {
						hideProgress();
						showToast("网络错误！");
					}
				}, BaseEntity.class);

	}

	public void confirmCancel(Context context, final RevisitedOrderBean order) {
		new AlertDialog.Builder(context)
				.setMessage("确定要取消订单吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The request starts before the dialog is dismissed; its progress dialog
						// comes from the request's own start callback.
						cancelOrder(order);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();

	}
	public void confirmRefund(Context context, final RevisitedOrderBean order) {
		new AlertDialog.Builder(context)
				.setMessage("确定要申请退款吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Same flow as confirmCancel: the request starts, then the dialog closes.
						applyRefund(order);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();

	}
	protected void applyRefund(RevisitedOrderBean order) {
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();

		// Sends the same patient, pay and type ids as the detail query to the detail endpoint,
		// with sftf set to "1".
		params.put("patientno", patientNo);
		params.put("payid", payId);
		params.put("typeid", typeId);
		params.put("sftf", "1");
		com.share.uitool.base.Log.e(ApiUrls
				.getUrl("/Service/KouXiaoEr/MyOrderDetail.aspx?" + params.toString()));
		client.request(ApiUrls.getUrl("/Service/KouXiaoEr/MyOrderDetail.aspx"), params,
				new HttpCallback2() {

					@Override
					public void onHttpStarted() {
						showProgress("数据提交中...");
					}

					@Override
					public void onHttpSuccess(Object obj) {
						hideProgress();

						BaseEntity baseEntity = (BaseEntity) obj;
						// Success toasts and finishes the activity; otherwise the server's msg or
						// a generic failure toast is shown.
						if (baseEntity != null && baseEntity.getSuccess()) {
							showToast("申请退款成功！");
							RevisitedOrderDetail.this.finish();
						} else if (baseEntity != null) {
							showToast(baseEntity.getMsg());
						} else {
							showToast("申请退款失败！");
						}
					}

					@Override
					public void onHttpFailure(Exception e) {
						hideProgress();
						showToast("网络错误！");
					}
				}, BaseEntity.class);

	}

	private void startPay() {

		// A paid orderBean stops here with a toast. onClick checks the same state on
		// displayedOrder before the popup opens.
		if (orderBean.getState() == 1) {
			Toast.makeText(this, "您已付款！", Toast.LENGTH_SHORT).show();
		} else {

			double price = 0.0;
			try {
				// A price that doesn't parse is logged and left at 0.0, so MainPay receives
				// "0.00".
				price = Double.parseDouble(orderBean.getTotalPrice());

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			if ("WECHATPAY".equals(payType)) {
				// The WeChat path sets no payListener, so paySuccess is reached only through the
				// Alipay call below.
				MainPay pay = new MainPay(this);
				pay.getOrderInfoToPayByWX(orderBean.getShareOrderId(),
						"禾苗复诊订单", priceFormat.format(price));
			} else {
				MainPay pay = new MainPay(this);
				pay.setPayListener(payListener);
				pay.payDetail(orderBean.getShareOrderId(), "禾苗复诊订单",
						orderBean.getRemark(), priceFormat.format(price), 0);
			}

		}
	}

	// 防止重复点击
	private boolean isFastClick() {
		// The time is updated even on a blocked click, so taps kept under a second apart stay
		// blocked. Clicks at 0, 600 and 1300 ms pass, block, block, because both 600 - 0 and 1300
		// - 600 are under 1000.
		boolean isFastClick = (System.currentTimeMillis() - lastClickTime) < clickInterval;
		lastClickTime = System.currentTimeMillis();
		return isFastClick;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pay:
			// Ignored until an order is shown or once it is paid. A tap within a second of the
			// last one is dropped, and a tap while the popup shows closes it.
			if (displayedOrder != null && displayedOrder.getState() != 1) {
				if (isFastClick()) {
					return;
				}
				if (payPopup != null && payPopup.isShowing()) {
					payPopup.dismiss();
				} else {
					// A fresh popup is inflated on every opening.
					initPayPopup();
					payPopup.showAtLocation((View) findViewById(R.id.ll_main),
							Gravity.BOTTOM, 0, 0);
				}
			}

			break;
		case R.id.btn_cancel:
			// Cancel and refund pass orderBean, which stays null until an order has loaded.
			confirmCancel(this, orderBean);
			break;
		case R.id.btn_payback:
			confirmRefund(this, orderBean);
			break;
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Closes the popup when the activity leaves the foreground, so it isn't left showing over
		// a paused screen.
		if (null != payPopup && payPopup.isShowing()) {
			payPopup.dismiss();
		}
	}

	private void initPayPopup() {
		View view = getLayoutInflater().inflate(R.layout.popup_pay_view, null,
				false);
		payPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		payPopup.setAnimationStyle(R.style.AnimFade);
		// 设置PopupWindow的背景
		ColorDrawable cd = new ColorDrawable(0xb0000000);
		// A background set together with setOutsideTouchable lets a touch outside the popup
		// dismiss it.
		payPopup.setBackgroundDrawable(cd);
		payPopup.setOutsideTouchable(true);

		ImageView zfbImg = (ImageView) view.findViewById(R.id.img_zfb);
		ImageView wxImg = (ImageView) view.findViewById(R.id.img_wx);
		Button closeButton = (Button) view.findViewById(R.id.btn_close);
		zfbImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each choice closes the popup, records payType, then starts payment with that
				// type.
				payPopup.dismiss();
				payType = "ALIPAY";
				startPay();
			}
		});
		wxImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
				payType = "WECHATPAY";
				startPay();
			}
		});

		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
			}
		});

	}

}

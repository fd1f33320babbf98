/*
 * Shows one registration order from the server and lets the user pay for it, cancel it, ask for a
 * refund, and apply for or release a direct-service number. onResume loads the order with params
 * built from the launching intent. bindOrder fills the views and maps the order state, tyhid and
 * visit status onto one of the updateButtons states. Button clicks branch on that same bean:
 * payment goes through a popup to MainPay, cancelling a paid order first fetches the server clock
 * for a deduction notice and then posts a refund request, and any other cancel posts to the cancel
 * service. Orders whose order time is more than five minutes old get a cancel dialog instead of a
 * payment.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.http.client.HttpCallback;
import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.HintBean;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.HospitalRegistEntity;
import com.share.kouxiaoer.model.HospitalRegisterBean;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.DateUtil;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.HintLoader;
import com.share.uitool.base.Log;
import com.share.uitool.view.urlimage.UrlImageViewHelper;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

public class OrderDetailsActivity extends ShareBaseActivity implements View.OnClickListener {

	/**
	 * Bean last passed to bindOrder, read by updateButtons and the direct-service button. Every
	 * shown load assigns it the same object as currentOrder, so a state change made through one is
	 * seen through the other.
	 */
	private HospitalRegisterBean currentRegister;

	private ImageView itemImageView;

	private TextView doctorNameView;
	private TextView visitTimeView;
	private TextView secondTimeView;

	private TextView orgView;
	private TextView departmentView;
	private TextView feeLabelView;
	private LinearLayout departmentLayout;

	private TextView registrationNoView; // 挂号序号
	private TextView appointmentNoView; // 挂号费用
	private TextView refundView;
	private TextView userNameView;

	private WebView webView;

	private Button payButton;
	private Button cancelButton;
	private Button appointmentButton;
	private TextView hintView;

	private ImageView backImageView;
	private Button rightButton;
	private TextView titleView;
	/**
	 * Always two decimals with '.' as the separator whatever the device locale, e.g. 12.5 becomes
	 * "12.50"; pay() hands this text to MainPay.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
	/**
	 * Query for the order-detail requests, filled once in initData and reused by loadOrderDetail
	 * and submitDeduct.
	 */
	private RequestParams2 params = new RequestParams2();

	private String patientNo, payId;
	private int typeId;
	private HttpClient2 httpClient;
	/** 订单详情Url */
	private String detailPath;
	private HospitalRegisterBean currentOrder;
	/**
	 * Format of the direct-service start and end times; order times use slashes instead and are
	 * parsed in parseOrderMillis.
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	private ArrayList<OrganizationBean> organizations = null;
	private MainPay.IpayListener payListener;
	private PopupWindow payPopup;
	private UserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
		// Only bindOrder reads this list, to name the order's organization; a null list skips that
		// lookup.
		organizations = ShareApplication.getInstance().getOrganizations();
		// initData must run first because it builds the request params and the pay listener;
		// initViews must precede loadReadme, whose callback writes into webView.
		initData();
		initViews();
		initTitleBar();

		loadReadme();
	}

	/** 加载提示 */
	private void loadReadme() {
		HintLoader loader = new HintLoader(this);
		loader.load("BackNumberReadme", new HintLoader.HintCallback<HintEntity>() {

			@Override
			public void onFailure() {
				dismissLoading();
				showToast(OrderDetailsActivity.this, getString(R.string.network_toast));
			}

			@Override
			public void onSuccess(HintEntity t) {
				dismissLoading();
				// Only the first hint row is used, and an empty keyvalue leaves the web view
				// untouched.
				if (t != null && t.getRows().size() > 0) {
					String str = ((HintBean) t.getRows().get(0)).getKeyvalue();
					if (!TextUtils.isEmpty(str))
						webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
				}
			}

		});
	}

	private void initData() {
		user = UserSession.getUser();
		// payId and patientno identify the order; patientNo is also sent by cancelOrder.
		payId = getIntent().getStringExtra("payId");
		patientNo = getIntent().getStringExtra("patientno");
		// typeId falls back to -1 when the intent lacks it; all three values go into params as
		// read.
		typeId = getIntent().getIntExtra("typeId", -1);
		detailPath = "/Service/HeMiao/MyOrderDetail.aspx";
		params.put("patientno", patientNo);
		params.put("payid", payId);
		params.put("typeid", typeId);
		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				// State 1 also marks the bean as paid, so a later pay() stops at the already-paid
				// toast.
				updateButtons(1);
				showCheckDialog();
			}

			@Override
			public void payFailed() {
				long currentTime = System.currentTimeMillis();
				long payTime = parseOrderMillis(currentOrder.getOrderTime());
				// The full date and time are compared. Example: ordered at 10:00:00 and now 10:05:01
				// gives 301 s > 300, so the order is cancelled once the dialog is confirmed.
				if (currentTime - payTime > 300 * 1000L) {// 支付超时5分钟
					new AlertDialog.Builder(OrderDetailsActivity.this).setMessage("挂号订单已超时，系统自动取消订单，请重新预约")
							.setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									cancelOrder(currentOrder);
								}
							}).setCancelable(false).show();
				}
			}
		};
		httpClient = HttpClient2.getInstance();
	}

	/**
	 * Confirming closes the activity; dismissing the dialog any other way leaves the screen open.
	 */
	public void showCheckDialog() {
		new AlertDialog.Builder(this).setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
				.setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).show();
	}

	// 按状态刷新按钮和提示
	private void updateButtons(int state) {

		// States: -1 unpaid without a direct-service number, 0 unpaid with one, 1 paid without, 2
		// paid with, 3 refund in progress, 4 refund done, 5 visit done. States 3 to 5 hide cancel
		// and disable the other two buttons, while -1 and 0 leave the pay and cancel buttons
		// alone; other values change nothing.
		switch (state) {
		case -1:
			appointmentButton.setEnabled(true);
			appointmentButton.setText("直通服务申请");
			refundView.setVisibility(View.GONE);
			break;
		case 0:
			appointmentButton.setEnabled(true);
			appointmentButton.setText("直通服务取消");
			refundView.setVisibility(View.GONE);

			break;
		case 1:
			// Written back to the bean so later checks on it treat the order as paid.
			currentRegister.setState(1);
			cancelButton.setEnabled(true);
			cancelButton.setText("申请退号");

			payButton.setEnabled(false);
			appointmentButton.setEnabled(true);
			appointmentButton.setText("直通服务申请");
			refundView.setVisibility(View.GONE);

			break;
		case 2:
			cancelButton.setEnabled(true);
			cancelButton.setText("申请退号");

			payButton.setEnabled(false);

			appointmentButton.setEnabled(true);
			appointmentButton.setText("直通服务取消");

			// Shows the slot as HH:mm-HH:mm, e.g. times ending in 08:30:00 and 09:00:00 give
			// "08:30-09:00". If either fails to parse, refundView keeps its previous visibility
			// and text.
			try {
				String startTime = currentRegister.getZs_tyh_kssj();
				String endTime = currentRegister.getZs_tyh_jssj();
				String time = timeFormat.format(dateTimeFormat.parse(startTime)) + "-"
						+ timeFormat.format(dateTimeFormat.parse(endTime));
				refundView.setVisibility(View.VISIBLE);
				refundView.setText("直通登记时间：" + time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			cancelButton.setVisibility(View.GONE);

			payButton.setEnabled(false);

			appointmentButton.setEnabled(false);
			appointmentButton.setText("退款中");
			break;

		case 4:
			cancelButton.setVisibility(View.GONE);

			payButton.setEnabled(false);

			appointmentButton.setEnabled(false);
			appointmentButton.setText("退款完成");
			break;
		case 5:
			cancelButton.setVisibility(View.GONE);

			payButton.setEnabled(false);

			appointmentButton.setEnabled(false);
			appointmentButton.setText("已就诊");
			break;

		default:
			break;
		}
	}

	private void initViews() {
		itemImageView = (ImageView) findViewById(R.id.item_img);
		doctorNameView = (TextView) findViewById(R.id.tv_name);
		visitTimeView = (TextView) findViewById(R.id.tv_time);
		secondTimeView = (TextView) findViewById(R.id.tv_time1);
		orgView = (TextView) findViewById(R.id.tv_org);
		departmentView = (TextView) findViewById(R.id.tv_dep);
		feeLabelView = (TextView) findViewById(R.id.tv2);
		departmentLayout = (LinearLayout) findViewById(R.id.ll_dep);
		appointmentNoView = (TextView) findViewById(R.id.tv_apponit_no);
		registrationNoView = (TextView) findViewById(R.id.tv_department);
		refundView = (TextView) findViewById(R.id.tv_refund_money);
		userNameView = (TextView) findViewById(R.id.user_name);
		webView = (WebView) findViewById(R.id.webview);
		payButton = (Button) findViewById(R.id.btn_pay);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		appointmentButton = (Button) findViewById(R.id.btn_appointment);

		hintView = (TextView) findViewById(R.id.tv_hint);

		payButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		appointmentButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so returning from YuYueTimeActivity or from payment shows the
		// server's latest state.
		if (getShareApplication().isLogin(this)) {
			user = UserSession.getUser();
			userNameView.setText(user.getYs_card_info_xm() == null ? "暂无" : user.getYs_card_info_xm());
			loadOrderDetail(1);
		} else {
			showMessage("亲，请先登录");
		}
	}

	private void initTitleBar() {
		backImageView = (ImageView) findViewById(R.id.title_left_img);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("订单详情");
		backImageView.setImageResource(R.drawable.back);
		backImageView.setVisibility(View.VISIBLE);
		backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rightButton = (Button) findViewById(R.id.title_right_btn);
		rightButton.setText("返回首页");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(MainActivity.class, true);
			}
		});
	}

	private void loadOrderDetail(int flag) {
		showLoading(getString(R.string.loading_txt));
		// params is sent in its text form; both callbacks switch to the UI thread with
		// runOnUiThread before touching views.
		NetConn.getYuYueDetail(params.toString(), new CallBack() {

			@Override
			public void onSucces(Object o) {
				HospitalRegistEntity entity = (HospitalRegistEntity) o;
				showDetail(entity);
			}

			@Override
			public void onErr(int code, String msg) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						showToast(OrderDetailsActivity.this, getString(R.string.network_toast));
					}
				});
			}

			public void showDetail(final HospitalRegistEntity entity) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dismissLoading();
						// A null entity or an empty row list disables all three action buttons;
						// otherwise only the first row is shown.
						if (entity == null) {
							showToast(OrderDetailsActivity.this, getString(R.string.network_toast));
							cancelButton.setEnabled(false);
							payButton.setEnabled(false);
							appointmentButton.setEnabled(false);
						} else {
							ArrayList<HospitalRegisterBean> registers = entity.getRows();
							if (registers == null || registers.size() == 0) {
								cancelButton.setEnabled(false);
								payButton.setEnabled(false);
								appointmentButton.setEnabled(false);
							}
							if (registers != null && registers.size() > 0) {
								currentOrder = registers.get(0);
								bindOrder(registers.get(0));
							}
						}
					}
				});
			}
		});
	}

	protected void bindOrder(HospitalRegisterBean item) {
		currentRegister = item;

		// The head picture is loaded from its URL, with the default picture as placeholder.
		UrlImageViewHelper.setUrlDrawable(itemImageView, ApiUrls.getImageUrl(item.getHeadPicture()),
				R.drawable.defalut_home_pic);
		doctorNameView.setText(item.getDoctorName());
		visitTimeView.setText(item.getSeedoctortime() + " " + item.getJzsj());

		// The first organization whose id equals orgid names the order; with no match orgView
		// keeps its layout text.
		if (organizations != null) {
			for (OrganizationBean org : organizations) {
				if (org.getId().equals(item.getOrgid())) {
					orgView.setText(org.getName() + "");
					break;
				}
			}
		}

		registrationNoView.setText(item.getGhxh() == null ? "" : item.getGhxh());
		departmentView.setText(TextUtils.isEmpty(item.getDepartmentName()) ? "" : item.getDepartmentName());
		// Orders flagged "first" get the first-visit fee label and a four-space indent before the
		// amount.
		if ("first".equals(item.getFlag())) {
			feeLabelView.setText("首诊挂号费：");
			appointmentNoView.setText("    " + item.getGhje() + getString(R.string.yuan, ""));
		} else {
			feeLabelView.setText("挂  号  费：");
			appointmentNoView.setText(item.getGhje() + getString(R.string.yuan, ""));
		}

		// Maps server states: -9 to 4, -1 and 0 to 0 or -1 by tyhid, -8 to 3 with the refund
		// amount, 1 to 5, 2 or 1. Any other state returns at once and leaves the buttons as the
		// layout set them. A non-empty tyhid must be integer text, or parseInt throws.
		switch (item.getState()) {
		default:
			return;

		case -9: // 退款完成
			updateButtons(4);
			break;

		case -1: // 待付款

		case 0:

			if (!TextUtils.isEmpty(item.getTyhid()) && Integer.parseInt(item.getTyhid()) >= 1) {
				updateButtons(0);
			} else {
				updateButtons(-1);
			}
			// Pay is enabled only here, for the two unpaid states.
			payButton.setEnabled(true);

			payButton.setText(R.string.pay_immdiately);
			break;

		case -8: // 退款中

			updateButtons(3);
			refundView.setVisibility(View.VISIBLE);
			refundView.setText("退款金额：" + item.getTfje() + getString(R.string.yuan, ""));
			break;

		case 1:// 已付款

			// A visit status above zero wins over any direct-service number; the security code is
			// shown for every paid order.
			if (item.getJzzt() > 0) {// 已就诊
				updateButtons(5);
			} else if (!TextUtils.isEmpty(item.getTyhid()) && Integer.parseInt(item.getTyhid()) >= 1) {
				updateButtons(2);
			} else {
				updateButtons(1);
			}
			hintView.setText("验证码：" + item.getSecuritycode());
			hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			break;

		}
	}

	/**
	 * Time of the last pay click, whether it was accepted or rejected.
	 */
	private long lastClickTime;
	private final long clickIntervalMillis = 1000;

	/**
	 * The time is updated even when a click is rejected. Example: clicks at 0 ms and 600 ms reject
	 * the second, which becomes the new reference, so a third at 1500 ms is rejected too (900 ms)
	 * while one at 1700 ms passes.
	 */
	private boolean isRepeatClick() {
		boolean flag = (System.currentTimeMillis() - lastClickTime) < clickIntervalMillis;
		lastClickTime = System.currentTimeMillis();
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pay:
			if (isRepeatClick()) {
				return;
			}
			// Toggles the popup; each opening builds a fresh PopupWindow and shows it at the
			// bottom of ll_main.
			if (payPopup == null || !payPopup.isShowing()) {
				showPayPopup();
				payPopup.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
			} else {
				payPopup.dismiss();
			}
			break;
		case R.id.btn_cancel:
			// Paid orders go through the server-time deduction notice unless qxbs is 1; every
			// other state, and an order not yet loaded, gets the plain cancel dialog, where a null
			// order is sent without bookid.
			if (currentOrder != null && currentOrder.getState() == 1) {
				if (currentOrder.getQxbs() == 1) { // 已经取消的订单不能再次取消
					Toast.makeText(this, "已经取消的预约不能再次取消！", Toast.LENGTH_SHORT).show();
				} else { // 可以取消
					requestServiceTime();
				}
			} else {
				confirmCancel(this, currentOrder);
			}

			break;
		case R.id.btn_appointment:
			// A tyhid above zero means a direct-service number is held, so this button releases
			// it; otherwise the bean goes to YuYueTimeActivity to apply for one.
			if (!TextUtils.isEmpty(currentRegister.getTyhid()) && Integer.parseInt(currentRegister.getTyhid()) > 0) { // 取消直通
				AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);
				builder.setMessage("将要扣信用度，是否要取消直通号？");
				builder.setTitle("提示");
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						cancelAppointment();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();

			} else {// 申请直通
				Intent i = new Intent(this, YuYueTimeActivity.class);
				i.putExtra("enterType", "Order");
				i.putExtra("HospitalRegisterBean", currentRegister);
				startActivity(i);
			}
			break;
		}
	}

	private void requestServiceTime() {
		HttpClient2 httpClient2 = HttpClient2.getInstance();
		RequestParams2 clientparams = new RequestParams2();
		Log.e(ApiUrls.getUrl("/Service/HeMiao/GetServiceDateTime.ashx"));
		// Only an HTTP 200 response opens the deduction dialog; other status codes show nothing.
		// The body is parsed as server time in yyyy/MM/dd HH:mm:ss.
		httpClient2.get(ApiUrls.getUrl("/Service/HeMiao/GetServiceDateTime.ashx"), new HttpCallback<String>() {

			@Override
			public void onFailure(Throwable t, String msg) {
				showMessage("网络错误！");
			}

			@Override
			public void onSuccess(int stateCode, String response) {
				if (stateCode == 200) {
					showDeductDialog(response);
				}
			}
		});
	}

	protected void showDeductDialog(String now) { // 服务器当前时间
		// The visit moment is seedoctortime plus the zs_zzbc_kssj start as HH:mm:ss, compared with
		// the server's clock rather than the device's.
		String currentDate = currentOrder.getSeedoctortime();
		String visitTime = DateUtil3.toTimeString(currentOrder.getZs_zzbc_kssj());
		currentDate += " " + DateUtil.format("HH:mm:ss", visitTime);

		long visitStamp = DateUtil.toMillis(currentDate);
		String deducteMoney = "";

		long nowStamp = DateUtil3.parseToMillis(now, "yyyy/MM/dd HH:mm:ss");
		// Example: a visit start of 09:00:00 with server time 09:00:00 or earlier selects
		// deduct_5, and 09:00:01 selects deduct_10; both messages confirm into the same
		// submitDeduct.
		if (nowStamp <= visitStamp) {
			deducteMoney = getString(R.string.deduct_5);
		} else {
			deducteMoney = getString(R.string.deduct_10);
		}
		new AlertDialog.Builder(this).setMessage(deducteMoney).setIcon(R.drawable.ic_launcher)
				.setPositiveButton(getString(R.string.Ensure), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						submitDeduct();
						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.Cancel), null).show();

	}

	protected void submitDeduct() {
		showLoading(getString(R.string.loading_txt));
		HttpClient2 httpClient2 = HttpClient2.getInstance();
		// sftf stays in the shared params after this, so later detail loads from onResume send it
		// too.
		params.put("sftf", "1");
		Log.e(ApiUrls.getUrl(detailPath + "?" + params.toString()));
		httpClient2.post(ApiUrls.getUrl(detailPath), params, new HttpCallback2() {
			@Override
			public void onHttpStarted() {

			}

			@Override
			public void onHttpSuccess(Object result) {
				dismissLoading();
				HospitalRegistEntity entity = (HospitalRegistEntity) result;
				String msg = "" + entity.getResults();
				Log.e("msg========" + msg);

				ArrayList<HospitalRegisterBean> registers = entity.getRows();
				// An empty result disables pay and cancel; the appointment button is left as it
				// was.
				if (registers == null || registers.size() == 0) {
					cancelButton.setEnabled(false);
					payButton.setEnabled(false);
				}
				if (registers != null && registers.size() > 0) {
					currentOrder = registers.get(0);
					// State -8 is the refund-in-progress state; bindOrder then shows the refund
					// amount.
					if (currentOrder.getState() == -8) {
						showToast(OrderDetailsActivity.this, getString(R.string.refuned_success));
					}
					bindOrder(registers.get(0));
				}
			}

			@Override
			public void onHttpFailure(Exception t) {
				OrderDetailsActivity.this.dismissLoading();
				showToast(OrderDetailsActivity.this, getString(R.string.network_toast));
			}
		}, HospitalRegistEntity.class);
	}

	public void confirmCancel(final Context context, final HospitalRegisterBean item) {
		new AlertDialog.Builder(context).setMessage("确定要取消吗？").setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// cancelOrder only starts the request; its outcome arrives later through
						// the HTTP callback.
						cancelOrder(item);
						dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	public void cancelOrder(HospitalRegisterBean item) {
		HttpClient2 httpClient2 = HttpClient2.getInstance();
		RequestParams2 clientparams = new RequestParams2();
		clientparams.put("companyid", "39");
		clientparams.put("patientno", patientNo);
		clientparams.put("type", "cancel");
		// A null item is posted without bookid.
		if (item != null)
			clientparams.put("bookid", item.getLogId());
		Log.e(ApiUrls.getUrl("/Service/UserServerhm.aspx?" + clientparams.toString()));
		httpClient2.post(ApiUrls.getUrl("/Service/UserServerhm.aspx"), clientparams, new HttpCallback2() {

			@Override
			public void onHttpStarted() {
				showLoading("数据提交中..");
			}

			@Override
			public void onHttpSuccess(Object result) {
				dismissLoading();
				BaseEntity entity = (BaseEntity) result;
				// Success closes the screen; a refusal shows the server's msg, and a null entity a
				// generic failure.
				if (entity != null && entity.getSuccess()) {
					showMessage("取消成功！");
					finish();
				} else if (entity != null) {
					showMessage(entity.getMsg());
				} else {
					showMessage("取消失败！");
				}
			}

			@Override
			public void onHttpFailure(Exception t) {
				dismissLoading();
				showMessage("网络错误！");
			}
		}, BaseEntity.class);
	}

	/**
	 * Seconds since midnight of yyyy/MM/dd HH:mm:ss text, e.g. 13:05:20 gives 13*3600 + 5*60 + 20
	 * = 47120. The date part is ignored, and unparsable text falls back to the current time.
	 */
	public static int toSecondsOfDay(String dateStr) {
		Date now = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		try {
			now = dateFormat.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);

		// 取得小时数
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		// 取得秒数
		int second = calendar.get(Calendar.SECOND);

		return hour * 3600 + calendar.get(Calendar.MINUTE) * 60 + second;

	}

	private long parseOrderMillis(String orderTime) {
		try {
			// A parse failure returns the current time, so the elapsed time is about zero and the
			// five-minute timeout does not fire.
			return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(orderTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return System.currentTimeMillis();
		}
	}

	/**
	 * Same sum as toSecondsOfDay for the device clock, e.g. 00:01:05 gives 65.
	 */
	private int currentSecondsOfDay() {

		Calendar calendar = Calendar.getInstance();
		// 取得小时数
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		// 取得秒数
		int second = calendar.get(Calendar.SECOND);

		return hour * 3600 + calendar.get(Calendar.MINUTE) * 60 + second;
	}

	/**
	 * A failure shows a network toast. On success tyhid is set to "0" so the order rebinds as having no
	 * direct-service number before the screen closes.
	 */
	private void cancelAppointment() {
		// Id carries the direct-service number and BillID the order id.
		Map<String, Object> mparams = new HashMap<String, Object>();
		mparams.put("Id", currentRegister.getTyhid());
		mparams.put("BillID", currentRegister.getId());
		mparams.put("act", "cancel");
		NetConn.yuYueTime(mparams, new CallBack() {

			@Override
			public void onSucces(Object o) {
				// The returned string is not examined; any onSucces counts as a cancellation.
				onCancelResult((String) o);
			}

			@Override
			public void onErr(int code, String msg) {
				OrderDetailsActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast(OrderDetailsActivity.this, getString(R.string.network_toast));
					}
				});
			}

			public void onCancelResult(final String value) {
				OrderDetailsActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						currentRegister.setTyhid("0");
						bindOrder(currentRegister);
						showToast(OrderDetailsActivity.this, "取消成功");
						finish();
					}
				});
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A popup still showing is closed here; the next pay click then builds a new one because
		// isShowing is false.
		if (payPopup != null && payPopup.isShowing()) {
			payPopup.dismiss();
		}
	}

	private void showPayPopup() {

		LayoutInflater layoutInflater = (LayoutInflater) getLayoutInflater();
		View customView = layoutInflater.inflate(R.layout.popup_pay_view, null, false);

		payPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		payPopup.setAnimationStyle(R.style.AnimFade);
		// Semi-transparent black backdrop behind the payment choices.
		ColorDrawable cd = new ColorDrawable(0xB0000000);
		payPopup.setBackgroundDrawable(cd);
		payPopup.setOutsideTouchable(true);

		ImageView ivPayWithAlipay = (ImageView) customView.findViewById(R.id.img_zfb);
		ImageView ivPayWithWx = (ImageView) customView.findViewById(R.id.img_wx);
		Button btnClose = (Button) customView.findViewById(R.id.btn_close);

		// Each choice dismisses the popup before paying.
		ivPayWithAlipay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				payPopup.dismiss();
				pay("ALIPAY");
			}
		});
		ivPayWithWx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				payPopup.dismiss();
				pay("WECHATPAY");
			}
		});
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
			}
		});
	}

	private void pay(String payStyle) {
		showLoading("付款数据加载中...");
		// The timeout is checked before the paid state. Example: ordered at 10:00:00 and paying at
		// 10:04:59 gives 299 s and goes on, while 10:05:01 gives 301 s and shows the cancel
		// dialog.
		long currentTime = System.currentTimeMillis();
		long payTime = parseOrderMillis(currentOrder.getOrderTime());
		if (currentTime - payTime > 300 * 1000L) {// 支付超时5分钟
			dismissLoading();
			new AlertDialog.Builder(this).setMessage("挂号订单已超时，系统自动取消订单，请重新预约").setIcon(R.drawable.ic_launcher)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelOrder(currentOrder);
						}
					}).setCancelable(false).show();
			return;
		}
		if (currentOrder.getState() == 1) { // 已付款
			dismissLoading();
			Toast.makeText(OrderDetailsActivity.this, "您已付款！", Toast.LENGTH_SHORT).show();
			return;
		}
		double price = 0;
		// An empty total price pays 0.00; otherwise the text is parsed and reformatted, e.g. "30"
		// becomes "30.00".
		if (!TextUtils.isEmpty(currentOrder.getTotalPrice())) {
			price = Double.parseDouble(currentOrder.getTotalPrice());
		}

		// payListener is attached only on the Alipay route, so paySuccess and payFailed are wired
		// to that path alone.
		if ("WECHATPAY".equals(payStyle)) {
			new MainPay(this).getOrderInfoToPayByWX(currentOrder.getShareOrderId(), "禾苗预约医生",
					priceFormat.format(price));
		} else {
			MainPay pay = new MainPay(this);
			pay.setPayListener(payListener);
			pay.payRegistDetail(currentOrder.getShareOrderId(), "禾苗预约医生", currentOrder.getRemark(),
					priceFormat.format(price), 0);
		}
		// Loading is closed as soon as the MainPay call returns, not when the payment ends.
		dismissLoading();
	}
}

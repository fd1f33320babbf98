/*
 * Shows the details of one registration order and lets the user pay for it, cancel it or request a
 * refund. initData builds the shared request parameters and the payment listener; onResume then
 * reloads the order through loadOrderDetail each time the screen returns. fillOrderDetails fills
 * the views and sets the buttons through updateStateButtons. currentRegister, the order last
 * returned by the server, drives every later action. Paying goes from the pay button to
 * showPayPopup and then startPay, and refunding goes from the cancel button to requestServiceTime,
 * showDeductDialog and submitRefund.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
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
import java.util.Locale;

public class OrderDetailsNewActivity extends ShareBaseActivity implements OnClickListener {
	
	private ImageView titleLeftImage;

	private ImageView doctorImage;
	private TextView doctorNameText;
	private TextView patientNameText;
	private TextView timeText;
	private TextView dateText;
	private TextView orgText;
	private TextView deptText;
	private TextView costText;
	private TextView agreementText;
	private Button payButton;
	private Button cancelButton;
	private CheckBox agreeCheckBox;
	private TextView numberText;
	private TextView securityCodeText;
	private ScrollView agreementScroll;
	private WebView readmeWebView;
	
	private Button titleRightButton;
	private TextView titleText;
	
	/**
	 * Locale.US keeps the decimal separator a dot on any device, so a cost of 12.5 becomes "12.50"
	 * in the amount string handed to MainPay.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
	private PopupWindow payPopup;
	/**
	 * One object serves both the detail request and the refund POST; submitRefund adds sftf to
	 * this same instance rather than to a new one.
	 */
	private RequestParams2 requestParams = new RequestParams2();
	/**
	 * dateTimeFormat and timeFormat are read only in case 2 of updateStateButtons; both use the
	 * device's default locale.
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	
	/**
	 * Assigned in initData and used as the path for the refund POST.
	 */
	private String orderDetailUrl;         
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details_new);
        // Must be read before any order is filled in, because fillOrderDetails looks up the
        // organization name in this list.
        organizations=ShareApplication.getInstance().getOrganizations();
		initData();
		// initViews must run before any callback that touches the views, such as the readme load
		// started on the next lines or the detail load in onResume.
		initViews();
		initTitleBar();
		loadBackNumberReadme();
	}

	/**
	 * Fetches the "BackNumberReadme" hint and renders the keyvalue of its first row as HTML; a
	 * null entity, no rows or an empty value leave the web view blank. Both outcomes dismiss the
	 * shared progress dialog.
	 */
	private void loadBackNumberReadme(){
		HintLoader loader=new HintLoader(this);
		String typ="BackNumberReadme";
		loader.load(typ, new HintLoader.HintCallback<HintEntity>() {
			@Override
			public void onSuccess(HintEntity entity) {
				dismissProgressDialog();
				if (entity != null) {
					if (entity.getRows().size() > 0) {
						String readmeHtml = ((HintBean) entity.getRows().get(0)).getKeyvalue();
						if (!TextUtils.isEmpty(readmeHtml)) {
							readmeWebView.loadDataWithBaseURL(null, readmeHtml,
									"text/html", "utf-8", null);
						}
					}
				}
			}

			@Override
			public void onFailure() {
				dismissProgressDialog();
				showMessage(OrderDetailsNewActivity.this, getString(R.string.network_toast));
			}
		});
	}

	private UserBean user;
	
	private int typeId;
	private String patientNo;
	private String payId ;
	/**
	 * Attached only on the non-WECHATPAY branch of startPay; the WECHATPAY path runs without it.
	 */
	private MainPay.IpayListener payListener ;
	
	private void initData() {
		user=UserSession.getUser();
		
		payId = getIntent().getStringExtra("payId");
		patientNo = getIntent().getStringExtra("patientno");
		typeId = getIntent().getIntExtra("typeId", -1);
		orderDetailUrl="/Service/KouXiaoEr/MyOrderDetail.aspx";
		requestParams.put("patientno",patientNo);
		requestParams.put("payid",payId);
		requestParams.put("typeid",typeId);
		
        payListener = new MainPay.IpayListener() {
			
			@Override
			public void paySuccess() {
				// Sets local state 1 before the confirm dialog; confirming that dialog finishes
				// the activity.
				updateStateButtons(1);
				showConfirmDialog();
			}
			
			@Override
			public void payFailed() {
				//挂号订单超时
				long sysTime = System.currentTimeMillis();
				// parseOrderMillis falls back to the current time, so an unparsable order time
				// gives about 0 ms elapsed and no timeout. Otherwise a gap over 300000 ms shows a
				// dialog that cannot be dismissed, and its only button cancels the order.
				long orderTime = parseOrderMillis(currentRegister.getOrderTime());
				if ((sysTime - orderTime) > (5 * 60 * 1000L)) {
					new AlertDialog.Builder(OrderDetailsNewActivity.this)
					.setMessage("挂号订单已超时，系统自动取消订单，请重新预约")
					.setIcon(R.drawable.ic_launcher)
					.setPositiveButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancelOrder(currentRegister);
						}
					}).setCancelable(false).show();
				}
			}
		};
	}
	
	/**
	 * Shown after a successful payment; its only button finishes the screen, and the user must
	 * come back later to see the server's final state.
	 */
	public void showConfirmDialog() {
		new AlertDialog.Builder(this)
		.setMessage("订单确认中，请于5分钟后检查订单状态是否正确？")
		.setIcon(R.drawable.ic_launcher)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		}).show();
	}
	
	/**
	 * The codes here belong to this method, not to the server's order state: 1 and 2 are paid
	 * variants, and 3, 4 and 5 hide both buttons. Any other value, such as the 0 and -1 passed for
	 * unpaid orders, changes nothing. For payType "0" both buttons are hidden; otherwise cancel
	 * becomes the refund request and pay is disabled.
	 */
	private void updateStateButtons(int state) {
		switch (state) {
		case 1:   //已经支付
			if ("0".equals(registerBean.getPayType())) {
				registerBean.setState(1);
				cancelButton.setVisibility(View.GONE);
				payButton.setVisibility(View.GONE);
			} else {
				registerBean.setState(1);
				cancelButton.setEnabled(true);
				cancelButton.setText("申请退号");
				payButton.setEnabled(false);
			}
			break;
		case 2:
			if ("0".equals(registerBean.getPayType())) {
				registerBean.setState(1);
				cancelButton.setVisibility(View.GONE);
				payButton.setVisibility(View.GONE);
			} else {
				cancelButton.setEnabled(true);
				cancelButton.setText("申请退号");
				payButton.setEnabled(false);

				// A ParseException from either time is caught and printed, leaving the buttons
				// already set.
				String startTime;
				String endTime;
				try {
					startTime = registerBean.getZs_tyh_kssj();
					endTime = registerBean.getZs_tyh_jssj();

					String time = timeFormat.format(dateTimeFormat.parse(startTime))
							+ "-" + timeFormat.format(dateTimeFormat.parse(endTime));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		case 3:  //已退款
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			break;
		case 4:
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			break;
		case 5:  //已就诊
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private ArrayList<OrganizationBean> organizations=null;

	private void initViews() {
		
		doctorImage=(ImageView) findViewById(R.id.item_img);
		doctorNameText=(TextView) findViewById(R.id.tv_name);
		patientNameText=(TextView) findViewById(R.id.tv_patient_name);
		timeText=(TextView) findViewById(R.id.tv_time);
		dateText=(TextView) findViewById(R.id.tv_date);
		orgText=(TextView) findViewById(R.id.tv_org);
		deptText=(TextView) findViewById(R.id.tv_dep);
		costText=(TextView) findViewById(R.id.tv_cost);
		agreementText=(TextView) findViewById(R.id.tv_agreement);
		numberText=(TextView) findViewById(R.id.tv_number);
		agreementScroll=(ScrollView) findViewById(R.id.scrollview);
		readmeWebView=(WebView) findViewById(R.id.webview);
		payButton=(Button) findViewById(R.id.btn_pay);
		cancelButton=(Button) findViewById(R.id.btn_cancel);
		securityCodeText=(TextView) findViewById(R.id.tv_security_code);
		agreeCheckBox=(CheckBox) findViewById(R.id.checkBox);
		
		// The activity itself handles these three views; onClick dispatches on the view id.
		payButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The order is reloaded only for a logged-in user; otherwise the buttons keep their layout
		// defaults and nothing is fetched.
		if(getShareApplication().isLogin(this)){
			loadOrderDetail(1);
		}else{
			showToast("亲，请先登录");
		}
	}

	private void initTitleBar() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);

		titleText.setText("订单详情");
		titleLeftImage.setImageResource(R.drawable.back);
		titleLeftImage.setVisibility(View.VISIBLE);
		titleLeftImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		titleRightButton = (Button) findViewById(R.id.title_right_btn);
		titleRightButton.setText("返回首页");
		titleRightButton.setVisibility(View.GONE);

		titleRightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(MainActivity.class, true);
			}
		});
	}

	/**
	 * NetConn callbacks may arrive off the main thread, so both outcomes post their view work
	 * through runOnUiThread. The type argument is not read.
	 */
	private void loadOrderDetail(int type) {
		showProgressDialog(getString(R.string.loading_txt));
		
		NetConn.getYuYueDetail(requestParams.toString(),
				new CallBack() {
					@Override
					public void onSucces(Object t) {
						HospitalRegistEntity entity = (HospitalRegistEntity) t;
						handleEntity(entity);
					}

					@Override
					public void onErr(int code, String msg) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dismissProgressDialog();
								showMessage(OrderDetailsNewActivity.this, getString(R.string.network_toast));
							}
						});
					}

					public void handleEntity(final HospitalRegistEntity entity) {
						OrderDetailsNewActivity.this.runOnUiThread(new Runnable() {
							public void run() {
								dismissProgressDialog();
								ArrayList<HospitalRegisterBean> list = null;
								// A null entity or an empty row list disables both buttons so that
								// no action runs without an order. Only the first row is used.
								if (entity == null) {
									showMessage(OrderDetailsNewActivity.this, getString(R.string.network_toast));
									cancelButton.setEnabled(false);
									payButton.setEnabled(false);
									return;
								} else {
									list = entity.getRows();
									if (list == null || list.size() == 0) {
										cancelButton.setEnabled(false);
										payButton.setEnabled(false);
										return;
									}
								}
								if (list != null && list.size() > 0) {
									currentRegister = list.get(0);
									fillOrderDetails(list.get(0));
								}
							};
						});
					}
				});
	}

	protected void fillOrderDetails(HospitalRegisterBean info) {
		registerBean = info;
		UrlImageViewHelper.setUrlDrawable(doctorImage, ApiUrls.getImageUrl(info.getHeadPicture()), R.drawable.defalut_home_pic);
		doctorNameText.setText(info.getDoctorName() + "医生");
		patientNameText.setText(UserSession.getUser().getYs_card_info_xm());
		Date findate = DateUtil3.parseDate(info.getJzrq(), "yyyy-MM-dd");
		// The + operators run left to right, so the two ints add before string joining: a month
		// value of 2 gives "3月", not "21月".
		dateText.setText(DateUtil3.getMonth(findate)+1 + "月"
				+ DateUtil3.getDay(findate) + "日");
		timeText.setText("时间："+info.getJzsj());

		// The first organization whose id equals the order's orgid supplies the name; with no
		// match, or no list, orgText keeps its previous text.
		if(organizations!=null){
	   		 for (OrganizationBean organizationBean : organizations) {
	            if(organizationBean.getId().equals(info.getOrgid())){
		   		     orgText.setText(organizationBean.getName() + "");
		   		     break;
		   		 }
			}
		}
		numberText.setText("号序："
				+ (info.getGhxh() == null ? "" : info.getGhxh()));
		deptText.setText(TextUtils.isEmpty(info.getDepartmentName()) ? "" : info
				.getDepartmentName());

		// The flag "first" selects the first-visit fee label; any other value, including null,
		// uses the plain label.
		if ("first".equals(info.getFlag())) {
			costText.setText("首诊挂号费：" + info.getGhje()
					+ getString(R.string.yuan, ""));
		} else {
			costText.setText("挂号费："
					+ info.getGhje()
					+ getString(R.string.yuan, ""));
		}

		// Server states: 1 is paid, 0 and -1 await payment, -8 is refunded, and -9 maps to local
		// code 4. Other states leave the buttons as they are.
		switch (info.getState()) {
		case 1:
			// The tyhid check below still runs after this call.
			if (info.getJzzt() > 0) {
				updateStateButtons(5);
			}
			// A non-empty tyhid must hold a decimal integer, or Integer.parseInt throws
			// NumberFormatException. A value such as "1" selects local code 2.
			if (!TextUtils.isEmpty(info.getTyhid())
					&& Integer.parseInt(info.getTyhid()) >= 1) {
				updateStateButtons(2);
			} else {
				updateStateButtons(1);
			}
			if (TextUtils.isEmpty(info.getSecuritycode())) {
				securityCodeText.setVisibility(View.GONE);
			} else {
				securityCodeText.setVisibility(View.VISIBLE);
				securityCodeText.setText("验证码：" + info.getSecuritycode());
				securityCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			}
			break;

		case -1: // 待支付
		case 0: // 待支付
			if (!TextUtils.isEmpty(info.getTyhid())
					&& Integer.parseInt(info.getTyhid()) >= 1) {
				// Neither 0 nor -1 matches a case in updateStateButtons, so the pay button is
				// enabled directly below.
				updateStateButtons(0);
			} else {
				updateStateButtons(-1);
			}
			payButton.setEnabled(true);
			payButton.setText(R.string.pay_immdiately);

			break;
		case -8:
			updateStateButtons(3);// 已退款
			// For refunded orders the refund amount replaces the fee text set above.
			costText.setText("退款金额：" + info.getTfje() + getString(R.string.yuan, ""));
			break;
		case -9:
			updateStateButtons(4);
			break;
		default:
			break;
		}
	}

	/**
	 * Set by fillOrderDetails and read by updateStateButtons for payType and state changes.
	 */
	private HospitalRegisterBean registerBean;

	/**
	 * Set before fillOrderDetails in both loaders and read by the click, pay, refund and timeout
	 * paths; it stays null until the first order arrives.
	 */
	private HospitalRegisterBean currentRegister;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_agreement:
			if(agreementScroll.getVisibility()==View.VISIBLE){
				agreementScroll.setVisibility(View.GONE);
			}else{
				agreementScroll.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_cancel:
			// A paid order with qxbs 1 only gets a toast, and any other paid order goes on to the
			// refund flow. An unpaid order, or a null currentRegister, gets the plain cancel
			// dialog instead.
			if(currentRegister!=null && currentRegister.getState()==1){
				//1、已支付
				if(currentRegister.getQxbs()==1){
					Toast.makeText(this, "已经取消的预约不能再次取消！", Toast.LENGTH_SHORT).show();
					return;
				}
			}else{
				showCancelDialog(OrderDetailsNewActivity.this,currentRegister);
				return;
			}
			
			requestServiceTime();
			
			break;
		case R.id.btn_pay:
			// The agreement checkbox, the rapid-click guard and an already open popup are checked
			// in that order before a new popup is built.
			if(!agreeCheckBox.isChecked()){
				showToast("请阅读并同意安禾中医馆预约挂号规定");
				return;
			}
			
			if (isRapidClick()) {
				return;
			}
			
			if (payPopup != null && payPopup.isShowing()) {
				payPopup.dismiss();
				return;
			}
			
			showPayPopup();

			// showPayPopup creates a new PopupWindow each time, so payPopup always refers to the
			// most recent one.
			payPopup.showAtLocation((View) findViewById(R.id.ll_main),
					Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}
	
	private final long clickIntervalMs = 1000;

	private long lastClickTime = 0;

	/**
	 * lastClickTime updates on every call, rapid or not. Clicks at 0, 800 and 1600 ms all count as
	 * rapid after the first, because each gap of 800 ms is under 1000. The first click passes
	 * because lastClickTime starts at 0.
	 */
	private boolean isRapidClick() {
		boolean rapidClick = System.currentTimeMillis() - lastClickTime < clickIntervalMs;
		lastClickTime = System.currentTimeMillis();
		return rapidClick;
	}
	
	private void requestServiceTime() {
		HttpClient2 httpClient2 = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/GetServiceDateTime.ashx"));
		// The server's clock, not the device's, decides which deduction notice is shown. A status
		// other than 200 shows nothing.
		httpClient2.get(ApiUrls.getUrl("/Service/KouXiaoEr/GetServiceDateTime.ashx"),
		new HttpCallback<String>() {

			@Override
			public void onFailure(Throwable t, String strMsg) {
				showToast("网络错误！");
			}

			@Override
			public void onSuccess(int errorNo, String strMsg) {
				if (errorNo == 200) {
					showDeductDialog(strMsg);
				}
			}

		});
	}

	/**
	 * 根据服务器时间与就诊时间选择扣费提示
	 * 
	 * @param value 服务器时间
	 */
	protected void showDeductDialog(final String value) {
		// The appointment start joins seedoctortime with the HH:mm:ss part of zs_zzbc_kssj. A
		// server time at or before that start selects deduct_5; any later time selects deduct_10.
		// Confirming starts submitRefund, and cancelling does nothing.
		String content = "";
		String pregistTime = currentRegister.getSeedoctortime() + " "
				+ DateUtil.format("HH:mm:ss", DateUtil3.parseDateTime(currentRegister
						.getZs_zzbc_kssj()));
		long pregTime = DateUtil.toMillis(pregistTime);

		long jlsj = DateUtil3.parseToMillis(value, "yyyy/MM/dd HH:mm:ss");
		if (jlsj <= pregTime) {
			content = getString(R.string.deduct_5);
		} else {
			content = getString(R.string.deduct_10);
		}

		new AlertDialog.Builder(this).setMessage(content)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton(getString(R.string.Ensure), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						submitRefund();
						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.Cancel), null).show();

	}
	
	/**
	 * 退款
	 */
	protected void submitRefund() {
		showProgressDialog(getString(R.string.loading_txt));
		HttpClient2 httpClient2=HttpClient2.getInstance();
		// sftf=1 turns the detail request into a refund request; the response is parsed as
		// HospitalRegistEntity like a normal detail load.
		requestParams.put("sftf", "1");
		Log.e(ApiUrls.getUrl(orderDetailUrl+"?"+requestParams.toString()));
		httpClient2.post(ApiUrls.getUrl(orderDetailUrl),requestParams,new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object t) {
				dismissProgressDialog();
				HospitalRegistEntity entity = (HospitalRegistEntity) t;
				Log.e("msg========" + entity.getResults());
				ArrayList<HospitalRegisterBean> list = entity.getRows();
				if (list == null || list.size() == 0) {
					cancelButton.setEnabled(false);
					payButton.setEnabled(false);
					return;
				}
				if (list != null && list.size() > 0) {
					currentRegister = list.get(0);
					// State -8 in the reply means the refund went through; the order is refilled
					// in every case so the buttons follow the new state.
					if (currentRegister.getState() == -8) {
						showMessage(OrderDetailsNewActivity.this, getString(R.string.refuned_success));
					}
					fillOrderDetails(list.get(0));
				}
			}
			
			@Override
			public void onHttpStarted() {
				
			}
			
			@Override
			public void onHttpFailure(Exception e) {
				dismissProgressDialog();
				showMessage(OrderDetailsNewActivity.this, getString(R.string.network_toast));
			}
		},HospitalRegistEntity.class);
	}

	/**
	 * bean may be null when no order has loaded; cancelOrder then sends the request without a
	 * bookid.
	 */
	public void showCancelDialog(Context context,final HospitalRegisterBean bean) {
		new AlertDialog.Builder(context)
		.setMessage("确定要取消吗？")
		.setIcon(R.drawable.ic_launcher)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelOrder(bean);
				dialog.dismiss();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.show();
	}
	
	/**
	 * On a successful response the screen finishes. A failed response shows the server's msg, and
	 * a null response shows a generic failure toast.
	 */
	public void cancelOrder(HospitalRegisterBean bean) {
		 HttpClient2 httpClient2=HttpClient2.getInstance();
		 RequestParams2 params=new RequestParams2();
		 params.put("companyid","39");
		 params.put("patientno", patientNo);
		 params.put("type", "cancel");
		 if (bean != null) {
				params.put("bookid", bean.getLogId());
			}
		 Log.e(ApiUrls.getUrl("/Service/UserServerkxer.aspx?"+params.toString()));
		 httpClient2.post(ApiUrls.getUrl("/Service/UserServerkxer.aspx"),params,new HttpCallback2() {
			
			@Override
			public void onHttpStarted() {
				showProgressDialog("数据提交中..");
			}
			
			@Override
			public void onHttpSuccess(Object t) {
				dismissProgressDialog();
				BaseEntity response=(BaseEntity) t;
				if(response!=null && response.getSuccess()){
					showToast("取消成功！");
					finish();
				}else  if(response!=null){
					showToast(response.getMsg());
				}else{
					showToast("取消失败！");
				}
			}
			
			@Override
			public void onHttpFailure(Exception e) {
				dismissProgressDialog();
				showToast("网络错误！");
			}
		},BaseEntity.class);
	}

	/**
	 * Returns seconds since midnight from a "yyyy/MM/dd HH:mm:ss" string: a time of 14:05:30 gives
	 * 14*3600 + 5*60 + 30 = 50730. On a parse failure it uses the current time instead.
	 */
	public static int parseTimeOfDay(String startTime) {
		Date startDate = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		try {
			startDate = df.parse(startTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar ca = Calendar.getInstance();
		ca.setTime(startDate);
		int h = ca.get(Calendar.HOUR_OF_DAY);
		int m = ca.get(Calendar.MINUTE);
		int s = ca.get(Calendar.SECOND);
		int sum = 60 * 60 * h + 60 * m + s;
		return sum;
	}

	/**
	 * Returns the device's current time of day in seconds, from 0 to 86399, computed the same way
	 * as parseTimeOfDay.
	 */
	private int currentSeconds() {
		Calendar ca = Calendar.getInstance();
		int h = ca.get(Calendar.HOUR_OF_DAY); // hour now
		int m = ca.get(Calendar.MINUTE); // minute now
		int s = ca.get(Calendar.SECOND); // second now
		int sum = 60 * 60 * h + 60 * m + s;
		return sum;
	}

	/**
	 * On a parse failure it returns the current time, so every timeout check sees about zero
	 * elapsed.
	 */
	private long parseOrderMillis(String orderTime) {
		try {
			return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(orderTime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return System.currentTimeMillis();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closing the popup here keeps it from staying open while the activity is in the
		// background.
		if(payPopup!=null && payPopup.isShowing()){
			payPopup.dismiss();
		}
	}
	
	/**
	 * Each choice dismisses the popup before startPay runs, so a later pay click builds a fresh
	 * one instead of toggling the old one.
	 */
	private void showPayPopup() {
		View arrowView = getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);

		payPopup = new PopupWindow(arrowView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		payPopup.setAnimationStyle(R.style.AnimFade);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		payPopup.setBackgroundDrawable(dw);
		payPopup.setOutsideTouchable(true);

		ImageView zfb = (ImageView) arrowView.findViewById(R.id.img_zfb);
		ImageView wx = (ImageView) arrowView.findViewById(R.id.img_wx);
		Button close = (Button) arrowView.findViewById(R.id.btn_close);

		zfb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
				startPay("ALIPAY");
			}
		});
		
		wx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
				startPay("WECHATPAY");
			}
		});
		
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
			}
		});

	}
	
	private void startPay(String payType){
		showProgressDialog("付款数据加载中...");
		
		long sysTime = System.currentTimeMillis();
		
		long orderTime = parseOrderMillis(currentRegister.getOrderTime());
		// The full date and time are compared. Example: ordered at 14:00:00 and now 14:05:01
		// gives 301 seconds > 300, so the order counts as timed out.
		if ((sysTime - orderTime) > (5 * 60 * 1000L)) {
			dismissProgressDialog();
			new AlertDialog.Builder(OrderDetailsNewActivity.this)
			.setMessage("挂号订单已超时，系统自动取消订单，请重新预约")
			.setIcon(R.drawable.ic_launcher)
			.setPositiveButton("确定",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					cancelOrder(currentRegister);
				}
			}).setCancelable(false).show();
			return;
		}
		
		// A paid order (state 1) stops here with a toast, so no second payment is started.
		if (currentRegister.getState() == 1) {
			dismissProgressDialog();
			Toast.makeText(OrderDetailsNewActivity.this, "您已付款！", Toast.LENGTH_SHORT).show();
		} else {
			double cost = 0;
			// An empty totalPrice pays "0.00". A non-numeric value makes Double.parseDouble throw
			// NumberFormatException.
			if (!TextUtils.isEmpty(currentRegister.getTotalPrice())) {
				cost = Double.parseDouble(currentRegister.getTotalPrice());
			}
			if ("WECHATPAY".equals(payType)) {// 微信
				new MainPay(OrderDetailsNewActivity.this).getOrderInfoToPayByWX(currentRegister.getShareOrderId(), "安禾预约医生",priceFormat.format(cost));
			} else {
				MainPay mainPay = new MainPay(OrderDetailsNewActivity.this);
				mainPay.setPayListener(payListener);
				mainPay.payRegistDetail(currentRegister.getShareOrderId(),"安禾预约医生", currentRegister.getRemark(),priceFormat.format(cost),0);
			}
			// The progress dialog closes as soon as payment is launched; the result arrives later
			// through payListener or the reload in onResume.
			dismissProgressDialog();
		}
	}
	
}

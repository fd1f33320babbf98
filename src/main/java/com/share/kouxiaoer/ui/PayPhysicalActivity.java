/*
 * Shows one physical-therapy order fetched from the MyOrder.ashx service and lets the user pay for
 * it, cancel it or ask for a refund. onCreate reads the order keys from the Intent, binds the
 * views and calls loadOrderInfo. On success that call stores the result in orderDetail and hands
 * it to showOrderDetail, which fills in the text, the charge rows and the button states. Paying
 * goes through a channel popup: picking a channel sets payWay and reloads the order with startPay
 * set, so startPay always works on freshly loaded data. Cancel and refund each pass a confirmation
 * dialog, send their own action to the same endpoint, and close the screen once the server reports
 * state 1.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.InfoEntity;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.model.PhysicalOrderDetailBean;
import com.share.kouxiaoer.model.PhysicalOrderDetailEntity;
import com.share.kouxiaoer.model.PhysicalOrderXm;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayPhysicalActivity extends ShareBaseActivity implements
		View.OnClickListener {
	private ImageView titleLeftImage;
	private TextView titleText;
	private Button titleRightButton;
	private Button payAtOnceButton;
	private Button cancelButton;
	/**
	 * Order key sent as orderid to MyOrder.ashx; the payment calls use shareOrderId instead.
	 */
	private String orderId;
	private String shareOrderId;// 发起支付使用的订单ID
	/**
	 * -1 when the Intent carries no typeId extra; it is still sent as typeid in every request.
	 */
	private int typeId;

	private LinearLayout payLayout;
	private LinearLayout refundLayout;
	private Button refundButton;
	private LinearLayout mainLayout;
	private TextView recipeNumText;
	private TextView payStateText;
	private TextView sumChargeText;
	private TextView physicalCodeText;
	private String patientNo;
	/**
	 * Always two decimals: 12.5 becomes "12.50" and 3 becomes "3.00"; formatPrice then puts the
	 * currency string in front.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");
	private MainPay.IpayListener payListener;
	/**
	 * Latest order from loadOrderInfo; null until the first successful response, and startPay
	 * reads it.
	 */
	private PhysicalOrderDetailBean orderDetail;
	private ArrayList<OrganizationBean> organizations = null;
	/**
	 * Recreated on every showPopupWindow call; onClick and onPause toggle or dismiss whichever
	 * instance is current.
	 */
	private PopupWindow popupWindow;
	/**
	 * Raw PayType extra; only "2" or "3" let a paid order show the refund layout.
	 */
	private String PayType;
	/**
	 * Set by the popup before the reload; any value other than "WECHATPAY" takes the Alipay branch
	 * in startPay.
	 */
	private String payWay = "ALIPAY";//缴费渠道

	/**
	 * Minimum gap in milliseconds between accepted pay-button taps, checked by isFastClick.
	 */
	private final long clickInterval = 1000;
	private long lastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_physical);
		organizations = ShareApplication.getInstance().getOrganizations();
		initIntentData();
		initMainViews();
		initTitleBar();
		// The first load draws the charge rows but does not start a payment.
		loadOrderInfo(false,true);
	}

	/*
	 * 获取订单详情
	 */
	private void loadOrderInfo(final boolean startPay,final boolean showItems) {
		// startPay starts a payment once the view is refreshed. showItems decides whether charge
		// rows are appended, and it must be false on reloads or the rows would be added a second
		// time.
		showLoadingDialog(getString(R.string.loading_txt));
		RequestParams requestParams = new RequestParams();
		requestParams.put("action", "getorderinfo");
		requestParams.put("patientno", patientNo);
		requestParams.put("orderid", orderId);
		requestParams.put("typeid", typeId);
		Log.e(ApiUrls.getUrl("/Service/MyOrder.ashx?" + requestParams.toString()));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/MyOrder.ashx"),
				requestParams, new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int arg0, String content) {
						dismissLoadingDialog();
						if (!TextUtils.isEmpty(content)) {
							PhysicalOrderDetailEntity orderDetailEntity = JsonUtil
									.parseObject(content,
											PhysicalOrderDetailEntity.class);
							// State 1 is the only success. Any other state shows the server's
							// message and leaves orderDetail and the screen unchanged; an empty
							// body only closes the loading dialog.
							if (orderDetailEntity.getState() == 1) {
								orderDetail = orderDetailEntity.getData();
								showOrderDetail(orderDetail,startPay,showItems);
							} else {
								ToastUtil.show(PayPhysicalActivity.this,
										orderDetailEntity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int arg0, String arg1,
							Throwable arg2) {
						dismissLoadingDialog();
						showToast(PayPhysicalActivity.this,
								getString(R.string.network_toast));
					}
				});
	}
	
	/*
	 * 取消订单
	 */
	private void cancelOrder() {
		// Same endpoint and keys as loadOrderInfo; only the action differs.
		showLoadingDialog(getString(R.string.loading_txt));
		RequestParams requestParams = new RequestParams();
		requestParams.put("action", "cancelorder");
		requestParams.put("patientno", patientNo);
		requestParams.put("orderid", orderId);
		requestParams.put("typeid", typeId);
		Log.e(ApiUrls.getUrl("/Service/MyOrder.ashx?" + requestParams.toString()));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/MyOrder.ashx"),
				requestParams, new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int arg0, String content) {
						dismissLoadingDialog();
						if (!TextUtils.isEmpty(content)) {
							InfoEntity infoEntity = JsonUtil.parseObject(
									content, InfoEntity.class);
							if (infoEntity.getState() == 1) {
								ToastUtil.show(PayPhysicalActivity.this,
										infoEntity.getMsg());
								// On success the screen closes; on any other state it stays open
								// with the server's message.
								finish();
							} else {
								ToastUtil.show(PayPhysicalActivity.this,
										infoEntity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int arg0, String arg1,
							Throwable arg2) {
						dismissLoadingDialog();
						showToast(PayPhysicalActivity.this, "取消订单失败！");
					}
				});
	}
	
	/*
	 * 申请退费
	 */
	private void applyRefund() {
		showLoadingDialog(getString(R.string.loading_txt));
		RequestParams requestParams = new RequestParams();
		// Same request as cancelOrder except for the action, and success likewise closes the
		// screen.
		requestParams.put("action", "quitmoney");
		requestParams.put("patientno", patientNo);
		requestParams.put("orderid", orderId);
		requestParams.put("typeid", typeId);
		Log.e(ApiUrls.getUrl("/Service/MyOrder.ashx?" + requestParams.toString()));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/MyOrder.ashx"),
				requestParams, new BaseAsyncHttpHandler() {
					@Override
					public void onExtSuccess(int arg0, String content) {
						dismissLoadingDialog();
						if (!TextUtils.isEmpty(content)) {
							InfoEntity infoEntity = JsonUtil.parseObject(
									content, InfoEntity.class);
							if (infoEntity.getState() == 1) {
								ToastUtil.show(PayPhysicalActivity.this,
										infoEntity.getMsg());
								finish();
							} else {
								ToastUtil.show(PayPhysicalActivity.this,
										infoEntity.getMsg());
							}
						}
					}

					@Override
					public void onExtFailure(int arg0, String arg1,
							Throwable arg2) {
						dismissLoadingDialog();
						showToast(PayPhysicalActivity.this, "申请退费失败！");
					}
				});
	}

	/*
	 * 添加收费项目
	 */
	private void addChargeItems(PhysicalOrderDetailBean detailBean) {
		// Weights 2 and 1 split the row's leftover width 2:1 between name and price; the same
		// LayoutParams objects are shared by every row.
		LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 2);
		LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1);
		LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Leaves a 1-pixel gap above each row.
		params3.setMargins(0, 1, 0, 0);
		// Walks the list backwards and inserts each row at index 2 of mainLayout, so the rows end
		// up in list order after the first two children. For [A, B], B goes to index 2, then A is
		// inserted at 2 and pushes B to 3.
		for (int i = detailBean.getXmlist().size() - 1; i >= 0; i--) {
			PhysicalOrderXm xm = detailBean.getXmlist().get(i);
			// 外层水平线性布局
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setLayoutParams(params3);
			linearLayout.setBackgroundColor(Color.WHITE);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setPadding(40, 20, 40, 20);
			// 项目名称
			TextView itemText = new TextView(this);
			itemText.setLayoutParams(params1);
			itemText.setTextSize(16f);
			if ("1".equals(detailBean.getInfo().getSfbs())) {
				// Counts are parsed as doubles and truncated to int, so "3.0" shows 3 and "2.7"
				// shows 2; a non-numeric string throws NumberFormatException. The remaining count
				// appears only when sfbs is "1".
				int sl = (int) Double.parseDouble(xm.getSl());
				int sl2 = (int) Double.parseDouble(xm.getSl2());
				int sysl = (int) Double.parseDouble(xm.getSysl());
				itemText.setText(xm.getXmmc() + "(共" + (sl + sl2) + "次，剩余"
						+ sysl + "次)");
			} else {
				int sl = (int) Double.parseDouble(xm.getSl());
				int sl2 = (int) Double.parseDouble(xm.getSl2());
				itemText.setText(xm.getXmmc() + "(共 " + (sl + sl2) + "次)");

			}
			// 项目费用
			TextView priceText = new TextView(this);
			priceText.setLayoutParams(params2);
			priceText.setTextSize(16f);
			priceText.setGravity(Gravity.RIGHT);// 右对齐
			// getJe() must parse as a number; "80" shows as the currency string plus "80.00".
			priceText.setText(formatPrice(priceFormat.format(Double
					.parseDouble(xm.getJe()))));
			// 把控件添加到布局
			linearLayout.addView(itemText);
			linearLayout.addView(priceText);
			mainLayout.addView(linearLayout, 2);
		}
	}

	/*
	 * 显示数据到界面
	 */
	protected void showOrderDetail(PhysicalOrderDetailBean detailBean,boolean startPay ,boolean showItems) {
		recipeNumText.setText("日期: " + detailBean.getInfo().getCfrq());
		payAtOnceButton.setText("立即付款");
		// With showItems false (the reload before paying), the rows already on screen are kept and
		// not added again.
		if (detailBean.getXmlist() != null && detailBean.getXmlist().size() > 0&&showItems) {
			addChargeItems(detailBean);// 添加收费项目
		}
		physicalCodeText.setText("验证码: " + detailBean.getInfo().getSecuritycode());
		
		// -1 stays when getCfzt() is not an integer; -1 matches no case, so the switch leaves both
		// buttons and the code text as they were.
		int cfzt = -1;
		try {
			cfzt = Integer.parseInt(detailBean.getInfo().getCfzt());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// States not listed, such as 3, 4 or 6, likewise fall through with no change.
		switch (cfzt) {
		case 0:
		case 1:
			payStateText.setText("待缴费");
			setPayButtonsEnabled(true);
			break;
		case 2:
			payStateText.setText("待治疗");
			setPayButtonsEnabled(false);
			break;
		case 5:
			payStateText.setText("不治疗");
			setPayButtonsEnabled(false);
			// The order of these two calls matters: state 5 hides the verification code right
			// after setPayButtonsEnabled(false) has made it visible.
			physicalCodeText.setVisibility(View.GONE);
			break;
		case 7:
			payStateText.setText("退费中");
			setPayButtonsEnabled(false);
			break;
		case 8:
			payStateText.setText("已退费");
			setPayButtonsEnabled(false);
			break;
		case 9:
			payStateText.setText("已完成");
			setPayButtonsEnabled(false);
			break;

		}

		// SFBS为1表示已付款
		// cfzt==7为退费中/cfzt==8为已退费
		// 有剩余项目且PayType为2或3时显示“申请退费”按钮，否则显示缴费按钮
		if ("1".equals(detailBean.getInfo().getSfbs())) {
			// Overrides whatever the switch set, so a paid order can never be paid again from this
			// button.
			payAtOnceButton.setEnabled(false);
			
			if ((cfzt != 7) && (cfzt != 8) && detailBean.getXmlist() != null
					&& hasRemainingItems(detailBean.getXmlist())
					&&("2".equals(PayType)||"3".equals(PayType))) {
				payLayout.setVisibility(View.GONE);
				refundLayout.setVisibility(View.VISIBLE);
			} else {
				payLayout.setVisibility(View.VISIBLE);
				refundLayout.setVisibility(View.GONE);
			}
		} else {
			// An unpaid order can be paid only while it waits for payment (cfzt 0 or 1); a
			// declined, refunded or completed one keeps the button the switch disabled.
			payAtOnceButton.setEnabled(cfzt == 0 || cfzt == 1);
		}
		// getZlfhj() must parse as a number; "150" shows as the currency string plus "150.00".
		sumChargeText.setText(formatPrice(priceFormat.format(Double
				.parseDouble(detailBean.getInfo().getZlfhj()))));

		// Runs only after the view shows the freshly loaded order, so startPay checks the current
		// sfbs.
		if (startPay) {
			startPay();
		}
	}

	/**
	 * 是否有剩余次数的收费项目
	 */
	private boolean hasRemainingItems(List<PhysicalOrderXm> list) {
		// Returns true at the first item whose truncated getSysl() is above 0. An empty list gives
		// false, and "0.5" truncates to 0 and counts as nothing left.
		for (PhysicalOrderXm xm : list) {
			if ((int) Double.parseDouble(xm.getSysl()) > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A payable order hides the verification code and a non-payable one shows it; showOrderDetail
	 * relies on this for every listed state except 5.
	 */
	private void setPayButtonsEnabled(boolean enabled) {
		payAtOnceButton.setEnabled(enabled);
		cancelButton.setEnabled(enabled);
		if (enabled) {
			physicalCodeText.setVisibility(View.GONE);
		} else {
			physicalCodeText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Puts the R.string.rmb resource in front of an amount string that is already formatted.
	 */
	public String formatPrice(String str) {
		return getResources().getString(R.string.rmb) + str;
	}

	private void initIntentData() {
		patientNo = getIntent().getStringExtra("patientno");
		orderId = getIntent().getStringExtra("payId");
		shareOrderId = getIntent().getStringExtra("shareOrderId");
		typeId = getIntent().getIntExtra("typeId", -1);
		PayType = getIntent().getStringExtra("PayType");
		// paySuccess sets, without a reload, what showOrderDetail would show for state 2 (label,
		// disabled buttons, visible code), then opens the dialog that closes the screen.
		payListener = new MainPay.IpayListener() {
			@Override
			public void paySuccess() {
				payAtOnceButton.setEnabled(false);
				payAtOnceButton.setText("已付款");
				payStateText.setText("待治疗");
				cancelButton.setEnabled(false);
				physicalCodeText.setVisibility(View.VISIBLE);
				showPaySuccessDialog();
			}

			@Override
			public void payFailed() {
				// Only hides the code; the buttons are left as they were.
				physicalCodeText.setVisibility(View.GONE);
			}
		};
	}

	public void showPaySuccessDialog() {
		// Confirming both dismisses the dialog and finishes the activity; the order is not
		// reloaded here.
		new AlertDialog.Builder(PayPhysicalActivity.this).setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
						finish();
					}
				}).show();
	}

	private void initMainViews() {
		mainLayout = (LinearLayout) findViewById(R.id.ll_main);
		payLayout = (LinearLayout) findViewById(R.id.ll_pay);
		refundLayout = (LinearLayout) findViewById(R.id.ll_refund);
		refundButton = (Button) findViewById(R.id.btn_refund);
		refundButton.setOnClickListener(this);
		recipeNumText = (TextView) findViewById(R.id.tv_recipe_num);
		payStateText = (TextView) findViewById(R.id.tv_recipe_paystate);
		sumChargeText = (TextView) findViewById(R.id.tv_sum_charge_num);
		physicalCodeText = (TextView) findViewById(R.id.tv_physical_code);
		payAtOnceButton = (Button) findViewById(R.id.btn_pay_atonce);
		payAtOnceButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
	}

	private void initTitleBar() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("订单详情");
		titleLeftImage.setImageResource(R.drawable.back);
		titleLeftImage.setVisibility(View.VISIBLE);
		titleLeftImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		titleRightButton = (Button) findViewById(R.id.title_right_btn);
		titleRightButton.setText("返回首页");
		titleRightButton.setVisibility(View.VISIBLE);
		titleRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(MainActivity.class, true);
			}
		});
	}
	
	// 防止重复点击
	private boolean isFastClick() {
		// True when less than clickInterval ms have passed since the previous call. lastClickTime
		// is updated even on rejected taps, so taps at 0, 600 and 1500 ms are accepted, rejected
		// and rejected, because each gap is measured from the last tap.
		boolean flag = false;
		long nowTime = System.currentTimeMillis();
		if (nowTime - lastClickTime < clickInterval) {
			flag = true;
		}
		lastClickTime = System.currentTimeMillis();
		return flag;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_pay_atonce:
			if(isFastClick()){
				return;
			}
			//显示PopupWindow
			if(popupWindow!=null&&popupWindow.isShowing()){
				popupWindow.dismiss();
			}else{
				showPopupWindow();
				// showPopupWindow must run first, because it creates the popupWindow shown here.
				popupWindow.showAtLocation((View) findViewById(R.id.ll_main),Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.btn_cancel:
			showConfirmDialog(1);
			break;
		case R.id.btn_refund:
			showConfirmDialog(2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Type 1 leads to cancelOrder and type 2 to applyRefund; any other value shows an empty
	 * message and the positive button does nothing.
	 */
	private void showConfirmDialog(final int type){

		String msg = "";
		if(type==1){//取消
			msg = "你确定要放弃理疗吗？";
		}else if(type == 2){//退费
			msg = "你确定要申请退费吗？";
		}
		
		new AlertDialog.Builder(this)
		.setMessage(msg)
		.setIcon(
				R.drawable.ic_launcher)
		.setPositiveButton(
				"确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						if(type==1){//取消
							cancelOrder();
						}else if(type == 2){//退费
							applyRefund();
						}
					}
				})
		.setNegativeButton("返回",
				null).setCancelable(true).show();
	
	}

	private void startPay() {
		// Stops here when the reload reports the order as already paid.
		if ("1".equals(orderDetail.getInfo().getSfbs())) {
			Toast.makeText(this, "您已付款！", Toast.LENGTH_SHORT).show();
			return;
		}
		// payListener is attached only in the Alipay branch, so the paySuccess and payFailed
		// updates belong to that path.
		if("WECHATPAY".equals(payWay)){
			// 微信支付
			MainPay mainPay = new MainPay(this);
			// Both branches charge shareOrderId, not orderId, and pass the order total getZlfhj()
			// as a string.
			mainPay.getOrderInfoToPayByWX(shareOrderId, "乐童理疗付费",
					orderDetail.getInfo().getZlfhj() + "");	
		}else{
			MainPay mainPay = new MainPay(this);
			mainPay.setPayListener(payListener);
			mainPay.payDetail(shareOrderId, "乐童理疗付费", "乐童理疗订单付费",  orderDetail.getInfo().getZlfhj() + "", 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses the popup when the activity leaves the foreground, so it does not stay
		// attached to the window.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	// 显示选择缴费渠道PopupWindow
	private void showPopupWindow(){
		View view = LayoutInflater.from(this).inflate(R.layout.popup_pay_view, null, false);
		// Each call builds a new window and new listeners and replaces the reference held in
		// popupWindow.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.AnimFade);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOutsideTouchable(true);
		
		ImageView img_zfb = (ImageView) view.findViewById(R.id.img_zfb);
		ImageView img_wx = (ImageView) view.findViewById(R.id.img_wx);
		Button btn_close = (Button) view.findViewById(R.id.btn_close);
		
		//支付宝
		img_zfb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				payWay = "ALIPAY";
				// 先获取订单详情数据再发起支付
				loadOrderInfo(true,false);
			}
		});
		//微信
		img_wx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				payWay = "WECHATPAY";
				// 先获取订单详情数据再发起支付
				loadOrderInfo(true,false);
			}
		});
		//取消
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}
}

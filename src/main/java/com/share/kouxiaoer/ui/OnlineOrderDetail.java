/*
 * Shows and pays for an online consultation order. On start it sends "app.doConsult" for the
 * patient named in the intent extras, adding a specific doctor when "doctorNo" is given. The
 * returned ConsultDataBean fills the order views and backs pay, cancelOrder and the later
 * hand-off. Payment goes through MainPay with the chosen method. Success is detected either by the
 * payment listener or by onResume comparing UserSession's order id and status. Either path shows a
 * dialog that opens OnlineInfoCollectActivity with a copy of the record. The back arrow offers to
 * cancel the order through "app.cancelConsult".
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseBean;
import com.share.kouxiaoer.model.BaseNewEntity;
import com.share.kouxiaoer.model.ConsultDataBean;
import com.share.kouxiaoer.model.OnlineOrderEntity;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;

import org.apache.http.entity.StringEntity;

public class OnlineOrderDetail extends ShareBaseActivity implements
		View.OnClickListener {

	TextView orderNoText;
	TextView orderDateText;
	TextView orderPriceText;
	TextView doctorText;

	/**
	 * Same view as R.id.tv_btn_pay; it also shows the total price once the order loads.
	 */
	TextView payButton;

	ImageView zfbSelectedIcon;
	ImageView wxSelectedIcon;

	LinearLayout zfbLayout;
	LinearLayout wxLayout;

	/**
	 * Stays null until requestConsultData succeeds; the pay button, the cancel dialog and onResume
	 * all check it first.
	 */
	private ConsultDataBean consultData;
	private String doctorNo;

	/**
	 * Changed only by the two method rows in onClick. Any value other than "WECHATPAY" takes the
	 * branch that attaches payListener.
	 */
	private String payType = "ALIPAY";

	private PopupWindow popupWindow;
	private MainPay.IpayListener payListener;

	// 支付响应间隔
	private final long clickInterval = 1000;
	/**
	 * Updated on every pay tap, even a blocked one; see isFastClick.
	 */
	private long lastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_order_detail);

		initViews();

		initData();
	}

	private void initViews() {
		initTitle();
		findViewById(R.id.tv_btn_pay).setOnClickListener(this);
		findViewById(R.id.ll_pay_zfb).setOnClickListener(this);
		findViewById(R.id.ll_pay_wx).setOnClickListener(this);

		findViewById(R.id.contact_customer).setOnClickListener(this);

		orderNoText = (TextView) findViewById(R.id.tv_orderNo_value);
		orderDateText = (TextView) findViewById(R.id.tv_order_date_value);
		orderPriceText = (TextView) findViewById(R.id.tv_order_price_value);
		doctorText = (TextView) findViewById(R.id.tv_doctor);
		payButton = (TextView) findViewById(R.id.tv_btn_pay);

		zfbSelectedIcon = (ImageView) findViewById(R.id.iv_selected_zfb);
		wxSelectedIcon = (ImageView) findViewById(R.id.iv_selected_wx);
		zfbLayout = (LinearLayout) findViewById(R.id.ll_pay_zfb);
		wxLayout = (LinearLayout) findViewById(R.id.ll_pay_wx);
	}

	private void initTitle() {
		findViewById(R.id.title_left_img).setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv)).setText("支付");
	}

	/**
	 * Expects both the order and the doctor info in consultData to be present.
	 */
	private void fillOrderInfo() {

		orderNoText.setText(consultData.getOrder().getPaymentNo());
		orderDateText.setText(consultData.getOrder().getCreateDate());
		orderPriceText.setText("¥" + consultData.getOrder().getTotalPrice());

		doctorText.setText(consultData.getDoctorInfo().getDoctorName());

		payButton.setText("支付  ¥" + consultData.getOrder().getTotalPrice());
	}

	private void initData() {
		doctorNo = getIntent().getStringExtra("doctorNo");

		requestConsultData();

		// Attached only in the "ALIPAY" branch of pay, so a "WECHATPAY" payment can reach the
		// confirm dialog only through the check in onResume. payFailed leaves the user on this
		// screen.
		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				showCheckOrderDialog();
			}

			@Override
			public void payFailed() {

			}
		};
	}

	private void requestConsultData() {
		showLoading(getString(R.string.loading_txt));
		JsonObject map = new JsonObject();
		map.addProperty("token", ApiUrls.TOKEN);
		map.addProperty("code", "app.doConsult");
		map.addProperty("patientNo", getIntent().getStringExtra("patientno"));
		map.addProperty("patientName", getIntent().getStringExtra("patientname"));
		// The doctor number and the isCustom flag are sent together; without a doctor number
		// neither key is sent.
		if (!TextUtils.isEmpty(doctorNo)) {
			map.addProperty("doctorNo", doctorNo);
			map.addProperty("isCustom", true);
		}

		StringEntity stringEntity = null;
		try {
			stringEntity = new StringEntity(map.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestUtils.postJson(this, ApiUrls.getUrl("/main"), stringEntity,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						hideLoading();
						Gson gson = new Gson();
						BaseNewEntity baseNewEntity = gson.fromJson(content,
								BaseNewEntity.class);
						if (baseNewEntity != null
								&& baseNewEntity.getData() != null) {
							OnlineOrderEntity onlineOrderEntity = gson.fromJson(
									baseNewEntity.getData(),
									OnlineOrderEntity.class);

							// A missing outer "data" shows nothing and leaves consultData null, so
							// the pay button stays inert.
							if (onlineOrderEntity != null
									&& onlineOrderEntity.getData() != null) {
								consultData = onlineOrderEntity.getData();
								fillOrderInfo();
							} else {
								showMessage("添加咨询异常");
							}
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content,
							Throwable error) {
						hideLoading();
						ShareApplication.showToast(content);
						// After a failed request the screen is closed.
						onBackPressed();
					}

				});
	}

	private void gotoCollectActivity() {
		Intent intent = new Intent();
		intent.setClass(this, OnlineInfoCollectActivity.class);
		// Only the record copy is put in the intent, under "cr", the key the collect screen reads.
		intent.putExtra("cr", consultData.getRecord().copyTo());
		startActivity(intent);
	}

	private void pay() {
		if ("WECHATPAY".equals(payType)) {
			MainPay pay = new MainPay(this);
			// The order id is the kxer id when it is non-empty, otherwise the share id. onResume
			// applies the same rule, so keep the two in step.
			pay.getOrderInfoToPayByWXNew(
					TextUtils.isEmpty(consultData.getOrder().getKxerOrderId()) ? consultData
							.getOrder().getShareOrderId() : consultData
							.getOrder().getKxerOrderId(), consultData
							.getOrder().getPatientNo(), null);
		} else {
			MainPay pay = new MainPay(this);
			pay.setPayListener(payListener);
			pay.getOrderInfoToPayByAlipay(
					TextUtils.isEmpty(consultData.getOrder().getKxerOrderId()) ? consultData
							.getOrder().getShareOrderId() : consultData
							.getOrder().getKxerOrderId(), consultData
							.getOrder().getPatientNo(), null);
		}
	}

	private void cancelOrder() {

		showLoading(getString(R.string.loading_txt));
		JsonObject map = new JsonObject();
		map.addProperty("token", ApiUrls.TOKEN);
		map.addProperty("code", "app.cancelConsult");

		// Integer.valueOf makes the id go out as a JSON number. The order number here is always
		// the kxer id, with no share-id fallback.
		map.addProperty("recordId", Integer.valueOf(consultData.getRecord().getId()));

		map.addProperty("orderNo", consultData.getOrder().getKxerOrderId());

		StringEntity stringEntity = null;
		try {
			stringEntity = new StringEntity(map.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestUtils.postJson(this, ApiUrls.getUrl("/main"), stringEntity,
				new BaseAsyncHttpHandler() {

					@Override
					public void onExtSuccess(int statusCode, String content) {
						hideLoading();
						Gson gson = new Gson();
						BaseNewEntity baseNewEntity = gson.fromJson(content,
								BaseNewEntity.class);
						if (baseNewEntity != null
								&& baseNewEntity.getData() != null) {
							BaseBean baseBean = gson.fromJson(
									baseNewEntity.getData(), BaseBean.class);
							// Status 0 counts as cancelled and leaves the screen; every other
							// outcome only shows a failure toast.
							if (baseBean != null
									&& baseBean.getStatus() == 0) {
								ShareApplication.showToast("取消订单成功！");
								onBackPressed();
							} else {
								ShareApplication.showToast("取消订单失败！");
							}
						} else {
							ShareApplication.showToast("取消订单失败！");
						}
					}

					@Override
					public void onExtFailure(int statusCode, String content,
							Throwable error) {
						hideLoading();
						ShareApplication.showToast(content);
					}

				});
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_pay_zfb:
			zfbLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);
			wxLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
			zfbSelectedIcon.setVisibility(View.VISIBLE);
			wxSelectedIcon.setVisibility(View.INVISIBLE);
			payType = "ALIPAY";
			break;
		case R.id.ll_pay_wx:
			zfbLayout.setBackgroundResource(R.drawable.btn_pay_normal_shape);
			wxLayout.setBackgroundResource(R.drawable.btn_pay_pressed_shape);
			zfbSelectedIcon.setVisibility(View.INVISIBLE);
			wxSelectedIcon.setVisibility(View.VISIBLE);
			payType = "WECHATPAY";
			break;
		case R.id.contact_customer:
			Intent intent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:000-55501234"));
			startActivity(intent);
			break;
		case R.id.tv_btn_pay:
			if (consultData == null) {
				return;
			}
			// Taps closer than one second to the previous tap are dropped, so MainPay is not
			// launched twice.
			if (isFastClick()) {
				return;
			}
			pay();
			break;
		case R.id.title_left_img:
			showCancelDialog(this);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when the gap since the previous tap is under clickInterval. With taps at 0, 600
	 * and 1700 ms, the 600 tap is blocked. The 1700 tap passes because it is compared with 600,
	 * not 0.
	 */
	private boolean isFastClick() {
		boolean flag = true;
		long currentClick = System.currentTimeMillis();
		if ((currentClick - lastClickTime) < clickInterval) {
			flag = true;
		} else {
			flag = false;
		}
		lastClickTime = System.currentTimeMillis();
		return flag;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When the user is not logged in, only a message is shown and no payment check is made.
		if (!getShareApplication().isLogin(this)) {
			showMessage("亲，请先登录");
		} else {
			if (consultData != null) {
				// Compares the last paid order id saved in UserSession with this order's id. A
				// status of 0 is taken as paid and shows the confirm dialog. This depends on
				// getPayOrderId returning a non-null value.
				if (UserSession.getPayOrderId().equals(
						TextUtils.isEmpty(consultData.getOrder()
								.getKxerOrderId()) ? consultData.getOrder()
								.getShareOrderId() : consultData.getOrder()
								.getKxerOrderId())) {
					if (UserSession.getPayStatus() == 0) {
						showCheckOrderDialog();
					}
				}
			}
		}
	}

	/**
	 * Confirming starts the cancel request, when the order has loaded, and finishes at once, so
	 * the request's callbacks run after the activity has begun finishing. Declining only closes
	 * the dialog.
	 */
	public void showCancelDialog(final Context context) {
		DialogInterface.OnClickListener leftClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (consultData != null) {
					cancelOrder();
				}
				dialog.dismiss();
				finish();
			}
		};
		DialogInterface.OnClickListener rightClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		new AlertDialog.Builder(context).setMessage("确定要取消订单吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", leftClick)
				.setNegativeButton("取消", rightClick).show();
	}

	/**
	 * A single button leads to the info collection screen and closes this one, so returning from
	 * there does not come back to payment.
	 */
	public void showCheckOrderDialog() {
		DialogInterface.OnClickListener leftClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				gotoCollectActivity();
				finish();
			}
		};
		new AlertDialog.Builder(this)
				.setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", leftClick).show();
	}

}

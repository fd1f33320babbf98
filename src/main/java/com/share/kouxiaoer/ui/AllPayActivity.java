/*
 * Shows one order's details and payment panel, picking one of five order kinds by the integer
 * payState extra (2 to 6). onCreate reads the extras, binds the views, then loadOrderDetail
 * fetches the order by orderNo through the HttpUtil call for that kind. A successful callback
 * stores the bean in that kind's field and calls showOrderDetail, which fills the header, status
 * text, a detail view for that kind and a PayMentView. The retry button, an accepted refund and
 * the payment view's getPayInfo all re-run loadOrderDetail, so the screen is rebuilt from fresh
 * data each time. A refund request is only sent for physiotherapy orders (payState 2).
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.PhysiotherapyBy;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.CheckOrderNewBean;
import com.share.kouxiaoer.model.InfoEntity;
import com.share.kouxiaoer.model.PackageBean;
import com.share.kouxiaoer.model.ReivistedBean;
import com.share.kouxiaoer.model.TakecareBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.ColorUtil;
import com.share.kouxiaoer.util.JsonUtil;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.kouxiaoer.view.PayInfo;
import com.share.kouxiaoer.view.PayMentView;
import com.share.kouxiaoer.view.check.CheckView;
import com.share.kouxiaoer.view.packageview.PackageView;
import com.share.kouxiaoer.view.physiotherapy.PhysiotherapyView;
import com.share.kouxiaoer.view.reivised.ReivistedView;
import com.share.kouxiaoer.view.takecare.TakecareView;

public class AllPayActivity extends ShareBaseActivity implements View.OnClickListener {
	/**
	 * 标题
	 */
	private TextView titleTv;
	/**
	 * 退款
	 */
	private TextView cancelOrder;
	/**
	 * 返回按钮
	 */
	private ImageView titleLeftImg;
	/**
	 * 主体
	 */
	private ScrollView scrollMain;
	/**
	 * 错误提示
	 */
	private LinearLayout errorMsgLayout;
	/**
	 * 错误信息提
	 */
	private TextView errorMsg;
	/**
	 * 重试
	 */
	private TextView retry;
	/**
	 * 处方单号
	 */
	private TextView recipeNum;
	/**
	 * 处方状态
	 */
	private TextView recipePayState;
	/**
	 * 详情
	 */
	private LinearLayout payDetails;
	/**
	 * 支付方式
	 */
	private LinearLayout payTypeLayout;
	/**
	 * 支付状态
	 */
	private int payState;
	/**
	 * 标题
	 */
	private String titleName;
	/**
	 * 订单号
	 */
	private String orderNo;
	/**
	 * 订单详情
	 */
	private TextView orderInfo;
	/**
	 * 类型id
	 */
	private int typeId;
	/**
	 * The payment view most recently built by createPayView; it stays null until some order has
	 * loaded and been shown, and onResume checks the pay result only once it exists.
	 */
	private PayMentView payMentView;
	/**
	 * 物理治疗订单数据
	 */
	private PhysiotherapyBy physiotherapyBy;
	/**
	 * 物理治疗详情view
	 */
	private PhysiotherapyView physiotherapyView;
	/**
	 * 检查检验订单数据
	 */
	private CheckOrderNewBean checkOrderBean;
	/**
	 * 检查检验详情view
	 */
	private CheckView checkView;
	/**
	 * Replaced on every createPayView call; carries the amount, discount, order number, pay state
	 * and patient number handed to the payment view.
	 */
	private PayInfo paymentInfo;
	/**
	 * 支付类型
	 */
	private int payType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_pay);
		// -1 when the extra is absent; loadOrderDetail and showOrderDetail then do nothing, and
		// the screen shows only its title.
		payState = getIntent().getIntExtra("payState", -1);
		titleName = getIntent().getStringExtra("titleName");
		orderNo = getIntent().getStringExtra("orderNo");
		// When these extras are missing, typeId and payType keep the int default 0, not the -1
		// fallback. With payType 0 the refund button is never shown, and typeId 0 is sent as-is in
		// a refund request.
		if (getIntent().hasExtra("typeId")) {
			typeId = getIntent().getIntExtra("typeId", -1);
		}
		if (getIntent().hasExtra("payType")) {
			payType = getIntent().getIntExtra("payType", -1);
		}
		// Views are bound before loading because the load callbacks and showOrderDetail write
		// straight into them.
		initViews();
		loadOrderDetail();
	}

	/**
	 * Picks the loader by payState: 2 physiotherapy, 3 check and test, 4 online follow-up, 5 care,
	 * 6 package. Any other value, a missing state or an empty order number sends no request.
	 */
	private void loadOrderDetail() {
		if (payState == -1 || TextUtils.isEmpty(orderNo)) {
			return;
		}
		if (payState == 2) {
			loadPhysiotherapyOrder();
		} else if (payState == 3) {
			loadCheckOrder();
		} else if (payState == 4) {
			loadRecordOrder();
		} else if (payState == 5) {
			loadTakecareOrder();
		} else if (payState == 6) {
			loadPackageOrder();
		}
	}

	private void loadPhysiotherapyOrder() {
		// This loader passes the activity as context and posts its result to the UI thread with
		// runOnUiThread before it touches any view.
		HttpUtil.getPhysiotherapyByOrderNo(this, orderNo, new HttpUtilBack() {

			@Override
			public void httpBack(boolean bool, Object jsonObject, String msg) {
				handleResult(bool, (PhysiotherapyBy) jsonObject, msg);
			}

			public void handleResult(final boolean bool, final PhysiotherapyBy _bean, final String msg) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Success needs both the flag and a non-null bean. Otherwise the error
						// panel replaces the scroll body and shows the returned message, and the
						// retry button can reload from there.
						if (bool && _bean != null) {
							physiotherapyBy = _bean;
							errorMsgLayout.setVisibility(View.GONE);
							scrollMain.setVisibility(View.VISIBLE);
							showOrderDetail();
						} else {
							errorMsgLayout.setVisibility(View.VISIBLE);
							scrollMain.setVisibility(View.GONE);
							errorMsg.setText(msg);
							Log.i("MyApplication", "getHttpBespeakBean fail:" + msg);
						}
					}
				});
			}
		});
	}

	private void loadCheckOrder() {
		// Fetches the check and test order by orderNo; its callback updates the views directly,
		// without posting to the UI thread.
		HttpUtil.getClinicalLabByOrderNo(getApplicationContext(), orderNo, new HttpUtilBack() {
			@Override
			public void httpBack(boolean bool, Object jsonObject, String msg) {
				handleResult(bool, (CheckOrderNewBean) jsonObject, msg);
			}

			public void handleResult(final boolean bool, final CheckOrderNewBean _bean, final String msg) {
				if (bool && _bean != null) {
					// The bean is stored before showOrderDetail runs because that method reads
					// this field and returns early while it is null.
					checkOrderBean = _bean;
					errorMsgLayout.setVisibility(View.GONE);
					scrollMain.setVisibility(View.VISIBLE);
					showOrderDetail();
				} else {
					errorMsgLayout.setVisibility(View.VISIBLE);
					scrollMain.setVisibility(View.GONE);
					errorMsg.setText(msg);
					Log.i("MyApplication", "getClinicalLabByOrderNo fail:" + msg);
				}
			}
		});
	}

	/**
	 * Data and detail view for payState 4 orders, filled by loadRecordOrder and showOrderDetail.
	 */
	private ReivistedBean reivistedBean;
	private ReivistedView reivistedView;

	private void loadRecordOrder() {
		// Fetches the payState 4 order by orderNo; success stores reivistedBean and shows the
		// details.
		HttpUtil.queryRecordByOrderNo(getApplicationContext(), orderNo, new HttpUtilBack() {
			@Override
			public void httpBack(boolean bool, Object jsonObject, String msg) {
				handleResult(bool, (ReivistedBean) jsonObject, msg);
			}

			public void handleResult(final boolean bool, final ReivistedBean _bean, final String msg) {
				if (bool && _bean != null) {
					reivistedBean = _bean;
					errorMsgLayout.setVisibility(View.GONE);
					scrollMain.setVisibility(View.VISIBLE);
					showOrderDetail();
				} else {
					errorMsgLayout.setVisibility(View.VISIBLE);
					scrollMain.setVisibility(View.GONE);
					errorMsg.setText(msg);
					Log.i("MyApplication", "getClinicalLabByOrderNo fail:" + msg);
				}
			}
		});
	}

	/**
	 * Data and detail view for care orders (payState 5).
	 */
	private TakecareBean takecareBean;
	private TakecareView takecareView;

	private void loadTakecareOrder() {
		// Fetches the care order by orderNo; success stores takecareBean and shows the details.
		HttpUtil.getTzglOrdersByOrderNo(getApplicationContext(), orderNo, new HttpUtilBack() {

			@Override
			public void httpBack(boolean bool, Object jsonObject, String msg) {
				handleResult(bool, (TakecareBean) jsonObject, msg);
			}

			public void handleResult(final boolean bool, final TakecareBean _bean, final String msg) {
				if (bool && _bean != null) {
					takecareBean = _bean;
					errorMsgLayout.setVisibility(View.GONE);
					scrollMain.setVisibility(View.VISIBLE);
					showOrderDetail();
				} else {
					errorMsgLayout.setVisibility(View.VISIBLE);
					scrollMain.setVisibility(View.GONE);
					errorMsg.setText(msg);
					Log.i("MyApplication", "getTzglOrdersByOrderNo fail:" + msg);
				}
			}
		});
	}

	/**
	 * Data and detail view for package orders (payState 6).
	 */
	private PackageBean packageBean;
	private PackageView packageView;

	private void loadPackageOrder() {
		// Fetches the package order by orderNo; success stores packageBean and shows the details.
		HttpUtil.getPackageByOrderNo(getApplicationContext(), orderNo, new HttpUtilBack() {
			@Override
			public void httpBack(boolean bool, Object jsonObject, String msg) {
				handleResult(bool, (PackageBean) jsonObject, msg);
			}

			public void handleResult(final boolean bool, final PackageBean _bean, final String msg) {
				if (bool && _bean != null) {
					packageBean = _bean;
					errorMsgLayout.setVisibility(View.GONE);
					scrollMain.setVisibility(View.VISIBLE);
					showOrderDetail();
				} else {
					errorMsgLayout.setVisibility(View.VISIBLE);
					scrollMain.setVisibility(View.GONE);
					errorMsg.setText(msg);
					Log.i("MyApplication", "getPackageByOrderNo fail:" + msg);
				}
			}
		});
	}

	/**
	 * Builds the screen for the loaded kind, and each branch returns silently if its bean has not
	 * arrived. Each branch works in the same order: title with patient name, a line of time,
	 * number or name, status text, then detail view and payment view. Both containers are cleared
	 * before adding, so repeated reloads never stack duplicate views.
	 */
	private void showOrderDetail() {
		if (payState == -1 || TextUtils.isEmpty(orderNo)) {
			return;
		}
		if (payState == 2) {
			if (physiotherapyBy == null) {
				return;
			}
			// The patient name goes into full-width brackets after the title. It comes from the
			// bean first and from the patientName intent extra only when the bean's name is empty;
			// if both are empty the title has no suffix.
			String name = "订单详情";
			if (!TextFormatUtils.isEmpty((CharSequence) physiotherapyBy.getPatientName())) {
				name += ("（" + physiotherapyBy.getPatientName() + "）");
			} else if (!TextFormatUtils.isEmpty((CharSequence) getIntent().getStringExtra("patientName"))) {
				name += ("（" + getIntent().getStringExtra("patientName") + "）");
			}
			orderInfo.setText(name);
			recipeNum.setVisibility(View.VISIBLE);
			recipeNum.setText("时间：" + physiotherapyBy.getRecipelTime());
			recipePayState.setVisibility(View.VISIBLE);
			// With an empty status string the status line is blanked and the method returns here,
			// so neither the detail view nor the payment view is rebuilt for that order.
			if (physiotherapyBy == null || TextUtils.isEmpty(physiotherapyBy.getRecipelStatus())) {
				recipePayState.setText("");
				return;
			}
			showStatusText(physiotherapyBy.getRecipelStatus());
			physiotherapyView = new PhysiotherapyView(this, physiotherapyBy);
			payDetails.removeAllViews();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			payDetails.addView(physiotherapyView, lp);
			payTypeLayout.removeAllViews();
			// The two fees are added inside the parentheses before string concatenation, so fees
			// 30 and 12 give "42", not "3012". Pay state is 1 when the bean reports paid, else 0.
			// This is the only branch that passes a real discount.
			payTypeLayout.addView(createPayView((physiotherapyBy.getCureFee() + physiotherapyBy.getDrugFee()) + "",
					orderNo, physiotherapyBy.isPay() ? 1 : 0, physiotherapyBy.getPatientNo(),
					physiotherapyBy.getDiscount()));
		} else if (payState == 3) {
			if (checkOrderBean == null) {
				return;
			}
			String name = "订单详情";
			if (!TextFormatUtils.isEmpty((CharSequence) checkOrderBean.getPatientName())) {
				name += ("（" + checkOrderBean.getPatientName() + "）");
			} else if (!TextFormatUtils.isEmpty((CharSequence) getIntent().getStringExtra("patientName"))) {
				name += ("（" + getIntent().getStringExtra("patientName") + "）");
			}
			orderInfo.setText(name);
			recipeNum.setVisibility(View.VISIBLE);
			recipeNum.setText("时间：" + checkOrderBean.getDate());
			recipePayState.setVisibility(View.VISIBLE);
			// Blanking first means a status code with no label leaves the line empty instead of
			// keeping an earlier order's text.
			recipePayState.setText("");
			showStatusText(String.valueOf(checkOrderBean.getStatus()));
			checkView = new CheckView(this, checkOrderBean);
			payDetails.removeAllViews();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			payDetails.addView(checkView, lp);
			// The view gets pay state 0 while status is at most 100 (for example 0 or 100) and -9
			// for any later status such as 200.
			payTypeLayout.removeAllViews();
			// 100待收费 200待取样 300待检测 400检测中 500待诊断 600待打印 700待领取 800已领取
			payTypeLayout.addView(createPayView(checkOrderBean.getCheckFee() + "", orderNo,
					checkOrderBean.getStatus() <= 100 ? 0 : -9, checkOrderBean.getPatientNo(), 0));
		} else if (payState == 4) {
			if (reivistedBean == null) {
				return;
			}
			String name = "订单详情";
			if (!TextFormatUtils.isEmpty((CharSequence) reivistedBean.getPatientName())) {
				name += ("（" + reivistedBean.getPatientName() + "）");
			} else if (!TextFormatUtils.isEmpty((CharSequence) getIntent().getStringExtra("patientName"))) {
				name += ("（" + getIntent().getStringExtra("patientName") + "）");
			}
			orderInfo.setText(name);
			recipeNum.setVisibility(View.VISIBLE);
			recipeNum.setText("时间：" + reivistedBean.getCreateDate());
			recipePayState.setVisibility(View.VISIBLE);
			showStatusText(String.valueOf(reivistedBean.getOrderStatus()));
			reivistedView = new ReivistedView(this, reivistedBean);
			payDetails.removeAllViews();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			payDetails.addView(reivistedView, lp);
			payTypeLayout.removeAllViews();
			// Orders of kinds 4, 5 and 6 pass their own orderStatus straight through as the pay
			// state, with discount 0.
			payTypeLayout.addView(createPayView(reivistedBean.getAmount() + "", orderNo,
					reivistedBean.getOrderStatus(), reivistedBean.getPatientNo(), 0));
		} else if (payState == 5) {
			if (takecareBean == null) {
				return;
			}
			String name = "订单详情";
			if (!TextFormatUtils.isEmpty((CharSequence) takecareBean.getPatientName())) {
				name += ("（" + takecareBean.getPatientName() + "）");
			} else if (!TextFormatUtils.isEmpty((CharSequence) getIntent().getStringExtra("patientName"))) {
				name += ("（" + getIntent().getStringExtra("patientName") + "）");
			}
			orderInfo.setText(name);
			recipeNum.setVisibility(View.VISIBLE);
			// Care orders show their order number on this line rather than a time.
			recipeNum.setText("订单号：" + takecareBean.getOrderNo());
			recipePayState.setVisibility(View.VISIBLE);
			recipePayState.setText("");
			showStatusText(String.valueOf(takecareBean.getOrderStatus()));
			takecareView = new TakecareView(this, takecareBean);
			payDetails.removeAllViews();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			payDetails.addView(takecareView, lp);
			payTypeLayout.removeAllViews();
			payTypeLayout.addView(createPayView(takecareBean.getAmount() + "", orderNo, takecareBean.getOrderStatus(),
					takecareBean.getPatientNo(), 0));
		} else if (payState == 6) {
			if (packageBean == null) {
				return;
			}
			String name = "订单详情";
			if (!TextFormatUtils.isEmpty((CharSequence) packageBean.getPatientName())) {
				name += ("（" + packageBean.getPatientName() + "）");
			} else if (!TextFormatUtils.isEmpty((CharSequence) getIntent().getStringExtra("patientName"))) {
				name += ("（" + getIntent().getStringExtra("patientName") + "）");
			}
			orderInfo.setText(name);
			recipeNum.setVisibility(View.VISIBLE);
			// Package orders show the package name on this line.
			recipeNum.setText("套餐名称：" + packageBean.getPackageName());
			recipePayState.setVisibility(View.VISIBLE);
			recipePayState.setText("");
			showStatusText(String.valueOf(packageBean.getOrderStatus()));
			packageView = new PackageView(this, packageBean);
			payDetails.removeAllViews();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			payDetails.addView(packageView, lp);
			payTypeLayout.removeAllViews();
			payTypeLayout.addView(createPayView(packageBean.getMoney() + "", orderNo, packageBean.getOrderStatus(),
					packageBean.getPatientNo(), 0));
		}
	}

	/**
	 * 显示订单状态
	 * 
	 * @param status
	 */
	private void showStatusText(String status) {
		// Turns a status code, given as a string, into a label for the current order kind. An
		// unmatched code leaves the status line as it was.
		if (payState == 2) {// 物理门诊
			// The button is hidden first, so after a reload it only reappears when the status is
			// still 2 and the pay type allows it.
			cancelOrder.setVisibility(View.GONE);
			if (status.equals("0")) {// 待审核
				recipePayState.setText("待审核");
			} else if (status.equals("1")) {// 待收费
				recipePayState.setText("待收费");
			} else if (status.equals("2")) {// 待治疗
				recipePayState.setText("待治疗");
				// 只有支付类型 2、3 可以申请退款
				if (payType == 2 || payType == 3) {
					cancelOrder.setText("申请退款");
					cancelOrder.setVisibility(View.VISIBLE);
					cancelOrder.setTextColor(ColorUtil.getColor(getApplicationContext(), R.color.color_FF2B3344));
					// onClick parses this tag to choose the dialog; 2 selects the refund
					// confirmation.
					cancelOrder.setTag(2);
				}
			} else if (status.equals("3")) {// 治疗中
				recipePayState.setText("治疗中");
			} else if (status.equals("5")) {// 不治疗
				recipePayState.setText("不治疗");
			} else if (status.equals("7")) {// 退费中
				recipePayState.setText("退费中");
			} else if (status.equals("8")) {// 已退费
				recipePayState.setText("已退费");
			} else if (status.equals("9")) {// 已治疗
				recipePayState.setText("已治疗");
			}
		} else if (payState == 3) {// 检查检验
			// Check and test codes go up in steps of 100 from 100 to 1100, plus 0 and 2000. They
			// are compared as exact strings, so "100" matches but "0100" would not.
			if (status.equals("0")) {// 待审核
				recipePayState.setText("待审核");
			} else if (status.equals("100")) {// 待收费
				recipePayState.setText("待收费");
			} else if (status.equals("200")) {// 待取样
				recipePayState.setText("待取样");
			} else if (status.equals("300")) {// 待检测
				recipePayState.setText("待检测");
			} else if (status.equals("400")) {// 检测中
				recipePayState.setText("检测中");
			} else if (status.equals("500")) {// 待诊断
				recipePayState.setText("待诊断");
			} else if (status.equals("600")) {// 待打印
				recipePayState.setText("待打印");
			} else if (status.equals("700")) {// 待领取
				recipePayState.setText("待领取");
			} else if (status.equals("800")) {// 已领取
				recipePayState.setText("已领取");
			} else if (status.equals("900")) {// 不检测
				recipePayState.setText("不检测");
			} else if (status.equals("1000")) {// 退费中
				recipePayState.setText("退费中");
			} else if (status.equals("1100")) {// 已退费
				recipePayState.setText("已退费");
			} else if (status.equals("2000")) {// 院外
				recipePayState.setText("院外");
			}
		} else if (payState == 4) {// 在线复诊
			// Kinds 4, 5 and 6 share one code table. Negative codes mark deleted, failed,
			// cancelled and refunding orders.
			if (status.equals("-2")) {// 已删除
				recipePayState.setText("订单被删除");
			} else if (status.equals("-1")) {// 支付失败
				recipePayState.setText("支付失败");
			} else if (status.equals("0")) {// 未支付
				recipePayState.setText("未支付");
			} else if (status.equals("1")) {// 已支付
				recipePayState.setText("已支付");
			} else if (status.equals("-3")) {// 已取消
				recipePayState.setText("已取消");
			} else if (status.equals("-8")) {// 退费中
				recipePayState.setText("退费中");
			}
		} else if (payState == 5) {// 调护订单
			if (status.equals("-2")) {// 已删除
				recipePayState.setText("订单被删除");
			} else if (status.equals("-1")) {// 支付失败
				recipePayState.setText("支付失败");
			} else if (status.equals("0")) {// 未支付
				recipePayState.setText("未支付");
			} else if (status.equals("1")) {// 已支付
				recipePayState.setText("已支付");
			} else if (status.equals("-3")) {// 已取消
				recipePayState.setText("已取消");
			} else if (status.equals("-8")) {// 退费中
				recipePayState.setText("退费中");
			}
		} else if (payState == 6) {// 套餐订单
			if (status.equals("-2")) {// 已删除
				recipePayState.setText("订单被删除");
			} else if (status.equals("-1")) {// 支付失败
				recipePayState.setText("支付失败");
			} else if (status.equals("0")) {// 未支付
				recipePayState.setText("未支付");
			} else if (status.equals("1")) {// 已支付
				recipePayState.setText("已支付");
			} else if (status.equals("-3")) {// 已取消
				recipePayState.setText("已取消");
			} else if (status.equals("-8")) {// 退费中
				recipePayState.setText("退费中");
			}
		}
	}

	/**
	 * Puts the arguments into a new PayInfo and builds a PayMentView around it, keeping both in
	 * fields so onResume can query the view later.
	 */
	private PayMentView createPayView(String number, String orderNo, int paystate, String patientNo, double discount) {
		paymentInfo = new PayInfo();
		paymentInfo.setAmount(number);
		paymentInfo.setDiscount(discount);
		paymentInfo.setOrderNo(orderNo);
		paymentInfo.setPayState(paystate);
		paymentInfo.setPatientNo(patientNo);
		// getPayInfo is overridden so that each call reloads the order details and returns null.
		payMentView = new PayMentView(this, paymentInfo, false) {
			@Override
			public PayInfo getPayInfo() {
				loadOrderDetail();
				return null;
			}
		};
		return payMentView;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 订单详情
		orderInfo = ((TextView) findViewById(R.id.tv_order_info));
		// 返回按钮
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
		// The back arrow finishes the activity.
		titleLeftImg.setOnClickListener(this);
		// 标题
		titleTv = (TextView) findViewById(R.id.title_tv);
		cancelOrder = (TextView) findViewById(R.id.cancel_order);
		// The same click handler serves the refund button, and its tag decides which dialog opens.
		cancelOrder.setOnClickListener(this);
		// 主体
		scrollMain = (ScrollView) findViewById(R.id.scroll_main);
		errorMsgLayout = (LinearLayout) findViewById(R.id.error_msg);
		errorMsg = (TextView) findViewById(R.id.errorMsg);
		retry = (TextView) findViewById(R.id.retry);
		// Retry re-runs the full load for the current payState.
		retry.setOnClickListener(this);
		// 处方单号
		recipeNum = (TextView) findViewById(R.id.tv_recipe_num);
		// 处方状态
		recipePayState = (TextView) findViewById(R.id.tv_recipe_paystate);
		// 详情
		payDetails = (LinearLayout) findViewById(R.id.pay_details);
		// 支付方式
		payTypeLayout = (LinearLayout) findViewById(R.id.pay_type);
		// A missing titleName extra shows an empty title; the same value also goes into the
		// give-up dialog text.
		titleTv.setText(TextUtils.isEmpty(titleName) ? "" : titleName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:
			this.finish();
			break;
		case R.id.retry:
			loadOrderDetail();
			break;
		case R.id.cancel_order:
			// The tag set in showStatusText is read through its string form. 2 opens the refund
			// dialog, and showCancelDialog ignores any value other than 1 or 2.
			showCancelDialog(Integer.parseInt(String.valueOf(cancelOrder.getTag())));
			break;
		}
	}

	/**
	 * 弹出放弃/申请退费确认对话框
	 */
	private void showCancelDialog(int type) {
		// Type 1 builds a give-up message with the screen title and type 2 a refund message. Any
		// other type returns without a dialog.
		String title = "";
		if (type == 1) {// 放弃
			title = "你确定要放弃" + titleName + "吗？";
		} else if (type == 2) {// 申请退费
			title = "你确定要申请退费吗？";
		} else {
			return;
		}
		// Copied to a final local so the anonymous dialog listener can read it.
		final int _type = type;
		new AlertDialog.Builder(this).setMessage(title).setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming type 1 does nothing. Type 2 sends a refund only for
						// physiotherapy orders, since requestRefund reads physiotherapyBy.
						if (_type == 1) {
							// 放弃时不做处理
						} else if (_type == 2) {
							if (payState == 2) {
								requestRefund();
							}
						}
					}

				}).setNegativeButton("返回", null).setCancelable(true).show();
	}

	// 申请退款
	private void requestRefund() {
		// The loaded physiotherapy bean supplies the patient number, so before the order loads no
		// request is made.
		if (physiotherapyBy == null) {
			return;
		}
		showLoading(getString(R.string.loading_txt));
		// Sends a GET to MyOrder.ashx with action quitmoney, the patient number, order number and
		// typeId; the full URL with its query is logged first.
		RequestParams params = new RequestParams();
		params.put("action", "quitmoney");
		params.put("patientno", physiotherapyBy.getPatientNo());// 就诊人编号
		params.put("orderid", orderNo);// 订单号
		params.put("typeid", typeId);
		com.share.uitool.base.Log.e(ApiUrls.getUrl("/Service/MyOrder.ashx?" + params.toString()));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/MyOrder.ashx"), params, new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String response) {
				// The loading indicator is dismissed before parsing, and the failure path
				// dismisses it as well.
				AllPayActivity.this.dismissLoading();
				if (!TextUtils.isEmpty(response)) {
					InfoEntity ie = JsonUtil.parseObject(response, InfoEntity.class);
					// State 1 means accepted: the server message is shown and the order reloads,
					// so the status and refund button reflect the change. Any other state only
					// shows the message, and an empty body shows nothing.
					if (ie.getState() == 1) {
						ToastUtil.show(AllPayActivity.this, ie.getMsg());
						loadOrderDetail();
					} else {
						ToastUtil.show(AllPayActivity.this, ie.getMsg());
					}
				}
			}

			@Override
			public void onExtFailure(int statusCode, String response, Throwable error) {
				AllPayActivity.this.dismissLoading();
				// Network or server failure shows a fixed refund-failed toast without reloading.
				AllPayActivity.this.showToast(AllPayActivity.this, "申请退费失败！");
			}
		});
	}

	/**
	 * Never changed in this class, so checkPayResult always receives false.
	 */
	private boolean pendingFlag = false;

	@Override
	protected void onResume() {
		super.onResume();
		// Users who are not logged in only get a login prompt. Logged-in users get the pay result
		// check, which is skipped while payMentView is still null because no order has been shown
		// yet.
		if (!getShareApplication().isLogin(this)) {
			showToast("亲，请先登录");
		} else {
			if (payMentView != null) {
				payMentView.checkPayResult(pendingFlag);
			}
		}
	}
}

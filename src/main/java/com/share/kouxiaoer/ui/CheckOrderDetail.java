/*
 * Shows one lab-test order loaded from the server and lets the user pay for it, cancel it or
 * request a refund. onCreate binds the views and builds the detail request from the intent extras.
 * Each onResume fills in the patient name and reloads the order. The first returned row becomes
 * both firstOrder and currentOrder, and showOrder renders it and sets the buttons through
 * updateButtons by status code. The pay, cancel and refund buttons all act on that loaded order,
 * so they depend on a load having finished; cancel and refund ask for confirmation, post to the
 * server and close the screen on success.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.CheckOrderBean;
import com.share.kouxiaoer.model.CheckOrderEntity;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.DateUtil3;
import app.util.TextFormatUtils;
import com.share.uitool.base.Log;
import com.weibo.net.CallBack;
import com.weibo.net.NetConn;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 检验订单-订单详情页
 *
 */
public class CheckOrderDetail extends ShareBaseActivity implements View.OnClickListener {

	/**
	 * Built once in initData from the intent extras and reused, in string form, by every
	 * loadOrderDetail call.
	 */
	private RequestParams2 requestParams;
	private PopupWindow payPopup;
	/**
	 * Always formats with two decimals and a '.' separator whatever the device locale, e.g. 12.5
	 * becomes "12.50", because the payment calls receive the amount as this string.
	 */
	private DecimalFormat priceFormat;
	/**
	 * Cached organization list from the application, read in onCreate; showOrder looks up the
	 * organization name here and skips the lookup when it is null.
	 */
	private ArrayList<OrganizationBean> organizations = null;
	
	private Button 	payButton, cancelButton, paybackButton,titleRightButton;
	private TextView orderDateText, statusText, nameText, sexText, ageText, doctorText, typeText, checkPointText,amountText, barcodeText,titleText;
	private ImageView barcodeImage,titleLeftImage;
	private LinearLayout codeLayout;
	private TextView orgText;
	
	private String patientNo;
	private String payId;
	/**
	 * Default method; the payment popup overwrites it just before each pay() call.
	 */
	private String payMethod = "ALIPAY";
	/**
	 * Stays -1 when the intent has no "typeId" extra.
	 */
	private int  typeId;
	
	/**
	 * Set by showOrder; updateButtons reads its pay type and onClick uses it to block paying when
	 * it is missing or already paid.
	 */
	private CheckOrderBean currentOrder;
	/**
	 * First row of the last detail response, passed to pay, cancel and refund; it is set in the
	 * same step as currentOrder.
	 */
	private CheckOrderBean firstOrder;
	
	private MainPay.IpayListener payListener;
	/**防止快点*/
	private final long clickIntervalMs = 1000;
	private long lastClickTime = 0;

	/**
	 * Both helpers are created here rather than in onCreate, so they already exist before any
	 * lifecycle callback runs.
	 */
	public CheckOrderDetail() {
		requestParams = new RequestParams2();
		priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_order_detail);
		organizations = ShareApplication.getInstance().getOrganizations();
		initViews();
		initData();	
	}

	private void initViews() {
		initTitleBar();
		payButton = (Button) findViewById(R.id.btn_pay);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		paybackButton = (Button) findViewById(R.id.btn_payback);
		
		orderDateText = (TextView) findViewById(R.id.tv_order_date);
		statusText = (TextView) findViewById(R.id.tv_order_status);
		nameText = (TextView) findViewById(R.id.tv_name);
		sexText = (TextView) findViewById(R.id.tv_sex);
		ageText = (TextView) findViewById(R.id.tv_age);
		doctorText = (TextView) findViewById(R.id.tv_doctor);
		typeText = (TextView) findViewById(R.id.tv_type);
		checkPointText = (TextView)findViewById(R.id.tv_check_point);
		orgText = (TextView) findViewById(R.id.tv_org);
		amountText = (TextView) findViewById(R.id.tv_amount);
		barcodeText = (TextView) findViewById(R.id.tv_barcode);
		
		barcodeImage = (ImageView) findViewById(R.id.img_barcode);
		codeLayout = (LinearLayout) findViewById(R.id.ll_code);
		
		payButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		paybackButton.setOnClickListener(this);
	}

	/**
	 * Despite the method name, the matrix is encoded as a Code 128 one-dimensional barcode at a
	 * requested 500x200. The pixel size is then read back from the matrix.
	 */
	public Bitmap createQrCode(String url) throws WriterException {

		Bitmap bitmap = null;

		MultiFormatWriter qrWriter = new MultiFormatWriter();

		String qrCode = url;

		BitMatrix matrix = qrWriter.encode(qrCode, BarcodeFormat.CODE_128, 500, 200);

		int width = matrix.getWidth();

		int height = matrix.getHeight();

		// New int arrays are zero-filled, which in ARGB_8888 is fully transparent, so only the set
		// bars need writing.
		int[] pixels = new int[width * height];

		for (int h = 0; h < height; h++) {

			for (int w = 0; w < width; w++) {

				if (matrix.get(w, h)) {

					// Row-major index: for width 500, the point (w=3, h=2) lands at 2*500+3 =
					// 1003. Each set module becomes opaque black.
					pixels[h * width + w] = 0xff000000;

				}

			}

		}

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		return bitmap;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The order is reloaded on every resume, not only in onCreate, so the status and buttons
		// refresh when the user returns from paying.
		if(getShareApplication().isLogin(CheckOrderDetail.this)){
			String username = "";
			List<ValvoBex> userCardList = getShareApplication().getUserInfo(CheckOrderDetail.this)
					.getInfos();
			// 判断当前用户用户名
			if (null != userCardList) {
				// Matches each card's ylzh against the "patientno" extra; if several cards match,
				// the last one's name wins. The name is later overwritten by showOrder once the
				// order loads.
				for (int i = 0; i < userCardList.size(); i++) {
					ValvoBex uc = userCardList.get(i);
					if (uc.getYlzh().equals(getIntent().getStringExtra("patientno"))) {
						username = uc.getXm();
					}
				}
			}
			nameText.setText(TextFormatUtils.isEmpty((CharSequence) username) ? "姓名："
					: "姓名：" + username);
			// The argument is not read by loadOrderDetail.
			loadOrderDetail(1);
		} else {
			showMessage("亲，请先登录");
		}
	}

	private void initTitleBar() {
		titleLeftImage = (ImageView)findViewById(R.id.title_left_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		titleText.setText("订单详情");
		titleLeftImage.setImageResource(R.drawable.back);
		titleLeftImage.setVisibility(View.VISIBLE);
		titleLeftImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleRightButton = (Button) findViewById(R.id.title_right_btn);
		titleRightButton.setText("返回首页");
		titleRightButton.setVisibility(View.VISIBLE);
		titleRightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the main screen; the second argument is passed through to the base class.
				openActivity(MainActivity.class, true);
			}
		});
	}

	private void initData() {
		payId = getIntent().getStringExtra("payId");
		patientNo = getIntent().getStringExtra("patientno");
		typeId = getIntent().getIntExtra("typeId", -1);
		// These three keys identify the order for the detail request; applyRefund sends the same
		// three values again.
		requestParams.put("patientno", patientNo);
		requestParams.put("payid", payId);
		requestParams.put("typeid", typeId);
		
		// Only the ALIPAY branch of pay() registers this listener. On success, 1 falls to the
		// default branch of updateButtons to redraw the buttons from the order's pay type, and
		// then the confirm dialog closes the screen.
		payListener=new MainPay.IpayListener() {
			
			@Override
			public void paySuccess() {
				//支付成功
				updateButtons(1);
				showConfirmDialog();
			}
			
			@Override
			public void payFailed() {
				
			}
		};
	}

	private void loadOrderDetail(int type) {
		showLoading(getString(R.string.loading_txt));
		// NetConn callbacks may arrive off the main thread, so every view change below is posted
		// through runOnUiThread.
		NetConn.getCheckOrderDetail(requestParams.toString(), new CallBack() {
			@Override
			public void onSucces(final Object obj) {
				final CheckOrderEntity model = (CheckOrderEntity) obj;
				handleEntity(model);
			}

			public void handleEntity(final CheckOrderEntity model) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						// With no result, the toast is shown and the pay and cancel buttons are
						// made inert, leaving the page with only the title actions.
						if (model == null) {
							showToast(CheckOrderDetail.this,
									getString(R.string.network_toast));
							cancelButton.setClickable(false);
							payButton.setEnabled(false);
							return;
						}
						ArrayList<CheckOrderBean> rows = model.getRows();
						if (rows != null && rows.size() != 0) {
							if (rows != null && rows.size() > 0) {
								// Only the first row is displayed and used for payment, even when
								// the response holds several rows.
								firstOrder = rows.get(0);
								showOrder(rows.get(0));
								boolean  ishasPayBakc=false;
								// Each row is checked for pay type "2", "3" or "9". This runs
								// after showOrder, so it can hide the refund button that
								// updateButtons may just have shown when no row has one of those
								// types.
								for (int i = 0; i < rows.size(); i++) {
									if (TextUtils.equals(rows.get(i).getPayType(),"2")
											|| TextUtils.equals(rows.get(i)
													.getPayType(), "3")
											|| TextUtils.equals(rows.get(i)
													.getPayType(), "9")) {
										ishasPayBakc = true;
									}
								}
								if (!ishasPayBakc) {
									paybackButton.setVisibility(View.GONE);
								}
							}
						} else {
							// An empty or missing row list is handled like a failed load: the
							// order cannot be paid or cancelled.
							cancelButton.setClickable(false);
							payButton.setEnabled(false);
						}
					}
				});
			}

			@Override
			public void onErr(int statuCode, String msg) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						showToast(CheckOrderDetail.this,
								getString(R.string.network_toast));
					}

				});

			}
		});
	}

	protected void showOrder(CheckOrderBean orderBean) {
		// currentOrder must be assigned before the updateButtons calls below, because their
		// default branch reads its pay type.
		currentOrder = orderBean;
		// The server time is parsed as "yyyy/MM/dd" and shown as "yyyy-MM-dd"; its outcome for
		// other shapes depends on DateUtil3.
		orderDateText.setText("日期："
				+ DateUtil3.format(
						DateUtil3.parse(orderBean.getOrderTime(),
								"yyyy/MM/dd"), "yyyy-MM-dd"));
		// Maps the status code to its label and button layout. An unrecognized code leaves the
		// label empty and the buttons as they were.
		String status = "";
		if("100".equals(orderBean.getZt())){
			status = "待缴费";
			updateButtons(100);
		}else if("200".equals(orderBean.getZt())){
			status = "待取样";
			updateButtons(200);
		}else if("300".equals(orderBean.getZt())){
			status = "待检测";
			updateButtons(300);
		}else if("400".equals(orderBean.getZt())){
			status = "已检测";
			updateButtons(400);
		}else if("500".equals(orderBean.getZt())){
			status = "待诊断";
			updateButtons( 500);
		}else if("600".equals(orderBean.getZt())){
			status = "待打印";
			updateButtons(600);
		}else if("700".equals(orderBean.getZt())){
			status = "待领取";
			updateButtons( 700);
		}else if("800".equals(orderBean.getZt())){
			status = "已领取";
			updateButtons( 800);
		}else if("900".equals(orderBean.getZt())){
			status = "不检测";
			updateButtons( 900);
		}else if("1000".equals(orderBean.getZt())){
			status = "退款中";
			updateButtons( 1000);
		}else if("1100".equals(orderBean.getZt())){
			status = "退款完成";
			updateButtons( 1100);
		}else if("2000".equals(orderBean.getZt())){
			status = "院外检测";
			updateButtons( 2000);
		}
		statusText.setText("状态：" + status);
		nameText.setText("姓名：" + orderBean.getName());
		sexText.setText("性别：" + orderBean.getSex());
		ageText.setText("年龄：" + orderBean.getAge());
		doctorText.setText("送检医师：" + orderBean.getYsbmk_ysxm());
		typeText.setText("标本类型：" + orderBean.getSpecimen());
		checkPointText.setText("检验项目：" + orderBean.getSys_dataclass_name());
		amountText.setText("检验费用：" + orderBean.getJe()+"元");
		barcodeText.setText(orderBean.getTm());
		if (organizations != null) {
			for (OrganizationBean org : organizations) {
				// The first organization whose id equals the order's orgid supplies the name; with
				// no match the text is not changed.
				if (org.getId().equals(orderBean.getOrgid())) {
					orgText.setText(""+org.getName());
					break;
				}
			}
		}
		// The barcode is drawn only for a non-empty tm. Encoding failures are logged and leave the
		// image unchanged, so the rest of the page still shows.
		try {
			if(!TextUtils.isEmpty(orderBean.getTm())){
				Bitmap bmp = createQrCode(orderBean.getTm());
				barcodeImage.setImageBitmap(bmp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 根据订单状态来确定按钮状态，如：100-待缴费，200-待取样，300-待检测， 400-已检测，500-待诊断，600-待打印，700-待领取
	 * 
	 */
	private void updateButtons(int status) {
		// The cases are not in numeric order, and 2000 has no break. The "hide everything"
		// settings for 2000 are therefore followed by the default branch, which sets the final
		// layout by pay type.
		switch (status) {
		case 100:
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(true);
			payButton.setText("立即付款");
			break;
		case 2000:
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("已付款");
			// 继续按支付方式确定按钮状态
		default:
			try{
				// A pay type above 0 counts as paid: the code area and pay button are hidden and
				// refund is offered. Zero or a negative value shows the code area instead.
				if(Integer.parseInt(currentOrder.getPayType())>0){
					codeLayout.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
					payButton.setEnabled(false);
					payButton.setVisibility(View.GONE);
					payButton.setText("已付款");
					paybackButton.setVisibility(View.VISIBLE);
				}else{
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
			break;
		// showOrder never passes 101; this layout is reached only by a direct call with that
		// value.
		case 101:// 待付款过期
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("付款过期");
			break;
		case 1100:
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("已退款");
			break;
		case 1000:
			codeLayout.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			paybackButton.setVisibility(View.GONE);
			payButton.setEnabled(false);
			payButton.setText("退款中");
			break;
		}
	}

	/**
	 * 取消订单
	 */
	public void cancelOrder(CheckOrderBean orderBean) {
		final HttpClient2 httpClient = HttpClient2.getInstance();
		final RequestParams2 p = new RequestParams2();
		// Cancel requests go to a different endpoint than the detail and refund requests, with a
		// fixed company id and "cancel" as the action.
		p.put("companyid", "39");
		p.put("patientno", patientNo);
		p.put("type", "cancel");
		// bookid comes from the order's log id and is simply omitted when no order has loaded.
		if (orderBean != null) {
			p.put("bookid", orderBean.getLogId());
		}
		Log.e(ApiUrls.getUrl("/Service/UserServerkxer.aspx?" + p.toString()));
		httpClient.post(ApiUrls.getUrl("/Service/UserServerkxer.aspx"), p,
				new HttpCallback2() {

					@Override
					public void onHttpStarted() {
						showLoading("数据提交中...");
					}

					@Override
					public void onHttpSuccess(Object result) {
						dismissLoading();
						BaseEntity model = (BaseEntity) result;
						// Only an explicit success flag closes the screen. Otherwise the server's
						// message is shown, with a generic failure text when no body was parsed.
						if (model != null && model.getSuccess()) {
							showMessage("取消成功！");
							finish();
						} else {
							if (model != null) {
								showMessage(model.getMsg());
							} else {
								showMessage("取消失败！");
							}
						}
					}

					@Override
					public void onHttpFailure(Exception error) {
						dismissLoading();
						showMessage("网络错误！");
					}

				},

				BaseEntity.class);
	}

	/**
	 * Shown after a successful payment callback. Pressing OK closes the screen, and the next time
	 * the order is opened it is reloaded.
	 */
	public void showConfirmDialog() {
		new AlertDialog.Builder(this)
				.setMessage("订单确认中，请5分钟后检查订单状态是否正确？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								finish();
							}
						}).show();
	}
	
	/**
	 * Cancellation is sent only from the positive button; the negative button just closes the
	 * dialog.
	 */
	public void confirmCancel(Context context, final CheckOrderBean order) {
		new AlertDialog.Builder(context).setMessage("确定要取消订单吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelOrder(order);
						dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	public void confirmRefund(Context context, final CheckOrderBean order) {
		new AlertDialog.Builder(context).setMessage("确定要申请退款吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						applyRefund(order);
						dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}
	
	/**
	 * 申请退款
	 * @param order
	 */
	protected void applyRefund(CheckOrderBean order) {
		final HttpClient2 httpClient = HttpClient2.getInstance();
		final RequestParams2 p = new RequestParams2();
		p.put("patientno", patientNo);
		p.put("payid", payId);
		p.put("typeid", typeId);
		p.put("sftf", "1");
		Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/MyOrderDetail.aspx?" + p.toString()));
		httpClient.post(ApiUrls.getUrl("/Service/KouXiaoEr/MyOrderDetail.aspx"), p,
				new HttpCallback2() {

					@Override
					public void onHttpStarted() {
						showLoading("数据提交中...");
					}

					@Override
					public void onHttpSuccess(Object result) {
						dismissLoading();
						BaseEntity model = (BaseEntity) result;
						// Uses the same result handling as cancelOrder: explicit success closes
						// the screen, otherwise the server or fallback message is shown.
						if (model != null && model.getSuccess()) {
							showMessage("申请退款成功！");
							finish();
						} else {
							if (model != null) {
								showMessage(model.getMsg());
							} else {
								showMessage("申请退款失败！");
							}
						}
					}

					@Override
					public void onHttpFailure(Exception error) {
						dismissLoading();
						showMessage("网络错误！");
					}

				},

				BaseEntity.class);
	}
	
	
	/**
	 * 支付-检验订单
	 */
	private void pay() {
		// 判断是否已支付
		if (firstOrder.getState() == 1) {
			Toast.makeText(CheckOrderDetail.this, "您已付款！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		MainPay mainpay;
		double payPrice = 0;
		// An empty amount is paid as 0, formatted as "0.00"; a non-numeric amount would make
		// parseDouble throw.
		if(!TextUtils.isEmpty(firstOrder.getJe())){
			payPrice= Double.parseDouble(firstOrder.getJe());
		}
		// Any method other than "WECHATPAY" takes the ALIPAY path. Only that path attaches
		// payListener, so paySuccess can only come from it.
		if("WECHATPAY".equals(payMethod)){
			mainpay = new MainPay(this);
			mainpay.getOrderInfoToPayByWX(firstOrder.getShareOrderId(),
					"宇兴康检验订单",
					priceFormat.format(payPrice));
		}else {//ALIPAY
			mainpay = new MainPay(this);
			mainpay.setPayListener(payListener);
			mainpay.payDetail(firstOrder.getShareOrderId(), "宇兴康检验订单",
					firstOrder.getRemark(), priceFormat.format(payPrice), 0);
		}
	}
	
	/**
	 * Every call resets lastClickTime, including blocked ones. With a 1000 ms interval, taps at 0,
	 * 600 and 1500 ms give: the first passes, the second is blocked (600 < 1000), and the third is
	 * also blocked (900 < 1000).
	 */
	private boolean isRapidClick(){
		boolean isRapid=System.currentTimeMillis() - lastClickTime < clickIntervalMs;
		lastClickTime = System.currentTimeMillis();
		return isRapid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pay: {//立即付款
			//判断是否已付款
			if (currentOrder == null || currentOrder.getState() == 1) {
				return;
			}
			if(isRapidClick()){
				return;
			}
			// The pay button toggles the popup: a tap closes it while it is showing and otherwise
			// builds a new one. The new popup is anchored to the bottom of the main layout.
			if (payPopup != null && payPopup.isShowing()) {
				payPopup.dismiss();
			} else {
				showPayPopup();
				payPopup.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
			}
			break;
		}
		case R.id.btn_cancel: {//取消订单
			// firstOrder is null until a load succeeds, and cancelOrder then omits bookid.
			confirmCancel(CheckOrderDetail.this, firstOrder);
			break;
		}
		case R.id.btn_payback: {//申请退款
			confirmRefund(CheckOrderDetail.this, firstOrder);
			break;
		}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes the payment popup when the screen leaves the foreground, so it is not left
		// showing over the next screen.
		if (payPopup != null && payPopup.isShowing()) {
			payPopup.dismiss();
		}
	}
	
	private void showPayPopup(){
		// The popup is rebuilt from scratch on each show, so its listeners always capture the
		// current instance.
		View contentView = getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
		payPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		payPopup.setAnimationStyle(R.style.AnimFade);
		//设置背景
		 ColorDrawable dw=new ColorDrawable(0xB0000000);
		payPopup.setBackgroundDrawable(dw);
				payPopup.setOutsideTouchable(true);
				ImageView alipayImg = (ImageView) contentView.findViewById(R.id.img_zfb);
				ImageView wxpayImg = (ImageView) contentView.findViewById(R.id.img_wx);
				Button cancelBtn = (Button) contentView.findViewById(R.id.btn_close);
				alipayImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each choice closes the popup first, then records the method, and pay()
						// reads payMethod to pick the payment branch.
						payPopup.dismiss();
						payMethod= "ALIPAY";
						pay();
					}
				});
				wxpayImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						payPopup.dismiss();
						payMethod= "WECHATPAY";
						pay();
					}
				});
				cancelBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						payPopup.dismiss();
					}
				});
	}

	
}

/*
 * Shows one patient's prescription order for payment, lets the user choose who boils the herbs,
 * request delivery to an address, and pay by Alipay or WeChat. onCreate reads patient number, pay
 * id and type id from the intent and loads the order detail. Each later change (boil choice,
 * address, delivery toggle, choosing a payment method) resends that request with extra parameters,
 * and showOrders redraws the screen from the returned rows. The fields orders and orderDetail hold
 * the last loaded rows and are what pay() reads, so the payment popup first reloads with
 * isPayingAtOnce true before anything is charged. sfjyFlag keeps the last boil choice sent, so
 * address updates resend it.
 */
package com.share.kouxiaoer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.http.client.HttpClient2;
import com.net.http.client.HttpCallback2;
import com.net.http.client.RequestParams2;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.adapter.RecipeAapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.HintBean;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.MyAddressBean;
import com.share.kouxiaoer.model.MyAddressEntity;
import com.share.kouxiaoer.model.OrderDetailBean;
import com.share.kouxiaoer.model.OrderDetailEntity;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.pay.MainPay;
import com.share.kouxiaoer.util.ConfirmDialogUtil;
import com.share.kouxiaoer.util.PrefUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付
 */
public class PayActivity extends ShareBaseActivity implements View.OnClickListener {
	private ImageView titleLeftImg;
	private TextView titleText;
	private Button titleRightBtn;

	/** 处方单 */
	private TextView recipeNum, payStateText, sumChargeText, takeMedicineCodeText;
	/** 煎药方式 */
	private CheckBox helpBoilCheck, selfBoilCheck;

	/**
	 * Always two decimals, so 3.5 is shown as "3.50".
	 */
	private DecimalFormat priceFormat = new DecimalFormat("0.00");
	/** -2：初始值 0：自己煎 1：帮忙煎 */
	private int boilMode = -2;
	/** -1：未指定，取决于订单数据 0：自己煎  1：帮忙煎 */
	private int sfjyFlag = -1;
	/** 订单费用等信息集合 */
	private ArrayList<OrderDetailBean> orders = new ArrayList<OrderDetailBean>();
	/** 机构集合 */
	private ArrayList<OrganizationBean> organizations = null;

	Gson gson = new Gson();

	/** 订单详细 */
	private OrderDetailBean orderDetail;
	/** 立即付款 */
	private Button payAtOnceBtn;

	/**
	 * Filled from the intent extras "patientno", "payId" and "typeId" and sent with every order
	 * detail request; typeId is -1 when the extra is absent.
	 */
	private String patientNo;
	private String payId;
	private int typeId;
	/**
	 * Built anew by initPayPopup each time the pay button opens it.
	 */
	private PopupWindow payPopup;
	/** 支付类型 WECHATPAY微信 ALIPAY支付宝 */
	private String payType = "ALIPAY";
	/**
	 * Attached to MainPay only on the Alipay path in pay(), so the paid-state UI update follows
	 * Alipay results only.
	 */
	private MainPay.IpayListener payListener;

	private ListView recipeList;
	private RecipeAapter recipeAdapter;

	private CheckBox transportCheck;
	private TextView transportChargeText, addressNameText, addressPhoneText, addressText, transportNumText,
			transportStatusText;
	private TextView orgText;
	private TextView hintText;
	private RelativeLayout addressView;
	private LinearLayout transportLayout;
	/** 煎药方式布局 */
	private RelativeLayout boilLayout;

	/** 记住的地址 */
	private MyAddressBean selectedAddress;
	/** Express是否已加载完成 */
	private boolean expressLoaded = false;

	/**
	 * Minimum gap in milliseconds between accepted taps on the pay button; lastClickTime is the
	 * time of the previous tap, blocked or not.
	 */
	private final long clickInterval = 1000L;
	private long lastClickTime = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_details);
		// May be null; every lookup against it checks for null first.
		organizations = ShareApplication.getInstance().getOrganizations();
		readIntentExtras();
		initViews();
		initTitleBar();
		// Passing -1 leaves sfjy out of the request, so the server's stored boil choice decides,
		// and sfjyFlag stays -1, which showOrders treats as the first load.
		loadOrderDetail(false,buildParams(-1));
	}

	/**
	 * boilCheck -1 means omit sfjy and leave sfjyFlag as it is; any other value is sent and
	 * recorded. For example buildParams(1) yields patientno, payid, typeid and sfjy=1 and sets
	 * sfjyFlag to 1, so a later updateExpress resends sfjy=1.
	 */
	private RequestParams buildParams(int boilCheck) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("patientno", patientNo);
		params.put("payid", payId);
		params.put("typeid", String.valueOf(typeId));
		if(boilCheck!=-1){
			params.put("sfjy", String.valueOf(boilCheck));
			sfjyFlag = boilCheck;
		}
		return new RequestParams(params);
	}

	/** 获取订单信息
	 * @param requestParams */
	private void loadOrderDetail(final boolean isPayingAtOnce, RequestParams requestParams) {
		// On success the rows replace orders and orderDetail, refresh the recipe list and go to
		// showOrders together with isPayingAtOnce. An empty body or no rows disables the pay
		// button and both boil boxes. On failure only a network message appears and the previously
		// shown order stays.
		showLoading(getString(R.string.loading_txt));
		Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/MyOrderDetail.aspx?"+requestParams.toString()));
		RequestUtils.get(this, ApiUrls.getUrl("/Service/KouXiaoEr/MyOrderDetail.aspx"), requestParams, new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String responseString) {
				hideLoading();
				Gson gson = new Gson();
				if (TextUtils.isEmpty(responseString)) {
					ToastUtil.show(PayActivity.this, "获取数据异常，稍侯再试");
					payAtOnceBtn.setEnabled(false);
					payAtOnceBtn.setEnabled(false);
					helpBoilCheck.setEnabled(false);
					selfBoilCheck.setEnabled(false);
					return;
				}
				OrderDetailEntity entity = gson.fromJson(responseString, OrderDetailEntity.class);
				if (entity == null || entity.getRows() == null || entity.getRows().size() == 0) {
					ToastUtil.show(PayActivity.this, "获取数据异常，稍侯再试");
					payAtOnceBtn.setEnabled(false);
					payAtOnceBtn.setEnabled(false);
					helpBoilCheck.setEnabled(false);
					selfBoilCheck.setEnabled(false);
					return;
				}
				ArrayList<OrderDetailBean> rows = entity.getRows();
				if (rows == null || rows.size() == 0) {
					payAtOnceBtn.setEnabled(false);
					payAtOnceBtn.setEnabled(false);
					helpBoilCheck.setEnabled(false);
					selfBoilCheck.setEnabled(false);
					return;
				}
				if (rows != null && rows.size() > 0) {
					orders = rows;
					recipeAdapter.setOrders(rows);
					ToastUtil.adjustListViewHeight(recipeList);
					// The first row acts as the order header: its id, state and logistics fields
					// are what pay, showLogistics and updateExpress read.
					orderDetail = rows.get(0);
					showOrders(rows, isPayingAtOnce);
				}
			}

			@Override
			public void onExtFailure(int statusCode, String responseString, Throwable error) {
				hideLoading();
				showMessage(PayActivity.this, getString(R.string.network_toast));
			}
		});
	}

	/** 展示订单信息及状态按钮
	 * @param showPaysheet */
	protected void showOrders(ArrayList<OrderDetailBean> rows, boolean showPaysheet) {
		// Row 0 supplies the header text and logistics data; every row feeds the paid check, the
		// total and the boil-layout decision.
		if (rows == null || rows.size() == 0) {
			return;
		}
		final OrderDetailBean orderDetail = rows.get(0);
		recipeNum.setText("订单号: " + orderDetail.getShareOrderId());
		payAtOnceBtn.setText("立即付款");
		takeMedicineCodeText.setText("取药验证码: " + orderDetail.getSecuritycode());
		payStateText.setText(orderDetail.getStateStr(orderDetail.getState()));
		if (organizations != null) {
			for (OrganizationBean organizationBean : organizations) {
				// If no organization id matches, the label keeps whatever text it had before.
				if (organizationBean.getId().equals(orderDetail.getOrgid())) {
					orgText.setText("" + organizationBean.getName());
					break;
				}
			}
		}

		// 设置 立即付款
		boolean noPaied = false;
		// A single row with cfzt below 2 is enough to treat the order as unpaid and enable paying.
		for (OrderDetailBean orderDetailBean : rows) {
			if (orderDetailBean.getCfzt() < 2) {// 未付款
				noPaied = true;
				break;
			}
		}
		updatePayButtons(noPaied);
		
		// Only unpaid rows are summed, so the total shrinks as prescriptions get paid.
		double sum = sumCharges(rows);
		sumChargeText.setText(formatRmb(priceFormat.format(sum)));
		
		// 若已请求物流 则填充收货地址
		if (!TextUtils.isEmpty(orderDetail.getLogisticsid()) && Long.valueOf(orderDetail.getLogisticsid()) > 0) {
			// A positive logistics id means delivery was already requested. Checking the box fires
			// its listener, which finds the same id on the field orderDetail and shows the same
			// address, so no protocol dialog opens; if the box was already checked no event fires.
			transportCheck.setChecked(true);
			
			MyAddressBean addressBean = new MyAddressBean();
			addressBean.setArea(orderDetail.getYs_card_info_address_area());
			addressBean.setName(orderDetail.getYs_card_info_address_name());
			addressBean.setZipcode(orderDetail.getYs_card_info_address_zipcode());
			addressBean.setPhone(orderDetail.getYs_card_info_address_phone());
			addressBean.setSys_dataclass_fullname(orderDetail.getSys_dataclass_fullname());
			addressBean.setDoorplate(orderDetail.getYs_card_info_address_doorplate());
			addressBean.setId(orderDetail.getLogisticsorder_addressid());
			showAddress(addressBean);
		}
		// Must run after the box is checked above, because showLogistics only fills in freight and
		// status when delivery is checked.
		showLogistics(orderDetail);
		// The boil layout is shown when any row lacks dcf or h_zyfs, or has both unequal to 1
		// while zybz is not "0". For example dcf "2", h_zyfs "3", zybz "1" shows it; a row with
		// dcf "1" never does.
		boolean showCaoyaoLayout = false;
		for (OrderDetailBean drugInfo : rows) {
			if(TextUtils.isEmpty(drugInfo.getDcf())||TextUtils.isEmpty(drugInfo.getH_zyfs())){
				showCaoyaoLayout = true;
				break;
			}else{
				if(Integer.parseInt(drugInfo.getDcf())!=1&& Integer.parseInt(drugInfo.getH_zyfs())!=1&&!"0".equals(drugInfo.getZybz())){
					showCaoyaoLayout = true;
					break;
				}
			}
		}
		if(showCaoyaoLayout){
			boilLayout.setVisibility(View.VISIBLE);
		}else{
			boilLayout.setVisibility(View.GONE);
		}
		//存在付款的处方，帮忙煎可点击
		helpBoilCheck.setEnabled(showCaoyaoLayout&&noPaied);
		// Overrides what updatePayButtons set: the boil boxes are usable only if the layout is
		// shown and something is still unpaid.
		selfBoilCheck.setEnabled(showCaoyaoLayout&&noPaied);
		boolean defaultBoil = false;
		// The help-boil default is true if any row already has sfjy 1.
		for (OrderDetailBean orderDetailBean : rows) {
			if (orderDetailBean.getSfjy() == 1) {
				defaultBoil = true;
				break;
			}
		}
		// 界面加载首次，根据数据显示默认复选值
        if(sfjyFlag==-1){
            // On the first load the help box is only ever ticked, never unticked; after the user
            // has chosen, it mirrors the server rows. Any change made here fires the box
            // listeners, which start another reload with the new sfjy, so reloading stops once the
            // rows agree with the boxes.
            if(defaultBoil){
                helpBoilCheck.setChecked(true);
            }
        }else {
            helpBoilCheck.setChecked(defaultBoil);
        }

		// Hidden by default and shown again only by the age or hot rule below.
		hintText.setVisibility(View.GONE);
		// 出生未满一年或 hot 为 1 时，固定为帮忙煎并显示提示
		String birthday = UserSession.getUserInfo().getYs_card_info_csrq();
		if(!TextUtils.isEmpty(birthday)&&birthday.length()>10){
			birthday = birthday.substring(0, 10);
			if (!isOverOneYear(birthday) || "1".equals(orderDetail.getHot())) {
				helpBoilCheck.setChecked(true);
				selfBoilCheck.setEnabled(false);
				helpBoilCheck.setEnabled(false);
				hintText.setVisibility(View.VISIBLE);
			}
		}
		
		// thbz "1" forces delivery and locks the box; otherwise the express switch is fetched,
		// once per screen because expressLoaded stays true after a successful answer.
		if ("1".equals(orderDetail.getThbz())) {
			transportCheck.setChecked(true);
			transportCheck.setEnabled(false);
		} else if(!expressLoaded){
			loadExpressEnabled(orderDetail.getOrgid());
		}
		// Reached only from the payment popup. With delivery checked and the drugs already paid
		// (state 1 or cfzt of 2 or more) the freight is paid at once; otherwise the readme dialog
		// comes first and its confirm button calls pay.
		if(showPaysheet){
			if (transportCheck.isChecked() && (this.orderDetail.getState() == 1 || this.orderDetail.getCfzt() >= 2)) {
				pay();
			} else {
				showReadmeDialog();
			}
		}
	}

	
	private void loadExpressEnabled(final String orderOrgId) {
		// Reads the "EnableExpress" setting from the hint service. Delivery stays selectable only
		// when that value is "1" and the order's organization has express "1"; any other case
		// unchecks and disables the box.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("Name", "EnableExpress");
		RequestParams params = new RequestParams(maps);
		Log.e(ApiUrls.getUrl(ApiUrls.HINT_PATH+"?"+params.toString()));
		RequestUtils.get(this, ApiUrls.getUrl(ApiUrls.HINT_PATH), params, new BaseAsyncHttpHandler() {

			@Override
			public void onExtSuccess(int statusCode, String responseString) {
				Gson gson = new Gson();
				if (TextUtils.isEmpty(responseString)) {
					ToastUtil.show(PayActivity.this, "获取数据异常，稍侯再试");
					return;
				}
				HintEntity hintEntity = gson.fromJson(responseString, HintEntity.class);
				if (hintEntity == null || hintEntity.getRows().size() == 0) {
					ToastUtil.show(PayActivity.this, "获取数据异常，稍侯再试");
					return;
				}
				ArrayList<HintBean> rows = hintEntity.getRows();
				if (rows == null || rows.size() == 0) {
					ToastUtil.show(PayActivity.this, "获取数据异常，稍侯再试");
					return;
				}
				String result = rows.get(0).getKeyvalue();
				// Set only after a row was read, and reset to false on failure so the next
				// showOrders asks again.
				expressLoaded = true;
				// 系统与机构均启用快递时才可选择配送
				OrganizationBean currOrganizationBean = findOrganization(orderOrgId);
				if (TextUtils.isEmpty(result) || currOrganizationBean==null || currOrganizationBean.getExpress()==null || !"1".equals(result) || !"1".equals(currOrganizationBean.getExpress())) {
					// Unchecking fires the delivery listener, which clears the saved address entry
					// and, if an address was selected, sends express 0.
					transportCheck.setChecked(false);
					transportCheck.setEnabled(false);
				}
			}

			@Override
			public void onExtFailure(int statusCode, String responseString, Throwable error) {
				expressLoaded = false;
				showMessage(PayActivity.this, getString(R.string.network_toast));
			}
		});
	}

	private OrganizationBean findOrganization(final String orderOrgId) {
		// Linear search by id; returns null when the list is null or nothing matches.
		if (organizations != null) {
			for (OrganizationBean organizationBean : organizations) {
				if (organizationBean.getId().equals(orderOrgId)) {
					return organizationBean;
				}
			}
		}
		return null;
	}

	/** 判断是否超过一年
	 * @param birthday
	 * @return */
	private boolean isOverOneYear(String birthday) {
		// Counts whole days from the birthday to today's midnight and divides by 365, so 364 days
		// gives false and 400 days gives true. Both dates are rewritten with slashes and parsed by
		// the legacy Date(String) constructor. Any exception is swallowed and yields false, which
		// showOrders treats as under one year and so forces help-boil.
		boolean isOverOneYear = false;
		Date curDate = null;
		try {
			Date date = new Date();
			String currDateString = new SimpleDateFormat("yyyy-MM-dd").format(date).replace('-', '/');
			String birthString = birthday.replace('-', '/');
			curDate = new Date(currDateString);
			long days = (curDate.getTime() - new Date(birthString).getTime()) / (1000 * 60 * 60 * 24);
			long years = days / 365;
			days = days % 365;
			long months = days / 30;
			days = days % 30;
			if (years > 0) {
				isOverOneYear = true;
			}
		} catch (Exception e) {
		}
		return isOverOneYear;
	}

	private void showLogistics(OrderDetailBean orderDetailBean) {
		// Does nothing unless delivery is checked. A logistics state of 2 or more locks the pay
		// button, the box and the address row; below that, the button reads "支付运费" when the drugs
		// are already paid and "立即支付" otherwise. With no logistics state the button is left as it
		// was.
		if (orderDetailBean == null) {
			return;
		}
		if (transportCheck.isChecked()) {
			transportChargeText.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(orderDetailBean.getLogisticsorder_price())) {
				transportChargeText.setText("运费: " + formatRmb(priceFormat.format(Double.parseDouble(orderDetailBean.getLogisticsorder_price()))));
			}
			transportNumText.setText("运单号：" + orderDetailBean.getLogisticsorder_ordernumber());
			if (!TextUtils.isEmpty(orderDetailBean.getLogisticsorder_state())) {
				int status = Integer.parseInt(orderDetailBean.getLogisticsorder_state());
				transportStatusText.setText("状态: " + orderDetailBean.getTransportState(status));
				if (status >= 2) {
					payAtOnceBtn.setEnabled(false);
					transportCheck.setEnabled(false);
					addressView.setEnabled(false);
				} else {
					transportCheck.setEnabled(true);
					addressView.setEnabled(true);
					if (this.orderDetail.getState() == 1 || this.orderDetail.getCfzt() >= 2) {
						payAtOnceBtn.setText("支付运费");
					} else {
						payAtOnceBtn.setText("立即支付");
					}
					payAtOnceBtn.setEnabled(true);
				}
			}
		}
	}

	private void showReadmeDialog() {
		// The hint page shown depends on the boil choice: "AoyaoReadme" for help-boil,
		// "BuAoyaoReadme" otherwise. Only the confirm button has a listener, and it starts pay().
		String name = "BuAoyaoReadme";
		if(helpBoilCheck.isChecked()){
			name = "AoyaoReadme";
		}
		RequestParams2 params = new RequestParams2();
		params.put("Name", name);
		Log.i("***获取提示请求**" + ApiUrls.getUrl(ApiUrls.HINT_PAGE_PATH) + "?" + params.toString());
		ConfirmDialogUtil.show(this, R.string.app_name, ApiUrls.getUrl(ApiUrls.HINT_PAGE_PATH) + "?" + params.toString(), null, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				pay();
			}
		});
		
	}

	/** 计算总费用 */
	private double sumCharges(ArrayList<OrderDetailBean> rows) {
		// Adds jyf and h_cfhj of each row with cfzt below 2; an empty list gives 0. For example
		// rows (jyf 5, h_cfhj 30.5, cfzt 0) and (jyf 8, h_cfhj 20, cfzt 2) give 35.5.
		double sum = 0;
		for (OrderDetailBean orderDetailBean : rows) {
			if(orderDetailBean.getCfzt() < 2){
				sum += Double.parseDouble(orderDetailBean.getJyf()) + Double.parseDouble(orderDetailBean.getH_cfhj());
			}
		}
		return sum;
	}

	/** 更新付款按钮 */
	private void updatePayButtons(boolean noPaied) {
		// The take-medicine code is visible only when nothing is left to pay. showOrders later
		// overrides the boil boxes again with its own rule.
		payAtOnceBtn.setEnabled(noPaied);
		helpBoilCheck.setEnabled(noPaied);
		selfBoilCheck.setEnabled(noPaied);
		if (noPaied) {
			takeMedicineCodeText.setVisibility(View.GONE);
			payAtOnceBtn.setEnabled(true);
		} else {
			takeMedicineCodeText.setVisibility(View.VISIBLE);
			payAtOnceBtn.setEnabled(false);
		}
	}

	/** 添加人民币符号 */
	public String formatRmb(String chargeStr) {
		// Prefixes the currency string resource, for example the symbol followed by "35.50".
		return getResources().getString(R.string.rmb) + chargeStr;
	}

	/** 获取Intent上的参数 */
	private void readIntentExtras() {
		patientNo = getIntent().getStringExtra("patientno");
		payId = getIntent().getStringExtra("payId");
		typeId = getIntent().getIntExtra("typeId", -1);
		// paySuccess updates this screen locally without reloading the order and then opens the
		// confirm dialog, which closes the activity.
		payListener = new MainPay.IpayListener() {

			@Override
			public void paySuccess() {
				// 支付成功后，更新付款状态，显示取药验证码，并提示确认订单状态
				payAtOnceBtn.setEnabled(false);
				payAtOnceBtn.setText("已付款");
				payStateText.setText("已缴费");
				helpBoilCheck.setEnabled(false);
				selfBoilCheck.setEnabled(false);
				takeMedicineCodeText.setVisibility(View.VISIBLE);
				showConfirmDialog();
			}

			@Override
			public void payFailed() {
				takeMedicineCodeText.setVisibility(View.GONE);
			}

		};
	}

	/** 弹出提示框 */
	public void showConfirmDialog() {
		// OK dismisses the dialog and finishes the activity; the order is not reloaded first.
		new AlertDialog.Builder(PayActivity.this).setMessage("订单确认中，请5分钟后检查订单状态是否正确？").setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).show();

	}

	private void initViews() {
		recipeNum = (TextView) findViewById(R.id.tv_recipe_num);
		payStateText = (TextView) findViewById(R.id.tv_recipe_paystate);
		sumChargeText = (TextView) findViewById(R.id.tv_sum_charge_num);
		takeMedicineCodeText = (TextView) findViewById(R.id.tv_takemedicine_code);

		helpBoilCheck = (CheckBox) findViewById(R.id.cb_help_boil);
		selfBoilCheck = (CheckBox) findViewById(R.id.cb_boil_self);
		payAtOnceBtn = (Button) findViewById(R.id.btn_pay_atonce);
		payAtOnceBtn.setOnClickListener(this);

		recipeList = (ListView) findViewById(R.id.recipe_list);
		recipeAdapter = new RecipeAapter(this);
		recipeList.setAdapter(recipeAdapter);

		transportCheck = (CheckBox) findViewById(R.id.transport_drug);
		transportChargeText = (TextView) findViewById(R.id.transport_charge);
		orgText = (TextView) findViewById(R.id.tv_org);
		hintText = (TextView) findViewById(R.id.tv_hint);

		addressNameText = (TextView) findViewById(R.id.item_address_name);
		addressPhoneText = (TextView) findViewById(R.id.item_address_phone);
		addressText = (TextView) findViewById(R.id.item_address);
		transportNumText = (TextView) findViewById(R.id.transport_num);
		transportStatusText = (TextView) findViewById(R.id.transport_status);
		transportLayout = (LinearLayout) findViewById(R.id.transport_view);
		boilLayout = (RelativeLayout) findViewById(R.id.ll_boil);
		// Stays hidden until showAddress makes it visible.
		transportLayout.setVisibility(View.GONE);
		findViewById(R.id.item_address_default).setVisibility(View.GONE);

		// The two boil boxes act as a radio pair: ticking one unticks the other, sets boilMode and
		// reloads with that sfjy; unticking one ticks the other, whose own listener then performs
		// the reload.
		helpBoilCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					selfBoilCheck.setChecked(false);
					boilMode = 1;
					loadOrderDetail(false,buildParams(boilMode));
				} else {
					selfBoilCheck.setChecked(true);
				}
			}
		});
		selfBoilCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					helpBoilCheck.setChecked(false);
					boilMode = 0;
					loadOrderDetail(false,buildParams(boilMode));
				} else {
					helpBoilCheck.setChecked(true);
				}
			}
		});

		// 可用默认设置
		transportCheck.setEnabled(true);
		// When ticked, an order that already has a logistics id shows its stored address;
		// otherwise the express protocol dialog must be accepted first. When unticked, the saved
		// address entry for this pay id is cleared, express 0 is sent if an address was chosen,
		// and the delivery views are hidden.
		transportCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					if(orderDetail!=null&&!TextUtils.isEmpty(orderDetail.getLogisticsid())&&Long.valueOf(orderDetail.getLogisticsid())>0){
						
						MyAddressBean addressBean = new MyAddressBean();
						addressBean.setArea(orderDetail.getYs_card_info_address_area());
						addressBean.setName(orderDetail.getYs_card_info_address_name());
						addressBean.setZipcode(orderDetail.getYs_card_info_address_zipcode());
						addressBean.setPhone(orderDetail.getYs_card_info_address_phone());
						addressBean.setSys_dataclass_fullname(orderDetail.getSys_dataclass_fullname());
						addressBean.setDoorplate(orderDetail.getYs_card_info_address_doorplate());
						addressBean.setId(orderDetail.getLogisticsorder_addressid());
						showAddress(addressBean);
					}else{
						showExpressProtocol();
					}
				} else {
					PrefUtil.putString(PayActivity.this, "sharePay", "keySelectAddress"+payId, "");
					if (selectedAddress != null) {
						updateExpress(0,selectedAddress.getId());
					}
					transportLayout.setVisibility(View.GONE);
					transportChargeText.setVisibility(View.GONE);
				}
			}
		});

		addressView = (RelativeLayout) findViewById(R.id.item_address_view);
		addressView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAddressList();
			}
		});
	}

	protected void openAddressList() {
		// Opens the address list in selection mode with request code 100; onActivityResult handles
		// the reply without checking the code.
		Intent intent = new Intent(PayActivity.this, MyAddressActivity.class);
		intent.putExtra("Key_model", true);
		intent.putExtra("patientno", patientNo);
		startActivityForResult(intent, 100);
	}

	protected void showExpressProtocol() {
		// Cancel unticks delivery; confirm keeps it ticked, which fires no event since it already
		// is, and loads the patient's default address.
		RequestParams2 params = new RequestParams2();
		params.put("Name", "ExpressProtocol");
		Log.i("***获取提示请求**" + ApiUrls.getUrl(ApiUrls.HINT_PAGE_PATH) + "?" + params.toString());
		ConfirmDialogUtil.show(this, R.string.app_name, ApiUrls.getUrl(ApiUrls.HINT_PAGE_PATH) + "?" + params.toString(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				transportCheck.setChecked(false);
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				transportCheck.setChecked(true);
				loadDefaultAddress();
			}
		});
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK carrying a "KeySelectResult" address shows that address and sends express
		// 1; every other outcome unticks delivery, which runs the unticked branch of its listener.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				MyAddressBean addressBean = (MyAddressBean) extras.getParcelable("KeySelectResult");
				if (addressBean != null) {
					showAddress(addressBean);
					updateExpress(1,addressBean.getId());
					return;
				}
			}
		} 
		transportCheck.setChecked(false);
		
	}

	protected void updateExpress(int value, String addressId) {
		// Needs a loaded order. Starting from buildParams(sfjyFlag) resends the current boil
		// choice, or omits it if none was made. When the drugs are already paid, the freight gets
		// its own pay id with the "_express" suffix so it is billed separately; the order is then
		// reloaded.
		if (orderDetail == null) {
			return;
		}
		RequestParams params = buildParams(sfjyFlag);
		params.put("express", value);
		params.put("address", addressId);
		if (this.orderDetail.getState() == 1 || this.orderDetail.getCfzt() >= 2) {
			Log.i("药费已付，只付运费");
			params.put("payid_express", this.orderDetail.getShareOrderId() + "_express");
		} else {
			Log.i("一起付");
			params.put("payid_express", this.orderDetail.getShareOrderId());
		}
		loadOrderDetail(false,params);
	}

	/** 获取默认地址 */
	private void loadDefaultAddress() {
		// Asks for the user's default addresses using the session's ylzh as patient number. With
		// no results the user is sent to the address list; on failure delivery is unticked.
		showLoading(getString(R.string.loading_txt));
		HttpClient2 httpClient2 = HttpClient2.getInstance();
		RequestParams2 requestParams2=new RequestParams2();
		requestParams2.put("type","get");
		requestParams2.put("patientno",UserSession.getUserInfo().getYs_card_info_ylzh());
		requestParams2.put("isdefault","1");
		Log.e("url========" + ApiUrls.getUrl("/Service/KouXiaoEr/GoodsReceiveAddress.ashx")+"?"+ requestParams2.toString());
		httpClient2.request(ApiUrls.getUrl("/Service/KouXiaoEr/GoodsReceiveAddress.ashx"), requestParams2, new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object t) {
				hideLoading();
				MyAddressEntity addressEntity = (MyAddressEntity)t;
				if (addressEntity == null || addressEntity.getResults() == 0) {
					showToast(getString(R.string.set_address));
					openAddressList();
					return;
				}
				ArrayList<MyAddressBean> rows = addressEntity.getRows();
				// Every row flagged default triggers its own updateExpress reload; if none is
				// flagged, nothing is shown and delivery stays ticked.
				for (MyAddressBean addressBean : rows) {
					if (addressBean.getIsdefault() == 1) {
						transportLayout.setVisibility(View.VISIBLE);
						showAddress(addressBean);
						updateExpress(1,addressBean.getId());
					}
				}
			}
			
			@Override
			public void onHttpStarted() {
				
			}
			
			@Override
			public void onHttpFailure(Exception exception) {
				hideLoading();
				ShareApplication.showToast(getString(R.string.network_toast));
				transportCheck.setChecked(false);
			}
		}, MyAddressEntity.class);
	}

	protected void showAddress(MyAddressBean addressBean) {
		// selectedAddress is what the delivery listener uses to send express 0 when delivery is
		// later unticked.
		selectedAddress = addressBean;
		addressNameText.setText(addressBean.getName());
		addressPhoneText.setText(addressBean.getPhone());
		addressText.setText(addressBean.getSys_dataclass_fullname() + addressBean.getDoorplate());
		transportChargeText.setVisibility(View.VISIBLE);
		transportLayout.setVisibility(View.VISIBLE);
	}

	/** 初始化标题 */
	private void initTitleBar() {
		titleLeftImg = (ImageView) findViewById(R.id.title_left_img); // 左上角 返回 按钮
		titleText = (TextView) findViewById(R.id.title_tv);// 标题
		titleText.setText("订单详情");

		titleLeftImg.setImageResource(R.drawable.back);
		titleLeftImg.setVisibility(View.VISIBLE);
		titleLeftImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleRightBtn = (Button) findViewById(R.id.title_right_btn);
		titleRightBtn.setText("返回首页");
		titleRightBtn.setVisibility(View.VISIBLE);
		titleRightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openActivity(MainActivity.class, true);
			}
		});
	}

	private boolean isFastClick() {
		// Returns true when less than 1000 ms passed since the previous call, and updates the
		// timestamp even for blocked taps. Taps at 0, 600 and 1200 ms block both later taps,
		// because each is only 600 ms after the one before.
		long now = System.currentTimeMillis();
		boolean isFast = (now - lastClickTime) < clickInterval;
		lastClickTime = System.currentTimeMillis();
		return isFast;
	}

	// 防快速连点事件监听
	@Override
	public void onClick(View v) {
		// The pay button toggles the popup: a showing popup is dismissed, otherwise a new one is
		// built and shown at the bottom of the main layout.
		int resId = v.getId();
		switch (resId) {
		case R.id.btn_pay_atonce:
			if (isFastClick())
				break;
			if (payPopup != null && payPopup.isShowing()) {
				payPopup.dismiss();
			} else {
				initPayPopup();
				payPopup.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM, 0, 0);
			}
			break;
		default:
			break;
		}
	}

	/** 支付操作 */
	private void pay() {
		// The amount covers only unpaid rows of the last loaded order. With delivery checked and
		// the drugs already paid (state 1 or cfzt of 2 or more), only freight is charged and the
		// order id gets the "_express" suffix. Otherwise freight is added to the drug total. For
		// example, 35.5 in charges plus 12 freight sends "47.50", since the amount is rounded
		// to two decimals.
		String orderId = orderDetail.getShareOrderId();
		double payValue = sumCharges(orders);
		String name = "支付药费";
		double freight = 0;
		if(!TextUtils.isEmpty(orderDetail.getLogisticsorder_price())){
			freight = Double.parseDouble(orderDetail.getLogisticsorder_price());
		}
		if (transportCheck.isChecked()) {
			if (this.orderDetail.getState() == 1 || this.orderDetail.getCfzt() >= 2) {
				payValue = freight;
				orderId += "_express";
				name = "支付运费";
			} else {
				payValue += freight;
			}
		}
		// HALF_UP at two places, so 12.345 becomes "12.35".
		String amount = BigDecimal.valueOf(payValue).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		if ("WECHATPAY".equals(payType)) {
			new MainPay(this).getOrderInfoToPayByWX(orderId, name, amount);
		} else {
			MainPay mainPay = new MainPay(this);
			mainPay.setPayListener(payListener);
			mainPay.payDetail(orderId, name, orderDetail.getContents(), amount, 0);
		}
	}

	@Override
	protected void onPause() {
		// Dismissed here so the popup is not left showing once the activity is no longer in front.
		super.onPause();
		if (payPopup != null && payPopup.isShowing()) {
			payPopup.dismiss();
		}
	}

	/** 初始化支付窗口 */
	private void initPayPopup() {
		// Full width and content height (-1 and -2). The translucent black background lets touches
		// outside the window dismiss it.
		View popupView = getLayoutInflater().inflate(R.layout.popup_pay_view, null, false);
		payPopup = new PopupWindow(popupView, -1, -2);
		// 动画效果
		payPopup.setAnimationStyle(R.style.AnimFade);
		// 背景阴影
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		payPopup.setBackgroundDrawable(dw);
		payPopup.setOutsideTouchable(true);

		ImageView zfbImg = (ImageView) popupView.findViewById(R.id.img_zfb);
		ImageView wxImg = (ImageView) popupView.findViewById(R.id.img_wx);
		Button closeBtn = (Button) popupView.findViewById(R.id.btn_close);

		// Both payment choices record payType, turn the untouched boilMode -2 into -1 so
		// buildParams omits sfjy, and reload with isPayingAtOnce true; payment itself starts from
		// showOrders.
		zfbImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
				payType = "ALIPAY";
				if (boilMode == -2) {
					boilMode = -1;
				}
				loadOrderDetail(true,buildParams(boilMode));
			}
		});

		wxImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
				payType = "WECHATPAY";
				if (boilMode == -2) {
					boilMode = -1;
				}
				loadOrderDetail(true,buildParams(boilMode));
			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payPopup.dismiss();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

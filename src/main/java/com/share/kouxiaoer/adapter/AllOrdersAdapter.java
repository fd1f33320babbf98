/*
 * Backs a list of order rows, each showing time, status, type icon, hospital name and amount, with
 * a pay button that opens a screen chosen by the order's type. A second list, ckBeans, has the
 * same length as the orders and records which rows are ticked in selection mode: entry i holds the
 * order when its box is checked and null otherwise. setOrders rebuilds that list, setMStatus
 * switches rows between pay-button display and checkbox display, and getCkBeans returns the list
 * only when something is ticked. getView redraws each recycled row from the order and its tick
 * entry.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.model.AllOrdersBean;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.ui.CheckOrderDetail;
import com.share.kouxiaoer.ui.OrderDetailsActivity;
import com.share.kouxiaoer.ui.PayActivity;
import com.share.kouxiaoer.ui.PayPhysicalActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllOrdersAdapter extends BaseAdapter {

	private Context mContext;
	private List<AllOrdersBean> mOrders = new ArrayList<AllOrdersBean>();
	private LayoutInflater mInflater;
	/**
	 * Mirrors mOrders by position and is null until setOrders gets a non-null list, so setOrders
	 * must run before any row is drawn, because getView reads it.
	 */
	private ArrayList<AllOrdersBean> ckBeans;
	/**
	 * Always two decimals, so a total of 12.5 shows as 12.50.
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	public final static int CHECK_STATUS_GONE = 0;
	public final static int CHECK_STATUS_VISIBLE = 1;

	private int mStatus = CHECK_STATUS_GONE;

	public AllOrdersAdapter(Context ctx) {
		this.mContext = ctx;
		mInflater = LayoutInflater.from(mContext);
		// The organization list is read once here and used later only to turn an order's orgid
		// into a hospital name.
		orgList = ShareApplication.getInstance().getOrganizations();
	}

	private ArrayList<OrganizationBean> orgList = null;

	/**
	 * A null argument keeps the current orders and ticks but still refreshes the list.
	 */
	public void setOrders(List<AllOrdersBean> orders) {
		if (orders != null) {
			mOrders = orders;
			ckBeans = new ArrayList<AllOrdersBean>();
			for (int i = 0; i < orders.size(); i++) {
				// Fills every position with null so later set(index, ...) calls have a slot to
				// write into.
				ckBeans.add(i, null);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns null both when nothing was loaded and when no box is ticked; otherwise it returns
	 * the full positional list with nulls, such as [null, order, null].
	 */
	public ArrayList<AllOrdersBean> getCkBeans() {
		if (ckBeans != null && ckBeans.size() > 0) {
			boolean isEmpty = true;
			for (AllOrdersBean bean : ckBeans) {
				if (bean != null) {
					isEmpty = false;
					break;
				}
			}
			if (isEmpty) {
				return null;
			}
		} else {
			return null;
		}
		return ckBeans;
	}

	public void setMStatus(int status) {
		this.mStatus = status;
		// Leaving selection mode clears every tick; entering it keeps earlier ticks.
		if (status == CHECK_STATUS_GONE) {
			if (ckBeans != null && mOrders != null) {
				// Uses the size of mOrders, which matches ckBeans because setOrders sets both
				// together.
				for (int i = 0; i < mOrders.size(); i++) {
					ckBeans.set(i, null);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_all_orders, null);
			holder = new ViewHolder();
			holder.mTvDate = (TextView) convertView
					.findViewById(R.id.tv_item_allorders_time);
			holder.mTvStatus = (TextView) convertView
					.findViewById(R.id.tv_item_allorders_status);
			holder.mImvPic = (ImageView) convertView
					.findViewById(R.id.imv_item_allorder);
			holder.mTvMoney = (TextView) convertView
					.findViewById(R.id.tv_item_allorders_money);
			holder.mTvDesc = (TextView) convertView
					.findViewById(R.id.tv_item_allorders_desc);
			holder.mTvOrg = (TextView) convertView.findViewById(R.id.tv_org);
			holder.mBtnPay = (Button) convertView
					.findViewById(R.id.btn_item_allorders_pay);
			// Keeps the layout's original label so a recycled row can be reset at the branch
			// below; cancelled, paid, deleted and refund states never set the text themselves.
			holder.mBtnPay.setTag(holder.mBtnPay.getText());
			holder.btnCk = (CheckBox) convertView.findViewById(R.id.ck_box);
			holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Clears the icon so a type not matched in the switch below does not keep the previous
			// row's picture.
			holder.mImvPic.setBackgroundResource(0);
			holder.mBtnPay.setText((CharSequence) holder.mBtnPay.getTag());
		}

		final AllOrdersBean bean = mOrders.get(index);
		// The listener is replaced before setChecked further down, so the programmatic check
		// writes to this row's index and not to the row this view showed before.
		holder.btnCk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							ckBeans.set(index, bean);
						} else {
							ckBeans.set(index, null);
						}
					}
				});
		// In normal mode every row is shown; in selection mode rows whose state is not payable are
		// hidden.
		if (mStatus == CHECK_STATUS_GONE) {
			holder.btnCk.setVisibility(View.GONE);
			holder.mBtnPay.setVisibility(View.VISIBLE);
			holder.llItem.setVisibility(View.VISIBLE);
		} else {
			holder.btnCk.setVisibility(View.VISIBLE);
			holder.mBtnPay.setVisibility(View.GONE);
			// only unpaid (0) or failed (-1) orders stay visible in selection mode
			if(bean.getState() == AllOrdersBean.ORDER_STATUS_NOTPAY || bean.getState() == AllOrdersBean.ORDER_STATUS_PAYFAIL){
				holder.llItem.setVisibility(View.VISIBLE);
			}else{
				holder.llItem.setVisibility(View.GONE);
			}
		}

		// Restores the tick from ckBeans, since the recycled view may still show another row's
		// state.
		holder.btnCk.setChecked(ckBeans.get(index) != null);

		// A box can be ticked only for an unpaid or failed order whose order time falls on today's
		// date.
		if (bean.getState() == AllOrdersBean.ORDER_STATUS_NOTPAY
				|| bean.getState() == AllOrdersBean.ORDER_STATUS_PAYFAIL) {
			if (isTodayOrder(bean.getOrderTime())) {
				holder.btnCk.setEnabled(true);
			} else {
				holder.btnCk.setEnabled(false);
			}
		} else {
			holder.btnCk.setEnabled(false);
		}

		// Registration orders never show a checkbox, in either mode.
		if (bean.getTypeId() == AllOrdersBean.TYPE_REGIST) {
			holder.btnCk.setVisibility(View.GONE);
		}

		holder.mTvDate.setText(new StringBuilder(mContext.getResources()
				.getString(R.string.time)).append(bean.getCreateDate())
				.toString());

		switch (bean.getTypeId()) {
		case AllOrdersBean.TYPE_VIP_UPGRADE:
			holder.mImvPic.setBackgroundResource(R.drawable.img_vipupgrade);
			break;
		case AllOrdersBean.TYPE_REGIST:
			holder.mImvPic.setBackgroundResource(R.drawable.img_registation);
			break;
		case AllOrdersBean.TYPE_MEDICINE:
			holder.mImvPic.setBackgroundResource(R.drawable.img_medicine);
			break;
		case AllOrdersBean.TYPE_PHYSIOTHERPAY:
			holder.mImvPic.setBackgroundResource(R.drawable.img_physiotherapy);
			break;
		case AllOrdersBean.TYPE_CHECKORDER:
			holder.mImvPic.setBackgroundResource(R.drawable.img_check);
			break;

		default:
			break;
		}

		// For unpaid and failed orders, the button label depends on whether the creation date is
		// today; the other states keep the restored label and only change the background.
		switch (bean.getState()) {
		case AllOrdersBean.ORDER_STATUS_NOTPAY:
			holder.mTvStatus.setText(mContext.getResources().getString(
					R.string.not_pay));
			if (isTodayOrder(bean.getCreateDate())) {
				holder.mBtnPay.setText("去付款");
				holder.mBtnPay.setBackgroundResource(R.drawable.conner_blue);
			} else {
				holder.mBtnPay.setText("付款过期");
				holder.mBtnPay.setBackgroundResource(R.drawable.bg_payed);
			}
			break;
		case AllOrdersBean.ORDER_STATUS_PAYFAIL:
			holder.mTvStatus.setText(mContext.getResources().getString(
					R.string.pay_failed));
			if (isTodayOrder(bean.getCreateDate())) {
				holder.mBtnPay.setText("去付款");
				holder.mBtnPay.setBackgroundResource(R.drawable.conner_blue);
			} else {
				holder.mBtnPay.setText("付款过期");
				holder.mBtnPay.setBackgroundResource(R.drawable.bg_payed);
			}
			break;
		case AllOrdersBean.ORDER_STATUS_CANCEL:
			holder.mTvStatus.setText(mContext.getResources().getString(
					R.string.canceled));
			holder.mBtnPay.setBackgroundResource(R.drawable.bg_payed);
			break;
		case AllOrdersBean.ORDER_STATUS_PAIED:
			holder.mTvStatus.setText(mContext.getResources().getString(
					R.string.paied));
			holder.mBtnPay.setBackgroundResource(R.drawable.bg_payed);
			break;
		case AllOrdersBean.ORDER_STATUS_DELETE:
			holder.mTvStatus.setText(mContext.getResources().getString(
					R.string.order_deleted));
			holder.mBtnPay.setBackgroundResource(R.drawable.bg_payed);
			break;
		case AllOrdersBean.ORDER_STATUS_REFUNDING:
			holder.mTvStatus.setText(mContext.getResources().getString(
					R.string.refunding));
			holder.mBtnPay.setBackgroundResource(R.drawable.bg_payed);
			break;
		case AllOrdersBean.ORDER_STATUS_REFUNDED:
			holder.mTvStatus.setText(mContext.getResources().getString(
					R.string.refunded));
			holder.mBtnPay.setBackgroundResource(R.drawable.bg_payed);
			break;
		default:
			break;
		}
		holder.mTvDesc.setText(bean.getContents());
		// Cleared first so a recycled row does not keep a hospital name when no id matches; the
		// first matching organization wins.
		holder.mTvOrg.setText("");
		if (orgList != null) {
			for (OrganizationBean ob : orgList) {
				if(ob.getId().equals(bean.getOrgid())){
					holder.mTvOrg.setText("所属医院："+ob.getName());
					break;
				}
			}
		}
		holder.mTvMoney.setText(new StringBuilder(mContext.getResources()
				.getString(R.string.money)).append(df.format(bean.getTotalPrice()))
				.toString());

		// Each known type opens its own screen and any other type falls back to
		// PayPhysicalActivity; all of them receive the type, order id and patient number.
		holder.mBtnPay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if (bean.getTypeId() == AllOrdersBean.TYPE_REGIST) {
					intent.setClass(mContext, OrderDetailsActivity.class);
				} else if (bean.getTypeId() == AllOrdersBean.TYPE_MEDICINE) {
					intent.setClass(mContext, PayActivity.class);
				} else if (bean.getTypeId() == AllOrdersBean.TYPE_PHYSIOTHERPAY) {
					intent.setClass(mContext, PayPhysicalActivity.class);
				} else if (bean.getTypeId() == AllOrdersBean.TYPE_CHECKORDER) {
					intent.setClass(mContext, CheckOrderDetail.class);
				} else {
					intent.setClass(mContext, PayPhysicalActivity.class);
				}
				intent.putExtra("typeId", bean.getTypeId());
				intent.putExtra("payId", bean.getKxerOrderId());
				intent.putExtra("patientno", bean.getPatientNo());
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * 通过字符串显示日期的方式判断订单是否为当天订单
	 */
	private boolean isTodayOrder(String creatDate) {
		// Both dates are midnight values, so equality means the same calendar day.
		Date orderDate = null;
		Date today = null;
		// SimpleDateFormat.parse reads only the prefix it needs, so a value shaped like yyyy/MM/dd
		// HH:mm:ss still parses, to midnight of its day.
		SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
		try {
			orderDate = sd.parse(creatDate);
			// Formatting the current time and parsing it back removes the clock part, giving today
			// at midnight.
			today = sd.parse(sd.format(new Date()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A string that cannot be parsed leaves orderDate null and gives false.
		return orderDate != null && orderDate.compareTo(today) == 0 ? true : false;
	}

	class ViewHolder {
		TextView mTvDate;
		TextView mTvStatus;
		ImageView mImvPic;
		TextView mTvMoney;
		TextView mTvDesc;
		TextView mTvOrg;
		Button mBtnPay;
		CheckBox btnCk;
		LinearLayout llItem;
	}

	@SuppressWarnings("unused")
	public static int StringToDate(String str) {
		Date date = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		try {
			// If parsing fails, the current time from the line above is used instead.
			date = sd.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int second = cal.get(Calendar.SECOND);
		int minute = cal.get(Calendar.MINUTE);
		return minute * 60 + second;
	}

}

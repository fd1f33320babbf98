/*
 * Lists a doctor's bookable appointment slots, one row per AppointmentBean, showing the doctor's
 * name, working hours and remaining count, and books a slot when its second text view is tapped.
 * The click handler finds its bean through the position tag that getView refreshes on every bind.
 * It then either shows the VIP dialog or calls doBooking, which posts the request. On success,
 * doBooking opens the appointment record screen and finishes the host activity. The user bean is
 * read once in the constructor and shared by rendering and booking.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.ShareCookie;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.ui.ActMyAppointmentRecord;
import com.share.uitool.base.Log;

import java.util.ArrayList;

public class AppointmentAdapterSame extends BaseAdapter {
	private ShareBaseActivity context;
	private ArrayList<AppointmentBean> mlist;
	private LayoutInflater inflater;
	private String dateStr;
	protected UserBean userBean;

	public AppointmentAdapterSame(Context context,
			ArrayList<AppointmentBean> list, String dateTxt) {

		// The cast requires the caller to pass a ShareBaseActivity, because doBooking uses its
		// progress dialog, toast and finish methods.
		this.context = (ShareBaseActivity) context;
		this.mlist = list;
		this.dateStr = dateTxt;
		this.inflater = LayoutInflater.from(context);
		// Must be non-null, since getView and the click handler call its getters on every bind and
		// tap.
		userBean = ShareCookie.getUserBean();

	}

	@Override
	public int getCount() {
		return mlist.size();

	}

	@Override
	public Object getItem(int item) {
		// Returns the position itself as an Integer, not the AppointmentBean at that position.
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_doctor_appointment_same, parent, false);
			holder = new ViewHolder();
			holder.tv0 = (TextView) convertView.findViewById(R.id.tv0);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);

			holder.tv2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					// the row may have been recycled, so read the current position from the tag
					AppointmentBean bean = mlist.get((Integer) v.getTag());
					boolean isVip = false;
					
					// Only the exact string "1" counts as VIP; null or any other value leaves
					// isVip false.
					if(userBean.getYs_card_lx_isvip() != null && userBean.getYs_card_lx_isvip().equals("1"))
						isVip = true;
					
					// With 0 regular and 2 VIP places left, a non-VIP user gets the VIP dialog;
					// with 0 of both, booking is still sent and the server's reply decides.
					if(bean.getSysl() <= 0 && bean.getSysl_vip() > 0 && !isVip){
						ShareApplication.showVipDialog(context);
					} else {
						Log.e("bean========" + bean.toString());
						doBooking(userBean.getYs_card_info_ylzh(),
								bean.getDoctorId(), bean.getJzrq(),
								bean.getSwxw());
					}
					
				}
			});

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, for fresh and recycled rows alike, because the listener is attached
		// only when the view is first inflated.
		holder.tv2.setTag(position);
		AppointmentBean bean = mlist.get(position);

		holder.tv0.setText("姓名：" + bean.getDoctorName() + "  ");

		String gzsj = "";
		try {
			// For a timestamp shaped like yyyy-MM-dd HH:mm:ss, indices 11 to 16 give HH:mm. A null
			// or shorter string throws, and the catch leaves gzsj empty, so the row shows only the
			// name and count.
			gzsj = (bean.getKssj().substring(11, 16) + "-"
					+ bean.getJssj().substring(11, 16));
		} catch (Exception e) {
		}

		if (userBean.getYs_card_lx_isvip() != null
				&& userBean.getYs_card_lx_isvip().equals("1")) {

			// VIP users see regular plus VIP places, for example 3 + 2 = 5, while others see only
			// the 3 regular ones.
			int sum = bean.getSysl() + bean.getSysl_vip();
			holder.tv0.setText((holder.tv0.getText() + gzsj + "剩:" + sum));
		} else {
			int sum = bean.getSysl();
			holder.tv0.setText(holder.tv0.getText() + gzsj
					+ "剩:" + sum);
		}

		return convertView;
	}

	// 获取上下午的字符串
	private String getShiftLabel(int shift) {
		// Returned for any shift value other than 1, 2 or 3.
		String str = "不上班";
		switch (shift) {
		case 1:
			str = "上午";
			break;
		case 2:
			str = "下午";
			break;
		case 3:
			str = "晚上";
			break;
		default:
			break;
		}
		return str;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	static class ViewHolder {
		public TextView tv0;
		public TextView tv2;
	}

	/**
	 * 预约挂号
	 */
	protected void doBooking(final String patientno, String docno, String date,
			String number) {

		context.showProgressDialog(context.getString(R.string.loading_txt));
		HttpClient2 async = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("patientno", patientno);
		params.put("docno", docno);
		params.put("date", date);
		params.put("number", number);

		Log.e(UrlConstants.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx?"
				+ params.toString()));

		// The callback receives the response already parsed into a BaseEntity, the class passed as
		// the last argument.
		async.post(UrlConstants.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx"),
				params, new HttpCallback2() {

					@Override
					public void onHttpSuccess(Object result) {
						context.dismissProgressDialog();
						BaseEntity entity = (BaseEntity) result;
						// A null entity only dismisses the dialog, with no message shown.
						if (entity != null && entity.getSuccess()) {

							Log.e("msg========" + entity.getMsg());

							Intent intent = new Intent(context,
									ActMyAppointmentRecord.class);
							intent.putExtra("patientno", patientno);
							context.startActivity(intent);
							// Finishing the host activity removes the booking screen, so going
							// back from the record screen skips it.
							context.finish();
						} else if (entity != null) {
							context.showToast(entity.getMsg());
						}
					}

					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpFailure(Exception e) {
						context.dismissProgressDialog();
						// The dialog is dismissed first, so the user can tap the slot again to
						// retry.
						ShareApplication.showToast("网络错误..");
					}

				}, BaseEntity.class);
	}

}

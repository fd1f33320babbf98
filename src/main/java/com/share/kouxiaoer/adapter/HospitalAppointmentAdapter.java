/*
 * Lists the user's hospital appointments with pay and cancel buttons, bound to
 * ActMyAppointmentRecord. getView shows doctor, times, price and a pay button styled by state.
 * Tapping pay first checks whether the order is more than five minutes old and cancels it through
 * the activity if so; otherwise it starts Pay_Tip_Activity for unpaid orders. Cancelling is
 * refused for paid appointments and otherwise left to the activity's dialog.
 */
package com.share.kouxiaoer.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.HospitalRegisterBean;
import com.share.kouxiaoer.ui.ActMyAppointmentRecord;
import com.share.kouxiaoer.ui.Pay_Tip_Activity;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HospitalAppointmentAdapter extends BaseAdapter {

	private ArrayList<HospitalRegisterBean> mlist;

	/**
	 * Typed as the activity rather than a plain Context because the row buttons call its
	 * cancelAppointment, showCancelDialog and startActivityForResult.
	 */
	private ActMyAppointmentRecord mContext;
	private LayoutInflater inflater;

	public HospitalAppointmentAdapter(ActMyAppointmentRecord context, ArrayList<HospitalRegisterBean> list) {
		mlist = list;
		mContext = context;
		inflater = LayoutInflater.from(context);
	}


	@Override
	public int getCount() {
		return mlist.size();
	}

	/**
	 * Returns the position itself; rows read their beans from mlist directly.
	 */
	@Override
	public Object getItem(int item) {
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	//创建View方法  
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_appointment_record, parent, false);
			holder = new ViewHolder();

			holder.headImg = (ImageView) convertView.findViewById(R.id.item_img);
			holder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
			holder.timeTv0 = (TextView) convertView.findViewById(R.id.tv_time1);
			holder.appointNOTv = (TextView) convertView.findViewById(R.id.tv_apponit_no);
			holder.departmentTv = (TextView) convertView.findViewById(R.id.tv_department);
			holder.payBtn = (Button) convertView.findViewById(R.id.btn_pay);
			holder.btn_cancel=(Button) convertView.findViewById(R.id.btn_cancel);
			// A focusable Button inside a list row would take the row's focus and item clicks, so
			// it is made non-focusable.
			holder.payBtn.setFocusable(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final HospitalRegisterBean bean = mlist.get(position);
		Log.d("bean", "OrderTime"+StringToDate(bean.getOrderTime())+"afterDate"+getDarrentTime());
		holder.nameTv.setText(bean.getDoctorName());
		holder.departmentTv.setText( (bean.getGhxh() == null ? "" : bean.getGhxh()));

		// States -1 and 0 both show the pay button and state 1 shows it as paid; other states
		// leave the button as last set.
		switch (bean.getState()) {
		case -1:
			holder.payBtn.setBackgroundResource(R.drawable.appointment_record_btn);
			holder.payBtn.setText("付款");
			break;
		case 0:
			holder.payBtn.setBackgroundResource(R.drawable.appointment_record_btn);
			holder.payBtn.setText("付款");
			break;
		case 1:
			holder.payBtn.setBackgroundResource(R.drawable.bg_payed);
			holder.payBtn.setText("已付");
			break;
		default:
			break;
		}
		String dateStr = bean.getSeedoctortime();
		holder.appointNOTv.setText(bean.getTotalPrice() + "元");

		UrlImageViewHelper.setUrlDrawable(holder.headImg, UrlConstants.getImgUrl(bean.getHeadPicture()),R.drawable.defalut_home_pic);
		holder.timeTv.setText(dateStr);
		holder.timeTv0.setText(bean.getJzsj());
		holder.payBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Both sides are full date-times in milliseconds. More than 300 seconds means
				// the order is over five minutes old. Example: ordered at 10:00:00, tapped
				// at 10:06:00, difference 360 seconds, so the order is cancelled.
				if((System.currentTimeMillis()-orderTimeMillis(bean.getOrderTime()))/1000>300){
					AlertDialog dialog = new AlertDialog.Builder(mContext)
					.setMessage("预约订单已超时，系统自动取消订单，请重新预约")
					.setIcon(R.drawable.ic_launcher)
					
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
						// The dialog is not cancelable, so confirming is the only way out, and
						// confirming always cancels the order through the activity.
						public void onClick(DialogInterface dialog, int which) {  
							mContext.cancelAppointment(bean);
						}
					}).setCancelable(false)
					.show();
					
				}else{
					// Paid orders only get a toast. Unpaid ones open the payment screen with the
					// bean as the "bean" extra, under request code 1.
					if(bean.getState() == 1){
						Toast.makeText(mContext, "您已付款！", Toast.LENGTH_SHORT).show();
					}else{
						Intent i=new Intent();
						i.putExtra("bean", bean);
						i.setClass(mContext, Pay_Tip_Activity.class);
						mContext.startActivityForResult(i, 1);
					}
				}
			}
		});
		holder.btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A paid appointment cannot be cancelled, so the toast is shown and the activity's
				// dialog is skipped.
				if(bean.getState() == 1){
					Toast.makeText(mContext, "已经付款的预约不能取消！", Toast.LENGTH_SHORT).show();
					return;
				}
				mContext.showCancelDialog(mContext,bean);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		ImageView headImg;
		public TextView nameTv;
		public TextView timeTv;
		public TextView timeTv0;
		public TextView appointNOTv;
		public TextView departmentTv;
		 Button payBtn;
		 Button btn_cancel;
	}

	/**
	 * Returns the seconds into the 12-hour half-day of the parsed time, since HOUR runs 0 to 11.
	 * Example: a time of 14:05:30 gives hour 2, so 7200 + 300 + 30 = 7530. If parsing fails, the
	 * current time is used instead.
	 */
	public static int StringToDate(String str) {

		Date time = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		try {
			time = sd.parse(str);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(time);
		int hour=calendar.get(Calendar.HOUR);
		int sec=calendar.get(Calendar.SECOND);
		int min=calendar.get(Calendar.MINUTE);
		int date=3600*hour+min*60+sec;
		return date;
		
		}
	
	/**
	 * Parses the full date-time to epoch milliseconds. On a parse failure it returns the current
	 * time, so the order counts as zero seconds old and is not treated as timed out.
	 */
	private static long orderTimeMillis(String str) {
		try {
			return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(str).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return System.currentTimeMillis();
		}
	}

	/**
	 * 将当前的时间转化为几时几分几秒
	 */

  private int getDarrentTime(){
	  // Computes the same seconds-into-half-day value as StringToDate, but for the current moment;
	  // only the log line in getView uses it.
	  Calendar calendar=Calendar.getInstance();
	  int hour=calendar.get(Calendar.HOUR);
	  int sec=calendar.get(Calendar.SECOND);
	  int min=calendar.get(Calendar.MINUTE);
	  return 3600*hour+min*60+sec;
	  
  }
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}


	/**
	 * Maps shift 1, 2 and 3 to the morning, afternoon and evening labels; any other value keeps
	 * the "not working" default.
	 */
	private String getShiftLabel(int shift) {
		String sstr = "不上班";

		switch (shift) {
		case 1:
			sstr = "上午";
			break;
		case 2:
			sstr = "下午";
			break;
		case 3:
			sstr = "晚上";
			break;
		}

		return sstr;
	}

}

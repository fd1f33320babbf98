/*
 * Lists past medical visits with feedback and evaluate buttons, which open ActFeedBack or
 * ActEvalute for the visit's MedicalRecordBean. Each bind resets the evaluate button to its layout
 * text and switches it to a view-rating label only when both ratings are present and non-zero. It
 * then fills in doctor, department, date, complaint and diagnosis.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.MedicalRecordBean;
import com.share.kouxiaoer.ui.ActEvalute;
import com.share.kouxiaoer.ui.ActFeedBack;
import com.share.uitool.base.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicalRecordAdapter extends BaseAdapter {

	/**
	 * Held by reference and read again at click time, so a click opens whatever bean is at that
	 * position when it is tapped.
	 */
	private ArrayList<MedicalRecordBean> mlist;
	private Context mContext;
	private LayoutInflater inflater;
	public MedicalRecordAdapter(Context context,ArrayList<MedicalRecordBean> list) {
		mlist=list;
		mContext=context;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {

		return mlist.size();
	}

	@Override
	public MedicalRecordBean getItem(int item) {
		return mlist.get(item);
	}

	@Override
	public long getItemId(int id) {

		return id;
	}
	//创建View方法  
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_seeorder_list, null);
			holder = new ViewHolder();
			holder.mDoctorDesc=(TextView) convertView.findViewById(R.id.item_doctor_desc);
			holder.mDiagnose=(TextView) convertView.findViewById(R.id.item_diagnose);
			holder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
			holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
			holder.departmentTv = (TextView) convertView.findViewById(R.id.tv_department);
			holder.feedbackBtn = (Button) convertView.findViewById(R.id.btn_feedback);
			holder.evaluateBtn = (Button) convertView.findViewById(R.id.btn_evaluate);
			// The button's layout text is stored in its tag once, when the row is created, so
			// reused rows can restore it.
			holder.evaluateBtn.setTag(holder.evaluateBtn.getText());
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 每次绑定都重设监听，使复用的行指向当前位置
		holder.feedbackBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ActFeedBack.class);
				// The bean travels through the Intent as a Serializable extra, so
				// MedicalRecordBean must implement Serializable for this cast to succeed.
				intent.putExtra("bean", (Serializable) mlist.get(position));
				mContext.startActivity(intent);
			}
		});
		holder.evaluateBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ActEvalute.class);
				intent.putExtra("bean", (Serializable) mlist.get(position));
				mContext.startActivity(intent);
			}
		});

		MedicalRecordBean bean=mlist.get(position);
		// Restored before the rating check; without this, a reused row from a rated visit would
		// keep "查看评价" for an unrated one.
		holder.evaluateBtn.setText((CharSequence) holder.evaluateBtn.getTag());
		// Both the service and the result rating must be non-empty and both must parse to
		// non-zero. Example: "4" and "0" keeps the default text.
		if (!TextUtils.isEmpty(bean.getPj_fwtd()) && !TextUtils.isEmpty(bean.getPj_zlxg())) {
			float serviceRating =  Float.parseFloat(bean.getPj_fwtd());
			float resultRating = Float.parseFloat(bean.getPj_zlxg());
			if (serviceRating != 0 && resultRating != 0) {
				holder.evaluateBtn.setText("查看评价");
			}
		}
		holder.nameTv.setText(mContext.getString(R.string.doctor_name)+bean.getDoctorName());
		holder.departmentTv.setText("科室："+bean.getDepartmentName());
		String birthdayStr =bean.getJzrq();
		// A null or empty visit date is shown as an empty time.
		if(StringUtil.isNullOrEmpty(birthdayStr)){
			birthdayStr="";
		}else{
			// Keeps the text before the first space and turns dashes into dots, so "yyyy-MM-dd
			// HH:mm:ss" becomes "yyyy.MM.dd". A date with no time part is kept whole.
			birthdayStr= (birthdayStr.indexOf(" ")<0?birthdayStr:birthdayStr.substring(0,birthdayStr.indexOf(" "))).replaceAll("-",".");
		}
		holder.timeTv.setText("时间："+birthdayStr);
		holder.mDoctorDesc.setText("主诉："+bean.getZs());
		holder.mDiagnose.setText("诊断："+bean.getZd());
		return convertView;
	}


	static class ViewHolder {
		TextView mDoctorDesc;
		TextView mDiagnose;
		public TextView nameTv;
		public TextView timeTv;
		public TextView departmentTv;
		Button feedbackBtn;
		Button evaluateBtn;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}

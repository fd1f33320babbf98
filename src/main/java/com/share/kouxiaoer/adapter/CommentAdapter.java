/*
 * Shows comments, each with the author's name, a relative age, the comment text and an optional
 * reply rendered from HTML. getView falls back to the card ID when the patient name is empty, and
 * hides the reply block when there is no reply. getTimeText turns createTime, parsed by
 * TimeUtils.str2Long, into a relative label in Chinese.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.CommentBean;
import com.share.kouxiaoer.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class CommentAdapter extends BaseAdapter{
	
	private ArrayList<CommentBean> mCommentBeans=new ArrayList<CommentBean>();

	private LayoutInflater inflater ;
	
	public CommentAdapter(Context context){
		inflater =LayoutInflater.from(context);
	}
	
	/**
	 * Keeps the caller's list itself, so a later addComments appends to that same list.
	 */
	public void setComments(ArrayList<CommentBean> commentBeans){
		if(commentBeans!=null){
			mCommentBeans =commentBeans;
			notifyDataSetChanged();
		}
	}
	
	public void addComments(ArrayList<CommentBean> commentBeans){
		if(commentBeans!=null){
			mCommentBeans.addAll(commentBeans);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the list view keeps its old rows until the next
	 * setComments or addComments refreshes it.
	 */
	public void clear() {
		mCommentBeans.clear();
	}

	@Override
	public int getCount() {
		return mCommentBeans.size();
	}
	
	@Override
	public CommentBean getItem(int position) {
		return mCommentBeans.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,View convertView, ViewGroup parent ) {
		ViewHolder vh;
		if(convertView == null){
			convertView = inflater.inflate( R.layout.item_comments, null );
			vh = new ViewHolder();
			vh.mName=(TextView) convertView.findViewById(R.id.comment_item_name);
			vh. mTime = (TextView) convertView.findViewById( R.id.comment_item_date );
			vh.mContent=(TextView) convertView.findViewById( R.id.comment_item_content );
			vh.mllReply = (LinearLayout) convertView.findViewById(R.id.ll_reply);
			vh.mReply = (TextView) convertView.findViewById(R.id.tv_reply);
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder) convertView.getTag();
		}
		
		CommentBean bean=mCommentBeans.get(position);
		
		String name = bean.getPatientName();
		// Authors without a patient name are shown by their card ID instead.
		if (TextUtils.isEmpty(name)) {
			name = bean.getCardID();
		}
		vh.mName.setText(name);
		vh.mTime.setText(getTimeText(bean.getCreateTime()));
		vh.mContent.setText(bean.getCommentInfo());
		
		// Both branches set visibility so that a recycled row never keeps the previous comment's
		// reply block.
		if (TextUtils.isEmpty(bean.getReplyContent())) {
			vh.mllReply.setVisibility(View.GONE);
		}else{
			vh.mReply.setText(Html.fromHtml(bean.getReplyContent()));
			vh.mllReply.setVisibility(View.VISIBLE);			
		}
		return convertView;
	}
	class ViewHolder{
		TextView mName;
		TextView mContent;
		TextView mTime;
		LinearLayout mllReply ;
		TextView mReply;
	}
	
	/**
	 * Builds the label from elapsed milliseconds. Under one hour it counts minutes, under one day
	 * hours. Older comments compare calendar year, then month, and only then count whole days. For
	 * example, 90 minutes is 5,400,000 / 3,600,000 = 1, giving "1小时前". A comment from the previous
	 * calendar month gives a month difference of 1 and "1月前", even when only a few days have
	 * passed.
	 */
	private String getTimeText(String createTime) {

		long time = TimeUtils.str2Long(createTime);
		long between = System.currentTimeMillis() - time;
		String retTime = "";
		if (between < HOUR) {
			int minute = (int) (between / MINUTE);
			// Ages under one minute divide to 0 and are shown as 1 minute.
			if (minute == 0) {
				minute = 1;
			}
			retTime = minute + "分钟前";
		} else if (between < DAY) {
			int hour = (int) (between / HOUR);
			if (hour == 0) {
				hour = 1;
			}
			retTime = hour + "小时前";
		} else {
			Calendar sys = Calendar.getInstance();
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(time);

			if (sys.get(Calendar.YEAR) - c.get(Calendar.YEAR) > 0) {
				retTime = (sys.get(Calendar.YEAR) - c.get(Calendar.YEAR))
						+ "年前";
			} else if (sys.get(Calendar.MONTH) - c.get(Calendar.MONTH) > 0) {
				retTime = (sys.get(Calendar.MONTH) - c.get(Calendar.MONTH))
						+ "月前";
			} else {
				// Reached only when the year and month match, and the age is at least one day, so
				// this division gives 1 or more.
				int day = (int) (between / DAY);
				if (day == 0) {
					day = 1;
				}
				retTime = day + "天前";
			}
		}
		return retTime;
	}
	
	/**
	 * Durations in milliseconds: one minute is 60,000, one hour 3,600,000 and one day 86,400,000.
	 */
	private static final long MINUTE = 60 * 1000;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

}

/*
 * Shows search history labels two per row and reports a tapped label through MyCallInterface. Each
 * LabelModel fills a left and an optional right TextView. Texts longer than 12 characters are
 * shortened with sp, while clicks pass the full label to the callback set by setCallfuc.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.LabelModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryLabelAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private List<LabelModel> labels = new ArrayList<LabelModel>();
	/**
	 * Must be set through setCallfuc before a label is tapped, since searchTag calls it directly.
	 */
	public MyCallInterface mci = null;
	
	public HistoryLabelAdapter(Context context,List<LabelModel> labels) {
		inflater = LayoutInflater.from(context);
		this.labels=labels;
	}

	public void setCallfuc(MyCallInterface mci){
		this.mci = mci;
	}
	
	public int getCount() {
		return labels.size();
	}

	public LabelModel getItem(int position) {
		return labels.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.label_two, null);
			holder = new ViewHolder();
			
			holder.tv_label_left = (TextView) convertView.findViewById(R.id.tv_label_left);
			holder.tv_label_right = (TextView) convertView.findViewById(R.id.tv_label_right);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final LabelModel labelModel =  labels.get(position);
		holder.tv_label_left.setText(sp(labelModel.getLeftLabel(),12));
		// An empty right label is hidden with INVISIBLE rather than GONE, so the row keeps its
		// layout space.
		if(!TextUtils.isEmpty(labelModel.getRightLabel())){
			holder.tv_label_right.setVisibility(View.VISIBLE);
			holder.tv_label_right.setText(sp(labelModel.getRightLabel(),12));
		}else{
			holder.tv_label_right.setVisibility(View.INVISIBLE);
		}
		// Listeners are set again on every bind so a recycled row reports the labels of its
		// current position.
		holder.tv_label_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchTag(labelModel.getLeftLabel());
			}
		});
		holder.tv_label_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchTag(labelModel.getRightLabel());
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		TextView tv_label_left;
		TextView tv_label_right;
	}

	private void searchTag(String tag){
		
		mci.callMethod(tag);
	}
	/**
	 * Cuts a string longer than maxLen to maxLen-3 characters plus "...", so the result is exactly
	 * maxLen long. Example with 12: a 15-character label keeps its first 9 characters and becomes
	 * 12.
	 */
	private String sp(String str,int maxLen){
		if(str.length()>maxLen){
			str=str.substring(0, maxLen-3)+"...";
		}
		return str;
	}
}

package com.share.kouxiaoer.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** One row of a BaseListAdapter: its view and the child views already looked up. */
public class ViewHolder {

	private final View convertView;
	private final SparseArray<View> views = new SparseArray<View>();

	private ViewHolder(ViewGroup parent, int layoutId) {
		convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		convertView.setTag(this);
	}

	/** The holder of a recycled row, or of a new row of the layout. */
	public static ViewHolder get(View convertView, ViewGroup parent, int layoutId) {
		return convertView == null ? new ViewHolder(parent, layoutId) : (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return convertView;
	}

	public View getView(int id) {
		View view = views.get(id);
		if (view == null) {
			view = convertView.findViewById(id);
			views.put(id, view);
		}
		return view;
	}

	public ViewHolder setText(int id, String text) {
		((TextView) getView(id)).setText(text);
		return this;
	}
}

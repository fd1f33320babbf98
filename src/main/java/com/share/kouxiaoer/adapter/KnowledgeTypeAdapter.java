/*
 * Shows the caller's list of knowledge types, one name per row, in the platform's one-line layout.
 * A recycled row is reused when the list view passes one.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.KnowledgeTypeBean;

import java.util.ArrayList;

/**
 * The knowledge types: one name a row.
 */
public class KnowledgeTypeAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ArrayList<KnowledgeTypeBean> types;

	public KnowledgeTypeAdapter(Context context, ArrayList<KnowledgeTypeBean> types) {
		inflater = LayoutInflater.from(context);
		this.types = types;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no items or rows and nothing
		// indexes the null list.
		return types == null ? 0 : types.size();
	}

	@Override
	public KnowledgeTypeBean getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of simple_list_item_1 is a TextView, which makes the cast below valid.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(types.get(position).getName());
		return convertView;
	}
}

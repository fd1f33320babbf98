/*
 * Generic list adapter: getView asks ViewHolder.get for a holder built from the recycled view, the
 * parent and the fixed layout id, passes it with the position's item to the subclass's convert,
 * and returns the holder's view.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list of items shown in one row layout; the subclass binds an item to its row's holder. */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private final List<T> items;
	private final int layoutId;

	public BaseListAdapter(Context context, List<T> items, int layoutId) {
		this.items = items;
		this.layoutId = layoutId;
	}

	/**
	 * Runs on every getView, recycled rows included, so it should set every view it uses; a row
	 * may have shown another item before.
	 */
	public abstract void convert(ViewHolder holder, T item);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(convertView, parent, layoutId);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}
}

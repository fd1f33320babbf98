/*
 * Keeps ArrayAdapter's plain one-line rows and adds a background that marks one selected index.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;


/**
 * The body parts, one a row; the selected row is highlighted.
 */
public class BodyPartAdapter extends ArrayAdapter<String> {
	/**
	 * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition;

	public BodyPartAdapter(Context context, String[] parts) {
		super(context, android.R.layout.simple_list_item_1, parts);
	}

	/**
	 * Does not refresh the list; the caller must notify the adapter for the new highlight to show.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// Every row's background is set, selected or not, so a recycled row never keeps a stale
		// white background.
		view.setBackgroundResource(position == selectedPosition ? android.R.color.white : android.R.color.darker_gray);
		return view;
	}
}

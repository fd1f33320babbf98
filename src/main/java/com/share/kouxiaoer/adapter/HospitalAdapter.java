/*
 * Shows hospitals in the platform's single-choice row, with the name as text and the check mark
 * taken from each bean.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.share.kouxiaoer.model.HospitalBean;

import java.util.ArrayList;

/**
 * The hospitals to join an activity at, one a row, the selected one checked.
 */
public class HospitalAdapter extends ArrayAdapter<HospitalBean> {

	public HospitalAdapter(Context context, ArrayList<HospitalBean> hospitals) {
		super(context, android.R.layout.simple_list_item_single_choice, hospitals);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter first fills the text from toString; here the name replaces it. The check
		// comes from the bean's selected flag, so the caller changes the selection by updating the
		// beans and notifying the adapter.
		CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getName());
		view.setChecked(getItem(position).isSelected());
		return view;
	}
}

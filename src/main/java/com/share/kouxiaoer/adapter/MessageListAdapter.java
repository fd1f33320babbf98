/*
 * Shows the caller's list of pushed messages, one title per row, in the platform's one-line
 * layout. A recycled row is reused when the list view passes one.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.MessageBean;

import java.util.ArrayList;

/**
 * The pushed messages of a patient, one title a row.
 */
public class MessageListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * Held by reference: the caller's later changes appear once the adapter is notified, and a
	 * null list makes getCount throw.
	 */
	private final ArrayList<MessageBean> messages;

	public MessageListAdapter(Context context, ArrayList<MessageBean> messages) {
		inflater = LayoutInflater.from(context);
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public MessageBean getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of this layout has the id text1, and findViewById also checks the view it
			// is called on, so the lookup below returns the root itself.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(messages.get(position).getPtitle());
		return convertView;
	}
}

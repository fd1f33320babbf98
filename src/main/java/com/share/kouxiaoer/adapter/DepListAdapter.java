/*
 * Shows department names in a list. Three department IDs get fixed background colours, and every
 * other row gets back the background its layout had when first inflated. The ViewHolder caches
 * that original drawable so a recycled row that was coloured can revert.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.DepartmentBean;

import java.util.ArrayList;

public class DepListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;

	private ArrayList<DepartmentBean> depList;

	public DepListAdapter(Context context, ArrayList<DepartmentBean> mDepartmentBeans) {
		super();
		this.context = context;
		// The list is used as given and must not be null, because getCount calls size on it.
		this.depList = mDepartmentBeans;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return depList.size();
	}

	@Override
	public Object getItem(int item) {
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_deplist, parent, false);
			viewHolder = new ViewHolder();

			viewHolder.llOrgItem = (LinearLayout) convertView.findViewById(R.id.ll_depItem);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			// Captured right after inflation, before any colour is applied, so it always holds the
			// layout's own background.
			viewHolder.defaultBackground = viewHolder.llOrgItem.getBackground();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tvName.setText(depList.get(position).getName());

		// IDs are compared as strings. The colours are given as hex RGB components, so 0xB4 is
		// 180.
		if("12689".equals(depList.get(position).getId())){
			viewHolder.llOrgItem.setBackgroundColor(Color.rgb(0xB4, 0xDD, 0x99));
		}else if("12690".equals(depList.get(position).getId())){
			viewHolder.llOrgItem.setBackgroundColor(Color.rgb(0x9F, 0xD0, 0xDE));
		}else if("12840".equals(depList.get(position).getId())){
			viewHolder.llOrgItem.setBackgroundColor(Color.rgb(0xFD, 0xE9, 0xA2));
		}else{
			viewHolder.llOrgItem.setBackgroundDrawable(viewHolder.defaultBackground);
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	class ViewHolder {
		TextView tvName;
		LinearLayout llOrgItem;
		Drawable defaultBackground;
	}

}

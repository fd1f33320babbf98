/*
 * Adapts a list of BaseAddressBean to list rows that show only each bean's name. setAddresses
 * swaps in a new list and refreshes the view. getView reuses recycled rows through a ViewHolder
 * stored as the row's tag.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.model.BaseAddressBean;

import java.util.ArrayList;
import java.util.List;

public class BaseAddressAdapter extends BaseAdapter {

	private List<BaseAddressBean> mAddressBeans=new ArrayList<BaseAddressBean>();
	private LayoutInflater inflater ;
	
	public  BaseAddressAdapter(Context context){
		inflater =LayoutInflater.from(context);
	}
	
	/**
	 * A null argument is ignored, so the old list stays on screen. Otherwise the adapter keeps a
	 * reference to the caller's list, not a copy, so later changes the caller makes to it appear
	 * after the next refresh.
	 */
	public void setAddresses(List<BaseAddressBean> addressBeans){
		if(addressBeans!=null){
			mAddressBeans=addressBeans;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return mAddressBeans.size();
	}

	@Override
	public BaseAddressBean getItem(int position) {
		return mAddressBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh ;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.listviewitemstyle, null);
			vh = new ViewHolder();
			vh.mTvName=(TextView) convertView.findViewById(R.id.txtname);
			convertView.setTag(vh);
		}else{
			// A recycled row already carries the ViewHolder attached when it was first inflated,
			// so there is no need to look up its views again.
			vh=(ViewHolder) convertView.getTag();
		}
		
		BaseAddressBean bean=mAddressBeans.get(position);
		
		vh.mTvName.setText(bean.getName());
		return convertView;
	}
	
	class ViewHolder{
		TextView mTvName;
	}

}

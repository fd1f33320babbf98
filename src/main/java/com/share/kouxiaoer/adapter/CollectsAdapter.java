/*
 * Lists collected items, each showing an image, title, content and time, with an optional
 * selection marker. Selection state lives in mSelectMap, keyed by Utility.BKDRHash of each bean's
 * source ID rather than by position. addCollects seeds those keys as unselected, selectItem
 * toggles them, and setVisibleSelect shows or hides the markers. getView reads the map to pick the
 * marker drawable, and getSelected hands the same map to callers.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.CollectBean;
import com.share.kouxiaoer.util.Utility;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectsAdapter extends BaseAdapter{
	
	private ArrayList<CollectBean> mlist=new ArrayList<CollectBean>();

	private LayoutInflater inflater;
	/**
	 * Maps the hash of a source ID to whether that item is selected. Because it is not keyed by
	 * position, the flag stays with its item when rows are added or reordered.
	 */
	private Map<Long, Boolean> mSelectMap = new HashMap<Long, Boolean>();
	private boolean mIsSelectVisible;

	public CollectsAdapter(Context context){
		inflater= LayoutInflater.from(context);
	}

	/**
	 * Replaces the list without touching mSelectMap. Items the map has never seen are drawn as
	 * unselected, because getView treats a missing key as false.
	 */
	public void setCollects(ArrayList<CollectBean> list){
		if(list !=null){
			mlist=list;
			notifyDataSetChanged();
		}
	
	}
	
	/**
	 * Empties only the item list. Selection entries stay in mSelectMap and still appear in
	 * getSelected.
	 */
	public void clear(){
		mlist.clear();
		notifyDataSetChanged();
	}

	/**
	 * Each newly added item is registered as unselected. An item whose hash is already in the map
	 * is reset to false.
	 */
	public void addCollects(ArrayList<CollectBean> list){
		if(list !=null){
			mlist.addAll(list);
			for(CollectBean bean:list){
				mSelectMap.put(Utility.BKDRHash(bean.getSourceID()), false);
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Flips a known item's flag. For a source ID not yet in the map, the first call only records
	 * false, so it takes a second call to select it.
	 */
	public void selectItem(String sourId){
		long key = Utility.BKDRHash(sourId);
		if (mSelectMap.get(key) != null) {
			boolean isSeclect = mSelectMap.get(key);
			mSelectMap.put(key, !isSeclect);
		}else{
			mSelectMap.put(key, false);
		}
		notifyDataSetChanged();
	}
	
	public void setVisibleSelect(boolean isVisible){
		mIsSelectVisible = isVisible;
		notifyDataSetChanged();
	}
	
	/**
	 * 编辑模式选择完item后，需要将所有的选择数据清零
	 */
	public void resetSelectMap(){
		// Only the values of existing keys are replaced, which is not a structural change, so
		// iterating keySet meanwhile does not throw. Nothing calls notifyDataSetChanged here, so
		// the markers update on the next redraw.
		for (Long key : mSelectMap.keySet()) {
			mSelectMap.put(key, false);
		}
	}
	
	/**
	 * Returns the live map from hash to selected flag. Any change a caller makes affects what
	 * getView draws.
	 */
	public Map<Long, Boolean> getSelected(){
		return mSelectMap;
	}
	
	@Override
	public int getCount() {
		return mlist.size();
	}
	
	@Override
	public CollectBean getItem(int position) {
		return mlist.get(position);
	}
	
	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView( int position,View convertView, ViewGroup parent ) {
		ViewHolder holder ;
		if(convertView==null) {
			convertView= inflater.inflate(R.layout.item_collectlist,parent,false) ;
			holder= new ViewHolder();
			holder.imageView=(ImageView) convertView.findViewById(R.id.item_img);
			holder.titleTv=(TextView) convertView.findViewById(R.id.item_title);
			holder.contentTv=(TextView) convertView.findViewById(R.id.item_content);
			holder.mTime = (TextView)convertView.findViewById(R.id.item_time);
			holder.mSelected = (ImageView) convertView.findViewById(R.id.item_select);
			convertView.setTag(holder);
		} else {
			holder= (ViewHolder) convertView.getTag() ;
		}

		CollectBean bean=mlist.get(position);
		String imgUrl = bean.getImgUrl();
		
		UrlImageViewHelper.setUrlDrawable(holder.imageView,UrlConstants.getImgUrl(imgUrl), 
				R.drawable.default_pic_home, null);
		holder.contentTv.setText(bean.getContent()) ;
		holder.titleTv.setText(bean.getTitle()) ;
		holder.mTime.setText(bean.getCreateTime());
		
		// Visibility is set in both branches because a recycled row keeps whatever state it had
		// for its previous item.
		if (mIsSelectVisible) {
			holder.mSelected.setVisibility(View.VISIBLE);
		} else {
			holder.mSelected.setVisibility(View.GONE);
		}
		
		// A missing entry, for example an item added through setCollects, counts as unselected.
		Boolean isSelect = mSelectMap.get(Utility.BKDRHash(bean.getSourceID()));
		if (isSelect == null) {
			isSelect = false;
		}
		if (isSelect) {
			holder.mSelected.setBackgroundResource(R.drawable.select_btn_selected);
		} else {
			holder.mSelected.setBackgroundResource(R.drawable.select_btn_normal);
		}
		
		return convertView ;
	}
	
	class ViewHolder{
		ImageView imageView;
		TextView titleTv;
		TextView contentTv;
		ImageView mSelected;
		TextView mTime;
	}
	
}

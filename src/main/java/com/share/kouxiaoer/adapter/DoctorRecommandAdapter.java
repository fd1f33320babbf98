/*
 * Lists recommended doctors, each with a head photo, name and department. Tapping a photo passes
 * the bean's large picture and the currently shown thumbnail to Utility.showBigPhoto. addBeans
 * appends only beans that have a doctor name. The constructor casts its context to
 * ShareBaseActivity and reads the current user from ShareCookie.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.ShareCookie;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.util.Utility;

import java.util.ArrayList;

public class DoctorRecommandAdapter extends BaseAdapter {

	private ShareBaseActivity context;

	private LayoutInflater inflater;
	private ArrayList<AppointmentBean> mlist;
	protected UserBean userBean;

	/**
	 * context must be a ShareBaseActivity, or the cast throws ClassCastException. A null list
	 * becomes an empty one.
	 */
	public DoctorRecommandAdapter(Context context, ArrayList<AppointmentBean> list) {
		this.context = (ShareBaseActivity) context;
		setList(list);
		inflater = LayoutInflater.from(context);

		userBean = ShareCookie.getUserBean();
	}

	private void setList(ArrayList<AppointmentBean> list) {
		mlist = (list == null) ? new ArrayList<AppointmentBean>() : list;
	}
	
	/**
	 * A null list is ignored. Beans with an empty doctor name are skipped, so getCount counts only
	 * named doctors added here or passed to the constructor.
	 */
	public void addBeans(ArrayList<AppointmentBean> list){
		if(list!=null){
			for(AppointmentBean bean:list){
				if(!TextUtils.isEmpty(bean.getDoctorName()))
					mlist.add(bean);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mlist.size();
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
	public View getView(final int position,View convertView, ViewGroup parent ) {
		ViewHolder holder ;
		if(convertView==null) {
			convertView= inflater.inflate(R.layout.item_doctor_recommend,parent,false) ;
			holder= new ViewHolder();
			
			holder.imageView=(ImageView) convertView.findViewById(R.id.item_img);
			holder.tv0 = (TextView)convertView.findViewById(R.id.tv0);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			
			convertView.setTag(holder);
		} else {
			holder= (ViewHolder) convertView.getTag() ;
		}

		final AppointmentBean bean = mlist.get(position);
		String imgUrl= bean.getHeadPicture();
		ImageLoader.getInstance().displayImage(UrlConstants.getImgUrl(imgUrl), holder.imageView);
		// A final copy is needed so the anonymous listener can capture the view. The listener is
		// set again on every bind, so a recycled row opens the current bean's picture.
		final ImageView photo = holder.imageView;
		holder.imageView.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The drawable is read at click time, so whatever image has loaded by then is
				// passed along.
				Drawable headerPhoto = photo.getDrawable();
				Utility.showBigPhoto(context, bean.getBigPicture(), headerPhoto);				
			}
		});
		
		// The labels "姓名：" and "组别：" are prefixed in code, not in the layout.
		holder.tv0.setText("姓名："+bean.getDoctorName());
		holder.tv1.setText("组别："+bean.getDepartmentName());
		
		return convertView ;
	}
	
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	static class ViewHolder{
		ImageView imageView;
		public TextView tv0;
		public TextView tv1;
	}

}

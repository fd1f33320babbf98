/*
 * Renders each appointment doctor as a list row with photo, name, department, working hours and
 * remaining slot count, plus an expandable area below it. The constructor builds one seven-day
 * date strip starting today and hands the same DateAdapter to every row's grid. Tapping the arrow
 * flips the bean's checked flag, which getView reads to show or hide the expanded area. On first
 * expansion initData posts a detail request and, on success, stores the returned rows on that bean
 * and refreshes the list. Row state lives on the AppointmentBean objects in the caller's list, so
 * it survives view recycling.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareCookie;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.model.DateInfo;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.util.DateUtil;
import com.share.kouxiaoer.util.Utility;
import com.share.uitool.base.Log;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DoctorStateAdapter extends BaseAdapter {

	private List<DateInfo> datelist;
	private LayoutInflater inflater;
	/**
	 * The caller's list, held by reference. getCount, getView, the click handler and initData all
	 * index into it by position, so changes the caller makes show up on the next
	 * notifyDataSetChanged.
	 */
	private ArrayList<AppointmentBean> mlist;
	/**
	 * One DateAdapter instance, built in initDates and attached to every row's GridView, so all
	 * rows show the same seven dates.
	 */
	private DateAdapter dateAdapter;
	protected UserBean userBean;
	private Context context;
	private int columWidth, topHeight;
	/**
	 * Milliseconds of the first strip day, converted by DateUtil.dateToMills from its formatted
	 * string. Each state's date in getView goes through the same conversion, so their difference
	 * divided by DateUtil.dateMills is a day offset.
	 */
	private long firstDayMills;
    private String firstDayStr="";
	/**
	 * Order matters here: initDates must run before any getView, because getView attaches
	 * dateAdapter, which is null until then.
	 */
	public DoctorStateAdapter(Context context, ArrayList<AppointmentBean> list) {
		this.context = context;
		this.mlist = list;
		this.inflater = LayoutInflater.from(context);
		initDates();
		userBean = ShareCookie.getUserBean();
		
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	/**
	 * Returns the position itself rather than the bean, so callers wanting the bean must read the
	 * list directly.
	 */
	@Override
	public Object getItem(int item) {
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows inflate the layout and look up their children; recycled rows reuse the
		// holder stored in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_doctor_state, parent,
					false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_img);
			holder.tv0 = (TextView) convertView.findViewById(R.id.tv0);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			holder.dateGv = (GridView) convertView.findViewById(R.id.gv_date);
			// Made non-focusable so the nested grid does not take focus away from the list row.
			holder.dateGv.setFocusable(false);
			holder.dateGv.setAdapter(dateAdapter);
			holder.moreImg = (ImageView) convertView.findViewById(R.id.img_more);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.state_more);
			holder.tvState0 = (TextView) convertView.findViewById(R.id.tv_state0);
			holder.tvState1 = (TextView) convertView.findViewById(R.id.tv_state1);
			holder.tvState2 = (TextView) convertView.findViewById(R.id.tv_state2);
			holder.tvState3 = (TextView) convertView.findViewById(R.id.tv_state3);
			holder.tvState4 = (TextView) convertView.findViewById(R.id.tv_state4);
			holder.tvState5 = (TextView) convertView.findViewById(R.id.tv_state5);
			holder.tvState6 = (TextView) convertView.findViewById(R.id.tv_state6);
			holder.tvState7 = (TextView) convertView.findViewById(R.id.tv_state7);
			holder.tvState8 = (TextView) convertView.findViewById(R.id.tv_state8);
			holder.tvState9 = (TextView) convertView.findViewById(R.id.tv_state9);
			holder.tvState10 = (TextView) convertView.findViewById(R.id.tv_state10);
			holder.tvState11 = (TextView) convertView.findViewById(R.id.tv_state11);
			holder.tvState12 = (TextView) convertView.findViewById(R.id.tv_state12);
			holder.tvState13 = (TextView) convertView.findViewById(R.id.tv_state13);
			holder.tvState14 = (TextView) convertView.findViewById(R.id.tv_state14);
			holder.tvState15 = (TextView) convertView.findViewById(R.id.tv_state15);
			holder.tvState16 = (TextView) convertView.findViewById(R.id.tv_state16);
			holder.tvState17 = (TextView) convertView.findViewById(R.id.tv_state17);
			holder.tvState18 = (TextView) convertView.findViewById(R.id.tv_state18);
			holder.tvState19 = (TextView) convertView.findViewById(R.id.tv_state19);
			holder.tvState20 = (TextView) convertView.findViewById(R.id.tv_state20);
			 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Re-registered on every bind because a recycled view may now show another position; the
		// listener captures this call's position.
		holder.moreImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				   final AppointmentBean bean =mlist.get(position);
				   // Collapsing only clears the flag. Fetched state data stays on the bean, so
				   // expanding again skips the request.
				   if(bean.isChecked()){
					   bean.setChecked(false);
					   notifyDataSetChanged();
				   }else{
					   bean.setChecked(true);
					   // Fetches only when the bean has no state rows yet (null or empty). The
					   // refresh below shows the expanded area at once, and initData refreshes
					   // again when the data arrives.
					   if(bean.getStateData()==null||bean.getStateData().size()<=0){
						   initData(bean.getDoctorId(),position);
					   }
					   notifyDataSetChanged();
				   }
				
			}
		});
		final AppointmentBean bean =mlist.get(position);
		String imgUrl = bean.getHeadPicture();
		UrlImageViewHelper.setUrlDrawable(holder.imageView,
				UrlConstants.getImgUrl(imgUrl), R.drawable.default_pic_home,
				new UrlImageViewCallback() {
					@Override
					public void onLoaded(ImageView imageView,
							Bitmap loadedBitmap, String url, boolean loadedFromCache) {
						
					}
				});
		final ImageView photo = holder.imageView;
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the drawable now shown (placeholder or loaded thumbnail) so the large
				// view has an image while the big picture loads.
				Drawable headerPhoto = photo.getDrawable();
				Utility.showBigPhoto(context, bean.getBigPicture(),
						headerPhoto);
			}
		});
		holder.tv0.setText("姓名："+bean.getDoctorName());
		holder.tv1.setText("科室："+bean.getDepartmentName());
		String gzsj = "";
        // Both times are cut to characters 11 to 15, which for "yyyy-MM-dd HH:mm:ss" values gives
        // "HH:mm", e.g. "08:30-11:30". A null or shorter string throws; the exception is swallowed
        // and the hours stay blank.
        try{
         gzsj = bean.getKssj().substring(11, 16)+"-"+bean.getJssj().substring(11, 16);
 		}catch (Exception e) {
 		}
        
		// VIP card holders (flag exactly "1") see ordinary plus VIP slots, e.g. 3 + 2 shows "剩:5".
		// Everyone else, including a null flag, sees only the ordinary count.
		if(userBean.getYs_card_lx_isvip() !=null && userBean.getYs_card_lx_isvip().equals("1")){
			int sum=  bean.getSysl()+bean.getSysl_vip();
			holder.tv2.setText(gzsj+"  剩:"+ sum );	
		}else{
			int sum=  bean.getSysl();
			holder.tv2.setText(gzsj+"  剩:"+ sum );	
		}
		
		// Cleared on every bind so a recycled row never keeps the previous bean's state text.
		holder.tvState0.setText("");
		holder.tvState1.setText("");
		holder.tvState2.setText("");
		holder.tvState3.setText("");
		holder.tvState4.setText("");
		holder.tvState5.setText("");
		holder.tvState6.setText("");
		holder.tvState7.setText("");
		holder.tvState8.setText("");
		holder.tvState9.setText("");
		holder.tvState10.setText("");
		holder.tvState11.setText("");
		holder.tvState12.setText("");
		holder.tvState13.setText("");
		holder.tvState14.setText("");
		holder.tvState15.setText("");
		holder.tvState16.setText("");
		holder.tvState17.setText("");
		holder.tvState18.setText("");
		holder.tvState19.setText("");
		holder.tvState20.setText("");
		// The bean's checked flag, not the view, decides expansion. The arrow image's level
		// switches between 1 when expanded and 0 when collapsed.
		if(bean.isChecked()){
			 holder.layout.setVisibility(View.VISIBLE);
			 holder.moreImg.setImageLevel(1);
			 List<AppointmentBean> states = bean.getStateData();
			 if(states!=null&&states.size()>0){
				 for(int i=0;i<states.size();i++){
					 AppointmentBean bean1 = states.get(i);
					 long currDayMills = DateUtil.dateToMills(bean1.getJzrq());
					int between = (int) ((currDayMills-firstDayMills)/DateUtil.dateMills);
					Log.e("between==========="+between);
					 
				 }
			 }
			
			 
		 }else{
			 holder.layout.setVisibility(View.GONE);
			 holder.moreImg.setImageLevel(0);
		 }
		return convertView;
	}

	/**
	 * Posts companyid, docno and type=detail to DoctorList.aspx. The callback writes into mlist at
	 * the position captured when the arrow was tapped.
	 */
	private void initData(String id,final int postion) {

		HttpClient2 async = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("docno", id);
		params.put("type", "detail");
		Log.e(UrlConstants
				.getUrl("/Service/KouXiaoEr/DoctorList.aspx"
						+ "?" + params.toString()));
		async.post(UrlConstants.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), params,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {
						
					}

					@Override
					public void onHttpSuccess(Object result) {
					   ShareApplication.dismissProgress();
					   AppointmentEntity entity = (AppointmentEntity) result;
						// Rows are stored only when the entity is non-null and reports a positive
						// result count. A null row list skips the store but still refreshes; zero
						// results change nothing.
						if (entity != null){
							int totalCount = entity.getResults();
							if (totalCount > 0){
							  ArrayList<AppointmentBean> docotorList = entity.getRows();
							 Log.e("docotorList==="+docotorList);
							  if(docotorList!=null){
								  AppointmentBean bean = mlist.get(postion);
								  bean.setStateData(docotorList);
								 
							}
							  notifyDataSetChanged();
							}
						}

					}

					@Override
					public void onHttpFailure(Exception exception) {
						// After a failure the bean stays checked with no state data, so collapsing
						// and expanding again retries the request.
						ShareApplication.dismissProgress();
						ShareApplication.showToast(context
								.getString(R.string.network_toast));

					}

				}, AppointmentEntity.class);
	}

	/**
	 * Caches every child view lookup for one row so rebinding does not search the layout again.
	 */
	static class ViewHolder {
		public ImageView imageView;
		public TextView tv0;
		public TextView tv1;
		public TextView tv2;
		public TextView tv3;
		public GridView dateGv;
		public ImageView moreImg;
		public LinearLayout layout;
		public TextView tvState0;
		public TextView tvState1;
		public TextView tvState2;
		public TextView tvState3;
		public TextView tvState4;
		public TextView tvState5;
		public TextView tvState6;
		public TextView tvState7;
		public TextView tvState8;
		public TextView tvState9;
		public TextView tvState10;
		public TextView tvState11;
		public TextView tvState12;
		public TextView tvState13;
		public TextView tvState14;
		public TextView tvState15;
		public TextView tvState16;
		public TextView tvState17;
		public TextView tvState18;
		public TextView tvState19;
		public TextView tvState20;

	}

	private String getShiftLabel(int shift) {
		String result = "不上班";
		switch (shift) {
		case 0:
			result = "不上班";
			break;
		case 1:
			result = "上午";
			break;
		case 2:
			result = "下午";
			break;
		case 3:
			result = "晚上";
			break;
		}
		return result;
	}

	public void notifyDataSetChanged() {
	
		super.notifyDataSetChanged();
	}
	/**
	 * Splits the screen width into seven equal columns, e.g. 1080 px gives columns 154 px wide and
	 * 154*2/3 = 102 px tall (integer division). It then asks DateUtil for seven days from the
	 * current time to feed the shared date grid.
	 */
	private void initDates() {
		columWidth = ShareApplication.screenWidth / 7;
		topHeight=columWidth*2/3;
		datelist = DateUtil.getNextDays(new Date(System.currentTimeMillis()), 7);
		dateAdapter = new DateAdapter(context, datelist, columWidth, topHeight);
		// The first day is formatted and then parsed back, so the anchor uses the same
		// string-to-millis conversion as the state dates.
		firstDayStr=DateUtil.DateToString(datelist.get(0).getDate());
		firstDayMills=DateUtil.dateToMills(firstDayStr);
		Log.e("firstDayStr============="+firstDayStr);
	}
}

/*
 * Binds each AppointmentBean schedule row and picks what its main button does: book, request an
 * extra slot, or stay disabled as rest, ended or full. Clicks go through order, specialOrder or
 * add. order and add may first show a fee notice, then reach doBooking, which posts the booking
 * and opens OrderDetailsActivity with the returned order id. The userBean field is shared state:
 * getView refreshes it on every bind, and the click handlers read it later. The hosting context
 * must be an ActAppoinmentDetail, because its progress-dialog and toast methods are used directly.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.HintBean;
import com.share.kouxiaoer.model.HintEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.model.YuYueGuaHaoReValueBean;
import com.share.kouxiaoer.ui.ActAppoinmentDetail;
import com.share.kouxiaoer.ui.ActAppointmentSame;
import com.share.kouxiaoer.ui.ActVipType;
import com.share.kouxiaoer.ui.OrderDetailsActivity;
import com.share.kouxiaoer.ui.YuYueTimeActivity;
import com.share.kouxiaoer.util.ConfirmDialogUtil;
import com.share.kouxiaoer.util.DateUtil;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.HintLoader;
import com.share.kouxiaoer.util.Utility;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for one doctor's schedule rows. Each row's buttons and labels are rebuilt on every bind
 * from the row's AppointmentBean and from the user read again on each bind.
 */
public class AppointmentDetailAdapter extends BaseAdapter {
	private ActAppoinmentDetail context;
	private ArrayList<AppointmentBean> mlist;
	private LayoutInflater inflater;
	private Drawable dial0 = null;
	private Drawable dial1 = null;
	private Drawable dialvip = null;
	private UserBean userBean;
	LinearLayout layout;
	/**
	 * This is the bean passed to the constructor. getView declares a local of the same name, and
	 * the three-argument showCostDialog reads this field rather than its own bean parameter.
	 */
	private AppointmentBean bean;
	public AppointmentDetailAdapter(Context context, ArrayList<AppointmentBean> mlist, AppointmentBean bean) {
		// The cast throws ClassCastException for any Context that is not an ActAppoinmentDetail.
		this.context = (ActAppoinmentDetail) context;
		this.mlist = mlist;
		this.bean = bean;
		// The user is captured here and read again on each bind in getView, where it may be null.
		userBean = ShareCookie.getUserBean();
		inflater = LayoutInflater.from(context);
		dial0 = this.context.getResources().getDrawable(R.drawable.dial);
        dial1 = this.context.getResources().getDrawable(R.drawable.dial1);
        dialvip = this.context.getResources().getDrawable(R.drawable.dialvip);
        dial0.setBounds(0, 0, dial0.getMinimumWidth(), dial0.getMinimumHeight());
        dial1.setBounds(0, 0, dial1.getMinimumWidth(), dial1.getMinimumHeight());
        dialvip.setBounds(0, 0, dialvip.getMinimumWidth(), dialvip.getMinimumHeight());
		
	}
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int item) {
		// This returns the position itself, not the bean, so callers that need the bean must index
		// mlist.
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final AppointmentBean bean = mlist.get(position);
		// Inflation and the findViewById lookups happen only for new rows. Recycled rows reuse the
		// ViewHolder stored in the tag, so every visual property set below must be set again on
		// each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_appointment_detail,
					parent, false);
			holder = new ViewHolder();
			holder.tv0 = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv_week);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv_number);
			holder.mAddTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.orderBtn = (Button) convertView.findViewById(R.id.btn_appointment);
			holder.btnSpecialOrder = (Button) convertView.findViewById(R.id.btn_special_order);
			holder.same_doctor = (Button) convertView.findViewById(R.id.btn_appointment_same);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			Drawable background = holder.layout.getBackground();
			// The original background is kept as a ConstantState so that a recycled row whose
			// color was replaced can get a fresh copy of the layout default through newDrawable.
			holder.defaultBackground = background != null ? background.getConstantState() : null;
			holder.mAddNum = (Button) convertView.findViewById(R.id.btn_addnum);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// These department ids get fixed tints. Any other id restores the default, otherwise a
		// recycled row would keep the previous row's color.
		if ("12689".equals(bean.getDepid())) {
			holder.layout.setBackgroundColor(Color.rgb(180, 221, 153));
		} else if ("12690".equals(bean.getDepid())) {
			holder.layout.setBackgroundColor(Color.rgb(159, 208, 222));
		} else if ("12840".equals(bean.getDepid())) {
			holder.layout.setBackgroundColor(Color.rgb(253, 233, 162));
		} else {
			holder.layout.setBackgroundDrawable(holder.defaultBackground != null ? holder.defaultBackground.newDrawable() : null);
		}
		// The one parsed Date feeds both the date label and the weekday label.
		Date date = DateUtil.reverse2Date(bean.getJzrq());
		holder.tv0.setText(DateFormat.format("yyyy.MM.dd", date));
		
		boolean isVip = false;
		// The user is read again here so that a login or VIP change shows on the next refresh. The
		// click handlers use whichever value this last bind stored.
		userBean = ShareCookie.getUserBean();
		if(userBean != null && userBean.getYs_card_lx_isvip() != null && userBean.getYs_card_lx_isvip().equals("1")){
			isVip = true;
		}else{
			isVip = false;
		}
		int sum = bean.getSysl();
		String gzsj = "";
		try {
			// substring(11, 16) takes characters 11 to 15, which is HH:mm for a value laid out as
			// yyyy-MM-dd HH:mm:ss. A shorter or null value throws, the catch swallows it, and the
			// time label is left empty.
			gzsj = bean.getKssj().substring(11, 16)+"-"+bean.getJssj().substring(11, 16);
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.mAddTime.setText(gzsj);
		holder.tv1.setText("星期"+DateUtil.DateToWeek(date));
		// The button is enabled again on each bind, because add's click handler can disable it and
		// the view may be recycled.
		holder.orderBtn.setEnabled(true);
		//是否需要预约，根据班次决定
		//超过出诊结束时间显示已结束
		if (TextUtils.isEmpty(bean.getSwxw())) {
			holder.orderBtn.setText("休息");
			holder.orderBtn.setClickable(false);
			holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
			//显示医生休息
			holder.tv0.setText("休息");
			holder.btnSpecialOrder.setClickable(false);
			holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
		} 
		else if (Utility.isOverAddTime(bean.getJzrq(), bean.getJssj())) {
			holder.orderBtn.setText("已结束");
			holder.orderBtn.setClickable(false);
			holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
			holder.btnSpecialOrder.setClickable(false);
			holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_gray);
		}else {
			if (isVip) {
				// A VIP row counts as full only when both counts are at most zero. For example,
				// sysl=0 and sysl_vip=2 gives a VIP user the booking button, while a non-VIP user
				// falls into the extra-slot branch below.
				if (sum <= 0 && bean.getSysl_vip() <= 0) {
					// 判断是否开启加号并且再加号时间之内
					if (bean.getYsbmk_vipadd_ghlb() == null
							|| bean.getYsbmk_vipadd_ghlb().equals("")
							|| Utility.isOverAddTime(bean.getJzrq(), bean.getTzjhsj())) {
						holder.orderBtn.setText("已挂满");
						holder.orderBtn.setClickable(false);
						holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
						holder.btnSpecialOrder.setClickable(false);
						holder.btnSpecialOrder
								.setBackgroundResource(R.drawable.conner_gray);
						
					} else {
						holder.orderBtn.setText("加号申请");
						holder.orderBtn.setClickable(true);
						holder.orderBtn
								.setBackgroundResource(R.drawable.conner_orange);
						holder.btnSpecialOrder.setClickable(false);
						holder.btnSpecialOrder
								.setBackgroundResource(R.drawable.conner_gray);
						add(holder.orderBtn, bean, isVip);
					}
				} else {
					holder.orderBtn.setText("预约");
					holder.orderBtn.setClickable(true);
					holder.orderBtn.setBackgroundResource(R.drawable.conner_white);
					holder.btnSpecialOrder.setClickable(true);
					holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_white);
					order(holder.orderBtn, bean);
					specialOrder(holder.btnSpecialOrder, bean);
				}
			} else {
				if (sum <= 0) {
					// Non-VIP rows use only sysl and the non-VIP add field to decide between full
					// and an extra-slot request.
					if (bean.getYsbmk_add_ghlb() == null
							|| bean.getYsbmk_add_ghlb().equals("")
							|| Utility.isOverAddTime(bean.getJzrq(), bean.getTzjhsj())) {
						holder.orderBtn.setText("已挂满");
						holder.orderBtn.setClickable(false);
						holder.orderBtn.setBackgroundResource(R.drawable.conner_gray);
						holder.btnSpecialOrder.setClickable(false);
						holder.btnSpecialOrder
								.setBackgroundResource(R.drawable.conner_gray);
					} else {
						holder.orderBtn.setText("加号申请");
						holder.orderBtn.setClickable(true);
						holder.orderBtn
								.setBackgroundResource(R.drawable.conner_orange);
						holder.btnSpecialOrder.setClickable(false);
						holder.btnSpecialOrder
								.setBackgroundResource(R.drawable.conner_gray);

						 add(holder.orderBtn, bean, isVip);
					}
				} else {
					holder.orderBtn.setText("预约");
					holder.orderBtn.setClickable(true);
					holder.orderBtn.setBackgroundResource(R.drawable.conner_white);
					holder.btnSpecialOrder.setClickable(true);
					holder.btnSpecialOrder.setBackgroundResource(R.drawable.conner_white);
					order(holder.orderBtn, bean);
					specialOrder(holder.btnSpecialOrder, bean);
				}
			}
		}
		
		// Type 3 hides the same-doctor button and shows the clinic label instead. Other types use
		// INVISIBLE for the label, so the row keeps its layout space.
		if(bean.getM_ghlb_lx()==3){
			holder.same_doctor.setVisibility(View.GONE);
			holder.tv2.setVisibility(View.VISIBLE);
			holder.tv2.setText("理疗门诊");
			
		}else{
			holder.same_doctor.setVisibility(View.VISIBLE);
			holder.tv2.setVisibility(View.INVISIBLE);
		}
			// The listener is attached on every bind, even when the button is hidden, and captures
			// this row's bean, so a recycled button opens the current row's schedule.
			holder.same_doctor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!ShareCookie.isLogin()){
						ShareApplication.showLoginDialog(context);
					}else{
						Log.i("info","列表页面的同组："+bean);
						Intent same = new Intent(context, ActAppointmentSame.class);
						same.putExtra("bean", bean);
						context.startActivity(same);
					}
				}
			});
		
		return convertView;
	}
	class ViewHolder {
		TextView tv0;
		TextView tv1;
		TextView tv2, mAddTime;
		ImageView imgBooking;
		ImageView imageView;
		LinearLayout layout;
		Drawable.ConstantState defaultBackground;
		public Button orderBtn, same_doctor;
		public Button btnSpecialOrder;
		public Button mAddNum;
	}
	
	/**
	 * A hint keyed AddNumberReadme is loaded, falling back to a string resource when it is empty,
	 * and its HTML is turned into plain text. If the entity is null or has no rows, no dialog
	 * appears. Confirming posts a booking with isAdd set to true.
	 */
	protected void showAddNumDialog(final Button addNum, final AppointmentBean bean, final boolean isVip) {
		new HintLoader(context).load("AddNumberReadme", new HintLoader.HintCallback<HintEntity>() {
			@Override
			public void onSuccess(HintEntity entity) {
				if (entity!=null&&entity.getRows().size()>0) {
					String hint = ((HintBean)entity.getRows().get(0)).getKeyvalue();
					if(TextUtils.isEmpty(hint)){
						hint = context.getString(R.string.sure_add_Num);
					}
					Utility.showDialog(context, Html.fromHtml(hint).toString(),
							new Utility.IDialogListener() {
								@Override
								public void sure() {
									addNum.setEnabled(true);
									addNum.setBackgroundResource(R.drawable.conner_orange);
									
									// The doctor id falls back to ysbm, and the date falls back to
									// today's date string when jzrq is empty.
									String doctorId = bean.getDoctorId();
									if (TextUtils.isEmpty(doctorId)) {
										doctorId = bean.getYsbm();
									}
									
									String jzrq = bean.getJzrq();
									if (TextUtils.isEmpty(jzrq)) {
										jzrq = DateUtil.DateToString(new Date());
									}
									
									// The patient number comes from the userBean field as of the
									// last bind.
									doBooking(userBean.getYs_card_info_ylzh(), doctorId,
											jzrq, bean.getSwxw(), isVip, true, new IAddDataOver() {
										
										@Override
										public void addDataOver(boolean isOver) {
											// The callback disables the button while the request
											// is in flight and enables it again when the request
											// succeeds or fails.
											addNum.setEnabled(isOver);
										}
									});
								}
								
								@Override
								public void cancel() {

								}
							});
				}
			}
			
			@Override
			public void onFailure() {
				Utility.showToast(context, context.getString(R.string.network_toast));
			}
		});
	}

	/**
	 * Booking here uses ysbm and jzrq from the adapter's bean field. bean2 is not read.
	 */
	protected void showCostDialog(final Button booking, AppointmentBean bean2, final boolean isVip) {
		//费用提示
		if (userBean != null && TextUtils.isEmpty(userBean.getYs_card_info_sfxh())) {
			RequestParams2 hintParams = new RequestParams2();
			hintParams.put("Name", "cardpayreadme");
			com.share.uitool.base.Log.i("***获取提示请求**" + UrlConstants.getUrl(UrlConstants.get_sysParam_html)+"?"+hintParams.toString());
			
			ConfirmDialogUtil.show(context, R.string.app_name, UrlConstants.getUrl(UrlConstants.get_sysParam_html)+"?"+hintParams.toString(), null, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					doBooking(userBean.getYs_card_info_ylzh(), bean.getYsbm(),
							 bean.getJzrq(), bean.getSwxw(), isVip, false, new IAddDataOver() {
								
								@Override
								public void addDataOver(boolean isOver) {
									booking.setEnabled(isOver);
								}
							});
				}
			});
		}else {
			doBooking(userBean.getYs_card_info_ylzh(), bean.getYsbm(),
					 bean.getJzrq(), bean.getSwxw(), isVip, false, new IAddDataOver() {
						
						@Override
						public void addDataOver(boolean isOver) {
							booking.setEnabled(isOver);
						}
					});
		}
		
		
	}

	/**
	 * The progress dialog, the fixed company id and the request parameters are set up before
	 * posting. number carries the row's swxw value, and add=1 is sent only for extra-slot
	 * requests.
	 */
	protected void doBooking(final String patientno, String docno, String date,
			String number, final Boolean isVip, boolean isAdd, final IAddDataOver iadAddDataOver) {
		context.showProgressDialog(context.getString(R.string.loading_txt));
		HttpClient2 async = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("patientno", patientno);
		params.put("docno", docno);
		params.put("date", date);
		params.put("number", number);
		if (isAdd) {
			params.put("add", 1);
		}
		
		com.share.uitool.base.Log.e(UrlConstants.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx" + "?" + params.toString()));
		
		// The caller's button is disabled before the post, so repeated taps cannot send a second
		// request while one is pending.
		iadAddDataOver.addDataOver(false);
		async.post(UrlConstants.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx"), params,
				new HttpCallback2() {
					@Override
					public void onHttpStarted() {

					}

					@Override
					public void onHttpSuccess(Object result) {
						context.dismissProgressDialog();
						iadAddDataOver.addDataOver(true);
						BaseEntity entity = (BaseEntity) result;
						if (entity != null && entity.getSuccess()) {
							com.share.uitool.base.Log.e("msg========" + entity.getMsg());
							// The first and last characters of msg are stripped before JSON
							// parsing. For example, a 10-character msg yields characters 1 to 8.
							// An msg shorter than two characters would throw here.
							String reobjstr = entity.getMsg().substring(1, entity.getMsg().length()-1);
							YuYueGuaHaoReValueBean reobjbean = JsonUtil.getObject(reobjstr, YuYueGuaHaoReValueBean.class);

								// Both branches build the same intent, with typeId 2, the returned
								// order id and the patient number.
								if (isVip) {
									Intent intent = new Intent(context, OrderDetailsActivity.class);
									intent.putExtra("typeId", 2);
									intent.putExtra("payId", reobjbean.getKxerOrderId());
									intent.putExtra("patientno", patientno);
									context.startActivity(intent);

								} else {
									Intent intent = new Intent(context, OrderDetailsActivity.class);
									intent.putExtra("typeId", 2);
									intent.putExtra("payId", reobjbean.getKxerOrderId());
									intent.putExtra("patientno", patientno);
									context.startActivity(intent);

								}
						} else {
							// On an unsuccessful result, the server's message is shown, or the
							// network text when the result is null.
							context.showToast(entity == null ? context.getString(R.string.network_toast) : entity.getMsg());
						}
					}

					@Override
					public void onHttpFailure(Exception e) {
						// On failure the button is enabled again and the progress dialog is
						// dismissed, so the user can retry.
						iadAddDataOver.addDataOver(true);
						context.dismissProgressDialog();
						ShareApplication.showToast("网络错误..");
					}
				}, BaseEntity.class);
	}

	/**
	 * Shifts 1, 2 and 3 map to the morning, afternoon and evening labels. Any other value keeps
	 * the not-working label.
	 */
	private String getShiftLabel(int shift) {
		String str = "不上班";
		switch (shift) {
		case 1:
			str = "上午";
			break;
		case 2:
			str = "下午";
			break;
		case 3:
			str = "晚上";
			break;
		}
		return str;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	/**
	 * Unlike order and specialOrder, this handler does no login check before the fee notice or the
	 * extra-slot dialog.
	 */
	private void add(final Button addNum, final AppointmentBean bean, final boolean isVip){

		addNum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//如果点击时超过加号时间
				if(Utility.isOverAddTime(bean.getJzrq(), bean.getTzjhsj())){
					addNum.setEnabled(false);
					addNum.setBackgroundResource(R.drawable.conner_gray);
					Utility.showToast(context,
							context.getString(R.string.has_over_addtime));
					return;
				}
				
				if (userBean != null && TextUtils.isEmpty(userBean.getYs_card_info_sfxh())) {
					RequestParams2 hintParams = new RequestParams2();
					hintParams.put("Name", "cardpayreadme");
					com.share.uitool.base.Log.i("***获取提示请求**" + UrlConstants.getUrl(UrlConstants.get_sysParam_html)+"?"+hintParams.toString());
					
					ConfirmDialogUtil.show(context, R.string.app_name, UrlConstants.getUrl(UrlConstants.get_sysParam_html)+"?"+hintParams.toString(), null, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showAddNumDialog(addNum, bean, isVip);
						}
					});
				}else {
					showAddNumDialog(addNum, bean, isVip);
				}
			
			}
		});
		
	}
	

	
	/**
	 * A login is required, and the combined remaining count must be positive.
	 */
	private void order(final Button order, final AppointmentBean bean){
		order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!ShareCookie.isLogin()){
					ShareApplication.showLoginDialog(context);
				}else{
					int sysl = bean.getSysl() + bean.getSysl_vip();
					if (sysl <= 0) {
						ShareApplication.showToast("亲，没有预约号了！");
						return;
					}
					
					boolean isVip;
					// VIP status is read from the userBean stored at the last bind, not fetched
					// again.
					if (userBean.getYs_card_lx_isvip() != null && userBean.getYs_card_lx_isvip().equals("1")) {
						isVip = true;	
					} else {
						isVip = false;
					}
				
					int sum = bean.getSysl();
					// A non-VIP user is sent to ActVipType when only VIP slots remain. For
					// example, sysl=0 and sysl_vip=3 opens ActVipType for a non-VIP user and books
					// normally for a VIP user.
					if (sum <= 0 && bean.getSysl_vip() > 0 && !isVip) {
						Intent intent = new Intent(context, ActVipType.class);
						
						context.startActivity(intent);
					} else {
						String doctorId = bean.getDoctorId();
						if (TextUtils.isEmpty(doctorId)) {
							doctorId = bean.getYsbm();
						}
						
						String jzrq = bean.getJzrq();
						if (TextUtils.isEmpty(jzrq)) {
							jzrq = DateUtil.DateToString(new Date());
						}
						
						showCostDialog(order, doctorId,
								jzrq, bean, isVip);
					}
				}
				
			}
		});
	}
	//特约预约
	private void specialOrder(Button order, final AppointmentBean bean){
		// After the same login and count checks as order, the whole bean is handed to
		// YuYueTimeActivity with enterType specialOrder, which chooses the time there. No fee
		// notice is shown on this path.
		order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!ShareCookie.isLogin()){
					ShareApplication.showLoginDialog(context);
				}else{
					int sysl = bean.getSysl() + bean.getSysl_vip();
					if (sysl <= 0) {
						ShareApplication.showToast("亲，没有预约号了！");
						return;
					}
					Intent yIntent = new Intent(context, YuYueTimeActivity.class);
					yIntent.putExtra("enterType", "specialOrder");
					yIntent.putExtra("AppointmentBean", bean);
					context.startActivity(yIntent);
				}
			}
		});
	}
	/**
	 * This overload works like the three-argument one, but books with the doctorId and jzrq the
	 * caller has already resolved, together with this bean's swxw.
	 */
	protected void showCostDialog(final Button order, final String doctorId, final String jzrq, final AppointmentBean bean, final boolean isVip) {
		//费用提示
		if (userBean != null && TextUtils.isEmpty(userBean.getYs_card_info_sfxh())) {
			RequestParams2 hintParams = new RequestParams2();
			hintParams.put("Name", "cardpayreadme");
			com.share.uitool.base.Log.i("***获取提示请求**" + UrlConstants.getUrl(UrlConstants.get_sysParam_html)+"?"+hintParams.toString());
			
			ConfirmDialogUtil.show(context, R.string.app_name, UrlConstants.getUrl(UrlConstants.get_sysParam_html)+"?"+hintParams.toString(), null, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					doBooking(userBean.getYs_card_info_ylzh(), doctorId,
							 jzrq, bean.getSwxw(), isVip, false, new IAddDataOver() {
								
								@Override
								public void addDataOver(boolean isOver) {
									order.setEnabled(isOver);
								}
							});
				}
			});
		}else {
			doBooking(userBean.getYs_card_info_ylzh(), doctorId,
					 jzrq, bean.getSwxw(), isVip, false, new IAddDataOver() {
						
						@Override
						public void addDataOver(boolean isOver) {
							order.setEnabled(isOver);
						}
					});
		}
		
		
	}

	/**
	 * doBooking calls this with false just before posting and with true when the request succeeds
	 * or fails. Implementations use it to toggle the triggering button.
	 */
	interface IAddDataOver {
		void addDataOver(boolean isOver);
	}

}

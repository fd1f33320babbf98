/*
 * Shows two switchable lists: organizations taken from the application object, and doctors fetched
 * over HTTP on every resume. Tapping a row in either list opens a registration screen. When
 * MainActivity.bespeakList has entries, setupBanner fills the top area with a paged carousel of
 * booking cards and a row of dot indicators; each card can pay, cancel or count down to a discount
 * deadline. bespeakList, viewList and dotViews are kept index-aligned, and removeBespeak drops one
 * entry from all three, stops every countdown and rebuilds the banner. Registered timers are also
 * stopped in onDestroy.
 */
package com.share.kouxiaoer.bespesk;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.DoctorListAdapter3;
import com.share.kouxiaoer.adapter.OrganizationListAdapter;
import com.share.kouxiaoer.adapter.BannerPagerAdapter;
import com.share.kouxiaoer.bean.BespeakBean;
import com.share.kouxiaoer.dialog.BespeakCancelDialog;
import com.share.kouxiaoer.dialog.BespeakDoctorRela;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.DoctorNewInfoBean;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.BespeakOrderActivity;
import com.share.kouxiaoer.util.ColorUtil;
import app.util.TextFormatUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelectToOrderNewActivity extends ShareBaseActivity {

	/**
	 * Lets the anonymous listeners and the inner holder pass this activity as a Context.
	 */
	private SelectToOrderNewActivity activity;

	/**
	 * Taken from the application object, so positions in this list are the row positions of
	 * orgListView. It may be null, in which case no adapter is attached.
	 */
	private ArrayList<OrganizationBean> orgList = null;
	/**
	 * Created by the first successful doctor load and reused on later resumes.
	 */
	private ArrayList<DoctorNewInfoBean> doctorList = null;
	private OrganizationListAdapter orgAdapter = null;
	private DoctorListAdapter3 doctorAdapter = null;

	private ListView orgListView = null;
	private ListView doctorListView = null;
	private ImageView backButton = null;
	
	private TextView orgTab=null;
	private TextView doctorTab=null;
	private View triangleView;
	private RelativeLayout topView;
	private RelativeLayout bottomView;

	/**
	 * Written by the two tab listeners; nothing in this class reads it.
	 */
	private int tabIndex = 1; // 1-查找医院 2-查医生

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_to_order_new);
		// Fetched before initViews, because initViews decides from this list whether to attach an
		// adapter.
		orgList = ShareApplication.getInstance().getOrganizations();
		activity = SelectToOrderNewActivity.this;
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_img);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		orgListView = (ListView) findViewById(R.id.listview_org);
		orgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(SelectToOrderNewActivity.this,
						RegisterToOrgActivity.class);
				in.putExtra("orgId", orgList.get(position).getId());
				in.putExtra("orgName", orgList.get(position).getName());
				startActivity(in);
			}
		});
		// With a null or empty list no adapter is set and the organization list stays blank.
		if (orgList != null && orgList.size() > 0) {
			orgAdapter = new OrganizationListAdapter(SelectToOrderNewActivity.this, orgList);
			orgListView.setAdapter(orgAdapter);
		}
		doctorListView = (ListView) findViewById(R.id.listview_doc);
		// Rows exist only after a successful load, which sets doctorList before it attaches the
		// adapter, so doctorList is non-null whenever a row can be clicked.
		doctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DoctorNewInfoBean doctor = doctorList.get(position);
				Intent intent = new Intent(SelectToOrderNewActivity.this,
						RegisterToDoctorActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("orderNo", doctor.getDoctorNo());
				startActivity(intent);

			}
		});

		orgTab=(TextView)findViewById(R.id.tv_select_org);
		// triangleView and doctorTab are assigned further down in initViews; this works because
		// clicks only arrive after initViews has returned.
		orgTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tabIndex = 1;
				orgListView.setVisibility(View.VISIBLE);
				doctorListView.setVisibility(View.GONE);
				triangleView.setBackgroundResource(R.drawable.triangle_1);
				orgTab.setTextColor(ColorUtil.getColor(activity,R.color.color_ff373e4f));
				orgTab.setBackground(ColorUtil.getDrawable(activity,R.drawable.bespeak_view_bg_ly));
				doctorTab.setTextColor(ColorUtil.getColor(activity,R.color.color_ff6d7e92));
				doctorTab.setBackground(ColorUtil.getDrawable(activity,R.drawable.bespeak_view_bg_rn));
			}
		});
		doctorTab=(TextView)findViewById(R.id.tv_select_doc);
		doctorTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tabIndex = 2;
				orgListView.setVisibility(View.GONE);
				doctorListView.setVisibility(View.VISIBLE);
				triangleView.setBackgroundResource(R.drawable.triangle_2);
				orgTab.setTextColor(ColorUtil.getColor(activity,R.color.color_ff6d7e92));
				orgTab.setBackground(ColorUtil.getDrawable(activity,R.drawable.bespeak_view_bg_ln));
				doctorTab.setTextColor(ColorUtil.getColor(activity,R.color.color_ff373e4f));
				doctorTab.setBackground(ColorUtil.getDrawable(activity,R.drawable.bespeak_view_bg_ry));
			}
		});
		triangleView=(View)findViewById(R.id.triangle);
		bottomView=(RelativeLayout)findViewById(R.id.bespeak_bottom_view);
		topView=(RelativeLayout)findViewById(R.id.bespeak_top_view);
		// The banner is built only when bookings exist; otherwise the top area is hidden.
		if (MainActivity.bespeakList != null && MainActivity.bespeakList.size() > 0)
		{
			setupBanner();
			topView.setVisibility(View.VISIBLE);
		}
		else
		{
			topView.setVisibility(View.GONE);
		}
	}

	XBanner banner;
	LinearLayout dotContainer;
	private BannerPagerAdapter bannerAdapter;
	private List<View> viewList;
	private List<BespeakBean> bespeakList;
	private List<ImageView> dotViews;
	/**
	 * Index of the highlighted dot; the page listeners move it.
	 */
	private int selectedPage;
	/**
	 * Fixed at 1 by setupBanner. The card binder checks it to choose between the booking-price
	 * layout and the discount layout, which is used for the value 2.
	 */
	private int bespeakType;

	/**
	 * Creates one card view and one dot per booking, in list order, binds the XBanner pages
	 * through loadBanner, and adds the inflated layout to topView. Callers that rebuild must clear
	 * topView first, as removeBespeak does, or layouts stack up.
	 */
	private void setupBanner() {
		// Aliases the shared list, so any removal through this field also changes
		// MainActivity.bespeakList.
		bespeakList = MainActivity.bespeakList;
		View viewpagerView = LayoutInflater.from(this).inflate(R.layout.layout_viewpager2, null);
		dotContainer = (LinearLayout) viewpagerView.findViewById(R.id.layout_dot);
		viewList = new ArrayList<>();
		dotViews = new ArrayList<>();
		bespeakType = 1;
		if (bespeakList != null && bespeakList.size() > 0) {
			for (int i = 0; i < bespeakList.size(); i++) {
				// Reset on each pass, so the first dot (index 0) ends up highlighted.
				selectedPage = 0;

				// On a successful cancel the callback removes the booking and hides the top area
				// once no bookings remain.
				BespeakDoctorRela view = new BespeakDoctorRela(activity, bespeakList.get(i), bespeakType, new BespeakDoctorRela.CancelCallback() {
					@Override
					public void cancel(boolean isSuccess, BespeakBean bespeakBean) {
						if(isSuccess)
						{
							removeBespeak(bespeakBean);

							if(bespeakList==null || bespeakList.size()==0)
							{
								topView.setVisibility(View.GONE);
							}
						}
					}
				});

				view.setTag(bespeakList.get(i));
				viewList.add(view);

				View dotView = LayoutInflater.from(activity).inflate(R.layout.layout_dot, null);
				ImageView ivDot = (ImageView) dotView.findViewById(R.id.iv_dot);
				if (i == selectedPage) {
					ivDot.setImageResource(R.drawable.shape_banner_dot_selected);
				} else {
					ivDot.setImageResource(R.drawable.shape_banner_dot_normal);
				}
				dotViews.add(ivDot);
				dotView.setTag(bespeakList.get(i));

				dotContainer.addView(dotView);
			}

			banner = (XBanner) viewpagerView.findViewById(R.id.xbanner);

			// XBanner inflates bespeak_doctor_view for each booking and passes each view with its
			// BespeakBean to loadBanner.
			banner.setData(R.layout.bespeak_doctor_view, bespeakList, null);
			banner.loadImage(new XBanner.XBannerAdapter() {
				@Override
				public void loadBanner(XBanner banner, Object model, View view, int position) {
					// The holder is cached in the view tag, so the view lookups and the underline
					// flag run once per inflated view. A reused view keeps its holder and that
					// holder's timer.
					BespeakViewHolder holder = (BespeakViewHolder) view.getTag();
					if (holder == null) {
						holder = new BespeakViewHolder();
						holder.topLayout = (RelativeLayout) view.findViewById(R.id.top_view);
						holder.bespeakText = (TextView) view.findViewById(R.id.doctor_bespeak);
						holder.headerImage = (ImageView) view.findViewById(R.id.doctoer_header);
						holder.nameText = (TextView) view.findViewById(R.id.doctor_name);
						holder.yardText = (TextView) view.findViewById(R.id.despeak_yard);
						holder.timeText = (TextView) view.findViewById(R.id.doctor_time);
						holder.timeTitleText = (TextView) view.findViewById(R.id.despeak_time_title);
						holder.numText = (TextView) view.findViewById(R.id.despeak_num);
						holder.priceText = (TextView) view.findViewById(R.id.despeak_price);
						holder.refundTitleText = (TextView) view.findViewById(R.id.despeak_refundprice_title);
						holder.refundText = (TextView) view.findViewById(R.id.despeak_refundprice);
						holder.newPriceText = (TextView) view.findViewById(R.id.despeak_newprice);
						holder.dayText = (TextView) view.findViewById(R.id.despeak_day);
						holder.countDownText = (TextView) view.findViewById(R.id.despeak_count_down);
						holder.payButton = (TextView) view.findViewById(R.id.pay_money);
						holder.cancelsButton = (TextView) view.findViewById(R.id.despeak_cancels);
						holder.payOneButton = (TextView) view.findViewById(R.id.pay_money_one);
						holder.cancelButton = (TextView) view.findViewById(R.id.despeak_cancel);
						holder.dialogLayout = (RelativeLayout) view.findViewById(R.id.show_dialog);
						holder.viewLayout = (RelativeLayout) view.findViewById(R.id.show_view);
						holder.contentView = (View) view.findViewById(R.id.show_views);
						holder.dialogLayout.setVisibility(View.GONE);
						holder.viewLayout.setVisibility(View.VISIBLE);
						holder.contentView.setVisibility(View.VISIBLE);
						holder.newPriceTitleText = (TextView) view.findViewById(R.id.despeak_newprice_title);
						holder.newPriceTitleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
						view.setTag(holder);
					}

					final BespeakBean bespeak = (BespeakBean) model;
					holder.bean = bespeak;
					if (bespeak != null) {
						holder.bespeakText.setText(bespeak.getRecommendDoctorName() + "医生已为" + bespeak.getPatientName() + "预定");
						holder.nameText.setText(bespeak.getDoctorName());
						holder.yardText.setText(bespeak.getOrgName());
						// Expects three dash-separated parts; the day label is built from the
						// second and third parts plus the weekday. Any other part count leaves
						// dayText unchanged.
						String[] dateParts = bespeak.getSeeDoctorTime().split("-");
						if (dateParts != null && dateParts.length == 3) {
							holder.dayText.setText(dateParts[1] + "月" + dateParts[2] + "号" + ColorUtil.getWeekDay(bespeak.getSeeDoctorTime()) + "复诊");
						}
						holder.timeText.setText(bespeak.getSeeDoctorShortTime());
						holder.numText.setText(bespeak.getQueueSeq() + "");
						holder.priceText.setText("￥" + bespeak.getOriginAmount());

						// With no discount end time, deadlineMillis stays 0, and the countdown is
						// then never started.
						if(!TextUtils.isEmpty(bespeak.getDiscountendtime()))
						{
							holder.deadlineMillis=ColorUtil.parseTime(bespeak.getDiscountendtime());
							// Seconds left = (deadline − now) / 1000. For example, 90 500 ms
							// remaining passes 90 to formatCountDown.
							holder.countDownText.setText(ColorUtil.formatCountDown((holder.deadlineMillis-System.currentTimeMillis())/1000));
						}
						if(bespeakType!=2)
						{
							holder.newPriceTitleText.setText("预订价：");
							holder.newPriceText.setText("￥" +bespeak.getAmount());
							// Strikes through the original price so the booking price shown beside
							// it reads as the current one.
							holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						}else
						{
							//复诊时间
							String timeDay="";
							if (dateParts != null && dateParts.length == 3) {
								timeDay=dateParts[1] + "月" + dateParts[2] + "号";
							}
							holder.timeTitleText.setText("登记时间：");
							if(!TextUtils.isEmpty(timeDay))
								holder.timeText.setText(timeDay+" "+bespeak.getSeeDoctorShortTime());
							else
								holder.timeText.setText(bespeak.getSeeDoctorShortTime());
							// The discount row appears only when the original price exceeds the
							// amount. For example, 50 − 30 shows ￥20; otherwise both discount
							// views are hidden.
							if((bespeak.getOriginAmount()-bespeak.getAmount())>0)
							{
								holder.newPriceTitleText.setText("优惠：");
								holder.newPriceText.setText("￥" + (bespeak.getOriginAmount()-bespeak.getAmount()));
								holder.priceText.setPaintFlags(holder.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							}else
							{
								holder.newPriceTitleText.setVisibility(View.GONE);
								holder.newPriceText.setVisibility(View.GONE);
							}
							holder.refundTitleText.setVisibility(View.GONE);
							holder.refundText.setVisibility(View.GONE);
						}

						ImageLoader.getInstance().displayImage(bespeak.getDoctorPhoto(), holder.headerImage);
					}
					// These lines run even when the model is null, so the price title is set in
					// every case.
					if(bespeakType!=2)
					{
						if (holder.deadlineMillis > 0) {
							holder.startCountDown();
						}
						holder.newPriceTitleText.setText("预订价：");
					}else
					{
						holder.newPriceTitleText.setText("优惠：");
					}

					// Both pay buttons open the same order screen with the booking and the patient
					// number.
					holder.payButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent in = new Intent(activity,
									BespeakOrderActivity.class);
							in.putExtra("bespeakBean", bespeak);
							in.putExtra("patientno", bespeak.getPatientNo());

							activity.startActivity(in);
						}
					});
					holder.payOneButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent in = new Intent(activity,
									BespeakOrderActivity.class);
							in.putExtra("bespeakBean", bespeak);
							in.putExtra("patientno", bespeak.getPatientNo());

							activity.startActivity(in);
						}
					});
					holder.cancelButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					// A final copy lets the dialog listener reach this same holder.
					final BespeakViewHolder currentHolder = holder;
					holder.cancelsButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (bespeak != null) {

								// The dialog is created once per holder and reused on later
								// clicks, so it stays bound to the booking from the first click.
								if (currentHolder.cancelDialog == null) {
									currentHolder.cancelDialog = new BespeakCancelDialog(activity, bespeak, new BespeakCancelDialog.DialogCancelListener() {
										@Override
										public void cancel(boolean isRemove) {

											// The removal rebuilds the whole banner, and the
											// dialog is dismissed after that.
											removeBespeak(bespeak);

											if(bespeakList==null || bespeakList.size()==0)
											{
												topView.setVisibility(View.GONE);
											}


											currentHolder.cancelDialog.cancel();
										}

									});
								}

								currentHolder.cancelDialog.show();
							}
						}
					});

				}
			});
			// position indexes dotViews, which has one entry per booking.
			banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {

					// Clears the previous highlight before marking the new page.
					if (selectedPage != -1) {
						dotViews.get(selectedPage).setImageResource(R.drawable.shape_banner_dot_normal);
					}

					dotViews.get(position).setImageResource(R.drawable.shape_banner_dot_selected);
					selectedPage = position;
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});

			// A separate ViewPager in the same layout gets its own adapter over viewList. Its
			// listener changes the dots through dotContainer's children and uses different dot
			// drawables.
			bannerAdapter = new BannerPagerAdapter(viewList, this);
			ViewPager viewPager = (ViewPager) viewpagerView.findViewById(R.id.viewpager);
			viewPager.setAdapter(bannerAdapter);
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					if (selectedPage != -1) {
						ImageView ivDot = (ImageView) dotContainer.getChildAt(selectedPage).findViewById(R.id.iv_dot);
						ivDot.setImageResource(R.drawable.gd_page_indicator_dot_normal_normal);
					}

					ImageView ivDot = (ImageView) dotContainer.getChildAt(position).findViewById(R.id.iv_dot);
					ivDot.setImageResource(R.drawable.gd_page_indicator_dot_selected_normal);
					selectedPage = position;
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			topView.addView(viewpagerView);
		}

	}

	private void requestDoctors() {

		// Called on every resume. On success it replaces the doctor list contents and attaches a
		// new adapter; on failure it shows the returned message.
		HttpUtil.getDoctor(this, new HttpUtilBack() {
			@Override
			public void httpBack(boolean isSuccess, Object object, String message) {
				// The result object is cast unchecked to a list of doctors.
				onDoctorsLoaded(isSuccess, (List<DoctorNewInfoBean>) object, message);
			}

			public void onDoctorsLoaded(boolean isSuccess, List<DoctorNewInfoBean> list, String msg) {
				if (isSuccess) {
					if (doctorList == null)
						doctorList = new ArrayList<DoctorNewInfoBean>();
					// Clearing before addAll stops repeated resumes from duplicating entries.
					doctorList.clear();
					doctorList.addAll(list);
					doctorAdapter = new DoctorListAdapter3(
							SelectToOrderNewActivity.this, doctorList);
					doctorListView.setAdapter(doctorAdapter);
				} else {
					showMessage(msg);
				}
			}
		});
	}
	/**
	 * Each holder registers its timer here so that all of them can be stopped together.
	 */
	private List<Timer> countDownTimers = new ArrayList<>();
	/**
	 * Stops the holder timers and each card's own timer. Every viewList entry is cast to
	 * BespeakDoctorRela, which is how setupBanner creates them.
	 */
	private void cancelCountDowns() {
		for (Timer timer : countDownTimers) {
			timer.cancel();
		}
		countDownTimers.clear();
		if (viewList != null) {
			for (View view : viewList) {
				((BespeakDoctorRela) view).cancelTimer();
			}
		}
	}
	private int removeIndex;
	/**
	 * Finds the booking by id and removes that index from dotViews, viewList and bespeakList
	 * together so the three stay aligned, then rebuilds the banner. If no booking matches, nothing
	 * changes.
	 */
	private void removeBespeak(BespeakBean bespeak)
	{
		removeIndex=-1;

		if(bespeakList!=null)
		{
			// The loop does not stop at a match, so when ids repeat the last matching index is
			// used.
			for(int k=0;k<bespeakList.size();k++)
			{
				if(bespeakList.get(k).getId()==bespeak.getId())
				{
					removeIndex=k;
				}
			}
		}

		if(removeIndex!=-1)
		{
			// Stops the old holders' timers before the rebuild, so they don't keep ticking against
			// views that are being discarded.
			cancelCountDowns();
			dotViews.remove(removeIndex);
			viewList.remove(removeIndex);
			bespeakList.remove(removeIndex);
			// bespeakList is the same list object as MainActivity.bespeakList (assigned at the start of
			// setupBanner), so the removal is already visible there. This assignment keeps the two
			// names pointing at it.
			MainActivity.bespeakList=bespeakList;
			// Clears topView before setupBanner so the old banner layout and the new one are not
			// both shown.
			topView.removeAllViews();
			setupBanner();
		}
	}
	@Override
	protected void onResume() {
		// Hides the top area only when the shared list is null. An empty list leaves whatever
		// visibility was last set.
		if(MainActivity.bespeakList==null)
			topView.setVisibility(View.GONE);
 		requestDoctors();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Timer threads run apart from the UI, so they are stopped when the activity is destroyed.
		cancelCountDowns();
		super.onDestroy();
	}

	/**
	 * View cache for one banner card, also holding that card's deadline, timer, booking and cancel
	 * dialog.
	 */
	class BespeakViewHolder
	{
		private RelativeLayout topLayout;
		private TextView bespeakText;
		private ImageView headerImage;
		private TextView nameText;
		private TextView yardText;
		private TextView dayText;
		private TextView timeText;
		private TextView  timeTitleText;
		private TextView numText;
		private TextView priceText;
		private TextView refundTitleText;
		private TextView refundText;
		private TextView newPriceTitleText;
		private TextView newPriceText;
		private TextView countDownText;
		private TextView payButton;
		private TextView payOneButton;
		private TextView cancelButton;
		private TextView cancelsButton;

		private RelativeLayout dialogLayout;
		private RelativeLayout viewLayout;
		private View contentView;

		/**
		 * Absolute discount deadline in epoch milliseconds; 0 means there is none.
		 */
		private long deadlineMillis;
		private Timer countDownTimer;
		private int counter=0;
		private BespeakBean bean;

		private BespeakCancelDialog cancelDialog;

		/**
		 * Each tick, unless the activity is finishing, recomputes the remaining time on the UI
		 * thread. An empty formatted string counts as expiry: it hides the text and removes this
		 * holder's booking. A TimerTask can be scheduled only once, which matches startCountDown
		 * creating a single timer per holder.
		 */
		TimerTask countDownTask = new TimerTask() {
			@Override
			public void run() {
				if (!isFinishing()) {
					SelectToOrderNewActivity.this.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							String time = ColorUtil.formatCountDown((deadlineMillis-System.currentTimeMillis())/1000);
							if (TextFormatUtils.isEmpty(time)) {
								if (countDownText.getVisibility() == View.VISIBLE) {
									countDownText.setVisibility(View.GONE);
								}
								// The removal rebuilds the banner and cancels every registered
								// timer, including this one.
								removeBespeak(bean);

								if(bespeakList==null || bespeakList.size()==0)
								{
									topView.setVisibility(View.GONE);
								}
							} else {
								countDownText.setText(time);
								if (countDownText.getVisibility() == View.GONE) {
									countDownText.setVisibility(View.VISIBLE);
								}
							}
						}
					});
				}
			}
		};

		private void startCountDown() {
			if (countDownTimer == null) {//如果该时钟为空则创建一个新的时钟

				countDownTimer = new Timer();
				countDownTimers.add(countDownTimer);
				// Fires the task at once and then every 1000 ms. The timer is created and
				// scheduled only once per holder; later calls leave it running as it is.
				countDownTimer.schedule(countDownTask, 0, 1000);//开始倒计时
			}
		}
	}
}

/*
 * Shows a paged, pull-to-refresh list of doctors for a chosen clinic date, narrowed by an area
 * filter and a department filter picked from drop-down popups. onCreate prepares the filter lists
 * and views but sends no request; onResume asks for page 1 while the list is empty. Taps on the
 * seven-column date grid, which a swipe moves between two weeks, filter choices and pull gestures
 * all lead to loadDoctors. Its reply goes to onDoctorsLoaded, which replaces or extends
 * appointments and recomputes pageCount. selectedDate, organizationId, departmentId and pageIndex
 * are the shared state that every request reads.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AppointmentAdapter;
import com.share.kouxiaoer.adapter.DateAdapter;
import com.share.kouxiaoer.adapter.DepListAdapter;
import com.share.kouxiaoer.adapter.OrgListAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.cache.CacheManager;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.model.DateInfo;
import com.share.kouxiaoer.model.DepartmentBean;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.uitool.base.Log;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;
import com.share.uitool.view.ShareListView.ShareListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//预约
@SuppressLint("NewApi")
public class ActAppointment extends ShareBaseActivity implements OnItemClickListener, ShareListViewListener {
	private LinearLayout organizationLayout;
	private LinearLayout departmentLayout;
	private TextView organizationText;
	private TextView departmentText;
	private PopupWindow organizationPopup;
	private PopupWindow departmentPopup;

	private Context context;
	private Handler handler;
	private ProgressDialog progressDialog;

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this activity, so
	 * destroying an older instance does not wipe a newer one's reference.
	 */
	public static ActAppointment instance;// 自身实例的引用
	
	protected TextView dateText;//日期显示控件
	private ImageView cursorDay; //第一页日期指示器
	private ImageView cursorWeek; //第二页日期指示器
	/**
	 * Changed only by the swipe handler on the date grid. The grid's click handler reads it to
	 * decide which date list the tapped position indexes.
	 */
	protected int viewMode; //日期选择控件页,0表示显示当前七天,1表示显示之后七天

	private ShareListView listView;

	protected AppointmentAdapter appointmentAdapter;
	
	protected ArrayList<AppointmentBean> appointments;
	private boolean refreshing;
	private String lastRefreshTime = "";

	/**
	 * The last page requested. A date tap resets it to 1 and calls loadDoctors(1) directly.
	 * onRefresh sets it to 0 so that the increment in onLoadMore makes it 1.
	 */
	protected int pageIndex = 1;
	private int cacheIndex;//缓存索引
	/**
	 * Stays 0 until the first reply arrives. While it is 0, any pageIndex counts as the last page,
	 * so finishLoading turns pull-to-load off.
	 */
	private int pageCount = 0;

	private String selectedDate = ""; //选中的日期
	private String startDate = selectedDate; //查询的起始日期
	private int dayCount = 7; //可选日期的连续天数
	/**
	 * Spans both weeks: 0–6 index dayDates and 7–13 index nextWeekDates, so 9 means
	 * nextWeekDates.get(2). The grid click handler uses it to clear the old selection in whichever
	 * week holds it.
	 */
	private int selectedPosition = 0; //选中日期的一维数组索引

	private GridView dateGrid;
	private List<DateInfo> dayDates; //记录当前连续的日期
	private List<DateInfo> nextWeekDates; //记录之后七天的日期数组
	private int itemWidth; //gridview 每个Item的宽度
	private int itemHeight;//gridview 每个Item的高度
	private DateAdapter dayAdapter;//日期gridview的适配器
	private DateAdapter weekAdapter;
	
	private ArrayList<OrganizationBean> organizations = null;
	private ArrayList<DepartmentBean> departments = null;
	private String organizationId = "";
	private String departmentId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.order);

		context = this;

		handler = new Handler();

		//初始化默认日期
		selectedDate = DateUtil3.formatDate(new Date());

		// An "all" entry with id "-1" goes to the front of this screen's copy of the application's
		// list (which the hospital pickers list as it is), so index 0 is the default filter. It is
		// added only when the list is non-empty; otherwise organizationId stays "".
		organizations = ShareApplication.getInstance().getOrganizations();
		OrganizationBean obean = new OrganizationBean();
		obean.setFullname("所有院区"); 
		obean.setName("所有院区");
		obean.setId("-1");
		
		if(organizations != null && organizations.size() > 0) {
			organizations = new ArrayList<OrganizationBean>(organizations);
			organizations.add(0,obean);
			organizationId = organizations.get(0).getId();
		}

		departments = ShareApplication.getInstance().getDepartments();
		DepartmentBean dbean = new DepartmentBean();
		dbean.setFullname("所有科室"); 
		dbean.setId("-1");
		dbean.setName("所有科室");
		// Into the application's list, once (as OrgAppointment does). A departmentId of "-1" is
		// left out of the request in loadDoctors.
		if(departments != null && departments.size() > 0) {
			if (!departments.get(0).getId().equals(dbean.getId())) {
				departments.add(0,dbean );
			}
			departmentId = departments.get(0).getId();
		}

		initViews();
		initListView();
		initDateGrid();
	}

	/**
	 * 初始化日期选择控件
	 */
	private void initDateGrid() {
		// Seven equal columns across the screen, each two-thirds as tall as it is wide. With
		// integer division, a 1080-pixel-wide screen gives 154 by 102.
		itemWidth = ShareApplication.screenWidth / 7;
		itemHeight = itemWidth * 2 / 3;

		// The first entry is marked selected to match the default selectedDate from onCreate. The
		// second list starts the day after the last dayDates entry, so the two grids continue from
		// one another.
		dayDates = DateUtil3.getDateList(new Date(System.currentTimeMillis()), dayCount);
		dayDates.get(0).setSelect(true);

		dayAdapter = new DateAdapter(context, dayDates, itemWidth, itemHeight);
		nextWeekDates = DateUtil3.getDateList(DateUtil3.getNextDay(dayDates.get(dayCount - 1).getDate()), dayCount);
		weekAdapter = new DateAdapter(context, nextWeekDates, itemWidth, itemHeight);

		dateGrid.setAdapter(dayAdapter);
		dateGrid.setNumColumns(dayCount);
		dateGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.e("pos0=="+selectedPosition);

				// Unmarks the previous cell in whichever list holds it, even when that week is not
				// on screen. That list's adapter shows the change the next time a swipe sets it on
				// the grid.
				if ((selectedPosition / 7) > 0) {
					nextWeekDates.get(selectedPosition % 7).setSelect(false);
				}
				else {
					dayDates.get(selectedPosition).setSelect(false);
				}
				// Empties the list before page 1 for the new date arrives. With the adapter null,
				// onDoctorsLoaded builds a fresh one that carries the new selectedDate.
				appointmentAdapter = null;//清空适配器
				listView.setAdapter(null);
				pageIndex = 1;
				
				if (viewMode == 0) {
					dayDates.get(position).setSelect(true);

					selectedDate = DateUtil3.formatDate(dayDates.get(position).getDate());
					loadDoctors(1, selectedDate);
					dayAdapter.notifyDataSetChanged();

					// Parses the formatted date back into parts for the header. One is added to
					// the value getMonth returns before it is shown as year年month月day日.
					int year = DateUtil3.getYear(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd"));
					int month = DateUtil3.getMonth(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd")) + 1;
					int day = DateUtil3.getDayOfMonth(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd"));
					dateText.setText(year + "年" + month + "月" + day + "日");
					
					selectedPosition = position;
				}
				else if (viewMode == 1) {
					nextWeekDates.get(position).setSelect(true);
					
					selectedDate = DateUtil3.formatDate(nextWeekDates.get(position).getDate());
					loadDoctors(1, selectedDate);
					weekAdapter.notifyDataSetChanged();

					int year = DateUtil3.getYear(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd"));
					int month = DateUtil3.getMonth(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd")) + 1;
					int day = DateUtil3.getDayOfMonth(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd"));
					dateText.setText(year + "年" + month + "月" + day + "日");
					
					// Offset by 7 so that the next tap knows this selection lives in
					// nextWeekDates.
					selectedPosition = position + 7;
				}
				
				Log.e("pos=="+selectedPosition);
			}
		});
	}


	/**
	 * 初始化控件
	 */
	private void initViews() {
		((TextView)findViewById(R.id.title_tv)).setText("预约");

		organizationLayout = (LinearLayout)findViewById(R.id.ll_organization);
		departmentLayout = (LinearLayout)findViewById(R.id.ll_department);
		findViewById(R.id.title_left_img).setVisibility(View.GONE);
		organizationText = (TextView)findViewById(R.id.tv_organization);
		// Both labels start on entry 0, which is the added "all" entry whenever the list was
		// non-empty.
		if(organizations != null && organizations.size() > 0) {
			organizationText.setText("" + organizations.get(0).getName());
		}
		departmentText = (TextView)findViewById(R.id.tv_department);
		if(departments != null && departments.size() > 0) {
			departmentText.setText("" + departments.get(0).getName());
		}

		// Toggles its own popup and first closes the other one, so only one drop-down is open at a
		// time. showOrganizationPopup builds a new popup and assigns the field on every call, so
		// it has to run before showAsDropDown.
		organizationLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (organizationPopup != null && organizationPopup.isShowing()) {
					organizationPopup.dismiss();
				} else {
					if (departmentPopup != null && departmentPopup.isShowing()) {
						departmentPopup.dismiss();
					}
					showOrganizationPopup();
					organizationPopup.showAsDropDown(v, 0, 1);
				}
			}
		});
		// Mirrors the area toggle above for the department popup.
		departmentLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (departmentPopup != null && departmentPopup.isShowing()) {
					departmentPopup.dismiss();
				} else {
					if (organizationPopup != null && organizationPopup.isShowing()) {
						organizationPopup.dismiss();
					}
					showDepartmentPopup();
					departmentPopup.showAsDropDown(v, 0, 1);
				}
			}
		});
	}

	/**
	 * 初始化下拉刷新列表、日期标题与日期滑动控件
	 */
	private void initListView() {

		listView = (ShareListView)findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
		
		dateText = (TextView)findViewById(R.id.tv_cdate);		
		int year = DateUtil3.getYear(DateUtil3.parseDate(selectedDate, "yyyy-MM-dd"));
		int month = DateUtil3.getMonth(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd")) + 1;
		int day = DateUtil3.getDayOfMonth(DateUtil3.parseDate(selectedDate,"yyyy-MM-dd"));
		dateText.setText(year + "年" + month + "月" + day + "日");
		
		cursorDay = (ImageView) findViewById(R.id.img_cursor0);
		cursorDay.setImageLevel(0);
		cursorWeek = (ImageView) findViewById(R.id.img_cursor1);
		cursorWeek.setImageLevel(1);

		dateGrid = (GridView)findViewById(R.id.gd_date);
		dateGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// Finds a horizontal swipe by comparing the finger's X at down and at up. A move of more
		// than 40 pixels rightward returns to the first week, and more than 40 leftward shows the
		// next week; the two indicator images swap levels each time. Returning false lets the grid
		// still handle the touch, so a short tap reaches its item-click listener.
		dateGrid.setOnTouchListener(new OnTouchListener() {

			private float startX; //手指触摸下去的X坐标

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_MASK strips the pointer-index bits, so multi-touch down and up events
				// still match these cases.
				switch(event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					startX = event.getX();
					break;
				case MotionEvent.ACTION_UP:
					if ((event.getX() - startX) > 40) {
						if (viewMode == 1) {
							cursorDay.setImageLevel(0);
							cursorWeek.setImageLevel(1);
							dateGrid.setAdapter(dayAdapter);
							viewMode = 0;
						}
					} else if ((event.getX() - startX) < -40) {
						if (viewMode == 0) {
							cursorDay.setImageLevel(1);
							cursorWeek.setImageLevel(0);
							dateGrid.setAdapter(weekAdapter);
							viewMode = 1;
						}
					}
					break;
				}
				return false;
			}
		});
	}

	/**
	 * 显示科室选择框
	 */
	public void showDepartmentPopup() {
		// Inflates a new layout and popup on every call instead of reusing the last one.
		View view = getLayoutInflater().inflate(R.layout.popview_item_2, null, false);
		departmentPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);   

		departmentPopup.setAnimationStyle(R.style.AnimFade);  
		departmentPopup.setOutsideTouchable(true);   

		view.findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				departmentPopup.dismiss();
			}
		});
		ListView listView = (ListView)view.findViewById(R.id.pop_listview);

		// Without departments the list gets no adapter and has no rows to tap.
		if(departments != null && departments.size() > 0) {
			listView.setAdapter(new DepListAdapter(ActAppointment.this, departments));
		}
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// The chosen id is read by the next loadDoctors call. onRefresh schedules that
				// call for page 1 after 500 ms.
				departmentId = departments.get(pos).getId();
				departmentText.setText(departments.get(pos).getName());
				onRefresh();
				departmentPopup.dismiss();
			}
		});
	}

	/**
	 * 显示院区选择框
	 */
	public void showOrganizationPopup() {
		View view = getLayoutInflater().inflate(R.layout.popview_item_2, null, false);
		organizationPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);   
		organizationPopup.setAnimationStyle(R.style.AnimFade);  
		organizationPopup.setOutsideTouchable(true);   

		view.findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				organizationPopup.dismiss();
			}
		});
		ListView listView = (ListView)view.findViewById(R.id.pop_listview);

		if(organizations != null && organizations.size() > 0) {
			listView.setAdapter(new OrgListAdapter(ActAppointment.this, organizations));
		}
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// Same flow as the department picker. Choosing the "all" entry sends OrgID -1.
				organizationId = organizations.get(pos).getId();
				organizationText.setText(organizations.get(pos).getName());
				onRefresh();
				organizationPopup.dismiss();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreate sends no request, so this makes the first load. It also reloads page 1 when the
		// screen returns after an empty result.
		if (appointments == null || appointments.size() == 0) {
			loadDoctors(1, selectedDate);
		}
	}

	//加载所有医生
	private void loadDoctors(final int page, final String date) {
		// Shows the progress dialog, then requests one page. The pagesize of 20 is the same
		// divisor onDoctorsLoaded uses to compute pageCount.
		showLoading(getString(R.string.loading_txt));
		HttpClient2 client = HttpClient2.getInstance();

		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("pagesize", 20);
		params.put("cpage", page);
		params.put("clinicdate", date);
		
		// The "all departments" id -1 means DepID is left out entirely. OrgID is always sent: -1
		// for all areas, or its initial field value when no organizations were loaded.
		if(!"-1".equals(departmentId)) params.put("DepID", departmentId);
		params.put("OrgID", organizationId);
		
		Log.e("url所有医生====" + ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?" +params.toString()));

		client.request(ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), params, new HttpCallback2() {

			@Override
			public void onHttpSuccess(Object obj) {
				// Both outcomes close the dialog; on success, onDoctorsLoaded closes it.
				onDoctorsLoaded(page, obj);
			}

			@Override
			public void onHttpStarted() {
			}

			@Override
			public void onHttpFailure(Exception error) {
				dismissLoading();
				ShareApplication.showToast(getString(R.string.network_toast));
			}
		}, AppointmentEntity.class);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes any open drop-down so that it does not remain shown while the activity is paused.
		if(organizationPopup != null && organizationPopup.isShowing()) organizationPopup.dismiss();
		if(departmentPopup != null && departmentPopup.isShowing()) departmentPopup.dismiss();
	}
	
	private void onDoctorsLoaded(final int page, Object obj) {
		dismissLoading();
		AppointmentEntity entity = (AppointmentEntity)obj;
		int results = entity.getResults();
		Log.e("entity===============" + entity);
		
		if (results > 0) {
			// Page 1 replaces the list and the adapter outright. Later pages append, into the list
			// the adapter already holds, only the rows that have a doctor name.
			if (page == 1) {
				appointments = entity.getRows();
				appointmentAdapter = new AppointmentAdapter(context, appointments, selectedDate);
				listView.setAdapter(appointmentAdapter);
			} else {
				List<AppointmentBean> aboutList = entity.getRows();
				if (aboutList != null) {
					for (AppointmentBean n : aboutList) {
						if(!TextUtils.isEmpty(n.getDoctorName())) appointments.add(n);
					}
				}
			}
			// Fills in display names by matching each row's org and department ids against the
			// filter lists, and the first match wins. This runs over every row loaded so far, not
			// only the new page.
			if(appointments != null && appointments.size() > 0){
	    		for(AppointmentBean item:appointments){
	    			if(organizations != null) for(OrganizationBean organization:organizations){
	    				if(item.getOrgid().equals(organization.getId())) {
	    					item.setOrgName(organization.getName());
	    					break;
	    				}
	    			}
	    			if(departments != null) for(DepartmentBean department:departments){
	    				if(item.getDepid().equals(department.getId())) {
	    					item.setDepName(department.getName());
	    					break;
	    				}
	    			}
	    		}
			}
			
			if(appointmentAdapter != null) appointmentAdapter.notifyDataSetChanged();
			
			if (appointments.size() == 0) {
				ShareApplication.showToast(getString(R.string.no_data));
			}
		} else if (page == 1 || appointments == null) {
			ShareApplication.showToast(getString(R.string.no_data));
			appointments = new ArrayList<AppointmentBean>();
			listView.setAdapter(null);
		}
		// Page count is the server's total at the 20 rows a page that are asked for, rounded up.
		// For example, 45 rows give 3 and 40 rows give 2. Pull-to-load stays off once pageIndex
		// reaches it.
		int returnNum = results;
		if(returnNum % 20 == 0) {
			pageCount = returnNum / 20;
		} else {
			pageCount = returnNum / 20 + 1;
		}
		if (pageIndex >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}	
	}

	@Override
	public void onRefresh() {
		appointmentAdapter = null;
		pageIndex = 0;
		listView.setPullLoadEnable(true);
		CacheManager.getInstance().remove(cacheIndex);
		lastRefreshTime = StringUtil.getCurrentTime();
		refreshing = false;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Runs on the activity's handler after 500 ms. finishLoading runs as soon as the request
		// is sent, not when the reply returns, so it compares pageIndex with the pageCount from
		// the previous reply. onDoctorsLoaded sets the pull-load flag again once the reply
		// arrives.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				pageIndex++;
				loadDoctors(pageIndex, selectedDate);
				finishLoading();
			}
		}, 500);
	}

	//结束加载
	private void finishLoading() {
		if (pageIndex >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		// Ends both the refresh and the load-more indicators, then stamps the current time of day
		// as HH:mm:ss.
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		String time = dateFormat.format(new Date());
		listView.setRefreshTime(time);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of the appointments indexes, so position 1 opens
		// appointments.get(0).
		AppointmentBean bean = appointments.get(position - 1);
			
		Intent intent = new Intent(context, ActAppoinmentDetailNew.class);
		intent.putExtra("bean", bean);
		context.startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public void showLoading(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(msg);
		}
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	@Override
	public void dismissLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}

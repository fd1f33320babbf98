/*
 * Shows the doctors of one organization who can be booked on a chosen day, using a two-week date
 * strip, a department filter popup and a pull-to-refresh list. onCreate reads the organization
 * from the intent, puts an id "-1" entry at the head of the department list and builds the date
 * grids. onResume then fetches page 1 for today if no rows are held. Date taps, department picks,
 * refresh and load-more all end in loadDoctors, whose callback passes the response to
 * onAppointmentsLoaded to fill or extend the list and recompute pageCount; pageNo, currentDate and
 * departmentId are the state every request reads.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 一家医院所有医生
public class OrgAppointment extends ShareBaseActivity implements
							ShareListView.ShareListViewListener {

	/**
	 * Set in initDateGrid: the width is one seventh of the screen width and the height is two
	 * thirds of that, so a 1080 px screen gives cells of 154 by 102.
	 */
	private int cellWidth;
	private int cellHeight;
	private DateAdapter nextWeekAdapter;
	private DateAdapter thisWeekAdapter;
	private GridView dateGrid;
	protected TextView dateText;
	/**
	 * 0 while the grid shows this week's adapter and 1 while it shows next week's; only the swipe
	 * handler changes it.
	 */
	protected int weekIndex;
	private PopupWindow departmentPopup;
	protected AppointmentAdapter appointmentAdapter;
	private ShareListView listView;
	protected ArrayList<AppointmentBean> appointments;
	private Handler handler;
	private boolean	noMoreData;
	private int	cacheType;
	private List<DateInfo> dateList;
	private List<DateInfo> nextWeekDateList;
	private ImageView cursorLeft;
	private ImageView cursorRight;
	private TextView titleText;
	private RelativeLayout departmentLayout;
	private LinearLayout datePanel;
	private RelativeLayout dateLayout;
	private ImageView titleLeftImage = null;
	private String orgId = "";
	private String departmentId = "";
	/**
	 * Page number of the latest request; onRefresh sets it to 0 so that the increment in
	 * onLoadMore asks for page 1.
	 */
	protected int pageNo = 1;
	private TextView departmentText;
	private ArrayList<DepartmentBean> departments = null;
	/**
	 * Marks the selected cell across both weeks: 0 to 6 for this week, and the next-week position
	 * plus 7 for next week, so tapping the third cell of next week stores 9.
	 */
	private int selectedPosition = 0;
	private OrganizationBean organization;
	/**
	 * Recomputed in onAppointmentsLoaded from the number of rows held; it stays 0 until the first
	 * response arrives.
	 */
	private int	pageCount = 0;
	private String currentDate = "";
	/**
	 * Copies currentDate's field initializer, so it keeps the empty value rather than the date set
	 * later in onCreate.
	 */
	private String initialDate = currentDate;
	/**
	 * Days per page and grid columns; the tap handler's 7 and the cell width's division by 7 rely
	 * on this value.
	 */
	private int	columnCount = 7;
	private String refreshTime = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.org_appointment);
		handler = new Handler();
		organization = (OrganizationBean) getIntent().getSerializableExtra("Org");
		orgId = organization.getId();
		currentDate = DateUtil3.formatDate(new Date());
		departments = ShareApplication.getInstance().getDepartments();
		// initViews must run before initDateGrid, which uses the dateGrid it looks up.
		initViews();
		DepartmentBean depart = new DepartmentBean();
		depart.setFullname("所有科室");
		depart.setId("-1");
		depart.setName("所有科室");
		if (departments != null && departments.size() > 0) {
			// The id check keeps the "-1" entry from being added a second time when the list
			// already starts with it.
			if (!departments.get(0).getId().equals(depart.getId())) {
				departments.add(0, depart);
			}
			// departmentId therefore starts as "-1", and loadDoctors then sends no DepID filter.
			departmentId = departments.get(0).getId();
		}
		initDateGrid();
	}
	
	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(organization.getName());
		titleText.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				OrgAppointment.this.onBackPressed();
			}
			
		});
		titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
		titleLeftImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrgAppointment.this.onBackPressed();
			}
		});
		dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
		datePanel = (LinearLayout) findViewById(R.id.ll_date);
		dateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the date panel between shown and gone on each tap of the date bar.
				if (datePanel.getVisibility() == View.GONE) {
					datePanel.setVisibility(View.VISIBLE);
				} else {
					datePanel.setVisibility(View.GONE);
				}
			}
		});
		departmentLayout = (RelativeLayout) findViewById(R.id.rl_department);
		departmentText = (TextView) findViewById(R.id.tv_department);
		if (departments != null && departments.size() > 0) {
			departmentText.setText("所有科室");
		}
		departmentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (departmentPopup != null && departmentPopup.isShowing()) {
					departmentPopup.dismiss();
				} else {
					// The date panel is hidden so it is not left open under the popup, and
					// showDepartmentPopup builds a fresh popup before it is shown.
					datePanel.setVisibility(View.GONE);
					showDepartmentPopup();
					departmentPopup.showAsDropDown(v, 0, 1);
				}
			}
		});
		
		dateText = (TextView) findViewById(R.id.tv_date);
		// The label first shows year, month and day; after a date tap it shows only month and day.
		int year = DateUtil3.getYear(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"));
		int month = DateUtil3.getMonth(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"))+1;
		int day = DateUtil3.getDay(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"));
		dateText.setText(year+"年"+month+"月"+day+"日");
		cursorLeft = (ImageView) findViewById(R.id.img_cursor0);
		cursorLeft.setImageLevel(0);
		cursorRight = (ImageView) findViewById(R.id.img_cursor1);
		cursorRight.setImageLevel(1);
		dateGrid = (GridView) findViewById(R.id.gd_date);
		dateGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// swipe right shows this week, swipe left shows next week
		dateGrid.setOnTouchListener(new View.OnTouchListener() {
			private float downX;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A horizontal move of more than 40 px between down and up changes the week, and
				// smaller moves change nothing. Returning false lets the grid still handle the
				// touch, so item clicks keep firing.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getX();
					break;
				case MotionEvent.ACTION_UP:
					if (event.getX() - downX > 40) {
						if (weekIndex == 1) {
							cursorLeft.setImageLevel(0);
							cursorRight.setImageLevel(1);
							dateGrid.setAdapter(thisWeekAdapter);
							weekIndex = 0;
						}
					} else if (event.getX() - downX < -40) {
						if (weekIndex == 0) {
							cursorLeft.setImageLevel(1);
							cursorRight.setImageLevel(0);
							dateGrid.setAdapter(nextWeekAdapter);
							weekIndex = 1;
						}
					}
					break;

				}
				return false;
			}
		});
		listView = (ShareListView) findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setShareListViewListener(this);
		listView.setFooterDividersEnabled(false);
	}

	private void initDateGrid() {
		// Example: a screen 720 px wide gives cells of 102 by 68.
		cellWidth = ShareApplication.screenWidth / 7;
		cellHeight = (cellWidth * 2 / 3);
		dateList = DateUtil3.getDateList(new Date(System.currentTimeMillis()), columnCount);
		// Today's cell starts selected, which matches selectedPosition's initial value of 0.
		dateList.get(0).setSelect(true);
		thisWeekAdapter = new DateAdapter(OrgAppointment.this, dateList,
				cellWidth, cellHeight);
		// Next week starts the day after the last entry in dateList.
		nextWeekDateList = DateUtil3.getDateList(DateUtil3.getNextDay(dateList.get(
				columnCount-1).getDate()), columnCount);
		nextWeekAdapter = new DateAdapter(OrgAppointment.this,
				nextWeekDateList, cellWidth, cellHeight);
		dateGrid.setAdapter(thisWeekAdapter);
		dateGrid.setNumColumns(columnCount);
		dateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// The previous selection is cleared through selectedPosition before the new cell
				// is marked; for example, 9 clears index 2 of nextWeekDateList.
				Log.e("pos0=="+selectedPosition);
				// positions 7 and above belong to next week
				if(selectedPosition/7>0){
					nextWeekDateList.get(selectedPosition%7).setSelect(false);
				}else{
					dateList.get(selectedPosition).setSelect(false);
				}
				
				// Dropping the adapter and list contents hides the old day's rows while page 1 of
				// the new date loads, and pageNo is reset to match that request.
				appointmentAdapter = null;
				listView.setAdapter(null);
				pageNo = 1;
				
				if (weekIndex == 0) {
					dateList.get(pos).setSelect(true);
					currentDate = DateUtil3.formatDate(dateList.get(pos).getDate());
					loadDoctors(1, currentDate);
					thisWeekAdapter.notifyDataSetChanged();
					// The year is computed but is left out of the label, which shows month and day
					// only.
					int year = DateUtil3.getYear(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"));
					int month = DateUtil3.getMonth(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"))+1;
					int day = DateUtil3.getDay(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"));
					dateText.setText(month+"月"+day+"日");
					selectedPosition = pos;
				} else if (weekIndex == 1) {
					nextWeekDateList.get(pos).setSelect(true);
					currentDate = DateUtil3.formatDate(nextWeekDateList.get(pos)
							.getDate());
					loadDoctors(1, currentDate);
					nextWeekAdapter.notifyDataSetChanged();
					int year = DateUtil3.getYear(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"));
					int month = DateUtil3.getMonth(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"))+1;
					int day = DateUtil3.getDay(DateUtil3.parseDate(currentDate, "yyyy-MM-dd"));
					dateText.setText(month+"月"+day+"日");
					selectedPosition = pos + 7;
				}
				Log.e("pos=="+selectedPosition);
			}
		});
	}

	public void showDepartmentPopup() {
		// Builds a new full-screen popup on every call, replacing the previous one held in
		// departmentPopup.
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.popview_item_2, null, false);
		departmentPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
		departmentPopup.setAnimationStyle(R.style.AnimFade);
		departmentPopup.setOutsideTouchable(true);
		TextView closeText = (TextView) layout.findViewById(R.id.tv_close);
		closeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				departmentPopup.dismiss();
			}
		});
		ListView divisionListView = (ListView) layout.findViewById(R.id.pop_listview);
		
		// The list gets an adapter only when there are departments, so an empty or null list
		// leaves the popup with no rows to pick.
		if (departments != null && departments.size() > 0) {
			DepListAdapter adapter = new DepListAdapter(this,
							departments);
			divisionListView.setAdapter(adapter);
		}
		divisionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
				// Picking a row stores that department's id and name, then onRefresh reloads page
				// 1 of currentDate with the new filter.
				departmentId = departments.get(position).getId();
				departmentText.setText(departments.get(position).getName());
				onRefresh();
				departmentPopup.dismiss();
			}
		});
	}
	
	/**
	 * Handles a doctor-list response for pageNumber. Page 1 replaces the rows and builds a new
	 * adapter tied to currentDate. Later pages append only rows that have a doctor name. Every
	 * held row is then given the organization name when its orgid matches, and the name of the
	 * first department whose id equals its depid.
	 */
	private void onAppointmentsLoaded(int pageNumber, Object result) {
		dismissLoading();
		AppointmentEntity appoint = (AppointmentEntity) result;
		// A results count of zero or less takes the no-data branch below.
		int r = appoint.getResults();
		Log.e("entity==============="+appoint);
		if (r > 0) {
			if(pageNumber == 1){
				appointments = appoint.getRows();
				appointmentAdapter = new AppointmentAdapter(this, appointments,currentDate);
				listView.setAdapter(appointmentAdapter);
			}else if(appoint.getRows()!=null){
				for(AppointmentBean tempBean : appoint.getRows()){
					if(!TextUtils.isEmpty(tempBean.getDoctorName())){
						appointments.add(tempBean);
					}
				}
			}
			if (appointments != null && appointments.size() > 0) {
				for (AppointmentBean bean : appointments) {
					if (bean.getOrgid().equals(organization.getId())) {
						bean.setOrgName(organization.getName());
					}
					// A null department list is replaced by an empty one, so rows simply get no
					// department name.
					for (DepartmentBean department : departments != null ? departments : new ArrayList<DepartmentBean>()) {
						if (bean.getDepid().equals(department.getId())) {
							bean.setDepName(department.getName());
							break;
						}
					}
				}
			}
			if(appointmentAdapter!=null){
				appointmentAdapter.notifyDataSetChanged();
			}
			if(appointments==null || appointments.size()==0){
				ShareApplication.showToast(getString(R.string.no_data));
			}
		} else {
			// On page 1 an empty list is set here so the page count below can read its size when
			// no rows come back; a later empty page keeps the rows already loaded.
			ShareApplication.showToast(getString(R.string.no_data));
			if (pageNumber == 1 || appointments == null) {
				appointments = new ArrayList<AppointmentBean>();
				listView.setAdapter(null);
			}
		}
		// Page count is rows divided by the request page size of 1000, rounded up. No rows
		// gives 0, which turns pull-to-load off.
		int rows = appointments.size();
		if (rows % 1000 == 0) {
			pageCount = rows / 1000;
		} else {
			pageCount = rows / 1000 + 1;
		}
		// Example: 1000 rows on page 1 give a pageCount of 1, which turns loading off; 1001 rows
		// give 2, which leaves it on.
		if (pageNo >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
	}

	/**
	 * Requests one page of doctors for the date, with up to 1000 rows per page, while a loading
	 * dialog is shown.
	 */
	private void loadDoctors(final int pageNumber, String date) {
		showLoading(getString(R.string.loading_txt));
		HttpClient2 client = HttpClient2.getInstance();
		RequestParams2 params = new RequestParams2();
		params.put("companyid", "39");
		params.put("pagesize",1000);
		params.put("cpage", pageNumber);
		params.put("clinicdate",date);
		// With the "-1" department the DepID parameter is left out.
		if (!"-1".equals(departmentId)) {
			params.put("DepID", departmentId);
		}

		params.put("OrgID", orgId);
		// Logs the request URL with its query string for debugging.
		Log.e("url所有医生===="
				+ ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?"
						+ params.toString()));
		client.sendRequest(ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx"),
				params, new HttpCallback2() {
					@Override
					public void onHttpStarted() {
					}

					@Override
					public void onHttpSuccess(Object result) {
						// pageNumber is captured as final, so the response is handled as the page
						// that was asked for even if pageNo has moved on.
						onAppointmentsLoaded(pageNumber, result);
					}

					@Override
					public void onHttpFailure(Exception e) {
						// On failure the loading dialog is closed and a network toast is shown;
						// held rows and pageNo stay as they were.
						dismissLoading();
						ShareApplication.showToast(getString(R.string.network_toast));
					}
				}, AppointmentEntity.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onCreate itself fetches nothing, so this call makes the first load; on later resumes it
		// refetches only when no rows are held.
		if (appointments == null || appointments.size() == 0) {
			loadDoctors(1, currentDate);
		}
	}
	
	@Override
	public void onRefresh() {
		appointmentAdapter = null;
		// pageNo becomes 0, so the increment in onLoadMore makes this a page-1 load that replaces
		// the list.
		pageNo = 0;
		listView.setPullLoadEnable(true);
		CacheManager.getInstance().clear(cacheType);
		refreshTime = StringUtil.getCurrentTime();
		noMoreData = false;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// After 500 ms the next page number is requested for currentDate.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pageNo++;
				loadDoctors(pageNo, currentDate);
				// Runs right after the request is sent, so it compares against the pageCount from
				// the previous response.
				updateLoadState();
			}
		}, 500);
	}
	
	private void updateLoadState(){
		// Turns pull-to-load off once pageNo has reached pageCount, then stops both list
		// indicators and stamps the refresh time.
		if (pageNo >= pageCount) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		String nowTime = format.format(new Date());
		listView.setRefreshTime(nowTime);
	}
	
	public String getOrgId() {
		return orgId;
	}

}

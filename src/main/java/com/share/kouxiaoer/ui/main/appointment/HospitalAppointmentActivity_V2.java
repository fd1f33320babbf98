/*
 * Runs a hospital's appointment screen with a 14-day date strip and a list of schedule groups that
 * the presenter delivers already grouped. initDateList creates the date list and adapter and then
 * calls loadSchedule. showServerTime rebuilds the dates, checks the first one and loads its
 * schedule, date taps reload through onDateClick, and showDateSchedulings replaces the list
 * contents. Booking enters through queryAppointments, also reachable from outside as
 * invokeQueryAppointments. It needs a login, records the date, doctor and shift, and loads
 * patients; onHospitalCardsLoaded then opens the picker, and showAppointmentResult opens the order
 * detail.
 */
package com.share.kouxiaoer.ui.main.appointment;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ValvoBexView;
import app.account.ServerTimeView;

import app.appointment2.V2PatientSelectListener;
import app.appointment2.V2SchedulingItemSelectListener;
import app.appointment2.DateSchedulingView;
import app.appointment2.AppointmentDatePresenter;
import app.appointment2.TipGuahaoDetailView;

import app.helper.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateAdapter;
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingAdapter_V2;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.ServerTime;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDate;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateScheduling_V2;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.DateUtil;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class HospitalAppointmentActivity_V2 extends BaseActivity<AppointmentDatePresenter> implements DateSchedulingView,
		HospitalAppointmentDateAdapter.DateClickListener, ServerTimeView, ValvoBexView, TipGuahaoDetailView {


	@BindView(R.id.recyclerview_date) public RecyclerView recyclerview_date;		// 显示日历列表
	@BindView(R.id.lv_scheduling) public ListView lv_scheduling;		// 显示排班列表

	public String hospitalNo;			//	医院编号

	public List<HospitalAppointmentDate> dateList;					//	日期列表数据
	public HospitalAppointmentDateAdapter dateAdapter;				//	日期列表数据适配器
	public List<HospitalAppointmentDateScheduling_V2> schedulingList;					//	排班列表数据
	public HospitalAppointmentDateSchedulingAdapter_V2 schedulingAdapter;				//	排班列表数据适配器

	/**
	 * -1 means no date is checked; queryAppointments and onDateClick both test for it.
	 */
	public int selectedIndex = -1;					//	当前选中日期的位置

	public String selectedDate;
	public ValvoBex valvoBex;
	public String doctorNo;
	public String shift;

	//	供外部监听类访问字段
	public static List<HospitalAppointmentDateScheduling_V2> getSchedulingList(HospitalAppointmentActivity_V2 activity) {
		return activity.schedulingList;
	}

	public static int getSelectedIndex(HospitalAppointmentActivity_V2 activity) {
		return activity.selectedIndex;
	}

	public static List<HospitalAppointmentDate> getDateList(HospitalAppointmentActivity_V2 activity) {
		return activity.dateList;
	}

	public static String getSelectedDate(HospitalAppointmentActivity_V2 activity) {
		return activity.selectedDate;
	}

	public static String getDoctorNo(HospitalAppointmentActivity_V2 activity) {
		return activity.doctorNo;
	}

	public static String getShift(HospitalAppointmentActivity_V2 activity) {
		return activity.shift;
	}

	/**
	 * Lets outside listener classes start a booking; it goes through the same login check as a
	 * direct call.
	 */
	public static void invokeQueryAppointments(HospitalAppointmentActivity_V2 activity, String doctorNo, String shift) {
		activity.queryAppointments(doctorNo, shift);
	}

	public static String setSelectedDate(HospitalAppointmentActivity_V2 activity, String selectedDate) {
		activity.selectedDate = selectedDate;
		return selectedDate;
	}

	public static ValvoBex setValvoBex(HospitalAppointmentActivity_V2 activity, ValvoBex valvoBex) {
		activity.valvoBex = valvoBex;
		return valvoBex;
	}

	@Override
	public int getLayoutId() {
		return 2131492933;
	}

	@Override
	public void initData() {
		hospitalNo = getIntent().getStringExtra("hospitalNo");

		getTitleBar().setTitle(getIntent().getStringExtra("orgName"));
		getTitleBar().setLeftIcon(2131624047);
		getTitleBar().setBackgroundResource(2131099730);
		setTitleBarLine(false);
		getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), 2131099762, null));
		statusBarColor(2131099730, true);

		// 日期列表
		initDateList();
		// 排班列表
		initSchedulingList();
	}


	/**
	 * 初始化日期列表
	 */
	public final void initDateList() {
		recyclerview_date.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		dateList = new ArrayList<HospitalAppointmentDate>();
		dateAdapter = new HospitalAppointmentDateAdapter(HospitalAppointmentActivity_V2.this, dateList);
		recyclerview_date.setAdapter(dateAdapter);

		// Runs after dateList and dateAdapter are assigned, so the presenter's work starts with
		// the date strip already built.
		getPresenter().loadSchedule(this);
	}

	/**
	 * 初始化排班列表
	 */
	public final void initSchedulingList() {
		schedulingList = new ArrayList<HospitalAppointmentDateScheduling_V2>();
		schedulingAdapter = new HospitalAppointmentDateSchedulingAdapter_V2(this, schedulingList);
		lv_scheduling.setAdapter(schedulingAdapter);
		schedulingAdapter.setListener(new V2SchedulingItemSelectListener(this));
	}

	@Override
	public void onHospitalCardsFailed(String code, String msg) {
		showErrorMsg(msg);
	}

	/**
	 * 挂号
	 */
	public final void queryAppointments(String doctorNo, String shift) {
		// 判断是否登录
		if (getApp().isLogin()) {
			// The bound check keeps a stale or unset index from throwing; with no valid selection,
			// selectedDate keeps its previous value.
			if (selectedIndex != -1 && dateList.size() > selectedIndex)
				selectedDate = dateList.get(selectedIndex).getDate();
			// Doctor and shift are stored before loading, so the listener classes can read them
			// back through the static getters.
			this.doctorNo = doctorNo;
			this.shift = shift;
			getPresenter().loadAllPatients(HospitalAppointmentActivity_V2.this);
		} else {
			// Without a login, nothing is stored and no patients are loaded.
			DialogUtils.showLoginRequiredDialog(HospitalAppointmentActivity_V2.this);
		}
	}

	@Override
	public void initEvent() {
		dateAdapter.setListener(this);
	}

	@Override
	public Class<AppointmentDatePresenter> initPresenter() {
		return AppointmentDatePresenter.class;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 1 reloads the patients; the order-detail screen uses
		// code 200, which is ignored here.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			getPresenter().loadAllPatients(this);
		}
	}

	@OnItemClick({R.id.lv_scheduling})
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 防止快速点击
		ViewClickGuard.disableTemporarily(parent);
	}

	@Override
	public void onDateClick(int position) {
		if (selectedIndex != -1) {
			dateList.get(selectedIndex).setChecked(false);
		}
		// Works the same as a first selection when selectedIndex is still -1, and re-tapping the
		// checked date reloads it.
		dateList.get(position).setChecked(true);
		dateAdapter.notifyDataSetChanged();

		selectedIndex = position;

		// 加载排班信息
		getPresenter().loadAppointmentDates(this, hospitalNo, dateList.get(selectedIndex).getDate());
	}

	/**
	 * 构造指定日期起的日期列表
	 */
	public final List<HospitalAppointmentDate> buildDateList(String timeStart, int num) {
		List<HospitalAppointmentDate> list = new ArrayList<HospitalAppointmentDate>();
		Calendar calendar = Calendar.getInstance();
		if (!TextFormatUtils.isEmpty(timeStart))
			calendar.setTimeInMillis(DateUtil.parseDateTimeMillis(timeStart));
		for (int i = 0; i < num; i++) {
			HospitalAppointmentDate date = new HospitalAppointmentDate();
			if (i > 0)
				calendar.add(Calendar.DATE, 1);
			date.setChecked(false);
			date.setDate(DateUtil.formatMillis(calendar.getTimeInMillis(), DateUtil.dateFormat));
			date.setWeek(DateUtil.weekdayName(DateUtil.weekdayOf(calendar.getTimeInMillis())));
			date.setDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
			list.add(date);
		}
		return list;
	}

	@Override
	public void showAppointmentResult(String codeNo) {
		Bundle bundle = new Bundle();
		bundle.putString("orderNo", codeNo);
		if (valvoBex != null) {
			bundle.putString("patientName", valvoBex.getXm());
		}
		ActivityNavigator.startActivityForResult(this, OrderDetailGuahaoActivity.class, 200, bundle);
	}

	@Override
	public void onHospitalCardsLoaded(List<ValvoBex> list) {
		// A new picker is created for every patient load, and its listener receives this activity.
		patientDialog = new ChoosePatientDialog(this);
		patientDialog.show();
		patientDialog.setPatients(list);
		patientDialog.setRequestType(1);
		patientDialog.setListener(new V2PatientSelectListener(this));
	}

	public ChoosePatientDialog patientDialog;

	@Override
	public void showServerTime(ServerTime time) {
		// Cleared first, so a repeated server-time callback replaces the 14 days instead of
		// appending to them; a null time leaves the strip empty.
		dateList.clear();
		if (time != null) {
			dateList.addAll(buildDateList(time.getNow(), 14));
			if (dateList != null && dateList.size() > 0) {
				selectedIndex = 0;
				dateList.get(selectedIndex).setChecked(true);
				//	加载排班信息
				getPresenter().loadAppointmentDates(this, hospitalNo, dateList.get(selectedIndex).getDate());
			}
		}
		dateAdapter.notifyDataSetChanged();
	}

	@Override
	public void showServerTimeError(String s, String s1) {
		showErrorMsg(s1);
	}

	@Override
	public void showDateSchedulings(List<HospitalAppointmentDateScheduling_V2> dates) {
		// Replaces the whole schedule list in place with the presenter's groups, and a null result
		// shows an empty list.
		schedulingList.clear();
		if (dates != null) {
			schedulingList.addAll(dates);
		}
		schedulingAdapter.notifyDataSetChanged();
	}


}

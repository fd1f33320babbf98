/*
 * Runs a hospital's appointment screen: a horizontal strip of 14 dates built from the server time,
 * and a list of the chosen day's doctor schedules sorted into morning, afternoon and other-campus
 * sections. initData must run first, because it creates the date and schedule lists and their
 * adapters, which every later callback writes into in place. showServerTime fills the dates,
 * checks the first one and asks the presenter for that day's schedule, and onDateClick does the
 * same for a tapped date. Presenter results arrive in showHospitalAppointments, which regroups
 * them by shift and doctor before refreshing the list. Outside listener classes read and write the
 * selection and patient fields through the static accessors, and the patient dialog and
 * order-detail screen finish the booking.
 */
package com.share.kouxiaoer.ui.main.appointment;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ValvoBexView;
import app.account.ServerTimeView;

import app.appointment2.PatientSelectListener;
import app.appointment2.SchedulingItemSelectListener;
import app.appointment2.HospitalAppointmentPresenter;
import app.appointment2.HospitalAppointmentView;
import app.appointment2.TipGuahaoDetailView;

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
import com.share.kouxiaoer.adapter.appointment.HospitalAppointmentDateSchedulingAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.ServerTime;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospitalPeriod;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointment;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDate;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateScheduling;
import com.share.kouxiaoer.entity.resp.main.appointment.HospitalAppointmentDateSchedulingDoctor;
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

public class HospitalAppointmentActivity extends BaseActivity<HospitalAppointmentPresenter> implements HospitalAppointmentView,
		HospitalAppointmentDateAdapter.DateClickListener, ServerTimeView, ValvoBexView, TipGuahaoDetailView {


	@BindView(R.id.recyclerview_date) public RecyclerView recyclerview_date;		// 显示日历列表
	@BindView(R.id.lv_scheduling) public ListView lv_scheduling;		// 显示排班列表

	public String hospitalNo;			//	医院编号

	public List<HospitalAppointmentDate> dateList;					//	日期列表数据
	public HospitalAppointmentDateAdapter dateAdapter;				//	日期列表数据适配器
	public List<HospitalAppointmentDateScheduling> schedulingList;					//	排班列表数据
	public HospitalAppointmentDateSchedulingAdapter schedulingAdapter;				//	排班列表数据适配器

	/**
	 * -1 means no date is checked yet, so onDateClick knows there is no previous item to uncheck.
	 */
	public int selectedIndex = -1;					//	当前选中日期的位置

	public String selectedDate;
	/**
	 * Set from outside through setValvoBex; showAppointmentResult reads its getXm() as the patient
	 * name and leaves that extra out while it is null.
	 */
	public ValvoBex valvoBex;
	public String doctorNo;
	public String shift;

	//	供外部监听类访问字段
	public static int getSelectedIndex(HospitalAppointmentActivity activity) {
		return activity.selectedIndex;
	}

	public static List<HospitalAppointmentDate> getDateList(HospitalAppointmentActivity activity) {
		return activity.dateList;
	}

	public static String getSelectedDate(HospitalAppointmentActivity activity) {
		return activity.selectedDate;
	}

	public static String getDoctorNo(HospitalAppointmentActivity activity) {
		return activity.doctorNo;
	}

	public static List<HospitalAppointmentDateScheduling> getSchedulingList(HospitalAppointmentActivity activity) {
		return activity.schedulingList;
	}

	public static String getShift(HospitalAppointmentActivity activity) {
		return activity.shift;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static String setSelectedDate(HospitalAppointmentActivity activity, String selectedDate) {
		activity.selectedDate = selectedDate;
		return selectedDate;
	}

	public static String setDoctorNo(HospitalAppointmentActivity activity, String doctorNo) {
		activity.doctorNo = doctorNo;
		return doctorNo;
	}

	public static String setShift(HospitalAppointmentActivity activity, String shift) {
		activity.shift = shift;
		return shift;
	}

	public static ValvoBex setValvoBex(HospitalAppointmentActivity activity, ValvoBex valvoBex) {
		activity.valvoBex = valvoBex;
		return valvoBex;
	}

	@Override
	public int getLayoutId() {
		return 2131492932;
	}

	@Override
	public void initData() {
		// Passed unchanged to every loadAppointmentDates call; a missing extra gives null here.
		hospitalNo = getIntent().getStringExtra("hospitalNo");

		getTitleBar().setTitle(getIntent().getStringExtra("orgName"));
		getTitleBar().setLeftIcon(2131624047);
		getTitleBar().setBackgroundResource(2131099746);
		setTitleBarLine(false);
		getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), 2131099762, null));
		statusBarColor(2131099746, true);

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
		// The adapter holds this same list object, so later code must change it in place (addAll,
		// setChecked) and call notifyDataSetChanged rather than assign a new list.
		dateList = new ArrayList<HospitalAppointmentDate>();
		dateAdapter = new HospitalAppointmentDateAdapter(HospitalAppointmentActivity.this, dateList);
		recyclerview_date.setAdapter(dateAdapter);
	}

	/**
	 * 初始化排班列表
	 */
	public final void initSchedulingList() {
		// Shared with the adapter like dateList; showHospitalAppointments clears and refills this
		// object instead of replacing it.
		schedulingList = new ArrayList<HospitalAppointmentDateScheduling>();
		schedulingAdapter = new HospitalAppointmentDateSchedulingAdapter(this, schedulingList);
		lv_scheduling.setAdapter(schedulingAdapter);
		// The listener gets this activity and works on its state through the static accessors
		// above.
		schedulingAdapter.setListener(new SchedulingItemSelectListener(this));
	}

	@Override
	public void initEvent() {
		// dateAdapter is created in initDateList, so this needs initData to have run already.
		dateAdapter.setListener(this);
	}

	@Override
	public Class<HospitalAppointmentPresenter> initPresenter() {
		return HospitalAppointmentPresenter.class;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 1 triggers a fresh load of the patients; other
		// results, including code 200 from the order-detail screen, are ignored here.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			getPresenter().loadAllPatients(this);
		}
	}

	/**
	 * The click itself only blocks repeated taps on the list for a while; the actual selection
	 * goes through the adapter's listener.
	 */
	@OnItemClick({R.id.lv_scheduling})
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 防止快速点击
		ViewClickGuard.disableTemporarily(parent);
	}

	@Override
	public void onDateClick(int position) {
		// Tapping the date that is already checked unchecks and rechecks it, and still reloads
		// that day's schedule.
		if (selectedIndex != -1) {
			dateList.get(selectedIndex).setChecked(false);
		}
		dateList.get(position).setChecked(true);
		dateAdapter.notifyDataSetChanged();

		// Updated before the load so that later reads of selectedIndex match the date being
		// fetched.
		selectedIndex = position;

		// 加载排班信息
		getPresenter().loadAppointmentDates(this, hospitalNo, dateList.get(selectedIndex).getDate());
	}

	@Override
	public void showServerTime(ServerTime time) {
		if (time != null) {
			// Adds 14 consecutive days starting at the server's current time; a null time leaves
			// the strip unchanged.
			dateList.addAll(buildDateList(time.getNow(), 14));
			if (dateList != null && dateList.size() > 0) {
				// The first day is checked by default, and its schedule is loaded at once.
				selectedIndex = 0;
				dateList.get(selectedIndex).setChecked(true);
				//	加载排班信息
				getPresenter().loadAppointmentDates(this, hospitalNo, dateList.get(selectedIndex).getDate());
			}
			dateAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showServerTimeError(String errorCode, String msg) {
		showErrorMsg(msg);
	}

	@Override
	public void showHospitalAppointments(List<HospitalAppointment> hospitalAppointmentList) {
		// Cleared first, so a null or empty result leaves an empty list on screen once
		// notifyDataSetChanged runs.
		schedulingList.clear();
		if (hospitalAppointmentList != null && hospitalAppointmentList.size() > 0) {
			//	上午
			HospitalAppointmentDateScheduling amDate = new HospitalAppointmentDateScheduling();
			amDate.setToDayName("上午");
			List<HospitalAppointmentDateSchedulingDoctor> amList = new ArrayList<HospitalAppointmentDateSchedulingDoctor>();
			//	下午
			HospitalAppointmentDateScheduling pmDate = new HospitalAppointmentDateScheduling();
			pmDate.setToDayName("下午");
			List<HospitalAppointmentDateSchedulingDoctor> pmList = new ArrayList<HospitalAppointmentDateSchedulingDoctor>();
			//	外院坐诊
			HospitalAppointmentDateScheduling otDate = new HospitalAppointmentDateScheduling();
			otDate.setToDayName("其他院区坐诊或休息");
			List<HospitalAppointmentDateSchedulingDoctor> otList = new ArrayList<HospitalAppointmentDateSchedulingDoctor>();

			// Each detail entry whose showName contains "上午" goes to the morning section, and
			// otherwise it goes to the afternoon section if the name contains "下午". Entries with
			// an empty name or neither word are dropped. Example: a doctor with two morning
			// entries and one afternoon entry ends up as one morning doctor holding two periods
			// and one afternoon doctor holding one.
			for (int i = 0; i < hospitalAppointmentList.size(); i++) {//	遍历医生
				if (hospitalAppointmentList.get(i) != null) {
					//  排班表详情医院时间段
					if (hospitalAppointmentList.get(i).getAppointmentDetailList() != null) {
						for (int j = 0; j < hospitalAppointmentList.get(i).getAppointmentDetailList().size(); j++) {
							//  判断展示名称
							if (!TextFormatUtils.isEmptyString(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j).getShowName())) {
								if (hospitalAppointmentList.get(i).getAppointmentDetailList().get(j).getShowName().contains("上午")) {			//	上午
									boolean found = false;
									for (int k = 0; k < amList.size(); k++) {
										// Doctors are matched by name, not by doctorNo, so two
										// appointments with the same name are merged into one
										// entry.
										if (amList.get(k).getDoctorName().equals(hospitalAppointmentList.get(i).getDoctorName())) {
											amList.get(k).getHospitalPeriodList().add(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j));
											found = true;
										}
									}
									if (!found) {
										// First period for this doctor in the section: identity
										// fields come from the appointment, and org id and name
										// come from this first period.
										HospitalAppointmentDateSchedulingDoctor doctor = new HospitalAppointmentDateSchedulingDoctor();
										doctor.setDoctorName(hospitalAppointmentList.get(i).getDoctorName());
										doctor.setDoctorNo(hospitalAppointmentList.get(i).getDoctorNo());
										doctor.setGroupName(hospitalAppointmentList.get(i).getGroupName());
										doctor.setPhoto(hospitalAppointmentList.get(i).getPhoto());
										doctor.setRest(hospitalAppointmentList.get(i).isRest());
										doctor.setShowHint(false);
										List<DoctorSchedulingDetailDateHospitalPeriod> list = new ArrayList<DoctorSchedulingDetailDateHospitalPeriod>();
										if (hospitalAppointmentList.get(i).getAppointmentDetailList().get(j) != null) {
											doctor.setOrgId(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j).getOrgId());
											doctor.setOrgName(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j).getOrgName());
											list.add(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j));
										}
										doctor.setHospitalPeriodList(list);
										amList.add(doctor);
									}
								} else if (hospitalAppointmentList.get(i).getAppointmentDetailList().get(j).getShowName().contains("下午")) {	//	下午
									boolean found = false;
									for (int k = 0; k < pmList.size(); k++) {
										if (pmList.get(k).getDoctorName().equals(hospitalAppointmentList.get(i).getDoctorName())) {
											pmList.get(k).getHospitalPeriodList().add(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j));
											found = true;
										}
									}
									if (!found) {
										HospitalAppointmentDateSchedulingDoctor doctor = new HospitalAppointmentDateSchedulingDoctor();
										doctor.setDoctorName(hospitalAppointmentList.get(i).getDoctorName());
										doctor.setDoctorNo(hospitalAppointmentList.get(i).getDoctorNo());
										doctor.setGroupName(hospitalAppointmentList.get(i).getGroupName());
										doctor.setPhoto(hospitalAppointmentList.get(i).getPhoto());
										doctor.setRest(hospitalAppointmentList.get(i).isRest());
										doctor.setShowHint(false);
										List<DoctorSchedulingDetailDateHospitalPeriod> list = new ArrayList<DoctorSchedulingDetailDateHospitalPeriod>();
										if (hospitalAppointmentList.get(i).getAppointmentDetailList().get(j) != null) {
											doctor.setOrgId(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j).getOrgId());
											doctor.setOrgName(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j).getOrgName());
											list.add(hospitalAppointmentList.get(i).getAppointmentDetailList().get(j));
										}
										doctor.setHospitalPeriodList(list);
										pmList.add(doctor);
									}
								}
							}
						}
					}

					//  其他院区坐诊
					if (hospitalAppointmentList.get(i).getOtherHospital() != null) {
						boolean found = false;
						for (int j = 0; j < otList.size(); j++) {
							if (otList.get(j).getDoctorName().equals(hospitalAppointmentList.get(i).getDoctorName())) {
								otList.get(j).getHospitalPeriodList().add(hospitalAppointmentList.get(i).getOtherHospital());
								found = true;
							}
						}
						if (!found) {
							HospitalAppointmentDateSchedulingDoctor doctor = new HospitalAppointmentDateSchedulingDoctor();
							doctor.setDoctorName(hospitalAppointmentList.get(i).getDoctorName());
							doctor.setDoctorNo(hospitalAppointmentList.get(i).getDoctorNo());
							doctor.setGroupName(hospitalAppointmentList.get(i).getGroupName());
							doctor.setPhoto(hospitalAppointmentList.get(i).getPhoto());
							doctor.setRest(hospitalAppointmentList.get(i).isRest());
							// Only other-campus entries show a hint, which is taken from the
							// other-hospital record.
							doctor.setShowHint(true);
							List<DoctorSchedulingDetailDateHospitalPeriod> list = new ArrayList<DoctorSchedulingDetailDateHospitalPeriod>();
							if (hospitalAppointmentList.get(i).getOtherHospital() != null) {
								doctor.setOrgId(hospitalAppointmentList.get(i).getOtherHospital().getOrgId());
								doctor.setOrgName(hospitalAppointmentList.get(i).getOtherHospital().getOrgName());
								doctor.setHint(hospitalAppointmentList.get(i).getOtherHospital().getHint());
								list.add(hospitalAppointmentList.get(i).getOtherHospital());
							}
							doctor.setHospitalPeriodList(list);
							otList.add(doctor);
						}
					}
				}
			}
			// Sections are added only when they have doctors, always in the order morning,
			// afternoon, other. With no afternoon entries, for example, the list holds two
			// sections.
			amDate.setDoctorList(amList);
			if (amList.size() > 0) {
				schedulingList.add(amDate);
			}
			pmDate.setDoctorList(pmList);
			if (pmList.size() > 0) {
				schedulingList.add(pmDate);
			}
			otDate.setDoctorList(otList);
			if (otList.size() > 0) {
				schedulingList.add(otDate);
			}
		}
		schedulingAdapter.notifyDataSetChanged();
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
		// The patient name is passed only when a patient has been stored; the order number is
		// always passed.
		if (valvoBex != null) {
			bundle.putString("patientName", valvoBex.getXm());
		}
		ActivityNavigator.startActivityForResult(this, OrderDetailGuahaoActivity.class, 200, bundle);
	}

	@Override
	public void onHospitalCardsLoaded(List<ValvoBex> list) {
		// A new dialog is built on every load and replaces the previous patientDialog reference.
		patientDialog = new ChoosePatientDialog(this);
		patientDialog.show();
		patientDialog.setPatients(list);
		patientDialog.setRequestType(1);
		patientDialog.setListener(new PatientSelectListener(this));
	}

	@Override
	public void onHospitalCardsFailed(String code, String msg) {
		showErrorMsg(msg);
	}

	/**
	 * Holds the most recently opened patient picker.
	 */
	public ChoosePatientDialog patientDialog;


}

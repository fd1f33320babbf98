/*
 * Shows a hospital's bookable dates and the slots for the chosen date, and starts a booking for a
 * chosen patient. Setup builds an empty horizontal date list and an empty slot list.
 * showServerTime then fills fourteen days from the server's time, checks the first one and calls
 * loadAppointmentDates for it with hospitalNo, as each later date tap does. requestSchedules,
 * called directly or through the static loadSchedules, needs a login. It stores doctorNo and shift
 * and asks for the patient cards that open the patient dialog. The static accessors at the end let
 * the helper listeners in app.appointment2 read and set this state.
 */
package com.share.kouxiaoer.ui.main.appointment;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ValvoBexView;
import app.account.ServerTimeView;

import app.appointment2.AppbarPatientSelectListener;
import app.appointment2.AppbarRefreshListener;
import app.appointment2.AppbarSchedulingItemSelectListener;
import app.appointment2.AppointmentDatePresenter;
import app.appointment2.DateSchedulingView;
import app.appointment2.TipGuahaoDetailView;

import app.helper.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * 有关号源界面
 */
public class HospitalAppointmentActivity_V2_Appbar extends BaseActivity<AppointmentDatePresenter> implements DateSchedulingView, HospitalAppointmentDateAdapter.DateClickListener ,ServerTimeView, ValvoBexView, TipGuahaoDetailView {

    /**
     * Horizontal strip of dates; its adapter shares the dates list, so changes only show after
     * dateAdapter.notifyDataSetChanged().
     */
    @BindView(R.id.recyclerview_date)
    public RecyclerView recyclerview_date;
    /**
     * showDateSchedulings ends a refresh as successful and showServerTimeError as failed;
     * initEvent sets the pull listener.
     */
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;// 下拉效果
    @BindView(R.id.lv_scheduling)
    public NotScrollListView lv_scheduling;// 号源信息

    /**
     * Read once from the intent in initData and passed to every loadAppointmentDates call.
     */
    public String hospitalNo;// 院区编号
    /**
     * Date string of the entry at selectedIndex, copied in by requestSchedules when that index is
     * in range, or set from outside through setSelectedDate.
     */
    public String selectedDate;

    /**
     * Stored by requestSchedules so that the reload in onActivityResult runs with the same doctor
     * and shift.
     */
    public String doctorNo;
    public String shift;

    /**
     * -1 means no date has been chosen yet; showServerTime sets 0 and onDateClick sets the tapped
     * position, and both onDateClick and requestSchedules test for -1 before indexing dates.
     */
    public int selectedIndex = -1;
    /**
     * Replaced by a new dialog on every onHospitalCardsLoaded call; only the latest one is kept.
     */
    public ChoosePatientDialog patientDialog;
    /**
     * Set through setSelectedCard; showAppointmentResult adds its name only when it is non-null.
     */
    public ValvoBex selectedCard;// 选择的就诊人

    /**
     * Created once in setupDateList and then only cleared and refilled in place, because
     * dateAdapter holds this same instance.
     */
    public List<HospitalAppointmentDate> dates;// 日期
    public HospitalAppointmentDateAdapter dateAdapter;// 日期适配器

    /**
     * Created once in setupSchedulingList and refilled in place by showDateSchedulings, because
     * schedulingAdapter holds this same instance.
     */
    public List<HospitalAppointmentDateScheduling_V2> schedulings;// 号源信息
    public HospitalAppointmentDateSchedulingAdapter_V2 schedulingAdapter;// 号源适配器

    @Override
    public Class<AppointmentDatePresenter> initPresenter() {
        return AppointmentDatePresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_appbar_hospital_appointment_date_2;
    }

    /**
     * Title text comes from the orgName extra, and the bar is made transparent with dark title
     * text. initEvent dereferences dateAdapter, so setupDateList must already have run by then.
     */
    @Override
    public void initData() {
        hospitalNo = getIntent().getStringExtra("hospitalNo");

        getTitleBar().setTitle(getIntent().getStringExtra("orgName"));
        getTitleBar().setLeftIcon(R.mipmap.icon_back_black);
        getTitleBar().setBackgroundResource(R.color.transparent);
        setTitleBarLine(false);
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
        statusBarColor(R.color.transparent, true);

        setupDateList();
        setupSchedulingList();
    }

    /**
     * A failed patient-card load only shows the message; no dialog opens and no field changes.
     */
    @Override
    public void onHospitalCardsFailed(String errorNo, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    // 日期列表
    public final void setupDateList() {
        // The list starts empty so the adapter can exist before any data arrives; showServerTime
        // fills it later.
        recyclerview_date.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dates = new ArrayList<>();
        dateAdapter = new HospitalAppointmentDateAdapter(this, dates);
        recyclerview_date.setAdapter(dateAdapter);
        getPresenter().loadSchedule(this);
    }

    /**
     * The date adapter reports taps to onDateClick, and pull-to-refresh goes to an
     * AppbarRefreshListener that holds this activity.
     */
    @Override
    public void initEvent() {
        dateAdapter.setListener(this);
        refresh_layout.setOnRefreshListener(new AppbarRefreshListener(this));
    }

    /**
     * Works only when logged in. selectedDate is refreshed only if selectedIndex points inside
     * dates: with 14 dates and index 3 it takes the fourth date, while -1 or an emptied list keeps
     * the old value. doctorNo and shift are stored before loadAllPatients, so later steps see the
     * new values.
     */
    public final void requestSchedules(String doctorNo, String shift) { // 加载号源时，要判断是否登录
        if (getApp().isLogin()) {
            if (selectedIndex != -1 && dates.size() > selectedIndex) {
                selectedDate = dates.get(selectedIndex).getDate();
            }
            this.doctorNo = doctorNo;
            this.shift = shift;
            getPresenter().loadAllPatients(this);
        } else {
            // When not logged in, doctorNo and shift are left unchanged and nothing is
            // loaded.
            DialogUtils.showLoginRequiredDialog(this);
        }
    }

    // 号源列表
    public final void setupSchedulingList() {
        // showDateSchedulings clears and refills this same list, and the adapter below reads it
        // directly.
        schedulings = new ArrayList<>();
        schedulingAdapter = new HospitalAppointmentDateSchedulingAdapter_V2(HospitalAppointmentActivity_V2_Appbar.this, schedulings);
        lv_scheduling.setAdapter(schedulingAdapter);
        schedulingAdapter.setListener(new AppbarSchedulingItemSelectListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; RESULT_OK reloads the patient cards, which reopens the
        // patient dialog. Any other code, including the 200 used by showAppointmentResult, gets
        // only the superclass handling.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads using the doctorNo and shift already stored by
                    // requestSchedules.
                    getPresenter().loadAllPatients(this);
                }
                break;
        }
    }

    @OnItemClick(R.id.lv_scheduling)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the list to ViewClickGuard.disableTemporarily and makes no use of the tapped
        // position.
        ViewClickGuard.disableTemporarily(parent);
    }

    /**
     * 从给定日期起，计算连续 count 天的日期列表
     */
    public final List<HospitalAppointmentDate> buildDateList(String day, int count) {
        List<HospitalAppointmentDate> list = new ArrayList<>();
        // Starts at the device's current time unless day is non-empty, in which case day is parsed
        // with DateUtil.parseDateTimeMillis.
        Calendar now = Calendar.getInstance();
        if (!TextFormatUtils.isEmpty(day)) {
            now.setTimeInMillis(DateUtil.parseDateTimeMillis(day));
        }
        for (int i = 0; i < count; i++) {
            HospitalAppointmentDate date = new HospitalAppointmentDate();
            // The first entry keeps the start day and each later one moves a day on. A count of 14
            // starting on the 30th of a 31-day month gives days "30", "31", then "1" to "12". A
            // count of 0 or less returns an empty list.
            if (i > 0) {
                now.add(Calendar.DATE, 1);
            }
            date.setChecked(false);
            date.setDate(DateUtil.formatMillis(now.getTimeInMillis(), DateUtil.dateFormat));
            date.setWeek(DateUtil.weekdayName(DateUtil.weekdayOf(now.getTimeInMillis())));
            // Day of the month as unpadded text, so the first of the month is "1".
            date.setDay(now.get(Calendar.DATE) + "");
            list.add(date);
        }
        return list;
    }

    /**
     * Moves the check mark from the old index, if there is one, to position before notifying, so
     * at most one date is checked. It then requests slots for the tapped date. position is used
     * without a bounds check.
     */
    @Override
    public void onDateClick(int position) {
        if (selectedIndex != -1) {
            dates.get(selectedIndex).setChecked(false);
        }
        dates.get(position).setChecked(true);
        dateAdapter.notifyDataSetChanged();
        selectedIndex = position;
        getPresenter().loadAppointmentDates(this, hospitalNo, dates.get(selectedIndex).getDate());
    }

    /**
     * Opens a new patient dialog with request type 1 and passes the choice to
     * AppbarPatientSelectListener; show() runs before the patients are set.
     */
    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> cards) {
        patientDialog = new ChoosePatientDialog(HospitalAppointmentActivity_V2_Appbar.this);
        patientDialog.show();
        patientDialog.setPatients(cards);
        patientDialog.setRequestType(1);
        patientDialog.setListener(new AppbarPatientSelectListener(this));
    }

    /**
     * Sends the order number to the order detail screen under request code 200, and the patient
     * name only when selectedCard is set.
     */
    @Override
    public void showAppointmentResult(String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        if(selectedCard != null) {
            bundle.putString("patientName",selectedCard.getXm());
        }
        ActivityNavigator.startActivityForResult(HospitalAppointmentActivity_V2_Appbar.this, OrderDetailGuahaoActivity.class, 200, bundle);
    }

    /**
     * Ends the refresh as successful, then replaces the slots in place; a null list just empties
     * them.
     */
    @Override
    public void showDateSchedulings(List<HospitalAppointmentDateScheduling_V2> items) {
        refresh_layout.finishRefresh(true);// 刷新状态
        schedulings.clear();
        if (items != null) {
            schedulings.addAll(items);
        }
        schedulingAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the dates first; a null time leaves the list empty and selectedIndex unchanged.
     * Otherwise it builds 14 days starting at the server's now, checks index 0 and requests its
     * slots at once, replacing any earlier selection.
     */
    @Override
    public void showServerTime(ServerTime time) {
        dates.clear();
        if (time != null) {
            dates.addAll(buildDateList(time.getNow(), 14));
            if (dates != null && dates.size() > 0) {
                // 默认选中第一个
                selectedIndex = 0;
                dates.get(selectedIndex).setChecked(true);
                getPresenter().loadAppointmentDates(this, hospitalNo, dates.get(selectedIndex).getDate());
            }
        }
        dateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showServerTimeError(String errorNo, String errorMsg) {
        // Ends the refresh as failed and shows the message; the dates stay as they were.
        refresh_layout.finishRefresh(false);// 刷新状态
        showErrorMsg(errorMsg);
    }

    // Accessors for the split-out classes (app.appointment2).
    public static List<HospitalAppointmentDate> getDates(HospitalAppointmentActivity_V2_Appbar a) { return a.dates; }
    /**
     * Each accessor reads or writes the activity's field directly, so the lists returned are the
     * same lists the adapters show.
     */
    public static List<HospitalAppointmentDateScheduling_V2> getSchedulings(HospitalAppointmentActivity_V2_Appbar a) { return a.schedulings; }
    public static String getHospitalNo(HospitalAppointmentActivity_V2_Appbar a) { return a.hospitalNo; }
    public static String getDoctorNo(HospitalAppointmentActivity_V2_Appbar a) { return a.doctorNo; }
    public static String getShift(HospitalAppointmentActivity_V2_Appbar a) { return a.shift; }
    public static int getSelectedIndex(HospitalAppointmentActivity_V2_Appbar a) { return a.selectedIndex; }
    public static String getSelectedDate(HospitalAppointmentActivity_V2_Appbar a) { return a.selectedDate; }
    /**
     * Overwrites the date that requestSchedules would otherwise take from selectedIndex, until a
     * later requestSchedules call with a valid index replaces it.
     */
    public static void setSelectedDate(HospitalAppointmentActivity_V2_Appbar a, String date) { a.selectedDate = date; }
    public static void setSelectedCard(HospitalAppointmentActivity_V2_Appbar a, ValvoBex card) { a.selectedCard = card; }
    /**
     * Goes through requestSchedules, so outside callers also get the login check and the storing
     * of doctorNo and shift.
     */
    public static void loadSchedules(HospitalAppointmentActivity_V2_Appbar a, String doctorNo, String shift) { a.requestSchedules(doctorNo, shift); }
}

/*
 * Shows one doctor's schedule and books an appointment with them. initData sets up the title bar,
 * binds an empty date list to its adapter, then asks the presenter to load the detail for the
 * "doctorNo" intent extra. The presenter answers through showDoctorSchedulingDetail, which fills
 * the header, works out the star score and groups the appointment entries into date → hospital →
 * time period for the adapter. Listener classes in another package read and write the selection
 * state through the static accessors at the end. Loaded cards open a patient-choice dialog, and a
 * booking result opens the order detail screen.
 */
package com.share.kouxiaoer.ui.main.appointment;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ValvoBexView;

import app.appointment2.DoctorSchedulingDateSelectListener;
import app.appointment2.DoctorSchedulingDetailPresenter;
import app.appointment2.DoctorSchedulingDetailView;
import app.appointment2.DoctorSchedulingPatientSelectListener;
import app.appointment2.TipGuahaoDetailScrollListener;
import app.appointment2.TipGuahaoDetailView;

import app.helper.ImageLoader;

import app.util.ActivityNavigator;
import app.util.DensityUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.appointment.DoctorSchedulingDetailDateAdapter_V2;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetail;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDate;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospital;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorSchedulingDetailDateHospitalPeriod;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.view.dialog.ChoosePatientDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports back through the three view interfaces, so every callback below runs on
 * this activity.
 */
public class DoctorSchedulingDetailActivity_V2 extends BaseActivity<DoctorSchedulingDetailPresenter> implements DoctorSchedulingDetailView, ValvoBexView, TipGuahaoDetailView {

    @BindView(R.id.scrollView_root)
    public MyScrollView scrollView_root;
    @BindView(R.id.layout_titlebar)
    public LinearLayout layout_titlebar;

    @BindView(R.id.iv_doctor_head)
    public ImageView iv_doctor_head;
    @BindView(R.id.tv_doctor_name)
    public TextView tv_doctor_name;
    @BindView(R.id.tv_doctor_group)
    public TextView tv_doctor_group;
    @BindView(R.id.tv_doctor_star)
    public TextView tv_doctor_star;
    @BindView(R.id.tv_doctor_introduction)
    public TextView tv_doctor_introduction;

    @BindView(R.id.lv_doctor_scheduling_detail_date)
    public NotScrollListView lv_doctor_scheduling_detail_date;

    /**
     * This one list instance is shared with dateAdapter, so it is cleared and refilled in place
     * rather than replaced; a new list would leave the adapter showing stale data.
     */
    public List<DoctorSchedulingDetailDate> dateList;
    public DoctorSchedulingDetailDateAdapter_V2 dateAdapter;
    /**
     * selectedDate and selectedShift are written only through the static setters below, which the
     * date and patient listeners use.
     */
    public String selectedDate;//选中日期
    public String selectedShift;
    /**
     * Set from the loaded detail, not from the intent, so it stays null until
     * showDoctorSchedulingDetail receives a non-null detail.
     */
    public String doctorNo;//医生编号
    /**
     * Pixel width of 72dp, computed once in initData and read elsewhere through getItemWidth; at
     * density 2.0 it is about 144 px.
     */
    public int itemWidth;

    public ChoosePatientDialog patientDialog;
    /**
     * Stays null until a patient is picked; showAppointmentResult then adds no patient name.
     */
    public ValvoBex selectedCard;

    @Override
    public Class<DoctorSchedulingDetailPresenter> initPresenter() {
        return DoctorSchedulingDetailPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctorschedulingdetailv2;
    }

    @Override
    public void initData() {
        itemWidth = DensityUtils.dpToPx(this, 72.0F);

        // 左侧返回按钮图标
        getTitleBar().setLeftIcon(R.mipmap.icon_title_back_black);
        getTitleBar().setBackgroundResource(R.color.bg_titlebar);
        setTitleBarLine(false);
        getTitleBar().setTitle("");
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color.bg_titlebar_title, null));
        // Alpha 0 starts the title bar fully transparent; updateTitleAlpha raises it as the page
        // scrolls.
        statusBarColor(R.color.White, true, 0.0F, layout_titlebar);

        // This must run before the load request so that the callback finds dateList and
        // dateAdapter already created.
        initDateList();

        getPresenter().loadDoctorSchedulingDetail(this, getIntent().getStringExtra("doctorNo"));
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initEvent() {
        // 滚动联动标题栏背景
        scrollView_root.setOnScrollListener(new TipGuahaoDetailScrollListener(this));
    }

    // ─── 日期列表 ─────────────────────────────────────────────────────────────

    public final void initDateList() {
        dateList = new ArrayList<>();
        dateAdapter = new DoctorSchedulingDetailDateAdapter_V2(this, dateList);
        lv_doctor_scheduling_detail_date.setAdapter(dateAdapter);
        // Not focusable, so the list inside the scroll view does not take focus when it fills.
        lv_doctor_scheduling_detail_date.setFocusable(false);
        // 分段时间选择监听
        dateAdapter.setListener(new DoctorSchedulingDateSelectListener(this));
    }

    @OnItemClick(R.id.lv_doctor_scheduling_detail_date)
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only disables the list for a short time so quick repeat taps are ignored; the item click
        // itself is handled by the listener installed in the view binding.
        ViewClickGuard.disableTemporarily(adapterView);
    }

    // ─── P 层数据绑定 ────────────────────────────────────────────────────────

    @Override
    public void showDoctorSchedulingDetail(DoctorSchedulingDetail doctorSchedulingDetail) {
        // A null detail leaves the header and list untouched, but the page is still scrolled to
        // the top and shown below.
        if (doctorSchedulingDetail != null) {
            doctorNo = doctorSchedulingDetail.getDoctorNo();
            tv_doctor_name.setText(doctorSchedulingDetail.getDoctorName());
            ImageLoader.loadImage(this, doctorSchedulingDetail.getPhoto(), iv_doctor_head);
            tv_doctor_introduction.setText(doctorSchedulingDetail.getResume());

            // 计算评分
            String starScore = "5.0";
            // Score is total divided by count, rounded half up to one decimal: 47 over 10 gives
            // "4.7". It stays at "5.0" when the total is near zero or the count is not positive,
            // which also rules out dividing by zero.
            if (!TextFormatUtils.isApproxEqualFloat(doctorSchedulingDetail.getServiceAttitudeScore(), 0.0F)
                    && doctorSchedulingDetail.getServiceAttitudeQuantity() > 0) {
                BigDecimal bd = new BigDecimal(doctorSchedulingDetail.getServiceAttitudeScore())
                        .divide(new BigDecimal(doctorSchedulingDetail.getServiceAttitudeQuantity()),
                                1, BigDecimal.ROUND_HALF_UP);
                starScore = bd.toString();
            }
            // Caps the result: 26 over 5 gives 5.2, which is shown as "5.0".
            if (Float.valueOf(starScore) > 5) starScore = "5.0";
            tv_doctor_star.setText(starScore);
            tv_doctor_star.setVisibility(View.VISIBLE);

            // 按日-医院-时段组装列表
            dateList.clear();
            if (doctorSchedulingDetail.getAppointmentDetailList() != null) {
                // Each entry is matched by date, then by hospital name, then by the same start and
                // end time; exact repeats are dropped. For example (d1,A,8-9), (d1,A,8-9),
                // (d1,B,8-9), (d2,A,8-9) becomes d1:[A:[8-9], B:[8-9]] and d2:[A:[8-9]].
                for (int i = 0; i < doctorSchedulingDetail.getAppointmentDetailList().size(); i++) {
                    boolean hasSameDate = false;
                    for (int j = 0; j < dateList.size(); j++) {
                        if (dateList.get(j).getDate().equals(
                                doctorSchedulingDetail.getAppointmentDetailList().get(i).getDate())) {
                            // 同日期同医院合并，同时段排除重复
                            boolean existSameHosp = false;
                            for (int l = 0; l < dateList.get(j).getDateHospitalList().size(); l++) {
                                // A group with an empty hospital name never matches, so every
                                // entry with an empty name starts its own hospital group under
                                // that date.
                                if (!TextFormatUtils.isEmpty(dateList.get(j).getDateHospitalList().get(l).getHospital())
                                        && dateList.get(j).getDateHospitalList().get(l).getHospital().equals(
                                        doctorSchedulingDetail.getAppointmentDetailList().get(i).getOrgName())) {
                                    existSameHosp = true;
                                    boolean existSameTime = false;
                                    for (int k = 0; k < dateList.get(j).getDateHospitalList().get(l).getDatePeriodList().size(); k++) {
                                        if (dateList.get(j).getDateHospitalList().get(l).getDatePeriodList().get(k).getStartTime()
                                                .equals(doctorSchedulingDetail.getAppointmentDetailList().get(i).getStartTime())
                                                && dateList.get(j).getDateHospitalList().get(l).getDatePeriodList().get(k).getEndTime()
                                                .equals(doctorSchedulingDetail.getAppointmentDetailList().get(i).getEndTime())) {
                                            existSameTime = true;
                                            break;
                                        }
                                    }
                                    if (!existSameTime) {
                                        dateList.get(j).getDateHospitalList().get(l).getDatePeriodList()
                                                .add(doctorSchedulingDetail.getAppointmentDetailList().get(i));
                                    }
                                    // Stops at the first hospital with the same name, so each
                                    // entry goes into at most one group.
                                    break;
                                }
                            }
                            // There is no hospital with this name under the date yet, so a new
                            // group is added holding just this entry.
                            if (!existSameHosp) {
                                List<DoctorSchedulingDetailDateHospitalPeriod> periodList = new ArrayList<>();
                                periodList.add(doctorSchedulingDetail.getAppointmentDetailList().get(i));
                                DoctorSchedulingDetailDateHospital dateHospital = new DoctorSchedulingDetailDateHospital();
                                dateHospital.setHospital(doctorSchedulingDetail.getAppointmentDetailList().get(i).getOrgName());
                                dateHospital.setDatePeriodList(periodList);
                                dateList.get(j).getDateHospitalList().add(dateHospital);
                            }
                            hasSameDate = true;
                            break;
                        }
                    }
                    // New dates are added at the end, so days appear in the order they first occur
                    // in the response, not sorted.
                    if (!hasSameDate) {
                        DoctorSchedulingDetailDate dateBean = new DoctorSchedulingDetailDate();
                        dateBean.setDate(doctorSchedulingDetail.getAppointmentDetailList().get(i).getDate());
                        List<DoctorSchedulingDetailDateHospital> dateHospitalList = new ArrayList<>();
                        List<DoctorSchedulingDetailDateHospitalPeriod> periodList = new ArrayList<>();
                        periodList.add(doctorSchedulingDetail.getAppointmentDetailList().get(i));
                        DoctorSchedulingDetailDateHospital dateHospital = new DoctorSchedulingDetailDateHospital();
                        dateHospital.setHospital(doctorSchedulingDetail.getAppointmentDetailList().get(i).getOrgName());
                        dateHospital.setDatePeriodList(periodList);
                        dateHospitalList.add(dateHospital);
                        dateBean.setDateHospitalList(dateHospitalList);
                        dateList.add(dateBean);
                    }
                }
            }
            // Only now does the adapter redraw, showing the fully grouped list at once.
            dateAdapter.notifyDataSetChanged();
        }

        // Resets the scroll to the top before the view is shown, so the title bar starts
        // transparent.
        scrollView_root.scrollTo(0, 0);
        scrollView_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerTimeError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    // ─── 标题栏 alpha 联动 ────────────────────────────────────────────────────

    public void updateTitleAlpha(float alpha) {
        // The doctor's name is shown in the title only while the bar is at least partly visible.
        if (alpha > 0.0f) {
            getTitleBar().setTitle(tv_doctor_name.getText().toString());
        } else {
            getTitleBar().setTitle("");
        }
        getTitleBar().setTitleAlpha(alpha);
        // The status bar follows the same alpha, so it fades in with the title bar.
        statusBarColor(R.color.White, true, alpha, layout_titlebar);
    }

    // 弹出就诊人列表
    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> valvoBexList) {
        // A new dialog is built on each load; the patients, request type and listener are set
        // after show().
        patientDialog = new ChoosePatientDialog(this);
        patientDialog.show();
        patientDialog.setPatients(valvoBexList);
        patientDialog.setRequestType(1);
        patientDialog.setListener(new DoctorSchedulingPatientSelectListener(this));
    }

    @Override
    public void onHospitalCardsFailed(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    // ─── 确认挂号结果回调 ─────────────────────────────────────────────────────

    @Override
    public void showAppointmentResult(String orderNo) {
        // 打开挂号订单详情

        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        // patientName is added only when a card was chosen; otherwise the bundle holds only
        // orderNo.
        if (selectedCard != null) {
            bundle.putString("patientName", selectedCard.getXm());
        }
        // Request code 200 is not handled in onActivityResult, so returning from the order screen
        // triggers no reload.
        ActivityNavigator.navigateForResult(this, OrderDetailGuahaoActivity.class, 200, bundle);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK asks the presenter to reload all patients; every
        // other result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getPresenter().loadAllPatients(DoctorSchedulingDetailActivity_V2.this);
        }
    }

    /**
     * These static accessors let the listener classes reach this activity's fields; each setter
     * returns the value it just stored.
     */
    public static int getItemWidth(DoctorSchedulingDetailActivity_V2 t) {
        return t.itemWidth;
    }

    public static String setSelectedDate(DoctorSchedulingDetailActivity_V2 t, String v) {
        return t.selectedDate = v;
    }

    public static String getSelectedDate(DoctorSchedulingDetailActivity_V2 t) {
        return t.selectedDate;
    }

    public static List<DoctorSchedulingDetailDate> getDateList(DoctorSchedulingDetailActivity_V2 t) {
        return t.dateList;
    }

    public static String setSelectedShift(DoctorSchedulingDetailActivity_V2 t, String v) {
        return t.selectedShift = v;
    }

    public static ValvoBex setSelectedCard(DoctorSchedulingDetailActivity_V2 t, ValvoBex v) {
        return t.selectedCard = v;
    }

    public static String getSelectedShift(DoctorSchedulingDetailActivity_V2 t) {
        return t.selectedShift;
    }

    public static String getDoctorNo(DoctorSchedulingDetailActivity_V2 t) {
        return t.doctorNo;
    }
}

/*
 * Displays a patient's consultation records in a pull-to-refresh list and lets the user filter
 * them by a start and end date and by a patient chosen from a floating dialog. Loading goes
 * through ConsultationPresenter, whose results come back through the view callbacks this fragment
 * implements. The rows are matched against the app's stored push messages to set red dots, on a
 * full load and again on a RedDotEvent. Tapping a row or one of its buttons copies that record's
 * fields into instance fields. Later presenter callbacks and the helper listeners in
 * app.consultation read those fields, through the static accessors at the end, to open chat,
 * payment, appraisal or symptom screens.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.account.ValvoBexView;
import app.account.WorkingHoursView;

import app.consultation.CancelConsultationListener;
import app.consultation.ConsultationPresenter;
import app.consultation.ConsultationRecordRefreshListener2;
import app.consultation.ConsultationRecordView;
import app.consultation.DatePickCallback;
import app.consultation.OpenOrderDetailListener;
import app.consultation.PatientChooseCallback;
import app.consultation.ReloadOnDismissListener;
import app.consultation.ReloadOnDismissListener;
import app.consultation.ReloadOnDismissListenerTwo;

import app.helper.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ConsultationRecordAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.dao.PushMessage;
import com.share.kouxiaoer.entity.event.PatientEvent;
import com.share.kouxiaoer.entity.event.RedDotEvent;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;
import com.share.kouxiaoer.entity.resp.main.home.WorkingHoursAndOnline;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.view.dialog.FloatChoosePatientDialog;

import app.config.AgreementUrls;

import app.util.ActivityNavigator;
import app.util.ColorUtils;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ToastUtil;
import app.util.ViewClickGuard;

import picker.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the consultation presenter, for the patient-card callbacks (ValvoBexView)
 * and for the working-hours callbacks, and as the row-button listener for its own adapter.
 */
public class ConsultationRecordFragment_Appbar extends BaseFragment<ConsultationPresenter>
        implements ConsultationRecordView, ValvoBexView, ConsultationRecordAdapter.ConsultationRecordListener, WorkingHoursView {

    @BindView(R.id.tv_start_date)
    public TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    public TextView tv_end_date;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.iv_float_patient)
    public ImageView iv_float_patient;//悬浮的选择患者按钮
    @BindView(R.id.lv_consultation_record)
    public NotScrollListView lv_consultation_record;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    /**
     * The six date parts hold the last date picked for each end of the range, with a 1-based
     * month. A value of 0 means nothing has been picked yet, and showDatePicker then starts from
     * today.
     */
    public int startYear = 0;
    public int startMonth = 0;
    public int startDay = 0;
    public int endYear = 0;
    public int endMonth = 0;
    public int endDay = 0;
    /**
     * The search only reloads when both strings are non-empty. They are written from outside
     * through setStartDate and setEndDate.
     */
    public String startDate;
    public String endDate;
    //是否有就诊卡
    public boolean hasPatientCards = false;
    /**
     * Created in onHospitalCardsLoaded and reused by later taps on the floating button. It stays
     * null until cards have loaded at least once.
     */
    public FloatChoosePatientDialog patientDialog;
    //当前选择的患者
    public String currentPatientNos;
    //待刷新的患者
    public String pendingPatientNos;
    /**
     * These fields hold a snapshot of the last tapped record, filled by selectRecord or
     * onAppraiseClick. They are then read by later callbacks (openFollowingSymptom,
     * showConditionPages, onWorkingHoursLoaded) and by the dialog listeners through the static
     * accessors.
     */
    public String recordId;
    public String doctorId;
    public String imId;
    public String doctorName;
    public String patientNo;
    public String patientName;
    public String orderNo;
    public int recordStatus;
    /**
     * The adapter was built on this exact list, so it must be changed in place with clear and add.
     * Assigning a new list here would leave the adapter drawing the old one.
     */
    public List<ConsultationRecord> consultationRecords;
    public ConsultationRecordAdapter adapter;
    /**
     * 1 is a fast consultation and 2 a normal one. These are the only values the switches in
     * onWorkingHoursLoaded and openFollowingSymptom act on.
     */
    public int remoteConsultationType;

    public static ConsultationRecordFragment_Appbar newInstance() {
        return new ConsultationRecordFragment_Appbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation_record_appbar;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public Class<ConsultationPresenter> initPresenter() {
        return ConsultationPresenter.class;
    }

    @Override
    public void initData() {
        // Registering here pairs with the unregister in onDestroy, so PatientEvent and RedDotEvent
        // reach this fragment only while it exists.
        EventBusHelper.getDefault().register(this);

        consultationRecords = new ArrayList<>();
        adapter = new ConsultationRecordAdapter(getContext(), consultationRecords);
        lv_consultation_record.setAdapter(adapter);
        adapter.setListener(this);
        // Starts the first load through the refresh layout rather than calling the presenter
        // directly. That way the spinner and finishRefresh handling stay the same as for a manual
        // pull.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(new ConsultationRecordRefreshListener2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is used for chat, symptom and condition-collect screens, and code 2 for the
        // appraise screen. Both reload the list only on RESULT_OK, so a cancelled screen leaves
        // the list as it is.
        if (requestCode == 1) { //图文咨询
            if (Activity.RESULT_OK == resultCode) {
                refresh_layout.autoRefresh();
            }
        } else if (requestCode == 2) {//咨询记录评价
            if (Activity.RESULT_OK == resultCode) {
                refresh_layout.autoRefresh();
            }
        }
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_search, R.id.iv_float_patient})
    public void onClick(View v) {
        // Temporarily disables the tapped view so that a quick double tap cannot open two pickers
        // or dialogs.
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.iv_float_patient://选择患者
                // With no cards yet, the tap only triggers a load. Once onHospitalCardsLoaded has
                // built patientDialog, later taps just re-show it.
                if (!hasPatientCards) {
                    //获取患者列表
                    getPresenter().loadRecords(getContext());
                } else {
                    if (patientDialog != null) {
                        patientDialog.show();
                    }
                }
                break;
            case R.id.tv_start_date://选开始日期
                showDatePicker(false);
                break;
            case R.id.tv_end_date://选结束日期
                showDatePicker(true);
                break;
            case R.id.tv_search://查询
                // If exactly one date is set, a toast names the missing one and the search stops.
                // If neither is set, it also stops, but silently. For example, start "2020-01-01"
                // with an empty end shows the end-date toast and does not refresh.
                if (TextFormatUtils.isEmpty(startDate) || TextFormatUtils.isEmpty(endDate)) {
                    if (!(TextFormatUtils.isEmpty(startDate) && TextFormatUtils.isEmpty(endDate))) {
                        if (TextFormatUtils.isEmpty(startDate)) {
                            showToast("请选择开始时间");
                        } else if (TextFormatUtils.isEmpty(endDate)) {
                            showToast("请选择结束时间");
                        }
                    }
                    return;
                }
                //刷新页面
                refresh_layout.autoRefresh();
                break;
        }
    }

    /**
     * Shows a wheel date picker limited to the range from 100 years ago up to today. It opens on
     * the previously picked date for that end of the range, or on today.
     */
    public void showDatePicker(final boolean isEnd) {
        //获取日历的一个实例，我们将使用它的get方法来提取当前年份，月份和日期
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity());
        dialog.setCancelOnTouchOutside(true);
        dialog.setUseWeight(true);
        // Calendar.MONTH is 0-based, so +1 turns it into the 1-based month the picker and the
        // stored month fields use. For example, March is read as 2 and passed as 3.
        dialog.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setRangeStart(calendar.get(Calendar.YEAR)-100, calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
        if (isEnd) {
            // Each date part falls back to today on its own. So a stored year with a month still
            // at 0 would combine that year with today's month.
            int year = endYear == 0 ? calendar.get(Calendar.YEAR) : endYear;
            int month = endMonth == 0 ? calendar.get(Calendar.MONTH)+1 : endMonth;
            int day = endDay == 0 ? calendar.get(Calendar.DAY_OF_MONTH) : endDay;
            dialog.setSelectedDate(year, month, day);
        } else {
            int year = startYear == 0 ? calendar.get(Calendar.YEAR) : startYear;
            int month = startMonth == 0 ? calendar.get(Calendar.MONTH)+1 : startMonth;
            int day = startDay == 0 ? calendar.get(Calendar.DAY_OF_MONTH) : startDay;
            dialog.setSelectedDate(year, month, day);
        }
        dialog.setResetWhileScrolling(false);
        dialog.setAccentColor(ColorUtils.getColor(getContext(), R.color.colorAccent));
        dialog.setWheelBackgroundColor(ColorUtils.getColor(getContext(), R.color.date_scroll_view_bg));
        dialog.setDividerColor(ColorUtils.getColor(getContext(), R.color.date_divider_line));
        dialog.setButtonBackgroundColor(ColorUtils.getColor(getContext(), R.color.date_act_btn_bg));
        dialog.setTitleBackgroundColor(ColorUtils.getColor(getContext(), R.color.date_title_bg));
        dialog.setSubmitTextColor(ColorUtils.getColor(getContext(), R.color.date_ok_txt));
        dialog.setSelectedTextColor(ColorUtils.getColor(getContext(), R.color.date_ok_txt));
        dialog.setWheelTextColor(ColorUtils.getColor(getContext(), R.color.date_scroll_view_str));
        // Passing isEnd to the callback is what lets this one picker serve both the start date and
        // the end date.
        dialog.setOnDatePickListener(new DatePickCallback(this, isEnd));
        dialog.show();
    }

    /**
     * A tap on the list view itself is guarded against double taps before it reaches selectRecord.
     * The adapter's own onItemClick path below reaches the same method without the guard.
     */
    @OnItemClick({R.id.lv_consultation_record})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        selectRecord(position);
    }

    @Override
    public void onItemClick(int position) {
        selectRecord(position);
    }

    @Override
    public void onCancelClick(int position) {
        // Bundles the row's id, local appraise status, score and suggestion text, and opens
        // ConditionAppraiseActivity with request code 2. On RESULT_OK, onActivityResult then
        // reloads the list.
        Bundle bundle = new Bundle();
        bundle.putString("recordId", consultationRecords.get(position).getId());
        bundle.putInt("appraiseStatus", consultationRecords.get(position).getLocalAppraiseStatus());
        bundle.putFloat("score", consultationRecords.get(position).getEvaluationScore());
        bundle.putString("content", consultationRecords.get(position).getEvaluationSuggest());
        ActivityNavigator.startActivityForResult(this, ConditionAppraiseActivity.class, 2, bundle);
    }

    @Override
    public void onAppraiseClick(int position) {
        // Copies the row into the snapshot fields, but unlike selectRecord it does not touch imId
        // or orderNo. It then starts the check chain: showRemoteNotCompleteCheck, then
        // checkNotEvaluated, then showConsultationDetail, then loadPage, with each step passing
        // the patientNo stored here.
        remoteConsultationType = consultationRecords.get(position).getType();
        doctorId = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getDoctorId(), "");
        doctorName = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getDoctorName(), "");
        patientNo = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getPatientName(), "");
        recordId = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getId(), "");

        getPresenter().checkUnfinishedConsult(getContext(), patientNo);
    }

    @Override
    public void onConsultAgainClick(int position) {
        // Same screen and request code as onCancelClick, but only the id and local appraise status
        // are passed.
        Bundle bundle = new Bundle();
        bundle.putString("recordId", consultationRecords.get(position).getId());
        bundle.putInt("appraiseStatus", consultationRecords.get(position).getLocalAppraiseStatus());
        ActivityNavigator.startActivityForResult(this, ConditionAppraiseActivity.class, 2, bundle);
    }

    /**
     * Every string field falls back to an empty string, so later bundles and presenter calls never
     * receive null from here. The dialog listeners for statuses 19 and 26 read the snapshot
     * through the static accessors.
     */
    public final void selectRecord(int position) {
        remoteConsultationType = consultationRecords.get(position).getType();
        doctorId = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getDoctorId(), "");
        imId = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getImID(), "");
        doctorName = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getDoctorName(), "");
        patientNo = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getPatientName(), "");
        recordId = TextFormatUtils.trimOrDefault(consultationRecords.get(position).getId(), "");
        // Uses the row's order number, or its payid when the order number is empty. For example,
        // orderNo "" with payid "P1" stores "P1".
        orderNo = TextFormatUtils.trimOrDefault(TextFormatUtils.isEmpty(consultationRecords.get(position).getOrderNo()) ?
                consultationRecords.get(position).getPayid() : consultationRecords.get(position).getOrderNo(), "");
        recordStatus = consultationRecords.get(position).getStatus();

        switch (recordStatus) {
            case 19://待完成自助问答
                DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未完成自助问答！", "取消",
                        "去答题", new CancelConsultationListener(this));
                break;
            case 26://待支付
                DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未支付，无法进行在线咨询！", "取消",
                        "去支付", new OpenOrderDetailListener(this));
                break;
            // For statuses -9 and -8, the only action is removing this record's push entry from
            // the app. No screen opens and the list is not redrawn here.
            case -9:
            case -8:
                getApp().removePushConsultation(recordId);
                break;
            default:
                //跳转到聊天界面
                dismissLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("recordId", recordId);
                ActivityNavigator.startActivityForResult(this, ChatActivity.class, 1, bundle);
                break;
        }
    }

    @Override
    public void onWorkingHoursLoaded(WorkingHoursAndOnline workingHoursAndOnline, boolean isCheckWorkingHours) {
        if (workingHoursAndOnline != null) {
            if (isCheckWorkingHours) {
                remoteConsultationType = workingHoursAndOnline.getDoctorType();
                switch (workingHoursAndOnline.getDoctorType()) {
                    case 1://快速问诊
                        //是否在服务时间内
                        if (workingHoursAndOnline.isFastConsultIsBetween()) {//是
                            //判断医生是否在线
                            if (workingHoursAndOnline.isOnlineState()) {//在线
                                openFollowingSymptom();
                            } else {//离线
                                showErrorMsg("抱歉，您选择的医生目前处于离线，暂无法提供服务。");
                            }
                        } else {//不是
                            DialogUtils.showMessageDialog(getContext(),
                                    "温馨提示", "您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                        }
                        break;
                    case 2://普通问诊
                        //是否在服务时间内
                        if (workingHoursAndOnline.isConsultIsBetween()) {//是
                            if (workingHoursAndOnline.isOnlineState()) {
                                openFollowingSymptom();
                            } else {
                                DialogUtils.showYesNoDialog(getContext(), "温馨提示",
                                        "抱歉，您选择的医生目前处于离线，医生无法及时回复消息。", "继续申请", "确定",
                                        new ReloadOnDismissListenerTwo(this));
                            }
                        } else {//不是
                            DialogUtils.showYesNoDialog(getContext(), "温馨提示",
                                    "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定",
                                    new ReloadOnDismissListener(this));
                        }
                        break;
                }
            } else {
                switch (remoteConsultationType) {
                    case 1://快速问诊
                        //是否在服务时间内
                        if (workingHoursAndOnline.isFastConsultIsBetween()) {//是
                            openFollowingSymptom();
                        } else {//不是
                            DialogUtils.showMessageDialog(getContext(), "温馨提示",
                                    "您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                        }
                        break;
                    case 2://普通问诊
                        //是否在服务时间内
                        if (workingHoursAndOnline.isConsultIsBetween()) {//是
                            openFollowingSymptom();
                        } else {//不是
                            DialogUtils.showYesNoDialog(getContext(), "温馨提示",
                                    "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定",
                                    new ReloadOnDismissListener(this));
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onWorkingHoursFailed(String code, String msg) {
        // A failed working-hours lookup only shows the message, leaving the snapshot fields as
        // they were.
        showErrorMsg(msg);
    }

    /**
     * 打开填写病历界面
     */
    public final void openFollowingSymptom() {
        // Builds the bundle from the snapshot fields, so selectRecord or onAppraiseClick must have
        // run first. entranceStatus 2 marks a repeat consultation. A type other than 1 or 2 leaves
        // agreementUrl out of the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("patientNo", patientNo);
        bundle.putString("patientName", patientName);
        bundle.putInt("remoteConsultationType", remoteConsultationType);
        bundle.putString("doctorId", doctorId);
        bundle.putInt("entranceStatus", 2);//再次进行图文咨询
        switch (remoteConsultationType) {
            case 1://快速图文咨询
                bundle.putString("agreementUrl", AgreementUrls.FAST_CONSULT_AGREEMENT_URL);
                break;
            case 2://普通图文咨询
                bundle.putString("agreementUrl", AgreementUrls.CONSULT_AGREEMENT_URL);
                break;
        }
        ActivityNavigator.startActivityForResult(this, FollowingSymptomActivity.class, 1, bundle);
    }
    @Override
    public void showConsultationRecords(List<ConsultationRecord> consultationRecords) {
        // The parameter shadows the field: this.consultationRecords is the adapter's list being
        // rebuilt, and the parameter is the fresh server data. A null or empty result leaves the
        // list empty, so the empty view shows.
        this.consultationRecords.clear();

        List<PushMessage> pushConsultationList = getApp().getPushConsultationList();
        if (consultationRecords != null && consultationRecords.size() > 0) {
            for (int i=0; i<consultationRecords.size(); i++) {
                consultationRecords.get(i).setLocalRedDot(false);
                // A record gets a red dot when any stored push with the same id has a positive
                // count, and the scan stops at the first such push. For example, pushes for id "A"
                // with counts 0 and then 2 skip the first and set the dot on the second.
                if (pushConsultationList != null && pushConsultationList.size() > 0) {
                    for (int j=0; j<pushConsultationList.size(); j++) {
                        if (ObjectUtils.equals(consultationRecords.get(i).getId(), pushConsultationList.get(j).getRelationId())) {
                            if (pushConsultationList.get(j).getRedDotCount() > 0) {
                                consultationRecords.get(i).setLocalRedDot(true);
                                break;
                            }
                        }
                    }
                }
                this.consultationRecords.add(consultationRecords.get(i));
            }
        }

        //禁止自动加载更多
        refresh_layout.finishRefreshWithNoMoreData();
        refresh_layout.setEnableAutoLoadMore(false);
        lv_consultation_record.setEmptyView(layout_empty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPatientName(String code, String name) {
        // The name argument is shown as an error message, and nothing is stored.
        showErrorMsg(name);
    }

    @Override
    public void showConditionPages(List<ConditionConllectPageType> conllectPageTypes) {
        // The page types are kept on the app object before the activity starts, so the screen can
        // read them there. recordId comes from the last snapshot.
        getApp().setConditionPageTypeList(conllectPageTypes);
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        ActivityNavigator.startActivityForResult(this, ConditionCollectActivity.class, 1, bundle);
    }

    @Override
    public void showConsultationDetail(ConsultationRecord consultationRecord) {
        // A non-null record means an unevaluated consultation exists, so re-consulting is blocked.
        // A null record lets the chain go on to the service check with the stored type and doctor.
        if (consultationRecord != null) {//不能再次进行图文咨询
            showErrorMsg("您还有未评价的咨询记录哟，还不能再次咨询！");
        } else {
            //判断门诊服务
            getPresenter().loadPage(getContext(), remoteConsultationType, doctorId);
        }
    }

    @Override
    public void showOrderResult(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showCancelResult(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showSubmitResult(String code, String msg) {
        // Ends the refresh as failed so the spinner stops before the message appears.
        refresh_layout.finishRefresh(false);
        showErrorMsg(msg);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Applies a patient change that arrived while the fragment was hidden, but not during the
        // first data load.
        if (isVisible && !isFirstData()) {
            refreshIfPatientChanged();
        }
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> patients) {
        // An empty or null list clears hasPatientCards, so the next tap on the floating button
        // loads again. The dialog is shown before its patients and listener are set.
        if (patients != null && patients.size() > 0) {
            hasPatientCards = true;
            //显示就诊人列表
            patientDialog = new FloatChoosePatientDialog(getContext());
            patientDialog.setSelectMode(1);
            patientDialog.show();
            patientDialog.setPatients(patients);
            patientDialog.setOnPatientSelectListener(new PatientChooseCallback(this));
        } else {
            hasPatientCards = false;
            ToastUtil.showToast(getContext(), "未绑定患者就诊卡");
        }
    }

    @Override
    public void onHospitalCardsFailed(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showRemoteNotCompleteCheck(CheckRemoteConsultationNotComplete notComplete) {
        // Any non-null result blocks re-consulting, with status 19 and 26 getting their own
        // messages. Only a null result goes on to checkNotEvaluated.
        if (notComplete != null) {
            switch (notComplete.getStatus()) {
                case 19://待完成自助问答
                    showErrorMsg("您有咨询还未完成自助问答，还不能再次咨询！");
                    break;
                case 26://待支付
                    showErrorMsg("您有咨询还未支付，还不能再次咨询！");
                    break;
                default:
                    showErrorMsg("您有咨询还未完成，还不能再次咨询！");
                    break;
            }
        } else {
            //判断是否进行问询
            getPresenter().checkNotEvaluated(getContext(), patientNo);
        }
    }

    /**
     * Other event types are ignored. When the fragment is hidden, the patient numbers wait in
     * pendingPatientNos until onFragmentVisibleChange applies them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PatientEvent event) {
        switch (event.getEventType()) {
            case "consultation_choose_patient_to_refresh":
                pendingPatientNos = event.getPatientNos();
                if (isFragmentVisible()) {
                    refreshIfPatientChanged();
                }
                break;
        }
    }

    /**
     * Reloads only when the pending patient numbers differ from the current ones, so repeated
     * identical events cost no request.
     */
    public final void refreshIfPatientChanged() {
        if (!ObjectUtils.equals(currentPatientNos, pendingPatientNos)) {
            currentPatientNos = pendingPatientNos;
            refresh_layout.autoRefresh();
        }
    }

    /**
     * 刷新红点需要通过本地保存的push对象修改数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotEvent event) {
        switch (event.getEventType()) {
            case "red_dot_update_home_consultation":
                refreshRedDots();
                break;
        }
    }

    /**
     * Reruns the red-dot matching on the rows already loaded, without fetching. A matched push
     * also overwrites the row's status unless that status is -1, which affects what selectRecord
     * does on the next tap.
     */
    public final void refreshRedDots() {
        List<PushMessage> pushConsultationList = getApp().getPushConsultationList();
        if (consultationRecords != null && consultationRecords.size() > 0) {
            for (int i=0; i<consultationRecords.size(); i++) {
                consultationRecords.get(i).setLocalRedDot(false);
                if (pushConsultationList != null && pushConsultationList.size() > 0) {
                    for (int j=0; j<pushConsultationList.size(); j++) {
                        if (ObjectUtils.equals(consultationRecords.get(i).getId(), pushConsultationList.get(j).getRelationId())) {
                            if (pushConsultationList.get(j).getRedDotCount() > 0) {
                                consultationRecords.get(i).setLocalRedDot(true);
                                //推送带有状态时同步到记录
                                if (pushConsultationList.get(j).getStatus() != -1) {
                                    consultationRecords.get(i).setStatus(pushConsultationList.get(j).getStatus());
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, pairing with the register call in initData.
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // Accessors for the split-out classes (app.consultation).
    public static void callOpenFollowingSymptom(ConsultationRecordFragment_Appbar f) { f.openFollowingSymptom(); }
    public static String getCurrentPatientNos(ConsultationRecordFragment_Appbar f) { return f.currentPatientNos; }
    public static String getOrderNo(ConsultationRecordFragment_Appbar f) { return f.orderNo; }
    public static String getRecordId(ConsultationRecordFragment_Appbar f) { return f.recordId; }
    public static int getRemoteConsultationType(ConsultationRecordFragment_Appbar f) { return f.remoteConsultationType; }
    public static String getStartDate(ConsultationRecordFragment_Appbar f) { return f.startDate; }
    public static void setStartDate(ConsultationRecordFragment_Appbar f, String date) { f.startDate = date; }
    public static void setStartYear(ConsultationRecordFragment_Appbar f, int v) { f.startYear = v; }
    public static void setStartMonth(ConsultationRecordFragment_Appbar f, int v) { f.startMonth = v; }
    public static void setStartDay(ConsultationRecordFragment_Appbar f, int v) { f.startDay = v; }
    public static String getEndDate(ConsultationRecordFragment_Appbar f) { return f.endDate; }
    public static void setEndDate(ConsultationRecordFragment_Appbar f, String date) { f.endDate = date; }
    public static void setEndYear(ConsultationRecordFragment_Appbar f, int v) { f.endYear = v; }
    public static void setEndMonth(ConsultationRecordFragment_Appbar f, int v) { f.endMonth = v; }
    public static void setEndDay(ConsultationRecordFragment_Appbar f, int v) { f.endDay = v; }
}

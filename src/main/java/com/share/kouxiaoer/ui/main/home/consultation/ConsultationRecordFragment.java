/*
 * Shows the user's consultation records in a pull-to-refresh list, marks records that have pending
 * push messages with a red dot, and sends taps to chat, questionnaire, payment or appraisal
 * screens depending on each record's status. Loads are started with autoRefresh on the refresh
 * layout, and their results come back through the view callbacks such as showConsultationRecords.
 * The presenter's answers then arrive in the check callbacks and onWorkingHoursLoaded. State is
 * shared through fields: the record tapped last, the chosen date range and the patient selection.
 * Classes in app.consultation read and write that state through the static accessors at the end.
 * EventBus is registered in initData and must be unregistered in onDestroy.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.account.ValvoBexView;
import app.account.WorkingHoursView;

import app.consultation.ConsultationPresenter;
import app.consultation.ConsultationRecordView;
import app.consultation.ConsultationRecordRefreshListener;
import app.consultation.PatientChooseCallback2;
import app.consultation.DateSelectCallback;
import app.consultation.RecordFragmentYesListener;
import app.consultation.RecordFragmentOrderDetailListener;
import app.consultation.RecordFragmentRefreshListener;
import app.consultation.RecordFragmentRefreshListenerAlt;
import app.consultation.RecordFragmentRefreshListenerB;

import app.config.AgreementUrls;

import app.helper.DialogUtils;

import picker.DatePickerDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.ToastUtil;
import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ActivityNavigator;
import app.util.ObjectUtils;
import app.util.ColorUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

/**
 * @description 咨询记录
 */
public class ConsultationRecordFragment extends BaseFragment<ConsultationPresenter> implements ConsultationRecordView, ValvoBexView, ConsultationRecordAdapter.ConsultationRecordListener,
        WorkingHoursView {

    /**
     * 选择的就诊人
     */
    @BindView(R.id.iv_float_patient)
    public ImageView iv_float_patient;
    /**
     * Start and end date labels; tapping either opens showDatePicker for that end of the range.
     */
    @BindView(R.id.tv_start_date)
    public TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    public TextView tv_end_date;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.lv_consultation_record)
    public ListView lv_consultation_record;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    /**
     * Last chosen date parts, with 1-based months to match the picker. Zero means nothing has been
     * chosen, and showDatePicker then falls back to today for that part. They are written only
     * through the static setters at the end of the class.
     */
    public int startYear = 0;
    public int startMonth = 0;
    public int startDay = 0;
    public int endYear = 0;
    public int endMonth = 0;
    public int endDay = 0;

    /**
     * Formatted range strings; the search button checks only whether each is empty.
     */
    public String startDate;
    public String endDate;
    /**
     * Backing list shared by reference with the adapter, so it is cleared and refilled in place
     * and never replaced. It is created in initData, which must run before any callback touches
     * it.
     */
    public List<ConsultationRecord> records;
    public ConsultationRecordAdapter adapter;
    public FloatChoosePatientDialog patientDialog;
    /**
     * True once a non-empty card list has built patientDialog; from then on the float button only
     * re-shows that dialog instead of asking the presenter again.
     */
    public boolean hasValvoBex = false;
    /**
     * Patient selection the list was last refreshed for. checkPatientChanged compares it with
     * patientNos, which PatientEvent sets, so that the list reloads only on a real change.
     */
    public String lastPatientNos;

    public String patientNos;

    /**
     * Snapshot of the record last tapped, written by handleRecordClick or onAppraiseClick. The
     * later asynchronous callbacks, startFollowingSymptom and the static getters read it, so a
     * second tap before a callback returns overwrites what that callback will use.
     */
    public String patientNo;
    public String patientName;
    public String doctorId;
    public String doctorName;
    public int consultationType;
    public int recordStatus;
    public String recordId;
    public String orderNo;
    public String imId;

    public static ConsultationRecordFragment newInstance() {
        return new ConsultationRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation_record;
    }

    @Override
    public void initData() {

        // Must be paired with the unregister in onDestroy; otherwise the bus keeps delivering
        // events to a destroyed fragment.
        EventBusHelper.getInstance().register(this);

        /**
         * 获取列表数据
         */
        records = new ArrayList<>();
        // The adapter holds the same list instance, so notifyDataSetChanged after editing records
        // is enough to redraw.
        adapter = new ConsultationRecordAdapter(getContext(), records);
        lv_consultation_record.setAdapter(adapter);

        adapter.setListener(this);

        // Starts the first load through the refresh layout instead of calling the presenter
        // directly, so the spinner and the listener run the same path as a manual pull.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        // The listener receives this fragment, and every autoRefresh call in this class ends up in
        // it.
        refresh_layout.setOnRefreshListener(new ConsultationRecordRefreshListener(this));
    }

    @Override
    public Class<ConsultationPresenter> initPresenter() {
        return ConsultationPresenter.class;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.tv_search, R.id.iv_float_patient})
    public void onClick(View view) {
        // Briefly disables the tapped view so a double tap cannot open two dialogs or pickers.
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.iv_float_patient:

                // Until cards have loaded, every tap asks the presenter again. hasValvoBex becomes
                // true only in onHospitalCardsLoaded with a non-empty list.
                if (!hasValvoBex) {
                    getPresenter().loadRecords(getContext());
                } else {
                    if (null != patientDialog) {
                        patientDialog.show();
                    }
                }

                break;


            case R.id.tv_start_date:
                showDatePicker(false);
                break;

            case R.id.tv_end_date:
                showDatePicker(true);
                break;

            case R.id.tv_search:

                // With both dates set, the list reloads. With exactly one set, a toast names the
                // missing one; for example, only an end date gives "请选择开始时间". With neither set,
                // the tap does nothing.
                if (!TextFormatUtils.isEmpty(startDate) && !TextFormatUtils.isEmpty(endDate)) {

                    refresh_layout.autoRefresh();

                } else {
                    if (!TextFormatUtils.isEmpty(startDate) || !TextFormatUtils.isEmpty(endDate)) {

                        if (TextFormatUtils.isEmpty(startDate)) {
                            showToast("请选择开始时间");
                            return;
                        }

                        if (TextFormatUtils.isEmpty(endDate)) {
                            showToast("请选择结束时间");
                            return;

                        }
                    }
                }


                break;
        }
    }

    /**
     * Opens on the stored date for the requested end, with each of year, month and day falling
     * back to today on its own. For example, if only startDay is zero, the picker shows the stored
     * year and month with today's day of month.
     */
    public void showDatePicker(final boolean isEndDate) {

        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setShowTitle(true);
        datePickerDialog.setShowToday(true);
        // Calendar.MONTH is zero-based, so +1 gives the 1 to 12 range the picker and the stored
        // fields use. The minimum date is the same day one hundred years back.
        datePickerDialog.setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        datePickerDialog.setMinDate(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));

        if (isEndDate) {

            int year = endYear == 0 ? calendar.get(Calendar.YEAR) : endYear, month = endMonth == 0 ? calendar.get(Calendar.MONTH) + 1 : endMonth, day = endDay == 0 ? calendar.get(Calendar.DATE) : endDay;

            datePickerDialog.setCurrentDate(year, month, day);

        } else {

            int year = startYear == 0 ? calendar.get(Calendar.YEAR) : startYear, month = startMonth == 0 ? calendar.get(Calendar.MONTH) + 1 : startMonth, day = startDay == 0 ? calendar.get(Calendar.DATE) : startDay;

            datePickerDialog.setCurrentDate(year, month, day);
        }

        datePickerDialog.setCyclic(false);
        //标题颜色
        datePickerDialog.setTitleColor(ColorUtils.getColor(getContext(), R.color.pickerview_timebtn_nor));
        //可点击的颜色
        datePickerDialog.setSelectedColor(ColorUtils.getColor(getContext(), R.color.selecttext));
        //不可点击的颜色
        datePickerDialog.setTextColor(ColorUtils.getColor(getContext(), R.color.text_mid));
        //按钮背景色
        datePickerDialog.setButtonColor(ColorUtils.getColor(getContext(), R.color.blue_20));
        //取消文字颜色
        datePickerDialog.setCancelColor(ColorUtils.getColor(getContext(), R.color.cancel_txt_color));
        //周末字颜色
        datePickerDialog.setWeekendColor(ColorUtils.getColor(getContext(), R.color.four));
        //分割线颜色
        datePickerDialog.setDividerColor(ColorUtils.getColor(getContext(), R.color.four));
        //日颜色
        datePickerDialog.setDayColor(ColorUtils.getColor(getContext(), R.color.text_messages_finding));

        // The callback gets isEndDate so it knows whether to write the start fields or the end
        // fields.
        datePickerDialog.setOnDateSelectListener(new DateSelectCallback(this, isEndDate));

        datePickerDialog.show();
    }


    @Override
    public void onHospitalCardsFailed(String methodName, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    /**
     * A non-empty list builds a new dialog on every load, in select mode 1. It is shown before the
     * patients are set. A null or empty list clears the flag and shows a toast instead.
     */
    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> cards) {

        if (null != cards && cards.size() > 0) {

            hasValvoBex = true;

            patientDialog = new FloatChoosePatientDialog(getContext());
            patientDialog.setSelectMode(1);

            patientDialog.show();

            patientDialog.setPatients(cards);
            patientDialog.setOnPatientSelectListener(new PatientChooseCallback2(this));

        } else {
            hasValvoBex = false;
            ToastUtil.showToast(getContext(), "未绑定患者就诊卡");
        }
    }

    /**
     * Rebuilds the list from the server result. Every record's red dot is first reset, then set if
     * any push message with the same relation id has a positive red dot count; the search stops at
     * the first match. A null or empty result leaves the list empty, so the empty view appears.
     */
    @Override
    public void showConsultationRecords(List<ConsultationRecord> resultList) {


        records.clear();

        List<PushMessage> pushMessages = getApp().getPushConsultationList();

        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {

                resultList.get(i).setLocalRedDot(false);

                if (pushMessages != null && pushMessages.size() > 0) {
                    for (int j = 0; j < pushMessages.size(); j++) {

                        if (ObjectUtils.isEqual(resultList.get(i).getId(), pushMessages.get(j).getRelationId()) && pushMessages.get(j).getRedDotCount() > 0) {

                            resultList.get(i).setLocalRedDot(true);
                            break;
                        }
                    }

                }

                records.add(resultList.get(i));
            }
        }

        // The list loads in one page, so paging is switched off after each load.
        refresh_layout.finishRefreshWithNoMoreData();
        refresh_layout.setEnableAutoLoadMore(false);

        lv_consultation_record.setEmptyView(layout_empty);
        adapter.notifyDataSetChanged();
    }

    /**
     * Recomputes red dots on the records already loaded, without a reload. Unlike the load path, a
     * matching push whose status is not -1 also overwrites the record's status. For example, a
     * push with status 26 makes the next tap on that record show the payment dialog in
     * handleRecordClick.
     */
    public final void refreshRedDots() {
        List<PushMessage> pushMessages = getApp().getPushConsultationList();

        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {

                records.get(i).setLocalRedDot(false);

                if (pushMessages != null && pushMessages.size() > 0) {
                    for (int j = 0; j < pushMessages.size(); j++) {

                        if (ObjectUtils.isEqual(records.get(i).getId(), pushMessages.get(j).getRelationId()) && pushMessages.get(j).getRedDotCount() > 0) {

                            records.get(i).setLocalRedDot(true);

                            //推送带有状态时以推送的状态为准
                            if (pushMessages.get(j).getStatus() != -1) {
                                records.get(i).setStatus(pushMessages.get(j).getStatus());
                            }
                            break;
                        }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * A non-null result means an unevaluated consultation exists, so a new one is refused. Null
     * lets the flow continue with the consultationType and doctorId stored by onAppraiseClick.
     */
    @Override
    public void showConsultationDetail(ConsultationRecord result) {
        if (null != result) {
            //已有问诊
            showErrorMsg("您还有未评价的咨询记录哟，还不能再次咨询！");
        } else {
            getPresenter().loadPage(getContext(), consultationType, doctorId);

        }
    }


    @Override
    public void showOrderResult(String methodName, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    /**
     * Request code 1 comes from the chat, condition collect and following symptom screens, and 2
     * from the appraise screen. In both cases only RESULT_OK reloads the list; other codes and
     * results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1) {
            if (Activity.RESULT_OK == resultCode) {
                refresh_layout.autoRefresh();
            }

        } else if (requestCode == 2) {
            if (Activity.RESULT_OK == resultCode) {
                refresh_layout.autoRefresh();
            }

        }
    }

    /**
     * Stores the page types on the application object before opening the collect screen, together
     * with the recordId of the record tapped last.
     */
    @Override
    public void showConditionPages(List<ConditionConllectPageType> resultList) {

        getApp().setConditionPageTypeList(resultList);

        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        ActivityNavigator.startActivityForResult(this, ConditionCollectActivity.class, 1, bundle);
    }

    @Override
    public void showCancelResult(String methodName, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onItemClick(int position) {
        handleRecordClick(position);
    }

    /**
     * Stores type, doctor, patient and id from the tapped record, then starts the chain of checks
     * for that patient. The chain continues in showRemoteNotCompleteCheck. imId and orderNo keep
     * their previous values here.
     */
    @Override
    public void onAppraiseClick(int position) {
        consultationType = records.get(position).getType();
        doctorId = TextFormatUtils.trimOrDefault(records.get(position).getDoctorId(), "");
        doctorName = TextFormatUtils.trimOrDefault(records.get(position).getDoctorName(), "");
        patientNo = TextFormatUtils.trimOrDefault(records.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(records.get(position).getPatientName(), "");
        recordId = TextFormatUtils.trimOrDefault(records.get(position).getId(), "");
        getPresenter().checkUnfinishedConsult(getContext(), patientNo);
    }

    /**
     * Opens the appraise screen with only the record id and appraise status. onCancelClick below
     * also passes the existing score and text. Both use request code 2, so a RESULT_OK reloads the
     * list.
     */
    @Override
    public void onConsultAgainClick(int position) {

        Bundle bundle = new Bundle();
        bundle.putString("recordId", records.get(position).getId());
        bundle.putInt("appraiseStatus", records.get(position).getLocalAppraiseStatus());
        ActivityNavigator.startActivityForResult(this, ConditionAppraiseActivity.class, 2, bundle);
    }

    @Override
    public void onCancelClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", records.get(position).getId());
        bundle.putInt("appraiseStatus", records.get(position).getLocalAppraiseStatus());
        bundle.putFloat("score", records.get(position).getEvaluationScore());
        bundle.putString("content", records.get(position).getEvaluationSuggest());
        ActivityNavigator.startActivityForResult(this, ConditionAppraiseActivity.class, 2, bundle);
    }

    /**
     * Taps on list rows take the same route as the adapter's own item callback, after a short
     * click guard on the list.
     */
    @OnItemClick(R.id.lv_consultation_record)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        handleRecordClick(position);
    }

    /**
     * Status 19 means a self-service questionnaire is unfinished and 26 means a payment is
     * unfinished. Any other non-null result also blocks with a generic message. Only a null result
     * goes on to the not-evaluated check for the stored patientNo.
     */
    @Override
    public void showRemoteNotCompleteCheck(CheckRemoteConsultationNotComplete result) {
        if (null != result) {
            switch (result.getStatus()) {

                case 19:
                    showErrorMsg("您有咨询还未完成自助问答，还不能再次咨询！");
                    break;

                case 26:
                    showErrorMsg("您有咨询还未支付，还不能再次咨询！");
                    break;

                default:
                    showErrorMsg("您有咨询还未完成，还不能再次咨询！");
                    break;
            }
        } else {
            getPresenter().checkNotEvaluated(getContext(), patientNo);
        }
    }

    @Override
    public void showPatientName(String methodName, String errorMsg) {
        showErrorMsg(errorMsg);

    }

    /**
     * Ends the running refresh as failed so the spinner stops, then shows the error.
     */
    @Override
    public void showSubmitResult(String methodName, String errorMsg) {
        refresh_layout.finishRefresh(false);

        showErrorMsg(errorMsg);
    }

    /**
     * When the fragment becomes visible again after its first load, it reloads only if a
     * PatientEvent changed the selection while it was hidden.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && !isFirstData()) {
            checkPatientChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotEvent event) {
        switch (event.getEventType()) {

            case "red_dot_update_home_consultation":
                refreshRedDots();
                break;
        }
    }


    /**
     * The selection is always stored, but a reload happens now only if the fragment is visible.
     * Otherwise onFragmentVisibleChange picks the change up later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PatientEvent event) {

        switch (event.getEventType()) {

            case "consultation_choose_patient_to_refresh":
                patientNos = event.getPatientNos();
                if (isFragmentVisible()) {
                    checkPatientChanged();
                }

                break;
        }
    }

    /**
     * lastPatientNos is updated before the refresh, so repeated events with the same value do
     * nothing. For example, null then "A" reloads, and a second "A" does not.
     */
    public final void checkPatientChanged() {
        if (!ObjectUtils.isEqual(lastPatientNos, patientNos)) {
            lastPatientNos = patientNos;
            //检测当前展示了记录页，重新刷新记录
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Copies the tapped record into the shared fields. orderNo falls back to payid when the
     * record's orderNo is empty. Statuses -9 and -8 only remove the record's push entry and open
     * nothing. Status 19 offers the questionnaire and 26 offers payment. Every other status opens
     * the chat with request code 1.
     */
    public final void handleRecordClick(int position) {
        consultationType = records.get(position).getType();
        doctorId = TextFormatUtils.trimOrDefault(records.get(position).getDoctorId(), "");
        imId = TextFormatUtils.trimOrDefault(records.get(position).getImID(), "");
        doctorName = TextFormatUtils.trimOrDefault(records.get(position).getDoctorName(), "");
        patientNo = TextFormatUtils.trimOrDefault(records.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(records.get(position).getPatientName(), "");
        recordId = TextFormatUtils.trimOrDefault(records.get(position).getId(), "");
        orderNo = TextFormatUtils.trimOrDefault(TextFormatUtils.isEmpty(records.get(position).getOrderNo()) ? records.get(position).getPayid() : records.get(position).getOrderNo(), "");
        recordStatus = records.get(position).getStatus();

        switch (recordStatus) {
            case -9:
                //清除红点
                getApp().removePushConsultation(recordId);
                break;

            case -8:
                //清除红点
                getApp().removePushConsultation(recordId);
                break;

            case 19:
                DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未完成自助问答！", "取消", "去答题", new RecordFragmentYesListener(this));

                break;

            case 26:
                DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未支付，无法进行在线咨询！", "取消", "去支付", new RecordFragmentOrderDetailListener(this));
                break;

            default:

                // Closes any loading dialog before leaving for the chat screen.
                dismissLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("recordId", recordId);
                ActivityNavigator.startActivityForResult(this, ChatActivity.class, 1, bundle);
                break;
        }
    }

    /**
     * Builds the request from the fields stored by the last record tap or by onWorkingHoursLoaded,
     * with entranceStatus fixed at 2. Only types 1 and 2 get an agreement URL; any other type is
     * sent without one.
     */
    public final void startFollowingSymptom(){
        Bundle bundle = new Bundle();
        bundle.putString("patientNo",patientNo);
        bundle.putString("patientName",patientName);
        bundle.putInt("remoteConsultationType",consultationType);
        bundle.putString("doctorId",doctorId);
        bundle.putInt("entranceStatus",2);
        switch (consultationType){
            case 1:
                bundle.putString("agreementUrl", AgreementUrls.FAST_CONSULT_AGREEMENT_URL);
                break;
            case 2:
                bundle.putString("agreementUrl", AgreementUrls.CONSULT_AGREEMENT_URL);
                break;
        }

        ActivityNavigator.startActivityForResult(this, FollowingSymptomActivity.class,1,bundle);
    }

    /**
     * A null result does nothing. On the first call the doctor type from the result replaces
     * consultationType. Type 1 needs the fast-consult window and online state, and fails with a
     * message otherwise. Type 2 lets the user continue through a yes/no dialog when the doctor is
     * offline or out of hours. Later calls reuse the stored type and check only the service
     * window. Other types do nothing.
     */
    @Override
    public void onWorkingHoursLoaded(WorkingHoursAndOnline result, boolean isFirst) {

        if (result != null) {
            // 是否首次调用获取工作时间和排状
            if (isFirst) {

                consultationType = result.getDoctorType();
                switch (result.getDoctorType()) {

                    case 1:

                        if (result.isFastConsultIsBetween()) {
                            if (result.isOnlineState()) {
                                startFollowingSymptom();
                            } else {
                                showErrorMsg("抱歉，您选择的医生目前处于离线，暂无法提供服务。");
                            }
                        } else {
                            DialogUtils.showMessageDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                        }
                        break;

                    case 2:

                        if (result.isConsultIsBetween()) {

                            if (result.isOnlineState()) {
                                startFollowingSymptom();
                            } else {
                                DialogUtils.showYesNoDialog(getContext(), "温馨提示", "抱歉，您选择的医生目前处于离线，医生无法及时回复消息。", "继续申请", "确定", new RecordFragmentRefreshListenerAlt(this));
                            }
                        } else {
                            DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定", new RecordFragmentRefreshListener(this));
                        }
                        break;
                }
            } else {
                switch (consultationType) {


                    case 1:

                        if (result.isFastConsultIsBetween()) {
                            startFollowingSymptom();
                        } else {
                            DialogUtils.showMessageDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                        }


                        break;

                    case 2:

                        if (result.isConsultIsBetween()) {
                            startFollowingSymptom();
                        } else {
                            DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定", new RecordFragmentRefreshListenerB(this));
                        }

                        break;
                }
            }
        }
    }

    @Override
    public void onWorkingHoursFailed(String method, String msg) {
        showErrorMsg(msg);
    }

    // Accessors for the split-out classes (app.consultation).
    public static void onDialogCancelled(ConsultationRecordFragment f) { f.startFollowingSymptom(); }
    /**
     * Returns patientNos, the selection from the latest PatientEvent, and not the per-record
     * patientNo field.
     */
    public static String getPatientNo(ConsultationRecordFragment f) { return f.patientNos; }
    /**
     * The order number from the last tapped record, or its payid when the order number was empty.
     */
    public static String getOrderNo(ConsultationRecordFragment f) { return f.orderNo; }
    public static String getRecordId(ConsultationRecordFragment f) { return f.recordId; }
    public static int getRemoteConsultationType(ConsultationRecordFragment f) { return f.consultationType; }
    public static String getStartDate(ConsultationRecordFragment f) { return f.startDate; }
    public static void setStartDate(ConsultationRecordFragment f, String date) { f.startDate = date; }
    public static void setStartYear(ConsultationRecordFragment f, int v) { f.startYear = v; }
    public static void setStartMonth(ConsultationRecordFragment f, int v) { f.startMonth = v; }
    public static void setStartDay(ConsultationRecordFragment f, int v) { f.startDay = v; }
    public static String getEndDate(ConsultationRecordFragment f) { return f.endDate; }
    public static void setEndDate(ConsultationRecordFragment f, String date) { f.endDate = date; }
    public static void setEndYear(ConsultationRecordFragment f, int v) { f.endYear = v; }
    public static void setEndMonth(ConsultationRecordFragment f, int v) { f.endMonth = v; }
    public static void setEndDay(ConsultationRecordFragment f, int v) { f.endDay = v; }
}

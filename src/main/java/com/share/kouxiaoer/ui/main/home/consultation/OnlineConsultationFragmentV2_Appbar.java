/*
 * Shows a pull-to-refresh list of per-patient consultation entries, each with a fast-consult
 * history-doctor list and a doctor-consult list, and starts a consultation from a user's choice.
 * showOnlineConsultations reshapes the presenter's data: it adds an "unspecified" placeholder,
 * keeps one history doctor, and caps the doctor grid at seven plus a "more" entry. Selections live
 * in each entry's local flags and localCurrentPosition. Starting runs a chain of presenter
 * callbacks: checkRemoteConsultationNotComplete, then showUnfinishedCheck, then
 * checkNotAppraisedRecord, then showRecord, then getWorkingHoursAndOnline, then
 * onWorkingHoursLoaded, and finally goToFollowingSymptom. The request fields are set before the
 * chain and read at its end.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.config.AgreementUrls;

import app.account.WorkingHoursView;

import app.consultation.AppbarAppraiseListener;
import app.consultation.AppbarChatListener;
import app.consultation.AppbarOrderDetailListener;
import app.consultation.AppbarPresenterYesListener;
import app.consultation.AppbarRefreshListener;
import app.consultation.AppbarRefreshListener2;
import app.consultation.AppbarRefreshListenerB;
import app.consultation.AppbarRefreshListenerC;
import app.consultation.ConsultationListPresenter;
import app.consultation.ConsultationView;

import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.OnlineConsultationAdapterV2;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.resp.main.home.CheckRemoteConsultationNotComplete;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageType;
import com.share.kouxiaoer.entity.resp.main.home.ConsultationRecord;
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultation;
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultationFamousDoctor;
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultationFamousDoctorRecordDoctor;
import com.share.kouxiaoer.entity.resp.main.home.RemoteConsultationQuickDoctor;
import com.share.kouxiaoer.entity.resp.main.home.WorkingHoursAndOnline;
import com.share.kouxiaoer.util.tencent_im.TencentUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;

/**
 * 在线咨询页面
 */
public class OnlineConsultationFragmentV2_Appbar extends BaseFragment<ConsultationListPresenter> implements ConsultationView, OnlineConsultationAdapterV2.DoctorSelectListener, OnlineConsultationAdapterV2.ConsultationListener, OnlineConsultationAdapterV2.SearchListener, WorkingHoursView {


    /**
     * These four views are filled by OnlineConsultationFragmentV2_Appbar_ViewBinding from the
     * inflated layout and set back to null by its unbind.
     */
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_remote_consultation)
    public NotScrollListView lv_remote_consultation;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    /**
     * The adapter holds this same list instance, so showOnlineConsultations clears and refills it
     * rather than replacing it.
     */
    public List<OnlineConsultation> consultationList;
    public OnlineConsultationAdapterV2 adapter;
    /**
     * patientNo through orderNo hold the pending consultation request. Entry handlers set them,
     * showUnfinishedCheck can overwrite them from the server result, and goToFollowingSymptom and
     * the static accessors below read them.
     */
    public String patientNo;
    public String doctorId;
    /**
     * 1 is the fast-consult path (onMoreClick, fast-consult agreement) and 2 is the doctor-consult
     * path (onItemRemove, onDoctorRemove, consult agreement).
     */
    public int remoteConsultationType;
    public String imId;
    public String doctorName;
    public String templateId;
    public String patientName;
    /**
     * 2 when the doctor came from a history list; 1 when there is no doctor, the unspecified
     * placeholder was picked, or the doctor came from the full doctor list.
     */
    public int entranceStatus;
    public String recordId;
    /**
     * Index of the row whose consultation type was last set in onDoctorSelected; -1 means none,
     * and every data load resets it.
     */
    public int selectedPosition = -1;
    public int status;
    public  String orderNo;

    public OnlineConsultationFragmentV2_Appbar() {
    }

    public static OnlineConsultationFragmentV2_Appbar newInstance() {
        return new OnlineConsultationFragmentV2_Appbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onlineconsultation;
    }

    @Override
    public boolean isKeyboardEnable() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // IM login runs only for a logged-in app user: autoLogin with the user id if the IM
        // session is flagged as logged in, otherwise a full login with id and signature.
        if (getApp().isLogin()){
            if (TencentUtils.isIsLoginTencentIM()){
                TencentUtils.autoLogin(getApp().getTencentIMUserId());
              }else {
                TencentUtils.login(getApp().getTencentIMUserId(),getApp().getTencentIMUserSig());
            }
        }


        tv_empty.setText("在线咨询服务请向主治医生咨询");
        // The list must exist before the adapter is built, because the adapter is given this
        // instance.
        consultationList = new ArrayList<>();
        adapter = new OnlineConsultationAdapterV2(getContext(), consultationList);
        adapter.setDoctorSelectListener((OnlineConsultationAdapterV2.DoctorSelectListener) this);
        lv_remote_consultation.setAdapter(adapter);
        adapter.setDoctorSelectListener((OnlineConsultationAdapterV2.DoctorSelectListener) this);
        adapter.setConsultListener((OnlineConsultationAdapterV2.ConsultationListener) this);
        adapter.setSearchListener((OnlineConsultationAdapterV2.SearchListener) this);
        // This starts the refresh at once; the actual load goes through the refresh listener
        // attached in initEvent.
        refresh_layout.autoRefresh();
        // Lets focusable children such as the search field inside a row take focus, instead of the
        // list row itself.
        lv_remote_consultation.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(new AppbarRefreshListener(this));


    }

    @Override
    public Class<ConsultationListPresenter> initPresenter() {
        return ConsultationListPresenter.class;
    }

    @Override
    public void showOnlineConsultations(List<OnlineConsultation> consultationList) {

        // Old rows and the cross-row selection are dropped before the new data is copied in, so no
        // stale index survives a reload.
        this.consultationList.clear();
        selectedPosition = -1;

        if (consultationList != null && consultationList.size() > 0) {
            for (int i = 0; i < consultationList.size(); i++) {
                this.consultationList.add(consultationList.get(i));

                // The entries added are the presenter's own objects, so the placeholder is
                // appended to the received history list itself. It is added only when that list is
                // non-empty, giving the user a "no particular doctor" choice.
                if (consultationList.get(i).getFastConsult() != null && consultationList.get(i).getFastConsult().getHistoryDoctor() != null &&
                        consultationList.get(i).getFastConsult().getHistoryDoctor().size() > 0) {
                    RemoteConsultationQuickDoctor doctorUn = new RemoteConsultationQuickDoctor();
                    doctorUn.setLocalUnspecified(true);
                    this.consultationList.get(i).getFastConsult().getHistoryDoctor().add(doctorUn);
                }

                if (consultationList.get(i).getConsult() != null) {
                    // The consult's history list is replaced by a new list with at most its first
                    // doctor, or an empty list if there was none.
                    List<OnlineConsultationFamousDoctorRecordDoctor> historyDoctors = new ArrayList<>();

                    if (consultationList.get(i).getConsult().getHistoryDoctor() != null && consultationList.get(i).getConsult().getHistoryDoctor().size() > 0) {
                        historyDoctors.add(consultationList.get(i).getConsult().getHistoryDoctor().get(0));
                    }

                    this.consultationList.get(i).getConsult().setHistoryDoctor(historyDoctors);

                    List<OnlineConsultationFamousDoctor> showDoctor = new ArrayList<>();
                    if (consultationList.get(i).getConsult().getAllDoctor() != null && consultationList.get(i).getConsult().getAllDoctor().size() > 0) {
                        int totalCount = consultationList.get(i).getConsult().getAllDoctor().size();
                        boolean showMore = false;

                        // Only lists longer than 8 are cut. With 8 doctors all 8 show; with 9, the
                        // first 7 show plus a "more" placeholder, so 8 cells either way.
                        if (consultationList.get(i).getConsult().getAllDoctor().size() > 8) {
                            totalCount = 7;
                            showMore = true;
                        }

                        for (int j = 0; j < totalCount; j++) {
                            showDoctor.add(consultationList.get(i).getConsult().getAllDoctor().get(j));
                        }

                        if (showMore) {
                            OnlineConsultationFamousDoctor doctor = new OnlineConsultationFamousDoctor();
                            doctor.setLocalMore(true);
                            showDoctor.add(doctor);
                        }


                        // When allDoctor is null or empty, showDoctor is left as received.
                        this.consultationList.get(i).getConsult().setShowDoctor(showDoctor);
                    }

                }
            }
        }

        refresh_layout.finishRefresh();
        // The empty view is attached only once a load has finished.
        lv_remote_consultation.setEmptyView(layout_empty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String errorCode, String errorMsg) {
        // Passing false ends the refresh animation as a failed refresh.
        refresh_layout.finishRefresh(false);
        showErrorMsg(errorMsg);
    }


    @Override
    public void onWorkingHoursLoaded(WorkingHoursAndOnline workingHours, boolean showDialog) {
        if (workingHours != null) {
            if (showDialog) {
                switch (workingHours.getDoctorType()) {
                    case 1: {
                        if (workingHours.isFastConsultIsBetween()) {
                            if (workingHours.isOnlineState()) {
                                goToFollowingSymptom();
                            } else {
                                showErrorMsg("抱歉，您选择的医生目前处于离线，暂无法提供服务。");
                            }
                        } else {
                            DialogUtils.showMessageDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                        }

                        break;
                    }

                    case 2: {
                        if (workingHours.isConsultIsBetween()) {
                            if (workingHours.isOnlineState()) {
                                goToFollowingSymptom();
                            } else {
                                DialogUtils.showYesNoDialog(getContext(), "温馨提示", "抱歉，您选择的医生目前处于离线，医生无法及时回复消息。", "继续申请", "确定"
                                        , new AppbarRefreshListenerB(this));
                            }
                        } else {
                            DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定"
                                    , new AppbarRefreshListener2(this));
                        }

                        break;
                    }
                }
            } else {
                switch (remoteConsultationType) {
                    case 1: {
                        if (workingHours.isFastConsultIsBetween()) {
                            goToFollowingSymptom();
                        } else {
                            DialogUtils.showMessageDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                        }

                        break;
                    }

                    case 2: {
                        if (workingHours.isConsultIsBetween()) {
                            goToFollowingSymptom();
                        } else {
                            DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定"
                                    , new AppbarRefreshListenerC(this));
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onWorkingHoursFailed(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onDoctorChecked(int position, int index, boolean isCheck) {
        // Unchecking clears the consult's current position to -1, so later searches and
        // onItemRemove see no selection.
        if (isCheck) {
            selectDoctor(position, index);
        } else {
            consultationList.get(position).getConsult().getShowDoctor().get(index).setLocalChecked(false);
            adapter.notifyDataSetChanged();
            consultationList.get(position).getConsult().setLocalCurrentPosition(-1);


        }
    }

    @Override
    public void onDoctorRemove(int position, int i) {
        remoteConsultationType = 2;
        patientNo = TextFormatUtils.trimOrDefault(consultationList.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultationList.get(position).getPatientName(), "");
        doctorId = TextFormatUtils.trimOrDefault(consultationList.get(position).getConsult().getHistoryDoctor().get(i).getDoctor(), "");
        entranceStatus = 2;

        getPresenter().checkRemoteConsultationNotComplete(getContext(), patientNo);
    }

    @Override
    public void onDoctorSelected(int index, int remoteConsultationType) {
        // Works like a radio group across rows. Example: with selectedPosition 2, choosing type 1
        // on row 5 sets row 2 to 0, sets row 5 to 1, and selectedPosition becomes 5.
        if (selectedPosition == index) {
            consultationList.get(index).setLocalCheckedRemoteConsultationType(remoteConsultationType);
        } else {
            if (selectedPosition != -1) {
                consultationList.get(selectedPosition).setLocalCheckedRemoteConsultationType(0);
            }
            consultationList.get(index).setLocalCheckedRemoteConsultationType(remoteConsultationType);
        }
        adapter.notifyDataSetChanged();
        selectedPosition = index;
    }

    @Override
    public void onItemChecked(int position, int index, boolean isCheck) {
        if (isCheck) {
            if (consultationList.get(position).getFastConsult().getLocalCurrentPosition() != -1) {
                consultationList.get(position).getFastConsult().getHistoryDoctor()
                        .get(consultationList.get(position).getFastConsult().getLocalCurrentPosition())
                        .setLocalChecked(false);
            }

            consultationList.get(position).getFastConsult().getHistoryDoctor().get(index).setLocalChecked(true);
            adapter.notifyDataSetChanged();
            consultationList.get(position).getFastConsult().setLocalCurrentPosition(index);
        } else {
            consultationList.get(position).getFastConsult().getHistoryDoctor().get(index).setLocalChecked(false);
            adapter.notifyDataSetChanged();
            consultationList.get(position).getFastConsult().setLocalCurrentPosition(-1);
        }
    }

    @Override
    public void onDoctorClick(int position, int index) {
        // Expands the truncated grid. Example: with 10 doctors, showDoctor has 8 cells (7 plus
        // "more"), so originCount is 7. At i = 7 the placeholder is replaced by doctor 7, and
        // doctors 8 and 9 are appended, giving 10.
        int originCount = consultationList.get(position).getConsult().getShowDoctor().size() - 1;

        // the last shown entry is the "more" placeholder, replace it and append the rest
        for (int i = originCount; i < consultationList.get(position).getConsult().getAllDoctor().size(); i++) {
            if (i == originCount) {
                consultationList.get(position).getConsult().getShowDoctor().set(i, consultationList.get(position).getConsult().getAllDoctor().get(i));

            } else {
                consultationList.get(position).getConsult().getShowDoctor().add(consultationList.get(position).getConsult().getAllDoctor().get(i));
            }
        }

        // Status 1 marks the grid as expanded; onSearch reads it so an empty search does not
        // truncate again.
        consultationList.get(position).getConsult().setShowDoctorStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(int position, CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(int position, CharSequence s, int start, int before, int count) {
        // Clearing the search box restores the unfiltered grid by calling onSearch with a null
        // key.
        if (TextFormatUtils.isEmpty(s)) {
            onSearch(position, null);
        }
    }

    @Override
    public void afterTextChanged(int position, Editable s) {

    }

    @Override
    public void onSearch(int position, String key) {
        // The selection is cleared first, because the filtered list changes which doctor sits at
        // each index.
        if (consultationList.get(position).getConsult().getLocalCurrentPosition() != -1) {
            consultationList.get(position).getConsult().getShowDoctor()
                    .get(consultationList.get(position).getConsult().getLocalCurrentPosition())
                    .setLocalChecked(false);
            consultationList.get(position).getConsult().setLocalCurrentPosition(-1);
        }

        if (consultationList.get(position).getConsult() != null && consultationList.get(position).getConsult().getAllDoctor() != null &&
                consultationList.get(position).getConsult().getAllDoctor().size() > 0) {
            // An empty key rebuilds the grid from allDoctor. It is cut to 7 plus "more" only if
            // the grid was never expanded and there are more than 8 doctors.
            if (ObjectUtils.isEmpty(key)) {
                List<OnlineConsultationFamousDoctor> filDoctors = new ArrayList<>();

                if (consultationList.get(position).getConsult().getAllDoctor() != null && consultationList.get(position)
                        .getConsult().getAllDoctor().size() > 0) {
                    int count = consultationList.get(position).getConsult().getAllDoctor().size();
                    boolean showMore = false;
                    if (consultationList.get(position).getConsult().getShowDoctorStatus() == 0 && consultationList.get(position)
                            .getConsult().getAllDoctor().size() > 8) {
                        count = 7;
                        showMore = true;
                    }

                    for (int i = 0; i < count; i++) {
                        filDoctors.add(consultationList.get(position).getConsult().getAllDoctor().get(i));
                    }

                    if (showMore) {
                        OnlineConsultationFamousDoctor doctor = new OnlineConsultationFamousDoctor();
                        doctor.setLocalMore(true);
                        filDoctors.add(doctor);
                    }

                    consultationList.get(position).getConsult().setShowDoctor(filDoctors);
                }
            } else {
                List<OnlineConsultationFamousDoctor> filDoctors = new ArrayList<>();
                boolean exit = false;

                // The match is a plain substring test with String.contains, so it is
                // case-sensitive. Doctors with an empty name never match. A search with no hits
                // leaves an empty grid and shows a toast.
                for (OnlineConsultationFamousDoctor doctor : consultationList.get(position).getConsult().getAllDoctor()) {
                    if (!TextFormatUtils.isEmpty(doctor.getDoctorName()) && doctor.getDoctorName().contains(key)) {
                        filDoctors.add(doctor);

                        if (!exit) {
                            exit = true;
                        }
                    }
                }

                consultationList.get(position).getConsult().setShowDoctor(filDoctors);

                if (!exit) {
                    showToast("未搜索到匹配的医生");
                }
            }
            // The adapter is notified only when allDoctor is non-empty; otherwise the grid is not
            // redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRemove(int position) {
        remoteConsultationType = 2;
        patientNo = TextFormatUtils.trimOrDefault(consultationList.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultationList.get(position).getPatientName(), "");
        doctorId = TextFormatUtils.trimOrDefault(consultationList.get(position).getConsult()
                .getShowDoctor().get(consultationList.get(position).getConsult()
                        .getLocalCurrentPosition()).getDoctor(), "");
        entranceStatus = 1;

        getPresenter().checkRemoteConsultationNotComplete(getContext(), patientNo);
    }

    @Override
    public void onMoreClick(int position) {
        // Starts the fast-consult chain. The doctor is the checked history entry, or none if
        // nothing is checked. The unspecified placeholder gives entranceStatus 1, and a real
        // history doctor gives 2.
        remoteConsultationType = 1;
        patientNo = TextFormatUtils.trimOrDefault(consultationList.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultationList.get(position).getPatientName(),"");

        if (consultationList.get(position).getFastConsult().getLocalCurrentPosition() != -1) {
            doctorId = TextFormatUtils.trimOrDefault(consultationList.get(position).getFastConsult()
                    .getHistoryDoctor().get(consultationList.get(position).getFastConsult()
                            .getLocalCurrentPosition()).getDoctor(), "");

            if (consultationList.get(position).getFastConsult().getHistoryDoctor().get(consultationList.get(position)
                    .getFastConsult().getLocalCurrentPosition()).isLocalUnspecified()) {
                entranceStatus = 1;
            } else {
                entranceStatus = 2;
            }
        } else {
            doctorId = "";
            entranceStatus = 1;
        }
        getPresenter().checkRemoteConsultationNotComplete(getContext(), patientNo);
    }

    @Override
    public void showLoadError(String errorCode, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showUnfinishedCheck(CheckRemoteConsultationNotComplete result) {
        if (result != null) {
            remoteConsultationType = result.getType();
            doctorId = TextFormatUtils.trimOrDefault(result.getDoctorId(), "");
            imId = TextFormatUtils.trimOrDefault(result.getImid(), "");
            doctorName = TextFormatUtils.trimOrDefault(result.getDoctorName(), "");
            templateId = TextFormatUtils.trimOrDefault(result.getTemplId(), "");
            patientNo = TextFormatUtils.trimOrDefault(result.getPatientNo(), "");
            patientName = TextFormatUtils.trimOrDefault(result.getPatientName(), "");
            recordId = TextFormatUtils.trimOrDefault(result.getId(), "");
            orderNo = TextFormatUtils.trimOrDefault(result.getOrderNo(), "");
            status = result.getStatus();

            switch (result.getStatus()) {
                case 19: {//去答题
                    DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未完成自助问答！", "取消", "去答题", new AppbarPresenterYesListener(this));
                    break;
                }
                case 26: {//去支付
                    DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未支付，无法进行在线咨询！", "取消", "去支付"
                            , new AppbarOrderDetailListener(this));
                    break;
                }
                default: {
                    DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未完成！", "取消", "查看", new AppbarChatListener(this));
                    break;
                }
            }
        } else {
            getPresenter().checkNotAppraisedRecord(getContext(), patientNo);
        }
    }

    @Override
    public void showRecord(ConsultationRecord record) {
        // A record that is still unappraised stops the chain with a prompt. Otherwise working
        // hours are fetched for the pending type and doctor, and onWorkingHoursLoaded continues
        // from there.
        if (record != null) {
            recordId = record.getId();
            DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您还有未评价的咨询记录哟！", "取消", "去评价", new AppbarAppraiseListener(this));
        } else {
            getPresenter().getWorkingHoursAndOnline(getContext(), remoteConsultationType, doctorId);
        }
    }

    @Override
    public void showConditionPageTypes(List<ConditionConllectPageType> pageTypes) {
        // The page types are stored on the application object before ConditionCollectActivity
        // opens. The record id goes in the bundle, and the request code is 1.
        getApp().setConditionPageTypeList(pageTypes);
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        ActivityNavigator.startForResult(this, ConditionCollectActivity.class, 1, bundle);
    }

    @Override
    public void showSendError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    public final void selectDoctor(int position, int index) {
        // Keeps at most one checked doctor per consult. The previous index is unchecked, the new
        // one is checked, and its index is stored for onItemRemove and onSearch.
        if (consultationList.get(position).getConsult().getLocalCurrentPosition() != -1) {
            consultationList.get(position).getConsult().getShowDoctor().get(consultationList.get(position)
                    .getConsult().getLocalCurrentPosition()).setLocalChecked(false);
        }
        consultationList.get(position).getConsult().getShowDoctor().get(index).setLocalChecked(true);
        adapter.notifyDataSetChanged();

        consultationList.get(position).getConsult().setLocalCurrentPosition(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
      }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void goToFollowingSymptom() {
        // The bundle carries the pending request fields. agreementUrl is added only for types 1
        // and 2, and the request code is 0x01; onActivityResult here only defers to super.
        Bundle bundle = new Bundle();
        bundle.putString("patientNo", patientNo);
        bundle.putString("patientName", patientName);
        bundle.putInt("remoteConsultationType", remoteConsultationType);
        bundle.putString("doctorId", doctorId);
        bundle.putInt("entranceStatus", entranceStatus);

        switch (remoteConsultationType) {
            case 1: {
                bundle.putString("agreementUrl", AgreementUrls.FAST_CONSULT_AGREEMENT_URL);
                break;
            }
            case 2: {
                bundle.putString("agreementUrl", AgreementUrls.CONSULT_AGREEMENT_URL);
                break;
            }
        }
        ActivityNavigator.startForResult(this, FollowingSymptomActivity.class, 0x01, bundle);
    }

    // Accessors for the split-out classes (app.consultation).
    public static String getOrderNo(OnlineConsultationFragmentV2_Appbar f) { return f.orderNo; }
    public static String getRecordId(OnlineConsultationFragmentV2_Appbar f) { return f.recordId; }
    public static int getRemoteConsultationType(OnlineConsultationFragmentV2_Appbar f) { return f.remoteConsultationType; }
    public static void openFollowingSymptom(OnlineConsultationFragmentV2_Appbar f) { f.goToFollowingSymptom(); }
}

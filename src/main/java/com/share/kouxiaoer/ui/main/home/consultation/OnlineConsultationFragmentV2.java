/*
 * Shows each patient's online consultation options in a pull-to-refresh list, where every entry
 * has a fast-consult section of past doctors and a consult section of selectable doctors with name
 * search. Tapping a start action stores patient, doctor, consultation type and entrance status in
 * fields, then the view callbacks run a chain of checks through the presenter. A non-null
 * unfinished record or unappraised record stops the chain with a dialog. Otherwise the
 * working-hours result decides whether startFollowingSymptomActivity runs. Because these fields
 * are shared by the asynchronous callbacks and by the listener classes (through the static
 * accessors), each step reads what the previous one left there.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import app.account.WorkingHoursView;

import app.config.AgreementUrls;

import app.consultation.ConsultationListPresenter;
import app.consultation.ConsultationView;
import app.consultation.ConsultationRefreshListener;
import app.consultation.ConsultationConfirmListener;
import app.consultation.OrderDetailConfirmListener;
import app.consultation.ConsultationChatConfirmListener;
import app.consultation.AppraiseConfirmListener;
import app.consultation.ConsultationDialogListener;
import app.consultation.ConsultationDialogListener2;
import app.consultation.ConsultationDialogListener3;

import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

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

import app.util.TextFormatUtils;
import app.util.ActivityNavigator;
import app.util.ObjectUtils;

/**
 * Acts as the presenter's view, as the adapter's doctor-selection, consultation and search
 * listener, and as the working-hours view, so every row action and server answer lands in this one
 * object.
 */
public class OnlineConsultationFragmentV2 extends BaseFragment<ConsultationListPresenter> implements ConsultationView, OnlineConsultationAdapterV2.DoctorSelectListener,
        OnlineConsultationAdapterV2.ConsultationListener, OnlineConsultationAdapterV2.SearchListener,WorkingHoursView {

    /**
     * The same list instance is handed to the adapter in initData, so reloads clear and refill it
     * in place and then call notifyDataSetChanged; replacing it with a new list would leave the
     * adapter showing the old one.
     */
    public List<OnlineConsultation> consultations;
    public OnlineConsultationAdapterV2 adapter;
    /**
     * Index of the group whose consultation-type choice was last set in onDoctorSelected; -1 means
     * none, and every reload resets it because group indices may change.
     */
    public int lastCheckedPosition = -1;
    /**
     * patientNo and patientName are set by each start action and carried through the check chain
     * into the bundle built by startFollowingSymptomActivity.
     */
    public String patientNo;
    public String patientName;
    /**
     * Set to 1 by onMoreClick and to 2 by onItemRemove and onDoctorRemove, and overwritten by
     * showUnfinishedCheck; it picks the branch in onWorkingHoursLoaded when not checking and the
     * agreement URL passed on.
     */
    public int remoteConsultationType;
    public String doctorId;
    /**
     * Set to 1 when no specific past doctor is chosen (none checked, the unspecified entry, or a
     * doctor from the shown list) and to 2 when a past doctor is chosen.
     */
    public int entranceStatus;

    /**
     * The fields from here through orderNo are filled only by showUnfinishedCheck, and recordId
     * also by showRecord; orderNo and recordId are read by the listener classes through the static
     * accessors.
     */
    public String imid;
    public String doctorName;
    public String templateId;
    public String recordId;
    public String orderNo;

    /**
     * Copied from the unfinished record's status in showUnfinishedCheck; the dialog choice there
     * reads the record directly.
     */
    public int status;
    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.lv_remote_consultation)
    public ListView lv_remote_consultation;

    public static OnlineConsultationFragmentV2 newInstance(){
        return new OnlineConsultationFragmentV2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_consultation_v2;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public Class<ConsultationListPresenter> initPresenter() {
        return ConsultationListPresenter.class;
    }

    @Override
    public boolean isKeyboardEnable() {
        return true;
    }

    /**
     * Logs into Tencent IM only when the app user is logged in, using autoLogin when the IM
     * reports an existing login and a full login with the user signature otherwise. It then wires
     * the adapter to this fragment's listener roles and starts the first load through autoRefresh.
     */
    @Override
    public void initData() {
        if (getApp().isLogin()) {
            if (TencentUtils.isIsLoginTencentIM()) {
                TencentUtils.autoLogin(getApp().getTencentIMUserId());
            } else {
                TencentUtils.login(getApp().getTencentIMUserId(), getApp().getTencentIMUserSig());
            }
        }
        tv_empty.setText("在线咨询服务请向主诊医生咨询");
        consultations = new ArrayList<>();
        adapter = new OnlineConsultationAdapterV2(getContext(), consultations);
        adapter.setDoctorSelectListener(this);
        lv_remote_consultation.setAdapter(adapter);
        adapter.setDoctorSelectListener(this);
        adapter.setConsultListener(this);
        adapter.setSearchListener(this);
        refresh_layout.autoRefresh();
        // FOCUS_AFTER_DESCENDANTS lets focusable views inside rows, such as the input behind the
        // SearchListener callbacks, take focus before the ListView itself does.
        lv_remote_consultation.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }


    @Override
    public void initEvent() {
        // Pull-to-refresh is handled by a listener object that holds this fragment, so reload
        // logic lives outside this class.
        refresh_layout.setOnRefreshListener(new ConsultationRefreshListener(this));
    }

    /**
     * Rebuilds the list from the server data and adds local-only entries. For example, 10 doctors
     * in the consult section become 7 real entries plus a "more" placeholder. Exactly 8 doctors
     * are shown in full, because only counts above 8 are cut.
     */
    @Override
    public void showOnlineConsultations(List<OnlineConsultation> list) {
        consultations.clear();
        lastCheckedPosition = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                consultations.add(list.get(i));
                // A non-empty fast-consult history gets an extra placeholder flagged as
                // unspecified appended to its own list, so the user can pick "no particular
                // doctor". Null or empty histories get none.
                if (list.get(i).getFastConsult() != null && list.get(i).getFastConsult().getHistoryDoctor() != null && list.get(i).getFastConsult().getHistoryDoctor().size() > 0) {
                    RemoteConsultationQuickDoctor remoteConsultationQuickDoctor = new RemoteConsultationQuickDoctor();
                    remoteConsultationQuickDoctor.setLocalUnspecified(true);
                    consultations.get(i).getFastConsult().getHistoryDoctor().add(remoteConsultationQuickDoctor);
                }

                // The consult history is cut to at most its first doctor, so onDoctorRemove
                // effectively only sees index 0.
                if (list.get(i).getConsult() != null) {
                    List<OnlineConsultationFamousDoctorRecordDoctor> historyDoctors = new ArrayList<>();
                    if (list.get(i).getConsult().getHistoryDoctor() != null && list.get(i).getConsult().getHistoryDoctor().size() > 0) {
                        historyDoctors.add(list.get(i).getConsult().getHistoryDoctor().get(0));
                    }
                    consultations.get(i).getConsult().setHistoryDoctor(historyDoctors);
                    List<OnlineConsultationFamousDoctor> showDoctors = new ArrayList<>();
                    // When the doctor list is null or empty, showDoctor is left as the response
                    // delivered it.
                    if (list.get(i).getConsult().getAllDoctor() != null && list.get(i).getConsult().getAllDoctor().size() > 0) {
                        // Long lists show only the first seven doctors followed by a "more" entry
                        int end = list.get(i).getConsult().getAllDoctor().size();
                        boolean isMore = false;
                        if (list.get(i).getConsult().getAllDoctor().size() > 8) {
                            end = 7;
                            isMore = true;
                        }
                        for (int j = 0; j < end; j++) {
                            showDoctors.add(list.get(i).getConsult().getAllDoctor().get(j));
                        }
                        if (isMore) {
                            OnlineConsultationFamousDoctor onlineConsultationFamousDoctor = new OnlineConsultationFamousDoctor();
                            onlineConsultationFamousDoctor.setLocalMore(true);
                            showDoctors.add(onlineConsultationFamousDoctor);
                        }
                        consultations.get(i).getConsult().setShowDoctor(showDoctors);
                    }
                }
            }
        }

        // The spinner is stopped before the redraw, and the empty view is attached each time so
        // layout_empty appears when no entries were added.
        refresh_layout.finishRefresh();
        lv_remote_consultation.setEmptyView(layout_empty);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String code, String msg) {
        // Only this error path ends the refresh, marking it failed; the other error callbacks just
        // show the message and leave the refresh state as it is.
        refresh_layout.finishRefresh(false);
        showErrorMsg(msg);
    }

    @Override
    public void showLoadError(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    @Override
    public void showSendError(String code, String msg) {
        showErrorMsg(msg);
    }

    /**
     * A non-null record means an earlier consultation is unfinished. Its values, trimmed and with
     * null turned into "", overwrite the fields set by the tap handler, so the dialog listeners
     * act on that record. Status 19 and 26 each get their own dialog and confirm listener, and
     * every other status gets the chat listener.
     */
    @Override
    public void showUnfinishedCheck(CheckRemoteConsultationNotComplete check) {
        if (check != null) {
            remoteConsultationType = check.getType();
            doctorId = TextFormatUtils.trimOrDefault(check.getDoctorId(), "");
            imid = TextFormatUtils.trimOrDefault(check.getImid(), "");
            doctorName = TextFormatUtils.trimOrDefault(check.getDoctorName(), "");
            templateId = TextFormatUtils.trimOrDefault(check.getTemplId(), "");

            patientNo = TextFormatUtils.trimOrDefault(check.getPatientNo(), "");
            patientName = TextFormatUtils.trimOrDefault(check.getPatientName(), "");
            recordId = TextFormatUtils.trimOrDefault(check.getId(), "");
            orderNo = TextFormatUtils.trimOrDefault(check.getOrderNo(), "");

            status = check.getStatus();

            switch (check.getStatus()) {
                case 19:
                    DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未完成自助问答！", "取消", "去答题", new ConsultationConfirmListener(this));
                    break;
                case 26:
                    DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未支付，无法进行在线咨询！", "取消", "去支付", new OrderDetailConfirmListener(this));
                    break;
                default:
                    DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您有咨询还未完成！", "取消", "查看", new ConsultationChatConfirmListener(this));
                    break;
            }
        } else {
            // No unfinished record, so the chain moves on to the appraisal check for the patient
            // stored by the tap handler.
            getPresenter().checkNotAppraisedRecord(getContext(), patientNo);
        }
    }

    /**
     * A record still awaiting appraisal stores its id for AppraiseConfirmListener and stops the
     * chain. A null record moves on to the working-hours check using the type and doctor stored
     * earlier.
     */
    @Override
    public void showRecord(ConsultationRecord record) {
        if (record != null) {
            recordId = record.getId();
            DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您还有未评价的咨询记录哟！", "取消", "去评价", new AppraiseConfirmListener(this));
        } else {
            getPresenter().getWorkingHoursAndOnline(getContext(), remoteConsultationType,doctorId);
        }

    }

    /**
     * A null result ends the chain silently. With isWhileCheck the branch comes from the doctor
     * type in the response and the doctor's online state is also checked. Otherwise the branch
     * comes from remoteConsultationType and only service hours matter. Type values other than 1
     * and 2 do nothing in either branch.
     */
    @Override
    public void onWorkingHoursLoaded(WorkingHoursAndOnline workingHoursAndOnline,boolean isWhileCheck)
    {
        if(workingHoursAndOnline==null)
            return;


        if (isWhileCheck)
        {
            switch (workingHoursAndOnline.getDoctorType())
            {
                case 1:
                    // For type 1, being outside service hours only shows a message dialog with no
                    // way to continue, and an offline doctor only shows an error message.
                    if(!workingHoursAndOnline.isFastConsultIsBetween())
                    {
                        DialogUtils.showMessageDialog(getContext(),"温馨提示","您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                        return;
                    }
                    else
                    if(!workingHoursAndOnline.isOnlineState())
                    {
                        showErrorMsg("抱歉，您选择的医生目前处于离线，暂无法提供服务。");
                        return;
                    }
                    else
                    {
                        startFollowingSymptomActivity();
                    }
                    break;
                case 2:
                    // For type 2, being outside service hours or having the doctor offline shows a
                    // yes/no dialog whose listener receives this fragment, so the outcome is up to
                    // that listener and not a dead end.
                    if(!workingHoursAndOnline.isConsultIsBetween())
                    {
                        DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定", new ConsultationDialogListener(this));
                        return;
                    }
                    else
                    if(!workingHoursAndOnline.isOnlineState())
                    {
                        DialogUtils.showYesNoDialog(getContext(), "温馨提示", "抱歉，您选择的医生目前处于离线，医生无法及时回复消息。", "继续申请", "确定", new ConsultationDialogListener2(this));
                        return;
                    }
                    else
                    {
                        startFollowingSymptomActivity();
                    }
                    break;
            }
        }
        else
        {
            // Here only service hours are checked; type 2 out-of-hours uses the third dialog
            // listener, separate from the two used while checking.
            switch (remoteConsultationType)
            {
                case 1:
                    if(!workingHoursAndOnline.isFastConsultIsBetween())
                    {
                        DialogUtils.showMessageDialog(getContext(),"温馨提示","您好，目前是非服务时间。医生无法及时提供服务，请在服务时间申请。");
                    }
                    else
                    {
                        startFollowingSymptomActivity();
                    }
                    break;
                case 2:
                    if(!workingHoursAndOnline.isConsultIsBetween())
                    {
                        DialogUtils.showYesNoDialog(getContext(), "温馨提示", "您好，目前是非服务时间。医生无法及时回复消息，建议在服务时间申请。", "继续申请", "确定", new ConsultationDialogListener3(this));
                    }
                    else
                    {
                        startFollowingSymptomActivity();
                    }
                    break;
            }
        }

    }

    @Override
    public void onWorkingHoursFailed(String code, String msg)
    {
        showErrorMsg(msg);
    }

    @Override
    public void showConditionPageTypes(List<ConditionConllectPageType> conditionConllectPageTypes) {
        // The page-type list is stored on the application object, not in the bundle, so the
        // collection screen has to read it from there; only recordId travels in the bundle.
        getApp().setConditionPageTypeList(conditionConllectPageTypes);
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        ActivityNavigator.startForResult(this, ConditionCollectActivity.class, 1, bundle);
    }

    /**
     * Expands a truncated list by overwriting the trailing "more" placeholder and appending the
     * rest. For example, 10 doctors with 8 shown gives position 7: index 7 replaces the
     * placeholder, and 8 and 9 are appended, for 10 entries. Setting showDoctorStatus to 1 keeps
     * onSearch from truncating again when the keyword is cleared.
     */
    @Override
    public void onDoctorClick(int groupPosition, int childPosition) {
        // Replace the trailing "more" entry and append the remaining doctors
        int position = consultations.get(groupPosition).getConsult().getShowDoctor().size() - 1;
        for (int i = position; i < consultations.get(groupPosition).getConsult().getAllDoctor().size(); i++) {
            if (i == position) {
                consultations.get(groupPosition).getConsult().getShowDoctor().set(i, consultations.get(groupPosition).getConsult().getAllDoctor().get(i));
            } else {
                consultations.get(groupPosition).getConsult().getShowDoctor().add(consultations.get(groupPosition).getConsult().getAllDoctor().get(i));
            }
        }
        consultations.get(groupPosition).getConsult().setShowDoctorStatus(1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts a type 2 check for the doctor currently checked in the group's shown list, so it
     * expects localCurrentPosition to point at a checked entry.
     */
    @Override
    public void onItemRemove(int position) {
        remoteConsultationType = 2;
        patientNo = TextFormatUtils.trimOrDefault(consultations.get(position).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultations.get(position).getPatientName(), "");
        doctorId = TextFormatUtils.trimOrDefault(consultations.get(position).getConsult().getShowDoctor().get(consultations.get(position).getConsult().getLocalCurrentPosition()).getDoctor(), "");
        entranceStatus = 1;
        getPresenter().checkRemoteConsultationNotComplete(getContext(), patientNo);
    }

    /**
     * Unchecking clears the entry's flag and resets the group's current index to -1, so later
     * checks and searches know nothing is selected.
     */
    @Override
    public void onDoctorChecked(int groupPosition, int childPosition, boolean isChecked) {
        if (isChecked) {
            setFamousDoctorChecked(groupPosition, childPosition);
        } else {
            consultations.get(groupPosition).getConsult().getShowDoctor().get(childPosition).setLocalChecked(false);
            adapter.notifyDataSetChanged();
            consultations.get(groupPosition).getConsult().setLocalCurrentPosition(-1);
        }
    }

    /**
     * Keeps a single checked doctor per group by clearing the previously recorded entry first. For
     * example, with index 2 checked, checking 5 sets entry 2 to false and entry 5 to true, and
     * records 5.
     */
    public final void setFamousDoctorChecked(int groupPosition, int childPosition) {
        if (consultations.get(groupPosition).getConsult().getLocalCurrentPosition() != -1) {
            consultations.get(groupPosition).getConsult().getShowDoctor().get(consultations.get(groupPosition).getConsult().getLocalCurrentPosition()).setLocalChecked(false);
        }
        consultations.get(groupPosition).getConsult().getShowDoctor().get(childPosition).setLocalChecked(true);
        adapter.notifyDataSetChanged();
        consultations.get(groupPosition).getConsult().setLocalCurrentPosition(childPosition);
    }

    /**
     * Starts a type 2 check for a past doctor of the consult section, which is why entranceStatus
     * is 2 here.
     */
    @Override
    public void onDoctorRemove(int groupPosition, int childPosition) {
        remoteConsultationType = 2;
        patientNo = TextFormatUtils.trimOrDefault(consultations.get(groupPosition).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultations.get(groupPosition).getPatientName(), "");
        doctorId = TextFormatUtils.trimOrDefault((consultations.get(groupPosition).getConsult().getHistoryDoctor().get(childPosition)).getDoctor(), "");
        entranceStatus = 2;
        getPresenter().checkRemoteConsultationNotComplete(getContext(), patientNo);
    }

    /**
     * Keeps at most one group holding a non-zero consultation-type choice. For example, with
     * lastCheckedPosition 1, selecting child 2 in group 3 resets group 1 to 0, sets group 3 to 2
     * and records 3.
     */
    @Override
    public void onDoctorSelected(int groupPosition, int childPosition) {

        if (lastCheckedPosition == groupPosition) {
            consultations.get(groupPosition).setLocalCheckedRemoteConsultationType(childPosition);
        } else {
            if (lastCheckedPosition != -1) {
                consultations.get(lastCheckedPosition).setLocalCheckedRemoteConsultationType(0);
            }
            consultations.get(groupPosition).setLocalCheckedRemoteConsultationType(childPosition);
        }
        adapter.notifyDataSetChanged();
        lastCheckedPosition = groupPosition;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Applies the same single-selection rule as setFamousDoctorChecked to the fast-consult
     * history, which includes the appended unspecified placeholder.
     */
    @Override
    public void onItemChecked(int groupPosition, int childPosition, boolean isChecked) {
        if (isChecked) {
            if (consultations.get(groupPosition).getFastConsult().getLocalCurrentPosition() != -1) {
                consultations.get(groupPosition).getFastConsult().getHistoryDoctor().get(consultations.get(groupPosition).getFastConsult().getLocalCurrentPosition()).setLocalChecked(false);
            }
            consultations.get(groupPosition).getFastConsult().getHistoryDoctor().get(childPosition).setLocalChecked(true);
            adapter.notifyDataSetChanged();
            consultations.get(groupPosition).getFastConsult().setLocalCurrentPosition(childPosition);

        } else {
            consultations.get(groupPosition).getFastConsult().getHistoryDoctor().get(childPosition).setLocalChecked(false);
            adapter.notifyDataSetChanged();
            consultations.get(groupPosition).getFastConsult().setLocalCurrentPosition(-1);

        }
    }



    /**
     * Starts a type 1 check for the fast-consult section. The checked history entry decides
     * entranceStatus: 1 for the unspecified placeholder and 2 for a real doctor. With nothing
     * checked, the doctor id is empty and entranceStatus is 1.
     */
    @Override
    public void onMoreClick(int groupPosition) {

        remoteConsultationType = 1;
        patientNo = TextFormatUtils.trimOrDefault(consultations.get(groupPosition).getPatientNo(), "");
        patientName = TextFormatUtils.trimOrDefault(consultations.get(groupPosition).getPatientName(), "");
        if (consultations.get(groupPosition).getFastConsult().getLocalCurrentPosition() != -1) {
            doctorId = TextFormatUtils.trimOrDefault((consultations.get(groupPosition).getFastConsult().getHistoryDoctor().get(consultations.get(groupPosition).getFastConsult().getLocalCurrentPosition())).getDoctor(), "");
            if (consultations.get(groupPosition).getFastConsult().getHistoryDoctor().get(consultations.get(groupPosition).getFastConsult().getLocalCurrentPosition()).isLocalUnspecified()) {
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only an emptied input triggers a search, which restores the default list; non-empty text
     * waits for an explicit onSearch call.
     */
    @Override
    public void onTextChanged(int groupPosition, CharSequence s, int start, int before, int count) {
        if (TextFormatUtils.isEmpty(s)) {
            onSearch(groupPosition, null);
        }
    }

    /**
     * Clears any checked doctor first, because the shown list is rebuilt below and the stored
     * index would point at a different or missing entry.
     */
    @Override
    public void onSearch(int groupPosition, String keyword) {
        if (consultations.get(groupPosition).getConsult().getLocalCurrentPosition() != -1) {
            consultations.get(groupPosition).getConsult().getShowDoctor().get(consultations.get(groupPosition).getConsult().getLocalCurrentPosition()).setLocalChecked(false);
            consultations.get(groupPosition).getConsult().setLocalCurrentPosition(-1);
        }
        if (consultations.get(groupPosition).getConsult() != null && consultations.get(groupPosition).getConsult().getAllDoctor() != null && consultations.get(groupPosition).getConsult().getAllDoctor().size() > 0) {
            // An empty keyword restores the default view, truncating to 7 plus "more" only if the
            // group was never expanded (showDoctorStatus 0) and has more than 8 doctors.
            if (ObjectUtils.isEmpty(keyword)) {
                List<OnlineConsultationFamousDoctor> showDoctors = new ArrayList<>();
                if (consultations.get(groupPosition).getConsult().getAllDoctor() != null && consultations.get(groupPosition).getConsult().getAllDoctor().size() > 0) {
                    int end = consultations.get(groupPosition).getConsult().getAllDoctor().size();
                    boolean isMore = false;
                    if (consultations.get(groupPosition).getConsult().getShowDoctorStatus() == 0 && consultations.get(groupPosition).getConsult().getAllDoctor().size() > 8) {
                        end = 7;
                        isMore = true;
                    }
                    for (int j = 0; j < end; j++) {
                        showDoctors.add(consultations.get(groupPosition).getConsult().getAllDoctor().get(j));
                    }
                    if (isMore) {
                        OnlineConsultationFamousDoctor onlineConsultationFamousDoctor = new OnlineConsultationFamousDoctor();
                        onlineConsultationFamousDoctor.setLocalMore(true);
                        showDoctors.add(onlineConsultationFamousDoctor);
                    }
                    consultations.get(groupPosition).getConsult().setShowDoctor(showDoctors);
                }
            } else {

                // Keeps the doctors whose non-empty name contains the keyword, using a
                // case-sensitive String.contains. No match leaves an empty shown list and shows a
                // toast.
                boolean isSearch = false;
                List<OnlineConsultationFamousDoctor> showDoctors = new ArrayList<>();
                for (OnlineConsultationFamousDoctor doctor : consultations.get(groupPosition).getConsult().getAllDoctor()) {
                    if (!TextFormatUtils.isEmpty(doctor.getDoctorName()) && doctor.getDoctorName().contains(keyword)) {
                        if (!isSearch) {
                            isSearch = true;
                        }
                        showDoctors.add(doctor);
                    }
                }

                consultations.get(groupPosition).getConsult().setShowDoctor(showDoctors);
                if (!isSearch) {
                    showToast("未搜索到匹配的医生");
                }
            }
            // Only runs when the group has doctors; with a null or empty doctor list the search
            // changes nothing and triggers no redraw.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(int groupPosition, CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(int groupPosition, Editable s) {

    }



    /**
     * Reads whatever the fields hold at call time, so it relies on the tap handler or the
     * unfinished-record check having filled them. A type other than 1 or 2 sends no agreementUrl.
     * It uses request code 1, the same as ConditionCollectActivity, and onActivityResult only
     * calls super.
     */
    public final void startFollowingSymptomActivity() {
        Bundle bundle=new Bundle();
        bundle.putString("patientNo",patientNo);
        bundle.putString("patientName", patientName);
        bundle.putInt("remoteConsultationType", remoteConsultationType);
        bundle.putString("doctorId", doctorId);
        bundle.putInt("entranceStatus", entranceStatus);
        switch (remoteConsultationType) {
            case 1:
                bundle.putString("agreementUrl",AgreementUrls.FAST_CONSULT_AGREEMENT_URL);
                break;
            case 2:
                bundle.putString("agreementUrl",AgreementUrls.CONSULT_AGREEMENT_URL);
                break;
        }
        ActivityNavigator.startForResult(this, FollowingSymptomActivity.class, 1,bundle);
    }

    // Accessors for the split-out classes (app.consultation).
    public static String getOrderNo(OnlineConsultationFragmentV2 f) { return f.orderNo; }
    public static String getRecordId(OnlineConsultationFragmentV2 f) { return f.recordId; }
    public static int getRemoteConsultationType(OnlineConsultationFragmentV2 f) { return f.remoteConsultationType; }
    /**
     * Lets the listener classes resume the flow after a dialog confirms; it starts the screen with
     * the fields as they stand when called.
     */
    public static void triggerFollowingSymptom(OnlineConsultationFragmentV2 f) { f.startFollowingSymptomActivity(); }
}

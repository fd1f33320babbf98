/*
 * Lists waiting appointments grouped by patient, one expandable group per patient, and starts
 * booking for a tapped item. The adapter reports expand taps and item taps back here. An expand
 * tap collapses the previously selected group when another opens. An item tap stores its group and
 * child positions and asks the presenter whether that patient already has a booking.
 * showAlreadyAppointmentState then either shows a dialog or opens the next screen for result, and
 * a successful result or a matching event reloads the whole list.
 */
package com.share.kouxiaoer.ui.main.my;

import app.mine.AppointmentPresenter;
import app.mine.AppointmentWaitRefreshListener;
import app.mine.AppointmentDialogListener;
import app.mine.AppointmentWaitView;

import app.helper.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.MyAppointmentWaitAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentWaitPatient;
import com.share.kouxiaoer.ui.main.home.ChooseHospitalActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChooseSymptomActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class MyAppointmentWaitFragment extends BaseFragment<AppointmentPresenter> implements AppointmentWaitView, MyAppointmentWaitAdapter.ExpandListener, MyAppointmentWaitAdapter.ChildClickListener {

    public static MyAppointmentWaitFragment newInstance() {
        return new MyAppointmentWaitFragment();
    }

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    @BindView(R.id.lv_content)
    public ListView lv_content;

    @BindView(R.id.layout_empty)
    public LinearLayout layout_empty;

    /**
     * Shared with the adapter; whether each patient is expanded is stored on the element itself
     * through setLocalShowProjectList.
     */
    public List<AppointmentWaitPatient> patients;
    public MyAppointmentWaitAdapter adapter;

    /**
     * Index of the group last expanded or collapsed, -1 before any data. onExpandChanged uses it
     * to find the group to close.
     */
    public int selectedGroup = -1;
    /**
     * Positions of the last tapped item, kept from onChildClick until showAlreadyAppointmentState,
     * which takes only a boolean and reads these instead.
     */
    public int groupPosition = -1;
    public int childPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_appointment;
    }

    @Override
    public void initData() {
        EventBusHelper.getDefault().register(this);
        patients = new ArrayList<>();
        adapter = new MyAppointmentWaitAdapter(getContext(), patients);
        adapter.setExpandListener(this);
        adapter.setProjectListener(this);
        lv_content.setAdapter(adapter);
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        //初始化列表刷新组件
        refresh_layout.setOnRefreshLoadMoreListener(new AppointmentWaitRefreshListener(MyAppointmentWaitFragment.this));
    }

    @Override
    public Class<AppointmentPresenter> initPresenter() {
        return AppointmentPresenter.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 are the two screens started from showAlreadyAppointmentState. Reloading
        // only on RESULT_OK leaves the list as it is when the user backs out.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK)
            refresh_layout.autoRefresh();
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (EventBusHelper.getDefault().isRegistered(MyAppointmentWaitFragment.this)) {
            EventBusHelper.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        LogUtils.log(TAG, "通知：" + event.getEventType());
        switch (event.getEventType()) {
            case "wait_appointment_refresh":
            case "cancel_appointment":
                // Both types lead to the same full reload; the cancel event is the one the booked
                // list posts after a successful cancel.
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void showFailure(String code, String message) {
        showErrorMsg(message);
    }

    @Override
    public void hideRefresh() {
        // The empty view is attached once the refresh ends, so the placeholder is not shown while
        // the first load runs.
        refresh_layout.finishRefresh();
        lv_content.setEmptyView(layout_empty);
    }

    @Override
    public void showAppointmentWaitList(List<AppointmentWaitPatient> patientList) {
        // The list is replaced, not appended, and the first patient's group starts expanded, which
        // also makes it the selected group.
        patients.clear();
        if (patientList != null && patientList.size() > 0) {
            patients.addAll(patientList);
            selectedGroup = 0;
            patients.get(selectedGroup).setLocalShowProjectList(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAlreadyAppointmentState(boolean alreadyAppointed) {
        // If the patient already has a booking, only the dialog is shown; the dialog's listener is
        // given this fragment.
        if (alreadyAppointed)
            DialogUtils.showYesNoDialog(getContext(), "提示", "该用户已有预约信息，如有需要请先取消再预约！", "取消", "查看预约", new AppointmentDialogListener(MyAppointmentWaitFragment.this));
        else {
            Bundle bundle = new Bundle();
            // Every value comes from the patient and item stored by onChildClick, so this branch
            // relies on those positions having been set first.
            bundle.putString("recipelNo", patients.get(groupPosition).getList().get(childPosition).getCfh());
            bundle.putString("fyCode", patients.get(groupPosition).getList().get(childPosition).getFybm());
            bundle.putString("patientNo", patients.get(groupPosition).getPatientNo());
            bundle.putString("patientName", patients.get(groupPosition).getPatientName());
            bundle.putString("orgIds", patients.get(groupPosition).getList().get(childPosition).getOrgIds());
            bundle.putString("weeks", patients.get(groupPosition).getList().get(childPosition).getWeeks());
            bundle.putInt("fromType", 1);
            // For a patient marked as advice, an item can only be booked if the item is also
            // marked; otherwise an error is shown and no screen opens. Request code 2 marks this
            // path, and code 1 marks the other.
            if (patients.get(groupPosition).isAdvice()) {  //医嘱调理下面的内容
                if (patients.get(groupPosition).getList().get(childPosition).isAdvice()) {
                    bundle.putBoolean("isAdvice", patients.get(groupPosition).getList().get(childPosition).isAdvice());
                    ActivityNavigator.startForResult(MyAppointmentWaitFragment.this, ChooseHospitalActivity.class, 2, bundle);
                } else
                    showErrorMsg("请先预约医嘱！");
            } else {
                // Only the non-advice path passes a price.
                bundle.putString("price", patients.get(groupPosition).getList().get(childPosition).getFyUnitPrice());
                ActivityNavigator.startForResult(MyAppointmentWaitFragment.this, ChooseSymptomActivity.class, 1, bundle);
            }
        }

    }

    @Override
    public void onExpandChanged(int groupPosition, boolean isExpand) {
        // Example: with group 0 open, tapping group 2 closes 0 and opens 2, and selectedGroup
        // becomes 2. Tapping 2 again applies the reported isExpand to group 2 alone.
        if (selectedGroup == groupPosition) {
            patients.get(groupPosition).setLocalShowProjectList(isExpand);
        } else {
            if (selectedGroup != -1) {
                patients.get(selectedGroup).setLocalShowProjectList(false);
            }
            patients.get(groupPosition).setLocalShowProjectList(true);
        }
        // selectedGroup is updated only after the flags change, so the branch above compares
        // against the previous selection.
        adapter.notifyDataSetChanged();
        selectedGroup = groupPosition;
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        // showAlreadyAppointmentState later reads the positions stored just above, so they are set
        // before the presenter is asked.
        getPresenter().loadAlreadyAppointment(getContext(), patients.get(this.groupPosition).getPatientNo());
    }
}

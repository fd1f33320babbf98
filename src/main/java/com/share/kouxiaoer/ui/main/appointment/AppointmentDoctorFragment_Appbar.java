/*
 * A pull-to-refresh version of the doctor tab: the same group strip and doctor list, set inside a
 * SmartRefreshLayout. initData seeds the groups from DoctorListPresenter and requests doctors for
 * the checked type ids. initEvent installs a refresh listener built with this fragment. Both
 * result callbacks end any running refresh, true on success and false on error, so the spinner
 * stops either way. Rows open the scheduling detail screen, and static methods expose the groups,
 * group adapter and query string.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentDoctorAppbarGroupListener;
import app.appointment2.AppointmentDoctorRefreshListener;
import app.appointment2.DoctorListPresenter;
import app.appointment2.AppointmentDoctorView;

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
import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorAdapter;
import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorGroupAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.resp.main.appointment.AppointmentDoctor;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroup;

import java.util.ArrayList;
import java.util.List;

import app.util.TextFormatUtils;
import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class AppointmentDoctorFragment_Appbar extends BaseFragment<DoctorListPresenter> implements
    AppointmentDoctorView {

  @BindView(R.id.refresh_layout)
  public SmartRefreshLayout refresh_layout;
  @BindView(R.id.recyclerview_group)
  public RecyclerView recyclerview_group;
  @BindView(R.id.listview)
  public NotScrollListView listview;

  /**
   * Filled once in initData; collectCheckedTypeIds walks it each time it is called.
   */
  public List<DoctorGroup> doctorGroups;
  public AppointmentDoctorGroupAdapter groupAdapter;
  /**
   * Kept as one list object for the fragment's life, cleared and refilled by showDoctors.
   */
  public List<AppointmentDoctor> doctors;
  public AppointmentDoctorAdapter doctorAdapter;

  public static AppointmentDoctorFragment_Appbar newInstance() {
    return new AppointmentDoctorFragment_Appbar();
  }

  @Override
  public int getLayoutId() {
    return R.layout.main_appointment_tab_doctor_appbar;
  }

  @Override
  public void initData() {

    // The strip scrolls sideways. The groups are added after the adapter is attached, so the
    // notify call below is needed to draw them.
    recyclerview_group
        .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    doctorGroups = new ArrayList<>();
    groupAdapter = new AppointmentDoctorGroupAdapter(getContext(), doctorGroups);
    recyclerview_group.setAdapter(groupAdapter);
    groupAdapter.setListener(new AppointmentDoctorAppbarGroupListener(this));
    doctorGroups.addAll(getPresenter().createDefaultGroups());
    groupAdapter.notifyDataSetChanged();

    // Created before loadDoctors, because a result arriving in showDoctors clears and refills this
    // list.
    doctors = new ArrayList<>();
    doctorAdapter = new AppointmentDoctorAdapter(getContext(), doctors);
    listview.setAdapter(doctorAdapter);

    // The default groups are already in place, so any types they mark as checked shape the first
    // query.
    getPresenter().loadDoctors(getContext(), collectCheckedTypeIds());
  }

  @Override
  public void initEvent() {
    // Pull gestures on refresh_layout go to this listener, which is given the fragment to work
    // with.
    refresh_layout.setOnRefreshListener(new AppointmentDoctorRefreshListener(this));
  }

  @Override
  public Class<DoctorListPresenter> initPresenter() {
    return DoctorListPresenter.class;
  }

  @Override
  public void showDoctors(List<AppointmentDoctor> doctorList) {
    // finishRefresh(true) runs on every result, including the first load when no pull is in
    // progress.
    refresh_layout.finishRefresh(true);
    doctors.clear();
    if (doctorList != null) {
      doctors.addAll(doctorList);
    }
    // A null result has already left the list empty, so the adapter is told to redraw either way.
    doctorAdapter.notifyDataSetChanged();
  }

  @Override
  public void showDoctorsError(String errCode, String errMsg) {
    // Passing false ends the refresh as failed before the message is shown.
    refresh_layout.finishRefresh(false);
    showErrorMsg(errMsg);
  }

  @OnItemClick(R.id.listview)
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    ViewClickGuard.disableTemporarily(parent);
    Bundle bundle = new Bundle();
    // position indexes doctors directly. The tapped doctor's number is sent under the key
    // doctorNo.
    bundle.putString("doctorNo", this.doctors.get(position).getDoctorNo());
    ActivityNavigator.startActivity(getContext(), DoctorSchedulingDetailActivity_V2.class, bundle);
  }

  // Group 1 is single choice; groups 2 and 3 collect comma-separated type ids
  public final String collectCheckedTypeIds() {
    // Checked types are read group by group in list order. A checked type in group 1 returns its
    // id at once, discarding ids gathered so far. Checked types in groups 2 and 3 are
    // comma-joined, and other group ids are ignored. Example: group 2 checks 4, group 3 checks 12
    // and 15, giving "4,12,15". With nothing checked, the initial value is returned unchanged.
    String checkedTypeIds = "";
    for (int i = 0; i < this.doctorGroups.size(); i++) {
      if (this.doctorGroups.get(i).getTypeList() != null && this.doctorGroups.get(i).getTypeList()
          .size() > 0) {
        for (int j = 0; j < this.doctorGroups.get(i).getTypeList().size(); j++) {
          if (this.doctorGroups.get(i).getTypeList().get(j).isLocalChecked()) {
            if (this.doctorGroups.get(i).getGroupId() == 1) {
              checkedTypeIds = this.doctorGroups.get(i).getTypeList().get(j).getTypeId();
              return checkedTypeIds;
            } else if (this.doctorGroups.get(i).getGroupId() == 2) {
              if (TextFormatUtils.isEmpty(checkedTypeIds)) {
                checkedTypeIds = this.doctorGroups.get(i).getTypeList().get(j).getTypeId();
              } else {
                checkedTypeIds = checkedTypeIds + ","
                        + this.doctorGroups.get(i).getTypeList().get(j).getTypeId();
              }
            } else if (this.doctorGroups.get(i).getGroupId() == 3) {
              if (TextFormatUtils.isEmpty(checkedTypeIds)) {
                checkedTypeIds = this.doctorGroups.get(i).getTypeList().get(j).getTypeId();
              } else {
                checkedTypeIds = checkedTypeIds + ","
                        + this.doctorGroups.get(i).getTypeList().get(j).getTypeId();
              }
            }
          }
        }
      }
    }
    return checkedTypeIds;
  }

  // Accessors for the split-out classes (app.appointment2).
  public static List<DoctorGroup> gDoctorGroups(AppointmentDoctorFragment_Appbar f) { return f.doctorGroups; }
  public static AppointmentDoctorGroupAdapter gGroupAdapter(AppointmentDoctorFragment_Appbar f) { return f.groupAdapter; }
  /**
   * Not cached: each call walks the groups again.
   */
  public static String gCheckedTypeIds(AppointmentDoctorFragment_Appbar f) { return f.collectCheckedTypeIds(); }
}

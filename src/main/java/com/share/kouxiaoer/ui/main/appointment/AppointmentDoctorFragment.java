/*
 * Shows a sideways strip of doctor filter groups above a list of doctors, and opens a doctor's
 * scheduling detail when a row is tapped. initData fills the groups from DoctorListPresenter and
 * then asks it to load doctors for the checked type ids. The presenter answers through showDoctors
 * or showDoctorsError. The groups, their adapter and the query string are also exposed through
 * static methods that take the fragment.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentDoctorGroupListener;
import app.appointment2.DoctorListPresenter;
import app.appointment2.AppointmentDoctorView;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorAdapter;
import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorGroupAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.resp.main.appointment.AppointmentDoctor;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroup;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.ActivityNavigator;

public class AppointmentDoctorFragment extends BaseFragment<DoctorListPresenter> implements AppointmentDoctorView {

  @BindView(R.id.recyclerview_group)
  public RecyclerView recyclerview_group;
  @BindView(R.id.listview)
  public ListView listview;

  /**
   * Filled once in initData and read again by collectCheckedTypeIds on every call.
   */
  public List<DoctorGroup> doctorGroups;
  public AppointmentDoctorGroupAdapter groupAdapter;
  /**
   * Refilled in place by showDoctors; onItemClick indexes it by row position.
   */
  public List<AppointmentDoctor> doctors;
  public AppointmentDoctorAdapter doctorAdapter;

  public static AppointmentDoctorFragment newInstance() {
    return new AppointmentDoctorFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.main_appointment_tab_doctor;
  }

  @Override
  public void initEvent() {

  }

  @Override
  public void initData() {

    // The groups are added to the list after it is handed to the adapter, so notifyDataSetChanged
    // below is what makes them appear.
    recyclerview_group
        .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    doctorGroups = new ArrayList<>();
    groupAdapter = new AppointmentDoctorGroupAdapter(getContext(), doctorGroups);
    recyclerview_group.setAdapter(groupAdapter);
    groupAdapter.setListener(new AppointmentDoctorGroupListener(this));
    doctorGroups.addAll(getPresenter().createDefaultGroups());
    groupAdapter.notifyDataSetChanged();

    // The list must exist before loadDoctors runs, because showDoctors clears and refills it.
    doctors = new ArrayList<>();
    doctorAdapter = new AppointmentDoctorAdapter(getContext(), doctors);
    listview.setAdapter(doctorAdapter);

    // This runs after the default groups are added, so the first query already carries whatever
    // types those groups mark as checked.
    getPresenter().loadDoctors(getContext(), collectCheckedTypeIds());
  }

  @Override
  public Class<DoctorListPresenter> initPresenter() {
    return DoctorListPresenter.class;
  }

  @Override
  public void showDoctors(List<AppointmentDoctor> doctorList) {
    // A null result is treated as no doctors. The same list object is changed rather than
    // replaced, so the one given to doctorAdapter stays current.
    doctors.clear();
    if (doctorList != null) {
      doctors.addAll(doctorList);
    }
    doctorAdapter.notifyDataSetChanged();
  }

  @Override
  public void showDoctorsError(String errCode, String errMsg) {
    showErrorMsg(errMsg);
  }

  @OnItemClick(R.id.listview)
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    ViewClickGuard.disableTemporarily(parent);
    Bundle bundle = new Bundle();
    // position maps straight onto doctors, so the adapter's rows must match that list one to one.
    bundle.putString("doctorNo", this.doctors.get(position).getDoctorNo());
    ActivityNavigator.startActivity(getContext(), DoctorSchedulingDetailActivity_V2.class, bundle);
  }

  // Group 1 is single choice; groups 2 and 3 collect comma-separated type ids
  public final String collectCheckedTypeIds() {
    // Groups are scanned in list order, and types in order within each group. The first checked
    // type in a group with id 1 ends the scan, and its id is returned alone, dropping anything
    // gathered from earlier groups. Checked types in groups 2 and 3 are joined with commas. Other
    // group ids, and null or empty type lists, are skipped. Example: group 2 with checked ids 4
    // and 9, then group 3 with 12, gives "4,9,12". If a group 1 with checked 7 came after them,
    // the result would be "7".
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
  public static List<DoctorGroup> gDoctorGroups(AppointmentDoctorFragment f) { return f.doctorGroups; }
  public static AppointmentDoctorGroupAdapter gGroupAdapter(AppointmentDoctorFragment f) { return f.groupAdapter; }
  /**
   * Recomputes the string from the current check states on each call.
   */
  public static String gCheckedTypeIds(AppointmentDoctorFragment f) { return f.collectCheckedTypeIds(); }
}

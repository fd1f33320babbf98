/*
 * Lists hospitals and opens a hospital's appointment screen when one is tapped. initData
 * subscribes to the event bus and asks AppointmentHospitalPresenter to load the list, which comes
 * back through showHospitals or showHospitalError. A later location_update event has the presenter
 * re-sort the shown list by distance. The subscription made in initData is removed in onDestroy.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentHospitalView;
import app.appointment2.AppointmentHospitalPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.appointment.AppointmentHospitalAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.LocationEvent;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.ActivityNavigator;
import app.util.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class AppointmentHospitalFragment extends BaseFragment<AppointmentHospitalPresenter>
    implements AppointmentHospitalView {

  @BindView(R.id.listview)
  public ListView listview;

  public List<Hospital> hospitals;
  public AppointmentHospitalAdapter adapter;

  public static AppointmentHospitalFragment newInstance() {
    return new AppointmentHospitalFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.main_appointment_tab_hospital;
  }

  @Override
  public void initEvent() {

  }

  @Override
  public void initData() {
    // Registered before the list exists; onEvent reads hospitals and the adapter, which are set up
    // on the next lines.
    EventBusHelper.getInstance().register(this);
    hospitals = new ArrayList<>();
    adapter = new AppointmentHospitalAdapter(getContext(), hospitals);
    listview.setAdapter(adapter);
    getPresenter().loadHospitals(getContext());
  }

  @Override
  public Class<AppointmentHospitalPresenter> initPresenter() {
    return AppointmentHospitalPresenter.class;
  }

  @Override
  public void showHospitals(List<Hospital> hospitals) {
    // The parameter shadows the field. this.hospitals, the list given to the adapter, is refilled
    // in place, and a null argument leaves it empty.
    this.hospitals.clear();
    if (hospitals != null) {
      this.hospitals.addAll(hospitals);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showHospitalError(String errCode, String errMsg) {
    showErrorMsg(errMsg);
  }

  @OnItemClick(R.id.listview)
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    ViewClickGuard.disableTemporarily(parent);
    Bundle bundle = new Bundle();
    // The id is sent as hospitalNo and the name as orgName. position indexes hospitals directly.
    bundle.putString("hospitalNo", this.hospitals.get(position).getId());
    bundle.putString("orgName", this.hospitals.get(position).getName());
    ActivityNavigator.launchNew(getContext(), HospitalAppointmentActivity_V2.class, bundle);
  }

  @Override
  public void onDestroy() {
    // The check means onDestroy unregisters only a fragment that is actually registered, for
    // example not when initData never ran.
    if(EventBusHelper.getInstance().isRegistered(this)) {
      EventBusHelper.getInstance().unregister(this);
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LocationEvent event) {
    // Only location_update is handled; any other type does nothing. The sorted list is passed
    // through showHospitals, so it is redrawn the same way as after a load.
    switch (event.getEventType()) {
      case "location_update":
        LogUtils.info(TAG, "预约院区-距离更新");
        this.showHospitals(getPresenter().sortHospitalsByDistance(getContext(), hospitals));
        break;
    }
  }

}

/*
 * A pull-to-refresh version of the hospital tab, with its list inside a SmartRefreshLayout.
 * initData subscribes to the event bus and requests hospitals from AppointmentHospitalPresenter.
 * initEvent hands refresh gestures to a listener built with this fragment. Both result callbacks
 * end the refresh, true or false, and a location_update event re-sorts the list by distance. The
 * subscription is dropped in onDestroy.
 */
package com.share.kouxiaoer.ui.main.appointment;

import app.appointment2.AppointmentHospitalView;
import app.appointment2.AppointmentHospitalRefreshListener;
import app.appointment2.AppointmentHospitalPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.appointment.AppointmentHospitalAdapter;
import com.share.kouxiaoer.common.BaseFragment;
import com.share.kouxiaoer.entity.event.LocationEvent;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewClickGuard;
import app.util.LogUtils;
import app.util.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.EventBusHelper;

public class AppointmentHospitalFragment_Appbar extends BaseFragment<AppointmentHospitalPresenter>
    implements AppointmentHospitalView {

  @BindView(R.id.refresh_layout)
  public SmartRefreshLayout refresh_layout;
  @BindView(R.id.listview)
  public NotScrollListView listview;

  public List<Hospital> hospitals;
  public AppointmentHospitalAdapter adapter;

  public static AppointmentHospitalFragment_Appbar newInstance() {
    return new AppointmentHospitalFragment_Appbar();
  }

  @Override
  public int getLayoutId() {
    return R.layout.main_appointment_tab_hospital_appbar;
  }

  @Override
  public void initEvent() {
    // Pull gestures on refresh_layout go to this listener, which receives the fragment.
    refresh_layout.setOnRefreshListener(new AppointmentHospitalRefreshListener(this));
  }

  @Override
  public void initData() {
    // onEvent depends on hospitals and the adapter, which are created just below.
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
    // Also reached from onEvent, so a distance re-sort ends the refresh as successful too.
    refresh_layout.finishRefresh(true);
    // The parameter shadows the field. The adapter's list is refilled in place, and a null
    // argument leaves it empty.
    this.hospitals.clear();
    if (hospitals != null) {
      this.hospitals.addAll(hospitals);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showHospitalError(String errCode, String errMsg) {
    // false marks the refresh as failed, so the indicator stops even when loading fails.
    refresh_layout.finishRefresh(false);
    showErrorMsg(errMsg);
  }

  @OnItemClick(R.id.listview)
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    ViewClickGuard.disableTemporarily(parent);
    Bundle bundle = new Bundle();
    // Sends the tapped hospital's id and name as hospitalNo and orgName. position indexes
    // hospitals one to one.
    bundle.putString("hospitalNo", this.hospitals.get(position).getId());
    bundle.putString("orgName", this.hospitals.get(position).getName());
    ActivityNavigator.launchNew(getContext(), HospitalAppointmentActivity_V2_Appbar.class, bundle);
  }

  @Override
  public void onDestroy() {
    // Unregisters only if registered, so a fragment destroyed before initData ran skips the call.
    if(EventBusHelper.getInstance().isRegistered(this)) {
      EventBusHelper.getInstance().unregister(this);
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LocationEvent event) {
    // Any type other than location_update is ignored. The presenter's distance-sorted list goes
    // through showHospitals and is redrawn.
    switch (event.getEventType()) {
      case "location_update":
        LogUtils.info(TAG, "预约院区-距离更新");
        this.showHospitals(getPresenter().sortHospitalsByDistance(getContext(), hospitals));
        break;
    }
  }

}

/*
 * Lists hospitals from HospitalListPresenter and lets the user pick one. initData reads the
 * "fromType" extra, wires an adapter over the shared hospitals list and asks the presenter to
 * load, passing fromType and the "orgIds" extra; the presenter answers through showHospitals or
 * onRequestError. A tap on an enabled hospital either opens AppointmentStartDatetimeActivity for a
 * result, when fromType is 1 or 2, or hands the Hospital straight back to the caller. A successful
 * appointment result closes this screen too.
 */
package com.share.kouxiaoer.ui.main.home;

import app.home.presenter.HospitalListPresenter;
import app.home.presenter.HospitalListView;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChooseHospitalAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.ui.main.home.physiotherapy.AppointmentStartDatetimeActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ViewClickGuard;

public class ChooseHospitalActivity extends BaseActivity<HospitalListPresenter> implements HospitalListView {
    @BindView(R.id.layout_hospital)
    public LinearLayout layout_hospital;
    @BindView(R.id.lv_hospital)
    public ListView lv_hospital;

    @Override
    public int getLayoutId() {
        return 2131492907;
    }

    @Override
    public Class<HospitalListPresenter> initPresenter() {
        return HospitalListPresenter.class;
    }

    /**
     * The adapter holds this same instance, so showHospitals refills it in place instead of
     * replacing it, and the adapter keeps seeing the current items.
     */
    public List<Hospital> hospitals;
    public ChooseHospitalAdapter hospitalAdapter;
    /**
     * Holds 0 when the caller passes no "fromType" extra, which sends a tap down the direct-return
     * branch of onItemClick.
     */
    public int fromType;

    @Override
    public void initData() {
        fromType = getIntent().getIntExtra("fromType", 0);

        getTitleBar().setTitle(2131755838);
        hospitals = new ArrayList<>();
        hospitalAdapter = new ChooseHospitalAdapter(this, hospitals);
        lv_hospital.setAdapter(hospitalAdapter);

        getPresenter().loadHospitalList(this, fromType, getIntent().getStringExtra("orgIds"));
    }

    @Override
    public void initEvent() {

    }

    @OnItemClick(R.id.lv_hospital)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);

        // Taps on hospitals whose isLocalEnable is false do nothing beyond the click guard above.
        if (hospitals.get(position).isLocalEnable()) {
            if(fromType == 2 || fromType == 1){
                // Starting from the incoming extras carries values such as fromType and orgIds on
                // to the next screen, with the picked hospital's id, name, ll_early and ll_night
                // added.
                Bundle bundle = getIntent().getExtras();
                if(bundle == null){
                    bundle = new Bundle();
                }
                bundle.putString("orgId", hospitals.get(position).getId());
                bundle.putString("orgName", hospitals.get(position).getName());
                bundle.putString("ll_early", hospitals.get(position).getLl_early());
                bundle.putString("ll_night", hospitals.get(position).getLl_night());
                ActivityNavigator.navigateForResult(ChooseHospitalActivity.this, AppointmentStartDatetimeActivity.class, 1, bundle);
            }else {
                // Reuses the launching intent, so the caller gets back its own extras plus the
                // Hospital under "data".
                Intent intent = getIntent();
                intent.putExtra("data", hospitals.get(position));
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used for AppointmentStartDatetimeActivity; on success this
        // screen closes with RESULT_OK but no data intent, unlike the direct-return branch.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    public void onRequestError(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void showHospitals(List<Hospital> result) {
        // A null result leaves the list empty, and the adapter is notified either way.
        hospitals.clear();
        if (result != null) {
            hospitals.addAll(result);
        }
        hospitalAdapter.notifyDataSetChanged();
    }
}

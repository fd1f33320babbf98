/*
 * Loads the hospital list for the appointment screen and orders it by distance from the user's
 * stored location. loadHospitalList requests hospitals filtered on is_mz = 1 and hands the reply
 * to HospitalListCallback. That callback calls sortHospitalsByDistance and then shows the result
 * through the view returned by the static getters. loadHospitals is the entry point that shows a
 * loading dialog. The pull-to-refresh listener calls loadHospitalList with false instead.
 */
package app.appointment2;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BaseApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.comparator.HospitalComparator;
import com.share.kouxiaoer.entity.resp.main.LocationInfo;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import app.map.MapNavigator;

import app.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppointmentHospitalPresenter
        extends BasePresenter<AppointmentHospitalView>
        implements AppointmentHospitalContract {

    public static Object getFailureView(AppointmentHospitalPresenter presenter) {
        return presenter.mView;
    }

    public static Object getFinishView(AppointmentHospitalPresenter presenter) {
        return presenter.mView;
    }

    public static Object getSuccessView(AppointmentHospitalPresenter presenter) {
        return presenter.mView;
    }

    public void loadHospitals(Context context) {
        loadHospitalList(context, true);
    }

    public void loadHospitalList(Context context, boolean isShowLoadingDialog) {
        if (isViewAttached()) {
            if (isShowLoadingDialog) {
                mView.showLoadingDialog();
            }

            // The filter is sent as a JSON string. Here it is {"is_mz":1}, which limits the list
            // to hospitals with that flag.
            JSONObject conditions = new JSONObject();
            conditions.put("is_mz", 1);

            // No request is made when no view is attached. The callback also receives the context
            // so that it can run the distance sort.
            addSubscription(getApiService(context).getHospitalList(
                            "0",
                            "1",
                            "photo,xxdz,ll_early,ll_night,ssdq,xxdz,is_mz",
                            conditions.toString(),
                            true),
                    new HospitalListCallback(this, context));
        }
    }

    public List<Hospital> sortHospitalsByDistance(
            Context context,
            List<Hospital> hospitalList) {
        // Returns a new list. The list is empty when the input is null or when the application
        // context is null. The caller's list is not reordered, but its Hospital objects do get
        // their distance set.
        List<Hospital> hospitals = new ArrayList<>();
        if (hospitalList != null) {
            BaseApplication app =
                    (KXEApplication) context.getApplicationContext();
            // With no stored location the hospitals are still copied, but each keeps whatever
            // distance it already had, and the sort uses those values.
            LocationInfo myLocation = null;
            if (app != null) {
                myLocation = app.getLocation();
                for (int i = 0; i < hospitalList.size(); i++) {
                    Hospital hospital = hospitalList.get(i);
                    if (myLocation != null) {
                        // wd is read as latitude and jd as longitude through parseDoubleSafe. The
                        // computed distance is stored as its String form.
                        hospital.setDistance(String.valueOf(MapNavigator.calculateDistance(
                                new LatLng(myLocation.getLatitude(),
                                        myLocation.getLongitude()),
                                new LatLng(
                                        TextFormatUtils
                                                .parseDoubleSafe(hospital.getWd()),
                                        TextFormatUtils
                                                .parseDoubleSafe(hospital.getJd())
                                ))));
                    }
                    hospitals.add(hospital);
                }
            }
        }

        // The final order comes entirely from HospitalComparator. This method only fills in
        // distances beforehand.
        Collections.sort(hospitals, new HospitalComparator());

        return hospitals;
    }
}

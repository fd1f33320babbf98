/*
 * Home-screen presenter that starts requests for the hospital list, ad banners and promotion
 * actions, and sorts hospitals by distance from the stored location. Each load method does nothing
 * without an attached view. Otherwise it shows the loading dialog, builds its request and passes
 * the observable with its callback to addSubscription.
 */
package app.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.comparator.HospitalComparator;
import com.share.kouxiaoer.entity.req.AdListParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionParam;
import com.share.kouxiaoer.entity.resp.main.LocationInfo;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapNavigator;
import app.util.TextFormatUtils;

public class HomePresenter extends BasePresenter<PhysiotherapyView> implements HomeContract {

    //获取医院列表
    public void loadHospitalList(Context context) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ll_yuyue", 1);
            jsonObject.put("is_mz", 1);
            // The filter JSON sets ll_yuyue and is_mz to 1. The response goes to
            // AppointmentDateView, built with this presenter and the context.
            addSubscription(getApiService(context).getHospitalList("0", "1", "photo,xxdz,ll_early,ll_night,ssdq,xxdz,is_mz", jsonObject.toString(), true), new AppointmentDateView(HomePresenter.this, context));
        }
    }

    /**
     * Always returns a new list, never null; it is empty when the input is null or the application
     * object is absent. Each hospital is changed in place: its distance becomes the value from
     * calculateDistance between the stored location and its coordinates, parsed with
     * parseDoubleSafe, with wd as latitude and jd as longitude. The copied list is then sorted
     * with HospitalComparator.
     */
    public final List<Hospital> sortHospitalsByDistance(Context context,List<Hospital> list) {
        List<Hospital> sortedHospitalList = new ArrayList<>();

        if(list !=null){
            KXEApplication kxeApplication = (KXEApplication)context.getApplicationContext();

            if(kxeApplication!=null){
                LocationInfo locationInfo = kxeApplication.getLocation();
                for (int i=0;i<list.size();i++) {
                    Hospital markerHospital = list.get(i);
                    // Without a stored location, a hospital keeps whatever distance it already had
                    // but is still added and sorted.
                    if(locationInfo!=null){
                        markerHospital.setDistance(String.valueOf(MapNavigator.calculateDistance(new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude()),new LatLng(TextFormatUtils.parseDoubleSafe(markerHospital.getWd()), TextFormatUtils.parseDoubleSafe(markerHospital.getJd())))));
                    }

                    sortedHospitalList.add(markerHospital);
                }
            }
        }

        Collections.sort(sortedHospitalList, new HospitalComparator());

        return sortedHospitalList;
    }

    public void loadAdList(Context mContext) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            AdListParam param = new AdListParam();
            List<Integer> entranceIds = new ArrayList<>();
            // Requests banners for the single entrance id 4 under the app.getADBannerV2 code.
            entranceIds.add(4);
            param.setEntranceIds(entranceIds);
            param.setCode("app.getADBannerV2");
            addSubscription(getApiService(mContext).getAdList(param), new AdListCallback(this));
        }
    }

    /**
     * type is passed unchanged as the promotion type, and the response goes to ActionListCallback.
     */
    public void loadActionList(Context mContext, String type) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            PhysiotherapyActionParam param = new PhysiotherapyActionParam();
            param.setCode("app.getLlPromotion");
            param.setType(type);
            addSubscription(getApiService(mContext).getActionList(param), new ActionListCallback(this));
        }
    }
}

/*
 * Presenter that loads hospitals for a list screen. The type argument picks extra JSON filters and
 * the fields requested, and HospitalListCallback sorts the result by province before showing it.
 * Nothing happens without an attached view. getView lets the callback reach the view.
 */
package app.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;

import java.util.List;

import retrofit2.Response;
import io.reactivex.Observable;

public class HospitalListPresenter extends BasePresenter<HospitalListView> implements DeductionRecordView {

    //获取医院列表
    public void loadHospitalList(Context context, int type, String provinceName) {
        if (isViewAttached()) {
            mView.showLoadingDialog();
            JSONObject jsonObject = new JSONObject();
            // is_mz is set to 1 for every type.
            jsonObject.put("is_mz", 1);
            Observable<Response<Resp<List<Hospital>>>> apiObservable;
            // Type 5 adds is_qy "1" and also asks for the yfbz and is_qy fields. Types 1 and 2 add
            // ll_yuyue 1 as a number, and type 3 adds is_yh "1" as a string. Any other type, such
            // as 0 or 4, sends is_mz alone.
            switch (type) {
                case 5:
                    jsonObject.put("is_qy", "1");
                    apiObservable = getApiService(context).getHospitalList("0", "1", "photo,xxdz,ssdq,ll_early,ll_night,yfbz,is_qy,is_mz", jsonObject.toString(), true);
                    break;
                case 1:
                case 2:
                    jsonObject.put("ll_yuyue", 1);
                    apiObservable = getApiService(context).getHospitalList("0", "1", "photo,xxdz,ssdq,ll_early,ll_night,is_mz", jsonObject.toString(), true);
                    break;
                case 3:
                    jsonObject.put("is_yh", "1");
                    apiObservable = getApiService(context).getHospitalList("0", "1", "photo,xxdz,ssdq,ll_early,ll_night,is_mz", jsonObject.toString(), true);
                    break;
                default:
                    apiObservable = getApiService(context).getHospitalList("0", "1", "photo,xxdz,ssdq,ll_early,ll_night,is_mz", jsonObject.toString(), true);
                    break;
            }

            // The province name is not part of the request; it only goes to the callback for
            // sorting.
            addSubscription(apiObservable, new HospitalListCallback(HospitalListPresenter.this, context, provinceName));
        }
    }

    // 供回调访问当前视图
    public HospitalListView getView() { return mView; }
}

/*
 * Handles a hospital list reply that Retrofit already delivers typed as Resp<List<Hospital>>, so
 * no second JSON parse is needed. The list is sorted and shown, failures are shown as errors, and
 * onFinish closes the loading dialog.
 */
package app.ralsadex;

import android.content.Context;

import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.helper.HospitalUtils;
import retrofit2.Response;

public class HospitalListCallback extends RxCallback<Response<Resp<List<Hospital>>>> {
    public final SigningProductPresenter presenter;
    public final Context context;

    public HospitalListCallback(SigningProductPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<Resp<List<Hospital>>> apiResponse) {
        if (apiResponse != null) {
            // Passes the stored context, a null second argument and the body's list to
            // HospitalUtils.sortHospitals, and the view shows what that returns. A null response
            // shows nothing.
            SigningProductPresenter.getViewForHospitals(presenter).showHospitals(HospitalUtils.sortHospitals(context, null, apiResponse.body().getData()));
        }
    }

    @Override
    public void onFailure(String status, String msg) {
        SigningProductPresenter.getViewForHospitalError(presenter).showError(status, msg);
    }

    @Override
    public void onFinish() {
        SigningProductPresenter.getViewForHospitalFinish(presenter).dismissLoadingDialog();
    }
}

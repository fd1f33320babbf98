/*
 * Receives the hospital list reply for AppointmentHospitalPresenter. It sorts the list by distance
 * through the presenter and shows it on the attached view. A failure goes to showHospitalError
 * with the server's code and message, and onFinish dismisses the loading dialog.
 */
package app.appointment2;

import android.content.Context;

import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;

import java.util.List;

public class HospitalListCallback
        extends RxCallback<Response<Resp<List<Hospital>>>> {

    public final AppointmentHospitalPresenter presenter;
    /**
     * Kept so the distance sort can reach the application object that holds the user's location.
     */
    public final Context context;

    public HospitalListCallback(AppointmentHospitalPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<Resp<List<Hospital>>> response) {
        Resp<List<Hospital>> body = response.body();
        // A null body shows nothing. A null data list still reaches the view, as an empty list,
        // because sortHospitalsByDistance returns an empty list for null.
        if (body != null) {
            List<Hospital> data = body.getData();
            ((AppointmentHospitalView) AppointmentHospitalPresenter.getSuccessView(presenter))
                    .showHospitals(presenter.sortHospitalsByDistance(context, data));
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ((AppointmentHospitalView) AppointmentHospitalPresenter.getFailureView(presenter)).showHospitalError(code, msg);
    }

    @Override
    public void onFinish() {
        ((AppointmentHospitalView) AppointmentHospitalPresenter.getFinishView(presenter)).dismissLoadingDialog();
    }
}

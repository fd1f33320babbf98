/*
 * Callback for the hospital list request. The presenter sorts the hospitals by distance, using the
 * context it was given, before they reach the view. Failures and the end of the request go to the
 * presenter's view.
 */
package app.home.presenter;

import android.content.Context;

import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import retrofit2.Response;

/**
 * Hands the hospital list, sorted by distance from the stored location, to the view.
 */
public class AppointmentDateView extends RxCallback<Response<Resp<List<Hospital>>>> {
    public final HomePresenter presenter;
    public final Context context;

    public AppointmentDateView(HomePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<Resp<List<Hospital>>> response) {
        if (response != null && response.body() != null) {
            // A null response or body skips the view update, and the loading dialog is closed
            // later in onFinish.
            presenter.mView.showHospitalList(presenter.sortHospitalsByDistance(context, response.body().getData()));
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.mView.showFailure(code, msg);
    }

    @Override
    public void onFinish() {
        presenter.mView.dismissLoadingDialog();
    }
}

/*
 * Callback for the hospital-list request. On success it sorts the returned hospitals with
 * HospitalUtils.sortHospitals, using the context and province name given at construction, and
 * shows them on the presenter's view. Failures go to onRequestError, and onFinish dismisses the
 * loading dialog.
 */
package app.home.presenter;

import android.content.Context;

import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.helper.HospitalUtils;
import retrofit2.Response;

public class HospitalListCallback extends RxCallback<Response<Resp<List<Hospital>>>> {

    public final HospitalListPresenter presenter;
    public final Context context;
    public final String provinceName;

    public HospitalListCallback(HospitalListPresenter presenter, Context context, String provinceName) {
        this.presenter = presenter;
        this.context = context;
        this.provinceName = provinceName;
    }

    @Override
    public void onSuccess(Response<Resp<List<Hospital>>> res) {
        // Only the Response is null-checked; body() and its data are handed to the sorter as they
        // are.
        if (res != null) {
            presenter.getView().showHospitals(HospitalUtils.sortHospitals(context, provinceName, res.body().getData()));
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        presenter.getView().onRequestError(code, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoadingDialog();
    }

}

/*
 * Handles the reply to the doctor-list request. The body's JSON string is parsed with
 * DoctorListTypeReference into a typed RespData holding a doctor list. Its status then decides
 * whether the presenter's view shows the doctors or an error. The view is reached through
 * DoctorListPresenter's static accessors.
 */
package app.appointment2;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.appointment.AppointmentDoctor;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class DoctorListCallback extends RxCallback<Response<Resp<String>>> {
    public final DoctorListPresenter presenter;

    public DoctorListCallback(DoctorListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> data) {
        Resp<String> resp = data.body();
        // If the data string is empty, this method leaves the view untouched, with no list and no
        // error.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            RespData<List<AppointmentDoctor>> result = JSON.parseObject(json, new DoctorListTypeReference(this));
            if (result != null) {
                // Status "0" delivers the parsed list. Any other status is reported through
                // onFailure with the reply's status and message.
                switch (result.getStatus()) {
                    case "0":
                        ((AppointmentDoctorView) DoctorListPresenter.viewForSuccess(presenter)).showDoctors(result.getData());
                        break;

                    default:
                        onFailure(result.getStatus(), result.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String message) {
        ((AppointmentDoctorView) DoctorListPresenter.viewForFailure(presenter)).showDoctorsError(code, message);
    }

    /**
     * Dismisses the loading dialog whether or not fetchDoctors showed it.
     */
    @Override
    public void onFinish() {
        ((AppointmentDoctorView) DoctorListPresenter.viewForFinish(presenter)).dismissLoadingDialog();
    }
}

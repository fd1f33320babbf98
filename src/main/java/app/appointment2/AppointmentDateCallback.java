/*
 * Handles the reply to the appointment-date request. The response body carries a JSON string,
 * which fastjson parses into a RespData, and the status in that result decides whether the view
 * gets the date schedule list or an error. The view is reached through the presenter's static
 * accessors.
 */
package app.appointment2;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class AppointmentDateCallback extends RxCallback<Response<Resp<String>>> {
    public final AppointmentDatePresenter presenter;

    public AppointmentDateCallback(AppointmentDatePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> data) {
        Resp<String> resp = data.body();
        // If the data string is empty, handling ends here, and this method shows neither a
        // schedule nor an error.
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String json = resp.getData();
            RespData result = JSON.parseObject(json, new DateSchedulingTypeRef(this));
            if (result != null) {
                switch (result.getStatus()) {
                    // Status "0" is success. Any other status goes to onFailure with the reply's
                    // own code and message.
                    case "0":
                        ((DateSchedulingView) AppointmentDatePresenter.successView(presenter))
                                .showDateSchedulings((List) result.getData());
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
        ((DateSchedulingView) AppointmentDatePresenter.failureView(presenter)).showServerTimeError(code, message);
    }

    /**
     * Dismisses the loading dialog whether or not fetchAppointmentDates showed it.
     */
    @Override
    public void onFinish() {
        ((DateSchedulingView) AppointmentDatePresenter.finishView(presenter)).dismissLoadingDialog();
    }
}

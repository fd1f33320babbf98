/*
 * Handles the consult working-hours reply. The body's data string is parsed into a RespData of
 * WorkingHoursAndOnline. On status "0" a non-null result goes to the view, with a flag derived
 * from the doctor number the request used. Other statuses reach onWorkingHoursFailed through
 * onFailure, and onFinish closes the loading dialog.
 */
package app.account;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.WorkingHoursAndOnline;
import com.share.kouxiaoer.retrofit.RxCallback;
import retrofit2.Response;
import app.util.TextFormatUtils;

public class WorkingHoursCallback extends RxCallback<Response<Resp<String>>> {
    public final WorkingHoursPresenter presenter;
    /**
     * Doctor number copied from the request; only whether it is empty is used, to set the
     * isRefresh flag.
     */
    public final String doctorNo;

    public WorkingHoursCallback(WorkingHoursPresenter presenter, String doctorNo) {
        this.presenter = presenter;
        this.doctorNo = doctorNo;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response) {
        Resp<String> resp = response.body();
        if (!TextFormatUtils.isEmptyString(resp.getData())) {
            String data = resp.getData();
            RespData<WorkingHoursAndOnline> respData = JSON.parseObject(data, new WorkingHoursType(this));
            if (respData != null) {
                switch (respData.getStatus()) {
                    case "0":
                        // Status "0" with a null payload makes no view call in this method.
                        if (respData.getData() != null) {
                            // An empty doctorNo passes isRefresh false and a non-empty one passes
                            // true; both getters return the same mView.
                            if (TextFormatUtils.isEmpty(doctorNo)) {
                                ((WorkingHoursView) WorkingHoursPresenter.getWorkingHoursView(presenter)).onWorkingHoursLoaded(respData.getData(), false);
                            } else {
                                ((WorkingHoursView) WorkingHoursPresenter.getDoctorWorkingHoursView(presenter)).onWorkingHoursLoaded(respData.getData(), true);
                            }
                        }
                        break;
                    default://失败
                        onFailure(respData.getStatus(), respData.getMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        ((WorkingHoursView) WorkingHoursPresenter.getWorkingHoursFailView(presenter)).onWorkingHoursFailed(code, errorMsg);
    }

    @Override
    public void onFinish() {
        ((WorkingHoursView) WorkingHoursPresenter.getWorkingHoursFinishView(presenter)).dismissLoadingDialog();
    }
}

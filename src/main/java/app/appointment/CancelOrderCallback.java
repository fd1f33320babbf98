/*
 * Handles the cancel-order response. The body's data string is itself JSON and is parsed into
 * RespData<String> through CancelResultType. Status "0" tells the view the cancellation succeeded;
 * any other status goes to onFailure with the server's status and message. onFinish dismisses the
 * loading dialog that cancelOrder showed.
 */
package app.appointment;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

public class CancelOrderCallback extends RxCallback<Response<Resp<String>>>{
    public final AppointmentPresenter presenter;

    public CancelOrderCallback(AppointmentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response){
        Resp<String> result = response.body();
        // An empty data string, or a null parse result, ends here with neither success nor an
        // error reported to the view.
        if(!TextFormatUtils.isEmptyString(result.getData())){
            RespData<String> respData = JSON.parseObject(result.getData(),
                    new CancelResultType(this));
            if(respData != null){
                switch(respData.getStatus()){
                    case "0":
                        ((AppointmentView) AppointmentPresenter.getCancelSuccessView(presenter)).onCancelled();
                        break;
                    default:
                        // The server status string is passed on as the error code.
                        onFailure(respData.getStatus(), respData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg){
        ((AppointmentView) AppointmentPresenter.getCancelFailureView(presenter)).showAppointmentError(code, msg);
    }

    @Override
    public void onFinish(){
        ((AppointmentView) AppointmentPresenter.getCancelFinishView(presenter)).dismissLoadingDialog();
    }
}

/*
 * Handles the recommended-registration response. The body's data string is parsed as JSON into a
 * RespData holding a list of TipGuahao. Status "0" passes that list to the view's showTipGuahao,
 * and any other status reports the status and message through onFailure. onFinish calls the view's
 * onSubmitted.
 */
package app.appointment;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.retrofit.RxCallback;

import app.util.TextFormatUtils;
import retrofit2.Response;

import java.util.List;

public class TipGuahaoCallback extends RxCallback<Response<Resp<String>>>{
    public final AppointmentPresenter presenter;

    public TipGuahaoCallback(AppointmentPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Resp<String>> response){
        Resp<String> result = response.body();
        // An empty data string, or a null parse result, shows no tips and reports no error to the
        // view.
        if(!TextFormatUtils.isEmptyString(result.getData())){
            RespData<List<TipGuahao>> respData = JSON.parseObject(result.getData(),
                    new TipGuahaoListType(this));
            if(respData != null){
                switch(respData.getStatus()){
                    case "0":
                        ((AppointmentView) AppointmentPresenter.getTipSuccessView(presenter)).showTipGuahao(respData.getData());
                        break;
                    default:
                        onFailure(respData.getStatus(), respData.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg){
        ((AppointmentView) AppointmentPresenter.getTipFailureView(presenter)).showAppointmentError(code, msg);
    }

    @Override
    public void onFinish(){
        ((AppointmentView) AppointmentPresenter.getTipFinishView(presenter)).onSubmitted();
    }
}

/*
 * Handles the reply to the appointment submit request sent by PhysiotherapistPresenter. The body's
 * data string is parsed as a RespData of String. Status "0" calls showNoData on the
 * choose-physiotherapist view. Any other status goes to onFailure, which shows the server's status
 * and message as an error.
 */
package app.physiotherapy;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.retrofit.RxCallback;

import retrofit2.Response;
import app.util.TextFormatUtils;

public class AppointmentSubmitCallback extends RxCallback<Response<Resp<String>>> {

  public final PhysiotherapistPresenter presenter;

  public AppointmentSubmitCallback(PhysiotherapistPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onSuccess(Response<Resp<String>> response) {
    // An empty data string ends handling here, so this method gives the view neither a success nor
    // an error.
    if (!TextFormatUtils.isEmptyString(response.body().getData())) {
      String resp = response.body().getData();
      RespData<String> respData = JSON.parseObject(resp,
          new StringResponseTypeRef(AppointmentSubmitCallback.this));
      if (respData != null) {
        switch (respData.getStatus()) {
          case "0":
            ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getJoinSuccessView(presenter)).showNoData();
            break;
          default:
            onFailure(respData.getStatus(), respData.getMsg());
            break;
        }
      }
    }
  }

  @Override public void onFailure(String code, String message) {
    ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getJoinFailureView(presenter)).showError(code, message);
  }

  @Override public void onFinish() {
    ((ChoosePhysiotherapistView) PhysiotherapistPresenter.getJoinFinishView(presenter)).dismissLoadingDialog();
  }
}
